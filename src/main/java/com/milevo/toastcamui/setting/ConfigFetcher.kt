/*
 * Second step of the settings load: fetches the config for a camera that has already loaded. With
 * the config in hand, it either goes on to the geofence step or ends the chain, depending on
 * UserConfig.getEnabled().
 */
package com.milevo.toastcamui.setting

import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.CameraGeofence
import com.milevo.toastcamcore.net.model.CameraNotify
import com.milevo.toastcamcore.net.service.CameraService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ConfigFetcher(
    private val prefix: CameraService.CameraPathPrefix,
    private val cameraId: String,
    private val getGeofence: (Camera, CameraConfig) -> Unit,
    private val callback: (Camera?, CameraConfig?, CameraGeofence?, CameraNotify?) -> Unit
) : (Camera) -> Unit {

    override operator fun invoke(camera: Camera) {
        API.instance.prefixCameraService.getConfig(prefix, cameraId)
            .enqueue(object : Callback<CameraConfig> {
                // A failure here also drops the camera that was already loaded, and the callback
                // gets four nulls.
                override fun onFailure(call: Call<CameraConfig>, t: Throwable) =
                    callback.invoke(null, null, null, null)

                override fun onResponse(call: Call<CameraConfig>, response: Response<CameraConfig>) {
                    if (response.isSuccessful && response.body() != null) {
                        // When this is false, the geofence and notify requests are skipped and the
                        // callback gets null for both.
                        if (UserConfig.getEnabled()) {
                            // The camera passed on is built from the loaded camera together with
                            // the config body.
                            getGeofence.invoke(Camera(camera, response.body()!!), response.body()!!)
                        } else {
                            callback.invoke(Camera(camera, response.body()!!), response.body()!!, null, null)
                        }
                    } else {
                        callback.invoke(null, null, null, null)
                    }
                }
            })
    }
}
