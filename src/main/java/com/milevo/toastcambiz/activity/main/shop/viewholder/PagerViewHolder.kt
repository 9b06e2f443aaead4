/*
 * Binds a ShopPager item together with the MainViewModel into its generated layout binding. Unlike
 * the other rows here, it takes the main screen's view model rather than ShopDetailViewModel.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.MainViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopPager
import com.milevo.toastcambiz.databinding.ViewholderMainShopPagerBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class PagerViewHolder(private val viewDataBinding: ViewholderMainShopPagerBinding) :
    DataBindingViewHolder<ShopPager, MainViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopPagerBinding = viewDataBinding

    /**
     * Sets both binding variables on every bind, so a recycled holder never keeps the previous
     * pager item.
     */
    override fun onBind(item: ShopPager, viewModel: MainViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
