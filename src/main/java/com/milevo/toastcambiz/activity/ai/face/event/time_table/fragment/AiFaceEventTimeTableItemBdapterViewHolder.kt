/*
 * Binds one person row to its data-binding layout and passes each RecyclerView lifecycle callback
 * on to a ViewHolderEventListener. Every override casts the generic holder to this concrete class
 * before delegating, so the holder given must be an instance of this class.
 */
package com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment

import androidx.annotation.Keep
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventTimeTableItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceEventTimeTableItemBdapterViewHolder(override val binding: ViewholderAiFaceEventTimeTableItemBinding) :
    BdapterViewHolder<AiFaceEventTimeTableItem, AiFaceEventTimeTableFragmentViewModel>(binding) {
    /**
     * Each holder instance creates its own listener, which receives all the forwarded callbacks.
     */
    private val eventListener = ViewHolderEventListener<AiFaceEventTimeTableItem, AiFaceEventTimeTableItemBdapterViewHolder, AiFaceEventTimeTableFragmentViewModel>()

    override fun onFailedToRecycleView(
        holder: BdapterViewHolder<AiFaceEventTimeTableItem, AiFaceEventTimeTableFragmentViewModel>
    ): Boolean {
        // The listener's answer is returned unchanged, so it decides the result for a view that
        // failed to recycle.
        return eventListener.onFailedToRecycleView(holder as AiFaceEventTimeTableItemBdapterViewHolder)
    }

    override fun onViewRecycled(
        holder: BdapterViewHolder<AiFaceEventTimeTableItem, AiFaceEventTimeTableFragmentViewModel>
    ) {
        eventListener.onViewRecycled(holder as AiFaceEventTimeTableItemBdapterViewHolder)
    }


    override fun onBindViewHolder(
        item: AiFaceEventTimeTableItem,
        holder: BdapterViewHolder<AiFaceEventTimeTableItem, AiFaceEventTimeTableFragmentViewModel>,
        viewModel: AiFaceEventTimeTableFragmentViewModel?
    ) {
        // The item and view model are both set before executePendingBindings applies them at once,
        // so the row shows the new data within this bind call.
        binding.setItem(item)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        // The listener runs last, after the views already hold the new item.
        eventListener.onBindViewHolder(item, holder as AiFaceEventTimeTableItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiFaceEventTimeTableItem,
        holder: BdapterViewHolder<AiFaceEventTimeTableItem, AiFaceEventTimeTableFragmentViewModel>,
        viewModel: AiFaceEventTimeTableFragmentViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceEventTimeTableItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFaceEventTimeTableItem, AiFaceEventTimeTableFragmentViewModel>,
        viewModel: AiFaceEventTimeTableFragmentViewModel?
    ) {
        // No item is passed on detach, only the holder and the view model.
        eventListener.onViewDetachedFromWindow(holder as AiFaceEventTimeTableItemBdapterViewHolder, viewModel)
    }
}
