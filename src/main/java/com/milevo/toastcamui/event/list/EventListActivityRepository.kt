/*
 * Fetches one day of a camera's events, keeps the event groups that match the chosen event
 * filters, and reports each kept group's start as an hour of the day (0–23). loadEvents queues the
 * request, and EventsCallback receives the reply. collectStartHours turns the filters into codes,
 * keeps the items that matchesFilter accepts, and hands the hour list to completeBlock.
 * completeBlock is called once per reply, with an empty list on failure or an empty body. The
 * object-wide dateFormat and calendar are shared by every call.
 */
package com.milevo.toastcamui.event.list

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.model.EventsGroup
import com.milevo.toastcamui.event.filter.isAllFilter
import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

object EventListActivityRepository {
    private val dateFormat = SimpleDateFormat("yyyyMMdd")

    private val calendar = GregorianCalendar.getInstance()

    /**
     * An item matches if any rule holds: an access code is selected and accessCount > 0; the
     * default code is selected and audioCount > 0; a sensor code is selected and sensorCount > 0;
     * or motionCount > 0 and the selected zones add up to more than zero.
     */
    private fun matchesFilter(
        item: EventsGroup.Item,
        filters: List<String?>,
        selected: List<String?>
    ): Boolean {
        if (selected.any {
                EventTypeHelper.isAccessEvent(
                    it
                )
            } && item.accessCount > 0) {
            return true
        }
        if (selected.contains(EventTypeHelper.getDefaultCode()) && item.audioCount > 0) {
            return true
        }
        if (EventTypeHelper.getSensorCodes().intersect(selected).isNotEmpty() && item.sensorCount > 0) {
            return true
        }
        // Zone example: zoneCount {"a":2,"b":3}, selected ["a"], filters ["a","b"] gives 2, so it
        // matches. With selected ["9"] and filters ["a"], "b" adds 3. An empty or null zone map
        // counts as 0.
        return item.motionCount > 0 && (item.zoneCount.orEmpty().map {
            when {
                selected.contains(it.key) -> it.value.toInt()
                // zones missing from the filter list count when "9" is selected
                selected.contains("9") && !filters.contains(it.key) -> it.value.toInt()
                else -> 0
            }
        }.takeIf { it.isNotEmpty() }?.sum() ?: 0) > 0
    }

    private fun collectStartHours(
        filters: List<EventFilter>,
        body: EventsGroup,
        completeBlock: (List<Int>) -> Unit
    ) {
        // Both lists map a filter the same way: the all filter becomes the default code, an access
        // filter becomes its id, and any other filter becomes its uid. The first list covers every
        // filter, and the second only the selected ones.
        body.eventsGroup.orEmpty().filter {
            matchesFilter(
                it,
                filters.map { item ->
                    when {
                        item.isAllFilter() -> EventTypeHelper.getDefaultCode()
                        EventTypeHelper.isAccessEvent(item.id) || EventTypeHelper.isAccessEvent(item.uid) -> item.id
                        else -> item.uid
                    }
                },
                filters.filter {
                    it.selected
                }.map { item ->
                    when {
                        item.isAllFilter() -> EventTypeHelper.getDefaultCode()
                        EventTypeHelper.isAccessEvent(item.id) || EventTypeHelper.isAccessEvent(item.uid) -> item.id
                        else -> item.uid
                    }
                })
        }.map {
            // Uses one entry per matching group, so repeated hours are kept. The shared calendar
            // reads the hour in the default time zone.
            calendar.apply { timeInMillis = it.start }.get(Calendar.HOUR_OF_DAY)
        }.let {
            completeBlock.invoke(it)
        }
    }

    internal class EventsCallback(
        private val filters: List<EventFilter>,
        private val completeBlock: (List<Int>) -> Unit
    ) : Callback<EventsGroup> {
        /**
         * Failure and a null body both give an empty list, so the caller always gets exactly one
         * callback.
         */
        override fun onFailure(call: Call<EventsGroup>, t: Throwable) {
            completeBlock.invoke(listOf())
        }

        override fun onResponse(call: Call<EventsGroup>, response: Response<EventsGroup>) {
            response.body()?.let {
                collectStartHours(filters, it, completeBlock)
            } ?: run {
                completeBlock.invoke(listOf())
            }
        }

    }

    /**
     * @param filters 이벤트 필터 목록
     * @param uid 카메라 ID
     * @param dateTime 조회하려는 날짜의 시간 (밀리초)
     */
    internal fun loadEvents(
        filters: List<EventFilter>,
        uid: String,
        shopId: String?,
        dateTime: Long,
        completeBlock: (List<Int>) -> Unit
    ) {
        // The day key is dateTime formatted as yyyyMMdd in the default time zone. A null shopId is
        // sent as an empty string.
        API.instance.cameraService.getDailyEvents(
            uid,
            dateFormat.format(dateTime),
            shopId.orEmpty()
        ).enqueue(EventsCallback(filters, completeBlock))
    }
}
