/*
 * Binds one ShopAIFaceEvents.Item to its layout together with the ShopDetailViewModel. This is the
 * element type that ShopAIFaceEventsViewHolder passes into its nested list.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiFaceEventsItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAIFaceEventsItemViewHolder(private val viewDataBinding: ViewholderMainShopAiFaceEventsItemBinding) :
    DataBindingViewHolder<ShopAIFaceEvents.Item, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAiFaceEventsItemBinding = viewDataBinding

    /**
     * Both binding variables are reset per bind, so a recycled row shows only the current event.
     */
    override fun onBind(item: ShopAIFaceEvents.Item, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
