/*
 * Turns touches on RecyclerView rows into onItemClick and onItemLongClick callbacks, and only acts
 * while the list is not scrolling. onInterceptTouchEvent records the row and its adapter position
 * on ACTION_DOWN, then passes every event to a GestureDetector. A long press reports the recorded
 * row. On a single tap, the event is first sent to the row with its clickable flag off, and
 * onItemClick runs only if nothing in the row consumes it. After a long press, the next ACTION_UP
 * sends ACTION_CANCEL to the row.
 */
package com.milevo.toastcambiz.common.recyclerview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private OnItemClickListener listener;

    private View pressedView;
    private int pressedPosition;
    private boolean longPressed;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public ItemClickTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent report true for this event,
                // which starts the click path in onInterceptTouchEvent.
                resetPressState();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The flag stays set until the next ACTION_UP that lands over a row.
                longPressed = true;
                if (listener != null) {
                    listener.onItemLongClick(pressedView, pressedPosition);
                }
                resetPressState();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // While scrolling or settling, nothing is intercepted, so the list keeps handling the
        // gesture itself.
        if (rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) return false;

        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null) {
            int action = e.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    pressedView = childView;
                    pressedPosition = rv.getChildAdapterPosition(childView);
                    break;
                case MotionEvent.ACTION_UP:
                    if (longPressed) {
                        longPressed = false;
                        // A copy of the UP event is sent as a cancel, so the row drops its pressed
                        // state instead of firing its own click after the long press.
                        MotionEvent cancelEvent = MotionEvent.obtain(e);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        childView.dispatchTouchEvent(cancelEvent);
                    }
                    break;
                default:
                    break;
            }

            if (gestureDetector.onTouchEvent(e)) {
                // Turning clickable off for the re-dispatch keeps the row's own click handling
                // from firing, while child controls inside it can still consume the tap. The
                // original value is restored straight afterwards.
                boolean isClickable = childView.isClickable();
                childView.setClickable(false);
                boolean consumed = childView.dispatchTouchEvent(e);
                childView.setClickable(isClickable);
                if (consumed) return true;

                // The position is looked up again here, not taken from the one recorded on
                // ACTION_DOWN.
                if (listener != null) listener.onItemClick(childView, rv.getChildAdapterPosition(childView));

                return true;
            }
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void resetPressState() {
        pressedView = null;
        // -1 means no row is currently recorded as pressed.
        pressedPosition = -1;
    }
}
