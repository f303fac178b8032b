/*
 * Callbacks a host receives when a note or a folder is tapped.
 */
package com.elroren.note.iphone.folderdetail

import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteEntity

interface FolderDetailListener {
    fun onNoteClick(note: NoteEntity)
    fun onFolderClick(folder: FolderEntity)
}
