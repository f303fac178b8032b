/*
 * Builds a FolderListViewModel for any requested class, wiring a NotesRepository over
 * NotesDatabase and AppPreferences from the given context.
 */
package com.elroren.note.iphone.folderlist

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.appearance.NotesRepository

class FolderListViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so asking for another ViewModel type fails only where the result is
     * used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FolderListViewModel(
            noteRepository = NotesRepository(NotesDatabase.getDatabase(context)),
            configurationRepository = AppPreferences(context)
        ) as T
}
