/*
 * Caches a camera's recording spans and events per zoom label and answers timeline, seek and
 * next/previous-event queries, first from memory and otherwise through Retrofit calls.
 * fetchTimeline loads spans and events for a window around the visible range and records which
 * windows are in flight and which are loaded. fetchEvents and fetchCvr add single items to the
 * same maps, so later cache lookups can answer without the network. All results come back through
 * callbacks, and callers read the maps through getRecTimesInRange, getEventsInRange and
 * hasRecTimeAt.
 */
package com.milevo.toastcamui.player.view.timeline

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.NEXTPREV
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.Timeline
import com.milevo.toastcamcore.net.service.CameraService
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import com.milevo.toastcamui.player.view.timeline.zoom.ZoomLevel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.min

class TimelineStore() {
    /**
     * Ranges with a timeline request in flight, keyed by zoom label; each range is added before
     * the request is sent and removed in both of its callbacks.
     */
    private val requestedRanges: MutableMap<String, MutableList<LongRange>> = mutableMapOf()
    /**
     * Spans covered by loaded timeline responses, keyed by zoom label; clearCache empties it.
     */
    private val cachedRanges: MutableMap<String, MutableList<LongRange>> = mutableMapOf()
    /**
     * Zoom label to recording spans keyed by item id; addItems rebuilds each inner map as a sorted
     * map after every insert.
     */
    private val recTimesByZone: MutableMap<String, MutableMap<String, Timeline.RecTime>> =
        mutableMapOf()
    /**
     * Zoom label to events keyed by item id, filled by timeline responses and by single-event
     * lookups.
     */
    private val eventsByZone: MutableMap<String, MutableMap<String, Timeline.Event>> =
        mutableMapOf()

    /**
     * Merges items into one zoom's map by id, dropping items without positive start and end times,
     * and items ending before agingDate when one is given.
     */
    private fun <T : Timeline.Item> addItems(
        zoneIndex: String,
        items: List<T>?,
        targetMap: MutableMap<String, MutableMap<String, T>>,
        agingDate: Long?
    ) {
        if (items.isNullOrEmpty()) return
        if (!targetMap.containsKey(zoneIndex)) {
            targetMap[zoneIndex] = mutableMapOf()
        }

        items.forEach { item ->
            if (item.startTime > 0 && item.endTime > 0) {
                // With agingDate 1000, an item 500..800 is dropped and an item 500..1500 is kept
                // and passed to limit.
                if (agingDate == null || item.endTime >= agingDate) {
                    if (agingDate != null && item.startTime < agingDate) {
                        item.limit(agingDate)
                    }

                    // A second item with a known id is merged into the stored one, so the id stays
                    // unique within a zone.
                    if (targetMap[zoneIndex]!!.containsKey(item.id)) {
                        targetMap[zoneIndex]!![item.id]!!.merge(item)
                    } else {
                        targetMap[zoneIndex]!![item.id] = item
                    }
                }
            }
        }

        // Orders ids by length and then by text, so "20" comes before "100"; seekToRecTime's
        // first-match scan follows this key order.
        targetMap[zoneIndex] = targetMap[zoneIndex]!!.toSortedMap(compareBy({ it.length }, { it }))
    }

    /**
     * The range argument is not used; the cached span comes from the response's recording times.
     */
    private fun addTimeline(
        range: LongRange,
        zoomLevel: ZoomLevel,
        data: Timeline,
        agingDate: Long?
    ) {
        // A response without recording times is ignored as a whole, including its events.
        if (data.recTimes.isNullOrEmpty()) return

        // Takes the span from the first recTime's start to the last recTime's end, so it depends
        // on the order of the response list.
        val start = data.recTimes!!.first().startTime
        val end = data.recTimes!!.last().endTime

        cachedRanges.addRange(LongRange(start, end), zoomLevel.label)
        addItems(zoomLevel.label, data.recTimes, recTimesByZone, agingDate)
        addItems(zoomLevel.label, data.events, eventsByZone, agingDate)
    }

