/*
 * Binds an AiFacePoolItem to its data-binding layout and forwards each RecyclerView lifecycle
 * callback to a per-holder ViewHolderEventListener. Every override casts the generic holder back
 * to this class before forwarding, so it expects only holders of this type.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePoolItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePoolItemBdapterViewHolder(override val binding: ViewholderAiFacePoolItemBinding):
        BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>(binding) {
    
    /**
     * One listener per holder instance, created with it; it receives the recycle, bind, attach and
     * detach calls below.
     */
    private val eventListener = ViewHolderEventListener<AiFacePoolItem, AiFacePoolItemBdapterViewHolder, AiFacePoolFragmentViewModel>()
    
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>): Boolean {
        // The listener's return value is handed back unchanged as this holder's answer.
        return eventListener.onFailedToRecycleView(holder as AiFacePoolItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePoolItemBdapterViewHolder)
    }


    override fun onBindViewHolder(item: AiFacePoolItem,
                                  holder: BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>,
                                  viewModel: AiFacePoolFragmentViewModel?) {

        // Item and view model are set before executePendingBindings so the layout shows the new
        // item at once rather than on a later frame, which matters when a recycled holder is
        // rebound to a different face.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()

        // The listener is notified only after the binding has been refreshed with the new item.
        eventListener.onBindViewHolder(item, holder as AiFacePoolItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFacePoolItem,
                                        holder: BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>,
                                        viewModel: AiFacePoolFragmentViewModel?) {

        eventListener.onViewAttachedToWindow(item, holder as AiFacePoolItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>,
                                          viewModel: AiFacePoolFragmentViewModel?) {
        
        eventListener.onViewDetachedFromWindow(holder as AiFacePoolItemBdapterViewHolder, viewModel)
    }
}
