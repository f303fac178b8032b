/*
 * Enum of horizontal text alignments for a note. It parcels itself as its constant name and reads
 * that name back with valueOf. toGravityFlag in NoteStyleUtils turns it into an Android Gravity
 * flag.
 */
package com.elroren.note.iphone.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class NoteTextGravity : Parcelable {
    LEFT,
    RIGHT,
    CENTER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<NoteTextGravity> {
        override fun createFromParcel(parcel: Parcel): NoteTextGravity {
            // A null string fails at !!, and a name with no matching constant makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NoteTextGravity?> {
            return arrayOfNulls(size)
        }
    }
}
