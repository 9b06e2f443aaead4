/*
 * Chart period choices; SensorChartsFragment falls back to DAY when none is set.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid

enum class Range {
    DAY, WEEK, MONTH, YEAR
}
