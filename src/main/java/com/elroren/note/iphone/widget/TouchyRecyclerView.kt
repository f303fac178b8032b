/*
 * Extends RecyclerView to notify a listener whenever a touch starts on empty space not covered by
 * any child, such as below the last item.
 */
package com.elroren.note.iphone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class TouchyRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    private var noChildClickListener: OnNoChildClickListener? = null

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            val childView = findChildViewUnder(e.x, e.y)
            if (childView == null) {
                noChildClickListener?.onNoChildClick()
            }
        }
        // The event is always passed on, so scrolling and child clicks still work; the callback
        // fires on press, even if the gesture turns into a scroll.
        return super.dispatchTouchEvent(e)
    }

    fun setOnNoChildClickListener(listener: OnNoChildClickListener?) {
        noChildClickListener = listener
    }

    interface OnNoChildClickListener {
        fun onNoChildClick()
    }
}
