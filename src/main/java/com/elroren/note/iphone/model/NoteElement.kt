/*
 * One block of a note (text, image or canvas) with its text, hint, style, checkbox state, id and
 * focus flag, written to a Parcel by hand. createFromParcel must read fields in exactly the order
 * writeToParcel writes them. TextAttr is written in the middle by its own writer and read back by
 * its own CREATOR.
 */
package com.elroren.note.iphone.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.UUID

@Keep
data class NoteElement(
    val noteType: NoteElementType = NoteElementType.TEXT,
    var content: String? = null,
    val hint: String? = null,
    var textAttr: TextAttr = TextAttr(),
    var checkable: Boolean = false,
    var isChecked: Boolean = false,
    val id: String = UUID.randomUUID().toString(),
    var hasFocus: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is written by its name, so reading it back needs a constant with the same name.
        parcel.writeString(noteType.name)
        parcel.writeString(content)
        parcel.writeString(hint)
        textAttr.writeToParcel(parcel, 0)
        // Booleans go out as 1 or 0 and come back as true for any nonzero int.
        parcel.writeInt(if (checkable) 1 else 0)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(if (hasFocus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NoteElement> {
        override fun createFromParcel(parcel: Parcel): NoteElement {
            return NoteElement(
                NoteElementType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                TextAttr.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NoteElement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the Parcelable machinery looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NoteElement> = Creator()
    }
}
