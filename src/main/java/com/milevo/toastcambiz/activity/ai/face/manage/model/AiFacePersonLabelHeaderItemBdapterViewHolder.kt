/*
 * Shows one AiFacePersonLabelHeaderItem in the person list by binding it and the person fragment's
 * view model through the generated binding class. Each RecyclerView callback is then passed to a
 * ViewHolderEventListener that belongs to this holder. The order within onBindViewHolder is fixed:
 * variables are set, the binding is flushed, and only then is the listener told. The holder is
 * cast to this class in every callback before it is forwarded.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonLabelHeaderItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonLabelHeaderItemBdapterViewHolder(override val binding: ViewholderAiFacePersonLabelHeaderItemBinding) :
    BdapterViewHolder<AiFacePersonLabelHeaderItem, AiFaceManagePersonFragmentViewModel>(binding) {
    /**
     * Typed to the label header item, this holder and the person view model, so one listener
     * serves exactly one row.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonLabelHeaderItem, AiFacePersonLabelHeaderItemBdapterViewHolder, AiFaceManagePersonFragmentViewModel>()

    override fun onBindViewHolder(
        item: AiFacePersonLabelHeaderItem,
        holder: BdapterViewHolder<AiFacePersonLabelHeaderItem, AiFaceManagePersonFragmentViewModel>,
        viewModel: AiFaceManagePersonFragmentViewModel?
    ) {
        // The flush makes the header text update inside this call; skipping it would leave the old
        // label on screen until the next frame after the row is reused.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()

        // A holder of any other class here fails the cast with ClassCastException.
        eventListener.onBindViewHolder(
            item,
            holder as AiFacePersonLabelHeaderItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewAttachedToWindow(
        item: AiFacePersonLabelHeaderItem,
        holder: BdapterViewHolder<AiFacePersonLabelHeaderItem, AiFaceManagePersonFragmentViewModel>,
        viewModel: AiFaceManagePersonFragmentViewModel?
    ) {
        eventListener.onViewAttachedToWindow(
            item,
            holder as AiFacePersonLabelHeaderItemBdapterViewHolder,
            viewModel
        )
    }

    /**
     * The detach callback gets no item, so the listener only has the holder and view model to work
     * with.
     */
    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFacePersonLabelHeaderItem, AiFaceManagePersonFragmentViewModel>,
        viewModel: AiFaceManagePersonFragmentViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(
            holder as AiFacePersonLabelHeaderItemBdapterViewHolder,
            viewModel
        )
    }

    /**
     * The Boolean comes straight from the listener; true lets RecyclerView recycle the view
     * anyway.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonLabelHeaderItem, AiFaceManagePersonFragmentViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFacePersonLabelHeaderItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonLabelHeaderItem, AiFaceManagePersonFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonLabelHeaderItemBdapterViewHolder)
    }
}
