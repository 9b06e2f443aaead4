/*
 * Binds a padding row of the event list, passing its ShopEventPadding model and the list view
 * model into the generated layout binding.
 */
package com.milevo.toastcambiz.activity.shop.event.viewholer

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventPadding
import com.milevo.toastcambiz.databinding.ViewholderShopEventListPaddingBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopEventPaddingViewHolder(private val viewDataBinding: ViewholderShopEventListPaddingBinding) :
    DataBindingViewHolder<ShopEventPadding, ShopEventListViewModel>(viewDataBinding) {

    override fun getViewDataBinding(): ViewholderShopEventListPaddingBinding {
        return viewDataBinding
    }

    override fun onBind(item: ShopEventPadding, viewModel: ShopEventListViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
