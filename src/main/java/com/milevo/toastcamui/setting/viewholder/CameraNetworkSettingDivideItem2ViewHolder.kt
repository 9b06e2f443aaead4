package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraNetworkSettingDivideItem2Binding
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.NetworkSettingDivideItem2

@Keep
class CameraNetworkSettingDivideItem2ViewHolder(private val viewDataBinding: ViewholderCameraNetworkSettingDivideItem2Binding) :
    DataBindingViewHolder<NetworkSettingDivideItem2, CameraNetworkSettingFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderCameraNetworkSettingDivideItem2Binding {
        return viewDataBinding
    }

    override fun onBind(item: NetworkSettingDivideItem2, viewModel: CameraNetworkSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
