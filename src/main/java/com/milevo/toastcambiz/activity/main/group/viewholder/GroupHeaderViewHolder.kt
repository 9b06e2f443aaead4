/*
 * Draws a GroupHeader row, which SubGroupHeader also extends. The row's look comes from the
 * generated binding, which gets the header item and the GroupViewModel.
 */
package com.milevo.toastcambiz.activity.main.group.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.GroupViewModel
import com.milevo.toastcambiz.activity.main.group.model.GroupHeader
import com.milevo.toastcambiz.databinding.ViewholderMainGroupHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class GroupHeaderViewHolder(
    private val viewDataBinding: ViewholderMainGroupHeaderBinding
) : DataBindingViewHolder<GroupHeader, GroupViewModel>(viewDataBinding) {

    override fun getViewDataBinding() = viewDataBinding

    /**
     * Sets both variables again on every bind, so a reused row shows the current header.
     */
    override fun onBind(item: GroupHeader, viewModel: GroupViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