    /**
     * Returns the window to request around range, widened by virtualMargin on both sides and
     * capped 4 seconds before now, or null when nothing is left to fetch.
     */
    private fun computeRequestRange(
        virtualMargin: Long, range: LongRange, zoomLevel: ZoomLevel, reverse: Boolean
    ): LongRange? {
        val requestedMin = range.first - virtualMargin
        val requestedMax = min(System.currentTimeMillis() - 4_000, range.last + virtualMargin)

        // For updates the whole widened window is requested without checking the cache or the
        // in-flight ranges.
        if (reverse) {
            return LongRange(requestedMin, requestedMax)
        }

        // The window is narrowed against loaded spans first and then against in-flight spans; a
        // null from the first step ends the lookup.
        var availableRange: LongRange? =
            cachedRanges.findAvailableRange(LongRange(requestedMin, requestedMax), zoomLevel)
                ?: return null
        availableRange = requestedRanges.findAvailableRange(availableRange!!, zoomLevel)

        return availableRange
    }

    /**
     * Looks for the nearest cached event in one zoom whose zone list matches the filter, going
     * forward or backward from playTime.
     */
    private fun findCachedNearbyEvent(
        zoomLevel: ZoomLevel,
        eventTypeIds: Set<String>,
        designatedMotionIds: Set<String>,
        playTime: Long,
        isForward: Boolean
    ): Timeline.Event? {
        // "9" in the filter matches any zone that is not in designatedMotionIds.
        val allAreasFlag = eventTypeIds.contains("9")

        // Example: ids {"9"} and designated {"3"} with zoneIdxs "3,5": "3" fails, but "5" passes
        // through the all-areas branch, so the event matches.
        val checker: (channel: String) -> Boolean = { channel ->
            eventTypeIds.contains(channel) ||
                    allAreasFlag && !designatedMotionIds.contains(channel)
        }

        if (!eventsByZone.containsKey(zoomLevel.label)) {
            return null
        }

        // Forward filters on playStartTime but backward filters on startTime; both sort by
        // startTime and take the match nearest to playTime.
        return if (isForward) {
            eventsByZone[zoomLevel.label]!!.values
                .filter { event -> event.playStartTime > playTime }
                .sortedBy { event -> event.startTime }
                .firstOrNull { event ->
                    event.zoneIdxs.split(",").any { channel -> checker(channel) }
                }
        } else {
            eventsByZone[zoomLevel.label]!!.values
                .filter { event -> event.startTime < playTime }
                .sortedBy { event -> event.startTime }
                .lastOrNull { event -> event.zoneIdxs.split(",").any { checker(it) } }
        }
    }

    /**
     * Item maps and cachedRanges are cleared. requestedRanges is left as it is.
     */
    fun clearCache() {
        cachedRanges.clear()
        recTimesByZone.clear()
        eventsByZone.clear()
    }

    /**
     * Fetches the camera's current details, then starts one forward and one backward event lookup
     * from startTime; the results only fill eventsByZone, and a failed call is dropped without
     * notice.
     */
    fun loadCameraEvents(
        zoomLevel: ZoomLevel,
        eventTypeIds: Set<String>,
        camera: Camera,
        startTime: Long,
        offset: String,
    ) {
        API.getInstance().prefixCameraService.getCamera(CameraService.CameraPathPrefix(camera), camera.id!!)
            .enqueue(object : Callback<Camera> {
                override fun onResponse(call: Call<Camera>, response: Response<Camera>) {
                    // Stops when the HTTP call failed, or the body is missing or reports
                    // failure.
                    if (!response.isSuccessful || (response.body() == null || !response.body()!!
                            .isSuccessful)
                    ) return

                    // Sharing and demo flags are copied from the local camera onto the fetched one
                    // before it is used.
                    val remoteCamera = response.body()
                    remoteCamera!!.shared = camera.isShared
                    remoteCamera!!.isDemo = camera.isDemo

                    // Events older than now minus cloudLimitTime are treated as aged out by
                    // fetchEvents.
                    fetchEvents(
                        remoteCamera,
                        eventTypeIds,
                        zoomLevel,
                        startTime,
                        System.currentTimeMillis() - remoteCamera.cloudLimitTime,
                        NEXTPREV.fromValue(true),
                        offset
                    )

                    fetchEvents(
                        remoteCamera,
                        eventTypeIds,
                        zoomLevel,
                        startTime,
                        System.currentTimeMillis() - remoteCamera.cloudLimitTime,
                        NEXTPREV.fromValue(false),
                        offset
                    )
                }

                override fun onFailure(call: Call<Camera>, t: Throwable) {}
            })
    }

