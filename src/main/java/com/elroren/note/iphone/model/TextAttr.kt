/*
 * Holds the formatting of a piece of note text: style, alignment, font and four on/off
 * decorations, defaulting to left-aligned body text in the default font. The Parcelable code
 * writes the three enums by constant name and the flags as ints. createFromParcel reads them back
 * in that same order with valueOf.
 */
package com.elroren.note.iphone.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TextAttr(
    var style: NoteTextStyle = NoteTextStyle.BODY,
    var textGravity: NoteTextGravity = NoteTextGravity.LEFT,
    var font: NoteFont = NoteFont.DEFAULT_FONT,
    var isBold: Boolean = false,
    var isItalic: Boolean = false,
    var isUnderline: Boolean = false,
    var isStrikeThrough: Boolean = false
) : Parcelable {

    /**
     * Write order is style, gravity, font, then bold, italic, underline and strike-through as 1 or
     * 0. createFromParcel depends on this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(style.name)
        parcel.writeString(textGravity.name)
        parcel.writeString(font.name)
        parcel.writeInt(if(isBold) 1 else 0)
        parcel.writeInt(if (isItalic) 1 else 0)
        parcel.writeInt(if (isUnderline) 1 else 0)
        parcel.writeInt(if (isStrikeThrough) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR:Parcelable.Creator<TextAttr> {
        override fun createFromParcel(parcel: Parcel):TextAttr {
            // Any flag int other than 0 reads as true, and an unknown or null enum name makes the
            // read throw.
            return TextAttr(
                NoteTextStyle.valueOf(parcel.readString()!!),
                NoteTextGravity.valueOf(parcel.readString()!!),
                NoteFont.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TextAttr?> {
            return arrayOfNulls(size)
        }
    }
}
