/*
 * A SeekBar shown and dragged vertically. Width and height are swapped in measuring and sizing,
 * and the canvas is rotated a quarter turn before the base draws. Touch maps the vertical position
 * to progress.
 */
package com.milevo.toastcambiz.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 세로형 시크 바입니다.
 */

public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onDraw(Canvas c) {
        // After a 90° clockwise rotation, moving up by the view width brings the track back inside
        // the view's bounds.
        c.rotate(90);
        c.translate(0, -this.getWidth());

        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measures with swapped specs, and the result is swapped back so the view reports
        // a tall size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // With max 100 and height 400, a touch at y=100 gives progress 25; the top edge
                // gives 0, and setProgress clamps values outside the range.
                int progress = (int) (getMax() * event.getY() / getHeight());

                setProgress(progress);
                // Reapplies the swapped size so the base class positions the thumb for the new
                // progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }

        return true;
    }
}
