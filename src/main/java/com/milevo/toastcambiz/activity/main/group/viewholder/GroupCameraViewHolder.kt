/*
 * Binds a GroupCamera into its generated layout together with the GroupViewModel. The layout reads
 * both values from its binding variables to draw the camera row.
 */
package com.milevo.toastcambiz.activity.main.group.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.GroupViewModel
import com.milevo.toastcambiz.activity.main.group.model.GroupCamera
import com.milevo.toastcambiz.databinding.ViewholderMainGroupCameraBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class GroupCameraViewHolder(
    private val viewDataBinding: ViewholderMainGroupCameraBinding
) : DataBindingViewHolder<GroupCamera, GroupViewModel>(viewDataBinding) {

    override fun getViewDataBinding() = viewDataBinding

    /**
     * Both assignments run on every bind, so a recycled camera row takes on the new item's values.
     */
    override fun onBind(item: GroupCamera, viewModel: GroupViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
