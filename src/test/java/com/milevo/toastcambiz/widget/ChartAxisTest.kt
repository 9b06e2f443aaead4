/*
 * Checks the chart axis types and ChartBuilder. MinMaxAxis spreads count ticks evenly from min to
 * max and maps a value linearly into a pixel range. FiexdAxis keeps its labels and compares by
 * them. buildChart turns an AIChart's values and its min/max and items maps into those axes.
 */
package com.milevo.toastcambiz.widget

import com.milevo.toastcambiz.api.model.AIChart
import com.milevo.toastcambiz.api.model.ChartBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The chart axes: evenly spaced min/max ticks mapped linearly onto screen pixels, fixed label axes. */
class ChartAxisTest {
    @Test
    fun minMaxAxisSpacesTicksAndMapsValues() {
        val axis = Chart.MinMaxAxis(0f, 100f, 5)
        // Five ticks over 0..100 give a step of 100 / 4 = 25.
        assertEquals(listOf(0f, 25f, 50f, 75f, 100f), (0 until axis.count).map { axis.getValue(it) })
        // value 25 of 0..100 onto the pixel range 400 (bottom) .. 40 (top)
        assertEquals(310f, axis.mapToRange(25f, 400f, 40f), 0.001f)
        // The formatter drops the fraction, so 12.7 shows as "12".
        assertEquals("12", axis.formatter(12.7f))
    }

    @Test
    fun fixedAxisKeepsItsLabels() {
        val axis = Chart.FiexdAxis(listOf("Mon", "Tue"))
        assertEquals(2, axis.count)
        assertEquals("Tue", axis.getValue(1))
        assertEquals(axis, Chart.FiexdAxis(listOf("Mon", "Tue")))
        assertNotEquals(axis, Chart.FiexdAxis(listOf("Mon", "Wed")))
    }

    @Test
    fun chartBuilderMakesTheAxesOfAnAiChart() {
        val chart = AIChart(listOf(3, 0, 5), mapOf("min" to 0, "max" to 50), mapOf("items" to listOf("09", "10", "11")))
        // addEmpty appends one blank entry to both the values and the x labels, and 16f becomes
        // the x axis offset.
        val item = ChartBuilder.buildChart(chart, 16f, addEmpty = true)
        assertEquals(listOf("3", "0", "5", ""), item.values)
        assertEquals(Chart.FiexdAxis(listOf("09", "10", "11", "")), item.xAxis)
        assertEquals(16f, item.xAxis!!.offset, 0f)
        // The y axis takes min and max from the map and always uses six ticks, here and in the
        // default case below.
        assertEquals(Chart.MinMaxAxis(0f, 50f, 6), item.yAxis)
        // no y range: 1..10
        assertEquals(Chart.MinMaxAxis(1f, 10f, 6), ChartBuilder.buildChart(AIChart(null, null, null), 0f).yAxis)
    }
}
