/*
 * Fills the group heading layout from an AiFacePersonGroupItem and takes
 * AiFacePersonDetailViewModel rather than the event-list or face view model. Bind writes the item
 * and the nullable view model into the generated binding and forces them onto the views
 * immediately. It then informs a private per-holder ViewHolderEventListener. Recycle, attach and
 * detach callbacks pass through after the holder is cast to this class.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonGroupItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonGroupItemBdapterViewHolder(
    override val binding: ViewholderAiFacePersonGroupItemBinding
) : BdapterViewHolder<AiFacePersonGroupItem, AiFacePersonDetailViewModel>(binding) {

    /**
     * Created once with the holder and never replaced, so every lifecycle call for this row
     * reaches the same listener.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonGroupItem, AiFacePersonGroupItemBdapterViewHolder, AiFacePersonDetailViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonGroupItem, AiFacePersonDetailViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFacePersonGroupItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonGroupItem, AiFacePersonDetailViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonGroupItemBdapterViewHolder)
    }


    override fun onBindViewHolder(
        item: AiFacePersonGroupItem,
        holder: BdapterViewHolder<AiFacePersonGroupItem, AiFacePersonDetailViewModel>,
        viewModel: AiFacePersonDetailViewModel?
    ) {
        binding.setItem(item)
        // A null view model is still assigned, so the binding's view-model variable is cleared
        // rather than keeping an earlier value.
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        eventListener.onBindViewHolder(item, holder as AiFacePersonGroupItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiFacePersonGroupItem,
        holder: BdapterViewHolder<AiFacePersonGroupItem, AiFacePersonDetailViewModel>,
        viewModel: AiFacePersonDetailViewModel?
    ) {
        eventListener.onViewAttachedToWindow(
            item,
            holder as AiFacePersonGroupItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFacePersonGroupItem, AiFacePersonDetailViewModel>,
        viewModel: AiFacePersonDetailViewModel?
    ) {
        // Detach forwards only the cast holder and the view model; a holder of another class
        // throws ClassCastException.
        eventListener.onViewDetachedFromWindow(
            holder as AiFacePersonGroupItemBdapterViewHolder,
            viewModel
        )
    }
}
