/*
 * Binds a ShopEmptySensorHeader item with the ShopDetailViewModel into its generated layout
 * binding, storing nothing beyond the binding.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensorHeader
import com.milevo.toastcambiz.databinding.ViewholderMainShopEmptySensorHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopEmptySensorHeaderViewHolder(private val viewDataBinding: ViewholderMainShopEmptySensorHeaderBinding) :
    DataBindingViewHolder<ShopEmptySensorHeader, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopEmptySensorHeaderBinding = viewDataBinding

    /**
     * Each call overwrites both variables, so a recycled row shows only the current header.
     */
    override fun onBind(item: ShopEmptySensorHeader, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
