/*
 * Turns a Retrofit callback for SensorLastEvent into a success lambda taking the parsed body and a
 * failure lambda taking nothing.
 */
package com.milevo.toastcambiz.activity.sensor

import com.milevo.toastcambiz.api.model.SensorLastEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SensorLastEventCallback(
    private val onSuccess: (SensorLastEvent) -> Unit,
    private val onFailure: () -> Unit
) : Callback<SensorLastEvent> {
    override fun onFailure(call: Call<SensorLastEvent>, t: Throwable) {
        onFailure.invoke()
    }

    override fun onResponse(call: Call<SensorLastEvent>, response: Response<SensorLastEvent>) {
        // A 204 or other successful reply without a body counts as failure, so onSuccess never
        // receives null.
        if (response.isSuccessful && response.body() != null) {
            onSuccess.invoke(response.body()!!)
        } else {
            onFailure.invoke()
        }
    }
}
