/*
 * Maps a playback speed to a title or description drawable resource id, and colors a whole string
 * with one fixed blue foreground span. The public `@JvmStatic` functions only forward to private
 * helpers, so Java callers can reach them without going through the object instance.
 */
package com.milevo.toastcamui.setting.fragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.milevo.toastcamui.DrawableIds

object PlaybackSpeedLabels {

    /**
     * Created once, when the object is first used, and reused by every `highlight` call.
     */
    private val highlightSpan = ForegroundColorSpan(Color.parseColor("#ff4b96e6"))

    @JvmStatic
    fun highlight(text: String): SpannableString = applyHighlight(text)

    @JvmStatic
    fun getLevelTitleRes(playbackSpeed: Float): Int = resolveTitleRes(playbackSpeed)

    @JvmStatic
    fun getLevelDescRes(playbackSpeed: Float): Int = resolveDescRes(playbackSpeed)

    private fun applyHighlight(text: String): SpannableString =
        SpannableString(text).apply {
            // The span runs from index 0 to `text.length`, so an empty string gets a zero-length
            // span.
            setSpan(highlightSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /**
     * Matching uses exact float equality on the four listed values. Any other speed, such as 1.5f
     * or 0.3f, falls through to the default id.
     */
    private fun resolveTitleRes(playbackSpeed: Float): Int = when (playbackSpeed) {
        1.0f -> DrawableIds.titleSpeed1
        0.75f -> DrawableIds.titleSpeed075
        0.50f -> DrawableIds.titleSpeed050
        0.25f -> DrawableIds.titleSpeed025
        else -> DrawableIds.titleSpeedDefault
    }

    private fun resolveDescRes(playbackSpeed: Float): Int = when (playbackSpeed) {
        1.0f -> DrawableIds.descSpeed1
        0.75f -> DrawableIds.descSpeed075
        0.50f -> DrawableIds.descSpeed050
        0.25f -> DrawableIds.descSpeed025
        else -> DrawableIds.descSpeedDefault
    }
}
