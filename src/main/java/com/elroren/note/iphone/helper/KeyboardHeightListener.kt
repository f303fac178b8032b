/*
 * Callback given the keyboard height in pixels and the Configuration orientation value.
 */
package com.elroren.note.iphone.helper

interface KeyboardHeightListener {
    fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
