/*
 * Shows one AiFacePersonItem by writing the item and the person fragment's view model into the
 * generated binding. It then forwards bind, attach, detach and recycle events to a per-holder
 * ViewHolderEventListener. The listener is always called after the views have been refreshed. Each
 * forward casts the generic holder to this class, so only this holder may be passed back.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonItemBdapterViewHolder(override val binding: ViewholderAiFacePersonItemBinding) :
    BdapterViewHolder<AiFacePersonItem, AiFaceManagePersonFragmentViewModel>(binding) {
    /**
     * The listener is created with the holder, not shared, so any state it keeps belongs to this
     * one row.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonItem, AiFacePersonItemBdapterViewHolder, AiFaceManagePersonFragmentViewModel>()

    override fun onBindViewHolder(
        item: AiFacePersonItem,
        holder: BdapterViewHolder<AiFacePersonItem, AiFaceManagePersonFragmentViewModel>,
        viewModel: AiFaceManagePersonFragmentViewModel?
    ) {
        // The item is assigned before the flush; without executePendingBindings, a recycled row
        // could keep the previous person's label and thumbnail until the next frame.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()

        // The downcast throws ClassCastException if the adapter passes a holder of another class.
        eventListener.onBindViewHolder(
            item,
            holder as AiFacePersonItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewAttachedToWindow(
        item: AiFacePersonItem,
        holder: BdapterViewHolder<AiFacePersonItem, AiFaceManagePersonFragmentViewModel>,
        viewModel: AiFaceManagePersonFragmentViewModel?
    ) {
        eventListener.onViewAttachedToWindow(
            item,
            holder as AiFacePersonItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFacePersonItem, AiFaceManagePersonFragmentViewModel>,
        viewModel: AiFaceManagePersonFragmentViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(
            holder as AiFacePersonItemBdapterViewHolder,
            viewModel
        )
    }

    /**
     * Returning true tells RecyclerView to recycle the view even though it could not do so
     * normally.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonItem, AiFaceManagePersonFragmentViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFacePersonItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonItem, AiFaceManagePersonFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonItemBdapterViewHolder)
    }
}
