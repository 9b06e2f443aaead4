package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceShareHeaderBinding
import com.eltelin.bdapter.BdapterViewHolder

@Keep
class AiFaceShareHeaderBdapterViewHolder(
    private val binding: ViewholderAiFaceShareHeaderBinding
) : BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>(binding) {

    /**
     * Each holder gets its own listener. Every callback below casts its holder argument to this
     * class, so passing another holder type throws ClassCastException.
     */
    private val eventListener = com.eltelin.bdapter.c.d<AiFaceShareHeader, AiFaceShareHeaderBdapterViewHolder, AiFaceSettingShareFragmentViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>): Boolean {
        return eventListener.b(holder as AiFaceShareHeaderBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>) {
        eventListener.e(holder as AiFaceShareHeaderBdapterViewHolder)
    }

    override fun getBinding(): ViewholderAiFaceShareHeaderBinding = binding

    override fun onBindViewHolder(item: AiFaceShareHeader, holder: BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>, viewModel: AiFaceSettingShareFragmentViewModel) {
        // Item and viewModel are set before executePendingBindings so the views show them at once
        // instead of on the next frame.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()
        // This runs only after the bindings have been applied, so the view already shows this
        // item.
        eventListener.a(item, holder as AiFaceShareHeaderBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceShareHeader, holder: BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>, viewModel: AiFaceSettingShareFragmentViewModel) {
        eventListener.c(item, holder as AiFaceShareHeaderBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>, viewModel: AiFaceSettingShareFragmentViewModel) {
        eventListener.d(holder as AiFaceShareHeaderBdapterViewHolder, viewModel)
    }
}
