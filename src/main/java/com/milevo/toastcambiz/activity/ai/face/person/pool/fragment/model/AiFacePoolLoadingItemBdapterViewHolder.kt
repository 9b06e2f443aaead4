package com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePoolLoadingItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.c.d

@Keep
class AiFacePoolLoadingItemBdapterViewHolder(private val binding: ViewholderAiFacePoolLoadingItemBinding):
        BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>(binding) {
    
    private val eventListener = d<ViewholderAiFacePoolLoadingItemBinding, 
            AiFacePoolLoadingItem, 
            AiFacePoolLoadingItemBdapterViewHolder, 
            AiFacePoolFragmentViewModel>()
    
    /**
     * Every callback casts the holder to this class; a holder of any other type throws
     * ClassCastException.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>): Boolean {

        return eventListener.b(holder as AiFacePoolLoadingItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>) {

        eventListener.e(holder as AiFacePoolLoadingItemBdapterViewHolder)
    }

    /**
     * Returns the concrete binding type, so callers reach its item and viewModel fields without a
     * cast.
     */
    override fun getBinding() = binding

    override fun onBindViewHolder(item: AiFacePoolLoadingItem,
                                  holder: BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>,
                                  viewModel: AiFacePoolFragmentViewModel) {

        binding.item = item
        binding.viewModel = viewModel
        // Applies the bindings now rather than on the next frame, so a reused view does not
        // briefly show the previous item.
        binding.executePendingBindings()

        // The listener runs after the flush, so it sees views already filled with this binding.
        eventListener.a(item, holder as AiFacePoolLoadingItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFacePoolLoadingItem,
                                        holder: BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>,
                                        viewModel: AiFacePoolFragmentViewModel) {

        eventListener.c(item, holder as AiFacePoolLoadingItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFacePoolLoadingItem, AiFacePoolFragmentViewModel>,
                                          viewModel: AiFacePoolFragmentViewModel) {

        eventListener.d(holder as AiFacePoolLoadingItemBdapterViewHolder, viewModel)
    }
}
