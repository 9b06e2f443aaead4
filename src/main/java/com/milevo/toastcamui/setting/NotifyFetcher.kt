/*
 * Last step of the settings load: fetches the notify config and calls the final callback. The
 * camera, config and geofence gathered so far are passed through.
 */
package com.milevo.toastcamui.setting

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.cameraNotifyService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.CameraGeofence
import com.milevo.toastcamcore.net.model.CameraNotify
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotifyFetcher(
    private val cameraId: String,
    private val callback: (Camera?, CameraConfig?, CameraGeofence?, CameraNotify?) -> Unit
) : (Camera, CameraConfig, CameraGeofence?) -> Unit {

    override operator fun invoke(camera: Camera, config: CameraConfig, geofence: CameraGeofence?) {
        API.instance.cameraNotifyService.getNotifyConfig(cameraId).enqueue(object : Callback<CameraNotify> {
            // A notify failure still gives the caller the camera, config and geofence, with null
            // only for notify.
            override fun onFailure(call: Call<CameraNotify>, t: Throwable) =
                callback.invoke(camera, config, geofence, null)

            override fun onResponse(call: Call<CameraNotify>, response: Response<CameraNotify>) {
                if (response.isSuccessful && response.body() != null)
                    callback.invoke(camera, config, geofence, response.body())
                else
                    callback.invoke(camera, config, geofence, null)
            }
        })
    }
}
