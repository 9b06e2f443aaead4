/*
 * Shows a GroupBottom row in the group list. The generated binding receives the item and the
 * GroupViewModel and draws the row from them.
 */
package com.milevo.toastcambiz.activity.main.group.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.GroupViewModel
import com.milevo.toastcambiz.activity.main.group.model.GroupBottom
import com.milevo.toastcambiz.databinding.ViewholderMainGroupBottomBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class GroupBottomViewHolder(
    private val viewDataBinding: ViewholderMainGroupBottomBinding
) : DataBindingViewHolder<GroupBottom, GroupViewModel>(viewDataBinding) {

    override fun getViewDataBinding() = viewDataBinding

    /**
     * Each bind overwrites the item and the view model, so stale data does not remain after
     * recycling.
     */
    override fun onBind(item: GroupBottom, viewModel: GroupViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
