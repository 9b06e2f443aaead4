/*
 * Adapts Retrofit's Callback to a single lambda, so the caller gets either an EventDetail or null.
 */
package com.milevo.toastcambiz.activity.sensor.player

import com.milevo.toastcambiz.api.model.EventDetail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventDetailCallback(private val callback: (EventDetail?) -> Unit) : Callback<EventDetail> {
    /**
     * A network failure and an unparsed error response both surface as null.
     */
    override fun onFailure(call: Call<EventDetail>, t: Throwable) = callback(null)

    override fun onResponse(call: Call<EventDetail>, response: Response<EventDetail>) = callback(response.body())
}
