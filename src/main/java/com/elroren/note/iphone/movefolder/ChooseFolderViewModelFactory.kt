/*
 * Builds ChooseFolderViewModel for the given note, using the FolderDao of the database for the
 * context; modelClass is not checked.
 */
package com.elroren.note.iphone.movefolder

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.model.NoteEntity

class ChooseFolderViewModelFactory(
    private val note: NoteEntity,
    private val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChooseFolderViewModel(
            note,
            NotesDatabase.getDatabase(context).folderDao()
        ) as T
    }
}
