/*
 * Binds a header row of the person-detail face list to its data-binding layout and relays the
 * recycle, bind, attach and detach callbacks to a ViewHolderEventListener. Every override first
 * casts the generic holder back to this concrete class, so the listener receives the typed holder.
 * A holder of any other class would throw ClassCastException.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonHeaderItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonHeaderItemBdapterViewHolder(override val binding: ViewholderAiFacePersonHeaderItemBinding) :
    BdapterViewHolder<AiFacePersonHeaderItem, AiFacePersonDetailFaceViewModel>(binding) {
    /**
     * Each holder instance gets its own listener. It receives every forwarded callback, together
     * with the item and view model when the callback has them.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonHeaderItem, AiFacePersonHeaderItemBdapterViewHolder, AiFacePersonDetailFaceViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonHeaderItem, AiFacePersonDetailFaceViewModel>): Boolean {
        // The listener's answer is returned unchanged, so the listener decides whether the view
        // may be recycled.
        return eventListener.onFailedToRecycleView(
            holder as AiFacePersonHeaderItemBdapterViewHolder
        )
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonHeaderItem, AiFacePersonDetailFaceViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonHeaderItemBdapterViewHolder)
    }

    override fun onBindViewHolder(
        item: AiFacePersonHeaderItem,
        holder: BdapterViewHolder<AiFacePersonHeaderItem, AiFacePersonDetailFaceViewModel>,
        viewModel: AiFacePersonDetailFaceViewModel?
    ) {
        // The item and view model are set first, and executePendingBindings applies them at once,
        // so the views already show this item when the listener runs. The view model may be null
        // and is bound as given.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()
        eventListener.onBindViewHolder(
            item,
            holder as AiFacePersonHeaderItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewAttachedToWindow(
        item: AiFacePersonHeaderItem,
        holder: BdapterViewHolder<AiFacePersonHeaderItem, AiFacePersonDetailFaceViewModel>,
        viewModel: AiFacePersonDetailFaceViewModel?
    ) {
        eventListener.onViewAttachedToWindow(
            item,
            holder as AiFacePersonHeaderItemBdapterViewHolder,
            viewModel
        )
    }

    /**
     * No item is passed on detach; only the holder and the view model reach the listener.
     */
    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFacePersonHeaderItem, AiFacePersonDetailFaceViewModel>,
        viewModel: AiFacePersonDetailFaceViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as AiFacePersonHeaderItemBdapterViewHolder, viewModel)
    }
}
