/*
 * Binds an IotHubSettingItemDivider and the shared IotHubSettingFragmentViewModel to its generated
 * layout binding. The constructor binding is the same object that getViewDataBinding returns.
 */
package com.milevo.toastcambiz.activity.iothub.setting.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemDivider
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemDividerBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class IotHubSettingItemDividerViewHolder(private val viewDataBinding: ViewholderIothubSettingItemDividerBinding) : DataBindingViewHolder<IotHubSettingItemDivider, IotHubSettingFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderIothubSettingItemDividerBinding {
        return viewDataBinding
    }

    /**
     * The divider item has no fields, but it is still set as the layout's item variable next to
     * the view model on each bind.
     */
    override fun onBind(item: IotHubSettingItemDivider, viewModel: IotHubSettingFragmentViewModel) {
        viewDataBinding.setItem(item)
        viewDataBinding.setViewModel(viewModel)
    }
}
