/*
 * Renders a SearchGroup result row. The item and the GroupSearchViewModel are passed into its
 * generated layout binding, which draws the row.
 */
package com.milevo.toastcambiz.activity.main.group.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel
import com.milevo.toastcambiz.activity.main.group.model.SearchGroup
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSearchGroupBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class SearchGroupViewHolder(
    private val viewDataBinding: ViewholderMainGroupSearchGroupBinding
) : DataBindingViewHolder<SearchGroup, GroupSearchViewModel>(viewDataBinding) {

    override fun getViewDataBinding() = viewDataBinding

    /**
     * Refreshes both binding variables on every bind, so a recycled row shows the current group
     * result.
     */
    override fun onBind(item: SearchGroup, viewModel: GroupSearchViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
