/*
 * Turns timeline touches into zoom changes and a scroll position that callers ease toward. Each
 * handleTouch call first stores the caller's baseTime, msPerPixel and viewWidth. Two-pointer
 * events rescale zoomLevel.value by the change in finger span, while single-pointer events go to a
 * GestureDetector whose scroll, fling and double-tap callbacks move position or set a zoom target.
 * Callers then poll resolvePosition, which steps any target animation and eases the given value
 * toward position, and isSettling to learn whether more calls are needed. position doubles as a
 * gesture flag: onDown sets it, reset clears it, and scroll and fling do nothing while it is null.
 */
package com.milevo.toastcamui.player.view.timeline.zoom

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.roundToLong

class TimelineZoomController(context: Context) :
    GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    private var position: Long? = null
    private val gestureDetector: GestureDetector = GestureDetector(context, this)
    var lastPosition: Long? = null
        private set
    private var downEvent: MotionEvent? = null
    /**
     * NaN means there is no span baseline, so the first move after a pointer change only records
     * the span.
     */
    private var previousSpan = Float.NaN
    private var baseTime: Long = 0
    private var msPerPixel: Float = 0f
    private var viewWidth: Int = 0
    private var previousValue: Long = 0
    private var multiTouch = false

    private var anchor: Long? = null
    var target: ZoomLevel? = null
    var zoomLevel: ZoomLevel = ZoomLevel.TenMinuteLevel()
        private set

    //callback invoked when the zoom level changes or the zoom animation reaches its target
    private var listener: ((Unit) -> Unit)? = null
    val isMultiTouch: Boolean
        get() = multiTouch

    //returns true while the zoom is still animating toward the target
    private fun animateToTarget(time: Long): Boolean {
        var settled = false
        // Snaps once within max(msPerPixel, 1000) ms, else steps a fifth of the gap: from 600000
        // toward 86400000 the value becomes 17760000, position moves back by half that growth, and
        // resolveLevel swaps in a SixHourLevel.
        this.target?.let { target ->
            if (Math.abs(target.value - zoomLevel.value) < Math.max(msPerPixel, 1000f)) {
                zoomLevel.value = target.value
                this.target = null
                setPosition(null)
                listener?.invoke(Unit)
            } else {
                previousValue = zoomLevel.value
                zoomLevel.value += ((target.value - zoomLevel.value) / 5).toLong()
                setPosition(time - (zoomLevel.value - previousValue) / 2)
                zoomLevel = zoomLevel.resolveLevel().first
                settled = true
            }
        }
        return settled
    }

    private fun handlePointerEvent(ev: MotionEvent, currentZoom: ZoomLevel) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (!previousSpan.isNaN()) {
                    previousValue = currentZoom.value
                    // On a 1000-px view, a pinch 100 px wider turns 3600000 into 3600000 / 1.1 =
                    // 3272727, and baseTime then moves forward by half the drop, 163636.
                    currentZoom.value =
                        (currentZoom.value / (1 + (MotionSpanUtil.getSpan(ev) - previousSpan) / viewWidth)).toLong()
                    baseTime -= ((currentZoom.value - previousValue) / 2)
                }
                previousSpan = MotionSpanUtil.getSpan(ev)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                previousSpan = Float.NaN
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                previousSpan = MotionSpanUtil.getSpan(ev)
            }
            MotionEvent.ACTION_UP -> {
                previousSpan = Float.NaN
            }
        }
        setPosition(baseTime)
    }

    //position is also used for flagging if the zoom/scroll gesture has been started
    private fun setPosition(position: Long?) {
        position?.let {
            lastPosition = position
        }
        this.position = position
    }

    //constrain position to avoid scrolling into the future or further back than the anchor allows
    private fun clampPosition() {
        // Half the view in ms, e.g. 1000 px at 600 ms per px gives 300000. Position is capped at
        // now minus this and, with an anchor, kept at or after now minus anchor minus this.
        val halfWidthTime = (viewWidth / 2f * msPerPixel).roundToLong()
        setPosition(Math.min(position!!, System.currentTimeMillis() - halfWidthTime))
        if (anchor != null) {
            setPosition(Math.max(position!!, System.currentTimeMillis() - anchor!! - halfWidthTime))
        }
    }

    fun reset() {
        setPosition(null)
        baseTime = 0
    }

    fun resolvePosition(value: Long): Long {
        if (animateToTarget(value)) {
            return position!!
        }
        position?.let { pos ->
            if (multiTouch) { //do not animate while a multitouch is in progress
                return pos
            }
            // Eases a fifth of the gap per call: value 1000 toward position 6000 returns 2000;
            // within msPerPixel it returns position itself.
            return if (Math.abs(value - pos) < msPerPixel) pos else value + (pos - value) / 5
        }
        return value
    }

    fun isSettling(value: Long): Boolean {
        return target != null ||
                (position != null && !multiTouch && !(Math.abs(value - position!!) < msPerPixel))
    }

    fun setAnchor(anchor: Long?) {
        this.anchor = anchor
    }

    fun setListener(listener: ((Unit) -> Unit)?) {
        this.listener = listener
    }

    //returns a boolean of whether a touch event is handled by this TimelineZoomController
    fun handleTouch(
        ev: MotionEvent,
        baseTime: Long,
        msPerPixel: Float,
        viewWidth: Int
    ): Boolean {
        this.baseTime = baseTime
        this.msPerPixel = msPerPixel
        this.viewWidth = viewWidth

        if (ev.pointerCount > 1) {
            multiTouch = true
            handlePointerEvent(ev, zoomLevel)
            val zoomData = zoomLevel.resolveLevel()
            zoomLevel = zoomData.first
            if (zoomData.second) {
                listener?.invoke(Unit)
            }
            return true
        }

        // After a pinch, single-pointer events are refused until the last finger lifts, so the
        // remaining finger cannot start a scroll.
        if (multiTouch) {
            if (ev.action == MotionEvent.ACTION_UP && ev.pointerCount == 1) {
                multiTouch = false
            }
            return false
        }
        //if not scaling dispatch touch to the GestureDetector
        gestureDetector.onTouchEvent(ev)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        target = zoomLevel.zoomOut()
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        // A non-null position marks the gesture as started; the saved copy of the down event gives
        // onFling the start time to compare against.
        setPosition(baseTime)
        downEvent?.recycle()
        downEvent = MotionEvent.obtain(e)
        return false
    }

    override fun onFling(
        e1: MotionEvent, e2: MotionEvent, velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (position == null || Math.abs(e1.eventTime - downEvent!!.eventTime) >= 200) {
            return false
        }
        // A fling at 3000 px/s gives a fraction of 2, so a 200-px rightward swipe at 100 ms per px
        // moves position 40000 ms earlier.
        val velocityFraction = Math.abs(velocityX) / 1500f
        setPosition(position!! + ((e2.x - e1.x) * velocityFraction * -msPerPixel).toLong())
        clampPosition()
        return true
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, dX: Float, dY: Float): Boolean {
        return if (position == null) {
            false
        } else {
            // GestureDetector reports dX as previous minus current x, so dragging left gives a
            // positive dX and moves position later.
            setPosition(position!! + (dX * msPerPixel).toLong())
            clampPosition()
            true
        }
    }

    override fun onShowPress(e: MotionEvent) {}
    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }
}
