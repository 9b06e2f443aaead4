/*
 * Binds a ShopAIFaceEvents.MoreItem into its layout with the ShopDetailViewModel.
 * ShopAIFaceEventsViewHolder keeps this entry after any broadcast list of events.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiFaceEventsMoreItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAIFaceEventsMoreItemViewHolder(private val viewDataBinding: ViewholderMainShopAiFaceEventsMoreItemBinding) :
    DataBindingViewHolder<ShopAIFaceEvents.MoreItem, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAiFaceEventsMoreItemBinding = viewDataBinding

    /**
     * Sets item and view model on each bind; the holder keeps no other state, so reuse needs no
     * cleanup.
     */
    override fun onBind(item: ShopAIFaceEvents.MoreItem, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
