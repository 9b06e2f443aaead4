/*
 * Displays a SubGroupHeader row. Its generated binding receives the header, whose child list
 * carries the padded camera cells, together with the GroupViewModel.
 */
package com.milevo.toastcambiz.activity.main.group.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.GroupViewModel
import com.milevo.toastcambiz.activity.main.group.model.SubGroupHeader
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSubHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class SubGroupHeaderViewHolder(
    private val viewDataBinding: ViewholderMainGroupSubHeaderBinding
) : DataBindingViewHolder<SubGroupHeader, GroupViewModel>(viewDataBinding) {

    override fun getViewDataBinding() = viewDataBinding

    /**
     * Replaces both binding variables on every bind, so a recycled header row shows the new sub
     * group.
     */
    override fun onBind(item: SubGroupHeader, viewModel: GroupViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
