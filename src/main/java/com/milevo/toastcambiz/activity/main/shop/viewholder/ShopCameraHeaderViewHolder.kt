/*
 * Binds a ShopCameraHeader with the ShopDetailViewModel into its generated layout binding and
 * stores nothing else.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopCameraHeader
import com.milevo.toastcambiz.databinding.ViewholderMainShopCameraHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopCameraHeaderViewHolder(private val viewDataBinding: ViewholderMainShopCameraHeaderBinding) :
    DataBindingViewHolder<ShopCameraHeader, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopCameraHeaderBinding = viewDataBinding

    /**
     * Each bind replaces item and view model, so list reuse never leaves a previous header's
     * values.
     */
    override fun onBind(item: ShopCameraHeader, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
