/*
 * Sends the enable-face-user call for a user id asynchronously and reduces both Retrofit outcomes
 * to one nullable AIFaceSetting, which is passed to the caller's lambda.
 */
package com.milevo.toastcambiz.activity.ai.face.betaservice

import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceSetting
import com.milevo.toastcamcore.net.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AiFaceSettingRequester {
    fun requestAiFaceSetting(userId: String, callback: (AIFaceSetting?) -> Unit) {
        API.aiFaceService.enableFaceUser(userId).enqueue(
            AiFaceSettingCallback(callback)
        )
    }

    private class AiFaceSettingCallback(private val callback: (AIFaceSetting?) -> Unit) :
        Callback<AIFaceSetting> {
        /**
         * A transport failure yields null, and an HTTP error response also yields null at
         * onResponse because Retrofit's body() is null for non-2xx responses.
         */
        override fun onFailure(call: Call<AIFaceSetting>, t: Throwable) = callback(null)
        override fun onResponse(
            call: Call<AIFaceSetting>,
            response: Response<AIFaceSetting>
        ) {
            callback(response.body())
        }
    }
}
