package com.elroren.note.iphone.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * The id stays null until Room inserts the row and fills in the generated key.
 */
@Keep
@Entity(tableName = "folders")
data class FolderEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var name: String? = null,
    @ColumnInfo(name = "date")
    var updatedTime: Long? = null
) {
    // The no-argument constructor starts with an update time of 0
    @Ignore
    constructor() : this(null, null, 0L)
}
