/*
 * Asks the AI face service for one shop's events between two timestamps, optionally filtered by
 * person ids, and hands the resulting list, or null, to the callback.
 */
package com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment

import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceEvents
import com.milevo.toastcamcore.net.API

object AiFaceEventFetcher {
    fun fetchEvents(shopId: String, startDate: Long, endDate: Long, personId: List<String>?, callback: (List<AIFaceEvents.Event>?) -> Unit) {
        API.aiFaceService.getEventsByRange(shopId, startDate, endDate, personId).enqueue(AiFaceEventFetcherCallback(callback))
    }
}
