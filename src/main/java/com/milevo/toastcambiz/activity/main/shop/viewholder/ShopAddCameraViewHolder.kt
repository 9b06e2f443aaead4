/*
 * Binds a ShopAddCamera item with the ShopDetailViewModel into its generated binding and holds no
 * other state.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAddCamera
import com.milevo.toastcambiz.databinding.ViewholderMainShopAddCameraBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAddCameraViewHolder(private val viewDataBinding: ViewholderMainShopAddCameraBinding) :
    DataBindingViewHolder<ShopAddCamera, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAddCameraBinding = viewDataBinding

    /**
     * Sets both variables on every bind, replacing whatever a previous position left behind.
     */
    override fun onBind(item: ShopAddCamera, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
