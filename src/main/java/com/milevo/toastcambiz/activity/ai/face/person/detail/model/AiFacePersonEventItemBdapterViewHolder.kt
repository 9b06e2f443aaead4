/*
 * Fills the event item layout from one AiFacePersonEventItem through generated data binding and
 * mirrors each holder lifecycle callback into a private ViewHolderEventListener. The bind path
 * writes the item and the nullable event-list view model, flushes the binding, then notifies the
 * listener. Listener code therefore runs against views that are already updated. Every override
 * narrows the generic holder argument to this class before forwarding it.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonEventItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonEventItemBdapterViewHolder(
    override val binding: ViewholderAiFacePersonEventItemBinding
) : BdapterViewHolder<AiFacePersonEventItem, AiFacePersonDetailEventListViewModel>(binding) {

    /**
     * There is one listener per holder instance, and all five overrides below route to it; nothing
     * here registers callbacks on it.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonEventItem, AiFacePersonEventItemBdapterViewHolder, AiFacePersonDetailEventListViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonEventItem, AiFacePersonDetailEventListViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFacePersonEventItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonEventItem, AiFacePersonDetailEventListViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonEventItemBdapterViewHolder)
    }


    override fun onBindViewHolder(
        item: AiFacePersonEventItem,
        holder: BdapterViewHolder<AiFacePersonEventItem, AiFacePersonDetailEventListViewModel>,
        viewModel: AiFacePersonDetailEventListViewModel?
    ) {
        // Binding writes go to this instance's own binding; the holder parameter is used only for
        // the listener call further down.
        binding.setItem(item)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        eventListener.onBindViewHolder(item, holder as AiFacePersonEventItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiFacePersonEventItem,
        holder: BdapterViewHolder<AiFacePersonEventItem, AiFacePersonDetailEventListViewModel>,
        viewModel: AiFacePersonDetailEventListViewModel?
    ) {
        eventListener.onViewAttachedToWindow(
            item,
            holder as AiFacePersonEventItemBdapterViewHolder,
            viewModel
        )
    }

    /**
     * Unlike attach, detach receives no item, so the listener gets just the cast holder and the
     * view model, which may be null.
     */
    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFacePersonEventItem, AiFacePersonDetailEventListViewModel>,
        viewModel: AiFacePersonDetailEventListViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(
            holder as AiFacePersonEventItemBdapterViewHolder,
            viewModel
        )
    }
}
