/*
 * Binds a ShopPos row of the shop detail list, giving its data-binding layout the item and the
 * shared ShopDetailViewModel and nothing more.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopPos
import com.milevo.toastcambiz.databinding.ViewholderMainShopPosBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopPosViewHolder(private val viewDataBinding: ViewholderMainShopPosBinding) :
    DataBindingViewHolder<ShopPos, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopPosBinding = viewDataBinding

    /**
     * Both binding variables are set on every bind, so a recycled holder never keeps the previous
     * row's item.
     */
    override fun onBind(item: ShopPos, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
