/*
 * Binds one AICameraListItem row by handing the item and the shared AICameraListViewModel to the
 * generated binding, whose layout expressions then read them.
 */
package com.milevo.toastcambiz.activity.ai.camera.list.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.camera.list.AICameraListViewModel
import com.milevo.toastcambiz.activity.ai.camera.list.model.AICameraListItem
import com.milevo.toastcambiz.databinding.ViewholderAiCameraListItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class AICameraListItemViewHolder(private val viewDataBinding: ViewholderAiCameraListItemBinding)
    : DataBindingViewHolder<AICameraListItem, AICameraListViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderAiCameraListItemBinding = viewDataBinding


    /**
     * Both binding variables are set on every bind, so a recycled holder shows the new row's item
     * and never keeps the old one.
     */
    override fun onBind(item: AICameraListItem, viewModel: AICameraListViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
