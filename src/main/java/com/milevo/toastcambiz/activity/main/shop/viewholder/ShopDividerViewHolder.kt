/*
 * Binds a ShopDivider and the ShopDetailViewModel into its layout binding; the holder keeps no
 * other state.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopDivider
import com.milevo.toastcambiz.databinding.ViewholderMainShopDividerBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopDividerViewHolder(private val viewDataBinding: ViewholderMainShopDividerBinding) :
    DataBindingViewHolder<ShopDivider, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopDividerBinding = viewDataBinding

    /**
     * Sets both variables even for a divider, so the binding never keeps a previous position's
     * item.
     */
    override fun onBind(item: ShopDivider, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
