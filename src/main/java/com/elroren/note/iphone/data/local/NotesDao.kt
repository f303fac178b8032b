package com.elroren.note.iphone.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elroren.note.iphone.model.NoteEntity
import io.reactivex.Flowable

@Dao
interface NotesDao {

    /**
     * REPLACE removes any note with the same key before inserting. Returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNote(note: NoteEntity): Long

    @Delete
    fun deleteNote(note: NoteEntity)

    /**
     * Returns the number of rows removed, 0 when the id is absent.
     */
    @Query("DELETE FROM new_notes WHERE id = :id")
    fun deleteNoteById(id: Long): Int

    /**
     * Includes notes flagged deleted. Re-emits whenever new_notes changes.
     */
    @Query("SELECT * FROM new_notes ORDER BY modifiedDate DESC")
    fun observeAllNotes(): Flowable<List<NoteEntity>>

    /**
     * Only this query filters out notes with isDeleted set.
     */
    @Query("SELECT * FROM new_notes WHERE folderId = :folderId AND isDeleted = 0 ORDER BY modifiedDate DESC")
    fun observeNotesByFolder(folderId: Long): Flowable<List<NoteEntity>>

    @Query("SELECT * FROM new_notes ORDER BY modifiedDate DESC")
    fun getAllNotesOnce(): List<NoteEntity>

    @Query("SELECT * FROM new_notes WHERE id = :id")
    fun getNoteById(id: Long): NoteEntity?

    @Query("SELECT * FROM new_notes ORDER BY modifiedDate DESC")
    fun getAllNotes(): List<NoteEntity>
}
