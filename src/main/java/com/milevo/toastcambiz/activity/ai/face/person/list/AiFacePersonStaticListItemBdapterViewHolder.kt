/*
 * Binds one static person row to its data-binding layout and forwards each recycle, bind, attach
 * and detach callback to a ViewHolderEventListener. Before forwarding, every override casts the
 * generic holder to this concrete class. A holder of another class would throw ClassCastException.
 */
package com.milevo.toastcambiz.activity.ai.face.person.list

import androidx.annotation.Keep

import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonStaticListItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonStaticListItemBdapterViewHolder(override val binding: ViewholderAiFacePersonStaticListItemBinding) :
    BdapterViewHolder<AiFacePersonStaticListItem, AiFacePersonStaticListViewModel>(binding) {
    /**
     * Each holder instance owns its own listener, typed to this holder and the list view model.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonStaticListItem, AiFacePersonStaticListItemBdapterViewHolder, AiFacePersonStaticListViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonStaticListItem, AiFacePersonStaticListViewModel>): Boolean {
        // Whatever the listener returns is passed straight back as the recycle decision.
        return eventListener.onFailedToRecycleView(holder as AiFacePersonStaticListItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonStaticListItem, AiFacePersonStaticListViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonStaticListItemBdapterViewHolder)
    }

    override fun onBindViewHolder(
        item: AiFacePersonStaticListItem,
        holder: BdapterViewHolder<AiFacePersonStaticListItem, AiFacePersonStaticListViewModel>,
        viewModel: AiFacePersonStaticListViewModel?
    ) {
        // The item and the possibly null view model are bound, then flushed with
        // executePendingBindings. This way the row shows the new person before the listener is
        // told about the bind.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()
        eventListener.onBindViewHolder(
            item,
            holder as AiFacePersonStaticListItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewAttachedToWindow(
        item: AiFacePersonStaticListItem,
        holder: BdapterViewHolder<AiFacePersonStaticListItem, AiFacePersonStaticListViewModel>,
        viewModel: AiFacePersonStaticListViewModel?
    ) {
        // Attach is forwarded with the item and view model; detach below receives only the holder
        // and view model.
        eventListener.onViewAttachedToWindow(
            item,
            holder as AiFacePersonStaticListItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFacePersonStaticListItem, AiFacePersonStaticListViewModel>,
        viewModel: AiFacePersonStaticListViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as AiFacePersonStaticListItemBdapterViewHolder, viewModel)
    }
}
