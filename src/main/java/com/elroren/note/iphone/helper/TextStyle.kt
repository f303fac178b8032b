/*
 * Applies a note's text attributes to a TextView. setTextStyle sets the text appearance, picks a
 * typeface from the style and font, and rewrites the paint flags. strikeThrough and underline each
 * toggle one flag and keep the rest. Because setTextStyle overwrites paintFlags, calling it after
 * a toggle drops that toggle's flag unless attr or the strikeThrough argument asks for it again.
 */
package com.elroren.note.iphone.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.elroren.note.iphone.model.NoteFont
import com.elroren.note.iphone.model.NoteTextStyle
import com.elroren.note.iphone.model.TextAttr
import com.elroren.note.iphone.model.toStyleResId

/**
 * Builds a new Typeface from the asset named fontName on every call; nothing is cached here.
 */
fun NoteFont.createFont(context: Context): Typeface = Typeface.createFromAsset( context.assets, fontName)

@SuppressLint("PrivateResource")
fun TextView.setTextStyle(attr: TextAttr, strikeThrough: Boolean) {
    // Applied first, since the typeface and paint flags set below override what the appearance
    // resource sets.
    TextViewCompat.setTextAppearance(this, attr.style.toStyleResId())

    // The monospaced style ignores attr.font and uses the system monospace face.
    val baseTypeface = if (attr.style == NoteTextStyle.MONO_SPACED){
        Typeface.MONOSPACE
    } else {
        attr.font.createFont(context)
    }

    // isBold and isItalic combine into one of four Typeface styles, applied over baseTypeface.
    if (attr.isBold) {
        if (attr.isItalic){
            setTypeface(baseTypeface, Typeface.BOLD_ITALIC)
        } else {
            setTypeface(baseTypeface, Typeface.BOLD)
        }
    } else if (attr.isItalic) {
        setTypeface(baseTypeface, Typeface.ITALIC)
    } else {
        setTypeface(baseTypeface, Typeface.NORMAL)
    }

    // This replaces all paint flags rather than adding to them; anti-aliasing is always kept. The
    // strikeThrough argument forces a strike even if attr has none.
    paintFlags = Paint.ANTI_ALIAS_FLAG or if (strikeThrough || attr.isStrikeThrough) {
        if (attr.isUnderline){
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.UNDERLINE_TEXT_FLAG
        } else {
            Paint.STRIKE_THRU_TEXT_FLAG
        }
    } else if (attr.isUnderline) {
        Paint.UNDERLINE_TEXT_FLAG
    } else {
        Paint.ANTI_ALIAS_FLAG
    }
}

fun TextView.strikeThrough(on: Boolean) {
    // Only the strike flag changes, so flags set earlier, such as those from setTextStyle, are
    // kept.
    paintFlags = if (on) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

}

fun TextView.underline(on: Boolean) {
    paintFlags = if (on) {
        paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