    /**
     * Answers from the cache when playTime lies inside a loaded span, and otherwise asks the
     * server for the next recording through fetchCvr.
     */
    fun seekToRecTime(camera: Camera?, playTime: Long, callback: (time: Long?) -> Unit) {
        for ((_, timeRanges) in cachedRanges) {
            for (range in timeRanges.toList()) {
                // playTime must sit more than 500 ms before the span's end; for example, with span
                // 0..10000, 9600 falls back to fetchCvr.
                if (range.first <= playTime && playTime + 500 < range.last) {
                    for ((_, recTimes) in recTimesByZone) {
                        val firstRecTime =
                            recTimes.toList().firstOrNull { (_, value) -> playTime < value.startTime }
                        if ((firstRecTime != null)) {
                            callback.invoke(firstRecTime.second.startTime)
                            return
                        }
                    }
                }
            }
        }
        // Also reached when a loaded span holds no recording that starts after playTime.
        fetchCvr(camera, playTime, true, callback)
    }

    /**
     * Reports the playStartTime of the nearest matching event through callback; -1 means none was
     * found or the lookup failed.
     */
    fun findNearbyEvents(
        zoomLevel: ZoomLevel,
        eventTypeIds: Set<String>,
        designatedMotionIds: Set<String>,
        camera: Camera?,
        playTime: Long,
        isForward: NEXTPREV,
        offset: String,
        callback: ((Long?) -> Unit)?
    ) {
        val cachedEvent =
            findCachedNearbyEvent(
                zoomLevel,
                eventTypeIds,
                designatedMotionIds,
                playTime,
                isForward.value
            )
        if (cachedEvent != null) {
            callback?.invoke(cachedEvent.playStartTime)
            return
        }

        // Without a camera only the cache can be searched, so a cache miss reports -1.
        if (camera == null) {
            callback?.invoke(-1L)
            return
        }

        // The camera is fetched again so that cloudLimitTime, and with it the aging cutoff, is
        // current.
        API.getInstance().prefixCameraService.getCamera(CameraService.CameraPathPrefix(camera), camera.id!!)
            .enqueue(object : Callback<Camera> {
                override fun onResponse(call: Call<Camera>, response: Response<Camera>) {
                    if (!response.isSuccessful || (response.body() == null || !response.body()!!
                            .isSuccessful)
                    ) {
                        callback?.invoke(-1L)
                        return
                    }

                    val remoteCamera = response.body()
                    remoteCamera!!.shared = camera.isShared
                    remoteCamera!!.isDemo = camera.isDemo

                    fetchEvents(
                        remoteCamera,
                        eventTypeIds,
                        zoomLevel,
                        playTime,
                        System.currentTimeMillis() - remoteCamera.cloudLimitTime,
                        isForward,
                        offset,
                        callback
                    )
                }

                override fun onFailure(call: Call<Camera>, t: Throwable) {
                    callback?.invoke(-1L)
                }
            })
    }

    /**
     * Returns items in one zoom that overlap range, or null when that zoom has no map.
     */
    private fun <T : Timeline.Item> filterInRange(
        range: LongRange, sourceItems: Map<String, Map<String, T>>, zoomLevel: ZoomLevel
    ): List<T>? {
        if (!sourceItems.containsKey(zoomLevel.label)) return null
        val result = mutableListOf<T>()

        // The four tests cover a start inside, an end inside, or a span crossing either end; for
        // range 100..200 an item 50..300 passes through the third test.
        sourceItems[zoomLevel.label]!!
            .forEach { (_, value) ->
                val t =
                    if (range.contains(value.startTime)) {
                        value
                    } else if (range.contains(value.endTime)) {
                        value
                    } else if (value.startTime <= range.first && value.endTime >= range.first) {
                        value
                    } else if (value.startTime <= range.last && value.endTime >= range.last) {
                        value
                    } else {
                        null
                    }

                if (t != null) {
                    result.add(t)
                }
            }

        return result
    }

    /**
     * True when either lookup returns null, whether for loaded spans or for ranges already in
     * flight.
     */
    private fun isRangeCached(range: LongRange, zoomLevel: ZoomLevel): Boolean {
        return (cachedRanges.findAvailableRange(range, zoomLevel) == null) ||
                (requestedRanges.findAvailableRange(range, zoomLevel) == null)
    }

