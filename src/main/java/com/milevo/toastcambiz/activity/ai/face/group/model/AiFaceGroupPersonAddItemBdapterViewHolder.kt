/*
 * Binds a field-less add item and the shared view model into this row's data-binding layout, then
 * hands each of the five lifecycle callbacks on to a ViewHolderEventListener owned by this holder.
 * The listener only ever sees this concrete holder type, so each override casts the base-typed
 * holder before forwarding.
 */
package com.milevo.toastcambiz.activity.ai.face.group.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupPersonAddItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceGroupPersonAddItemBdapterViewHolder(override val binding: ViewholderAiFaceGroupPersonAddItemBinding):
    BdapterViewHolder<AiFaceGroupPersonAddItem, AiFaceGroupViewModel>(binding) {

    /**
     * Created per holder instance, so listener state is not shared between rows.
     */
    private val eventListener = ViewHolderEventListener<AiFaceGroupPersonAddItem, AiFaceGroupPersonAddItemBdapterViewHolder, AiFaceGroupViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceGroupPersonAddItem, AiFaceGroupViewModel>): Boolean {
        // The cast assumes the adapter passes this same holder class; any other BdapterViewHolder
        // subtype would throw ClassCastException here.
        return eventListener.onFailedToRecycleView(holder as AiFaceGroupPersonAddItemBdapterViewHolder)
    }
    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceGroupPersonAddItem, AiFaceGroupViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceGroupPersonAddItemBdapterViewHolder)
    }


    override fun onBindViewHolder(item: AiFaceGroupPersonAddItem, holder: BdapterViewHolder<AiFaceGroupPersonAddItem, AiFaceGroupViewModel>,
        viewModel: AiFaceGroupViewModel?) {
        // A null view model is passed straight into the binding, so layout expressions must cope
        // with it.
        binding.item = item
        binding.viewModel = viewModel
        // Applies the bound values right away instead of on the next frame, so the row already
        // shows this item when the listener below runs.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceGroupPersonAddItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceGroupPersonAddItem, holder: BdapterViewHolder<AiFaceGroupPersonAddItem, AiFaceGroupViewModel>,
        viewModel: AiFaceGroupViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceGroupPersonAddItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceGroupPersonAddItem, AiFaceGroupViewModel>,
        viewModel: AiFaceGroupViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceGroupPersonAddItemBdapterViewHolder, viewModel)
    }
}
