/*
 * Shows a SearchDivider in the search list. Its generated binding is given the divider item and a
 * GroupSearchViewModel, not the group screen's view model.
 */
package com.milevo.toastcambiz.activity.main.group.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel
import com.milevo.toastcambiz.activity.main.group.model.SearchDivider
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSearchDividerBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class SearchDividerViewHolder(
    private val viewDataBinding: ViewholderMainGroupSearchDividerBinding
) : DataBindingViewHolder<SearchDivider, GroupSearchViewModel>(viewDataBinding) {

    override fun getViewDataBinding() = viewDataBinding

    /**
     * Both variables are replaced on every bind, so a reused view drops the previous divider.
     */
    override fun onBind(item: SearchDivider, viewModel: GroupSearchViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
