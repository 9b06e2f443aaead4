/*
 * Binds a MainShopDetail.DID, taken straight from the API model rather than a shop row model, with
 * the ShopDetailViewModel into its layout binding.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.api.model.MainShopDetail
import com.milevo.toastcambiz.databinding.ViewholderMainShopDidHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopDidHeaderViewHolder(private val viewDataBinding: ViewholderMainShopDidHeaderBinding) :
    DataBindingViewHolder<MainShopDetail.DID, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopDidHeaderBinding = viewDataBinding

    /**
     * Sets both variables per bind, so a reused header never shows a previous DID.
     */
    override fun onBind(item: MainShopDetail.DID, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
