/*
 * Holds TimeTable's shared margins in dp, the icon bitmaps that each TimeTable loads, and the
 * HH:mm label format.
 */
package com.milevo.toastcambiz.widget

import android.graphics.Bitmap
import android.graphics.RectF
import java.text.SimpleDateFormat

object TimeTableAssets {
    val margin = RectF(18f, 0f, 14f, 0f)
    lateinit var iconRed: Bitmap
    lateinit var iconBlue: Bitmap
    val timeFormat = SimpleDateFormat("HH:mm")
}
