/*
 * Binds a ShopAIChart item with the ShopDetailViewModel into its layout binding and holds nothing
 * else.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIChart
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiChartBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAIChartViewHolder(private val viewDataBinding: ViewholderMainShopAiChartBinding) :
    DataBindingViewHolder<ShopAIChart, ShopDetailViewModel>(viewDataBinding) {
    /**
     * Returns the binding passed to the constructor with its concrete type, so callers get the
     * chart layout's own fields.
     */
    override fun getViewDataBinding(): ViewholderMainShopAiChartBinding = viewDataBinding

    /**
     * Both variables are replaced per bind, so a reused row shows only the current chart.
     */
    override fun onBind(item: ShopAIChart, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