    /**
     * Asks the server for the recording next to startTime in the given direction, caches it as a
     * recording span and reports its start, or null on any failure.
     */
    fun fetchCvr(camera: Camera?, startTime: Long, isForwardScan: Boolean, callback: (time: Long?) -> Unit) {
        if (camera == null) {
            callback.invoke(null)
            return
        }
        API.getInstance().cameraService.getCvr(
            camera.id!!,
            startTime.toString(),
            if (isForwardScan) "next" else "previous"
        )
            .enqueue(object : Callback<com.milevo.toastcamcore.net.model.Cvr> {
                override fun onResponse(
                    call: Call<com.milevo.toastcamcore.net.model.Cvr>,
                    response: Response<com.milevo.toastcamcore.net.model.Cvr>
                ) {
                    // The span is stored under the first zoom label that has recordings, or "10h"
                    // when there are none yet.
                    val zoneIndex = recTimesByZone.keys.firstOrNull() ?: "10h"
                    val cvr = response.body()?.cvr

                    if (cvr != null) {
                        // The id joins start and end as text, so start 1000 and end 2000 give
                        // "10002000", and the same span fetched again merges into one entry.
                        addItems(
                            zoneIndex,
                            listOf(Timeline.RecTime("" + cvr.start + cvr.end, cvr.start.toString(), cvr.end.toString())),
                            recTimesByZone,
                            camera.lastAgingDate
                        )

                        callback.invoke(cvr.start)
                    } else {
                        callback.invoke(null)
                    }
                }

                override fun onFailure(
                    call: Call<com.milevo.toastcamcore.net.model.Cvr>,
                    t: Throwable
                ) {
                    callback.invoke(null)
                }
            })
    }

    /**
     * Loads spans and events for a window five times the width of nextRange on each side, unless
     * requestRange is already loaded or requested and this is not an update.
     */
    fun fetchTimeline(
        camera: Camera,
        reason: String,
        zoomLevel: ZoomLevel,
        requestRange: LongRange,
        nextRange: LongRange,
        isUpdate: Boolean,
        callback: () -> Unit
    ) {
        if (isRangeCached(requestRange, zoomLevel) && (isUpdate == false))
            return

        // Example: nextRange 0..60000 gives a margin of 300000 and a window of -300000..360000,
        // capped at now minus 4 seconds.
        val margin = (nextRange.last - nextRange.first) * 5

        val availableRequestRange = computeRequestRange(margin, nextRange, zoomLevel, isUpdate)

        if (availableRequestRange != null) {
            // Marking the range before sending keeps later calls from asking for the same window
            // while this one is in flight.
            requestedRanges.addRange(availableRequestRange, zoomLevel.label)

            API.getInstance().prefixCameraService
                .getTimeline(
                    CameraService.CameraPathPrefix(camera),
                    camera.id!!,
                    zoomLevel.label,
                    availableRequestRange.first.toString(),
                    availableRequestRange.last.toString(),
                    reason
                )
                .enqueue(object : Callback<Timeline> {
                    override fun onResponse(call: Call<Timeline>, response: Response<Timeline>) {
                        // The in-flight mark is cleared first, so a failed or empty response
                        // allows a retry; callback runs only after new data is added.
                        requestedRanges.removeRange(availableRequestRange, zoomLevel.label)
                        if (!response.isSuccessful || response.body() == null) return

                        addTimeline(
                            availableRequestRange,
                            zoomLevel,
                            response.body()!!,
                            camera.lastAgingDate
                        )

                        callback.invoke()
                    }

                    override fun onFailure(call: Call<Timeline>, t: Throwable) {
                        requestedRanges.removeRange(availableRequestRange, zoomLevel.label)
                    }
                })
        }
    }

