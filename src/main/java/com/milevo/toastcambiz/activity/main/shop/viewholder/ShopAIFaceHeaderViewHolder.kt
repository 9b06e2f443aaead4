/*
 * Binds a ShopAIFaceHeader and the ShopDetailViewModel into its generated layout binding, holding
 * no state beyond the binding passed in.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceHeader
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiFaceHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAIFaceHeaderViewHolder(private val viewDataBinding: ViewholderMainShopAiFaceHeaderBinding) :
    DataBindingViewHolder<ShopAIFaceHeader, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAiFaceHeaderBinding = viewDataBinding

    /**
     * Each bind overwrites both variables, so a recycled header never keeps a previous shop's
     * values.
     */
    override fun onBind(item: ShopAIFaceHeader, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
