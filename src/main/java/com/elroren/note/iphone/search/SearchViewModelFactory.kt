/*
 * Builds a SearchViewModel from the notes and folder DAOs of the database opened when the factory
 * is created, whatever class is requested.
 */
package com.elroren.note.iphone.search

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elroren.note.iphone.data.local.NotesDatabase

class SearchViewModelFactory(private val context: Application) : ViewModelProvider.Factory {
    private val database: NotesDatabase = NotesDatabase.getDatabase(context)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SearchViewModel(context, database.notesDao(), database.folderDao()) as T
    }
}