    /**
     * Searches the server for the next or previous event from time, stepping two days at a time
     * after failures until the time passes now or agingDate, and reports the result through
     * callback.
     */
    private fun fetchEvents(
        camera: Camera?,
        eventCodes: Set<String>,
        zoomLevel: ZoomLevel,
        time: Long,
        agingDate: Long,
        isForward: NEXTPREV,
        offset: String,
        callback: ((Long?) -> Unit)? = null
    ) {
        // With no camera it returns without calling back.
        if (camera == null)
            return

        // These two limits end the two-day stepping: forward stops once time is in the future,
        // backward once it is before agingDate.
        if (isForward.value && time > System.currentTimeMillis()) {
            callback?.invoke(-1L)
            return
        }

        if (!isForward.value && time < agingDate) {
            callback?.invoke(-1L)
            return
        }

        val criticality = isForward.value

        val stringCodes = mutableSetOf<String>()
        // Reduces the codes to the set of kinds "audio", "access" and "motion", sent joined by
        // "|"; repeats collapse in the set.
        eventCodes.forEach {

            when {
                EventTypeHelper.isSoundOrDefault(it) -> {
                    stringCodes.add("audio")
                }

                EventTypeHelper.isAccessEvent(it) -> {
                    stringCodes.add("access")
                }

                else -> {
                    stringCodes.add("motion")
                }
            }
        }

        // Empty only when eventCodes is empty.
        if (stringCodes.isEmpty()) {
            callback?.invoke(-1L)
            return
        }

        // Code "9" is sent as "d"; other codes pass through unchanged.
        val changeDesignatedCode: (String) -> String = { eventCode ->
            if (eventCode == "9") "d" else eventCode
        }

        val mappedCodes = if (eventCodes.isEmpty()) null else eventCodes.map(changeDesignatedCode)
        val joinedStringType: String = if (mappedCodes.isNullOrEmpty()) "" else mappedCodes.joinToString( "," )

        API.getInstance().cameraService.getEventWithRange(
            camera.id!!,
            isForward,
            zoomLevel.label,
            time.toString(),
            2,
            joinedStringType,
            stringCodes.joinToString("|"),
            joinedStringType,
            offset
        ).enqueue(object : Callback<Timeline.Event> {
            override fun onResponse(
                call: Call<Timeline.Event>, response: Response<Timeline.Event>
            ) {
                // Retries only when the call failed and has no body; a successful but empty body
                // falls through and reports -1.
                if (!response.isSuccessful && (response.body() == null)
                ) {
                    fetchEvents(
                        camera,
                        eventCodes,
                        zoomLevel,
                        time + (if (isForward.value) 2 else -2) * 1000L*60L*60L*24L,
                        agingDate,
                        isForward,
                        offset,
                        callback
                    )
                    return
                }

                // A returned event is cached even if it is later skipped as the starting event.
                response.body()?.apply {
                    addItems(
                        zoomLevel.label,
                        listOf(this),
                        eventsByZone,
                        camera.lastAgingDate
                    )
                }

                val nextTime = response.body()?.playStartTime
                // Forward lookups that return an event starting exactly at time search again from
                // its end, so the same event is not reported twice.
                if (isForward.value && nextTime != null && time == nextTime) {
                    response.body()?.also { body ->
                        fetchEvents(
                            camera,
                            eventCodes,
                            zoomLevel,
                            body.endTime,
                            agingDate,
                            isForward,
                            offset,
                            callback
                        )
                    }
                } else {
                    // Only a time strictly beyond the start point in the search direction counts;
                    // anything else is reported as -1.
                    callback?.invoke(
                        if (nextTime != null && (time < nextTime && isForward.value || time > nextTime && !isForward.value)
                        ) nextTime
                        else -1L
                    )
                }
            }

            // A failed call moves the search two days, that is 172800000 ms, in the search
            // direction and tries again.
            override fun onFailure(call: Call<Timeline.Event>, t: Throwable) {
                fetchEvents(
                    camera,
                    eventCodes,
                    zoomLevel,
                    time + (if (isForward.value) 2 else -2) * 1000L*60L*60L*24L,
                    agingDate,
                    isForward,
                    offset,
                    callback
                )
            }
        })
    }

    /**
     * Checks every zoom's recording spans with inclusive bounds, so a playTime equal to an end
     * time counts as recorded.
     */
    fun hasRecTimeAt(playTime: Long): Boolean {
        recTimesByZone.forEach { (_, recTimes) ->
            val contains = recTimes.toList().any { (_, recTime) ->
                LongRange(recTime.startTime, recTime.endTime).contains(playTime)
            }

            if (contains) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null when the zoom has no map yet; this differs from an empty list, which means that
     * zoom has data but nothing overlaps range.
     */
    fun getRecTimesInRange(
        range: LongRange,
        zoomLevel: ZoomLevel
    ): List<Timeline.RecTime>? {
        return filterInRange(range, recTimesByZone, zoomLevel)
    }

    fun getEventsInRange(range: LongRange, zoomLevel: ZoomLevel): List<Timeline.Event>? {
        return filterInRange(range, eventsByZone, zoomLevel)
    }
}
