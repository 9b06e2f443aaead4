/*
 * Handles the camera request that starts the settings load. A response counts as a success only
 * when the HTTP call succeeded and the body also reports success. In that case the camera goes on
 * to the next fetch step; in every other case the load ends.
 */
package com.milevo.toastcamui.setting

import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.CameraGeofence
import com.milevo.toastcamcore.net.model.CameraNotify
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CameraCallback(
    private val fetch: (Camera) -> Unit,
    private val userCamera: Boolean,
    private val callback: (Camera?, CameraConfig?, CameraGeofence?, CameraNotify?) -> Unit
) : Callback<Camera> {
    override fun onFailure(call: Call<Camera>, t: Throwable) {
        callback.invoke(null, null, null, null)
    }

    override fun onResponse(
        call: Call<Camera>,
        response: Response<Camera>
    ) {
        // Both checks are needed. An HTTP success whose body reports failure is treated like an
        // error, and the callback gets four nulls.
        if (response.isSuccessful && response.body()?.isSuccessful == true) {
            response.body()!!.apply {
                this.shared = userCamera
                this.isDemo = isDemo
            }.let(fetch)
        } else {
            callback.invoke(null, null, null, null)
        }
    }
}
