/*
 * Tints after mutate(), so drawables sharing this state stay untinted.
 */
package com.elroren.note.iphone.helper

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

fun Drawable.applyColorFilter(color: Int) = mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
