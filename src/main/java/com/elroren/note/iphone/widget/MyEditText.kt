/*
 * Declares an AppCompatEditText subtype with no added behavior, usable from layout XML.
 */
package com.elroren.note.iphone.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MyEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs)
