/*
 * Binds the enable switch row. The item and shared view model are set on its data-binding layout,
 * and every list lifecycle callback is forwarded to a per-holder ViewHolderEventListener. The
 * holder argument is cast with as to this class before each forward, matching the listener's type
 * parameters.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingEnableItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class DoorlockAiFaceSettingEnableItemBdapterViewHolder(
    private val itemBinding: ViewholderDoorlockAiFaceSettingEnableItemBinding
) : BdapterViewHolder<DoorlockAiFaceSettingEnableItem, DoorlockAiFaceSettingViewModel>(itemBinding) {

    /**
     * Typed on this holder class, which is why each override casts before calling it.
     */
    private val eventListener = ViewHolderEventListener<DoorlockAiFaceSettingEnableItem, DoorlockAiFaceSettingEnableItemBdapterViewHolder, DoorlockAiFaceSettingViewModel>()

    override fun onBindViewHolder(
        item: DoorlockAiFaceSettingEnableItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingEnableItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        itemBinding.item = item
        itemBinding.viewModel = viewModel
        // Forces the binding to evaluate now, so the switch shows this item's checked value, not a
        // recycled row's, before the listener is told.
        itemBinding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as DoorlockAiFaceSettingEnableItemBdapterViewHolder, viewModel)
    }

    /**
     * Attach forwards the item too, while the detach, recycle and failed-recycle calls below get
     * only the holder.
     */
    override fun onViewAttachedToWindow(
        item: DoorlockAiFaceSettingEnableItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingEnableItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as DoorlockAiFaceSettingEnableItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<DoorlockAiFaceSettingEnableItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as DoorlockAiFaceSettingEnableItemBdapterViewHolder, viewModel)
    }

    override fun onFailedToRecycleView(holder: BdapterViewHolder<DoorlockAiFaceSettingEnableItem, DoorlockAiFaceSettingViewModel>): Boolean {
        // Returns whatever the listener decides.
        return eventListener.onFailedToRecycleView(holder as DoorlockAiFaceSettingEnableItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<DoorlockAiFaceSettingEnableItem, DoorlockAiFaceSettingViewModel>) {
        eventListener.onViewRecycled(holder as DoorlockAiFaceSettingEnableItemBdapterViewHolder)
    }
}
