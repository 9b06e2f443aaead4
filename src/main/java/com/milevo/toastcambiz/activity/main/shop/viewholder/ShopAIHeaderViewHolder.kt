/*
 * Binds a ShopAIHeader and the ShopDetailViewModel to its layout binding and keeps nothing else
 * between binds.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIHeader
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAIHeaderViewHolder(private val viewDataBinding: ViewholderMainShopAiHeaderBinding) :
    DataBindingViewHolder<ShopAIHeader, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAiHeaderBinding = viewDataBinding

    /**
     * Both variables are set on each call, so list reuse never leaves a stale header item.
     */
    override fun onBind(item: ShopAIHeader, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
