/*
 * Binds an IotHubSettingItem and the shared IotHubSettingFragmentViewModel to its generated layout
 * binding. The constructor binding is the same object that getViewDataBinding returns.
 */
package com.milevo.toastcambiz.activity.iothub.setting.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItem
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class IotHubSettingItemViewHolder(private val viewDataBinding: ViewholderIothubSettingItemBinding) : DataBindingViewHolder<IotHubSettingItem, IotHubSettingFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderIothubSettingItemBinding {
        return viewDataBinding
    }

    /**
     * Replaces both layout variables on each bind. Null value and hasArrow fields are passed on as
     * they are.
     */
    override fun onBind(item: IotHubSettingItem, viewModel: IotHubSettingFragmentViewModel) {
        viewDataBinding.setItem(item)
        viewDataBinding.setViewModel(viewModel)
    }
}
