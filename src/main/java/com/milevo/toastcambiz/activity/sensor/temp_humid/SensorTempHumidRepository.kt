/*
 * Wraps two sensorService requests in success and failure lambdas. Each method returns at once
 * without calling either lambda when an id is null, and otherwise enqueues the call to run
 * asynchronously. onSuccess gets the body only for a successful HTTP status with a non-null body,
 * and every other outcome, network errors included, calls onFailure.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid

import androidx.annotation.Keep
import com.milevo.toastcambiz.api.sensorService
import com.milevo.toastcambiz.api.model.SensorInfo
import com.milevo.toastcambiz.api.model.SensorLastEvent
import com.milevo.toastcamcore.net.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Keep
object SensorTempHumidRepository {

    /**
     * Fetches the sensor's info for the given shop; with a null id the caller gets no callback at
     * all.
     */
    fun getSensorDetail(shopId: String?, sensorId: String?, onSuccess: (SensorInfo)->Unit, onFailure: ()->Unit) {
        if (shopId == null || sensorId == null)
            return

        val service = API
                .sensorService

        val call = service.getSensorInfo(
                shopId, sensorId
        )

        call.enqueue(object : Callback<SensorInfo> {
            override fun onFailure(call: Call<SensorInfo>, t: Throwable) {
                onFailure.invoke()
            }

            override fun onResponse(call: Call<SensorInfo>, response: Response<SensorInfo>) {
                // A successful status with an empty body counts as a failure, which makes the
                // non-null assertion below hold.
                if (response.isSuccessful && response.body() != null) {
                    onSuccess(response.body()!!)
                } else {
                    onFailure.invoke()
                }
            }
        })
    }

    fun getSensorLastEvent(shopId: String?, sensorId: String?, onSuccess: (SensorLastEvent)->Unit, onFailure: ()->Unit) {
        if (shopId == null || sensorId == null)
            return

        // Only sensorId goes to the request; shopId is checked for null but not sent.
        val call = API
                .sensorService
                .getLastEvent(sensorId)

        call.enqueue(object : Callback<SensorLastEvent> {
            override fun onFailure(call: Call<SensorLastEvent>, t: Throwable) {
                onFailure.invoke()
            }

            override fun onResponse(call: Call<SensorLastEvent>, response: Response<SensorLastEvent>) {
                if (response.isSuccessful && response.body() != null) {
                    onSuccess(response.body()!!)
                } else {
                    onFailure.invoke()
                }
            }
        })
    }

}
