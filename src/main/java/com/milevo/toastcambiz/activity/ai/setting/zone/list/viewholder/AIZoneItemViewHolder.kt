/*
 * Binds one AIZoneItem row of the zone list to its generated data binding. AIZoneItem's
 * @DataBindingItemModel annotation names this class.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.list.viewholder

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListViewModel
import com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem
import com.milevo.toastcambiz.databinding.ViewholderAiZoneItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class AIZoneItemViewHolder(private val viewDataBinding: ViewholderAiZoneItemBinding) : DataBindingViewHolder<AIZoneItem, AIZoneListViewModel>(
    viewDataBinding
) {
    override fun getViewDataBinding(): ViewholderAiZoneItemBinding = viewDataBinding


    /**
     * Sets both binding variables on every bind, so a recycled row stops showing the previous item
     * and gets the view model passed for this bind.
     */
    override fun onBind(item: AIZoneItem, viewModel: AIZoneListViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
