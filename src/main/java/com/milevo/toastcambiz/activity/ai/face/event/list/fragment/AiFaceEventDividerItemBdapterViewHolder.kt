/*
 * Binds a divider row into its generated data binding and passes every adapter lifecycle callback
 * on to a listener owned by this holder. Each override casts the generic holder argument to this
 * concrete class before forwarding. A holder of another type would throw ClassCastException there.
 * On bind, the views are updated first and the listener is told afterwards, so listener code sees
 * the new row already applied.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import androidx.annotation.Keep

import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventDividerItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceEventDividerItemBdapterViewHolder(
    binding: ViewholderAiFaceEventDividerItemBinding
) : BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>(binding) {

    /**
     * Redeclares the inherited binding with its generated type, so the item and viewModel
     * variables can be set directly.
     */
    override val binding: ViewholderAiFaceEventDividerItemBinding = binding

    /**
     * One listener per holder instance, and each override below forwards to it.
     */
    private val eventListener = ViewHolderEventListener<AiFaceEventDividerItem, AiFaceEventDividerItemBdapterViewHolder, AiFaceEventListFragmentViewModel>()

    override fun onBindViewHolder(item: AiFaceEventDividerItem,
                                  holder: BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>,
                                  viewModel: AiFaceEventListFragmentViewModel?) {
        binding.item = item
        // The view model may be null, and it is passed to the binding and the listener as it is.
        binding.viewModel = viewModel
        // Applies the new variables right away instead of on the next frame, so a reused view does
        // not keep the previous row's values.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceEventDividerItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceEventDividerItem,
                                        holder: BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>,
                                        viewModel: AiFaceEventListFragmentViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceEventDividerItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>,
                                          viewModel: AiFaceEventListFragmentViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceEventDividerItemBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(
        holder: BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>
    ) {
        eventListener.onViewRecycled(holder as AiFaceEventDividerItemBdapterViewHolder)
    }

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFaceEventDividerItemBdapterViewHolder)
    }
}
