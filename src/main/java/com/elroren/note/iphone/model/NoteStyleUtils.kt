/*
 * Extension functions that map the text gravity and text style enums to Android Gravity flags and
 * style resource ids. Each when covers all constants with no else, so a new constant needs a
 * branch here.
 */
package com.elroren.note.iphone.model

import android.view.Gravity

import com.elroren.note.iphone.inote.R

fun NoteTextGravity.toGravityFlag(): Int {
    return when (this) {
        NoteTextGravity.LEFT -> Gravity.LEFT
        NoteTextGravity.RIGHT -> Gravity.RIGHT
        // Gravity.CENTER centers on both axes, while LEFT and RIGHT only set the horizontal side.
        NoteTextGravity.CENTER -> Gravity.CENTER
    }
}

fun NoteTextStyle.toStyleResId(): Int {
    return when (this) {
        NoteTextStyle.TITLE -> R.style.TextTitleStyle
        NoteTextStyle.HEADING -> R.style.TextHeadingStyle
        NoteTextStyle.SUB_HEAD -> R.style.TextSubHeadStyle
        NoteTextStyle.BODY -> R.style.TextBodyStyle
        NoteTextStyle.MONO_SPACED -> R.style.TextMonoSpaceStyle
    }
}
