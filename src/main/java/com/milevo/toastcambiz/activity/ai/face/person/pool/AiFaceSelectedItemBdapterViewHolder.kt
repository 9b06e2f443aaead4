/*
 * Binds a selected face item and the pool ViewModel into the generated layout binding, then hands
 * each adapter lifecycle callback to a shared ViewHolderEventListener. The item and view model
 * flow from the adapter through these overrides to that listener.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool

import androidx.annotation.Keep
import com.milevo.toastcambiz.databinding.ViewholderAiFaceSelectedItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceSelectedItemBdapterViewHolder(
    override val binding: ViewholderAiFaceSelectedItemBinding
) : BdapterViewHolder<AiFaceSelectedItem, AiFacePoolViewModel>(binding) {


    override fun onBindViewHolder(
        item: AiFaceSelectedItem,
        viewHolder: com.eltelin.bdapter.BdapterViewHolder<AiFaceSelectedItem, AiFacePoolViewModel>,
        viewModel: AiFacePoolViewModel?
    ) {
        binding.item = item
        binding.viewModel = viewModel
        // Forces the bindings to apply now rather than on the next frame, so the view already
        // shows the new item when the listener runs.
        binding.executePendingBindings()

        // This cast succeeds only when the adapter passes this same holder type; any other
        // BdapterViewHolder would throw ClassCastException.
        eventListener.onBindViewHolder(item, viewHolder as AiFaceSelectedItemBdapterViewHolder, viewModel)
    }

    /**
     * The field is initialized in the constructor, even though it is declared below
     * onBindViewHolder, so it exists before any callback runs.
     */
    private val eventListener = ViewHolderEventListener<AiFaceSelectedItem, AiFaceSelectedItemBdapterViewHolder, AiFacePoolViewModel>()

    override fun onViewAttachedToWindow(
        item: AiFaceSelectedItem,
        viewHolder: com.eltelin.bdapter.BdapterViewHolder<AiFaceSelectedItem, AiFacePoolViewModel>,
        viewModel: AiFacePoolViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, viewHolder as AiFaceSelectedItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        viewHolder: com.eltelin.bdapter.BdapterViewHolder<AiFaceSelectedItem, AiFacePoolViewModel>,
        viewModel: AiFacePoolViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(viewHolder as AiFaceSelectedItemBdapterViewHolder, viewModel)
    }

    override fun onFailedToRecycleView(
        holder: com.eltelin.bdapter.BdapterViewHolder<AiFaceSelectedItem, AiFacePoolViewModel>
    ): Boolean {
        // The listener's answer is returned to the adapter unchanged.
        return eventListener.onFailedToRecycleView(holder as AiFaceSelectedItemBdapterViewHolder)
    }

    override fun onViewRecycled(
        holder: com.eltelin.bdapter.BdapterViewHolder<AiFaceSelectedItem, AiFacePoolViewModel>
    ) {
        eventListener.onViewRecycled(holder as AiFaceSelectedItemBdapterViewHolder)
    }
}
