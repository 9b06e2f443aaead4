package com.milevo.toastcambiz.activity.ai.camera.mode

import androidx.annotation.Keep

import com.milevo.toastcambiz.databinding.ViewholderAiCameraModeItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.c.d

@Keep
class AiCameraModeItemBdapterViewHolder(override val binding: ViewholderAiCameraModeItemBinding) :
    BdapterViewHolder<AiCameraModeItem, AiCameraModeViewModel>(binding){
    /**
     * One instance per holder. Every callback casts the holder to this class, so any other holder
     * type throws ClassCastException.
     */
    private val eventListener = d()
    override fun onFailedToRecycleView(
        holder: BdapterViewHolder<
                AiCameraModeItem,
                AiCameraModeViewModel
                >
    ): Boolean {
        // The listener's result decides whether the view is recycled.
        return eventListener.b(holder as AiCameraModeItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<
            AiCameraModeItem,
            AiCameraModeViewModel>
    ) {
        eventListener.e(holder as AiCameraModeItemBdapterViewHolder)
    }

    override fun onBindViewHolder(item: AiCameraModeItem, holder: BdapterViewHolder<
            AiCameraModeItem,
            AiCameraModeViewModel>, viewModel: AiCameraModeViewModel
    ) {
        binding.item = item
        binding.viewModel = viewModel
        // Applies item and viewModel to the views now rather than on the next frame, so they show
        // this item before the listener runs.
        binding.executePendingBindings()
        eventListener.a(item, holder as AiCameraModeItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiCameraModeItem,
        holder: BdapterViewHolder<
                AiCameraModeItem,
                AiCameraModeViewModel
                >,
        viewModel: AiCameraModeViewModel
    ) {
        eventListener.c(item, holder as AiCameraModeItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<
                AiCameraModeItem,
                AiCameraModeViewModel
                >,
        viewModel: AiCameraModeViewModel
    ) {
        eventListener.d(holder as AiCameraModeItemBdapterViewHolder, viewModel)
    }
}
