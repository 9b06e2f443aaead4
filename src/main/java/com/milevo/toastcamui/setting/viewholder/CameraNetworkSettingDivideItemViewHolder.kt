package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingDivideItemBinding
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.NetworkSettingDivideItem

@Keep
class CameraNetworkSettingDivideItemViewHolder(private val viewDataBinding: ViewholderCameraNetworkSettingDivideItemBinding) :
    DataBindingViewHolder<NetworkSettingDivideItem, CameraNetworkSettingFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderCameraNetworkSettingDivideItemBinding {
        return viewDataBinding
    }

    override fun onBind(item: NetworkSettingDivideItem, viewModel: CameraNetworkSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
