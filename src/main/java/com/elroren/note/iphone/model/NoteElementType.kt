/*
 * Kinds of note block, parcelable by name. Each constant writes its name, and Creator reads it
 * back with valueOf, which throws IllegalArgumentException for a name not among IMAGE, TEXT and
 * CANVAS.
 */
package com.elroren.note.iphone.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class NoteElementType : Parcelable {
    IMAGE, TEXT, CANVAS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<NoteElementType> {
        override fun createFromParcel(parcel: Parcel): NoteElementType {
            // The !! throws if the parcel holds a null string at this position.
            return NoteElementType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NoteElementType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteElementType> = Creator()
    }
}
