/*
 * Binds a SettingFirmwareUpgradeItem row of the camera settings list. The row's item and the
 * settings view model are given to the ViewholderCameraSettingFirmwareUpgreadeItemBinding, whose
 * layout expressions read both.
 */
package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraSettingFirmwareUpgreadeItemBinding
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.SettingFirmwareUpgradeItem

@Keep
class CameraSettingFirmwareUpgradeItemViewHolder(private val viewDataBinding: ViewholderCameraSettingFirmwareUpgreadeItemBinding) :
    DataBindingViewHolder<SettingFirmwareUpgradeItem, CameraSettingFragmentViewModel>(viewDataBinding) {
    /**
     * The concrete binding type gives onBind the layout's typed setters.
     */
    override fun getViewDataBinding(): ViewholderCameraSettingFirmwareUpgreadeItemBinding {
        return viewDataBinding
    }

    /**
     * Both variables are replaced on each bind, so a reused row shows this item.
     */
    override fun onBind(item: SettingFirmwareUpgradeItem, viewModel: CameraSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
