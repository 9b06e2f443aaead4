/*
 * Passes the pool images body to the lambda, or null on a failed request or when response.body()
 * is null.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool

import com.milevo.toastcambiz.api.model.AIFacePoolImages
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImagesCallback(private val result: (AIFacePoolImages?) -> Unit) : Callback<AIFacePoolImages> {

    override fun onFailure(call: Call<AIFacePoolImages>, t: Throwable) {
        result.invoke(null)
    }

    override fun onResponse(call: Call<AIFacePoolImages>, response: Response<AIFacePoolImages>) {
        result.invoke(response.body())
    }
}
