package com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.AiFacePoolFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePoolItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.c.d

@Keep
class AiFacePoolItemBdapterViewHolder(private val binding: ViewholderAiFacePoolItemBinding):
        BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>(binding) {
    
    private val eventListener = d<ViewholderAiFacePoolItemBinding, 
            AiFacePoolItem, 
            AiFacePoolItemBdapterViewHolder, 
            AiFacePoolFragmentViewModel>()
    
    /**
     * Every callback casts the holder to this class; a holder of any other type throws
     * ClassCastException.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>): Boolean {
        return eventListener.b(holder as AiFacePoolItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>) {
        eventListener.e(holder as AiFacePoolItemBdapterViewHolder)
    }

    /**
     * Returns the concrete binding type, so callers reach its item and viewModel fields without a
     * cast.
     */
    override fun getBinding() = binding    

    override fun onBindViewHolder(item: AiFacePoolItem,
                                  holder: BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>,
                                  viewModel: AiFacePoolFragmentViewModel) {

        binding.item = item
        binding.viewModel = viewModel
        // Applies the bindings now rather than on the next frame, so a reused view does not
        // briefly show the previous item.
        binding.executePendingBindings()

        // The listener runs after the flush, so it sees views already filled with this item.
        eventListener.a(item, holder as AiFacePoolItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFacePoolItem,
                                        holder: BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>,
                                        viewModel: AiFacePoolFragmentViewModel) {

        eventListener.c(item, holder as AiFacePoolItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFacePoolItem, AiFacePoolFragmentViewModel>,
                                          viewModel: AiFacePoolFragmentViewModel) {
        
        eventListener.d(holder as AiFacePoolItemBdapterViewHolder, viewModel)
    }
}
