/*
 * View and Context helpers for theme access, drawable tinting, theme detection, visibility and
 * fades, and showing or hiding the soft keyboard.
 */
package com.elroren.note.iphone.helper

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt

fun Context.baseConfig() = ThemeConfig.Factory.create(this)

/**
 * alpha runs from 0 (transparent) to 255 (opaque); the drawable is mutated so other users of the
 * same resource are unaffected.
 */
fun Resources.getColoredDrawable(drawableId: Int, @ColorInt color: Int, alpha: Int = 255): Drawable {
    val drawable = getDrawable(drawableId)
    drawable.mutate().applyColorFilter(color)
    drawable.mutate().setAlpha(alpha)
    return drawable
}

fun Context.getSharedPrefs() = this.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

fun View.hideKeyboard() {
    clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Each baseConfig() call builds a new ThemeConfig, so this check makes three separate preference
 * reads.
 */
fun Context.isBlackAndWhiteTheme() = baseConfig().textColor == Color.WHITE && baseConfig().primaryColor2 == Color.BLACK && baseConfig().backgroundColor == Color.BLACK

/**
 * The white theme requires the text color to be exactly ColorPalette's default 0xFF333333, with
 * white primaryColor2 and background.
 */
fun Context.isWhiteTheme() = baseConfig().textColor == ColorPalette.getDefaultColor() && baseConfig().primaryColor2 == Color.WHITE && baseConfig().backgroundColor == Color.WHITE

fun View.setVisible(visible: Boolean?, useInvisible: Boolean = false) {
    // Both null and false hide the view, using GONE unless useInvisible asks for INVISIBLE.
    visibility = if (visible == true) View.VISIBLE else if (useInvisible) View.INVISIBLE else View.GONE
}

/**
 * Fades the view in or out over 200 ms; a view faded out ends GONE.
 */
fun setVisibleAnimated(view: View, visible: Boolean) {
    // Cancelling first stops an earlier fade-out's end action from hiding the view after this
    // fade-in.
    view.animate().cancel()
    if (visible) view.setVisible(true)
    view.animate().alpha(if (visible) 1f else 0f).setDuration(200)
        .withEndAction { if (!visible) view.setVisible(false) }
}

fun View.showKeyboard(delay: Long = 300) {
    // The work runs delay milliseconds later on the view's message queue, not at once.
    postDelayed({
        requestFocus()
        if (this is EditText) {
            // The cursor is placed at the end of the existing text.
            setSelection(text.length)
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }, delay)
}
