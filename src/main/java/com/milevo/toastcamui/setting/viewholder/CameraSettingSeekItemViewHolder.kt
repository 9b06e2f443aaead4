/*
 * Binds a SettingSeekItem row of the camera settings list. The row's item and the settings view
 * model are handed to the generated binding, whose layout expressions read them.
 */
package com.milevo.toastcamui.setting.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderCameraSettingSeekItemBinding
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel
import com.milevo.toastcamui.setting.model.SettingSeekItem

@Keep
class CameraSettingSeekItemViewHolder(private val viewDataBinding: ViewholderCameraSettingSeekItemBinding) :
    DataBindingViewHolder<SettingSeekItem, CameraSettingFragmentViewModel>(viewDataBinding) {
    /**
     * The concrete binding type lets onBind set both variables without casting.
     */
    override fun getViewDataBinding(): ViewholderCameraSettingSeekItemBinding {
        return viewDataBinding
    }

    /**
     * Both variables are replaced on each bind, so a reused holder shows this item.
     */
    override fun onBind(item: SettingSeekItem, viewModel: CameraSettingFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
