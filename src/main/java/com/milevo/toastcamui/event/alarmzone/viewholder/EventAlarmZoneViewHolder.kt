/*
 * Binds one EventAlarmZone row by handing the item and the EventAlarmZoneViewModel to the
 * generated binding, so the layout reads its values and routes its actions through the view model.
 */
package com.milevo.toastcamui.event.alarmzone.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderEventAlarmZoneBinding
import com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel
import com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone

@Keep
class EventAlarmZoneViewHolder(
    private val viewDataBinding: ViewholderEventAlarmZoneBinding
) : DataBindingViewHolder<EventAlarmZone, EventAlarmZoneViewModel>(viewDataBinding) {

    override fun getViewDataBinding(): ViewholderEventAlarmZoneBinding = viewDataBinding

    /**
     * Runs on every bind and replaces both binding variables, so a recycled holder shows only the
     * newest item.
     */
    override fun onBind(item: EventAlarmZone, viewModel: EventAlarmZoneViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
