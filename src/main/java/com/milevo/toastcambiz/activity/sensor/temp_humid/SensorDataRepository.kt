/*
 * Starts asynchronous sensor data requests through API.sensorService, one method per granularity,
 * each wrapping the caller's lambdas in the matching Retrofit callback.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid

import androidx.annotation.Keep
import com.milevo.toastcambiz.api.sensorService
import com.milevo.toastcambiz.api.model.TempHumid
import com.milevo.toastcamcore.net.API

@Keep
object SensorDataRepository {

    fun getSensorChartsDayData(shopId: String?, sensorId: String?,
                               startTime: Long?, endTime: Long?, onSuccess: (TempHumid)-> Unit, onFailure: () -> Unit) {
        // If any argument is null, no request is sent and neither callback fires, so the caller
        // gets no failure signal.
        if(shopId != null && sensorId != null && startTime != null && endTime != null) {
            API.sensorService.getDailyTempHumid(shopId, sensorId, startTime, endTime)
                .enqueue(DayDataCallback(onSuccess, onFailure))
        }
    }

    /**
     * Requests monthly values for a year, with the same rule as above for null arguments.
     */
    fun getSensorChartsMonthData(
        shopId: String?,
        sensorId: String?,
        year: Long?,
        onSuccess: (TempHumid) -> Unit, onFailure: () -> Unit
    ) {
        if (shopId != null && sensorId != null && year != null) {
            API.sensorService.getMonthlyTempHumid(shopId, sensorId, year)
                .enqueue(MonthDataCallback(onSuccess, onFailure))
        }
    }

    /**
     * Requests minute-level data for the given date, again sending nothing and calling nothing
     * when any input is null.
     */
    fun getSensorChartsTimeData(
        shopId: String?,
        sensorId: String?,
        date: Long?,
        onSuccess: (TempHumid) -> Unit,
        onFailure: () -> Unit
    ) {
        if (shopId != null && sensorId != null && date != null) {
            API.sensorService.getMinuteTempHumid(shopId, sensorId, date)
                .enqueue(TimeDataCallback(onSuccess, onFailure))
        }
    }
}
