/*
 * Copies each text edit into the holder's bound element and notifies the data listener. It skips
 * the notification while bind sets the edit text's tag during setText.
 */
package com.elroren.note.iphone.note

import android.text.Editable
import android.text.TextWatcher
import com.elroren.note.iphone.widget.MultilineEditText

class NoteTextWatcher(
    private val editText: MultilineEditText,
    private val holder: CheckListViewHolder
) : TextWatcher {
    override fun afterTextChanged(content: Editable?) {
        holder.element?.content = content.toString()
        if (editText.tag == null) holder.onDataChangedListener.onDataChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
