/*
 * Supplies the pinch-zoom code with a measure of finger spread; vertical spread plays no part, and
 * the event must hold at least two pointers because index 1 is read.
 */
package com.milevo.toastcamui.player.view.timeline.zoom

import android.view.MotionEvent

object MotionSpanUtil {

    /**
     * Reports the horizontal distance between the first two pointers in pixels.
     */
    fun getSpan(event: MotionEvent): Float {
        return computeSpan(event)
    }

    private fun computeSpan(event: MotionEvent): Float {
        val minX: Float
        val maxX: Float
        val x0 = event.getX(0)
        val x1 = event.getX(1)
        if (x0 < x1) {
            minX = x0
            maxX = x1
        } else {
            minX = x1
            maxX = x0
        }
        return maxX - minX
    }
}
