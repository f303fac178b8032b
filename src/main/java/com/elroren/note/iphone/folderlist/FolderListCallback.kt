/*
 * Receives the folder list's clicks: opening a folder, adding one and deleting.
 */
package com.elroren.note.iphone.folderlist

import com.elroren.note.iphone.model.FolderEntity

interface FolderListCallback {
    fun onFolderClick(folder: FolderEntity)
    fun onAddClick()
    fun onDeleteClick()
}
