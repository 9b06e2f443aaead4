/*
 * Binds an AiFaceEventLoadingItem and the player view model into the generated data binding, then
 * passes each adapter callback on to a ViewHolderEventListener owned by this holder. Every
 * override casts the generic holder argument to this concrete class before forwarding.
 */
package com.milevo.toastcambiz.activity.ai.face.event.player

import androidx.annotation.Keep
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventLoadingItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceEventLoadingItemBdapterViewHolder(override val binding: ViewholderAiFaceEventLoadingItemBinding) : BdapterViewHolder<AiFaceEventLoadingItem, AiFaceEventPlayerViewModel>(binding) {
    /**
     * One listener per holder instance. The casts below throw ClassCastException if a holder of
     * another class is ever passed in.
     */
    private val eventListener = ViewHolderEventListener<AiFaceEventLoadingItem, AiFaceEventLoadingItemBdapterViewHolder, AiFaceEventPlayerViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceEventLoadingItem, AiFaceEventPlayerViewModel>): Boolean {
        // The Boolean result comes straight from the listener, unchanged.
        return eventListener.onFailedToRecycleView(holder as AiFaceEventLoadingItemBdapterViewHolder)
    }

    override fun onViewAttachedToWindow(item: AiFaceEventLoadingItem, holder: BdapterViewHolder<AiFaceEventLoadingItem, AiFaceEventPlayerViewModel>, viewModel: AiFaceEventPlayerViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceEventLoadingItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceEventLoadingItem, AiFaceEventPlayerViewModel>, viewModel: AiFaceEventPlayerViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceEventLoadingItemBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceEventLoadingItem, AiFaceEventPlayerViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceEventLoadingItemBdapterViewHolder)
    }

    override fun onBindViewHolder(item: AiFaceEventLoadingItem, holder: BdapterViewHolder<AiFaceEventLoadingItem, AiFaceEventPlayerViewModel>, viewModel: AiFaceEventPlayerViewModel?) {
        binding.setItem(item)
        // A null view model is handed to the binding as null, so layout expressions must tolerate
        // it.
        binding.setViewModel(viewModel)
        // Applies the pending item and view model at once instead of on the next frame, so the
        // views already show this item when the listener runs.
        binding.executePendingBindings()
        // Called after binding so the listener sees views filled with the current item.
        eventListener.onBindViewHolder(item, holder as AiFaceEventLoadingItemBdapterViewHolder, viewModel)
    }

}
