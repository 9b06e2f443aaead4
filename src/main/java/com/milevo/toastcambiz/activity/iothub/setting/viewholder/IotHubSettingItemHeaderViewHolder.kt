/*
 * Binds an IotHubSettingItemHeader and the shared IotHubSettingFragmentViewModel to its generated
 * layout binding. The constructor binding is the same object that getViewDataBinding returns.
 */
package com.milevo.toastcambiz.activity.iothub.setting.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemHeader
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class IotHubSettingItemHeaderViewHolder(private val viewDataBinding: ViewholderIothubSettingItemHeaderBinding) : DataBindingViewHolder<IotHubSettingItemHeader, IotHubSettingFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderIothubSettingItemHeaderBinding {
        return viewDataBinding
    }

    /**
     * Replaces both layout variables on each bind, so the layout reads the label of the header now
     * being shown.
     */
    override fun onBind(item: IotHubSettingItemHeader, viewModel: IotHubSettingFragmentViewModel) {
        viewDataBinding.setItem(item)
        viewDataBinding.setViewModel(viewModel)
    }
}
