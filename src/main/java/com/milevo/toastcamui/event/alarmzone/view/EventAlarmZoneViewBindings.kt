/*
 * Provides data-binding adapters that let layouts set an EventAlarmZoneView's zone list and its
 * selection and edit callbacks through the binding:items, binding:selectedListener and
 * binding:zoneEditListener attributes. Each adapter assigns the matching view property.
 */
@file:JvmName("EventAlarmZoneViewBindings")

package com.milevo.toastcamui.event.alarmzone.view

import androidx.databinding.BindingAdapter
import com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone

@BindingAdapter("binding:items")
fun EventAlarmZoneView.bindItems(items: List<EventAlarmZone>) {
    this.items = items
}

@BindingAdapter("binding:selectedListener")
fun EventAlarmZoneView.bindOnSelectedListener(onSelectedListener: ((EventAlarmZone) -> Unit)?) {
    this.onSelectedListener = onSelectedListener
}

@BindingAdapter("binding:zoneEditListener")
fun EventAlarmZoneView.bindOnZoneEditListener(onZoneEditListener: ((EventAlarmZone) -> Unit)?) {
    this.onZoneEditListener = onZoneEditListener
}
