package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import androidx.annotation.Keep

import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.c.d

@Keep
class AiFaceEventItemBdapterViewHolder(
    binding: ViewholderAiFaceEventItemBinding
) : BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>(binding) {

    /**
     * The generated binding type is what exposes item and viewModel.
     */
    override val binding: ViewholderAiFaceEventItemBinding = binding

    private val eventListener = d<AiFaceEventItem, AiFaceEventListFragmentViewModel>()

    override fun onBindViewHolder(item: AiFaceEventItem,
                                  holder: BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>,
                                  viewModel: AiFaceEventListFragmentViewModel) {
        binding.item = item
        binding.viewModel = viewModel
        // Binding is executed before the listener runs, not deferred to the next frame.
        binding.executePendingBindings()
        // The cast throws ClassCastException on a holder of another class.
        eventListener.a(item, holder as AiFaceEventItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceEventItem,
                                        holder: BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>,
                                        viewModel: AiFaceEventListFragmentViewModel) {
        eventListener.c(item, holder as AiFaceEventItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>,
                                          viewModel: AiFaceEventListFragmentViewModel) {
        eventListener.d(holder as AiFaceEventItemBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(
        holder: BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>
    ) {
        eventListener.e(holder as AiFaceEventItemBdapterViewHolder)
    }

    /**
     * Returning true tells RecyclerView to recycle the view despite transient state.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceEventItem, AiFaceEventListFragmentViewModel>): Boolean {
        return eventListener.b(holder as AiFaceEventItemBdapterViewHolder)
    }
}
