/*
 * Fixed color values and string lists. Only DEFAULT_COLOR is exposed, through getDefaultColor,
 * which isWhiteTheme compares against the stored text color.
 */
package com.elroren.note.iphone.helper

import android.graphics.Color

object ColorPalette {
    /**
     * 0xFF333333 is a Long literal above Int.MAX_VALUE, and toInt keeps the same ARGB bits as a
     * negative Int.
     */
    private val DEFAULT_COLOR = 0xFF333333.toInt()
    private val TRANSPARENT_COLOR = Color.parseColor("#AA000000")
    private val ALL_THEMES = listOf(
        ".Red",
        ".Pink",
        ".Purple",
        ".Deep_purple",
        ".Indigo",
        ".Blue",
        ".Light_blue",
        ".Cyan",
        ".Teal",
        ".Green",
        ".Light_green",
        ".Lime",
        ".Yellow",
        ".Amber",
        ".Orange",
        ".Deep_orange",
        ".Brown",
        ".Blue_grey",
        ".Grey_black"
    )

    /**
     * These literals also exceed the Int range, so the list holds Long values, not color Ints.
     */
    private val CONTRAST_COLORS = listOf(
        0xCCD32F2F,
        0xCCC2185B,
        0xCC1976D2,
        0xCC0288D1,
        0xCC0097A7,
        0xCC00796B,
        0xCC388E3C,
        0xCC689F38,
        0xCCF57C00,
        0xCCE64A19
    )
    /**
     * Matches one or more characters from the Unicode Combining Diacritical Marks block.
     */
    private val REGEX_COMBINING_MARK = Regex("\\p{InCombiningDiacriticalMarks}+")
    private val LAUNCHER_PICKER_IDS = listOf(
        "draw",
        "gallery",
        "filemanager",
        "contacts",
        "notes",
        "calendar"
    )
    fun getDefaultColor() = DEFAULT_COLOR
}
