/*
 * Binds a NetworkSettingLoadingItem row of the network settings list. The item and the screen's
 * view model go to the generated data binding, and the layout's expressions take what they show
 * from those two variables.
 */
package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingLoadingItemBinding
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.NetworkSettingLoadingItem

@Keep
class CameraNetworkSettingLoadingItemViewHolder(private val viewDataBinding: ViewholderCameraNetworkSettingLoadingItemBinding) :
    DataBindingViewHolder<NetworkSettingLoadingItem, CameraNetworkSettingFragmentViewModel>(viewDataBinding) {
    /**
     * Returns the concrete binding type, so onBind reaches the layout's variables without casting.
     */
    override fun getViewDataBinding(): ViewholderCameraNetworkSettingLoadingItemBinding {
        return viewDataBinding
    }

    /**
     * Both variables are replaced on every bind, so a reused holder drops the previous row's
     * values.
     */
    override fun onBind(item: NetworkSettingLoadingItem, viewModel: CameraNetworkSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
