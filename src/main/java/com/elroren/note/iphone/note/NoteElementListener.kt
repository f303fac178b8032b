package com.elroren.note.iphone.note

import com.elroren.note.iphone.model.NoteElement

/**
 * Reports the Done action (Enter) and a Delete key on an empty line, for a single note element.
 */
interface NoteElementListener {

    fun onDeleteOnEmptyLine(element: NoteElement)

    fun onNewLineRequested(element: NoteElement)
}
