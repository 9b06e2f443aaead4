/*
 * Binds a single face event row into its generated binding and forwards the attach, detach,
 * recycle and recycle-failure callbacks to a listener owned by this holder. Binding variables are
 * set and flushed before the listener hears of the bind. Every callback casts the generic holder
 * to this class, which throws if another holder type is passed.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import androidx.annotation.Keep

import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceEventItemBdapterViewHolder(
    binding: ViewholderAiFaceEventItemBinding
) : BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>(binding) {

    /**
     * Typed as the generated binding so the item and viewModel variables can be assigned without
     * casts.
     */
    override val binding: ViewholderAiFaceEventItemBinding = binding

    /**
     * One listener per holder, receiving every callback below.
     */
    private val eventListener = ViewHolderEventListener<AiFaceEventItem, AiFaceEventItemBdapterViewHolder, AiFaceEventListFragmentViewModel>()

    override fun onBindViewHolder(item: AiFaceEventItem,
                                  holder: BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>,
                                  viewModel: AiFaceEventListFragmentViewModel?) {
        binding.item = item
        binding.viewModel = viewModel
        // Runs the bindings immediately so the recycled row shows this event's data before layout.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceEventItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceEventItem,
                                        holder: BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>,
                                        viewModel: AiFaceEventListFragmentViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceEventItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>,
                                          viewModel: AiFaceEventListFragmentViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceEventItemBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(
        holder: BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>
    ) {
        eventListener.onViewRecycled(holder as AiFaceEventItemBdapterViewHolder)
    }

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFaceEventItemBdapterViewHolder)
    }
}
