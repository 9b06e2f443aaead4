/*
 * Draws a list of zones as translucent colored rectangles and lets the user drag a zone by its
 * body or resize it by a corner. Each zone's coordinate string holds left, top, width and height
 * in thousandths of the view size. zoneToRect scales that string to pixels, and touch handling
 * edits the rect and writes it back into the same Zone object. The zone to edit comes from drawing
 * or from ACTION_DOWN, ACTION_MOVE edits it, and ACTION_UP stores rounded values and reports the
 * zone through onZoneEditListener.
 */
package com.milevo.toastcamui.event.alarmzone.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone
import com.milevo.toastcamui.display.DensityCache
import kotlin.math.roundToInt

class EventAlarmZoneView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * These are the handle codes that hitTestHandle returns; HANDLE_ALL means the touch fell
     * inside the zone's grown box but on no corner, so the whole zone is dragged.
     */
    companion object {
        private const val HANDLE_NONE = -1
        private const val HANDLE_ALL = 0
        private const val HANDLE_TOP_LEFT = 1
        private const val HANDLE_TOP_RIGHT = 2
        private const val HANDLE_BOTTOM_LEFT = 3
        private const val HANDLE_BOTTOM_RIGHT = 4
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var onSelectedListener: ((EventAlarmZone) -> Unit)? = null
    var onZoneEditListener: ((EventAlarmZone) -> Unit)? = null
    private var selectedZone: EventAlarmZone? = null

    /**
     * Assigning a new list redraws at once; the view later rewrites the coordinate strings of
     * these items' Zone objects in place.
     */
    var items: List<EventAlarmZone> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * These are computed on first use from the display density: dp2 is the border width, dp6 the
     * corner dot radius, and dp20 the touch margin around edges and corners.
     */
    private val dp2 by lazy { DensityCache.dpToPx(2f, resources) }
    private val dp6 by lazy { DensityCache.dpToPx(6f, resources) }
    private val dp20 by lazy { DensityCache.dpToPx(20f, resources) }

    private var lastTouchPoint = 0f to 0f //pair of xPoint and yPoint
    private var dragHandle = HANDLE_NONE //current handle where user is interacting with

    /**
     * Fills the zone at half alpha, then draws an opaque border in the same color, plus four
     * corner dots for a selected item. It also stores each selected item into selectedZone, so
     * after a full draw the last selected item in the list is the one touch handling edits.
     */
    private fun drawZone(canvas: Canvas, item: EventAlarmZone) {
        val zone = zoneToRect(item) ?: return
        // Orders the edges of this local copy only; the stored coordinate keeps whatever edge
        // order a corner drag left.
        zone.normalize()

        paint.color = Color.parseColor(item.zone.color)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.alpha = 127
        canvas.drawRect(zone, paint)

        paint.strokeWidth = dp2
        paint.alpha = 255
        paint.style = Paint.Style.STROKE
        canvas.drawRect(zone, paint)

        if (item.selected) {
            selectedZone = item
            paint.style = Paint.Style.FILL
            canvas.drawCircle(zone.left, zone.top, dp6, paint)
            canvas.drawCircle(zone.right, zone.top, dp6, paint)
            canvas.drawCircle(zone.left, zone.bottom, dp6, paint)
            canvas.drawCircle(zone.right, zone.bottom, dp6, paint)
        }
    }

    /**
     * Grows the zone by dp20 on every side, and a point outside that box gives HANDLE_NONE. Inside
     * it, each corner owns a square of side 2*dp20 centered on it, tested in the order top-left,
     * top-right, bottom-left, bottom-right. On a zone narrower than 2*dp20 these squares overlap
     * and the earlier corner wins. Any other point in the box gives HANDLE_ALL.
     */
    private fun hitTestHandle(zone: RectF, x: Float, y: Float): Int {
        if (x >= zone.left - dp20 && x < zone.right + dp20 && y >= zone.top - dp20 && y < zone.bottom + dp20) {
            if (x >= zone.left - dp20 && x < zone.left + dp20 && y >= zone.top - dp20 && y < zone.top + dp20) return HANDLE_TOP_LEFT
            if (x >= zone.right - dp20 && x < zone.right + dp20 && y >= zone.top - dp20 && y < zone.top + dp20) return HANDLE_TOP_RIGHT
            if (x >= zone.left - dp20 && x < zone.left + dp20 && y >= zone.bottom - dp20 && y < zone.bottom + dp20) return HANDLE_BOTTOM_LEFT
            if (x >= zone.right - dp20 && x < zone.right + dp20 && y >= zone.bottom - dp20 && y < zone.bottom + dp20) return HANDLE_BOTTOM_RIGHT
            return HANDLE_ALL
        }
        return HANDLE_NONE
    }

    /**
     * Collects every item whose grown box contains the point, skipping items without a coordinate;
     * when selectedZone is not among the hits, the first hit in list order is returned.
     */
    private fun findZoneAt(x: Float, y: Float): EventAlarmZone? {
        val result = items.filter {
            val rect = zoneToRect(it) ?: return@filter false
            hitTestHandle(rect, x, y) != HANDLE_NONE
        }

        if (result.isEmpty()) {
            return null
        }

        // prefer the already selected zone when several zones are hit
        return selectedZone?.let { if (result.contains(it)) it else null } ?: result[0]
    }

    /**
     * Splits the coordinate into thousandths and scales x values by the view width and y values by
     * the height. For example, "100,200,300,400" on a 1000 by 500 view gives left 100, top 100,
     * right 400 and bottom 300.
     */
    private fun zoneToRect(item: EventAlarmZone): RectF? {
        val coordinate = item.zone.coordinate ?: return null
        val splited = coordinate.split(",").map { it.toFloat() / 1000f }

        return RectF(
            width * splited[0],
            height * splited[1],
            width * (splited[0] + splited[2]),
            height * (splited[1] + splited[3])
        )
    }

    // swaps the edges so that top <= bottom and left <= right
    private fun RectF.normalize() {
        if (top > bottom) {
            val oldTop = top
            top = bottom
            bottom = oldTop
        }

        if (left > right) {
            val oldLeft = left
            left = right
            right = oldLeft
        }
    }

    /**
     * Works as the unrounded inverse of zoneToRect during a drag, so left 100 with width 300 on a
     * 1000 px view gives "100.0" and "300.0". An inverted rect yields a negative width or height,
     * which zoneToRect turns back into the same edges.
     */
    private fun toCoordinateString(zone: RectF, width: Float, height: Float): String {
        val x = zone.left / width * 1000f
        val y = zone.top / height * 1000f
        val zoneWidth = zone.width() / width * 1000f
        val zoneHeight = zone.height() / height * 1000f
        return "$x,$y,$zoneWidth,$zoneHeight"
    }

    /**
     * Slides a whole-zone drag back inside the view while keeping its size, so left -10 and right
     * 90 become 0 and 100.
     */
    private fun clampToBounds(rect: RectF, width: Int, height: Int) {
        if (rect.left < 0) {
            val rectWidth = rect.width()
            rect.left = 0f
            rect.right = rectWidth
        }

        if (rect.right > width) {
            val rectWidth = rect.width()
            rect.right = width.toFloat()
            rect.left = width - rectWidth
        }

        if (rect.top < 0) {
            val rectHeight = rect.height()
            rect.top = 0f
            rect.bottom = rectHeight
        }

        if (rect.bottom > height) {
            val rectHeight = rect.height()
            rect.bottom = height.toFloat()
            rect.top = height - rectHeight
        }
    }

    override fun onDraw(canvas: Canvas) {
        items.forEach { drawZone(canvas, it) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Stops a scrolling parent from taking over the gesture, since every event is consumed by
        // the true return, even one that misses all zones.
        parent.requestDisallowInterceptTouchEvent(true)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchPoint = event.x to event.y

                // The listener receives the hit zone before selectedZone changes; a miss clears
                // the selection, so the following moves and the release do nothing.
                findZoneAt(event.x, event.y)?.let {
                    onSelectedListener?.invoke(it)
                    selectedZone = it

                    // findZoneAt only returns items whose coordinate produced a rect.
                    val rect = zoneToRect(it)!!
                    dragHandle = hitTestHandle(rect, event.x, event.y)
                } ?: run {
                    selectedZone = null
                    dragHandle = HANDLE_NONE
                }
            }

            MotionEvent.ACTION_MOVE -> {
                selectedZone?.let {
                    val rect = zoneToRect(it)
                    if (rect != null) {
                        // The deltas apply only to whole-zone moves; a corner drag puts that
                        // corner under the finger, and the corner can cross the opposite edge and
                        // invert the rect.
                        val dx = event.x - lastTouchPoint.first
                        val dy = event.y - lastTouchPoint.second

                        when (dragHandle) {
                            HANDLE_ALL -> rect.offset(dx, dy)
                            HANDLE_TOP_LEFT -> {
                                rect.left = event.x
                                rect.top = event.y
                            }
                            HANDLE_TOP_RIGHT -> {
                                rect.right = event.x
                                rect.top = event.y
                            }
                            HANDLE_BOTTOM_LEFT -> {
                                rect.left = event.x
                                rect.bottom = event.y
                            }
                            HANDLE_BOTTOM_RIGHT -> {
                                rect.right = event.x
                                rect.bottom = event.y
                            }
                        }

                        // A moved zone is shifted back as a whole to keep its size, while during a
                        // resize each edge is clamped on its own.
                        if (dragHandle == HANDLE_ALL) {
                            clampToBounds(rect, width, height)
                        } else {
                            rect.left = rect.left.coerceIn(0f, width.toFloat())
                            rect.right = rect.right.coerceIn(0f, width.toFloat())
                            rect.top = rect.top.coerceIn(0f, height.toFloat())
                            rect.bottom = rect.bottom.coerceIn(0f, height.toFloat())
                        }
                        // Writing float thousandths back into the item lets the next zoneToRect,
                        // redraw and move step see the edited shape.
                        it.zone.coordinate = toCoordinateString(rect, width.toFloat(), height.toFloat())
                    }
                    // This updates even when no rect was built, so each delta covers one event
                    // only.
                    lastTouchPoint = event.x to event.y
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                selectedZone?.let {
                    val rect = zoneToRect(it)!!
                    // Ordering the edges keeps width and height positive in the final string, and
                    // rounding stores whole thousandths, so left 123.6 px on a 1000 px view
                    // becomes 124.
                    rect.normalize()
                    val x = (rect.left / width * 1000f).roundToInt()
                    val y = (rect.top / height * 1000f).roundToInt()
                    val zoneWidth = (rect.width() / width * 1000f).roundToInt()
                    val zoneHeight = (rect.height() / height * 1000f).roundToInt()
                    it.zone.coordinate = "$x,$y,$zoneWidth,$zoneHeight"
                    // The edit listener fires only here, at the end of the gesture, with the
                    // rounded value; moves update the item without notifying.
                    onZoneEditListener?.invoke(it)
                }
            }
        }

        return true
    }
}
