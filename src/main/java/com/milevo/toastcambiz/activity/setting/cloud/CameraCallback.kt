/*
 * Turns the Retrofit callback for a Camera request into one success lambda and one argument-free
 * error lambda.
 */
package com.milevo.toastcambiz.activity.setting.cloud

import com.milevo.toastcamcore.net.model.Camera

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CameraCallback internal constructor(
        private val onSuccess: (Camera) -> Unit,
        private val onError: () -> Unit
) : Callback<Camera> {

    override fun onResponse(call: Call<Camera>, response: Response<Camera>) {
        if (response.isSuccessful) {
            val camera = response.body()
            // A null body or a body that reports failure is handled like a transport error.
            if (camera != null && camera.isSuccessful) {
                onSuccess(camera)
                return
            }
        }
        onError()
    }

    /**
     * The Throwable is dropped, so the caller cannot tell a network failure from a rejected
     * response.
     */
    override fun onFailure(call: Call<Camera>, t: Throwable) {
        onError()
    }

}
