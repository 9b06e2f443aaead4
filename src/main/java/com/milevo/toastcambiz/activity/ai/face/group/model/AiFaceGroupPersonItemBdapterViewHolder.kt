/*
 * Renders one person row by pushing the item and the possibly null view model into the generated
 * binding, then lets a holder-owned ViewHolderEventListener react to bind, attach, detach, recycle
 * and failed-recycle events. Every override narrows the base holder to this class before calling
 * the listener, so callers must only route this holder type here.
 */
package com.milevo.toastcambiz.activity.ai.face.group.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupPersonItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceGroupPersonItemBdapterViewHolder(override val binding: ViewholderAiFaceGroupPersonItemBinding):
    BdapterViewHolder<AiFaceGroupPersonItem, AiFaceGroupViewModel>(binding) {

    /**
     * One listener per holder; anything it stores lives and dies with this view.
     */
    private val eventListener = ViewHolderEventListener<AiFaceGroupPersonItem, AiFaceGroupPersonItemBdapterViewHolder, AiFaceGroupViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceGroupPersonItem, AiFaceGroupViewModel>): Boolean {
        // The listener's Boolean is returned unchanged to the adapter.
        return eventListener.onFailedToRecycleView(holder as AiFaceGroupPersonItemBdapterViewHolder)
    }
    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceGroupPersonItem, AiFaceGroupViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceGroupPersonItemBdapterViewHolder)
    }


    override fun onBindViewHolder(item: AiFaceGroupPersonItem, holder: BdapterViewHolder<AiFaceGroupPersonItem, AiFaceGroupViewModel>,
        viewModel: AiFaceGroupViewModel?) {
        binding.item = item
        binding.viewModel = viewModel
        // Forces the bindings to run now, so the flush happens before the listener call.
        binding.executePendingBindings()
        // Runs last, after the views already reflect the new item.
        eventListener.onBindViewHolder(item, holder as AiFaceGroupPersonItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceGroupPersonItem, holder: BdapterViewHolder<AiFaceGroupPersonItem, AiFaceGroupViewModel>,
        viewModel: AiFaceGroupViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceGroupPersonItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceGroupPersonItem, AiFaceGroupViewModel>,
        viewModel: AiFaceGroupViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceGroupPersonItemBdapterViewHolder, viewModel)
    }
}
