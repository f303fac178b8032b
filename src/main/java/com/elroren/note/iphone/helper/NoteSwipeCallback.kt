/*
 * Lets the user swipe note rows and, when the drag-and-drop preference is on, drag rows to reorder
 * them, for use with an ItemTouchHelper. getMovementFlags reads AppPreferences to choose the
 * allowed directions. onChildDraw paints a red strip and a delete icon beside the moving row, and
 * onSwiped hands the row to the constructor callback. onMove reorders noteAdapter.elements in
 * place and notifies the adapter. The preference is read on every call rather than cached, so a
 * change applies without building a new callback.
 */
package com.elroren.note.iphone.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.note.NoteElementAdapter
import java.util.Collections

/**
 * Takes the adapter whose elements list onMove reorders, and a callback that gets each swiped row
 * with its direction. This class removes nothing itself.
 */
class NoteSwipeCallback(
    context: Context,
    private val noteAdapter: NoteElementAdapter,
    private val callback: (RecyclerView.ViewHolder, Int) -> Unit
) :
    ItemTouchHelper.Callback() {

    /**
     * Paint with the CLEAR transfer mode, so a rect drawn with it erases canvas pixels instead of
     * colouring them.
     */
    private val swipePaint = Paint()
    private val background = ColorDrawable()
    private val backgroundColor = Color.parseColor("#b80f0a")
    private val settings = AppPreferences(context)
    private val deleteIcon: Drawable
    private val iconWidth: Int
    private val iconHeight: Int

    init {
        swipePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // The platform delete icon. The !! throws during construction if the drawable cannot be
        // loaded. Its intrinsic size is cached for the icon layout in onChildDraw.
        deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete)!!
        iconWidth = deleteIcon.intrinsicWidth
        iconHeight = deleteIcon.intrinsicHeight
    }

    private fun drawBackground(
        canvas: Canvas,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float
    ) {
        canvas.drawRect(
            startX,
            startY,
            endX,
            endY,
            swipePaint
        )
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        callback.invoke(viewHolder, direction)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // With drag-and-drop off, rows cannot be dragged and only swipe left. With it on, rows
        // drag up or down and swipe toward either start or end.
        return when (settings.dragDropNoteEnabled) {
            false -> {
                makeMovementFlags(
                    0,
                    ItemTouchHelper.LEFT
                )
            }
            true -> {
                makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    ItemTouchHelper.START or ItemTouchHelper.END
                )
            }
        }
    }

    /**
     * A row counts as swiped only after moving 70% of its width; short of that it returns and
     * onSwiped is not called.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = 0.7f


    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView

        // When the row sits at its original position and the finger is up, only the clearing rect
        // is drawn and the method returns before the strip and icon.
        if (dX == 0f && !isCurrentlyActive) {
            // hide the background
            drawBackground(
                c,
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat()
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        // draw red background on the side the item leaves: the right for a left swipe (dX < 0),
        // the left for a right swipe
        background.setColor(backgroundColor)
        // With left 0, right 1080 and dX -300, the strip spans 780 to 1080; with dX 300 it spans 0
        // to 300.
        background.setBounds(
            if (dX < 0) itemView.right + dX.toInt() else itemView.left,
            itemView.top,
            if (dX < 0) itemView.right else itemView.left + dX.toInt(),
            itemView.bottom,
        )
        background.draw(c)

        // The icon is centred vertically, and its gap from that side's edge equals the vertical
        // gap. With height 120 and icon 48, the gap is 36, so on a left swipe the icon spans
        // right-84 to right-36.
        val iconTop = itemView.top + (itemView.height - iconHeight) / 2
        val iconMargin = (itemView.height - iconHeight) / 2
        val iconLeft = if (dX < 0) itemView.right - iconMargin - iconWidth else itemView.left + iconMargin
        val iconRight = iconLeft + iconWidth
        val iconBottom = iconTop + iconHeight

        // The icon's position depends only on the row and icon sizes, not on dX, and it is drawn
        // after the strip so it sits on top.
        deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        deleteIcon.draw(c)

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Refuses the move when drag-and-drop is off, leaving the list and adapter unchanged.
        if (!settings.dragDropNoteEnabled) return false

        val fromPos = viewHolder.adapterPosition
        val targetPos = target.adapterPosition

        // Adjacent swaps carry the dragged element to targetPos and shift those between by one.
        // From 1 to 3, swap(1,2) then swap(2,3) leaves the old items 2 and 3 at 1 and 2. The
        // elements list must support element replacement.
        if (fromPos < targetPos) {
            for (i in fromPos until targetPos) {
                Collections.swap(noteAdapter.elements, i, i + 1)
            }
        } else {
            for (i in fromPos downTo targetPos + 1) {
                Collections.swap(noteAdapter.elements, i, i - 1)
            }
        }

        // Reports the single move from fromPos to targetPos, which matches the reordering just
        // done to the list.
        noteAdapter.notifyItemMoved(fromPos, targetPos)
        return true
    }

}
