/*
 * Binds an IotHubSettingItemButton and the shared IotHubSettingFragmentViewModel to its generated
 * layout binding. The binding received in the constructor is the same object that
 * getViewDataBinding returns.
 */
package com.milevo.toastcambiz.activity.iothub.setting.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemButton
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemButtonBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class IotHubSettingItemButtonViewHolder(private val viewDataBinding: ViewholderIothubSettingItemButtonBinding) : DataBindingViewHolder<IotHubSettingItemButton, IotHubSettingFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderIothubSettingItemButtonBinding {
        return viewDataBinding
    }

    /**
     * Sets both layout variables each time a row is bound, so the layout's expressions use this
     * item and this view model.
     */
    override fun onBind(item: IotHubSettingItemButton, viewModel: IotHubSettingFragmentViewModel) {
        viewDataBinding.setItem(item)
        viewDataBinding.setViewModel(viewModel)
    }
}
