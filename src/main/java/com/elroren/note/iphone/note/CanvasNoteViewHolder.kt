/*
 * Holds a canvas element row; it only inflates the layout and binds no element data.
 */
package com.elroren.note.iphone.note

import com.elroren.note.iphone.inote.binding.CanvasNoteItemBinding
import com.elroren.note.iphone.model.NoteElement

class CanvasNoteViewHolder(binding: CanvasNoteItemBinding) : NoteElementViewHolder(binding.root) {

    override fun bind(element: NoteElement) {
        // Canvas elements have nothing to bind
    }
}
