/*
 * Room entity for one row of the new_notes table, holding a note as an ordered list of NoteElement
 * blocks plus its timestamps, pin and lock flags and folder id. Read-only properties derive from
 * these fields the share text, the deleted state and whether the note has any content. The entity
 * is passed between Android components through a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, and each element's bytes
 * come from NoteElement's own parcel code.
 */
package com.elroren.note.iphone.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "new_notes")
data class NoteEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var elements: List<NoteElement> = emptyList(),
    var title: String? = null,
    var updatedTime: Long = 0L,
    var createdDate: Long = 0L,
    var deletedDate: Long = 0,
    var isPinned: Boolean = false,
    var passwordRequire: Boolean = false,
    var idFolder: Long = 0L
) :Parcelable {

    /**
     * Room does not store this field, and the parcel code leaves it out, so an unparcelled copy
     * has folderName "".
     */
    @Ignore
    var folderName:String = ""

    // A new note starts with the current time as both created and updated time.
    @Ignore
    constructor():this(
        null, emptyList(), null,
        System.currentTimeMillis(), System.currentTimeMillis(),
        0L, false, false, 0L
    )

    /**
     * Builds plain text from TEXT elements only. Checkable ones get a check mark or an empty box
     * in front, every element ends with a newline, and null content gives an empty line. For
     * example, checked "Milk" then unchecked "Eggs" gives "✔ Milk\n☐ Eggs\n".
     */
    val sharedText:String
        get() {
            val builder = StringBuilder()
            elements.forEach { element ->
                if (element.noteType == NoteElementType.TEXT) {
                    if(element.checkable) {
                        builder.append(if (element.isChecked) "✔ " else "☐ ")
                    }

                    builder.append(element.content.orEmpty()).append("\n")
                }
            }
            return builder.toString()
        }

    /**
     * A deletedDate of 0 means the note is not deleted, and any other value marks it as deleted.
     */
    val isDeleted:Boolean
    get() = deletedDate != 0L

    /**
     * True when no element of any type has non-empty content, which includes an empty element
     * list.
     */
    val isEmpty:Boolean
        get() {
            return elements.count {
                !it.content.isNullOrEmpty()
            } == 0
        }

    val isLock:Boolean
        get() {
            return passwordRequire
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteEntity> = object : Parcelable.Creator<NoteEntity> {
            override fun createFromParcel(source: Parcel): NoteEntity {
                // Reads the presence flag written by writeToParcel: 1 is followed by the id as a
                // long, and 0 gives null with no long to read.
                val id = if (source.readInt() != 0) source.readLong() else null
                // The element count comes first, and exactly that many NoteElement records follow
                // it.
                val size = source.readInt()
                val elements = ArrayList<NoteElement>(size)
                repeat(size) {
                    elements.add(NoteElement.CREATOR.createFromParcel(source))
                }
                // The remaining fields come in the order writeToParcel wrote them: title,
                // updatedTime, createdDate, deletedDate, isPinned, passwordRequire, idFolder.
                return NoteEntity(
                    id, elements,
                    source.readString(), source.readLong(),
                    source.readLong(), source.readLong(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readLong()
                )
            }

            override fun newArray(size: Int): Array<NoteEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns the content of the first TEXT element whose content is non-empty, or "" when
         * there is none.
         */
        fun firstNonEmptyText(elements: List<NoteElement>):String {
            return elements.firstOrNull {
                it.noteType == NoteElementType.TEXT && !it.content.isNullOrEmpty()
            }?.content ?: ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        // A null id is written as a lone 0 flag so the reader knows not to read a long.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(elements.size)
        elements.forEach { element ->
            element.writeToParcel(parcel, 0)
        }
        parcel.writeString(title)
        parcel.writeLong(updatedTime)
        parcel.writeLong(createdDate)
        parcel.writeLong (deletedDate)
        parcel.writeInt(if (isPinned) 1 else 0)
        parcel.writeInt(if (passwordRequire) 1 else 0)
        parcel.writeLong(idFolder)
    }
}
