/*
 * Pairs a Zone with a mutable selected flag, as a data-binding list item shown through
 * EventAlarmZoneViewHolder.
 */
package com.milevo.toastcamui.event.alarmzone.model

import androidx.annotation.Keep
import com.milevo.toastcamcore.net.model.Zone
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.event.alarmzone.viewholder.EventAlarmZoneViewHolder

@Keep
@DataBindingItemModel(EventAlarmZoneViewHolder::class)
data class EventAlarmZone(
    val zone: Zone,
    var selected: Boolean
)
