/*
 * Binds the loading placeholder row and relays recycle, bind, attach and detach callbacks to its
 * own ViewHolderEventListener, the same way the pool item holder does. Each override downcasts the
 * generic holder to this class, so it must only receive holders of this type.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePoolLoadingItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePoolLoadingItemBdapterViewHolder(override val binding: ViewholderAiFacePoolLoadingItemBinding):
        BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>(binding) {
    
    /**
     * Typed to the loading item and this holder, so handlers on the listener get the concrete
     * holder without further casting.
     */
    private val eventListener = ViewHolderEventListener<AiFacePoolLoadingItem, AiFacePoolLoadingItemBdapterViewHolder, AiFacePoolFragmentViewModel>()
    
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>): Boolean {

        // Whatever the listener answers is returned as is.
        return eventListener.onFailedToRecycleView(holder as AiFacePoolLoadingItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>) {

        eventListener.onViewRecycled(holder as AiFacePoolLoadingItemBdapterViewHolder)
    }


    override fun onBindViewHolder(item: AiFacePoolLoadingItem,
                                  holder: BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>,
                                  viewModel: AiFacePoolFragmentViewModel?) {

        // The item has no fields, but binding it together with the view model lets the layout's
        // expressions read view model state; executePendingBindings applies them immediately.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()

        eventListener.onBindViewHolder(item, holder as AiFacePoolLoadingItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFacePoolLoadingItem,
                                        holder: BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>,
                                        viewModel: AiFacePoolFragmentViewModel?) {

        // Attach and detach do no binding work here; they only forward to the listener.
        eventListener.onViewAttachedToWindow(item, holder as AiFacePoolLoadingItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>,
                                          viewModel: AiFacePoolFragmentViewModel?) {

        eventListener.onViewDetachedFromWindow(holder as AiFacePoolLoadingItemBdapterViewHolder, viewModel)
    }
}
