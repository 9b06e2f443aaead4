/*
 * Turns Retrofit's two-method Callback into one lambda that takes an EventDetail or null.
 */
package com.milevo.toastcambiz.activity.sensor.player

import com.milevo.toastcambiz.api.model.EventDetail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdjacentEventCallback(private val callback: (EventDetail?) -> Unit) : Callback<EventDetail> {
    override fun onFailure(call: Call<EventDetail>, t: Throwable) = callback(null)

    /**
     * body() is null on non-2xx responses, so server errors also reach the lambda as null.
     */
    override fun onResponse(call: Call<EventDetail>, response: Response<EventDetail>) = callback(response.body())
}
