/*
 * Binds a title item and the settings view model into the title row's data-binding layout. It then
 * hands each RecyclerView lifecycle callback to this holder's own event listener. Each callback
 * casts the base holder to this class, so the listener gets the concrete type, and binding
 * finishes before the listener hears of it.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingTitleItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class DoorlockAiFaceSettingTitleItemBdapterViewHolder(
    private val itemBinding: ViewholderDoorlockAiFaceSettingTitleItemBinding
) :
    BdapterViewHolder<DoorlockAiFaceSettingTitleItem, DoorlockAiFaceSettingViewModel>(itemBinding) {

    /**
     * One instance per holder, and it is fed by every callback below.
     */
    private val eventListener = ViewHolderEventListener<DoorlockAiFaceSettingTitleItem, DoorlockAiFaceSettingTitleItemBdapterViewHolder, DoorlockAiFaceSettingViewModel>()

    override fun onFailedToRecycleView(
        holder: BdapterViewHolder<DoorlockAiFaceSettingTitleItem, DoorlockAiFaceSettingViewModel>
    ): Boolean {
        // If the holder is another subclass, this cast throws ClassCastException. Otherwise the
        // listener's answer is returned as is.
        return eventListener.onFailedToRecycleView(holder as DoorlockAiFaceSettingTitleItemBdapterViewHolder)
    }

    override fun onViewRecycled(
        holder: BdapterViewHolder<DoorlockAiFaceSettingTitleItem, DoorlockAiFaceSettingViewModel>
    ) {
        // The recycle notice reaches the listener with the holder only, and no item.
        eventListener.onViewRecycled(holder as DoorlockAiFaceSettingTitleItemBdapterViewHolder)
    }

    override fun onBindViewHolder(
        item: DoorlockAiFaceSettingTitleItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingTitleItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        itemBinding.item = item
        itemBinding.viewModel = viewModel
        // Forces the pending binding to run at once, so the title and message are on screen before
        // the row is measured or the listener is called.
        itemBinding.executePendingBindings()
        // Called after binding, so the listener works with views that already reflect this item.
        eventListener.onBindViewHolder(item, holder as DoorlockAiFaceSettingTitleItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: DoorlockAiFaceSettingTitleItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingTitleItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as DoorlockAiFaceSettingTitleItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<DoorlockAiFaceSettingTitleItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        // Detach carries no item, only the holder and the view model, which may be null.
        eventListener.onViewDetachedFromWindow(holder as DoorlockAiFaceSettingTitleItemBdapterViewHolder, viewModel)
    }
}
