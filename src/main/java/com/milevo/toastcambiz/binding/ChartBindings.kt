/*
 * Binding adapters copy layout attribute values into a Chart and call invalidate after each change
 * so it redraws.
 */
package com.milevo.toastcambiz.binding

import androidx.databinding.BindingAdapter
import com.milevo.toastcambiz.widget.Chart

object ChartBindings {

    @JvmStatic
    @BindingAdapter("binding:data")
    fun bindData(chart: Chart, dataList: List<String>?) {
        // Null or empty lists return early, leaving the chart's previous data and drawing
        // untouched.
        if (dataList.isNullOrEmpty()) return

        chart.data = dataList
        chart.invalidate()
    }

    @JvmStatic
    @BindingAdapter("binding:xAxis")
    fun bindXAxis(chart: Chart, xAxis: Chart.Axis?) {
        // A null axis keeps the current axis.
        if (xAxis == null) return

        chart.xAxis = xAxis
        chart.invalidate()
    }

    @JvmStatic
    @BindingAdapter("binding:xAxisLabel")
    fun bindXAxisLabel(chart: Chart, xAxisLabel: String?) {
        // Labels never skip: null becomes an empty string, which clears any earlier label.
        chart.xAxisLabel = xAxisLabel ?: ""
        chart.invalidate()
    }

    @JvmStatic
    @BindingAdapter("binding:yAxis")
    fun bindYAxis(chart: Chart, yAxis: Chart.Axis?) {
        if (yAxis == null) return

        chart.yAxis = yAxis
        chart.invalidate()
    }

    @JvmStatic
    @BindingAdapter("binding:yAxisLabel")
    fun bindYAxisLabel(chart: Chart, yAxisLabel: String?) {
        chart.yAxisLabel = yAxisLabel ?: ""
        chart.invalidate()
    }
}
