/*
 * Shows one AiFacePersonSelectedItem through its generated data-binding layout, sharing
 * AiFacePersonSelectViewModel with the pick-list rows, and forwards each RecyclerView lifecycle
 * event to its own ViewHolderEventListener. As in the pick-list holder, binding the views comes
 * before notifying the listener.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonSelectedItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonSelectedItemBdapterViewHolder(
    override val binding: ViewholderAiFacePersonSelectedItemBinding
) : BdapterViewHolder<AiFacePersonSelectedItem, AiFacePersonSelectViewModel>(binding) {

    /**
     * Typed to this holder class, so the listener's callbacks receive it without further casts;
     * one instance exists per holder.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonSelectedItem, AiFacePersonSelectedItemBdapterViewHolder, AiFacePersonSelectViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonSelectedItem, AiFacePersonSelectViewModel>): Boolean {
        // The downcast assumes the adapter only hands this holder its own instances; any other
        // subtype raises ClassCastException.
        return eventListener.onFailedToRecycleView(holder as AiFacePersonSelectedItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonSelectedItem, AiFacePersonSelectViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonSelectedItemBdapterViewHolder)
    }



    override fun onBindViewHolder(
        item: AiFacePersonSelectedItem,
        holder: BdapterViewHolder<AiFacePersonSelectedItem, AiFacePersonSelectViewModel>,
        viewModel: AiFacePersonSelectViewModel?
    ) {
        binding.item = item
        binding.viewModel = viewModel
        // Flushes bindings synchronously, so label and thumbnail are on screen before the listener
        // is called below; viewModel may be null and is passed through as is.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFacePersonSelectedItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFacePersonSelectedItem, holder: BdapterViewHolder<AiFacePersonSelectedItem, AiFacePersonSelectViewModel>, viewModel: AiFacePersonSelectViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFacePersonSelectedItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFacePersonSelectedItem, AiFacePersonSelectViewModel>, viewModel: AiFacePersonSelectViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFacePersonSelectedItemBdapterViewHolder, viewModel)
    }
}
