/*
 * Exposes notes and folders from NotesDatabase through its folder and notes DAOs. Single-note
 * changes are wrapped in Observable.fromCallable, so the database is touched only when a
 * subscriber subscribes, and each emits false when the id matches no note. Note streams are
 * post-processed so every emitted note carries its folder's name, found with one folder query per
 * note.
 */
package com.elroren.note.iphone.appearance

import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteEntity
import io.reactivex.Observable

class NotesRepository(private val noteDataBase: NotesDatabase) {

    fun getFolder(id: Long): FolderEntity? = noteDataBase.folderDao().getFolderById(id)

    fun observeFolders(): Observable<List<FolderEntity>> {
        return noteDataBase.folderDao().observeAllFolders()
    }

    fun countNotesInFolder(folderId: Long): Int {
        return noteDataBase.notesDao().countNotesInFolder(folderId)
    }

    fun deleteNote(noteId: Long): Observable<Boolean> {
        return Observable.fromCallable {
            val note = noteDataBase.notesDao().getNoteById(noteId) ?: return@fromCallable false
            noteDataBase.notesDao().deleteNote(note)
            true
        }
    }

    fun restoreNote(noteId: Long): Observable<Boolean> {
        return Observable.fromCallable {
            val note = noteDataBase.notesDao().getNoteById(noteId) ?: return@fromCallable false
            // A deletedDate of 0 marks the note as not trashed, and the change is written back
            // through insertNote rather than a separate update call.
            note.deletedDate = 0L
            noteDataBase.notesDao().insertNote(note)
            true
        }
    }

    fun trashNote(noteId: Long): Observable<Boolean> {
        return Observable.fromCallable {
            val note = noteDataBase.notesDao().getNoteById(noteId) ?: return@fromCallable false
            // Trashing keeps the note and only stamps the current time. deleteNote instead passes
            // the note to the DAO's delete call.
            note.deletedDate = System.currentTimeMillis()
            noteDataBase.notesDao().insertNote(note)
            true
        }
    }

    fun observeNotes(): Observable<List<NoteEntity>> {
        return noteDataBase.notesDao().observeAllNotes().map { notes ->
            notes.map { noteEntity ->
                val folderEntity = findFolderById(noteEntity.idFolder)
                // A note whose folder lookup returns null gets an empty folder name. The lookup
                // runs synchronously on whatever thread emits the list.
                noteEntity.folderName = folderEntity?.name ?: ""
                noteEntity
            }
        }
    }

    private fun findFolderById(id: Long): FolderEntity? {
        return noteDataBase.folderDao().getFolderById(id)
    }

    fun observeNotesInFolder(folderId: Long): Observable<List<NoteEntity>> {
        return noteDataBase.notesDao().observeNotesByFolder(folderId).map { notes ->
            notes.map { noteEntity ->
                val folderEntity = findFolderById(noteEntity.idFolder)
                noteEntity.folderName = folderEntity?.name ?: ""
                noteEntity
            }
        }
    }

    fun getDeletedNotes(): Observable<List<NoteEntity>> {
        return noteDataBase.notesDao().observeDeletedNotes().map { notes ->
            notes.onEach { it.folderName = findFolderById(it.idFolder)?.name ?: "" }
        }
    }
}
