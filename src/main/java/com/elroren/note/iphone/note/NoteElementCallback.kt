/*
 * Callback a host implements to be told which note element was selected.
 */
package com.elroren.note.iphone.note

import com.elroren.note.iphone.model.NoteElement

interface NoteElementCallback {

    fun onElementSelected(element: NoteElement)
}
