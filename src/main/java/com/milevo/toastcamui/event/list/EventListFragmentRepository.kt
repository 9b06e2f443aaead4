/*
 * Fetches one camera's hourly event groups over Retrofit and keeps only the events whose codes the
 * user's filters allow. fetchEventGroups picks an endpoint by UserConfig and enqueues the call.
 * The private ResponseCallback then routes the body through filterEvents. The caller's deliver
 * lambda gets a list whatever happens, and that list is empty on a network failure or a missing
 * body.
 */
package com.milevo.toastcamui.event.list

import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.model.EventGroups
import com.milevo.toastcamui.event.filter.isAllFilter
import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal object EventListFragmentRepository {

    fun fetchEventGroups(
        cameraId: String,
        from: Long,
        to: Long,
        eventFilterList: List<EventFilter>,
        shopId: String?,
        hasSound: Boolean,
        deliver: (List<EventGroups.Item>) -> Unit
    ) {
        // Both endpoints get the same arguments: descending order, 1h grouping, and the window
        // bounds in epoch milliseconds as strings.
        val call = if (UserConfig.getEnabled()) {
            API.instance.cameraService.getEventGroupListForB2C(
                cameraId,
                "desc",
                "1h",
                from.toString(),
                to.toString(),
                shopId
            )
        } else {
            API.instance.cameraService.getEventGroupList(
                cameraId,
                "desc",
                "1h",
                from.toString(),
                to.toString(),
                shopId
            )
        }
        // hasSound is set on the callback before enqueue, so filterEvents sees the caller's value
        // rather than the default true.
        call.enqueue(ResponseCallback(eventFilterList, deliver).also { it.hasSound = hasSound })
    }

    private fun filterEvents(
        response: EventGroups,
        eventFilterList: List<EventFilter>,
        hasSound: Boolean,
        deliver: (List<EventGroups.Item>) -> Unit
    ) {

        // Maps a filter to event codes: the all filter to the default code, an access filter to
        // the four access exit and enter codes, and any other filter to its uid.
        val getEventsTypes: (EventFilter) -> List<String?> = {
            when {
                it.isAllFilter() -> {
                    listOf(EventTypeHelper.getDefaultCode())
                }
                EventTypeHelper.isAccessEvent(it.id) -> { // 출입 관련 이벤트라면, 필터의 이벤트가 출입관련 코드로 매핑
                    listOf(
                        EventTypeHelper.Type.ACCESS_EXIT.EVENT_CODE,
                        EventTypeHelper.Type.ACCESS_EXIT_BIZ.EVENT_CODE,
                        EventTypeHelper.Type.ACCESS_ENTER.EVENT_CODE,
                        EventTypeHelper.Type.ACCESS_ENTER_BIZ.EVENT_CODE
                    )
                }
                else -> listOf(it.uid) // uid는 event의 코드
            }
        }

        val offAllIds = eventFilterList.flatMap(getEventsTypes) // 모든 필터의 이벤트 코드

        val activeEventFilterList = eventFilterList.filter { it.selected } // 선택된 필터...
        val activeIds = activeEventFilterList.flatMap(getEventsTypes) // 선택된 필터의 이벤트 코드들...

        val onAllIds = activeIds.contains("9") // 전체가 포함 여부는 코드가 9라는...
        // An event is kept if any code in its comma-separated zoneUidxs passes, and a null
        // zoneUidxs drops it. Sound-or-default codes pass only when hasSound is true and a
        // selected filter covers them. Other codes pass when selected, or when "9" is among the
        // selected codes and no filter covers them. Example: filters cover "3" and "5", only "5"
        // is selected, "9" is not, and none of these is sound-or-default. Then "3,5" is kept
        // through 5, while "3" and "8" are dropped.
        val filteredEvents = response.events.filter { item -> // filter 반환 조건 return 값이 true인 것으로...
            val types = item.zoneUidxs
            types != null && types.split(",").any { type -> // contains 하는 것만 남겨놓음.
                if (EventTypeHelper.isSoundOrDefault(type)) hasSound && activeIds.contains(type)
                else activeIds.contains(type) || (onAllIds && !offAllIds.contains(type))
            }
        }

        deliver(filteredEvents)
    }

    private class ResponseCallback(
        private val eventFilterList: List<EventFilter>,
        private val deliver: (List<EventGroups.Item>) -> Unit
    ): Callback<EventGroups> {

        /**
         * Defaults to true; fetchEventGroups always overwrites it before enqueueing.
         */
        var hasSound: Boolean = true

        override fun onFailure(call: Call<EventGroups>, throwable: Throwable) {
            // A failed call still delivers an empty list, so the view model clears its list and
            // stops its progress.
            deliver(listOf())
        }

        override fun onResponse(call: Call<EventGroups>, response: Response<EventGroups>) {
            val body = response.body()
            // Retrofit returns a null body for non-2xx responses too, so those also end in an
            // empty list.
            if (body != null) {
                filterEvents(body, eventFilterList, hasSound, deliver)
            } else {
                deliver(emptyList())
            }
        }
    }
}
