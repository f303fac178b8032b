/*
 * Binds one NoteElement to a row made of a check icon and a MultilineEditText, and sends the row's
 * input back to listeners. The constructor wires the icon, focus changes, a NoteTextWatcher, a
 * NoteEditorActionListener and a delete-key callback once. After that, bind repaints the same
 * views for whichever element the adapter passes in. The watcher and the action listener read
 * element and the internal listeners through this holder, so they act on the element from the
 * latest bind.
 */
package com.elroren.note.iphone.note

import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.elroren.note.iphone.helper.setTextStyle
import com.elroren.note.iphone.helper.showKeyboard
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.TextNoteItemBinding
import com.elroren.note.iphone.model.NoteElement
import com.elroren.note.iphone.model.toGravityFlag

class CheckListViewHolder(
    private val binding: TextNoteItemBinding,
    private val focusChangedListener: NoteItemFocusListener,
    internal val onEditTextActionClickListener: NoteElementListener,
    internal val onDataChangedListener: NoteElementAdapter.OnDataChangedListener,
    private val onElementCheckChanged: (Int) -> Unit
) : NoteElementViewHolder(binding.root) {
    /**
     * Null until the first bind, and while it is null the click and key handlers do nothing.
     */
    internal var element: NoteElement? = null
    init {
        binding.ivCheckList.setOnClickListener {
            element?.let {
                // Flips the flag on the shared element object, then rebinds to redraw the icon and
                // text style before reporting adapterPosition.
                it.isChecked = !it.isChecked
                bind(it)
                binding.edtText.requestFocus()
                onElementCheckChanged(adapterPosition)
            }
        }

        // An exception while wiring the edit text is printed and swallowed, so the row may end up
        // without some of these listeners.
        try {
            val edt = binding.edtText
            edt.setOnFocusChangeListener { _, focused ->
                focusChangedListener.onItemFocusChanged(adapterPosition, focused)
            }
            edt.addTextChangedListener(NoteTextWatcher(edt,this))
            edt.setOnEditorActionListener(NoteEditorActionListener(edt,this))
            edt.setKeyCallback(DeleteKeyHandler())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun bind(element: NoteElement) {
        this.element = element
        binding.ivCheckList.visibility = if (element.checkable) View.VISIBLE else View.GONE
        binding.ivCheckList.setImageResource(
            if (element.isChecked) R.drawable.ic_checked_true else R.drawable.ic_checklist3
        )
        // The tag marks programmatic text changes so the watcher does not report them as edits
        binding.edtText.tag = "change-by-program"
        binding.edtText.setText(element.content ?: "")
        binding.edtText.tag = null
        // Moves the cursor to the end: content "abc" gives selection 3, and null content counts as
        // empty, giving 0.
        binding.edtText.setSelection((element.content ?: "").length)
        binding.edtText.hint = element.hint ?: ""
        // Focus follows the element's hasFocus flag, so a recycled row takes or drops focus to
        // match the model.
        if (element.hasFocus) {
            binding.edtText.requestFocus()
        } else {
            binding.edtText.clearFocus()
        }
        binding.edtText.setTextStyle(element.textAttr, element.isChecked)
        binding.edtText.setHintTextColor(
            ContextCompat.getColor(itemView.context, R.color.nt_color_note_text_hint)
        )
        binding.edtText.gravity = element.textAttr.textGravity.toGravityFlag()
    }


    fun focusEditText() {
        binding.edtText.requestFocus()
        binding.edtText.showKeyboard(0L)
    }

    private inner class DeleteKeyHandler : (Int, KeyEvent?) -> Unit {
        override fun invoke(keyCode: Int, event: KeyEvent?) {
            // Only the press of the delete key counts, so one keystroke reports once. Null or
            // empty content asks the listener to remove this line.
            if (event != null && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (element?.content.isNullOrEmpty()) {
                    element?.let { onEditTextActionClickListener.onDeleteOnEmptyLine(it) }
                }
            }
        }
    }
}
