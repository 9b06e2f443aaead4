/*
 * Connects a TitleMsgArrowItem row to its generated layout binding. onBind passes the item and the
 * shared DoorLockPickerDialogViewModel to the binding, so the layout can show the row's data and
 * use the view model.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.password.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel
import com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleMsgArrowItem
import com.milevo.toastcambiz.databinding.ViewholderTitleMsgArrowItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class TitleMsgArrowItemViewHolder(
        private val viewDataBinding: ViewholderTitleMsgArrowItemBinding
) : DataBindingViewHolder<TitleMsgArrowItem, DoorLockPickerDialogViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderTitleMsgArrowItemBinding {
        return viewDataBinding
    }

    /**
     * Because message is mutable, rebinding sets the item again so the binding gets the current
     * object.
     */
    override fun onBind(item: TitleMsgArrowItem, viewModel: DoorLockPickerDialogViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
