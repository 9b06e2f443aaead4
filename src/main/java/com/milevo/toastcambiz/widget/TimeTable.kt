/*
 * Draws a 24-hour horizontal timeline: a base line with hourly ticks and an hour label every four
 * hours, then an icon at each sorted timestamp, placed by hours elapsed since startTime. Both
 * public setters invalidate, so changing either one redraws the view. Markers appear only when
 * startTime is set and items is non-empty. The earliest and latest markers get time labels whose
 * alignment depends on how far apart they are.
 */
package com.milevo.toastcambiz.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.milevo.toastcambiz.R
import com.milevo.toastcamui.display.DensityCache
import java.util.Date
import kotlin.math.floor

/**
 * A horizontal time table widget. It shows time markers as icons, time label,
 * each marker has timestamp value (milliseconds).
 *
 * To let it render, you need to specify timestamps values for [startTime] and [items].
 * Once you update those field, the view will get redrawn.
 */
class TimeTable(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * The origin of the x axis, since each marker's x is the number of hours after this value.
     * While it is null, the grid still draws but no markers do.
     */
    var startTime: Long? = null
        set(value) {
            field = value;
            invalidate()
        }

    /**
     * The bounds of "00:00" in textPaint, measured on the first label draw and reused as the width
     * of any time label.
     */
    private lateinit var textRect: Rect
    private val paintLazy = lazy {
        Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            strokeCap = Paint.Cap.BUTT
            strokeJoin = Paint.Join.MITER
            textSize = DensityCache.dpToPx(12f, resources)
            textAlign = Paint.Align.CENTER
            color = Color.parseColor("#777777")
        }
    }

    private val textPaintLazy = lazy {
        Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textSize = DensityCache.dpToPx(11f, resources)
            textAlign = Paint.Align.CENTER
            color = Color.parseColor("#262626")
        }
    }

    private val paint: Paint
        get() = paintLazy.value

    private val textPaint: Paint
        get() = textPaintLazy.value

    var items: List<Long> = emptyList<Long>()
        set(value) {
            // Kept in ascending order, so the first item is the earliest and the last is the
            // latest. Duplicates are kept.
            field = value.sorted()
            invalidate()
        }

    /**
     * The width of one hour slot, computed from the current width on each access, so size changes
     * are followed. Example at density 3: width 1080px minus margins 54px and 42px leaves 984px,
     * and 984 / 24 gives a tick of 41px.
     */
    private val tick : Float
        get() {
            val marginLeft = DensityCache.dpToPx(TimeTableAssets.margin.left, resources)
            val marginRight = DensityCache.dpToPx(TimeTableAssets.margin.right, resources)
            return floor((width.toFloat() - marginLeft - marginRight) / 24f)
        }

    private val picture = Picture()

    init {
        loadIcons(context)
    }

    /**
     * The x position is the left margin plus the hours since startTime times tick. For example,
     * with a margin of 54px and a tick of 41px, a time six hours after start maps to 54 + 6*41 =
     * 300px. This needs a non-null startTime. Times before start or more than 24 hours after it
     * fall outside the grid.
     */
    fun xForTime(timestamp: Long) : Float {
        val marginLeft = DensityCache.dpToPx(TimeTableAssets.margin.left, resources)
        return marginLeft + hoursFrom(timestamp) * tick
    }

    private fun drawIcon(canvas: Canvas, timestamp: Long, icon: Bitmap) {
        // Centres the icon on x and places its bottom 2dp above the base line at 44dp. The height
        // always comes from iconBlue, whichever icon is drawn.
        val x = xForTime(timestamp) - icon.width / 2
        val lineY = DensityCache.dpToPx(44f, resources)
        val y = lineY - TimeTableAssets.iconBlue.height - DensityCache.dpToPx(2f, resources)
        canvas.drawBitmap(icon, x, y, paint)
    }

    private fun drawTimeLabels(canvas: Canvas, start: Long, end: Long) {
        if (::textRect.isInitialized.not()) {
            textRect = Rect()
            textPaint.getTextBounds("00:00", 0, 5, textRect)
        }

        val x1 = xForTime(start)
        val x2 = xForTime(end)
        val y = DensityCache.dpToPx(25f, resources)

        val bound = textRect
        // The layout depends on the gap between the two label centres. If the gap exceeds a full
        // label width, both labels are centred. If it exceeds half a width, the start label is
        // right-aligned and the end label is left-aligned, each pushed out by half an icon.
        // Otherwise only the start label is drawn. For a label 40px wide: a 50px gap centres both,
        // 30px splits them, and 15px shows only the start.
        if (x1 + bound.width() < x2) {
            textPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(TimeTableAssets.timeFormat.format(Date(start)), x1, y, textPaint)
            canvas.drawText(TimeTableAssets.timeFormat.format(Date(end)), x2, y, textPaint)
        } else if (x1 + 0.5f * bound.width() < x2) {
            textPaint.textAlign = Paint.Align.RIGHT
            canvas.drawText(TimeTableAssets.timeFormat.format(Date(start)), x1 - 0.5f * TimeTableAssets.iconBlue.width, y, textPaint)
            textPaint.textAlign = Paint.Align.LEFT
            canvas.drawText(TimeTableAssets.timeFormat.format(Date(end)), x2 + 0.5f * TimeTableAssets.iconRed.width, y, textPaint)
        } else {
            textPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(TimeTableAssets.timeFormat.format(Date(start)), x1, y, textPaint)
        }
    }

    private fun loadIcons(context: Context) {
        TimeTableAssets.iconRed = BitmapFactory.decodeResource(context.resources, R.drawable.ic_camera_gps_red)
        TimeTableAssets.iconBlue = BitmapFactory.decodeResource(context.resources, R.drawable.ic_camera_gps_tb)
    }

    private fun drawMarkers(canvas: Canvas) {
        if (startTime == null)
            return

        if (items.isEmpty())
            return

        // Covers only the middle items, at indices 1 to size-2. With one or two items this loop
        // draws nothing.
        for (ts in 1 until items.size - 1) {
            drawIcon(canvas, items[ts], TimeTableAssets.iconBlue)
        }

        // Draw first and last marker later,
        // to let it occludes the markers in the middle.
        drawIcon(canvas, items[0], TimeTableAssets.iconBlue)
        // With a single item, the first and last items are the same, so the red icon covers the
        // blue one.
        drawIcon(canvas, items.last(), TimeTableAssets.iconRed)
        drawTimeLabels(canvas, items.first(), items.last())
    }

    private fun drawGrid(canvas: Canvas) {
        picture.beginRecording(canvas.width, canvas.height)

        // The base line is 2dp thick and runs 24 ticks from the left margin at y = 44dp.
        paint.strokeWidth = DensityCache.dpToPx(2f, resources)
        //base line
        canvas.drawLine(DensityCache.dpToPx(TimeTableAssets.margin.left, resources), DensityCache.dpToPx(44f, resources),
                DensityCache.dpToPx(TimeTableAssets.margin.left, resources) + 24 * tick, DensityCache.dpToPx(44f, resources), paint)

        paint.strokeWidth = DensityCache.dpToPx(1f, resources)

        // Draws 25 ticks so that both ends of the 24 hours get one. Every fourth tick gets a
        // two-digit label 20dp below the line: 00, 04 and so on up to 24.
        for (i in 0..24) {
            //each 1 Hour
            canvas.drawLine(DensityCache.dpToPx(TimeTableAssets.margin.left, resources) + i * tick, DensityCache.dpToPx(44f, resources) - DensityCache.dpToPx(1f, resources),
                    DensityCache.dpToPx(TimeTableAssets.margin.left, resources) + i * tick,
                    DensityCache.dpToPx(44f, resources) + DensityCache.dpToPx(8f, resources), paint)

            if ((i % 4) == 0) {
                //each 4 Hour
                canvas.drawText(String.format("%02d", i),
                        DensityCache.dpToPx(TimeTableAssets.margin.left, resources)  + i * tick,
                        DensityCache.dpToPx(44f, resources) + DensityCache.dpToPx(8f, resources) + DensityCache.dpToPx(12f, resources), paint)
            }
        }

        picture.endRecording()
        canvas.drawPicture(picture)
    }

    private fun hoursFrom(timestamp: Long) : Float {
        // Converts milliseconds to fractional hours; for example, 90 minutes after start gives
        // 1.5. The !! throws if startTime is null.
        return (timestamp - startTime!!).toFloat() / (60 * 60 * 1000L)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            // The grid is drawn first so that markers and labels paint over it.
            drawGrid(it)
            drawMarkers(it)
        }
    }
}
