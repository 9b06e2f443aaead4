/*
 * Binds a SettingStorageItem row of the camera settings list. The item and the settings view model
 * go to the generated binding, and the layout's expressions read both.
 */
package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraSettingStorageItemBinding
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.SettingStorageItem

@Keep
class CameraSettingStorageItemViewHolder(private val viewDataBinding: ViewholderCameraSettingStorageItemBinding) :
    DataBindingViewHolder<SettingStorageItem, CameraSettingFragmentViewModel>(viewDataBinding) {
    /**
     * Returns the typed binding, so onBind can use its setters directly.
     */
    override fun getViewDataBinding(): ViewholderCameraSettingStorageItemBinding {
        return viewDataBinding
    }

    /**
     * Both variables are set on every bind, so a recycled row shows the current item.
     */
    override fun onBind(item: SettingStorageItem, viewModel: CameraSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
