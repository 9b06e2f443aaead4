/*
 * Sends a beacon item to the access API for an IP comparison and turns the asynchronous Retrofit
 * reply into exactly one of two callbacks.
 */
package com.milevo.toastcamcore.access.trigger

import com.milevo.toastcamcore.access.accessApi
import com.milevo.toastcamcore.access.model.BeaconItem
import com.milevo.toastcamcore.net.model.CompareIp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun verifyBeaconIp(compareIp: BeaconItem, successCallback: () -> Unit, failCallback: () -> Unit) {
    accessApi.requestCompareIp(compareIp).enqueue(object : Callback<CompareIp> {
        // Success needs both an HTTP success code and a body whose isSuccessful() is true. A null
        // body, an error code or a false flag all end in failCallback.
        override fun onResponse(call: Call<CompareIp>, response: Response<CompareIp>) {
            (response.isSuccessful && (response.body()?.isSuccessful() ?: false)).takeIf { it }?.apply {
                successCallback()
            } ?: failCallback()
        }

        // Network or conversion failures take the same path as a rejected comparison.
        override fun onFailure(call: Call<CompareIp>, t: Throwable) {
            failCallback()
        }
    })
}
