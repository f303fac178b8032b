/*
 * Draws the notes overview toolbar, whose photo button toggles an animated take, choose and scan
 * photo menu over a blur view, and reports every action to one OnOverviewActionListener. Whether
 * the menu is open is read from llOptions visibility. showOptions sets the menu and blurView
 * visible, then fades the menu in. hideOptions fades it out and hides both only when the 200 ms
 * animation finishes. The add note, checklist and draw buttons act as a close gesture while the
 * menu is open, so their callbacks run only when it is closed.
 */
package com.elroren.note.iphone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.elroren.note.iphone.helper.isVisible
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.inote.R

class EditNoteOverviewControllerView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var listener: OnOverviewActionListener? = null

    init {
        setupViews(attrs)
    }

    /**
     * Both views stay visible until onEnd fires after 200 ms, so isOptionsShown keeps returning
     * true during the fade-out.
     */
    private fun hideOptions() {
        YoYo.with(Techniques.FadeOutDown)
            .duration(200)
            .onEnd {
                blurView.setVisible(false)
                llOptions.setVisible(false)
            }.playOn(llOptions)
    }

    private fun isOptionsShown(): Boolean {
        return llOptions.isVisible()
    }

    private fun setupViews(attrs: AttributeSet) {
        View.inflate(context, R.layout.edit_note_overview_controller, this)
        ivPhoto.setOnClickListener {
            toggleOptions()
        }
        blurView.setOnClickListener {
            hideOptions()
        }
        // The fade-out starts before the listener runs, so the menu is already closing when the
        // photo action begins.
        llTakePhoto.setOnClickListener {
            hideOptions()
            listener?.onTakePhoto()
        }
        llChoosePhoto.setOnClickListener {
            hideOptions()
            listener?.onChoosePhoto()
        }
        llScanPhoto.setOnClickListener {
            hideOptions()
            listener?.onScanPhoto()
        }
        ivCheckList.setOnClickListener {
            if (isOptionsShown()) {
                hideOptions()
            } else {
                listener?.onCheckList()
            }
        }
        // A tap while the menu is open only closes it, and onAddNote is not called for that tap.
        ivAddNote.setOnClickListener {
            if (isOptionsShown()) {
                hideOptions()
            } else {
                listener?.onAddNote()
            }
        }
        ivDraw.setOnClickListener {
            if (isOptionsShown()) {
                hideOptions()
            } else {
                listener?.onDraw()
            }
        }
    }

    private fun showOptions() {
        llOptions.setVisible(true)
        blurView.setVisible(true)
        YoYo.with(Techniques.FadeInUp)
            .duration(200)
            .playOn(llOptions)
    }

    private fun toggleOptions() {
        if (llOptions.isVisible()) {
            hideOptions()
        } else {
            showOptions()
        }
    }

    fun setActionListener(onItemClickListener: OnOverviewActionListener): EditNoteOverviewControllerView {
        listener = onItemClickListener
        return this
    }

    /**
     * Each of these getters repeats findViewById on every access instead of caching the view.
     */
    private val ivAddNote: View
        get() = findViewById(R.id.ivAddNoteOverview)

    private val ivPhoto: ImageView
        get() = findViewById(R.id.ivPhotoOverview)


    private val ivCheckList: View
        get() = findViewById(R.id.ivCheckListOverview)
    private val ivDraw: View
        get() = findViewById(R.id.ivDrawOverview)

    /**
     * Has one callback per toolbar or menu action; the photo menu callbacks fire after the menu
     * has started hiding.
     */
    interface OnOverviewActionListener {
        fun onAddNote()
        fun onTakePhoto()
        fun onDraw()
        fun onChoosePhoto()
        fun onScanPhoto()
        fun onCheckList()
    }

    private val llOptions: LinearLayout
        get() = findViewById(R.id.llOptionsOverview)

    private val llScanPhoto: LinearLayout
        get() = findViewById(R.id.llScanPhotoOverview)
    private val llTakePhoto: LinearLayout
        get() = findViewById(R.id.llTakePhotoOverview)
    private val llChoosePhoto: LinearLayout
        get() = findViewById(R.id.llChoosePhotoOverview)
    private val blurView: View
        get() = findViewById(R.id.blurViewOverview)
}
