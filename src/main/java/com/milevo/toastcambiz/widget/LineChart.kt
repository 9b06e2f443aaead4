/*
 * Draws the chart's data as a stroked line on top of whatever the base Chart draws. pointX places
 * an entry in its x slot, either spread edge to edge or centred in equal slots depending on
 * lineFit. pointY maps a value through the y axis into the drawable height. onDraw walks the data
 * once, joining consecutive non-blank entries and starting a new stroke after each blank one.
 * TempHumidChart reuses both point methods to place its tooltip.
 */
package com.milevo.toastcambiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.milevo.toastcamui.display.DensityCache

/**
 * Line chart: one point per data entry, in the x axis slots of [Chart]; blank entries break the line.
 */
open class LineChart(context: Context, attrs: AttributeSet) : Chart(context, attrs) {

    protected fun pointX(canvas: Canvas, index: Int): Float {
        val offset = DensityCache.dpToPx(xAxis.offset, resources)
        // A positive xAxis.count fixes the number of slots; otherwise each data entry gets a slot
        // of its own.
        val count = if (xAxis.count > 0) xAxis.count else data.size
        val width = canvas.width - dataArea.left - dataArea.right - offset * 2
        // With lineFit, the first point sits on the left edge and the last on the right: width 300
        // and 4 points give offsets 0, 100, 200 and 300, and maxOf stops a single point from
        // dividing by zero. Otherwise each point is centred in its slot: width 300 and 4 slots
        // give 37.5, 112.5, 187.5 and 262.5.
        return if (lineFit) dataArea.left + offset + index * (width / maxOf(count - 1, 1))
        else dataArea.left + offset + (index + 1) * (width / count) - (width / count) / 2f
    }

    protected fun pointY(canvas: Canvas, value: Float): Float =
        yAxis.mapToRange(value, canvas.height - dataArea.bottom, dataArea.top)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Empty data draws only what the base chart draws.
        if (data.isEmpty()) return
        // Set on every draw because the paint is shared, and TempHumidChart switches it to FILL
        // for its tooltip after this pass.
        paint.style = Paint.Style.STROKE
        paint.color = chartColor
        val path = Path()
        var drawing = false
        data.forEachIndexed { index, item ->
            if (item.isBlank()) {
                // A blank entry ends the current run, so the next value starts a new stroke
                // instead of bridging the gap.
                drawing = false
            } else {
                val x = pointX(canvas, index)
                // Every non-blank entry must parse as a float, since toFloat throws otherwise.
                val y = pointY(canvas, item.toFloat())
                // For entries "1", "", "3" and "4", index 0 gets a moveTo, index 2 gets a new
                // moveTo and index 3 gets a lineTo, so the only line segment drawn runs from 2 to
                // 3.
                if (drawing) path.lineTo(x, y) else path.moveTo(x, y)
                drawing = true
            }
        }
        canvas.drawPath(path, paint)
    }
}
