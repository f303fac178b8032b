package com.elroren.note.iphone.note

interface NoteItemCheckedListener {

    /**
     * Called with an element's adapter position and its new check state.
     */
    fun onItemChecked(position: Int, checked: Boolean)
}
