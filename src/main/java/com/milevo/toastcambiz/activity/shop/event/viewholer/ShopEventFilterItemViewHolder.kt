/*
 * Binds a filter item row: the constructor keeps the generated binding, getViewDataBinding returns
 * it, and onBind fills its item and view model variables.
 */
package com.milevo.toastcambiz.activity.shop.event.viewholer

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventFilterItem
import com.milevo.toastcambiz.databinding.ViewholderShopEventFilterItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopEventFilterItemViewHolder(private val viewDataBinding: ViewholderShopEventFilterItemBinding) :
    DataBindingViewHolder<ShopEventFilterItem, ShopEventFilterViewModel>(viewDataBinding) {

    override fun getViewDataBinding(): ViewholderShopEventFilterItemBinding {
        return viewDataBinding
    }

    /**
     * Both variables are reassigned on every bind, so a recycled holder shows only its latest
     * item.
     */
    override fun onBind(item: ShopEventFilterItem, viewModel: ShopEventFilterViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
