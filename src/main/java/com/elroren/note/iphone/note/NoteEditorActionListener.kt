/*
 * Turns editor actions on a checklist row into element events through the holder's
 * NoteElementListener: Done asks for a new line, and delete on an empty row asks for its removal.
 */
package com.elroren.note.iphone.note

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.elroren.note.iphone.widget.MultilineEditText

class NoteEditorActionListener(
    private val editText: MultilineEditText,
    private val holder: CheckListViewHolder
) : TextView.OnEditorActionListener {
    override fun onEditorAction(text: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done reports the element through onNewLineRequested and consumes the event.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            holder.element?.let { holder.onEditTextActionClickListener.onNewLineRequested(it) }
            return true
        }

        // With an element bound, any delete event is consumed and only empty text reports it; with
        // no element the method returns false.
        if (event?.keyCode == KeyEvent.KEYCODE_DEL) {
            holder.element?.let {
                val content = editText.text.toString()

                if (content.isEmpty()) {
                    holder.onEditTextActionClickListener.onDeleteOnEmptyLine(it)
                }
                return true
            }
        }

        return false
    }
}
