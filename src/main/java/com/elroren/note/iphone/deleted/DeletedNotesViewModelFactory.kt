/*
 * Builds DeletedNotesViewModel for ViewModelProvider, giving each instance a NotesRepository over
 * the database returned for the stored Context.
 */
package com.elroren.note.iphone.deleted

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.appearance.NotesRepository

class DeletedNotesViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked; every call returns a new DeletedNotesViewModel built on
     * NotesDatabase.getDatabase(context).
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appDatabase = NotesDatabase.getDatabase(context)
        // ViewModelProvider calls create only when its store holds no instance for the key, so a
        // kept ViewModel keeps its repository.
        return DeletedNotesViewModel(NotesRepository(appDatabase)) as T
    }
}
