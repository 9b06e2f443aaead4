/*
 * Hands the cameras list to the lambda, or null when the request fails, the response is
 * unsuccessful or the body is empty.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool

import com.milevo.toastcambiz.api.model.AIFaceCameras
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CamerasCallback(private val result: (List<AIFaceCameras.Camera>?) -> Unit) :
    Callback<AIFaceCameras> {

    override fun onFailure(call: Call<AIFaceCameras>, t: Throwable) {
        result.invoke(null)
    }

    override fun onResponse(call: Call<AIFaceCameras>, response: Response<AIFaceCameras>) {
        val body = response.body()
        result.invoke(body?.cameras)
    }
}
