package com.milevo.toastcambiz.activity.ai.face.event.filter

import androidx.annotation.Keep
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventCameraItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.c.d

/**
 * Every lifecycle callback forwards to the one eventListener owned by this holder.
 */
@Keep
class AiFaceEventCameraItemBdapterViewHolder(private val binding: ViewholderAiFaceEventCameraItemBinding) :
    BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>(binding) {

    private val eventListener = d()

    override fun onBindViewHolder(
            item: AiFaceEventCameraItem,
            holder: BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>,
            viewModel: AiFaceEventFilterViewModel
    ) {
        binding.setItem(item)
        binding.setViewModel(viewModel)
        // Applies the item and view model at once, so a reused row never shows the previous
        // camera.
        binding.executePendingBindings()
        // The casts assume every holder handed in is this class; any other type throws
        // ClassCastException.
        eventListener.a(item, holder as AiFaceEventCameraItemBdapterViewHolder, viewModel)
    }

    override fun getBinding(): ViewholderAiFaceEventCameraItemBinding {
        return binding
    }

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>): Boolean {
        // The returned flag goes straight back to RecyclerView as its answer for this view.
        return eventListener.b(holder as AiFaceEventCameraItemBdapterViewHolder)
    }

    override fun onViewAttachedToWindow(
            item: AiFaceEventCameraItem,
            holder: BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>,
            viewModel: AiFaceEventFilterViewModel
    ) {
        eventListener.c(item, holder as AiFaceEventCameraItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>, viewModel: AiFaceEventFilterViewModel) {
        eventListener.d(holder as AiFaceEventCameraItemBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>) {
        eventListener.e(holder as AiFaceEventCameraItemBdapterViewHolder)
    }
}
