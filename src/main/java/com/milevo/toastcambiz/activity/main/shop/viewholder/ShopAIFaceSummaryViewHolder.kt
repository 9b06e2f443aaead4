/*
 * Binds a ShopAIFaceSummary with the ShopDetailViewModel into its layout binding; what is shown is
 * left to the bound layout.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceSummary
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiFaceSummaryBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAIFaceSummaryViewHolder(private val viewDataBinding: ViewholderMainShopAiFaceSummaryBinding) :
    DataBindingViewHolder<ShopAIFaceSummary, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAiFaceSummaryBinding = viewDataBinding

    /**
     * Replaces both variables on every bind, so reuse leaves nothing stale.
     */
    override fun onBind(item: ShopAIFaceSummary, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
