/*
 * Binds a filter divider row to its generated layout binding, giving the layout both the row's
 * data and the filter view model so that its binding expressions can read them.
 */
package com.milevo.toastcambiz.activity.shop.event.viewholer

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventFilterDivider
import com.milevo.toastcambiz.databinding.ViewholderShopEventFilterDividerBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopEventFilterDividerViewHolder(private val viewDataBinding: ViewholderShopEventFilterDividerBinding) :
    DataBindingViewHolder<ShopEventFilterDivider, ShopEventFilterViewModel>(viewDataBinding) {

    /**
     * Returns the binding passed to the constructor, typed as the divider's generated binding
     * class.
     */
    override fun getViewDataBinding(): ViewholderShopEventFilterDividerBinding {
        return viewDataBinding
    }

    override fun onBind(item: ShopEventFilterDivider, viewModel: ShopEventFilterViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
