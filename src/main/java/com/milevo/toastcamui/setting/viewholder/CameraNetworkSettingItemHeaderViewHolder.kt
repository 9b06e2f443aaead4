package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingItemHeaderBinding
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.NetworkSettingItemHeader

@Keep
class CameraNetworkSettingItemHeaderViewHolder(private val viewDataBinding: ViewholderCameraNetworkSettingItemHeaderBinding) :
    DataBindingViewHolder<NetworkSettingItemHeader, CameraNetworkSettingFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderCameraNetworkSettingItemHeaderBinding {
        return viewDataBinding
    }

    override fun onBind(item: NetworkSettingItemHeader, viewModel: CameraNetworkSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
