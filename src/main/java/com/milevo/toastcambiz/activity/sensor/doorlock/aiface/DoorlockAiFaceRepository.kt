/*
 * Fetches and updates the face-recognition doorlock settings for one device over the aiFaceService
 * API, handing every result to a caller lambda. Each public method enqueues one asynchronous call
 * with a private Callback that turns the response into a nullable value, and onFailure always
 * passes null. deviceId is fixed at construction and sent by updateEnabled and loadDoorlockInfo,
 * while loadAccount fetches all accounts with no device filter.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface

import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.ai.face.accounts.toAccountItem
import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceAccounts
import com.milevo.toastcambiz.api.model.AIFaceDoorlockInfo
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.Empty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DoorlockAiFaceRepository(private val deviceId: String) {

    /**
     * Passes the Empty body's isSuccessful flag to callback. Null means the request failed or came
     * back with no body, so callers should handle it apart from false.
     */
    fun updateEnabled(isChecked: Boolean, callback: (success: Boolean?) -> Unit) {
        API.aiFaceService.setDoorlockUse(deviceId, isChecked).enqueue(EnableCallback(callback = callback))
    }

    fun loadDoorlockInfo(callback: (info: AIFaceDoorlockInfo?) -> Unit) {
        API.aiFaceService.getDoorlockInfo(deviceId).enqueue(DoorlockInfoCallback(callback = callback))
    }

    fun loadAccount(callback: (account: AiFaceAccountItem?) -> Unit) {
        API.aiFaceService.getAccounts().enqueue(AiFaceAccountCallback(callback = callback))
    }

    /**
     * Yields null when the body, its accounts list or any non-shared account is missing. That null
     * looks the same as the one from a failed request.
     */
    private class AiFaceAccountCallback(private val callback: (model: AiFaceAccountItem?) -> Unit) :
        Callback<AIFaceAccounts> {

        override fun onResponse(call: Call<AIFaceAccounts>, response: Response<AIFaceAccounts>) {
            // The first account that is not shared is the owner's own account
            val result = response.body()?.accounts?.find { !it.isShared }?.toAccountItem()
            callback.invoke(result)
        }

        override fun onFailure(call: Call<AIFaceAccounts>, t: Throwable) {
            callback.invoke(null)
        }
    }

    private class EnableCallback(private val callback: (success: Boolean?) -> Unit) : Callback<Empty> {

        override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
            callback.invoke(response.body()?.isSuccessful)
        }

        override fun onFailure(call: Call<Empty>, t: Throwable) {
            callback.invoke(null)
        }
    }

    private class DoorlockInfoCallback(private val callback: (info: AIFaceDoorlockInfo?) -> Unit) :
        Callback<AIFaceDoorlockInfo> {

        override fun onResponse(call: Call<AIFaceDoorlockInfo>, response: Response<AIFaceDoorlockInfo>) {
            // body() is null when the response has no parsed body, so an error response reaches
            // the caller as null, just like onFailure.
            callback.invoke(response.body())
        }

        override fun onFailure(call: Call<AIFaceDoorlockInfo>, t: Throwable) {
            callback.invoke(null)
        }
    }

}
