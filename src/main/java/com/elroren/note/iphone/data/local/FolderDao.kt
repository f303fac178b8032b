/*
 * Room data-access interface for the folders table. It supports replacing inserts, deletes,
 * lookups by id or by name, and an RxJava stream of all folders ordered by date, newest first.
 */
package com.elroren.note.iphone.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elroren.note.iphone.model.FolderEntity
import io.reactivex.Observable

@Dao
interface FolderDao {

    /**
     * REPLACE means that inserting a folder whose primary key already exists removes the old row
     * and writes this one. The returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFolder(folder: FolderEntity): Long

    @Delete
    fun deleteFolder(folder: FolderEntity)

    /**
     * Returns null when no folder has this id.
     */
    @Query("SELECT * FROM folders WHERE id = :id")
    fun getFolderById(id: Long): FolderEntity?

    @Query("SELECT * FROM folders WHERE name = :name")
    fun getFolderByName(name: String): FolderEntity?

    @Query("SELECT * FROM folders ORDER BY date DESC")
    fun observeAllFolders(): Observable<List<FolderEntity>>
}
