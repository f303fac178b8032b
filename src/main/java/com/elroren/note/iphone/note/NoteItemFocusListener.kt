package com.elroren.note.iphone.note

interface NoteItemFocusListener {

    /**
     * Called with an element's adapter position and whether its text field now has focus.
     */
    fun onItemFocusChanged(position: Int, focused: Boolean)
}
