/*
 * Draws a single row of rounded grey chips, one per string in groups, laid out left to right at a
 * fixed baseline. Paints and paddings are created lazily from resources on first draw. Assigning
 * groups redraws the row, and drawing stops at the first chip that would reach the view's width,
 * so later strings are not shown.
 */
package com.milevo.toastcambiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.milevo.toastcamui.display.DensityCache

class AiFaceGroupsView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint by lazy { Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
        color = Color.parseColor("#e8e8e8")
    } }
    private val textPaint by lazy { TextPaint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        textSize = DensityCache.dpToPx(9f, resources)
        color = Color.parseColor("#777777")
    } }
    /**
     * The setter calls invalidate so that a new list is drawn without any other call.
     */
    var groups: List<String> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    private val padding4dp by lazy { DensityCache.dpToPx(4f, resources) }
    private val padding7dp by lazy { DensityCache.dpToPx(7f, resources) }
    private val padding10dp by lazy { DensityCache.dpToPx(10f, resources) }

    override fun onDraw(canvas: Canvas) {
        canvas?.let {
            val rect = Rect()
            // Measuring the fixed sample "aA" gives every chip the same height and baseline,
            // whatever glyphs its own text has.
            val standardText = "aA"
            textPaint.getTextBounds(standardText, 0, standardText.length, rect)
            val topMargin = rect.height().toFloat()
            var xOffset = 0f
            // Centres the reference text height vertically and returns the baseline, e.g. a 40px
            // view with 10px text gives (40 - 10) / 2 + 10 = 25.
            val yOffset = (((it.height - rect.height()).toFloat() / 2) + rect.height().toFloat())
            groups.forEach { group ->
                textPaint.getTextBounds(group, 0, group.length, rect)
                // stop drawing once the next chip would not fit in the width
                if (xOffset + rect.width() + padding10dp + padding10dp >= it.width) { return }
                // The chip runs from 7dp above the reference text top to 7dp below the baseline,
                // and is as wide as the text plus 10dp on each side.
                val rectF = RectF(xOffset + rect.left, yOffset - topMargin - padding7dp, xOffset + rect.width() + padding10dp + padding10dp, yOffset + padding7dp)
                it.drawRoundRect(rectF, 2 * topMargin, 2 * topMargin, paint)
                it.drawText(group, xOffset + padding10dp, yOffset, textPaint)
                // Advances past this chip and a 4dp gap.
                xOffset += rect.width() + padding10dp + padding10dp + padding4dp
            }
        }
    }
}
