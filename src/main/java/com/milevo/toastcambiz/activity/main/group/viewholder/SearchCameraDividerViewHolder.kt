/*
 * Shows a SearchCameraDivider in the search results. Unlike the group holders, its binding gets a
 * GroupSearchViewModel rather than a GroupViewModel, together with the divider item.
 */
package com.milevo.toastcambiz.activity.main.group.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel
import com.milevo.toastcambiz.activity.main.group.model.SearchCameraDivider
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSearchCameraDividerBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class SearchCameraDividerViewHolder(
    private val viewDataBinding: ViewholderMainGroupSearchCameraDividerBinding
) : DataBindingViewHolder<SearchCameraDivider, GroupSearchViewModel>(viewDataBinding) {

    override fun getViewDataBinding() = viewDataBinding

    /**
     * Assigns the divider and the search view model on every bind, replacing whatever the recycled
     * view last held.
     */
    override fun onBind(item: SearchCameraDivider, viewModel: GroupSearchViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
