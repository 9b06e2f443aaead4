/*
 * Shows the empty-state row by binding an AiFacePersonEventEmpty and the nullable event-list view
 * model into a generated data-binding layout. Each lifecycle callback is then relayed to a private
 * listener. On bind, the values are written and flushed first, and only then handed to the
 * listener. Every override casts the incoming holder to this class before forwarding it.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonEventEmptyBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonEventEmptyBdapterViewHolder(
    override val binding: ViewholderAiFacePersonEventEmptyBinding
) : BdapterViewHolder<AiFacePersonEventEmpty, AiFacePersonDetailEventListViewModel>(binding) {

    /**
     * Each holder instance owns its own listener, and no callbacks are added to it here.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonEventEmpty, AiFacePersonEventEmptyBdapterViewHolder, AiFacePersonDetailEventListViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonEventEmpty, AiFacePersonDetailEventListViewModel>): Boolean {
        // The cast throws ClassCastException if a holder of another class is passed; the
        // listener's Boolean is returned unchanged.
        return eventListener.onFailedToRecycleView(holder as AiFacePersonEventEmptyBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonEventEmpty, AiFacePersonDetailEventListViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonEventEmptyBdapterViewHolder)
    }


    override fun onBindViewHolder(
        item: AiFacePersonEventEmpty,
        holder: BdapterViewHolder<AiFacePersonEventEmpty, AiFacePersonDetailEventListViewModel>,
        viewModel: AiFacePersonDetailEventListViewModel?
    ) {
        binding.setItem(item)
        binding.setViewModel(viewModel)
        // Flushing applies the item and view model to the views now rather than on the next frame,
        // so the listener call below sees updated views.
        binding.executePendingBindings()

        eventListener.onBindViewHolder(item, holder as AiFacePersonEventEmptyBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiFacePersonEventEmpty,
        holder: BdapterViewHolder<AiFacePersonEventEmpty, AiFacePersonDetailEventListViewModel>,
        viewModel: AiFacePersonDetailEventListViewModel?
    ) {
        eventListener.onViewAttachedToWindow(
            item,
            holder as AiFacePersonEventEmptyBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFacePersonEventEmpty, AiFacePersonDetailEventListViewModel>,
        viewModel: AiFacePersonDetailEventListViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(
            holder as AiFacePersonEventEmptyBdapterViewHolder,
            viewModel
        )
    }
}
