/*
 * Holds the timeline's layout sizes and colors for the portrait and landscape modes. Colors are
 * Android ARGB ints. The last three colors use shared defaults because neither mode passes them.
 */
package com.milevo.toastcamui.player.view.timeline

import android.graphics.Color

enum class TimelineTheme(
    val height: Float,
    val timePosition: Float,
    val recPosition: Float,
    val recHeight: Float,
    val eventPosition: Float,
    val eventHeight: Float,
    val datePosition: Float,
    val textColor: Int,
    val tickColor: Int,
    val soundColor: Int,
    val soundTextColor: Int,
    val eventBgColor: Int,
    val timeBgColor: Int,
    val recColor: Int = Color.parseColor("#c0dfff"),
    val textBoxColor: Int = Color.parseColor("#777777"),
    val clipColor: Int = Color.parseColor("#33ef351c")
) {
    /**
     * Here eventBgColor -1 is the int for opaque white.
     */
    PORTRAIT(
        92.0f,
        47.0f,
        42.0f,
        4.0f,
        4.0f,
        34.0f,
        74.0f,
        Color.parseColor("#262626"),
        Color.parseColor("#262626"),
        Color.parseColor("#18b57b"),
        Color.parseColor("#777777"),
        -1,
        Color.parseColor("#f5f5f5")
    ),
    /**
     * Both sound colors are 0, which is fully transparent. The background colors use an 8-digit
     * string, so they carry partial alpha.
     */
    LANDSCAPE(
        66.0f,
        35.0f,
        30.0f,
        4.0f,
        3.0f,
        24.0f,
        48.0f,
        Color.parseColor("#d2d2d2"),
        Color.parseColor("#777777"),
        0,
        0,
        Color.parseColor("#8a000000"),
        Color.parseColor("#8a000000")
    )
}
