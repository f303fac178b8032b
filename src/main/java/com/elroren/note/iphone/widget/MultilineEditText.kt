/*
 * Provides an edit text that swaps the keyboard's action for Done, clears the no-enter-action flag
 * so Enter triggers it, and reports every key-down to an optional callback before normal handling.
 */
package com.elroren.note.iphone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

class MultilineEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {

    private var keyCallback: ((keyCode: Int, event: KeyEvent?) -> Unit)? = null

    fun setKeyCallback(callback: (keyCode: Int, event: KeyEvent?) -> Unit): MultilineEditText {
        keyCallback = callback
        return this
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        // This holds only the action bits; for example, with IME_ACTION_SEARCH (3), 3 and 6 is
        // nonzero, xor 3 clears those bits, and the or sets Done.
        val action: Int = outAttrs.imeOptions and EditorInfo.IME_MASK_ACTION
        // Replace the current IME action with Done
        if (action and EditorInfo.IME_ACTION_DONE != 0) {
            outAttrs.imeOptions = outAttrs.imeOptions xor action
            outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_ACTION_DONE
        }
        // Let the Enter key trigger the IME action
        if (outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) {
            outAttrs.imeOptions = outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        }
        return connection
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The callback cannot consume the key; super still handles it and supplies the return
        // value.
        keyCallback?.invoke(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

}
