/*
 * Third step of the settings load: fetches the camera's geofence and always hands off to the
 * notify step. The camera and config carry forward unchanged.
 */
package com.milevo.toastcamui.setting

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.CameraGeofence
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GeofenceFetcher(private val cameraId: String, private val getNotify: (Camera, CameraConfig, CameraGeofence?) -> Unit) :
    (Camera, CameraConfig) -> Unit {

    override operator fun invoke(camera: Camera, config: CameraConfig) {
        API.instance.cameraService.getGeofence(cameraId).enqueue(
            object : Callback<CameraGeofence> {
                // A geofence failure does not stop the chain; the notify step still runs, with a
                // null geofence.
                override fun onFailure(call: Call<CameraGeofence>, t: Throwable) =
                    getNotify.invoke(camera, config, null)

                override fun onResponse(call: Call<CameraGeofence>, response: Response<CameraGeofence>) {
                    // An empty body counts as no geofence, the same as an error status.
                    if (response.isSuccessful && response.body() != null)
                        getNotify.invoke(camera, config, response.body()!!)
                    else
                        getNotify.invoke(camera, config, null)
                }
            }
        )
    }
}
