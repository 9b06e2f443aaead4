/*
 * Draws a horizontally scrolling time ruler for one camera, with recording spans, per-zone event
 * bars and icons, day labels, an optional clip range and a red centre marker. Each onDraw first
 * calls updateViewport to take the zoom controller's resolved position and derive msPerPixel and
 * the visible and fetch ranges, then paints the layers in a fixed order, then calls updateFrame.
 * updateFrame redraws every 15 ms while the controller is settling, and once it has settled it
 * fetches data and reports a pending seek. Touches pass through handleTouch (parent interception),
 * set scrolling and seekPending, and then go to the zoom controller. All data lives in
 * TimelineStore, and every draw helper shares linePaint, textPaint and textBounds, so each helper
 * sets its own paint fields before it draws.
 */
package com.milevo.toastcamui.player.view.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.milevo.toastcamcore.net.NEXTPREV
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.Timeline
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.display.ScaledDrawableCache
import com.milevo.toastcamui.display.dpToPx
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import com.milevo.toastcamui.player.view.timeline.zoom.TimelineZoomController
import com.milevo.toastcamui.player.view.timeline.zoom.ZoomLevel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.absoluteValue

/**
 * The zoom controller owns the zoom level and the scroll position; this view keeps only
 * viewportStart, the timestamp at the left edge.
 */
