/*
 * Draws a bar chart on top of the shared Chart drawing: one vertical bar per non-blank data value,
 * two axis lines, and a grid line at each Y label. onDraw runs the base drawing first, then the
 * bars, then the axes, so the axes are drawn over the bars. The inherited paint is shared, so each
 * drawing step sets its own style, colour and width before using it. readAttributes takes the grid
 * colour and maximum bar width from the styled attributes.
 */
package com.milevo.toastcambiz.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.milevo.toastcamui.display.DensityCache
import kotlin.math.min

class BarChart(context: Context, attrs: AttributeSet) : Chart(context, attrs) {

    private val gridPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Lazy, so the colour is fixed from gridColor when the first grid line is drawn; later
        // changes to gridColor are not picked up.
        color = gridColor ?: Color.LTGRAY
        strokeWidth = DensityCache.dpToPx(1f, resources)
    } }
    private val textPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = DensityCache.dpToPx(9f, resources)
        color = Color.GRAY
    } }
    private var gridColor: Int? = null
    var barMaxWidth: Int = 0

    private fun drawBars(canvas: Canvas) {
        if (data.isEmpty()) return
        // Bars are drawn only if at least one value is non-blank; blank values draw nothing but
        // still keep their slot position.
        data.filter { !it.isBlank() }.takeIf { it.isNotEmpty() }?.let {
            val bottomVerticalOffset = canvas.height - dataArea.bottom
            val offset = DensityCache.dpToPx(xAxis.offset, resources)
            // Width of one slot, e.g. a 300px canvas, 30px left, 10px right, 10px offset and a
            // count of 6 gives (300 - 30 - 10 - 20) / 6 = 40.
            val barAreaSize = (canvas.width - dataArea.left - dataArea.right - offset * 2) / xAxis.count
            paint.style = Paint.Style.STROKE
            paint.color = this.chartColor
            // A butt cap makes the bar end exactly at the baseline and at its mapped top.
            paint.strokeCap = Paint.Cap.BUTT
            // Half the slot width, capped by barMaxWidth, e.g. a 40px slot with barMaxWidth 12
            // gives 12.
            paint.strokeWidth = min((barAreaSize/2f).toDouble(), barMaxWidth.toDouble()).toFloat()
            data.forEachIndexed { index, item ->
                if (item.isNotBlank()) {
                    // Centre of this item's slot, e.g. index 0 with a 40px slot sits 20px right of
                    // left plus offset.
                    val xStart = dataArea.left + offset + ((index + 1) * barAreaSize) - (barAreaSize/2f)
                    // Maps the value onto the vertical pixel range from the baseline up to the
                    // data area's top.
                    val yStop = yAxis.mapToRange(item.toFloat(), bottomVerticalOffset, dataArea.top)
                    canvas.drawLine(xStart, bottomVerticalOffset, xStart, yStop, paint)
                    if (valueLable && item.toFloat() > 0f) {
                        // The label is centred over the bar, half a text size above its top.
                        canvas.drawText(item, xStart, yStop - (textPaint.textSize * 0.5f), textPaint)
                    }
                }
            }
        }
    }

    private fun drawAxes(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.color = lineColor
        paint.strokeWidth = DensityCache.dpToPx(1f, resources)
        canvas.drawLine(dataArea.left, dataArea.top, dataArea.left, canvas.height - dataArea.bottom, paint)
        canvas.drawLine(dataArea.left, canvas.height - dataArea.bottom, canvas.width - dataArea.right, canvas.height - dataArea.bottom, paint)
    }

    override fun drawYAxisLabel(canvas: Canvas, value: String, startX: Float, yOffset: Float, halfLabelHeight: Float, paint: Paint) {
        super.drawYAxisLabel(canvas, value, startX, yOffset, halfLabelHeight, paint)
        // Each Y label also gets a horizontal grid line across the data area.
        canvas.drawLine(dataArea.left, yOffset, canvas.width - dataArea.right, yOffset, gridPaint)
    }

    override fun readAttributes(typedArray: TypedArray) {
        super.readAttributes(typedArray)
        // styleable indices: 4 = grid color, 1 = bar max width
        gridColor = typedArray.getColor(4, Color.LTGRAY)
        // Defaults to 0 when the attribute is absent.
        barMaxWidth = typedArray.getDimensionPixelSize(1, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBars(canvas)
        drawAxes(canvas)
    }
}
