/*
 * Binds a ShopAddDevice item with the ShopDetailViewModel into its layout binding; nothing else is
 * stored.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAddDevice
import com.milevo.toastcambiz.databinding.ViewholderMainShopAddDeviceBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAddDeviceViewHolder(private val viewDataBinding: ViewholderMainShopAddDeviceBinding) :
    DataBindingViewHolder<ShopAddDevice, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAddDeviceBinding = viewDataBinding

    /**
     * Each call overwrites item and view model, so reuse by the list needs no extra reset.
     */
    override fun onBind(item: ShopAddDevice, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
