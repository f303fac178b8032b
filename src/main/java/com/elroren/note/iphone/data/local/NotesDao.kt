/*
 * Room data-access interface for the new_notes table, which uses a soft delete. A note with
 * deletedDate 0 is live, and a note with deletedDate above 0 is in the trash. The Observable
 * methods re-emit whenever Room sees the table change. The plain List and nullable methods run
 * synchronously on the calling thread, which Room by default refuses when that thread is the main
 * thread.
 */
package com.elroren.note.iphone.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elroren.note.iphone.model.NoteEntity
import io.reactivex.Observable

@Dao
interface NotesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNote(note: NoteEntity): Long

    @Delete
    fun deleteNote(note: NoteEntity)

    /**
     * Returns the number of rows removed, so 0 means no note had this id.
     */
    @Query("DELETE FROM new_notes WHERE id = :id")
    fun deleteNoteById(id: Long): Int

    /**
     * No deletedDate filter, so trashed notes are mixed in with live ones here.
     */
    @Query("SELECT * FROM new_notes ORDER BY updatedTime DESC")
    fun observeAllNotes(): Observable<List<NoteEntity>>

    /**
     * Leaves out notes with deletedDate set, as countNotesInFolder does.
     */
    @Query("SELECT * FROM new_notes WHERE idFolder = :folderId AND deletedDate = 0 ORDER BY updatedTime DESC")
    fun observeNotesByFolder(folderId: Long): Observable<List<NoteEntity>>

    /**
     * Newest deletion first, since a larger deletedDate sorts higher.
     */
    @Query("SELECT * FROM new_notes WHERE deletedDate > 0 ORDER BY deletedDate DESC")
    fun observeDeletedNotes(): Observable<List<NoteEntity>>

    @Query("SELECT * FROM new_notes ORDER BY updatedTime DESC")
    fun getAllNotesOnce(): List<NoteEntity>

    @Query("SELECT * FROM new_notes WHERE id = :id")
    fun getNoteById(id: Long): NoteEntity?

    @Query("SELECT * FROM new_notes ORDER BY updatedTime DESC")
    fun getAllNotes(): List<NoteEntity>

    /**
     * Oldest edit first, the reverse of the DESC queries around it.
     */
    @Query("SELECT * FROM new_notes ORDER BY updatedTime ASC")
    fun getAllNotesAsc(): List<NoteEntity>

    @Query("SELECT * FROM new_notes ORDER BY updatedTime DESC")
    fun getAllNotesDesc(): List<NoteEntity>

    /**
     * Uses the same filter as observeNotesByFolder, so the count matches that list's length.
     */
    @Query("SELECT COUNT(*) FROM new_notes WHERE idFolder = :folderId AND deletedDate = 0")
    fun countNotesInFolder(folderId: Long): Int
}
