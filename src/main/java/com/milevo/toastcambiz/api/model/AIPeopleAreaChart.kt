/*
 * Models a response pairing a status code and type with an optional AIChart.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIPeopleAreaChart(
    val code: String?,
    val type: String?,
    val peopleArea: AIChart?
)
