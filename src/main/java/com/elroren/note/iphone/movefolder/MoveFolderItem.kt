/*
 * One folder-picker row; dividerVisible is var so the last row can hide it.
 */
package com.elroren.note.iphone.movefolder

data class MoveFolderItem(
    val folderId: Long?,
    val name: String,
    val selectable: Boolean = true,
    var dividerVisible: Boolean = true
)
