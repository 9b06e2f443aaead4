/*
 * Holds chart values plus y-axis and x-axis maps, all nullable.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIChart(
    val data: List<Int>?,
    val yAxis: Map<String, Int>?,
    val xAxis: Map<String, List<Any>>?
)
