/*
 * Binds an AiFaceEventPlayerItem and the player view model into the generated data binding, then
 * passes each adapter callback on to a ViewHolderEventListener owned by this holder. Every
 * override casts the generic holder argument to this concrete class before forwarding.
 */
package com.milevo.toastcambiz.activity.ai.face.event.player

import androidx.annotation.Keep
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventPlayerItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceEventPlayerItemBdapterViewHolder(override val binding: ViewholderAiFaceEventPlayerItemBinding) : BdapterViewHolder<AiFaceEventPlayerItem, AiFaceEventPlayerViewModel>(binding) {
    /**
     * One listener per holder instance. The casts below throw ClassCastException if a holder of
     * another class is ever passed in.
     */
    private val eventListener = ViewHolderEventListener<AiFaceEventPlayerItem, AiFaceEventPlayerItemBdapterViewHolder, AiFaceEventPlayerViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceEventPlayerItem, AiFaceEventPlayerViewModel>): Boolean {
        // The Boolean result comes straight from the listener, unchanged.
        return eventListener.onFailedToRecycleView(holder as AiFaceEventPlayerItemBdapterViewHolder)
    }

    override fun onViewAttachedToWindow(item: AiFaceEventPlayerItem, holder: BdapterViewHolder<AiFaceEventPlayerItem, AiFaceEventPlayerViewModel>, viewModel: AiFaceEventPlayerViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceEventPlayerItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceEventPlayerItem, AiFaceEventPlayerViewModel>, viewModel: AiFaceEventPlayerViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceEventPlayerItemBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceEventPlayerItem, AiFaceEventPlayerViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceEventPlayerItemBdapterViewHolder)
    }

    override fun onBindViewHolder(item: AiFaceEventPlayerItem, holder: BdapterViewHolder<AiFaceEventPlayerItem, AiFaceEventPlayerViewModel>, viewModel: AiFaceEventPlayerViewModel?) {
        binding.setItem(item)
        // A null view model is handed to the binding as null, so layout expressions must tolerate
        // it.
        binding.setViewModel(viewModel)
        // Applies the pending item and view model at once instead of on the next frame, so the
        // views already show this event when the listener runs.
        binding.executePendingBindings()
        // Called after binding so the listener sees views filled with the current item.
        eventListener.onBindViewHolder(item, holder as AiFaceEventPlayerItemBdapterViewHolder, viewModel)
    }
}
