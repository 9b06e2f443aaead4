/*
 * Binds one AIZoneTip to its generated layout binding in the same way as the camera holder. The
 * model's DataBindingItemModel annotation names this class. onBind sets both the tip and the
 * shared AIZoneEditViewModel as binding variables.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneTip
import com.milevo.toastcambiz.databinding.ViewholderAiZoneEditTipBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class AIZoneEditTipViewHolder(private val viewDataBinding: ViewholderAiZoneEditTipBinding) :
    DataBindingViewHolder<AIZoneTip, AIZoneEditViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderAiZoneEditTipBinding = viewDataBinding

    override fun onBind(item: AIZoneTip, viewModel: AIZoneEditViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
