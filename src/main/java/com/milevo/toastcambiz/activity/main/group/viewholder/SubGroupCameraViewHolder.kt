/*
 * Draws a SubGroupCamera, the cell type that SubGroupHeader builds for each camera in a sub group.
 * The item and the GroupViewModel go to the generated binding.
 */
package com.milevo.toastcambiz.activity.main.group.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.GroupViewModel
import com.milevo.toastcambiz.activity.main.group.model.SubGroupCamera
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSubCameraBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class SubGroupCameraViewHolder(
    private val viewDataBinding: ViewholderMainGroupSubCameraBinding
) : DataBindingViewHolder<SubGroupCamera, GroupViewModel>(viewDataBinding) {

    override fun getViewDataBinding() = viewDataBinding

    /**
     * Every bind sets both variables again, so a reused cell shows the camera it was bound to
     * last.
     */
    override fun onBind(item: SubGroupCamera, viewModel: GroupViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
