/*
 * Holds one row of search results: the note's id, its title or highlighted excerpt, its age text,
 * its folder name, a preview image and flags for the lock state and the row divider.
 */
package com.elroren.note.iphone.search

data class SearchNoteItem(
    val noteId: Long? = null,
    val title: CharSequence,
    val subTitle: String? = null,
    val folderName: String,
    val previewImage: String? = null,
    var dividerVisible: Boolean = true,
    val isLock: Boolean = true
)
