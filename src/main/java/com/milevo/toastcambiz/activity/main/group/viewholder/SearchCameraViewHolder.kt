/*
 * Renders a SearchCamera result row. The generated layout binding receives the camera item and the
 * GroupSearchViewModel used by the search screen.
 */
package com.milevo.toastcambiz.activity.main.group.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.GroupSearchViewModel
import com.milevo.toastcambiz.activity.main.group.model.SearchCamera
import com.milevo.toastcambiz.databinding.ViewholderMainGroupSearchCameraBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class SearchCameraViewHolder(
    private val viewDataBinding: ViewholderMainGroupSearchCameraBinding
) : DataBindingViewHolder<SearchCamera, GroupSearchViewModel>(viewDataBinding) {

    override fun getViewDataBinding() = viewDataBinding

    /**
     * Writes both binding variables on every bind, so a recycled result row reflects the new
     * camera.
     */
    override fun onBind(item: SearchCamera, viewModel: GroupSearchViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
