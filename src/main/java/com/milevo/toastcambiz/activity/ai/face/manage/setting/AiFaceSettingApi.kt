/*
 * Wraps three settings requests on aiFaceService: fetching settings, fetching share info and
 * deleting a shared account. Each request is enqueued asynchronously, and a private Callback
 * adapter turns Retrofit's two callbacks into one Kotlin lambda. On a network failure the lambda
 * gets null, or false for removal. On a response it gets the parsed body, or for removal the
 * body's success flag.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting

import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceSetting
import com.milevo.toastcambiz.api.model.AIFaceShare
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.Empty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

object AiFaceSettingApi {
    fun fetchSettings(callback: (setting: AIFaceSetting?) -> Unit) {
        API.aiFaceService.getSettings()
            .enqueue(SettingCallback(callback))
    }

    fun fetchShareInfo(callback: (share: AIFaceShare?) -> Unit) {
        API.aiFaceService.getShareSettings()
            .enqueue(ShareInfoCallback(callback))
    }

    fun removeShare(shareId: String, callback: (success: Boolean) -> Unit) {
        // URLEncoder leaves dots as they are, so they are encoded by hand
        val formattedShareId = URLEncoder.encode(shareId, "UTF-8").replace(".", "%2e")
        API.aiFaceService.deleteSharedAccount(formattedShareId)
            .enqueue(RemoveShareCallback(callback))
    }

    private class SettingCallback(private val callback: (setting: AIFaceSetting?) -> Unit) : Callback<AIFaceSetting> {
        override fun onFailure(call: Call<AIFaceSetting>, t: Throwable) {
            callback.invoke(null)
        }

        override fun onResponse(call: Call<AIFaceSetting>, response: Response<AIFaceSetting>) {
            // Retrofit gives a null body for non-2xx statuses, so the caller gets the same null on
            // an HTTP error as on a network failure.
            callback.invoke(response.body())
        }
    }

    private class ShareInfoCallback(private val callback: (share: AIFaceShare?) -> Unit) : Callback<AIFaceShare> {
        override fun onFailure(call: Call<AIFaceShare>, t: Throwable) {
            callback.invoke(null)
        }

        override fun onResponse(call: Call<AIFaceShare>, response: Response<AIFaceShare>) {
            callback.invoke(response.body())
        }
    }

    private class RemoveShareCallback(private val callback: (success: Boolean) -> Unit) : Callback<Empty> {
        override fun onFailure(call: Call<Empty>, t: Throwable) {
            callback.invoke(false)
        }

        override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
            // Removal counts as successful only when a body is present and its isSuccessful flag
            // is true; an HTTP error or a missing body yields false.
            val isSuccessful: Boolean = response.body()?.isSuccessful ?: false
            callback.invoke(isSuccessful)
        }
    }
}
