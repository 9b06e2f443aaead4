/*
 * Finds the event before or after a given one for the player by chaining asynchronous steps.
 * findEvent first builds the event codes that the saved filter still allows from the camera's
 * alarm zones. It then asks the range endpoint for the nearest matching event and finally loads
 * that event's summary. Each stage reports through a callback, and an empty code list, a failed
 * request or a missing body ends the chain with null.
 */
package com.milevo.toastcamui.event.player

import android.content.Context
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.NEXTPREV
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.EventGroups
import com.milevo.toastcamcore.net.model.Timeline
import com.milevo.toastcamui.event.filter.EventFilterRepository
import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import com.milevo.toastcamui.player.view.timeline.zoom.ZoomLevel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object EventPlayerRepository {
    /**
     * Gives the callback a flat list of codes for the zones that pass the saved filter. The list
     * may hold duplicates, which findEvent removes by turning it into a set.
     */
    private fun loadAliveList(context: Context, camera: Camera, refresh: Boolean, shopId: String, useApiTypeForDeleteArea: Boolean, callback: (codes: List<String>) -> Unit) {
        EventFilterRepository.fetchAlarmZones(context, camera, refresh, shopId) { zones ->
            val filteredList: List<String> = EventFilterRepository.getSavedFilterIds(context, camera.id!!).run {
                // If any saved id is an access event, the filter below drops every access zone.
                val isAccessEventSaved: Boolean = any { EventTypeHelper.isAccessEvent(it) }
                // A zone whose uid is saved is dropped. With the config flag on and a sound-code
                // id, the zone's id must also be unsaved. Otherwise the inner return@filter true
                // keeps the zone without that second check.
                return@run zones
                    .filterIsInstance<EventFilter>()
                    .filter {item ->
                        contains(item.uid).not()
                                && contains(if (UserConfig.getEnabled() && EventTypeHelper.getSoundCodes().contains(item.id)) item.id else return@filter true)
                                .not()
                    }
                        .filter { item -> !(isAccessEventSaved && EventTypeHelper.isAccessEvent(item.id)) }
                        .map {item ->
                        return@map if (UserConfig.getEnabled() && EventTypeHelper.getSoundCodes().contains(item.id)) {
                            listOf(item.id)
                        } else {
                            if (EventTypeHelper.isAccessEvent(item.id)) {
                                return@map listOf(
                                    EventTypeHelper.Type.ACCESS_ENTER_BIZ.EVENT_CODE,
                                    EventTypeHelper.Type.ACCESS_EXIT_BIZ.EVENT_CODE,
                                    EventTypeHelper.Type.ACCESS_ENTER.EVENT_CODE,
                                    EventTypeHelper.Type.ACCESS_EXIT.EVENT_CODE
                                )
                            } else if (useApiTypeForDeleteArea && item.id == "9") {
                                // the delete-area code "9" is queried by its API type "d"
                                return@map listOf("d")
                            } else {
                                listOf(if (UserConfig.getEnabled()) item.uid else item.id)
                            }
                        }
                    }.flatten().filterNotNull()
            }

            callback(filteredList)
        }
    }

    /**
     * Loads the full summary for one event, using the V3 endpoint when the config flag is on. A
     * transport failure gives null, and so does a response without a body.
     */
    private fun fetchEventItem(cameraId: String, eventId: String, callback: (item: EventGroups.Item?) -> Unit) {
        (if (UserConfig.getEnabled()) {
            API.cameraService.getEventGroupSummaryV3(cameraId, eventId)
        } else {
            API.cameraService.getEventGroupSummary(cameraId, eventId)
        }).enqueue(object : Callback<EventGroups.Item> {
            override fun onFailure(call: Call<EventGroups.Item>, t: Throwable) {
                callback(null)
            }

            override fun onResponse(call: Call<EventGroups.Item>, response: Response<EventGroups.Item>) {
                callback(response.body())
            }
        })
    }

    /**
     * Asks for the nearest event from time in the nextprev direction that matches the given codes,
     * then passes its id on to fetchEventItem.
     */
    private fun fetchEventList(camera: Camera, nextprev: NEXTPREV, time: Long, aliveList: Set<String>, shopId: String, function: (item: EventGroups.Item?) -> Unit) {
        if (aliveList.isEmpty()) {
            function(null)
        } else {
            val eventTypeSet: MutableSet<String> = mutableSetOf()

            // Each code adds one type, and the set merges repeats. A sound code followed by two
            // codes that are neither sound nor access gives audio then motion, and mutableSetOf
            // keeps that insertion order in the joined string.
            aliveList.forEach { code ->
                val type = when {
                    EventTypeHelper.getSoundCodes().contains(code) -> "audio"
                    EventTypeHelper.isAccessEvent(code) -> "access"
                    else -> "motion"
                }
                eventTypeSet.add(type)
            }

            // Types are joined with a pipe, for example "audio|motion".
            val eventType: String = eventTypeSet.joinToString("|")
            val eventCodes: String = aliveList.joinToString(",")
            // The same comma-joined string is sent both as the codes and as the codes filter.
            val eventCodesFilter: String = aliveList.joinToString(",")

            API.cameraService.getEventWithRange(
                camera.id!!,
                nextprev,
                ZoomLevel.OneHourLevel().label,
                time.toString(),
                10,
                eventCodes,
                eventType,
                eventCodesFilter,
                shopId
            ).enqueue(object : Callback<Timeline.Event> {
                override fun onFailure(call: Call<Timeline.Event>, t: Throwable) {
                    function(null)
                }

                override fun onResponse(call: Call<Timeline.Event>, response: Response<Timeline.Event>) {
                    if (response.body() != null) {
                        // A second request fetches the summary for the returned event's id, and
                        // its result goes straight to function.
                        fetchEventItem(camera.id!!, response.body()!!.id, function)
                    } else {
                        function(null)
                    }
                }
            })
        }
    }

    /**
     * Asks for the zone codes with the delete-area code "9" sent as "d". With no codes left, the
     * search is skipped and the result is null.
     */
    fun findEvent(context: Context, camera: Camera, item: EventGroups.Item, nextprev: NEXTPREV, refresh: Boolean, shopId: String, function: (item: EventGroups.Item?) -> Unit) {
        EventPlayerRepository.loadAliveList(context, camera, refresh, shopId, true) { codes ->
            if (codes.isEmpty()) {
                function(null)
            } else {
                // Moves the start 500 away from the current event in the search direction. An
                // eventTime of 10000 becomes 10500 when nextprev.value is true and 9500 when it is
                // false.
                fetchEventList(camera, nextprev, item.eventTime + if (nextprev.value) 500 else -500, codes.toSet(), shopId, function)
            }
        }
    }
}
