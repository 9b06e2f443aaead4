/*
 * Binds a ShopAddCameraAndIotHub item and the ShopDetailViewModel into its layout binding. The
 * holder adds no behaviour of its own.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAddCameraAndIotHub
import com.milevo.toastcambiz.databinding.ViewholderMainShopAddCameraAndIothubBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAddCameraAndIotHubViewHolder(private val viewDataBinding: ViewholderMainShopAddCameraAndIothubBinding) :
    DataBindingViewHolder<ShopAddCameraAndIotHub, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAddCameraAndIothubBinding = viewDataBinding

    /**
     * Item and view model are both reset per bind, so a reused row reflects only the current
     * position.
     */
    override fun onBind(item: ShopAddCameraAndIotHub, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
