/*
 * Binds one AiFacePersonSelectItem row to its generated data-binding layout and passes every
 * RecyclerView lifecycle callback to a ViewHolderEventListener owned by this holder. In each bind,
 * the views are filled first and the listener is told afterwards, so listener code sees a view
 * already showing the item.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonSelectItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonSelectItemBdapterViewHolder(
    override val binding: ViewholderAiFacePersonSelectItemBinding
) : BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>(binding) {

    /**
     * Each holder creates its own listener, so any state the listener keeps belongs to one view
     * rather than being shared across rows.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonSelectItem, AiFacePersonSelectItemBdapterViewHolder, AiFacePersonSelectViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>): Boolean {
        // Each callback narrows the generic holder to this class; a holder of any other type would
        // throw ClassCastException here.
        return eventListener.onFailedToRecycleView(holder as AiFacePersonSelectItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonSelectItemBdapterViewHolder)
    }



    override fun onBindViewHolder(
        item: AiFacePersonSelectItem,
        holder: BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>,
        viewModel: AiFacePersonSelectViewModel?
    ) {
        binding.item = item
        binding.viewModel = viewModel
        // Applies the item and view model to the views now instead of on the next frame, so the
        // views hold this item before the listener below runs.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFacePersonSelectItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFacePersonSelectItem, holder: BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>, viewModel: AiFacePersonSelectViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFacePersonSelectItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>, viewModel: AiFacePersonSelectViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFacePersonSelectItemBdapterViewHolder, viewModel)
    }
}
