/*
 * Holds one shared SimpleDateFormat for 24-hour "HH:mm" text in the default locale and time zone.
 */
package com.milevo.toastcambiz.activity.shop.event.model

import java.text.SimpleDateFormat

object ShopEventTimeFormat {
    private val timeFormat = SimpleDateFormat("HH:mm")

    @JvmStatic
    fun getTimeFormat(): SimpleDateFormat {
        return timeFormat
    }
}