class TimelineView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    internal var camera: Camera? = null
        set(value) {
            // Reads the previous camera and its aging date before field is overwritten, because
            // both are compared below.
            val lastCamera = field
            val lastDate = lastCamera?.lastAgingDate

            field = value

            if (value != null) {
                // Demo cameras keep the controller's current anchor.
                if (!value.isDemo) {
                    zoomController.setAnchor(value.minCvrTimestamp())
                }
            }

            // The first assignment, from null, never clears the cache. Setting null over a camera
            // whose lastAgingDate is not null clears the cache, but the forced update then finds
            // no camera and fetches nothing.
            if (lastCamera != null && lastDate != value?.lastAgingDate) {
                store.clearCache()
                updateTimeline(true)
            }
        }

    internal var shopId: String? = null
    var hasSound = false

    /**
     * Set when a single-touch gesture ends. updateFrame consumes it once the controller has
     * settled, and while it is set moveViewportTo will not reposition the view.
     */
    private var seekPending = false

    /**
     * Invoked on every onDraw with the centre timestamp and the current scrolling flag, even when
     * neither has changed.
     */
    var onTimeChangeListener: ((Long, Boolean) -> Unit)? = null

    // Fetches at most every 2 seconds unless forced
    private fun updateTimeline(isForce: Boolean) {
        // lastFetchTime is stamped before the request is sent, so the throttle counts from the
        // start of the request: a call at t+1500 ms after one at t is dropped unless forced.
        if (isForce || System.currentTimeMillis() - lastFetchTime > 2000) {
            val paramCamera = camera
            if (paramCamera != null) {
                lastFetchTime = System.currentTimeMillis()
                // Prefers the pending zoom target, so data is requested for the level being zoomed
                // to rather than the level being left.
                store.fetchTimeline(paramCamera, shopId.orEmpty(), (zoomController.target ?: zoomController.zoomLevel), visibleRange, fetchRange, true) {
                    invalidate()
                }
            }
        }
    }

    private var lastFetchTime = 0L


    /**
     * Returns null for zones that have no icon type; drawEventBars draws those as bars instead.
     */
    private fun getEventType(event: Timeline.Event): EventTypeHelper.Type? {
        return EventTypeHelper.getType(event.zoneIdxs)
    }


    /**
     * True only while the latest touch action was DOWN or MOVE.
     */
    private var scrolling = false
    /**
     * Only redraws; the theme's height is applied by onMeasure at the next layout pass.
     */
    var theme: TimelineTheme = TimelineTheme.PORTRAIT
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Shared by every rectangle, tick and marker helper. Its colour, style and stroke width stay
     * as the last helper left them, so each helper sets the fields it needs.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f.dpToPx(resources)
    }

    /**
     * Centre alignment is the default that drawSoundLabel restores after it switches to RIGHT.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        textSize = 12f.dpToPx(resources)
    }

    internal var onTimelineListener: TimelineTimeListener? = null
        set(value) {
            field = value
            // A newly attached listener is told the current zoom level at once.
            field?.onItemSelected(zoomController.zoomLevel)
        }

    var onZoomLevelListener: TimelineBaseListener? = null

    private val zoomController = TimelineZoomController(context)

    /**
     * Runs at the end of every onDraw, so the animation loop is redraw, then updateFrame, then a
     * delayed invalidate.
     */
    private fun updateFrame() {
        if (zoomController.isSettling(viewportStart)) {
            // onRefresh fires while settling only when no zoom target is pending.
            if (zoomController.target == null) {
                onTimelineListener?.onRefresh()
            }
            postDelayed(this::invalidate, 15L)
        } else {
            // After settling, the fetch is forced only when a seek is pending; otherwise the
            // 2-second throttle applies.
            updateTimeline(seekPending)

            if (seekPending) {
                // Cleared before notifying, so one finger release produces exactly one
                // onTimeChanged.
                seekPending = false

                // Reports the centre: with a start of 10:00 and a one-hour zoom value, 10:30 is
                // sent. lastPosition is used instead of viewportStart when the controller has one.
                onTimelineListener?.onTimeChanged((if (zoomController.lastPosition != null)
                    zoomController.lastPosition!!
                else
                    viewportStart) + zoomController.zoomLevel.value / 2)
            }
        }
    }

    /**
     * Starts with the current time centred. This must stay below zoomController, because
     * properties initialise in declaration order.
     */
    private var viewportStart = System.currentTimeMillis() - zoomController.zoomLevel.value / 2

    /**
     * Recomputed on every draw by updateViewport; the fetch range is wider than the visible range.
     */
    private var visibleRange = 0L..0L
    private var fetchRange = 0L..0L
    private var msPerPixel = 0f

    private fun updateViewport() {
        // viewportStart changes only here and in moveViewportTo, so touch scrolling reaches the
        // view solely through the controller's resolvePosition.
        viewportStart = zoomController.resolvePosition(viewportStart)

        try {
            // The division is done in floating point, so msPerPixel keeps its fraction: 3,600,000
            // ms over 1080 px gives 3333.3. When width is 0 before layout, the previous value is
            // kept.
            if (width != 0) msPerPixel = (zoomController.zoomLevel.value.toFloat() / width)
        } catch (ignore: ArithmeticException) {
        }

        // Spans exactly one zoom value from the left edge before it is expanded to the zoom
        // level's grid.
        visibleRange = (viewportStart..(viewportStart + zoomController.zoomLevel.value))
            .expandRangeToGrid(zoomController.zoomLevel)
        // Widened by one majorInterval on each side and snapped again: with a one-hour interval,
        // an extra hour on each side is fetched and drawn, so ticks, labels and bars just
        // off-screen are already present while scrolling.
        fetchRange = visibleRange.let {
            (it.first - zoomController.zoomLevel.majorInterval)..(it.last + zoomController.zoomLevel.majorInterval)
        }.expandRangeToGrid(zoomController.zoomLevel)
    }

    var timeZone: TimeZone = TimeZone.getDefault()
        set(value) {
            // Both formats follow this zone; drawDateLabels also copies it into calendar on every
            // draw. The initial default does not run this setter.
            field = value
            timeFormat.timeZone = value
            dateFormat.timeZone = value
        }

    /**
     * Maps a single zone idx string to the bar colour; zones that are not mapped fall back to
     * light grey in drawEventBar.
     */
    private val eventColorMap = mutableMapOf<String, Int>()
    /**
     * Zone idx strings chosen for display; the string "9" also enables zones that appear in
     * neither set (see drawEventBars).
     */
    private val visibleEventSet = mutableSetOf<String>()
    private val ignoredEventSet = mutableSetOf<String>()

    /**
     * Start at Float.MAX_VALUE; each event overwrites them, so a MOVE always compares against the
     * previous event.
     */
    private var lastTouchX = Float.MAX_VALUE
    private var lastTouchY = Float.MAX_VALUE
    private var swipeCount = 0
    /**
     * Decides whether a parent container may take the gesture. DOWN, UP and CANCEL forbid
     * interception. Four consecutive moves where the vertical delta strictly exceeds the
     * horizontal one hand the gesture back, and any move with equal or larger horizontal delta
     * resets the count.
     */
    private fun handleTouch(view: View, event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                swipeCount = 0
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if ((lastTouchX - event.x).absoluteValue < (lastTouchY - event.y).absoluteValue) {
                    swipeCount++
                } else {
                    swipeCount = 0
                }

                if (swipeCount > 3) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
        }

        lastTouchX = event.x
        lastTouchY = event.y
    }

    /**
     * Draws icons for access-type zones that are visible. The list is reversed so that earlier
     * events are painted last and end up on top. This runs last in onDraw, so icons cover the
     * centre marker.
     */
    private fun Canvas.drawEvents(startY: Float, height: Float) {
        linePaint.style = Paint.Style.FILL

        getEventList()
            ?.filter {
                it.zoneIdxs
                    .splitByDelimiter(",")
                    .any { it in visibleEventSet && EventTypeHelper.isAccessEvent(it) }
            }
            ?.reversed()
            ?.forEach { event ->
                event.zoneIdxs
                    .splitByDelimiter(",")
                    .filter { it in visibleEventSet && EventTypeHelper.isAccessEvent(it) }
                    .forEach {
                        // A copy carrying a single zone idx is made because drawEventIcon looks up
                        // the icon type from the whole zoneIdxs string.
                        drawEventIcon(Timeline.Event(
                            event.id,
                            event.startTime.toString(),
                            event.endTime.toString(),
                            event.playStartTime.toString(),
                            event.playEndTime.toString(),
                            it,
                            event.sgid)
                        )
                    }
            }
    }

    /**
     * "3,9" gives ["3", "9"], while "3" and "" each give a one-element list.
     */
    private fun String.splitByDelimiter(delimiter: String): List<String> = if (contains(delimiter)) {
        split(delimiter)
    } else {
        arrayListOf(this)
    }

    private fun Canvas.drawBackground(centerY: Float) {
        // A colour of 0 skips that band. The event band runs from the top to centerY, and the time
        // band from centerY to the bottom.
        if (theme.eventBgColor != 0) {
            linePaint.apply {
                color = theme.eventBgColor
                style = Paint.Style.FILL
            }
            drawRect(0f, 0f, width.toFloat(), centerY, linePaint)
        }
        if (theme.timeBgColor != 0) {
            linePaint.apply {
                color = theme.timeBgColor
                style = Paint.Style.FILL
            }
            drawRect(0f, centerY, width.toFloat(), height.toFloat(), linePaint)
        }
    }

    @Suppress("PrivatePropertyName")
    private val centerTickSize by lazy {
        7f.dpToPx(resources)
    }

    @Suppress("PrivatePropertyName")
    private val centerTick by lazy {
        // A caret with its apex at (size, 0) and its ends at (0, size) and (2*size, size).
        Path().apply {
            moveTo(centerTickSize*2, centerTickSize)
            lineTo(centerTickSize, 0f)
            lineTo(0f, centerTickSize)
        }
    }

    private fun Canvas.drawCenterTick() {


        linePaint.color = Color.RED
        // Reset to 2 dp because drawMinorTick leaves the stroke at 1 dp.
        linePaint.strokeWidth = 2f.dpToPx(resources)

        save()
        // Moves the path so the apex sits on the horizontal centre and the base lies at
        // timePosition-1 dp, just above the ruler line. The red line below ends at the same y.
        translate(this@TimelineView.width / 2f - centerTickSize, (theme.timePosition - 1).dpToPx(resources) - centerTickSize)
        drawPath(centerTick, linePaint)
        restore()

        drawLine((width / 2).toFloat(), 0f, (width / 2).toFloat(), (theme.timePosition - 1).dpToPx(resources), linePaint)
    }

    private fun Canvas.drawClipRange(startY: Float) {
        // Nothing is drawn when neither end is set.
        if (clipStartTimestamp == null && clipEndTimestamp == null) return

        linePaint.color = theme.clipColor
        linePaint.style = Paint.Style.FILL

        val clipLeft = clipStartTimestamp?.let { it.toRatio(viewportStart, msPerPixel).toInt() }
        val clipRight = clipEndTimestamp?.let { it.toRatio(viewportStart, msPerPixel).toInt() }

        // With one end missing, a 2 dp marker is drawn at the known end: only clipRight = 500
        // gives 500-2dp..500. The rectangle runs from startY to the bottom of the view.
        drawRect(
            Rect(
                (clipLeft
                    ?: (clipRight!! - 2f.dpToPx(resources).toInt())),
                startY.toInt(),
                (clipRight
                    ?: (clipLeft!! + 2f.dpToPx(resources).toInt())),
                height
            ),
            linePaint
        )
    }


    /**
     * Iterates over fetchRange, not visibleRange, so spans that are partly off-screen are still
     * drawn. Each span is widened by 1 px on each side: at 3333 ms/px a one-second recording would
     * be 0.3 px wide and becomes about 2.3 px.
     */
    private fun Canvas.drawRecTimes(startY: Float, height: Float) {
        linePaint.color = theme.recColor
        linePaint.style = Paint.Style.FILL

        store.getRecTimesInRange(fetchRange, zoomController.zoomLevel)?.forEach {
            drawRect(
                it.startTime.toRatio(viewportStart, msPerPixel) - 1f,
                startY,
                it.endTime.toRatio(viewportStart, msPerPixel) + 1f,
                startY + height,
                linePaint
            )
        }
    }
    /**
     * The text is right-aligned 9 dp from the right and bottom edges. The swatch ends 4 dp left of
     * the text width measured into textBounds and is 10 dp square: it spans 17 dp to 7 dp above
     * the bottom.
     */
    private fun Canvas.drawSoundLabel() {

        if (theme.soundColor != 0) {
            textPaint.color = theme.soundTextColor
            textPaint.textSize = 9f.dpToPx(resources)
            textPaint.getTextBounds(soundText, 0, soundText.length, textBounds)

            textPaint.textAlign = Paint.Align.RIGHT
            drawText(
                soundText,
                this@TimelineView.width - 9f.dpToPx(resources),
                this@TimelineView.height - 9f.dpToPx(resources),
                textPaint
            )
            textPaint.textAlign = Paint.Align.CENTER

            linePaint.color = theme.soundColor
            linePaint.style = Paint.Style.FILL

            drawRect(
                this@TimelineView.width - 10f.dpToPx(resources) - 4f.dpToPx(resources) - textBounds.width() - 9f.dpToPx(resources),
                this@TimelineView.height - 17f.dpToPx(resources),
                this@TimelineView.width - 4f.dpToPx(resources) - textBounds.width() - 9f.dpToPx(resources),
                this@TimelineView.height - 7f.dpToPx(resources),
                linePaint
            )
        }
    }

    /**
     * Per event, access enter and exit zones are skipped. A zone is kept if it is visible, or,
     * when "9" is visible, if it is in neither set. A kept zone with an icon type is drawn as an
     * icon; otherwise only the first such zone gets a bar.
     */
    private fun Canvas.drawEventBars(startY: Float, height: Float) {
        linePaint.style = Paint.Style.FILL

        val visibleOrIgnoredEventSet = visibleEventSet + ignoredEventSet

        val hasZeroEventZone = "9" in visibleEventSet

        getEventList()?.forEach { event ->
            var zoneAdded = false
            event.zoneIdxs
                .splitByDelimiter(",")
                .filterNot {
                    val isTypeToSkip = EventTypeHelper.isAccessEnter(it)
                        || EventTypeHelper.isAccessExit(it)

                    when {
                        isTypeToSkip -> true
                        it in visibleEventSet -> false
                        hasZeroEventZone && it !in visibleOrIgnoredEventSet -> false
                        else -> true
                    }
                }
                .forEach { idx ->
                    val newEvent = Timeline.Event(
                        event.id,
                        event.startTime.toString(),
                        event.endTime.toString(),
                        event.playStartTime.toString(),
                        event.playEndTime.toString(),
                        idx,
                        event.sgid)
                    // return@forEach ends only this zone's lambda, so later zones of the same
                    // event are still processed.
                    val type = getEventType(newEvent)
                    if (type != null) {
                        drawEventIcon(newEvent)
                        return@forEach
                    }

                    // With zones "2,5", both visible and neither an icon type, only one bar is
                    // drawn, coloured for "2".
                    if (zoneAdded) return@forEach

                    drawEventBar(newEvent, startY, height)

                    zoneAdded = true
                }
        }
    }

    /**
     * Centres the icon on the event's start x and takes y from the type's elevation for the
     * current theme. The canvas is translated back by hand instead of using save and restore.
     * Returns whether a type was found.
     */
    private fun Canvas.drawEventIcon(event: Timeline.Event): Boolean {
        getEventType(event)?.let { type ->
            val drawable = ScaledDrawableCache.getScaledDrawable(resources, type.resId, type.width, type.height)
            val x = event.startTime.toRatio(viewportStart, msPerPixel).toInt() - (drawable.intrinsicWidth / 2)
            // elevation is non-null-asserted here, so every type returned by EventTypeHelper is
            // expected to carry one.
            val y = type.elevation!!.computeY(theme, type).dpToPx(resources).toInt()
            drawable.bounds.set(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            translate(x.toFloat(), y.toFloat())
            drawable.draw(this)
            translate(x * -1f, y * -1f)
            return true
        }

        return false
    }

    /**
     * Reused on every draw to avoid allocation; its zone is refreshed from timeZone on each call.
     */
    private val calendar = GregorianCalendar.getInstance()

    /**
     * Scratch bounds shared by all text helpers; each call to getTextBounds overwrites it.
     */
    private val textBounds = Rect()

    /**
     * Walks forward one day at a time from the first day of fetchRange, with hour and minute set
     * to 0, until it passes fetchRange.last. Each label box is centred on that day's start, padded
     * 4 dp on each side, and is as tall as the text ascent plus 6 dp.
     */
    private fun Canvas.drawDateLabels(startY: Float) {
        linePaint.color = theme.textBoxColor
        linePaint.style = Paint.Style.FILL

        textPaint.color = Color.WHITE
        textPaint.textSize = 10f.dpToPx(resources)

        calendar.timeZone = timeZone
        calendar.timeInMillis = fetchRange.first
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0

        while (calendar.timeInMillis <= fetchRange.last) {
            val position = calendar.timeInMillis.toRatio(viewportStart, msPerPixel)

            val dateLabel = dateFormat.format(Date(calendar.timeInMillis)) + if (DateUtils.isToday(calendar.timeInMillis)) {
                todayLabel
            } else {
                ""
            }
            textPaint.getTextBounds(dateLabel, 0, dateLabel.length, textBounds)

            drawRoundRect(
                RectF(
                    position - (textBounds.width() / 2f) - 4f.dpToPx(resources),
                    startY,
                    position + (textBounds.width() / 2f) + 4f.dpToPx(resources),
                    startY + textBounds.top * -1 + 6f.dpToPx(resources)
                ), 2f.dpToPx(resources), 2f.dpToPx(resources), linePaint)

            drawText(dateLabel, position, startY + (textBounds.top * -1) + 2f.dpToPx(resources), textPaint)

            // add with DAY_OF_YEAR carries over month and year boundaries.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
    }

    private val soundText by lazy {
        resources.getString(ToastCamResourceIds.soundLabel)
    }

    /**
     * The leading space separates the label from the date text it is appended to.
     */
    private val todayLabel = " ${resources.getString(ToastCamResourceIds.todayLabel)}"

    private val timeFormat = SimpleDateFormat("HH:mm")
    /**
     * For example "03.05(Tue)"; the weekday text follows the default locale.
     */
    private val dateFormat = SimpleDateFormat("MM.dd(E)")

    private fun Canvas.drawEventBar(event: Timeline.Event, startY: Float, height: Float) {
        // The colour is looked up by the single zone idx that drawEventBars copied into the event.
        linePaint.color = eventColorMap[event.zoneIdxs] ?: 0xFFEEEEEE.toInt()

        drawRect(
            event.startTime.toRatio(viewportStart, msPerPixel) - 1f,
            startY,
            event.endTime.toRatio(viewportStart, msPerPixel) + 1f,
            startY + height,
            linePaint
        )
    }

    /**
     * Major ticks use a 2 dp stroke and minor ticks 1 dp; both set the stroke themselves because
     * linePaint is shared.
     */
    private fun Canvas.drawMajorTick(centerX: Float, startY: Float, height: Float) {
        linePaint.color = theme.tickColor
        linePaint.strokeWidth = 2f.dpToPx(resources)
        drawLine(centerX, startY, centerX, startY + height, linePaint)
    }

    private fun Canvas.drawMinorTick(centerX: Float, startY: Float, height: Float) {
        linePaint.color = theme.tickColor
        linePaint.strokeWidth = 1f.dpToPx(resources)
        drawLine(centerX, startY, centerX, startY + height, linePaint)
    }

    private fun Canvas.drawTimeLabel(timestamp: Long, centerX: Float, startY: Float) {
        textPaint.color = theme.textColor

        textPaint.textSize = 12f.dpToPx(resources)
        // The baseline is measured from "0" rather than the label itself, so every time label
        // shares one baseline; -top is the ascent, plus a 2 dp gap.
        textPaint.getTextBounds("0", 0, 1, textBounds)

        drawText(timeFormat.format(timestamp), centerX, startY + (textBounds.top * -1) + 2f.dpToPx(resources), textPaint)
    }

    private fun Canvas.drawTimeRuler(centerY: Float) {
        // 전면 가름선
        linePaint.color = theme.tickColor
        linePaint.strokeWidth = 2f.dpToPx(resources)
        drawLine(0f, centerY, width.toFloat(), centerY, linePaint)

        // Ticks step from fetchRange.first, so their alignment depends on the range that
        // expandRangeToGrid produces. Each major tick gets a 10 dp line and a label 13 dp below
        // the ruler.
        for (time in fetchRange step zoomController.zoomLevel.majorInterval) {
            val majorPosition = time.toRatio(viewportStart, msPerPixel)
            drawMajorTick(majorPosition, centerY, 10f.dpToPx(resources))
            drawTimeLabel(time, majorPosition, centerY + 13f.dpToPx(resources))

            // Minor ticks are placed at minorInterval offsets after each major tick, each one 6 dp
            // tall.
            for (t in 0L..zoomController.zoomLevel.majorInterval step zoomController.zoomLevel.minorInterval) {
                val minorPosition = (time + t + zoomController.zoomLevel.minorInterval).toRatio(viewportStart, msPerPixel)
                drawMinorTick(minorPosition, centerY, 6f.dpToPx(resources))
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Must come first, so that every helper below uses this frame's viewportStart, msPerPixel
        // and ranges.
        updateViewport()

        onTimeChangeListener?.invoke(viewportStart + zoomController.zoomLevel.value / 2, scrolling)

        // Paint order is the z-order: later layers cover earlier ones.
        canvas.run {
            drawBackground(theme.timePosition.dpToPx(resources))
            if (hasSound) {
                drawSoundLabel()
            }
            drawTimeRuler(theme.timePosition.dpToPx(resources))
            drawRecTimes(theme.recPosition.dpToPx(resources), theme.recHeight.dpToPx(resources))
            // Event bars are skipped for cameras whose recordType is "event".
            if (camera?.recordType != "event") {
                drawEventBars(
                    theme.eventPosition.dpToPx(resources),
                    theme.eventHeight.dpToPx(resources)
                )
            }
            drawClipRange(theme.timePosition.dpToPx(resources))
            drawDateLabels(theme.datePosition.dpToPx(resources))
            drawCenterTick()
            drawEvents(theme.eventPosition.dpToPx(resources), theme.eventHeight.dpToPx(resources))
        }

        // Runs after drawing, so it decides whether another frame is scheduled.
        updateFrame()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is always the theme's height, whatever the height spec says; the width is the
        // spec's size in any mode.
        setMeasuredDimension(width, theme.height.dpToPx(resources).toInt())
    }


    /**
     * Entries are copied into the view's own collection, so later changes to the caller's map are
     * not seen.
     */
    fun setEventColorMap(map: Map<String, Int>) {
        eventColorMap.clear()
        eventColorMap.putAll(map)
        invalidate()
    }

    fun setIgnoredEventSet(set: Set<String>) {
        ignoredEventSet.clear()
        ignoredEventSet.addAll(set)
        invalidate()
    }

    fun setVisibleEventSet(set: Set<String>) {
        visibleEventSet.clear()
        visibleEventSet.addAll(set)
        invalidate()
    }

    fun setZoomLevel(zoomLevel: ZoomLevel) {
        // No-op when the current level already contains the requested value. The controller
        // animates toward target, and refreshEvents still loads for the current level.
        if (this.zoomController.zoomLevel.contains(zoomLevel.value)) return

        zoomController.target = zoomLevel
        refreshEvents()
        invalidate()
    }

    /**
     * Unlike updateTimeline, this is not throttled and uses the camera passed in. The callback
     * always receives null.
     */
    fun fetchTimelineDataFor(camera: Camera, isForce: Boolean, callback: (Unit?) -> Unit) {
        store.fetchTimeline(camera, shopId.orEmpty(), (zoomController.target ?: zoomController.zoomLevel), visibleRange, fetchRange, isForce) {
            callback(null)
            invalidate()
        }
    }


    private fun refreshEvents() {
        // Loads events around the centre timestamp; does nothing when no camera is set.
        camera?.let {
            store.loadCameraEvents(
                zoomController.zoomLevel,
                visibleEventSet,
                it,
                viewportStart + zoomController.zoomLevel.value / 2,
                shopId.orEmpty()
            )
        }
    }

    fun seekToTimestamp(timestamp: Long, callback: (Long?) -> Unit) {
        store.seekToRecTime(camera, timestamp, callback)
    }

    /**
     * Event-recording cameras search CVR data; others search nearby events using the visible and
     * ignored sets. On success the callback is not called: the result goes to onTimeChanged and
     * moveViewportTo instead.
     */
    fun seekToNeighborEvent(direction: Boolean, callback: (Boolean) -> Unit) {
        val camera = camera
        if (camera == null) {
            callback(false)
            return
        }

        if (camera.recordType == "event") {
            store.fetchCvr(this.camera, viewportStart + zoomController.zoomLevel.value / 2, direction) {
                // Results older than now minus minCvrTimestamp are rejected; if it returned
                // 86,400,000, anything from more than a day ago fails.
                if (it == null || it < System.currentTimeMillis() - this.camera!!.minCvrTimestamp()) {
                    callback(false)
                } else {
                    onTimelineListener?.onTimeChanged(it)
                    moveViewportTo(it, true)
                }
            }
        } else {
            store.findNearbyEvents(
                zoomController.zoomLevel,
                visibleEventSet,
                ignoredEventSet,
                this.camera,
                viewportStart + zoomController.zoomLevel.value / 2, NEXTPREV.fromValue(direction), shopId.orEmpty()
            ) {
                // -1 is treated the same as null, meaning no event found.
                if (it == null || it == -1L || it < System.currentTimeMillis() - this.camera!!.minCvrTimestamp()) {
                    callback(false)
                } else {
                    onTimelineListener?.onTimeChanged(it)
                    moveViewportTo(it, true)
                }
            }
        }
    }

    fun moveViewportTo(value: Long, isJump: Boolean) {
        // Skipped while a finger is down or a seek is pending, so outside updates do not override
        // the user's gesture. The controller is reset first so that its resolvePosition does not
        // pull viewportStart back.
        if (!scrolling && !seekPending) {
            zoomController.reset()
            viewportStart = value - zoomController.zoomLevel.value / 2
            invalidate()
        }
        // A jump refreshes events and forces a fetch even when the repositioning above was
        // skipped.
        if (isJump) {
            refreshEvents()
            updateTimeline(true)
        }
    }

    fun hasDataAt(timestamp: Long): Boolean {
        return store.hasRecTimeAt(timestamp)
    }

    var clipStartTimestamp: Long? = null
        set(value) {
            field = value
            invalidate()
        }

    var clipEndTimestamp: Long? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Declared after the members that use it; those members run only after construction.
     */
    private val store = TimelineStore()

    /**
     * May return null; callers use safe calls.
     */
    private fun getEventList() = store.getEventsInRange(fetchRange, zoomController.zoomLevel)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Fetches are forced both before and after listeners are notified. Listeners receive
        // copies of the zoom level.
        zoomController.setListener {
            updateTimeline(true)

            onZoomLevelListener?.onItemSelected(zoomController.zoomLevel.copy())
            onTimelineListener?.onItemSelected(zoomController.zoomLevel.copy())

            updateTimeline(true)
        }

        setOnTouchListener { view, event ->
            handleTouch(view, event)

            // Compares the raw action, so pointer actions also count as not scrolling; the
            // isMultiTouch check then keeps them from setting a seek.
            scrolling = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE

            if (!scrolling && !zoomController.isMultiTouch) {
                seekPending = true
                updateTimeline(false)
            }

            // A consumed event during a drag triggers onRefresh; an event the controller does not
            // consume clears both listeners.
            val consumed = zoomController.handleTouch(event, viewportStart, msPerPixel, width)
            if (consumed) {
                if (scrolling) onTimelineListener?.onRefresh()
            } else {
                onTimelineListener?.onClear()
                onZoomLevelListener?.onClear()
            }
            invalidate()
            // Always consumes the event, so no click or long-click handling reaches this view.
            true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the listeners registered on attach, so a detached view no longer receives zoom
        // callbacks.
        zoomController.setListener(null)
        setOnTouchListener(null)
    }
}
