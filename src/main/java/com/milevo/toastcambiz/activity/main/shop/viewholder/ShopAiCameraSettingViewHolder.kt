/*
 * Binds a ShopAiCameraSetting item and the ShopDetailViewModel into its generated layout binding,
 * keeping no state of its own.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAiCameraSetting
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiCameraSettingBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopAiCameraSettingViewHolder(private val viewDataBinding: ViewholderMainShopAiCameraSettingBinding) :
    DataBindingViewHolder<ShopAiCameraSetting, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAiCameraSettingBinding = viewDataBinding

    /**
     * Both binding variables are replaced per bind, so a recycled row never shows a previous
     * setting.
     */
    override fun onBind(item: ShopAiCameraSetting, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
