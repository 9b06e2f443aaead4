/*
 * Binds one camera row to its layout and forwards each RecyclerView callback to a per-holder event
 * listener. onBindViewHolder loads the item and view model into the binding before the listener
 * sees the holder. Every other callback only casts the holder to this concrete class and
 * delegates. Each cast throws ClassCastException if the adapter ever hands over a holder of
 * another class.
 */
package com.milevo.toastcambiz.activity.ai.face.event.filter

import androidx.annotation.Keep
import com.milevo.toastcambiz.databinding.ViewholderAiFaceEventCameraItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceEventCameraItemBdapterViewHolder(override val binding: ViewholderAiFaceEventCameraItemBinding) :
    BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>(binding) {

    private val eventListener = ViewHolderEventListener<AiFaceEventCameraItem, AiFaceEventCameraItemBdapterViewHolder, AiFaceEventFilterViewModel>()

    override fun onBindViewHolder(
            item: AiFaceEventCameraItem,
            holder: BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>,
            viewModel: AiFaceEventFilterViewModel?
    ) {
        binding.setItem(item)
        binding.setViewModel(viewModel)
        // Applying the binding now, not on the next frame, stops a reused row from briefly showing
        // the previous camera's label or check state.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceEventCameraItemBdapterViewHolder, viewModel)
    }


    /**
     * The listener's answer is returned as the decision on whether to recycle a view that still
     * has transient state.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFaceEventCameraItemBdapterViewHolder)
    }

    override fun onViewAttachedToWindow(
            item: AiFaceEventCameraItem,
            holder: BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>,
            viewModel: AiFaceEventFilterViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceEventCameraItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>, viewModel: AiFaceEventFilterViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceEventCameraItemBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceEventCameraItem, AiFaceEventFilterViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceEventCameraItemBdapterViewHolder)
    }
}
