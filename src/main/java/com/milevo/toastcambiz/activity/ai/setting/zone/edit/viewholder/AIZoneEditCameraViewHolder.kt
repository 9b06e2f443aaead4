/*
 * Binds one AIZoneEditCamera to its generated layout binding. The DataBindingItemModel annotation
 * on the model class names this holder as its view holder. onBind sets both the row item and the
 * shared AIZoneEditViewModel as binding variables, so layout expressions can use either one.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneEditCamera
import com.milevo.toastcambiz.databinding.ViewholderAiZoneEditCameraBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class AIZoneEditCameraViewHolder(private val viewDataBinding: ViewholderAiZoneEditCameraBinding) :
    DataBindingViewHolder<AIZoneEditCamera, AIZoneEditViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderAiZoneEditCameraBinding = viewDataBinding

    override fun onBind(item: AIZoneEditCamera, viewModel: AIZoneEditViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
