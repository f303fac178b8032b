/*
 * Enum of text styles for note text, ranging from title to monospaced. It parcels itself as its
 * constant name and reads it back with valueOf. toStyleResId in NoteStyleUtils maps each style to
 * a style resource.
 */
package com.elroren.note.iphone.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class NoteTextStyle: Parcelable {
    TITLE,
    HEADING,
    SUB_HEAD,
    BODY,
    MONO_SPACED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<NoteTextStyle> {
        override fun createFromParcel(parcel: Parcel): NoteTextStyle {
            // A null string fails at !!, and a name with no matching constant makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NoteTextStyle?> {
            return arrayOfNulls(size)
        }
    }
}
