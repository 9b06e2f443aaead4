/*
 * Binds a spacer row. The gap item and settings view model go into its data-binding layout, and
 * each list lifecycle event is passed to a ViewHolderEventListener owned by this holder. Every
 * override casts the generic holder to this class with as before passing it on.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingGapItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class DoorlockAiFaceSettingGapItemBdapterViewHolder(
    private val itemBinding: ViewholderDoorlockAiFaceSettingGapItemBinding
) : BdapterViewHolder<DoorlockAiFaceSettingGapItem, DoorlockAiFaceSettingViewModel>(itemBinding) {

    private val eventListener = ViewHolderEventListener<DoorlockAiFaceSettingGapItem, DoorlockAiFaceSettingGapItemBdapterViewHolder, DoorlockAiFaceSettingViewModel>()

    override fun onBindViewHolder(
        item: DoorlockAiFaceSettingGapItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingGapItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        // Both variables are set before executePendingBindings, so the single forced pass reads
        // the new dp and color together with the view model.
        itemBinding.item = item
        itemBinding.viewModel = viewModel
        itemBinding.executePendingBindings()
        // Runs last, once the layout already reflects this item.
        eventListener.onBindViewHolder(item, holder as DoorlockAiFaceSettingGapItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: DoorlockAiFaceSettingGapItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingGapItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as DoorlockAiFaceSettingGapItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<DoorlockAiFaceSettingGapItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        // Detach passes no item, so the listener gets only the holder and view model.
        eventListener.onViewDetachedFromWindow(holder as DoorlockAiFaceSettingGapItemBdapterViewHolder, viewModel)
    }

    override fun onFailedToRecycleView(holder: BdapterViewHolder<DoorlockAiFaceSettingGapItem, DoorlockAiFaceSettingViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as DoorlockAiFaceSettingGapItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<DoorlockAiFaceSettingGapItem, DoorlockAiFaceSettingViewModel>) {
        // Forwarded as is. Nothing is cleared on the binding here, so item and viewModel stay set
        // until the next bind.
        eventListener.onViewRecycled(holder as DoorlockAiFaceSettingGapItemBdapterViewHolder)
    }
}
