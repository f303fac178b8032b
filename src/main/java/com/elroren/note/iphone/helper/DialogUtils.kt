/*
 * Clipboard and dialog helpers that style views with theme colors read through baseConfig.
 * setupDialog recolors the dialog's content through updateTextColors, which walks the view tree
 * and colors each MyTextView. It then optionally builds a custom title, shows the dialog, and
 * tints the buttons and background after show(). The colors are read fresh from shared preferences
 * on each call.
 */
package com.elroren.note.iphone.helper

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.ResourceIds
import com.elroren.note.iphone.widget.MyTextView

fun Activity.copyText(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "note" is only the clip's user-visible label; the copied content is text.
    val clip = ClipData.newPlainText("note", text)
    clipboard.setPrimaryClip(clip)
}

fun Activity.setupDialog(view: View, dialog: AlertDialog, titleId: Int, titleText: String, callback: (() -> Unit)?) {
    // The whole setup is skipped for an activity that is finishing or destroyed, so no dialog is
    // shown on a window that is going away.
    if (!isDestroyed && !isFinishing) {
        val primaryColor = ContextCompat.getColor(this, R.color.color_primary)
        if (view is ViewGroup) {
            updateTextColors(view)
        } else if (view is MyTextView) {
            view.setColors(baseConfig().textColor, primaryColor, baseConfig().backgroundColor)
        }
        var title: TextView? = null
        // A title is built when either an id or a text is given; a non-empty text wins over the
        // id.
        if (titleId != 0 || titleText.isNotEmpty()) {
            title = layoutInflater.inflate(R.layout.dialog_title, null) as TextView
            val titleTextView = title.findViewById<MyTextView>(ResourceIds.dialogTitleTextView)
            if (titleText.isNotEmpty()) {
                titleTextView.text = titleText
            } else {
                titleTextView.setText(titleId)
            }
            titleTextView.setTextColor(baseConfig().textColor)
        }
        dialog.apply {
            setView(view)
            // The no-title feature has to be requested before show() installs the dialog's
            // content.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCustomTitle(title)
            setCanceledOnTouchOutside(true)
            show()
            // AlertDialog creates its buttons during show(), so button tinting must come after it.
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(primaryColor)
            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(primaryColor)
            getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(primaryColor)
            val background = resources.getColoredDrawable(R.drawable.dialog_bg, baseConfig().backgroundColor)
            window?.setBackgroundDrawable(background)
        }
        // The callback runs only after the dialog is shown and styled, and never for a finishing
        // activity.
        callback?.invoke()
    }
}

/**
 * A color argument of 0 means "use the theme value". A caller therefore cannot force fully
 * transparent black, since 0 always falls back to the theme.
 */
fun Context.updateTextColors(viewGroup: ViewGroup, textColor: Int = 0, secondaryTextColor: Int = 0) {
    val primaryColor = if (textColor == 0) baseConfig().textColor else textColor
    val backgroundColor = baseConfig().backgroundColor
    // White and black-and-white themes use the accent color for secondary text, and every other
    // theme uses primaryColor2.
    val secondaryColor = if (secondaryTextColor == 0) {
        if (isWhiteTheme() || isBlackAndWhiteTheme()) baseConfig().accentColor else baseConfig().primaryColor2
    } else {
        secondaryTextColor
    }
    (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }.forEach { child ->
        if (child is MyTextView) {
            child.setColors(primaryColor, secondaryColor, backgroundColor)
        } else if (child is ViewGroup) {
            // Nested groups receive the already resolved colors, so only the first call looks at
            // the theme defaults.
            updateTextColors(child, primaryColor, secondaryColor)
        }
    }
}
