/*
 * Binds the add-person row, whose item carries no data, together with the shared settings view
 * model into its data-binding layout. Each list lifecycle callback is then forwarded to a
 * ViewHolderEventListener kept by this holder. The holder is cast to this class through as so it
 * fits the listener's type parameters.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingPersonAddItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class DoorlockAiFaceSettingPersonAddItemBdapterViewHolder(
    private val itemBinding: ViewholderDoorlockAiFaceSettingPersonAddItemBinding
) : BdapterViewHolder<DoorlockAiFaceSettingPersonAddItem, DoorlockAiFaceSettingViewModel>(itemBinding) {

    private val eventListener = ViewHolderEventListener<DoorlockAiFaceSettingPersonAddItem, DoorlockAiFaceSettingPersonAddItemBdapterViewHolder, DoorlockAiFaceSettingViewModel>()

    override fun onBindViewHolder(
        item: DoorlockAiFaceSettingPersonAddItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingPersonAddItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        // The item has no properties, but it is still set so the binding's item variable refers to
        // the current row.
        itemBinding.item = item
        itemBinding.viewModel = viewModel
        // Evaluates the bindings immediately so the view reflects the current view model before
        // the listener runs.
        itemBinding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as DoorlockAiFaceSettingPersonAddItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: DoorlockAiFaceSettingPersonAddItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingPersonAddItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        // Attach passes the item as well as the holder; the listener decides what, if anything, to
        // do.
        eventListener.onViewAttachedToWindow(item, holder as DoorlockAiFaceSettingPersonAddItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<DoorlockAiFaceSettingPersonAddItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as DoorlockAiFaceSettingPersonAddItemBdapterViewHolder, viewModel)
    }

    override fun onFailedToRecycleView(holder: BdapterViewHolder<DoorlockAiFaceSettingPersonAddItem, DoorlockAiFaceSettingViewModel>): Boolean {
        // The listener's Boolean is handed back unchanged.
        return eventListener.onFailedToRecycleView(holder as DoorlockAiFaceSettingPersonAddItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<DoorlockAiFaceSettingPersonAddItem, DoorlockAiFaceSettingViewModel>) {
        eventListener.onViewRecycled(holder as DoorlockAiFaceSettingPersonAddItemBdapterViewHolder)
    }
}
