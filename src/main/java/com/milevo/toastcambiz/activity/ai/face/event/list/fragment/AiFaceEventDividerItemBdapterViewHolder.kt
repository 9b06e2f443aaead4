package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import androidx.annotation.Keep

import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventDividerItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.c.d

@Keep
class AiFaceEventDividerItemBdapterViewHolder(
    binding: ViewholderAiFaceEventDividerItemBinding
) : BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>(binding) {

    /**
     * Narrows the inherited binding to the generated type so item and viewModel can be assigned.
     */
    override val binding: ViewholderAiFaceEventDividerItemBinding = binding

    private val eventListener = d<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>()

    override fun onBindViewHolder(item: AiFaceEventDividerItem,
                                  holder: BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>,
                                  viewModel: AiFaceEventListFragmentViewModel) {
        binding.item = item
        binding.viewModel = viewModel
        // Applies the bindings now rather than on the next frame, so the views are current before
        // the listener call.
        binding.executePendingBindings()
        // Each cast throws ClassCastException if a holder of another type is passed in.
        eventListener.a(item, holder as AiFaceEventDividerItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceEventDividerItem,
                                        holder: BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>,
                                        viewModel: AiFaceEventListFragmentViewModel) {
        eventListener.c(item, holder as AiFaceEventDividerItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>,
                                          viewModel: AiFaceEventListFragmentViewModel) {
        eventListener.d(holder as AiFaceEventDividerItemBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(
        holder: BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>
    ) {
        eventListener.e(holder as AiFaceEventDividerItemBdapterViewHolder)
    }

    /**
     * Returning true makes RecyclerView recycle the view despite its transient state.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceEventDividerItem, AiFaceEventListFragmentViewModel>): Boolean {
        return eventListener.b(holder as AiFaceEventDividerItemBdapterViewHolder)
    }
}
