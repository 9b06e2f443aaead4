/*
 * Renders the loading placeholder row by pushing its marker model and the nullable event-list view
 * model into the generated binding, then passes control to a per-holder ViewHolderEventListener.
 * Recycle, recycle-failure, attach and detach callbacks are forwarded unchanged, apart from
 * casting the holder to this class. On bind, the binding is flushed before the listener runs, so
 * the listener observes the finished views.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonEventLoadingBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonEventLoadingBdapterViewHolder(
    override val binding: ViewholderAiFacePersonEventLoadingBinding
) : BdapterViewHolder<AiFacePersonEventLoading, AiFacePersonDetailEventListViewModel>(binding) {

    private val eventListener = ViewHolderEventListener<AiFacePersonEventLoading, AiFacePersonEventLoadingBdapterViewHolder, AiFacePersonDetailEventListViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonEventLoading, AiFacePersonDetailEventListViewModel>): Boolean {
        // Whether a failed recycle is handled rests entirely on the listener's answer; passing a
        // holder of another class fails the cast with ClassCastException.
        return eventListener.onFailedToRecycleView(holder as AiFacePersonEventLoadingBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonEventLoading, AiFacePersonDetailEventListViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonEventLoadingBdapterViewHolder)
    }


    override fun onBindViewHolder(
        item: AiFacePersonEventLoading,
        holder: BdapterViewHolder<AiFacePersonEventLoading, AiFacePersonDetailEventListViewModel>,
        viewModel: AiFacePersonDetailEventListViewModel?
    ) {
        // The model carries no fields but is still assigned, so the layout's item variable is
        // non-null after each bind.
        binding.setItem(item)
        binding.setViewModel(viewModel)
        // executePendingBindings applies both variables synchronously; moving it after the
        // listener call would let the listener see stale views.
        binding.executePendingBindings()

        eventListener.onBindViewHolder(item, holder as AiFacePersonEventLoadingBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiFacePersonEventLoading,
        holder: BdapterViewHolder<AiFacePersonEventLoading, AiFacePersonDetailEventListViewModel>,
        viewModel: AiFacePersonDetailEventListViewModel?
    ) {
        eventListener.onViewAttachedToWindow(
            item,
            holder as AiFacePersonEventLoadingBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFacePersonEventLoading, AiFacePersonDetailEventListViewModel>,
        viewModel: AiFacePersonDetailEventListViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(
            holder as AiFacePersonEventLoadingBdapterViewHolder,
            viewModel
        )
    }
}
