/*
 * Holds one event detail row, turning its HTML message into a Spanned and resolving its icon once,
 * at construction.
 */
package com.milevo.toastcambiz.activity.sensor.player.model

import android.text.Html
import android.text.Spanned
import androidx.annotation.Keep

@Keep
data class SensorEventDetailItem(val zoneId: String?, val tintColor: Int?, private val _message: String?) {
    val message: Spanned = Html.fromHtml(_message ?: "")
    val icon: Int? = EventIconHelper.iconFor(zoneId)
}
