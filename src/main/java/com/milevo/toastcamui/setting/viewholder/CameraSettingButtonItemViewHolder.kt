/*
 * Binds one SettingButtonItem row of the camera settings list. It hands the item and the settings
 * view model to the generated binding, whose layout expressions read them.
 */
package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraSettingButtonItemBinding
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.SettingButtonItem

@Keep
class CameraSettingButtonItemViewHolder(private val viewDataBinding: ViewholderCameraSettingButtonItemBinding) :
    DataBindingViewHolder<SettingButtonItem, CameraSettingFragmentViewModel>(viewDataBinding) {
    /**
     * The typed return value gives onBind direct access to the layout variables.
     */
    override fun getViewDataBinding(): ViewholderCameraSettingButtonItemBinding {
        return viewDataBinding
    }

    /**
     * Sets both variables on every bind, so a recycled holder shows the current item.
     */
    override fun onBind(item: SettingButtonItem, viewModel: CameraSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
