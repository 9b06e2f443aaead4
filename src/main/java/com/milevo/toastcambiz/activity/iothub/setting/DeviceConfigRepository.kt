/*
 * Wraps the request for one device's IoT hub config in a plain callback, and passes on the
 * response body, or null.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.deviceService
import com.milevo.toastcamcore.net.model.DeviceConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DeviceConfigRepository {

    fun fetchDeviceConfig(deviceId: String, callback: (deviceConfig: DeviceConfig?) -> Unit) {
        API.deviceService.getIotHubConfig(deviceId)
            .enqueue(object : Callback<DeviceConfig> {
                override fun onResponse(
                    call: Call<DeviceConfig>,
                    response: Response<DeviceConfig>
                ) {
                    // body() is null for a non-success HTTP status, so an error reply reaches the
                    // callback as null, the same as a network failure.
                    val deviceConfig = response.body()
                    callback(deviceConfig)
                }

                override fun onFailure(call: Call<DeviceConfig>, t: Throwable) {
                    callback(null)
                }
            })
    }

}
