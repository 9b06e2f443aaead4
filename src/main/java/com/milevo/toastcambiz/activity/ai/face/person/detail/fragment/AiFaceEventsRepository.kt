/*
 * Fetches one person's AI face events for a start-to-end time range through an asynchronous
 * Retrofit call and passes the event list to a callback, where null means the request failed or
 * returned no body.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.fragment

import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceEvents
import com.milevo.toastcamcore.net.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AiFaceEventsRepository {

    fun loadEvents(
        personId: String,
        startDate: Long,
        endDate: Long,
        callback: (List<AIFaceEvents.Event>?) -> Unit,
    ) {
        API.aiFaceService
            .getEventsByRangeForPerson(personId, startDate, endDate)
            .enqueue(AiFaceEventsCallback(callback))
    }

    class AiFaceEventsCallback(
        private val callback: (List<AIFaceEvents.Event>?) -> Unit,
    ) : Callback<AIFaceEvents> {
        override fun onFailure(call: Call<AIFaceEvents>, t: Throwable) {
            callback.invoke(null)
        }

        override fun onResponse(call: Call<AIFaceEvents>, response: Response<AIFaceEvents>) {
            // Retrofit gives a null body for non-2xx responses, so HTTP errors also reach the
            // callback as null.
            callback.invoke(response.body()?.events)
        }
    }
}
