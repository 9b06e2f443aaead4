/*
 * Decides when the video view gives touch gestures back to its parent. Every gesture starts with
 * parent interception blocked. At scale 1.0, or when there is no scale listener, a mostly vertical
 * fling or repeated vertical scrolling lets the parent intercept again. A zoomed view keeps the
 * whole gesture.
 */
package com.milevo.toastcamui.player.view

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

internal class VideoGestureListener(private val videoView: ToastCamVideoView) : GestureDetector.OnGestureListener {
    private var scrollCount = 0

    override fun onDown(event: MotionEvent): Boolean {
        scrollCount = 0
        // Blocking the parent on down keeps the gesture in the view until the checks below release
        // it.
        videoView.parent.requestDisallowInterceptTouchEvent(true)
        return true
    }

    override fun onFling(event: MotionEvent, moveEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // A missing scale listener counts as unzoomed.
        val scale = videoView.scaleTouchListener?.getScale() ?: 1.0f
        if (scale == 1.0f && abs(velocityX) < abs(velocityY)) {
            videoView.parent.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    override fun onLongPress(event: MotionEvent) {}

    override fun onScroll(event: MotionEvent, moveEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val scale = videoView.scaleTouchListener?.getScale() ?: 1.0f
        if (scale == 1.0f) {
            // A scroll event counts only if its vertical distance beats its horizontal one and is
            // over 20.
            if (abs(distanceX) < abs(distanceY) && abs(distanceY) > 20) {
                scrollCount++
            }
            // Two qualifying scroll events in the same gesture are needed before release, and
            // onDown resets the count.
            if (scrollCount > 1) {
                videoView.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    override fun onShowPress(event: MotionEvent) {}

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        scrollCount = 0
        return true
    }
}
