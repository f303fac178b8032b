/*
 * Touch listener that shrinks a view to 90% while it is pressed and runs the action on a release
 * inside the view, at most once per debounceInterval milliseconds. ACTION_DOWN records the view's
 * rectangle in parent coordinates. Each later event is hit-tested against that rectangle, moving
 * the finger outside restores the scale, and ACTION_UP restores it and may fire the action.
 */
package com.elroren.note.iphone.helper

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

class BouncingClickListener(private val debounceInterval: Long, private val action: (() -> Unit)?) :
        View.OnTouchListener {
    private var bounds: Rect? = null
    private var lastClickTime: Long = 0
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Left/top/right/bottom are in the parent's coordinates, so later hit tests must shift
            // the event into the same space.
            bounds = Rect(v.left, v.top, v.right, v.bottom)
            v.scaleX = 0.9f
            v.scaleY = 0.9f
        } else {
            if (bounds != null) {
                // event.x/y are relative to the view, so adding v.left/v.top gives parent
                // coordinates comparable with bounds.
                val isInBounds = bounds!!.contains(v.left + event.x.toInt(), v.top + event.y.toInt())
                if (!isInBounds) {
                    v.scaleX = 1f
                    v.scaleY = 1f
                    // Returning false once the finger is outside means no action fires for an
                    // ACTION_UP outside the view.
                    return false
                }
            }
            if (event.action == MotionEvent.ACTION_CANCEL) {
                // A parent that takes over the gesture ends it here, inside the bounds or not.
                v.scaleX = 1f
                v.scaleY = 1f
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.scaleX = 1f
                v.scaleY = 1f
                // With debounceInterval 500 and lastClickTime 1000, a release at 1400 gives 400 <
                // 500 and is ignored, while one at 1500 fires.
                if (SystemClock.elapsedRealtime() - lastClickTime >= debounceInterval) {
                    lastClickTime = SystemClock.elapsedRealtime()
                    action?.invoke()
                }
            }
        }
        // Consuming every other event keeps the rest of the gesture coming to this listener.
        return true
    }
}
