/*
 * Binds one NetworkSettingItem row of the network settings list. onBind gives the row's item and
 * the screen's view model to the generated data binding, so the layout's binding expressions can
 * read both.
 */
package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingItemBinding
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.NetworkSettingItem

@Keep
class CameraNetworkSettingItemViewHolder(private val viewDataBinding: ViewholderCameraNetworkSettingItemBinding) :
    DataBindingViewHolder<NetworkSettingItem, CameraNetworkSettingFragmentViewModel>(viewDataBinding) {
    /**
     * The narrower return type lets onBind set the layout's typed variables without a cast.
     */
    override fun getViewDataBinding(): ViewholderCameraNetworkSettingItemBinding {
        return viewDataBinding
    }

    /**
     * Both variables are set again on every bind, so a recycled row shows the new item.
     */
    override fun onBind(item: NetworkSettingItem, viewModel: CameraNetworkSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
