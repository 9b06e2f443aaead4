/*
 * Holds a temperature and humidity reply, where data carries the readings as nullable lists of
 * strings and graph carries nullable integer maximum and minimum bounds for each measure.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class TempHumid(
    private val code: String?,
    val errorCode: String?,
    val type: String?,
    val msg:String?,
    val data: TempHumidData?,
    val graph:TempHumidGraph?
){
    @Keep
    data class TempHumidData(
        val temp: List<String>?,
        val humid: List<String>?
    )

    @Keep
    data class TempHumidGraph(
        val maxTemp : Int?,
        val minTemp : Int?,
        val maxHumid : Int?,
        val minHumid : Int?
    )
}
