/*
 * Binds a ShopCameraAndIotHubHeader item and the ShopDetailViewModel into its layout binding. The
 * holder keeps no state beyond that binding.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopCameraAndIotHubHeader
import com.milevo.toastcambiz.databinding.ViewholderMainShopCameraAndIothubHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopCameraAndIootHubHeaderViewHolder(private val viewDataBinding: ViewholderMainShopCameraAndIothubHeaderBinding) :
    DataBindingViewHolder<ShopCameraAndIotHubHeader, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopCameraAndIothubHeaderBinding = viewDataBinding

    /**
     * Overwrites both variables on every bind, so a reused header shows only the current item and
     * view model.
     */
    override fun onBind(item: ShopCameraAndIotHubHeader, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
