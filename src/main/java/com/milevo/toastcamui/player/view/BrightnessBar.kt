/*
 * Draws a vertical rounded slider whose progress, from 0 at the top of the track to 1 at the
 * bottom, positions a centred icon between two white line segments. Touch events turn the finger's
 * y position into progress through setProgress, which stores the value, calls the listener and
 * invalidates. onDraw then repaints the track, icon and lines from that progress. Touch mapping
 * and drawing share one track: the view height minus linePadding at each end.
 */
package com.milevo.toastcamui.player.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.display.DensityCache
import com.milevo.toastcamui.display.ScaledDrawableCache
import kotlin.math.max
import kotlin.math.min

class BrightnessBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var progress = 0.5f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val icon: Drawable by lazy {
        ScaledDrawableCache.getScaledDrawable(resources, DrawableIds.brightnessIcon, 24f, 24f)
    }
    private val trackColor: Int = Color.argb(0x66, 0x26, 0x26, 0x26)
    private val linePadding: Float by lazy { DensityCache.dpToPx(20f, resources) }
    private val iconPadding: Float by lazy { DensityCache.dpToPx(32f, resources) }
    /**
     * Usable track length; for example, a 200px view with 20px padding gives 160px.
     */
    private val trackHeight: Float
        get() = (height - (linePadding * 2))

    private var onChangedListener: ((Float) -> Unit)? = null
    private var iconTop = 0
    private var iconLeft = 0
    private var indicatorY = 0f
    private var touchY = 0f

    override fun onDraw(canvas: Canvas) {
        drawTrack(canvas)
        drawIcon(canvas)
        drawSplitLine(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Stops a scrolling parent from taking over the drag once this bar has received it.
        parent.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Clamps y to the track, makes it track-relative and divides by the track length.
                // With height 200 and padding 20, a touch at y=100 gives 80/160 = 0.5, and any
                // touch above y=20 gives 0.
                touchY = max(event.y, linePadding)
                touchY = min(touchY, height - linePadding)
                touchY -= linePadding
                setProgress(min(1f, max(0f, touchY / trackHeight)))
            }
        }
        return true
    }

    private fun drawTrack(canvas: Canvas) {
        val radius = width / 2f

        paint.color = trackColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
    }

    private fun drawIcon(canvas: Canvas) {
        iconLeft = (width - icon.bounds.width()) / 2
        // Centres the icon vertically on the progress point, which sits linePadding below the
        // progress offset.
        iconTop = (progress * trackHeight).toInt() + linePadding.toInt() - (icon.bounds.height() / 2)
        icon.bounds.set(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)

        // Shifts the canvas to draw the icon, then shifts it back so later drawing is not offset.
        canvas.translate(iconLeft.toFloat(), iconTop.toFloat())
        icon.draw(canvas)
        canvas.translate(iconLeft.toFloat() * -1f, iconTop.toFloat() * -1f)
    }

    private fun drawSplitLine(canvas: Canvas) {
        paint.color = Color.WHITE
        paint.strokeWidth = DensityCache.dpToPx(2f, resources)
        // Top of a gap iconPadding tall around the progress point; both segments are clamped so
        // they stay within the track ends.
        indicatorY = (progress * trackHeight) - (iconPadding / 2) + linePadding
        canvas.drawLine(width / 2f, linePadding, width / 2f, max(linePadding, indicatorY), paint)
        canvas.drawLine(
            width / 2f,
            min(height - linePadding, indicatorY + iconPadding),
            width / 2f,
            height - linePadding,
            paint
        )
    }

    fun setProgress(value: Float) {
        // The listener and redraw run only when the value changes; this setter does not clamp,
        // while the touch path does.
        if (progress != value) {
            progress = value
            onChangedListener?.invoke(value)
            invalidate()
        }
    }

    fun getProgress(): Float {
        return progress
    }

    fun setOnChangedListener(listener: ((Float) -> Unit)?) {
        onChangedListener = listener
    }

    fun getOnChangedListener(): ((Float) -> Unit)? {
        return onChangedListener
    }
}
