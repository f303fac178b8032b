/*
 * Turns a left swipe on a RecyclerView row into a strip of tappable buttons drawn in the space the
 * row uncovers. ItemTouchHelper drives it. onChildDraw asks the subclass for a row's buttons once
 * through populateButtons, caches them by adapter position, and draws them while scaling the row's
 * travel. onSwiped makes that row the open one and takes its cached buttons as the list that taps
 * are checked against. A touch listener on the RecyclerView passes touches on the open row to a
 * gesture detector, which hands single taps to the buttons, and closes the row when a touch lands
 * above or below it.
 */
package com.elroren.note.iphone.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Swipe-to-reveal helper that draws buttons behind a row swiped left and forwards taps on them. It
 * keeps at most one row open, tracked by swipedPosition, where NO_POSITION (-1) means no row is
 * open.
 */
public abstract class SwipeActionCallback extends ItemTouchHelper.SimpleCallback {

    private RecyclerView recyclerView;
    /**
     * Buttons that a confirmed tap is tested against; onSwiped replaces or empties this list, so
     * it belongs to the row last swiped open.
     */
    private List<SwipeButton> buttons;
    private GestureDetector gestureDetector;
    private int swipedPosition = RecyclerView.NO_POSITION;
    /**
     * Returned unchanged by getSwipeThreshold and recomputed by onSwiped from the open row's
     * button count.
     */
    private float swipeWidth = 0.5F;
    /**
     * Buttons built by populateButtons, keyed by adapter position, so a row is populated once
     * while it is drawn during a swipe; onSwiped empties the map.
     */
    private Map<Integer, List<SwipeButton>> buttonCache;
    /**
     * Positions of rows that must be redrawn; notifyPendingChanges drains it.
     */
    private Queue<Integer> pendingPositions;
    private GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Only the first button whose last drawn bounds hold the tap receives it.
            for (SwipeButton button : buttons) {
                if (button.handleTap(event.getX(), event.getY())) {
                    break;
                }
            }
            return true;
        }
    };
    private View.OnTouchListener touchListener;

    public SwipeActionCallback(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // With no open row, every touch passes straight through.
                if (swipedPosition < 0) {
                    return false;
                }
                // Raw coordinates are screen-based, the same space as the global visible rect
                // below.
                Point point = new Point((int) event.getRawX(), (int) event.getRawY());
                RecyclerView.ViewHolder viewHolder = SwipeActionCallback.this.recyclerView.findViewHolderForAdapterPosition(swipedPosition);
                // The open row may be scrolled off screen and have no holder.
                if (viewHolder == null) {
                    return false;
                }
                View swipedItem = viewHolder.itemView;
                Rect rect = new Rect();
                swipedItem.getGlobalVisibleRect(rect);

                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_MOVE) {

                    // Only the vertical band is tested, so any touch across the open row goes to
                    // the gesture detector, while a touch above or below it closes the row by
                    // queuing its position for a redraw.
                    if (rect.top < point.y && rect.bottom > point.y) {
                        gestureDetector.onTouchEvent(event);
                    } else {
                        pendingPositions.add(swipedPosition);
                        swipedPosition = RecyclerView.NO_POSITION;
                        notifyPendingChanges();
                    }
                }
                // Returning false leaves every event to the RecyclerView's own handling, including
                // ItemTouchHelper.
                return false;
            }
        };

        this.recyclerView = recyclerView;
        this.buttons = new ArrayList<>();
        this.gestureDetector = new GestureDetector(context, tapListener);
        this.recyclerView.setOnTouchListener(touchListener);
        this.buttonCache = new HashMap<Integer, List<SwipeButton>>();
        // Queue that ignores positions already waiting to be refreshed
        pendingPositions = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer k) {
                if (contains(k))
                    return false;
                else
                    return super.add(k);
            }
        };
        // Attached last, once the cache, queue and detector exist, because the helper calls back
        // into this object.
        attachHelper();
    }

    private void drawButtons(Canvas c, View itemView, List<SwipeButton> buttons, int position, float dX) {
        // dX is negative for a left swipe, so each button gets an equal share of the travel: dX
        // -250 with two buttons gives 125 px each, laid out leftward from the right edge with the
        // first button outermost.
        final float width = dX * -1 / buttons.size();

        float currentRight = itemView.getRight();

        for (SwipeButton button : buttons) {
            final float buttonLeft = currentRight - width;
            final RectF buttonRect = new RectF(buttonLeft, itemView.getTop(), currentRight, itemView.getBottom());
            button.draw(c, buttonRect, position);
            currentRight = buttonLeft;
        }
    }

    private synchronized void notifyPendingChanges() {
        while (!pendingPositions.isEmpty()) {
            Integer position = pendingPositions.poll();
            // Entries of NO_POSITION are skipped. This happens on the first swipe, when the open
            // position is still NO_POSITION.
            if (position > RecyclerView.NO_POSITION) {
                // Asks the adapter to rebind the row so that it is redrawn.
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        //滑到新的viewHolder
        if (swipedPosition != pos) {
            // A different row queues the previously open one so that it is redrawn.
            pendingPositions.add(swipedPosition);
        }
        swipedPosition = pos;

        // The cached list drawn for this row becomes the tap list; without a cache entry the
        // current list is emptied and no buttons respond.
        if (buttonCache.containsKey(swipedPosition)) {
            buttons = buttonCache.get(swipedPosition);
        } else {
            buttons.clear();
        }
        // Only the map is cleared; the list taken from it stays referenced by buttons.
        buttonCache.clear();

        // Two buttons give 0.5 × 2 × 250 = 250.
        swipeWidth = 0.5f * buttons.size() * 250f;
        notifyPendingChanges();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows are never reordered; the constructor also passes 0 drag flags.
        return false;
    }

    public void attachHelper() {
        //附加Touch辅助类
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeWidth;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // A tenth of the default minimum fling speed counts as a swipe, so slower flings also
        // complete one.
        return defaultValue * 0.1f;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Raises fivefold the cap on the pointer velocity the helper measures.
        return defaultValue * 5.0f;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        int pos = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;

        // A holder with no adapter position resets the open row and skips drawing, including the
        // super call.
        if (pos < 0) {
            swipedPosition = pos;
            return;
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<SwipeButton> swipeButtons = new ArrayList<>();
            if (!buttonCache.containsKey(pos)) {
                populateButtons(viewHolder, swipeButtons);
                buttonCache.put(pos, swipeButtons);
            } else {
                swipeButtons = buttonCache.get(pos);
            }
            // Scales the travel to 250 px per button across the full width: two buttons on a 1080
            // px row with dX -540 give 2 × -540 × 250 / 1080 = -250, and the row is moved by that
            // scaled amount.
            dX = swipeButtons.size() * dX * 250f / itemView.getWidth();
            drawButtons(c, itemView, swipeButtons, pos, dX);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Subclasses add the buttons for a row to the given empty list; it is called for a position
     * only while that position is absent from the cache.
     */
    public abstract void populateButtons(RecyclerView.ViewHolder viewHolder, List<SwipeButton> buttons);

    /**
     * A coloured rectangle with centred white text that remembers where and for which row it was
     * last drawn, so that taps can be matched to it.
     */
    public static class SwipeButton {
        private OnButtonClickListener listener;
        private String text;
        private float textSize;
        private int color;
        /**
         * Null until the first draw, so a button that has never been drawn ignores taps.
         */
        private RectF bounds;
        private int position;

        public SwipeButton(String text, int textSize, int color, OnButtonClickListener listener) {
            this.text = text;
            this.textSize = textSize;
            this.color = color;
            this.listener = listener;
        }

        public boolean handleTap(float x, float y) {
            if (null != bounds && bounds.contains(x, y)) {
                // Reports the adapter position of the row the button was last drawn for.
                listener.onClick(position);
                return true;
            }
            return false;
        }

        public void draw(Canvas c, RectF rectF, int position) {
            Paint paint = new Paint();
            paint.setColor(color);
            c.drawRect(rectF, paint);

            float height = rectF.height();
            float width = rectF.width();

            paint.setColor(Color.WHITE);
            paint.setTextSize(textSize);

            Rect r = new Rect();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.getTextBounds(text, 0, text.length(), r);
            // Centres the measured text. With a width of 125, a bounds width of 60 and a left of
            // 2, x = 62.5 - 30 - 2 = 30.5. y is the baseline: a height of 100, a bounds height of
            // 30 and a bottom of 6 give 50 + 15 - 6 = 59.
            float x = width / 2f - r.width() / 2f - r.left;
            float y = height / 2f + r.height() / 2f - r.bottom;
            c.drawText(text, rectF.left + x, rectF.top + y, paint);

            // Stored after drawing so that handleTap tests the latest on-screen area and row.
            bounds = rectF;
            this.position = position;
        }
    }

    /**
     * Receives the adapter position of the row whose button was tapped.
     */
    public interface OnButtonClickListener {
        void onClick(int pos);
    }
}
