/*
 * Binds a ZoneDetailItem and the EventPlayerViewModel into the zone detail layout's generated
 * binding; the annotation on ZoneDetailItem names this class as its holder.
 */
package com.milevo.toastcamui.event.player.viewholder

import androidx.annotation.Keep

import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraEventPlayerZonedetailBinding
import com.milevo.toastcamui.event.player.EventPlayerViewModel
import com.milevo.toastcamui.event.player.model.ZoneDetailItem

@Keep
class ZoneDetailItemViewHolder(private val viewDataBinding: ViewholderCameraEventPlayerZonedetailBinding)
    : DataBindingViewHolder<ZoneDetailItem, EventPlayerViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderCameraEventPlayerZonedetailBinding = viewDataBinding

    /**
     * Both variables are set on each bind so a recycled holder shows the new row.
     */
    override fun onBind(item: ZoneDetailItem, viewModel: EventPlayerViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
