package com.milevo.toastcambiz.activity.iothub.list.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.milevo.toastcambiz.R
import com.milevo.toastcamui.display.DensityCache

/**
 * One sensor cell of an IoT hub row: icon (iv_icon), name (tv_title) and a "disconnected" label
 * (tv_disconnect, hidden until the holder shows it).
 */
class SensorItemView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val size = DensityCache.dpToPx(32f, resources).toInt()
        addView(ImageView(context).apply { id = R.id.iv_icon }, LayoutParams(size, size))
        addView(TextView(context).apply { id = R.id.tv_title })
        addView(TextView(context).apply {
            id = R.id.tv_disconnect
            setText(R.string.msg_sensor_disconnect_1)
            visibility = View.GONE
        })
    }
}
