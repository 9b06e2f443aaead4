/*
 * Binds one ExtraStreamItem history row. The item class names this holder in its
 * DataBindingItemModel annotation, and the generated binding's layout expressions read the item
 * and the view model set here.
 */
package com.milevo.toastcamui.player.extrastream.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderExtraStreamHistoryBinding
import com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel
import com.milevo.toastcamui.player.extrastream.model.ExtraStreamItem

@Keep
class ExtraStreamHistoryViewHolder(
    private val viewDataBinding: ViewholderExtraStreamHistoryBinding
) : DataBindingViewHolder<ExtraStreamItem, ExtraStreamViewModel>(viewDataBinding) {
    /**
     * Returns the same binding given to the constructor, so the base class and onBind work on one
     * instance.
     */
    override fun getViewDataBinding(): ViewholderExtraStreamHistoryBinding {
        return viewDataBinding
    }

    /**
     * Both binding variables are reset on every bind, so a recycled row never keeps the previous
     * item.
     */
    override fun onBind(data: ExtraStreamItem, viewModel: ExtraStreamViewModel) {
        viewDataBinding.item = data
        viewDataBinding.viewModel = viewModel
    }
}
