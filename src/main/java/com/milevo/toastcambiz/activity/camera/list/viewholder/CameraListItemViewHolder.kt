/*
 * Binds one camera list row. onBind sets the item and the list's CameraListViewModel as layout
 * variables, so the row's binding expressions and click handlers read them.
 */
package com.milevo.toastcambiz.activity.camera.list.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.camera.list.CameraListViewModel
import com.milevo.toastcambiz.activity.camera.list.model.CameraListItem
import com.milevo.toastcambiz.databinding.ViewholderCameraListItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

/**
 * Kept from shrinking and renaming because CameraListItem's DataBindingItemModel annotation
 * references this class.
 */
@Keep
class CameraListItemViewHolder(private val viewDataBinding: ViewholderCameraListItemBinding)
    : DataBindingViewHolder<CameraListItem, CameraListViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderCameraListItemBinding {
        return viewDataBinding
    }

    override fun onBind(item: CameraListItem, viewModel: CameraListViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
