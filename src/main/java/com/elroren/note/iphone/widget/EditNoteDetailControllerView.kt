/*
 * Draws the note detail toolbar, whose photo button opens an animated menu of take, choose and
 * scan photo options over a blur view, and forwards each tap to one OnDetailActionListener. Menu
 * state lives only in the visibility of llOptions. showOptions makes the menu and blurView visible
 * and fades it in; hideOptions fades it out and hides both when the 400 ms animation ends. While
 * the menu is open, the checklist, font and draw buttons only close it, and their listener call is
 * skipped.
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

class EditNoteDetailControllerView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Stays null until setActionListener is called, and every call uses ?., so earlier taps only
     * show or hide the menu.
     */
    private var listener: OnDetailActionListener? = null

    init {
        setupViews(attrs)
    }

    private fun hideOptions() {
        // Visibility changes only in onEnd, so isOptionsShown still returns true during the 400 ms
        // fade, and a second tap in that window starts another fade-out.
        YoYo.with(Techniques.FadeOutDown)
            .duration(400)
            .onEnd {
                blurView.setVisible(false)
                llOptions.setVisible(false)
            }.playOn(llOptions)
    }

    private fun isOptionsShown(): Boolean {
        return llOptions.isVisible()
    }

    private fun setupViews(attrs: AttributeSet) {
        // Must run first, since every view getter below finds its view with findViewById inside
        // this inflated layout.
        View.inflate(context, R.layout.edit_note_detail_controller, this)
        ivPhoto.setOnClickListener {
            toggleOptions()
        }
        blurView.setOnClickListener {
            hideOptions()
        }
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
        ivFont.setOnClickListener {
            if (isOptionsShown()) {
                hideOptions()
            } else {
                listener?.onFont()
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
        // Made visible before the fade-in starts, so the animation plays on a shown view.
        llOptions.setVisible(true)
        blurView.setVisible(true)
        YoYo.with(Techniques.FadeInUp)
            .duration(400)
            .playOn(llOptions)
    }

    private fun toggleOptions() {
        if (llOptions.isVisible()) {
            hideOptions()
        } else {
            showOptions()
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setActionListener(onItemClickListener: OnDetailActionListener): EditNoteDetailControllerView {
        listener = onItemClickListener
        return this
    }

    private val ivPhoto: ImageView
        get() = findViewById(R.id.ivPhotoDetail)


    private val ivCheckList: View
        get() = findViewById(R.id.ivCheckListDetail)
    private val ivFont: View
        get() = findViewById(R.id.ivFontDetail)
    private val ivDraw: View
        get() = findViewById(R.id.ivDrawDetail)

    interface OnDetailActionListener {
        fun onTakePhoto()
        fun onDraw()
        fun onChoosePhoto()
        fun onScanPhoto()
        fun onCheckList()
        fun onFont()
    }

    private val llOptions: LinearLayout
        get() = findViewById(R.id.llOptions)

    private val llScanPhoto: LinearLayout
        get() = findViewById(R.id.llScanPhoto)
    private val llTakePhoto: LinearLayout
        get() = findViewById(R.id.llTakePhoto)
    private val llChoosePhoto: LinearLayout
        get() = findViewById(R.id.llChoosePhoto)
    private val blurView: View
        get() = findViewById(R.id.blurView)
}
