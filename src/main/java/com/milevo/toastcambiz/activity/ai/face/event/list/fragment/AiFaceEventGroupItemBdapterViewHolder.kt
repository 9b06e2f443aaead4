/*
 * Connects a group row model to its generated binding and relays adapter lifecycle callbacks to a
 * per-holder listener. The item and view model are set, and the bindings are flushed, before the
 * listener learns of the bind. Every override narrows the generic holder with a cast to this
 * class, which throws if a different holder type arrives. The listener's return value decides the
 * recycle-failure case.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import androidx.annotation.Keep

import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventGroupItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceEventGroupItemBdapterViewHolder(
    binding: ViewholderAiFaceEventGroupItemBinding
) : BdapterViewHolder<AiFaceEventGroupItem, AiFaceEventListFragmentViewModel>(binding) {

    /**
     * Overrides the base binding property with the concrete generated type so its variables are
     * reachable.
     */
    override val binding: ViewholderAiFaceEventGroupItemBinding = binding

    /**
     * Created once per holder and shared by all the overrides below.
     */
    private val eventListener = ViewHolderEventListener<AiFaceEventGroupItem, AiFaceEventGroupItemBdapterViewHolder, AiFaceEventListFragmentViewModel>()

    override fun onBindViewHolder(item: AiFaceEventGroupItem,
                                  holder: BdapterViewHolder<AiFaceEventGroupItem, AiFaceEventListFragmentViewModel>,
                                  viewModel: AiFaceEventListFragmentViewModel?) {
        binding.item = item
        binding.viewModel = viewModel
        // Forces pending bindings to run now, so a recycled view shows this group's values,
        // including the open state, before it is drawn.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceEventGroupItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceEventGroupItem,
                                        holder: BdapterViewHolder<AiFaceEventGroupItem, AiFaceEventListFragmentViewModel>,
                                        viewModel: AiFaceEventListFragmentViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceEventGroupItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceEventGroupItem, AiFaceEventListFragmentViewModel>,
                                          viewModel: AiFaceEventListFragmentViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceEventGroupItemBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(
        holder: BdapterViewHolder<AiFaceEventGroupItem, AiFaceEventListFragmentViewModel>
    ) {
        eventListener.onViewRecycled(holder as AiFaceEventGroupItemBdapterViewHolder)
    }

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceEventGroupItem, AiFaceEventListFragmentViewModel>): Boolean {
        // Whatever the listener returns is what the adapter receives.
        return eventListener.onFailedToRecycleView(holder as AiFaceEventGroupItemBdapterViewHolder)
    }
}
