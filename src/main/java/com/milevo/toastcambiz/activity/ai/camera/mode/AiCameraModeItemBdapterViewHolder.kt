/*
 * Holds one AI mode row in a Bdapter list. On bind it puts the item and view model into the
 * binding, applies them at once, and then notifies an event listener. Every other recycler
 * callback is handed straight to that same listener. Each override casts the incoming holder to
 * this class first, so a holder of any other type throws ClassCastException.
 */
package com.milevo.toastcambiz.activity.ai.camera.mode

import androidx.annotation.Keep

import com.milevo.toastcambiz.databinding.ViewholderAiCameraModeItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiCameraModeItemBdapterViewHolder(override val binding: ViewholderAiCameraModeItemBinding) :
    BdapterViewHolder<AiCameraModeItem, AiCameraModeViewModel>(binding){
    /**
     * Each holder instance gets its own listener, typed to this holder and view model.
     */
    private val eventListener = ViewHolderEventListener<AiCameraModeItem, AiCameraModeItemBdapterViewHolder, AiCameraModeViewModel>()
    override fun onFailedToRecycleView(
        holder: BdapterViewHolder<
                AiCameraModeItem,
                AiCameraModeViewModel
                >
    ): Boolean {
        // The listener's answer about recycling the view is returned unchanged.
        return eventListener.onFailedToRecycleView(holder as AiCameraModeItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<
            AiCameraModeItem,
            AiCameraModeViewModel>
    ) {
        eventListener.onViewRecycled(holder as AiCameraModeItemBdapterViewHolder)
    }

    override fun onBindViewHolder(item: AiCameraModeItem, holder: BdapterViewHolder<
            AiCameraModeItem,
            AiCameraModeViewModel>, viewModel: AiCameraModeViewModel?
    ) {
        // viewModel may be null here, and it is stored in the binding as it is.
        binding.item = item
        binding.viewModel = viewModel
        // Applies the new values now rather than on the next frame, so the views already show this
        // item when the listener's onBindViewHolder runs.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiCameraModeItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiCameraModeItem,
        holder: BdapterViewHolder<
                AiCameraModeItem,
                AiCameraModeViewModel
                >,
        viewModel: AiCameraModeViewModel?
    ) {
        // Pure pass-through: the item, holder and possibly null view model go to the listener
        // unchanged.
        eventListener.onViewAttachedToWindow(item, holder as AiCameraModeItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<
                AiCameraModeItem,
                AiCameraModeViewModel
                >,
        viewModel: AiCameraModeViewModel?
    ) {
        // Detach passes no item, only the holder and the view model.
        eventListener.onViewDetachedFromWindow(holder as AiCameraModeItemBdapterViewHolder, viewModel)
    }
}
