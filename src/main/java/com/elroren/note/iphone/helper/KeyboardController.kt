/*
 * Measures the soft keyboard's height with an invisible popup that is zero pixels wide and full
 * height, set to adjust-resize. When the keyboard opens, the popup's window shrinks. Each global
 * layout pass then compares the visible frame's bottom with the screen height. Changes reach the
 * one registered KeyboardHeightListener only when the value differs from the last report.
 * showPopup must be called once the parent view has a window token, and release drops the listener
 * and dismisses the popup.
 */
package com.elroren.note.iphone.helper

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow

class KeyboardController(private val activity: Activity, private val parentView: View) : PopupWindow(activity) {
    private var contentView: View?
    private var offset = 0
    private val screenHeight: Int
    private var lastHeight = 0
    private var listener: KeyboardHeightListener? = null

    init {
        contentView = FrameLayout(activity)
        setContentView(contentView)
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps the measuring popup from covering or intercepting anything while it
        // still tracks the full height.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener {
            contentView?.let { recalculate() }
        }
        // The screen height is read once at construction and used for every later measurement.
        screenHeight = contentView?.context?.resources?.displayMetrics?.heightPixels ?: 0
    }
    private fun getOrientation(): Int {
        return activity.resources.configuration.orientation
    }

    private fun getSafeTopInset(): Int {
        val decor = activity.window.decorView ?: return 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val windowInsets = decor.rootWindowInsets
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Display cutouts exist only from API 28, and earlier versions return 0.
                return windowInsets.displayCutout?.safeInsetTop ?: 0
            }
        }
        return 0
    }

    private fun recalculate() {
        val rect = Rect()
        contentView?.getWindowVisibleDisplayFrame(rect)
        var keyboardHeight = screenHeight - rect.bottom
        // The first negative height is taken as a fixed offset and added from then on. With
        // screenHeight 2000, a frame bottom of 2100 sets offset 100 and reports 0. A later bottom
        // of 1300 then reports 700 + 100 = 800.
        if (offset != 0 || keyboardHeight < 0) {
            if (offset == 0) {
                offset = -keyboardHeight
            }
            keyboardHeight += offset
        }
        // The top cutout inset is added only when the decor's system UI flags equal exactly the
        // two fullscreen flags.
        if (keyboardHeight > 0 && isKeyboardShowing()) {
            keyboardHeight += getSafeTopInset()
        }
        notifyHeightChanged(keyboardHeight, getOrientation())
    }

    private fun isKeyboardShowing(): Boolean {
        val decor = activity.window.decorView
        // Compares the decor view's system UI flags against the fullscreen ones
        return decor.systemUiVisibility == (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private fun notifyHeightChanged(height: Int, orientation: Int) {
        // lastHeight starts at 0, so an initial zero height is never reported, and only changes
        // are passed on.
        if (height != lastHeight) {
            lastHeight = height
            listener?.onKeyboardHeightChanged(height, orientation)
        }
    }

    fun release() {
        listener = null
        dismiss()
    }

    fun setListener(listener: KeyboardHeightListener?) {
        this.listener = listener
    }

    fun showPopup() {
        if (!isShowing && parentView.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        }
    }
}
