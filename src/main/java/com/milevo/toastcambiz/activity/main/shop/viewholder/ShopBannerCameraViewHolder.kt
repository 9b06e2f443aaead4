/*
 * Binds a ShopBannerCamera item with the ShopDetailViewModel to its layout binding. Unlike
 * ShopCameraViewHolder, it starts no playback.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopBannerCamera
import com.milevo.toastcambiz.databinding.ViewholderMainShopBannerCameraBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopBannerCameraViewHolder(private val viewDataBinding: ViewholderMainShopBannerCameraBinding) :
    DataBindingViewHolder<ShopBannerCamera, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopBannerCameraBinding = viewDataBinding

    /**
     * Sets item and view model on each bind, overwriting values from any earlier position.
     */
    override fun onBind(item: ShopBannerCamera, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
