/*
 * Binds a ShopAICamera item and the ShopDetailViewModel to its generated binding. Unlike
 * ShopCameraViewHolder, it handles no playback or broadcasts.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAICamera
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiCameraBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAICameraViewHolder(private val viewDataBinding: ViewholderMainShopAiCameraBinding) :
    DataBindingViewHolder<ShopAICamera, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAiCameraBinding = viewDataBinding

    /**
     * Item and view model are set on each call, overwriting whatever a previous position left in
     * the binding.
     */
    override fun onBind(item: ShopAICamera, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
