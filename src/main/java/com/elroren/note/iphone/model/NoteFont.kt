/*
 * Enum of the fonts a note can use, each tied to a font file name. displayedName turns a
 * constant's name into a label for display. A value is parcelled as its constant name and read
 * back with valueOf, so both sides need the same set of constants.
 */
package com.elroren.note.iphone.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.Locale

@Keep
enum class NoteFont(val fontName:String):Parcelable {
    DEFAULT_FONT("default_font.ttf"),
    BREWMASTER("font1.ttf"),
    ACME("font2.ttf"),
    ACTION("font3.ttf"),
    CAPTURE("font4.ttf"),
    AMARANTH_REGULAR("font5.otf"),
    AMATIC("font6.ttf"),
    TRANSFORMERS("font7.ttf"),
    THANMON("font8.ttf"),
    SF_ARCHERY("font9.ttf"),
    BERNUR("font10.ttf"),
    ARCTIK("font11.ttf"),
    OPEN_SANS_LIGHT("font12.ttf"),
    ARMATA_REGULAR("font13.otf"),
    ASAP_CONDENSED("font14.ttf"),
    SOURCE_COD("font15.ttf"),
    XHARP("font16.otf"),
    OWF_REGULAR("font17.ttf");

    /**
     * Splits the name on underscores, uppercases each word's first letter and lowercases the rest
     * in the default locale. A space goes after every word, so AMARANTH_REGULAR gives "Amaranth
     * Regular " with a trailing space.
     */
    fun displayedName(): String = buildString {
        val words:List<String> = name.split("_")

        words.forEach {word ->
            append(word.substring(0,1).uppercase(Locale.getDefault()))
            append(word.substring(1).lowercase(Locale.getDefault()))
            append(" ")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<NoteFont> {
        override fun createFromParcel(parcel: Parcel): NoteFont {
            // A null string fails at !!, and a name with no matching constant makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NoteFont?> {
            return arrayOfNulls(size)
        }
    }
}
