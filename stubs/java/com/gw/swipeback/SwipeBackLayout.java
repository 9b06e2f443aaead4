// Stand-in for com.gw.swipeback.SwipeBackLayout (gongwen SwipeBackLayout, not served by any registry):
// a plain container that holds its child and never starts a swipe, with the members the camera UI calls.
package com.gw.swipeback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public interface OnSwipeBackListener {
        void onViewPositionChanged(View swipeView, float swipeBackFraction, float swipeBackFactor);

        void onViewSwipeFinished(View swipeView, boolean isEnd);
    }

    private OnSwipeBackListener listener;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeBackListener(OnSwipeBackListener listener) {
        this.listener = listener;
    }

    public void setDirectionMode(int directionMode) {
    }

    public void setSwipeFromEdge(boolean swipeFromEdge) {
    }
}
