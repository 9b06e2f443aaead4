/*
 * Binds a DoorlockAiFaceSettingCameraItem and the shared settings view model into its data-binding
 * layout, then forwards each list lifecycle callback to a ViewHolderEventListener. Every override
 * narrows the holder with as to this class so the listener's typed signature accepts it.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingCameraItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class DoorlockAiFaceSettingCameraItemBdapterViewHolder(
    private val itemBinding: ViewholderDoorlockAiFaceSettingCameraItemBinding
) : BdapterViewHolder<DoorlockAiFaceSettingCameraItem, DoorlockAiFaceSettingViewModel>(itemBinding) {

    /**
     * A new listener is created for each holder instance, so any state it keeps is not shared
     * between rows.
     */
    private val eventListener = ViewHolderEventListener<DoorlockAiFaceSettingCameraItem, DoorlockAiFaceSettingCameraItemBdapterViewHolder, DoorlockAiFaceSettingViewModel>()

    override fun onBindViewHolder(
        item: DoorlockAiFaceSettingCameraItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingCameraItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        itemBinding.item = item
        itemBinding.viewModel = viewModel
        // Applies the new item and viewModel right away rather than on the next frame, so a reused
        // row does not draw with the previous camera list.
        itemBinding.executePendingBindings()
        // Called after binding so the listener sees the view already filled with this item.
        eventListener.onBindViewHolder(item, holder as DoorlockAiFaceSettingCameraItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: DoorlockAiFaceSettingCameraItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingCameraItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as DoorlockAiFaceSettingCameraItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<DoorlockAiFaceSettingCameraItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as DoorlockAiFaceSettingCameraItemBdapterViewHolder, viewModel)
    }

    override fun onFailedToRecycleView(holder: BdapterViewHolder<DoorlockAiFaceSettingCameraItem, DoorlockAiFaceSettingViewModel>): Boolean {
        // The listener's Boolean is returned unchanged as the recycle decision.
        return eventListener.onFailedToRecycleView(holder as DoorlockAiFaceSettingCameraItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<DoorlockAiFaceSettingCameraItem, DoorlockAiFaceSettingViewModel>) {
        eventListener.onViewRecycled(holder as DoorlockAiFaceSettingCameraItemBdapterViewHolder)
    }
}
