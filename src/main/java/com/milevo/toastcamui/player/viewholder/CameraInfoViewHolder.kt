/*
 * Binds one CameraInfo row of the player's list by handing the item and the shared
 * PlayerActivityViewModel to the generated binding, whose layout reads both.
 */
package com.milevo.toastcamui.player.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderPlayerCamerainfoBinding
import com.milevo.toastcamui.player.PlayerActivityViewModel
import com.milevo.toastcamui.player.model.CameraInfo

@Keep
class CameraInfoViewHolder (private val viewDataBinding: ViewholderPlayerCamerainfoBinding)
    : DataBindingViewHolder<CameraInfo, PlayerActivityViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderPlayerCamerainfoBinding {
        return viewDataBinding
    }

    /**
     * Both variables are set again on each bind, so a reused holder shows only the latest item.
     */
    override fun onBind(item: CameraInfo, viewModel: PlayerActivityViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
