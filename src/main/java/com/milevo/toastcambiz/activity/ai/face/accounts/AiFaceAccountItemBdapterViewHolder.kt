/*
 * Fills one account row's data-binding layout and forwards each recycler callback to a typed event
 * listener. Each callback first casts the generic holder to this concrete class. In
 * onBindViewHolder the binding is applied before the listener is told, so the listener sees views
 * that already show the item.
 */
package com.milevo.toastcambiz.activity.ai.face.accounts

import androidx.annotation.Keep
import com.milevo.toastcambiz.databinding.ViewholderAiFaceAccountItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceAccountItemBdapterViewHolder(override val binding: ViewholderAiFaceAccountItemBinding) :
    BdapterViewHolder<AiFaceAccountItem, AiFaceAccountsViewModel>(binding) {

    /**
     * One listener per holder; it receives every callback below with the holder already narrowed
     * to this type.
     */
    private val eventListener = ViewHolderEventListener<AiFaceAccountItem, AiFaceAccountItemBdapterViewHolder, AiFaceAccountsViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceAccountItem, AiFaceAccountsViewModel>): Boolean {
        // The cast assumes the adapter only hands this holder its own type; any other holder would
        // throw ClassCastException.
        return eventListener.onFailedToRecycleView(holder as AiFaceAccountItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceAccountItem, AiFaceAccountsViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceAccountItemBdapterViewHolder)
    }

    override fun onBindViewHolder(item: AiFaceAccountItem, holder: BdapterViewHolder<AiFaceAccountItem, AiFaceAccountsViewModel>, viewModel: AiFaceAccountsViewModel?) {
        binding.item = item
        // viewModel may be null, in which case the layout gets no view model.
        binding.viewModel = viewModel
        // Applies the bindings now rather than on the next frame, so the row shows this item
        // before the listener runs.
        binding.executePendingBindings()

        eventListener.onBindViewHolder(item, holder as AiFaceAccountItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceAccountItem, holder: BdapterViewHolder<AiFaceAccountItem, AiFaceAccountsViewModel>, viewModel: AiFaceAccountsViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceAccountItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceAccountItem, AiFaceAccountsViewModel>, viewModel: AiFaceAccountsViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceAccountItemBdapterViewHolder, viewModel)
    }
}
