/*
 * Binds a SettingDivideItem row of the camera settings list. The item and the settings view model
 * become the generated binding's variables, which the layout's expressions read.
 */
package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraSettingDivideItemBinding
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.SettingDivideItem

@Keep
class CameraSettingDivideItemViewHolder(private val viewDataBinding: ViewholderCameraSettingDivideItemBinding) :
    DataBindingViewHolder<SettingDivideItem, CameraSettingFragmentViewModel>(viewDataBinding) {
    /**
     * The narrowed binding type lets onBind set the variables directly.
     */
    override fun getViewDataBinding(): ViewholderCameraSettingDivideItemBinding {
        return viewDataBinding
    }

    /**
     * Both are set again each time, so reuse never leaves an older row's item in place.
     */
    override fun onBind(item: SettingDivideItem, viewModel: CameraSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
