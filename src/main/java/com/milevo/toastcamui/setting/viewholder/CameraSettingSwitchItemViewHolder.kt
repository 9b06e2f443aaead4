/*
 * Binds a SettingSwitchItem row of the camera settings list. The item and the settings view model
 * are handed to the generated binding, whose layout expressions read them.
 */
package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraSettingSwitchItemBinding
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.SettingSwitchItem

@Keep
class CameraSettingSwitchItemViewHolder(private val viewDataBinding: ViewholderCameraSettingSwitchItemBinding) :
    DataBindingViewHolder<SettingSwitchItem, CameraSettingFragmentViewModel>(viewDataBinding) {
    /**
     * The narrowed type gives onBind typed access to the binding's variables.
     */
    override fun getViewDataBinding(): ViewholderCameraSettingSwitchItemBinding {
        return viewDataBinding
    }

    /**
     * Both variables are reassigned on each bind, so a reused holder shows the new item.
     */
    override fun onBind(item: SettingSwitchItem, viewModel: CameraSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
