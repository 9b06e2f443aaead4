/*
 * Temperature-humidity response model with status fields, alarm limits, sensor readings, and data
 * and graph payloads, all nullable.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

/**
 * code is private, so outside code reads status only through errorCode, type and msg.
 */
@Keep
data class TempHumidTime(
    private val code: String?,
    val errorCode: String?,
    val type: String?,
    val msg: String?,
    val alarm: TempHumidAlarm?,
    val sensor: TempHumidSensor?,
    val data: TempHumid.TempHumidData?,
    val graph: TempHumid.TempHumidGraph?,
) {

    @Keep
    data class TempHumidAlarm(
        val maxTemp: Int?,
        val maxHumid: Int?,
        val minHumid: Int?,
        val minTemp: Int?,
    )

    @Keep
    data class TempHumidSensor(
        val temp: Int?,
        val humid: Int?,
    )
}
