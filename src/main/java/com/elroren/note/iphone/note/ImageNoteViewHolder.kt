/*
 * Shows one image element and passes taps on it to the image-click callback, while a long press
 * only shows a snackbar hint about deleting.
 */
package com.elroren.note.iphone.note

import com.google.android.material.snackbar.Snackbar
import com.elroren.note.iphone.helper.loadImageContent
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.NewImageNoteElementItemBinding
import com.elroren.note.iphone.model.NoteElement

class ImageNoteViewHolder(
    private val binding: NewImageNoteElementItemBinding,
    private val imageClickListener: (NoteElement) -> Unit
) : NoteElementViewHolder(binding.root) {

    /**
     * Set by bind so that the click listener, set once in init, reports whichever element is bound
     * now; before the first bind a tap does nothing.
     */
    private var element: NoteElement? = null

    override fun bind(element: NoteElement) {
        this.element = element
        binding.ivImage.loadImageContent(element.content)
    }

    init {
        binding.ivImage.setOnLongClickListener {
            Snackbar.make(
                binding.ivImage,
                R.string.note_fragment_guide_to_delete,
                Snackbar.LENGTH_SHORT
            ).show()
            // Returning true consumes the long press, so no click follows it.
            true
        }
        binding.ivImage.setOnClickListener {
            element?.let(imageClickListener)
        }
    }
}
