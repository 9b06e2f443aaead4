/*
 * Binds one DateTimePickerItem row to its generated layout binding. onBind hands the item and the
 * DoorLockPickerDialogViewModel to that binding, so the layout reads the item and the view model
 * shared across rows.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.password.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel
import com.milevo.toastcambiz.activity.sensor.doorlock.password.model.DateTimePickerItem
import com.milevo.toastcambiz.databinding.ViewholderDateTimePickerItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class DateTimePickerItemViewHolder(
        private val viewDataBinding: ViewholderDateTimePickerItemBinding
) : DataBindingViewHolder<DateTimePickerItem, DoorLockPickerDialogViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderDateTimePickerItemBinding {
        return viewDataBinding
    }

    /**
     * Runs on each bind and only assigns the two binding variables, leaving display to the
     * binding.
     */
    override fun onBind(item: DateTimePickerItem, viewModel: DoorLockPickerDialogViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
