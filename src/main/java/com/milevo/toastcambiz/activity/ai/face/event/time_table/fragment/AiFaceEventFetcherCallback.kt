/*
 * Adapts a Retrofit callback to a plain lambda: a failed call passes null, and a response passes
 * its body's events.
 */
package com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment

import com.milevo.toastcambiz.api.model.AIFaceEvents
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AiFaceEventFetcherCallback(private val callback: (List<AIFaceEvents.Event>?) -> Unit) : Callback<AIFaceEvents> {
    override fun onFailure(call: Call<AIFaceEvents>?, throwable: Throwable?) {
        callback(null)
    }

    override fun onResponse(call: Call<AIFaceEvents>?, response: Response<AIFaceEvents>) {
        // Retrofit leaves body() null for an unsuccessful status, so the lambda also receives null
        // in that case.
        callback(response.body()?.events)
    }
}
