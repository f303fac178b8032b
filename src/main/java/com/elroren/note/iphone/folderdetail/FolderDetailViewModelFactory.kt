/*
 * Creates the folder detail ViewModel from its flag and folder id, and builds a new
 * NotesRepository over NotesDatabase.getDatabase(context) on each create call. Whatever modelClass
 * asks for, a FolderDetailViewModel is returned, cast to T.
 */
package com.elroren.note.iphone.folderdetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elroren.note.iphone.appearance.NotesRepository
import com.elroren.note.iphone.data.local.NotesDatabase

class FolderDetailViewModelFactory(private val autoCreateNote: Boolean, private val folderId: Long, private val context: Context) :
        ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return FolderDetailViewModel(autoCreateNote, folderId, NotesRepository(NotesDatabase.getDatabase(context))) as T
    }
}
