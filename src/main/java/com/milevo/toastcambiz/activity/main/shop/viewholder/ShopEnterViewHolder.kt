/*
 * Binds one MainShopDetail.Enter row of the shop detail list to its data-binding layout. It hands
 * the layout both the item and the shared ShopDetailViewModel, so layout expressions can refer to
 * either.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.api.model.MainShopDetail
import com.milevo.toastcambiz.databinding.ViewholderMainShopEnterBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopEnterViewHolder(private val viewDataBinding: ViewholderMainShopEnterBinding) :
    DataBindingViewHolder<MainShopDetail.Enter, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopEnterBinding = viewDataBinding

    override fun onBind(item: MainShopDetail.Enter, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
