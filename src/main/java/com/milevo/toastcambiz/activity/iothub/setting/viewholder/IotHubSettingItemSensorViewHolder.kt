/*
 * Binds an IotHubSettingItemSensor and the shared IotHubSettingFragmentViewModel to its generated
 * layout binding. The constructor binding is the same object that getViewDataBinding returns.
 */
package com.milevo.toastcambiz.activity.iothub.setting.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemSensor
import com.milevo.toastcambiz.databinding.ViewholderIothubSettingItemSensorBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class IotHubSettingItemSensorViewHolder(private val viewDataBinding: ViewholderIothubSettingItemSensorBinding) : DataBindingViewHolder<IotHubSettingItemSensor, IotHubSettingFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderIothubSettingItemSensorBinding {
        return viewDataBinding
    }

    /**
     * Replaces both layout variables on each bind. A sensor whose value is null is still passed on
     * unchanged.
     */
    override fun onBind(item: IotHubSettingItemSensor, viewModel: IotHubSettingFragmentViewModel) {
        viewDataBinding.setItem(item)
        viewDataBinding.setViewModel(viewModel)
    }
}
