/*
 * Wraps the two face-service calls behind callbacks that report only a list or null. Both fetch
 * methods enqueue asynchronous Retrofit calls with shop id, timestamp and the selected ids. The
 * nested callbacks turn failures and missing bodies alike into null, so callers cannot tell them
 * apart.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceEventGroups
import com.milevo.toastcambiz.api.model.AIFaceEvents
import com.milevo.toastcamcore.net.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AiFaceEventRepository {
    fun fetchEvents(
        shopId: String,
        timestamp: Long,
        selectedIds: List<String>,
        onResult: (List<AIFaceEvents.Event>?) -> Unit
    ) {
        API.aiFaceService.getHourlyEvents(shopId, timestamp, selectedIds).enqueue(EventsCallback(onResult))
    }

    fun fetchEventGroups(
        shopId: String,
        timestamp: Long,
        selectedIds: List<String>,
        onResult: (List<AIFaceEventGroups.Group>?) -> Unit
    ) {
        API.aiFaceService.getEventGroups(shopId, timestamp, selectedIds).enqueue(GroupsCallback(onResult))
    }

    class EventsCallback(private val onResult: (List<AIFaceEvents.Event>?) -> Unit) : Callback<AIFaceEvents> {
        override fun onFailure(call: Call<AIFaceEvents>, t: Throwable) {
            onResult(null)
        }

        override fun onResponse(call: Call<AIFaceEvents>, response: Response<AIFaceEvents>) {
            // Retrofit gives non-2xx responses a null body, so they also report null.
            onResult(response.body()?.events)
        }
    }

    class GroupsCallback(private val onResult: (List<AIFaceEventGroups.Group>?) -> Unit) : Callback<AIFaceEventGroups> {
        override fun onFailure(call: Call<AIFaceEventGroups>, t: Throwable) {
            onResult(null)
        }

        override fun onResponse(call: Call<AIFaceEventGroups>, response: Response<AIFaceEventGroups>) {
            // The order is reversed relative to the response, so the view model's first,
            // auto-opened group is the response's last.
            onResult(response.body()?.eventGroups?.reversed())
        }
    }
}
