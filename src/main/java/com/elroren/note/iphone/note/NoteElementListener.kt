package com.elroren.note.iphone.note

import com.elroren.note.iphone.model.NoteElement

/**
 * Reports edits to and removals of a single note element.
 */
interface NoteElementListener {

    fun onElementEdited(element: NoteElement)

    fun onElementRemoved(element: NoteElement)
}
