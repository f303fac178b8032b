/*
 * Reads theme colors from the "Prefs" shared preferences and falls back to color resources when a
 * key is absent. Each getter reads on every access, so values saved elsewhere show up without a
 * new instance. baseConfig creates a fresh instance per call.
 */
package com.elroren.note.iphone.helper

import android.content.Context
import com.elroren.note.iphone.inote.R

open class ThemeConfig(private val context: Context) {
    companion object Factory {
        fun create(context: Context) = ThemeConfig(context)
    }
    private val prefs = context.getSharedPrefs()
    val accentColor: Int
        get() = prefs.getInt("accent_color", context.resources.getColor(R.color.color_primary))

    val backgroundColor: Int
        get() = prefs.getInt("background_color", context.resources.getColor(R.color.default_background_color))

    val primaryColor2: Int
        get() = prefs.getInt("primary_color_2", context.resources.getColor(R.color.color_primary))

    val textColor: Int
        get() = prefs.getInt("text_color", context.resources.getColor(R.color.default_text_color))

}
