/*
 * Adapts a Retrofit callback to a single lambda that receives the camera list or null.
 */
package com.milevo.toastcambiz.activity.ai.camera.list

import com.milevo.toastcambiz.api.model.AICameraList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CameraListCallback(private val callback: (List<AICameraList.Item>?) -> Unit) : Callback<AICameraList> {
    /**
     * Network or conversion failures yield null.
     */
    override fun onFailure(call: Call<AICameraList>, e: Throwable) {
        callback(null)
    }

    override fun onResponse(call: Call<AICameraList>, response: Response<AICameraList>) {
        // body() is null for non-2xx responses, so those also yield null.
        callback(response.body()?.cameras)
    }
}
