/*
 * Binds a SettingItemHeader row of the camera settings list. The header item and the settings view
 * model go to the generated binding, whose layout expressions draw from them.
 */
package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraSettingItemHeaderBinding
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.SettingItemHeader

@Keep
class CameraSettingItemHeaderViewHolder(private val viewDataBinding: ViewholderCameraSettingItemHeaderBinding) :
    DataBindingViewHolder<SettingItemHeader, CameraSettingFragmentViewModel>(viewDataBinding) {
    /**
     * Returns the typed binding, so its variables can be set without a cast.
     */
    override fun getViewDataBinding(): ViewholderCameraSettingItemHeaderBinding {
        return viewDataBinding
    }

    /**
     * Both variables are set on every bind, so a recycled header shows the new item.
     */
    override fun onBind(item: SettingItemHeader, viewModel: CameraSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
