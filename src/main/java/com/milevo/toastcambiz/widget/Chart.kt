/*
 * Provides a base View that draws the tick labels and titles of an X and a Y axis and leaves the
 * data plot to subclasses. Colours and the valueLable and lineFit flags are read from XML
 * attributes once, in the constructor, through the overridable readAttributes. On each draw, the X
 * axis and then the Y axis are drawn with one shared Paint into the margins held in dataArea. Each
 * axis is asked for its count, its values, their formatted text and, on Y, the pixel position of a
 * value. Two Axis implementations are included: an evenly spaced numeric range and a fixed list of
 * values.
 */
package com.milevo.toastcambiz.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.milevo.toastcambiz.R
import com.milevo.toastcamui.display.DensityCache

/**
 * Chart base class.
 */
open class Chart(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * One Paint shared by every draw step, so each step sets the style, colour, alignment and text
     * size it needs rather than relying on what the previous step left behind.
     */
    protected val paint : Paint by lazy {
        Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            strokeWidth = 2 * resources.displayMetrics.density
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }

    /**
     * Holds margin widths in pixels from each canvas edge, not rectangle corners; right and bottom
     * are subtracted from the canvas width and height. At density 2 these are 70, 48, 32 and 68.
     */
    protected val dataArea by lazy {
        val left = 35 * resources.displayMetrics.density
        val top = 24 * resources.displayMetrics.density
        val right = 16 * resources.displayMetrics.density
        val bottom = 34 * resources.displayMetrics.density
        RectF(left, top, right, bottom)
    }

    protected var chartColor  = Color.RED
    protected var lineColor   = Color.rgb(68, 68, 68)
    protected var axisColor   = Color.rgb(119, 119, 119)

    var data = listOf<String>()
    var xAxis : Axis = MinMaxAxis(0f, 0f, 0)
    var yAxis : Axis = MinMaxAxis(0f, 0f, 0)

    var xAxisLabel = ""
    var yAxisLabel = ""

    protected var valueLable = false
    protected var lineFit    = false

    private val axisTextSize by lazy {
        11 * resources.displayMetrics.density
    }

    private val xAxisDrawGap by lazy {
        6 * resources.displayMetrics.density
    }

    private val yAxisDrawGap by lazy {
        4 * resources.displayMetrics.density
    }

    init {
        // readAttributes is an open function called from the base constructor, so a subclass
        // override runs before that subclass's own property initializers.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.icons, 0, 0)
        readAttributes(typedArray)
        // The TypedArray must not be read after recycle, so every attribute is copied into fields
        // first.
        typedArray.recycle()
    }

    protected open fun readAttributes(typedArray: TypedArray) {
        chartColor = typedArray.getColor(R.styleable.icons_chartColor, chartColor)
        lineColor = typedArray.getColor(R.styleable.icons_lineColor, lineColor)
        axisColor = typedArray.getColor(R.styleable.icons_axisColor, axisColor)

        valueLable = typedArray.getBoolean(R.styleable.icons_valueLable, false)
        lineFit = typedArray.getBoolean(R.styleable.icons_chartLineFit, false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawXAxis(canvas)
        drawYAxis(canvas)
    }

    private fun drawXAxis(canvas: Canvas) {

        // Zero labels means nothing is drawn, not even the axis title.
        if (xAxis.count == 0) return

        paint.style = Paint.Style.FILL
        paint.color = axisColor
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = axisTextSize

        val axisOffset = DensityCache.dpToPx(xAxis.offset, resources)
        val drawWidth = canvas.width - dataArea.left - dataArea.right - (axisOffset * 2)
        // With lineFit, labels sit on slot edges, otherwise at slot centres. For a 1000px-wide
        // canvas at density 2 with offset 0, drawWidth is 898; with count 4 the tick is 224.5 and
        // the first label is at x 182.25. With lineFit the tick is 299.33 and the labels run from
        // 70 to 968.
        val tick = drawWidth / if (lineFit) xAxis.count -1 else xAxis.count

        // ascent() is negative, so subtracting it moves the baseline down by the text height; the
        // label's top then sits xAxisDrawGap below the data area.
        val axisY = canvas.height - dataArea.bottom - paint.ascent() + xAxisDrawGap

        for(i in 0..xAxis.count-1) {
            xAxis.getValue(i)?.let {
                drawXAxisLabel(canvas, xAxis.formatter(it),
                    if (lineFit) dataArea.left + axisOffset + i*tick
                    else dataArea.left + axisOffset + (i+1)*tick - tick/2f,
                    axisY, paint)
            }
        }

        // X-axis title
        paint.textAlign = Paint.Align.RIGHT
        // Right-aligned at the right margin, with the baseline raised by the descent so that
        // descenders stay on the canvas.
        canvas.drawText(xAxisLabel, canvas.width - dataArea.right, canvas.height - paint.descent(), paint)
    }

    private fun drawYAxis(canvas: Canvas) {

        if (yAxis.count == 0) return

        paint.style = Paint.Style.FILL
        paint.color = axisColor
        paint.textAlign = Paint.Align.RIGHT
        paint.textSize = axisTextSize

        val axisOffset = DensityCache.dpToPx(yAxis.offset, resources)
        val drawHeight = canvas.height - dataArea.top - dataArea.bottom - (axisOffset * 2f)

        var axisX = dataArea.left - yAxisDrawGap
        // Half the text height, added to each label's y so the label is vertically centred on its
        // value.
        var axisYOffset = getTextHeight(paint)/2f

        val minY = canvas.height - dataArea.bottom
        val maxY = dataArea.top

        for(i in 0..yAxis.count-1) {

            yAxis.getValue(i)?.let {
                // The value is truncated to a whole number before mapping, so 12.7 is placed at
                // 12's position even though its text comes from the untruncated value.
                val valueY = yAxis.mapToRange((it as Float).toInt().toFloat(), minY, maxY)
                drawYAxisLabel(canvas, yAxis.formatter(it), axisX, valueY, axisYOffset, paint)
            }
        }
        // The title still uses RIGHT alignment from above and ends at the label column, with its
        // baseline one text height from the top.
        canvas.drawText(yAxisLabel, dataArea.left-yAxisDrawGap, axisYOffset*2f, paint)
    }

    /**
     * Draw X-axis label (tick)
     *
     * @param canvas - the canvas
     * @param value - the label text
     * @param x - x position
     * @param y - y position
     * @param paint - the paint
     */
    protected open fun drawXAxisLabel(canvas: Canvas, value:String, x : Float, y : Float, paint : Paint) {
        canvas.drawText(value, x, y, paint)
    }

    /**
     * Draw Y-axis value (tick) [value] at [y], shifted down by [axisYOffset].
     *
     * @param canvas - the canvas
     * @param value - the label text
     * @param x - x position
     * @param y - y position
     * @param axisYOffset - vertical offset (==textHeight/2)
     * @param paint - the paint
     */
    protected open fun drawYAxisLabel(canvas: Canvas, value:String, x : Float, y : Float, axisYOffset : Float, paint : Paint) {
        canvas.drawText(value, x, y + axisYOffset, paint)
    }

    /**
     * Measure text height of [textPaint]
     *
     * @param textPaint - the paint
     * @return text height
     */
    protected fun getTextHeight(textPaint: Paint) : Float = measureTextHeight(textPaint, "(")

    protected fun measureTextHeight(textPaint: Paint, target:String) : Float {
        val of = android.graphics.Rect()
        textPaint.getTextBounds(target, 0, target.length, of)
        // The bounds height of the glyph minus the font descent.
        return of.height() - textPaint.descent()
    }

    /**
     * Axis interface
     */
    interface Axis {
        val count : Int
        /**
         * Turns a value returned by getValue into label text.
         */
        val formatter: (Any) -> String
        /**
         * Given in dp and converted to pixels. It is applied at both ends of the axis.
         */
        val offset : Float
        /**
         * A null result skips that label.
         */
        fun getValue(index: Int) : Any?
        fun mapToRange(value: Float, min: Float, max: Float): Float
    }

    /**
     * MinMax axis
     */
    class MinMaxAxis(val min : Float, val max : Float, override val count: Int) : Axis {
        /**
         * Ignores offset and formatter, so axes that differ only in those compare as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MinMaxAxis

            if (min != other.min) return false
            if (max != other.max) return false
            if (count != other.count) return false

            return true
        }

        override var offset = 0f

        override var formatter: (Any) -> String = { ((it as Float).toInt()).toString() }

        /**
         * The spacing between labels. For min 0, max 100 and count 5 it is 25, giving the values
         * 0, 25, 50, 75 and 100.
         */
        val tick by lazy {
            (max-min)/(count-1).toFloat()
        }

        override fun getValue(index: Int) : Float {
            return min+index*tick
        }

        private val range = max-min

        override fun mapToRange(value: Float, min: Float, max: Float): Float {
            // Linear interpolation from this axis's range into pixels. For the 0–100 axis, with
            // min 800 and max 48, the value 25 maps to 0.25 × (48 − 800) + 800 = 612.
            return ((value - this.min)/range*(max-min)+min)
        }

    }

    /**
     * Fixed axis
     */
    class FiexdAxis(values: List<Any>) : Axis {
        override var offset = 0f
        val values = values

        override var formatter: (Any) -> String = { it.toString() }

        /**
         * Fixed when the axis is built.
         */
        override val count: Int = values.size

        override fun getValue(index: Int) : Any {
            return values.get(index)
        }

        override fun mapToRange(value: Float, min: Float, max: Float): Float {
            return 0f
        }

        /**
         * Equal when both lists have the same length and their elements are equal in order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FiexdAxis

            if (values.size != other.values.size) return false

            for(i in values.indices) {
                if (values.get(i) != other.values.get(i)) return false
            }

            return true
        }

    }
}
