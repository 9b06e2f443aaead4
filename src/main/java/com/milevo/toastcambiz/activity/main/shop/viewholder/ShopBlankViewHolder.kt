/*
 * Binds a ShopBlank item and the ShopDetailViewModel into its layout binding, the same way as the
 * other plain shop rows.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopBlank
import com.milevo.toastcambiz.databinding.ViewholderMainShopBlankBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopBlankViewHolder(private val viewDataBinding: ViewholderMainShopBlankBinding) :
    DataBindingViewHolder<ShopBlank, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopBlankBinding = viewDataBinding

    /**
     * Both variables are set even for a blank row, so the binding never holds an item from a
     * previous position.
     */
    override fun onBind(item: ShopBlank, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
