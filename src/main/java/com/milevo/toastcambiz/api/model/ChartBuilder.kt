package com.milevo.toastcambiz.api.model

import com.milevo.toastcambiz.activity.ai.chart.model.AIChartItem
import com.milevo.toastcambiz.widget.Chart

/**
 * 차트 빌드 유틸리티.
 * 응답의 AIChart + X offset 을 UI 가 그릴 수 있는 AIChartItem 으로 변환한다.
 *
 * addEmpty = true 이면 data 와 x 축 items 끝에 빈 항목을 하나씩 추가한다.
 */
object ChartBuilder {

    @Suppress("UNCHECKED_CAST")
    fun buildChart(chart: AIChart, offset: Float, addEmpty: Boolean = false): AIChartItem {
        // yAxis min and max must be Int or absent; any other numeric type throws
        // ClassCastException. If they are absent, the range defaults to 1..10.
        val minY = (chart.yAxis?.get("min") as Int?)?.toFloat() ?: 1f
        val maxY = (chart.yAxis?.get("max") as Int?)?.toFloat() ?: 10f

        // Null data points become empty strings, the same value used for the padding entry.
        val data = chart.data.orEmpty().map { (it ?: "").toString() }.toMutableList()
        // If xAxis has no "items", axis is null. addEmpty then pads only data, and the x axis gets
        // an empty list.
        val axis = (chart.xAxis?.get("items") as List<String>?)?.toMutableList()

        if (addEmpty) {
            data.add("")
            axis?.add("")
        }

        val xItem = Chart.FiexdAxis(axis ?: emptyList())
        xItem.offset = offset
        val yItem = Chart.MinMaxAxis(minY, maxY, 6)
        return AIChartItem(data, xItem, yItem)
    }
}
