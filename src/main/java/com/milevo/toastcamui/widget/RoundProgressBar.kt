/*
 * Draws a pill-shaped progress bar behind the TextView's own text, which shows the progress as a
 * percentage. onDraw builds three bitmaps lazily and caches them: the pill in the bar color, a
 * white pill that ends at the progress point, and the two combined. Setters clear the affected
 * caches and call invalidate, so the next draw rebuilds only what is missing. A single Paint is
 * shared by every drawing step.
 */
package com.milevo.toastcamui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.TextView

class RoundProgressBar : TextView {

    private var progressBitmap: Bitmap? = null
    private var shapeBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null

    val paintDelegate: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
        }
    }

    private val cornersDelegate: FloatArray by lazy {
        floatArrayOf(height.toFloat(), height.toFloat(), 0.0f, 0.0f, 0.0f, 0.0f, height.toFloat(), height.toFloat())
    }

    /**
     * Progress is a fraction from 0 to 1. A value outside that range is ignored and the old value
     * stays. The text drops the remainder, so 0.456 shows "45%".
     */
    var progress = 0f
        set(progress) {
            if (progress < 0)
                return
            if (progress > 1)
                return
            field = progress
            setText(((field * 100).toInt()).toString() + "%")
            progressBitmap = null
            maskBitmap = null
            invalidate()
        }

    var bgColor = Color.parseColor("#e0e0e0")
        set(bgColor) {
            field = bgColor
            progressBitmap = null
            maskBitmap = null
            invalidate()
        }

    var color = Color.parseColor("#4a96e6")
        set(color) {
            field = color
            shapeBitmap = null
            progressBitmap = null
            maskBitmap = null
            invalidate()
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    override fun onDraw(canvas: Canvas) {

        if (shapeBitmap == null) {
            // The size is taken from the canvas at the first draw.
            shapeBitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
            paintDelegate.color = color
            val cv = Canvas(shapeBitmap!!)
            cv.drawRoundRect(RectF(0.0f, 0.0f, cv.width.toFloat(), cv.height.toFloat()), cv.height.toFloat(), cv.height.toFloat(), paintDelegate)
        }

        if (progressBitmap == null) {
            progressBitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
            paintDelegate.setARGB(255, 255, 255, 255)
            val cv = Canvas(progressBitmap!!)
            // Starting one height to the left of the view puts this pill's left rounded end off
            // the canvas, so only its right end is curved. The right edge lands at width times
            // progress.
            val left = -1.0f * cv.height
            val right = cv.width * progress
            cv.drawRoundRect(RectF(left, 0.0f, right, cv.height.toFloat()), cv.height.toFloat(), cv.height.toFloat(), paintDelegate)
        }

        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(progressBitmap!!.width, progressBitmap!!.height, Bitmap.Config.ARGB_8888)
            val cv = Canvas(maskBitmap!!)
            // DST_IN keeps the colored shape only where the white progress pill is opaque, which
            // clips the bar to the progress length. The mode is then cleared so that later draws
            // with the shared paint blend normally.
            paintDelegate.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            cv.drawBitmap(shapeBitmap!!, 0f, 0f, null)
            cv.drawBitmap(progressBitmap!!, 0f, 0f, paintDelegate)
            paintDelegate.xfermode = null
        }

        paintDelegate.color = bgColor
        canvas.drawRoundRect(RectF(0.0f, 0.0f, width.toFloat(), height.toFloat()), height.toFloat(), height.toFloat(), paintDelegate)
        canvas.drawBitmap(maskBitmap!!, 0f, 0f, null)

        // Called last, so the percentage text is painted over the bar.
        super.onDraw(canvas)
    }

}
