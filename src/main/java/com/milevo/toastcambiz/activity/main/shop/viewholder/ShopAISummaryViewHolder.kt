/*
 * Binds a ShopAISummary together with the ShopDetailViewModel into its generated layout binding.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAISummary
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiSummaryBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAISummaryViewHolder(private val viewDataBinding: ViewholderMainShopAiSummaryBinding) :
    DataBindingViewHolder<ShopAISummary, ShopDetailViewModel>(viewDataBinding) {
    /**
     * Hands back the binding from the constructor with its concrete type.
     */
    override fun getViewDataBinding(): ViewholderMainShopAiSummaryBinding = viewDataBinding

    /**
     * Overwrites both variables per bind; no other state needs resetting on reuse.
     */
    override fun onBind(item: ShopAISummary, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
