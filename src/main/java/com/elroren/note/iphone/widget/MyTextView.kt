/*
 * Adds a text view that takes a set of colors in one call, applying the text color and using the
 * secondary color for links.
 */
package com.elroren.note.iphone.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MyTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    fun setColors(textColor: Int, secondaryTextColor: Int, backgroundColor: Int) {
        setTextColor(textColor)
        setLinkTextColor(secondaryTextColor)
    }

}
