/*
 * Binds an IotHubSettingItemDelete and the shared IotHubSettingFragmentViewModel to its generated
 * layout binding. The constructor binding is the same object that getViewDataBinding returns.
 */
package com.milevo.toastcambiz.activity.iothub.setting.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemDelete
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemDeleteBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class IotHubSettingItemDeleteViewHolder(private val viewDataBinding: ViewholderIothubSettingItemDeleteBinding) : DataBindingViewHolder<IotHubSettingItemDelete, IotHubSettingFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderIothubSettingItemDeleteBinding {
        return viewDataBinding
    }

    /**
     * The item holds no data, yet it is still set as the layout's item variable next to the view
     * model on each bind.
     */
    override fun onBind(item: IotHubSettingItemDelete, viewModel: IotHubSettingFragmentViewModel) {
        viewDataBinding.setItem(item)
        viewDataBinding.setViewModel(viewModel)
    }
}
