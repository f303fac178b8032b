/*
 * Holds one folder row's display data, with equality and hash over all four fields, so items with
 * the same name, id, note count and divider flag compare equal.
 */
package com.elroren.note.iphone.folderlist

import com.elroren.note.iphone.model.FolderEntity

class FolderItem(val name: String, val id: Long? = null, val noteSize: Int = 0, var isDividerVisible: Boolean = true) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is FolderItem && name == other.name && id == other.id && noteSize == other.noteSize && isDividerVisible == other.isDividerVisible
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + noteSize
        result = 31 * result + if (isDividerVisible) 1 else 0
        return result
    }

    override fun toString(): String {
        return "FolderItem(name=$name, id=$id, noteSize=$noteSize, dividerVisible=$isDividerVisible)"
    }

    companion object {
        fun fromEntity(folder: FolderEntity, noteSize: Int): FolderItem {
            // A null entity name becomes an empty string, and the divider stays visible by
            // default.
            return FolderItem(folder.name ?: "", folder.id, noteSize)
        }
    }
}
