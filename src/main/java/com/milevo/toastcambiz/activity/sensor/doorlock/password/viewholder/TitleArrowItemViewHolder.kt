/*
 * Binds one TitleArrowItem row to its generated layout binding. onBind gives the binding both the
 * item and the DoorLockPickerDialogViewModel, so that the layout reads the row's data and the
 * shared view model.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.password.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel
import com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleArrowItem
import com.milevo.toastcambiz.databinding.ViewholderTitleArrowItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class TitleArrowItemViewHolder(
        private val viewDataBinding: ViewholderTitleArrowItemBinding
) : DataBindingViewHolder<TitleArrowItem, DoorLockPickerDialogViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderTitleArrowItemBinding {
        return viewDataBinding
    }

    /**
     * Reassigns both binding variables whenever a recycled holder shows another item.
     */
    override fun onBind(item: TitleArrowItem, viewModel: DoorLockPickerDialogViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
