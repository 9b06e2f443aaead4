/*
 * Binds a ShopSensorHeader row to its data-binding layout by setting the item and the shared
 * ShopDetailViewModel. All displayed content comes from layout expressions over those two
 * variables.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopSensorHeader
import com.milevo.toastcambiz.databinding.ViewholderMainShopSensorHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopSensorHeaderViewHolder(private val viewDataBinding: ViewholderMainShopSensorHeaderBinding) :
    DataBindingViewHolder<ShopSensorHeader, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopSensorHeaderBinding = viewDataBinding

    /**
     * Both variables are reassigned on each call, so a reused holder shows only the latest header.
     */
    override fun onBind(item: ShopSensorHeader, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
