/*
 * Binds an IotHubSettingItemSwitch and the shared IotHubSettingFragmentViewModel to its generated
 * layout binding. The constructor binding is the same object that getViewDataBinding returns.
 */
package com.milevo.toastcambiz.activity.iothub.setting.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemSwitch
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemSwitchBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class IotHubSettingItemSwitchViewHolder(private val viewDataBinding: ViewholderIothubSettingItemSwitchBinding) : DataBindingViewHolder<IotHubSettingItemSwitch, IotHubSettingFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderIothubSettingItemSwitchBinding {
        return viewDataBinding
    }

    /**
     * Passes in the item object itself, so a later change to its mutable value is made on the
     * object the layout holds.
     */
    override fun onBind(item: IotHubSettingItemSwitch, viewModel: IotHubSettingFragmentViewModel) {
        viewDataBinding.setItem(item)
        viewDataBinding.setViewModel(viewModel)
    }
}
