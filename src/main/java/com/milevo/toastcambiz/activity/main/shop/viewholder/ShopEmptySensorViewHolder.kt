/*
 * Binds a ShopEmptySensor item and the ShopDetailViewModel into its layout binding; nothing else
 * is held between binds.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensor
import com.milevo.toastcambiz.databinding.ViewholderMainShopEmptySensorBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopEmptySensorViewHolder(private val viewDataBinding: ViewholderMainShopEmptySensorBinding) :
    DataBindingViewHolder<ShopEmptySensor, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopEmptySensorBinding = viewDataBinding

    /**
     * Both variables are replaced per bind, so reuse needs no separate reset.
     */
    override fun onBind(item: ShopEmptySensor, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
