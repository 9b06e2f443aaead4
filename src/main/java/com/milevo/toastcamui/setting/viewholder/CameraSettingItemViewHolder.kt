/*
 * Binds a plain SettingItem row of the camera settings list. The item and the settings view model
 * are set as the generated binding's variables, which its layout reads.
 */
package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraSettingItemBinding
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.SettingItem

@Keep
class CameraSettingItemViewHolder(private val viewDataBinding: ViewholderCameraSettingItemBinding) :
    DataBindingViewHolder<SettingItem, CameraSettingFragmentViewModel>(viewDataBinding) {
    /**
     * The narrower type gives onBind typed access to the layout variables.
     */
    override fun getViewDataBinding(): ViewholderCameraSettingItemBinding {
        return viewDataBinding
    }

    /**
     * Both are reassigned on every bind, so reuse shows the current item.
     */
    override fun onBind(item: SettingItem, viewModel: CameraSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
