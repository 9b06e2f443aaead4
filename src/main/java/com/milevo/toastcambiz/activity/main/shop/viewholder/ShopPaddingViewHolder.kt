/*
 * Renders a ShopPadding item as a spacer row. Besides passing the item and view model to the
 * binding, it paints the row in the item's color and sets the row's height from the item's dp
 * value.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopPadding
import com.milevo.toastcambiz.databinding.ViewholderMainShopPaddingBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopPaddingViewHolder(private val viewDataBinding: ViewholderMainShopPaddingBinding) :
    DataBindingViewHolder<ShopPadding, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopPaddingBinding = viewDataBinding

    override fun onBind(item: ShopPadding, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
        itemView.setBackgroundColor(item.color)
        // The dp value is converted to pixels by screen density and truncated: 8 dp at density
        // 2.75 gives 22 px, and 5 dp at 2.625 gives 13.125, which becomes 13 px.
        itemView.layoutParams.height = (item.dp * itemView.resources.displayMetrics.density).toInt()
    }
}
