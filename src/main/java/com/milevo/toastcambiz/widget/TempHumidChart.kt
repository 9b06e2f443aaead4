/*
 * Adds a value tooltip to the line chart. A touch down picks the entry under the finger, shows the
 * tooltip, redraws and calls schedule on ChartRefreshHandler. onDraw then writes that entry's
 * value as text above its point, using pointX and pointY from LineChart. The tooltip's state is
 * two fields: whether it shows and which index it refers to.
 */
package com.milevo.toastcambiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * Temperature or humidity line chart; a touch shows the touched value as a tooltip until
 * [ChartRefreshHandler] hides it.
 */
class TempHumidChart(context: Context, attrs: AttributeSet) : LineChart(context, attrs) {

    private var tooltipVisible = false
    /**
     * -1 means no entry has been touched yet; getOrNull then returns null and no tooltip is drawn.
     */
    private var tooltipIndex = -1
    /**
     * Created on the first touch and reused for every later one.
     */
    private val refreshHandler by lazy { ChartRefreshHandler(this) }

    fun setTooltipVisible(visible: Boolean) {
        tooltipVisible = visible
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && data.isNotEmpty()) {
            // Splits the inner width evenly among the entries: width 500 with margins of 50 and 50
            // and 4 entries gives slots of 100.
            val slot = (width - dataArea.left - dataArea.right) / data.size
            // A touch at x 275 gives (275 − 50) / 100 = 2.25, so index 2. Touches left of the area
            // or past the last slot are clamped to 0 and to size − 1.
            tooltipIndex = ((event.x - dataArea.left) / slot).toInt().coerceIn(0, data.size - 1)
            setTooltipVisible(true)
            invalidate()
            refreshHandler.schedule()
        }
        // Returns true for every event, so the view keeps receiving the rest of the gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val value = data.getOrNull(tooltipIndex)
        // Nothing is drawn while the tooltip is hidden, or when the index is out of range or the
        // entry is blank.
        if (!tooltipVisible || value.isNullOrBlank()) return
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        // The text is centred on the point's x and raised one text size above its y; the value
        // must parse as a float.
        canvas.drawText(value, pointX(canvas, tooltipIndex), pointY(canvas, value.toFloat()) - paint.textSize, paint)
    }
}
