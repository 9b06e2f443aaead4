/*
 * Turns touch input on a TextureView into a transform matrix that pans, pinch-zooms and fit-zooms
 * a 16:9 content area while keeping it inside the view. onTouch first feeds each event to a
 * ScaleGestureDetector, whose listener scales the shared matrix. It then pans that matrix, clamped
 * by computeTranslation, and applies it with setTransform. Both the gesture callbacks and the
 * touch switch write state. Short taps are counted by tapHandler.
 */
package com.nhn.toastcamplayer.rtmps.render.scaler

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import kotlin.math.abs

class ScaleTouchListener(
    private val textureView: TextureView,
    private val onDoubleTap: (isZoomIn: Boolean, x: Float, y: Float) -> Unit,
    private val onTransformChanged: (isZoomed: Boolean, transform: Matrix) -> Unit,
    private val onScaleChanged: (scale: Float) -> Unit
) : View.OnTouchListener {

    /**
     * Single transform shared by the scale listener and the pan logic; callbacks receive copies of
     * it.
     */
    private val matrix: Matrix = Matrix()
    private val lastPoint = PointF()
    private val currentPoint = PointF()

    /**
     * Largest 16:9 rect that fits the view, at the origin: a 1080x2000 view gives 1080x607.5,
     * while a 2000x1000 view overflows on height and gives about 1777.8x1000.
     */
    private val computeFitRect: RectF
        get() {
            val viewRect = getViewRect()
            val fitWidth = viewRect.width()
            var fitHeight = fitWidth * 9f / 16f

            if (fitHeight > viewRect.height()) {
                return RectF(0f, 0f, viewRect.height() * 16f / 9f, viewRect.height())
            }

            return RectF(0f, 0f, fitWidth, fitHeight)
        }

    private val matrixValues = FloatArray(9)
    /**
     * Counts taps within a 300 ms window on the looper of the constructing thread; a second tap
     * reports true at once, a lone tap reports false through the same callback when the window
     * expires.
     */
    private val tapHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        private var tapCount = 0

        // Each tap cancels and restarts the timeout, so close taps chain; a third quick tap keeps
        // the count at 2 and reports again.
        fun start() {
            removeMessages(0)
            tapCount++
            if (tapCount >= 2) {
                tapCount = 2
                notifyDoubleTap()
            }
            sendEmptyMessageDelayed(0, 300)
        }

        // A count of 2 was already reported in start, so only the single-tap case is delivered
        // here before the count resets.
        override fun handleMessage(msg: Message) {
            if (tapCount == 1) {
                notifyDoubleTap()
            }
            tapCount = 0
        }

        // Uses the coordinates of the last ACTION_DOWN copy and reports nothing when a second
        // pointer cleared it.
        private fun notifyDoubleTap() {
            val e = downEvent ?: return
            onDoubleTap.invoke(tapCount == 2, e.x, e.y)
        }
    }

    private fun getViewRect(): RectF = RectF(0f, 0f, textureView.width.toFloat(), textureView.height.toFloat())

    enum class State {
        IDLE,
        DRAG,
        ZOOM
    }

    private var state = State.IDLE
    private var downEvent: MotionEvent? = null

    private inner class ScaleGestureListener : ScaleGestureDetector.OnScaleGestureListener {
        private var isZoomed = false
        /**
         * Computed once on first use, so later view size changes are not picked up. A 2000x1000
         * view gives 2000/1777.8 = 1.125; a 1080x2000 view has equal widths and uses 2000/607.5 ≈
         * 3.29.
         */
        private val screenFitScale: Float by lazy {
            val screenRect = getViewRect()
            val fitRect = computeFitRect
            if (screenRect.width() > fitRect.width()) screenRect.width() / fitRect.width()
            else screenRect.height() / fitRect.height()
        }

        private var lastFocus = PointF()
        private var previousScale = 1f
        private var scale = 1f
        private var deltaScale = 1f
        private var totalScaleTime = 0L
        private var totalScaleDiff = 0f

        fun clearScaleEvent() {
            totalScaleTime = 0L
            totalScaleDiff = 0f
        }

        /**
         * A pinch shorter than 150 ms toggles fit zoom by direction, spreading to enter and
         * pinching to exit, unless the view width is within 10 px of the fit width. The matrix
         * reaches the screen when onTouch finishes the same event.
         */
        private fun notifyScaleEnd(detector: ScaleGestureDetector) {
            accumulateScaleEvent(detector)
            if (totalScaleTime < 150 && abs(getViewRect().width() - computeFitRect.width()) >= 10) {
                if (totalScaleDiff > 0) {
                    if (!isZoomed) {
                        enterFitZoom()
                    }
                }
                else {
                    if (isZoomed) {
                        exitZoom()
                    }
                }
            }
            clearScaleEvent()
        }

        // 화면에 꽉 차는 크기로 올린다.
        fun enterFitZoom() {
            // Scale restarts at 1, so later pinch limits are measured relative to the fit zoom.
            isZoomed = true
            matrix.reset()
            matrix.setScale(
                screenFitScale,
                screenFitScale,
                getViewRect().width() / 2f,
                getViewRect().height() / 2f
            )
            scale = 1f
            previousScale = 1f
            onTransformChanged.invoke(isZoomed, Matrix(matrix))
        }

        fun exitZoom() {
            isZoomed = false
            matrix.reset()
            scale = 1f
            previousScale = 1f
            onTransformChanged.invoke(isZoomed, Matrix(matrix))
        }

        fun isZoomed() = isZoomed

        private val maxScale
            get() = if (isZoomed) 15 - screenFitScale else 15f

        private fun accumulateScaleEvent(scaleGestureDetector: ScaleGestureDetector) {
            totalScaleTime += scaleGestureDetector.timeDelta
            totalScaleDiff += scaleGestureDetector.currentSpan - scaleGestureDetector.previousSpan
        }

        /**
         * Clamps scale to [1, maxScale] and shrinks deltaScale so the matrix lands exactly on the
         * bound: at scale 14 with factor 1.2, 16.8 is cut to 15 and deltaScale becomes 15/14 ≈
         * 1.071.
         */
        private fun applyScale(scaleGestureDetector: ScaleGestureDetector) {
            deltaScale = scaleGestureDetector.scaleFactor
            previousScale = scale
            scale *= deltaScale
            if (scale > maxScale) {
                deltaScale = maxScale / previousScale
                scale = maxScale
            } else if (scale < 1f) {
                deltaScale = 1f / previousScale
                scale = 1f
            }

            // 초기 상태 및 1배율에 가깝고, zoom in 상태가 아니면 이전 상태로 만든다.(배율 스냅)
            if (!isZoomed && abs(1 - scale) < 0.01f) {
                // Snapping also drops any pan; lastFocus is not updated on this path.
                matrix.reset()
                previousScale = 1f
                scale = 1f
            } else {
                // Scales around the focus, then shifts by the focus movement times deltaScale, so
                // the content follows moving fingers.
                matrix.postScale(deltaScale, deltaScale, scaleGestureDetector.focusX, scaleGestureDetector.focusY)
                val dx = lastFocus.x - scaleGestureDetector.focusX
                val dy = lastFocus.y - scaleGestureDetector.focusY
                matrix.postTranslate(
                    -deltaScale * dx,
                    -deltaScale * dy
                )
                lastFocus.x = scaleGestureDetector.focusX
                lastFocus.y = scaleGestureDetector.focusY
            }
            onScaleChanged.invoke(scale)
        }

        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            scaleGestureDetector ?: return true
            applyScale(scaleGestureDetector)
            accumulateScaleEvent(scaleGestureDetector)
            return true
        }

        /**
         * Runs before onTouch's switch for this event, and records the focus used by the first
         * translate in applyScale.
         */
        override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector): Boolean {
            state = State.ZOOM
            scaleGestureDetector ?: return true
            lastFocus.x = scaleGestureDetector.focusX
            lastFocus.y = scaleGestureDetector.focusY
            return true
        }

        override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {
            state = State.IDLE
            scaleGestureDetector ?: return
            notifyScaleEnd(scaleGestureDetector)
        }
    }

    private val touchPoint = PointF(Float.NaN, Float.NaN)

    private val scaleListener = ScaleGestureListener()
    /**
     * Every event reaches the detector before onTouch's own switch, so scale callbacks change
     * matrix and state first.
     */
    private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(textureView.context, scaleListener)
    private fun updateTouchPoint(event: MotionEvent) {
        touchPoint.set(event.getX(0), event.getY(0))
        scaleDetector.onTouchEvent(event)
    }

    fun resetTransform() {
        scaleListener.exitZoom()
        scaleListener.clearScaleEvent()
        textureView.setTransform(matrix)
        textureView.invalidate()
    }

    /**
     * Absolute vertical scale, including the fit zoom factor, unlike the relative value passed to
     * onScaleChanged.
     */
    fun getScale(): Float {
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_Y]
    }

    fun toggleZoom() {
        if (scaleListener.isZoomed()) {
            scaleListener.exitZoom()
        }
        else {
            scaleListener.enterFitZoom()
        }
        scaleListener.clearScaleEvent()
        textureView.setTransform(matrix)
        textureView.invalidate()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event ?: return false
        updateTouchPoint(event)

        currentPoint.set(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The framework reuses the incoming event, so a copy is kept for tap timing and
                // coordinates.
                downEvent?.recycle()
                downEvent = MotionEvent.obtain(event)
                lastPoint.set(currentPoint)
                state = State.DRAG
            }
            // Clearing the copy stops the following release from counting as a tap.
            MotionEvent.ACTION_POINTER_DOWN -> {
                downEvent = null
                lastPoint.set(currentPoint)
                state = State.ZOOM
            }
            MotionEvent.ACTION_MOVE -> {
                matrix.getValues(matrixValues)

                // In ZOOM the finger movement is ignored and only the bounds correction applies;
                // in DRAG the movement since lastPoint is clamped per axis.
                if (state != State.IDLE) {
                    // matrix values legend
                    // | scaleX, skewX, x |
                    // | skewY, scaleY, y |
                    // | 0, 0, 1 |
                    matrix.postTranslate(
                        computeTranslation(
                            matrixValues[Matrix.MTRANS_X],
                            if (state == State.ZOOM) 0f else currentPoint.x - lastPoint.x,
                            matrixValues[Matrix.MSCALE_X],
                            computeFitRect.width(),
                            getViewRect().width(),
                        ),
                        computeTranslation(
                            matrixValues[Matrix.MTRANS_Y],
                            if (state == State.ZOOM) 0f else currentPoint.y - lastPoint.y,
                            matrixValues[Matrix.MSCALE_Y],
                            computeFitRect.height(),
                            getViewRect().height(),
                        )
                    )
                    lastPoint.set(currentPoint)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // A tap is a release within 150 ms of the stored down time, measured against
                // current uptime.
                if (downEvent?.let { SystemClock.uptimeMillis() - it.downTime < 150 } == true) {
                    tapHandler.start()
                }
                state = State.IDLE
            }
        }
        // Applied after every event, including those only the scale detector used; returning true
        // keeps the gesture stream coming here.
        textureView.setTransform(matrix)
        textureView.invalidate()
        return true
    }

    /**
     * Returns the amount to add to the current translation on one axis so the scaled content stays
     * within the view; fitVal is the content length at scale 1.
     */
    private fun computeTranslation(
        translation: Float,
        moveVal: Float,
        scale: Float,
        fitVal: Float,
        viewVal: Float
    ): Float {
        // fit 포지션 보다 큰경우
        return if (viewVal > fitVal) {
            // While the scaled content is shorter than the view, the result goes half way toward
            // the centered translation, converging over events: view 1000, fit 500, scale 1.5 and
            // translation 0 give -125, then -62.5.
            val scaledFitVal = scale * fitVal
            // 배율을 적용해도 화면보다 작은 경우
            if (scaledFitVal <= viewVal) {
                // move val 을 무시하고, 가운데로 모이게 한다.
                (((scale * viewVal - viewVal) / -2f) - translation) / 2
            } else {
                // delta is the scaled margin before the content; translation is kept in [viewVal -
                // scaledFitVal - delta, -delta]. View 1000, fit 500 and scale 3 give [-1250,
                // -750], putting the content edges on the view edges.
                val delta = (viewVal - fitVal) / 2f * scale
                val newTranslation = translation + moveVal
                if (newTranslation > -delta) {
                    -(translation + delta)
                }
                else {
                    // viewVal - scaledFitVal = 움직일수있는 영역 left( top) 이 measured 된 left(top) 과 거리가 일치할 때
                    // left 을 0 부터 움직일 수 있는 거리만큼이 된다.
                    val invalidTranslation = viewVal - scaledFitVal - delta
                    if (newTranslation < invalidTranslation) {
                        (invalidTranslation - translation)
                    } else {
                        moveVal
                    }
                }
            }
            // fit 이랑 싸이즈 동일한 경우
        } else {
            // Content fills this axis, so translation stays in [-(scale*viewVal - viewVal), 0]:
            // view 1000 at scale 2 gives [-1000, 0].
            val invalidMove = scale * viewVal - viewVal
            val newTranslation = translation + moveVal
            if (newTranslation > 0) {
                -translation
            }
            else if (newTranslation < -invalidMove) {
                -(translation + invalidMove)
            }
            else {
                moveVal
            }
        }
    }
}
