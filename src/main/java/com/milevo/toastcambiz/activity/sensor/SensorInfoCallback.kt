/*
 * Adapts a Retrofit callback for SensorInfo into two lambdas. onSuccess gets the non-null body of
 * a 2xx reply, and onFailure fires on network errors, non-2xx codes or an empty body.
 */
package com.milevo.toastcambiz.activity.sensor

import com.milevo.toastcambiz.api.model.SensorInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SensorInfoCallback(
    private val onSuccess: (SensorInfo) -> Unit,
    private val onFailure: () -> Unit
) : Callback<SensorInfo> {
    /**
     * The Throwable is dropped, so callers learn only that the call failed.
     */
    override fun onFailure(call: Call<SensorInfo>, t: Throwable) {
        onFailure.invoke()
    }

    override fun onResponse(call: Call<SensorInfo>, response: Response<SensorInfo>) {
        if (response.isSuccessful && response.body() != null) {
            onSuccess.invoke(response.body()!!)
        } else {
            onFailure.invoke()
        }
    }
}
