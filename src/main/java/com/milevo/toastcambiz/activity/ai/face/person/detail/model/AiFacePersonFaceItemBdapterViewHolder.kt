/*
 * Binds one AiFacePersonFaceItem to the face item layout and, unlike the event rows, pairs it with
 * AiFacePersonDetailFaceViewModel. The item and the nullable view model are assigned to the
 * generated binding, flushed synchronously, and then handed to a private ViewHolderEventListener
 * along with this holder. Each remaining lifecycle override only casts the holder to this class
 * and relays it to the same listener.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonFaceItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonFaceItemBdapterViewHolder(
    override val binding: ViewholderAiFacePersonFaceItemBinding
) : BdapterViewHolder<AiFacePersonFaceItem, AiFacePersonDetailFaceViewModel>(binding) {

    private val eventListener = ViewHolderEventListener<AiFacePersonFaceItem, AiFacePersonFaceItemBdapterViewHolder, AiFacePersonDetailFaceViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonFaceItem, AiFacePersonDetailFaceViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFacePersonFaceItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonFaceItem, AiFacePersonDetailFaceViewModel>) {
        // Recycling is relayed with the cast holder; a holder of another class would throw
        // ClassCastException here.
        eventListener.onViewRecycled(holder as AiFacePersonFaceItemBdapterViewHolder)
    }


    override fun onBindViewHolder(
        item: AiFacePersonFaceItem,
        holder: BdapterViewHolder<AiFacePersonFaceItem, AiFacePersonDetailFaceViewModel>,
        viewModel: AiFacePersonDetailFaceViewModel?
    ) {
        binding.setItem(item)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        // The listener runs after the flush, so it sees the face views already filled from this
        // item.
        eventListener.onBindViewHolder(item, holder as AiFacePersonFaceItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiFacePersonFaceItem,
        holder: BdapterViewHolder<AiFacePersonFaceItem, AiFacePersonDetailFaceViewModel>,
        viewModel: AiFacePersonDetailFaceViewModel?
    ) {
        // Attach forwards the current item as well, while detach below forwards only the holder
        // and the view model.
        eventListener.onViewAttachedToWindow(
            item,
            holder as AiFacePersonFaceItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFacePersonFaceItem, AiFacePersonDetailFaceViewModel>,
        viewModel: AiFacePersonDetailFaceViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(
            holder as AiFacePersonFaceItemBdapterViewHolder,
            viewModel
        )
    }
}
