package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingButtonItemBinding
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.NetworkSettingButtonItem

@Keep
class CameraNetworkSettingButtonItemViewHolder(private val viewDataBinding: ViewholderCameraNetworkSettingButtonItemBinding) :
    DataBindingViewHolder<NetworkSettingButtonItem, CameraNetworkSettingFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderCameraNetworkSettingButtonItemBinding {
        return viewDataBinding
    }

    override fun onBind(item: NetworkSettingButtonItem, viewModel: CameraNetworkSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
