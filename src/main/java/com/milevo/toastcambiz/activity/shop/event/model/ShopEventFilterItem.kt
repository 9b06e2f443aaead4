/*
 * Models one selectable event-type filter row. Its drawable icon is chosen from the event id when
 * the item is built. Because selected is a constructor var, it takes part in data-class equality
 * and hashing.
 */
package com.milevo.toastcambiz.activity.shop.event.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.shop.event.viewholer.ShopEventFilterItemViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper.Type

@DataBindingItemModel(ShopEventFilterItemViewHolder::class)
@Keep
data class ShopEventFilterItem(val id: String, val name: String, var selected: Boolean = false) {
    /**
     * This is set in the body rather than the constructor, so equals, hashCode and toString ignore
     * it; copy() reruns the initializer and recomputes it.
     */
    val icon: Int = iconTypeToRes(id)

    private fun iconTypeToRes(id: String): Int {
        // The first matching branch wins, so the EventTypeHelper checks come before the exact
        // event-code comparisons. An id that matches none of them, such as an unrecognised code,
        // falls through to the area icon.
        return when {
            EventTypeHelper.isSoundOrDefault(id, true) -> R.drawable.tcui_ic_event_filter_sound
            EventTypeHelper.isAccessEnter(id) -> R.drawable.tcui_ic_timeline_event_enter
            EventTypeHelper.isAccessExit(id) -> R.drawable.tcui_ic_timeline_event_exit
            id == Type.SENSOR_HUMID.EVENT_CODE -> R.drawable.tcui_ic_event_filter_humid
            id == Type.SENSOR_TEMP.EVENT_CODE -> R.drawable.tcui_ic_event_filter_temp
            id == Type.DOORLOCK_EVENT.EVENT_CODE -> R.drawable.tcui_ic_event_filter_doorlock
            id == Type.SENSOR_MAGNETIC.EVENT_CODE -> R.drawable.tcui_ic_event_filter_magnetic
            id == Type.SENSOR_MOTION.EVENT_CODE -> R.drawable.tcui_ic_event_filter_motion
            id == Type.SENSOR_SMOKE.EVENT_CODE -> R.drawable.tcui_ic_event_filter_smoke
            id == Type.SENSOR_GAS.EVENT_CODE -> R.drawable.tcui_ic_event_filter_gas
            id == Type.SENSOR_PLUG.EVENT_CODE -> R.drawable.tcui_ic_event_filter_plug
            id == "ALARM_CONFIG" -> R.drawable.ic_event_filter_bell
            else -> R.drawable.tcui_ic_event_filter_area
        }
    }
}
