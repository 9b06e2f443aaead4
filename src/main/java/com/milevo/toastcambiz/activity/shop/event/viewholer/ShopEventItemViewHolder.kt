/*
 * Binds one event row of the event list by storing the row model and the list view model in the
 * generated binding, where the layout's expressions read them.
 */
package com.milevo.toastcambiz.activity.shop.event.viewholer

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventItem
import com.milevo.toastcambiz.databinding.ViewholderShopEventListItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopEventItemViewHolder(private val viewDataBinding: ViewholderShopEventListItemBinding) :
    DataBindingViewHolder<ShopEventItem, ShopEventListViewModel>(viewDataBinding) {

    /**
     * Returns the same binding instance held since construction; no new binding is created here.
     */
    override fun getViewDataBinding(): ViewholderShopEventListItemBinding {
        return viewDataBinding
    }

    override fun onBind(item: ShopEventItem, viewModel: ShopEventListViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
