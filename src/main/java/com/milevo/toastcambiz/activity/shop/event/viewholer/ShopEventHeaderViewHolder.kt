/*
 * Binds the header row of the event list, pairing each ShopEventHeader with ShopEventListViewModel
 * through the generated layout binding.
 */
package com.milevo.toastcambiz.activity.shop.event.viewholer

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventHeader
import com.milevo.toastcambiz.databinding.ViewholderShopEventListHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopEventHeaderViewHolder(private val viewDataBinding: ViewholderShopEventListHeaderBinding) :
    DataBindingViewHolder<ShopEventHeader, ShopEventListViewModel>(viewDataBinding) {

    override fun getViewDataBinding(): ViewholderShopEventListHeaderBinding {
        return viewDataBinding
    }

    /**
     * No executePendingBindings call follows, so the layout picks up the new values when the
     * binding runs its next scheduled pass.
     */
    override fun onBind(item: ShopEventHeader, viewModel: ShopEventListViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
