/*
 * Displays a BlankCamera grid filler through its generated data binding, with GroupViewModel as
 * the layout's view model. @Keep stops code shrinking from removing or renaming the class.
 */
package com.milevo.toastcambiz.activity.main.group.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.GroupViewModel
import com.milevo.toastcambiz.activity.main.group.model.BlankCamera
import com.milevo.toastcambiz.databinding.ViewholderMainGroupBlankCameraBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class BlankCameraViewHolder(
    private val viewDataBinding: ViewholderMainGroupBlankCameraBinding
) : DataBindingViewHolder<BlankCamera, GroupViewModel>(viewDataBinding) {

    override fun getViewDataBinding() = viewDataBinding

    /**
     * Both variables are set again on every bind, so a recycled view shows the new filler rather
     * than the old one.
     */
    override fun onBind(item: BlankCamera, viewModel: GroupViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
