/*
 * Builds the list of event filters and dividers for the filter screen from a camera's alarm zones,
 * and stores which filters the user turned off. fetchAlarmZones sends the request.
 * AlarmZonesCallback runs appendFilters on the zones and then on the event zones, restores each
 * filter's selected flag from the ids saved for that camera, and hands the list to onLoaded.
 * saveFilterIds writes the ids that getSavedFilterIds reads back, so both must agree on what each
 * id means.
 */
package com.milevo.toastcamui.event.filter

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.model.AlarmZones
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.FilterableEvent
import com.milevo.toastcamcore.net.service.CameraService
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.event.filter.model.EventFilterDivider
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object EventFilterRepository {

    /**
     * Appends one EventFilter for each usable item to target, plus a divider after the block if
     * anything was added. Example: items A, G1, G2, B, where G1 and G2 carry the grouped icon,
     * give A, G1, divider, B, divider; G2 becomes only a divider.
     */
    private fun appendFilters(
        list: List<FilterableEvent>?,
        resources: Resources,
        contentMode: Boolean,
        hasSound: Boolean,
        target: MutableList<Any>,
        camera: Camera
    ) {
        if (list == null || list.isEmpty()) return
        val startSize = target.size
        // Only the first zone with the grouped icon becomes a filter; later ones add a divider instead.
        var afterMBlock = false
        for (item in list) {
            // Without sound, items flagged by isSoundOrDefault are dropped, and items with no icon
            // are dropped too.
            if (!hasSound && EventTypeHelper.isSoundOrDefault(item.zoneID, true)) continue
            val iconResId = EventTypeHelper.getIconResId(item.zoneID, true) ?: continue
            // Cameras whose recordType is "event" get no grouped-icon entries at all.
            if (iconResId == DrawableIds.ic_event_grouped && camera.recordType == "event") continue
            if (afterMBlock && iconResId == DrawableIds.ic_event_grouped) {
                target.add(EventFilterDivider())
            }
            if (!(afterMBlock && iconResId == DrawableIds.ic_event_grouped)) {
                val typeIdx = item.zoneID
                val uid = item.zoneUID
                val name = when (iconResId) {
                    DrawableIds.ic_event_fixed_name -> resources.getString(ToastCamResourceIds.event_fixed_name)
                    DrawableIds.ic_event_grouped -> resources.getString(ToastCamResourceIds.event_grouped_name)
                    else -> item.name
                }
                val status = item.status
                // Only the first pass parses a color, and Color.parseColor throws
                // IllegalArgumentException on a string it cannot read.
                val color = if (contentMode) Color.parseColor(item.color) else null
                val filter = EventFilter(typeIdx, uid, name!!, iconResId, status, color, false)
                // The all filter goes to index 0 of the whole list, not of this block, and is
                // followed by a divider, so it heads the list even when it comes from the second
                // pass.
                if (filter.isAllFilter()) {
                    target.add(0, EventFilterDivider())
                    target.add(0, filter)
                } else {
                    target.add(filter)
                }
            }
            if (!afterMBlock && iconResId == DrawableIds.ic_event_grouped) {
                afterMBlock = true
            }
        }
        // Only a non-empty block gets a trailing divider; onResponse later drops the last one.
        if (target.size > startSize) {
            target.add(EventFilterDivider())
        }
    }

    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(EventFilter::class.simpleName, Context.MODE_PRIVATE)

    fun getSavedFilterIds(context: Context, cameraId: String): Set<String> =
        getPrefs(context).getStringSet(cameraId, mutableSetOf()) ?: mutableSetOf()

    /**
     * Saves the uids of unselected zone filters. It adds the four access event codes when any
     * unselected filter's id is an access event, and the default code when the all filter is
     * unselected. A selected filter is recorded only by its absence, and the new set replaces the
     * camera's previous entry.
     */
    internal fun saveFilterIds(context: Context, cameraId: String, hasSound: Boolean, items: List<EventFilter>) {
        val ids = items
            .filter { !it.selected && !it.isAllFilter() && !it.isEventTypeFilter() }
            .mapNotNull { it.uid }
            .toMutableList()
        val uncheckedEventTypes = items.filter { !it.selected }.mapNotNull { it.id }
        if (uncheckedEventTypes.any { EventTypeHelper.isAccessEvent(it) }) {
            ids.add(EventTypeHelper.Type.ACCESS_ENTER_BIZ.EVENT_CODE)
            ids.add(EventTypeHelper.Type.ACCESS_EXIT_BIZ.EVENT_CODE)
            ids.add(EventTypeHelper.Type.ACCESS_ENTER.EVENT_CODE)
            ids.add(EventTypeHelper.Type.ACCESS_EXIT.EVENT_CODE)
        }
        val zoneState = items.firstOrNull { it.isAllFilter() }?.let { !it.selected }
        if (zoneState == true) {
            ids.add(EventTypeHelper.getDefaultCode())
        }
        getPrefs(context).edit().putStringSet(cameraId, ids.toSet()).apply()
    }

    class AlarmZonesCallback(
        private val context: Context,
        private val camera: Camera,
        private val useSavedSelection: Boolean?,
        private val onLoaded: (List<Any>) -> Unit
    ) : Callback<AlarmZones?> {
        /**
         * fetchAlarmZones sets this before the call is enqueued, and appendFilters reads it in
         * both passes.
         */
        internal var hasSound: Boolean = true

        override fun onFailure(call: Call<AlarmZones?>, t: Throwable) {
            onLoaded(emptyList())
        }

        override fun onResponse(call: Call<AlarmZones?>, response: Response<AlarmZones?>) {
            val body = response.body()
            if (body != null) {
                val savedIds = getSavedFilterIds(context, camera.id!!)
                val result = mutableListOf<Any>()
                body.zones?.let {
                    appendFilters(it, context.resources, true, hasSound, result, camera)
                }
                // The filter with id "9" goes right before the trailing divider.
                val movedFilter = result.firstOrNull { it is EventFilter && it.id == "9" }
                if (movedFilter != null) {
                    result.remove(movedFilter)
                    // The trailing divider is last, so inserting at size - 1 puts the filter just
                    // ahead of it: [F9, D, X, D] becomes [D, X, F9, D].
                    result.add(result.size - 1, movedFilter)
                }
                body.eventZones?.let {
                    appendFilters(it, context.resources, false, hasSound, result, camera)
                }
                // If useSavedSelection is false, every filter is selected. If it is true or null,
                // a filter is off when its uid was saved, while the all filter and the event type
                // filter check for any saved sound-or-default id or access id instead.
                result.filterIsInstance<EventFilter>().forEach { filter ->
                    if (useSavedSelection == false) {
                        filter.selected = true
                        return@forEach
                    }
                    if (filter.isAllFilter()) {
                        filter.selected = !savedIds.any { EventTypeHelper.isSoundOrDefault(it, true) }
                        return@forEach
                    }
                    if (filter.isEventTypeFilter()) {
                        filter.selected = !savedIds.any { EventTypeHelper.isAccessEvent(it) }
                        return@forEach
                    }
                    filter.selected = !savedIds.contains(filter.uid)
                }
                // dropLast removes the final divider, and an empty result stays empty.
                onLoaded(result.dropLast(1))
            } else {
                // A missing body yields an empty list, the same as a failed call, and the view
                // model ignores it.
                onLoaded(emptyList())
            }
        }
    }

    fun fetchAlarmZones(
        context: Context,
        camera: Camera,
        hasSound: Boolean,
        shopId: String? = null,
        useSavedSelection: Boolean? = true,
        onLoaded: (List<Any>) -> Unit
    ) {
        // A null shopId is sent as an empty string.
        API.instance.prefixCameraService
            .getAlarmZones(CameraService.CameraPathPrefix(camera), camera.id!!, shopId ?: "")
            .enqueue(AlarmZonesCallback(context, camera, useSavedSelection, onLoaded).also { it.hasSound = hasSound })
    }
}
