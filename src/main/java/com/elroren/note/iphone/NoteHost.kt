package com.elroren.note.iphone

/**
 * The screen that hosts the note editor; close() leaves the editor.
 */
interface NoteHost {
    fun close()
}
