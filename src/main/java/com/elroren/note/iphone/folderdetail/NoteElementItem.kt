/*
 * Turns a NoteEntity into a list row model. The row holds the title, a subtitle, the folder name,
 * the first image and the lock flag. fromNote and fromDeletedNote differ only in the subtitle:
 * fromNote uses the updated time plus preview text, and fromDeletedNote uses the deleted date
 * after a "Deleted" prefix.
 */
package com.elroren.note.iphone.folderdetail

import android.text.format.DateUtils
import com.elroren.note.iphone.model.NoteElementType
import com.elroren.note.iphone.model.NoteEntity

/**
 * dividerVisible is the only mutable field, so a list can hide a row's divider after the item is
 * built.
 */
data class NoteElementItem(
    val noteId: Long?,
    val title: CharSequence,
    val subTitle: CharSequence,
    val folderName: CharSequence,
    val previewImage : String?,
    val isLock: Boolean = false,
    var dividerVisible: Boolean = true
) {
    companion object {
        fun fromNote(note: NoteEntity): NoteElementItem {
            val subtitle = (DateUtils.getRelativeTimeSpanString(note.updatedTime, System.currentTimeMillis(), 0L, DateUtils.FORMAT_ABBREV_ALL))
            val previewText = extractPreviewText(note)
            val fullText = "$subtitle   $previewText"

            // Takes the content of the first IMAGE element whose content is non-empty, or null
            // when there is none.
            val image = note.elements
                .filter { it.noteType == NoteElementType.IMAGE && !it.content.isNullOrEmpty() }
                .firstOrNull()?.content

            return NoteElementItem(note.id, note.title ?: "", fullText, note.folderName, image, note.isLock)
        }

        fun fromDeletedNote(note: NoteEntity): NoteElementItem {
            val subtitle = (DateUtils.getRelativeTimeSpanString(note.deletedDate, System.currentTimeMillis(), 0L, DateUtils.FORMAT_ABBREV_ALL))
            val fullText = "Deleted ${subtitle}"

            val image = note.elements
                .filter { it.noteType == NoteElementType.IMAGE && !it.content.isNullOrEmpty() }
                .firstOrNull()?.content

            return NoteElementItem(note.id, note.title ?: "", fullText, note.folderName, image, note.isLock)
        }

        fun extractPreviewText(note: NoteEntity) : String {
            return note.elements
                .filter { it.noteType == NoteElementType.TEXT && !it.content.isNullOrEmpty() }
                .getOrNull(1)
                ?.content
                ?: ""
        }
    }
}
