/*
 * Renders a GroupAdd row by handing the item and the GroupViewModel to the generated layout
 * binding, which draws the row.
 */
package com.milevo.toastcambiz.activity.main.group.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.GroupViewModel
import com.milevo.toastcambiz.activity.main.group.model.GroupAdd
import com.milevo.toastcambiz.databinding.ViewholderMainGroupAddBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class GroupAddViewHolder(
    private val viewDataBinding: ViewholderMainGroupAddBinding
) : DataBindingViewHolder<GroupAdd, GroupViewModel>(viewDataBinding) {

    override fun getViewDataBinding() = viewDataBinding

    /**
     * Replaces both binding variables on every bind, so a reused view drops the previous GroupAdd
     * item.
     */
    override fun onBind(item: GroupAdd, viewModel: GroupViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
