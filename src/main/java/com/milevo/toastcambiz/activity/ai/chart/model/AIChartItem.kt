/*
 * Groups chart values with optional x and y axes.
 */
package com.milevo.toastcambiz.activity.ai.chart.model

import com.milevo.toastcambiz.widget.Chart

data class AIChartItem(
    val values: List<String>?,
    val xAxis: Chart.Axis?,
    val yAxis: Chart.Axis?
)
