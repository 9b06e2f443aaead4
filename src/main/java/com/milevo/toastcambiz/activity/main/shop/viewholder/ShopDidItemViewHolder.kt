/*
 * Binds one MainShopDetail.DID.Item from the API model with the ShopDetailViewModel into its
 * layout binding.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.api.model.MainShopDetail
import com.milevo.toastcambiz.databinding.ViewholderMainShopDidBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopDidItemViewHolder(private val viewDataBinding: ViewholderMainShopDidBinding) :
    DataBindingViewHolder<MainShopDetail.DID.Item, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopDidBinding = viewDataBinding

    /**
     * Item and view model are replaced on every bind, so reuse leaves nothing stale.
     */
    override fun onBind(item: MainShopDetail.DID.Item, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
