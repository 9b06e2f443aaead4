/*
 * Reports true only when the config body has streamStatus exactly "on"; a network failure, an
 * error response with no body, or any other value reports false.
 */
package com.milevo.toastcamui.player

import com.milevo.toastcamcore.net.model.CameraConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StreamOnCallback(
        private val onResult: (Boolean) -> Unit
) : Callback<CameraConfig> {
    override fun onFailure(call: Call<CameraConfig>, t: Throwable) {
        onResult(false)
    }

    override fun onResponse(call: Call<CameraConfig>, response: Response<CameraConfig>) {
        onResult(response.body()?.streamStatus == "on")
    }
}
