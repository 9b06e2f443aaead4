/*
 * Binds a person item and the settings view model into the person row's data-binding layout, then
 * passes each RecyclerView lifecycle callback on to a listener owned by this holder. Every
 * callback first casts the base holder to this class, so the listener always receives the concrete
 * type. During binding, the views are filled before the listener is told.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel
import com.milevo.toastcambiz.databinding.ViewholderDoorlockAiFaceSettingPersonItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class DoorlockAiFaceSettingPersonItemBdapterViewHolder(
    private val itemBinding: ViewholderDoorlockAiFaceSettingPersonItemBinding
) :
    BdapterViewHolder<DoorlockAiFaceSettingPersonItem, DoorlockAiFaceSettingViewModel>(itemBinding) {

    /**
     * Created once for each holder instance, and it receives every callback below.
     */
    private val eventListener = ViewHolderEventListener<DoorlockAiFaceSettingPersonItem, DoorlockAiFaceSettingPersonItemBdapterViewHolder, DoorlockAiFaceSettingViewModel>()

    override fun onFailedToRecycleView(
        holder: BdapterViewHolder<DoorlockAiFaceSettingPersonItem, DoorlockAiFaceSettingViewModel>
    ): Boolean {
        // The cast throws ClassCastException if a holder of any other subclass is passed, and the
        // listener's Boolean goes back to the caller unchanged.
        return eventListener.onFailedToRecycleView(holder as DoorlockAiFaceSettingPersonItemBdapterViewHolder)
    }

    override fun onViewRecycled(
        holder: BdapterViewHolder<DoorlockAiFaceSettingPersonItem, DoorlockAiFaceSettingViewModel>
    ) {
        eventListener.onViewRecycled(holder as DoorlockAiFaceSettingPersonItemBdapterViewHolder)
    }

    override fun onBindViewHolder(
        item: DoorlockAiFaceSettingPersonItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingPersonItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        itemBinding.item = item
        // The view model may be null, and the layout then receives null as well.
        itemBinding.viewModel = viewModel
        // Evaluates the binding expressions now instead of on the next frame, so the row already
        // shows this item when it is measured and when the listener runs.
        itemBinding.executePendingBindings()
        // Runs last, so the listener sees views already filled from this item.
        eventListener.onBindViewHolder(item, holder as DoorlockAiFaceSettingPersonItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: DoorlockAiFaceSettingPersonItem,
        holder: BdapterViewHolder<DoorlockAiFaceSettingPersonItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as DoorlockAiFaceSettingPersonItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<DoorlockAiFaceSettingPersonItem, DoorlockAiFaceSettingViewModel>,
        viewModel: DoorlockAiFaceSettingViewModel?
    ) {
        // Detach passes no item, only the holder and the view model.
        eventListener.onViewDetachedFromWindow(holder as DoorlockAiFaceSettingPersonItemBdapterViewHolder, viewModel)
    }
}
