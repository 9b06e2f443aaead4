/*
 * Binds a ShopAIButton and the ShopDetailViewModel into its layout binding. The holder keeps no
 * state of its own beyond that binding.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIButton
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiButtonBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAIButtonViewHolder(private val viewDataBinding: ViewholderMainShopAiButtonBinding) :
    DataBindingViewHolder<ShopAIButton, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAiButtonBinding = viewDataBinding

    /**
     * Both variables are replaced on every bind, so reuse by the list never shows a stale button.
     */
    override fun onBind(item: ShopAIButton, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
