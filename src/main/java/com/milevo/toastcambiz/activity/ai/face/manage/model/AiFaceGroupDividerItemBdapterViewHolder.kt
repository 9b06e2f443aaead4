/*
 * Binds AiFaceGroupDividerItem rows to their generated layout binding and relays each overridden
 * adapter callback to a ViewHolderEventListener typed with AiFaceManageGroupFragmentViewModel.
 * Only onBindViewHolder touches the views, writing item and viewModel before it forwards. The
 * other callbacks cast holder down to this class and pass it on, together with any item or
 * viewModel they received.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupDividerItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceGroupDividerItemBdapterViewHolder(override val binding: ViewholderAiFaceGroupDividerItemBinding): BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>(binding) {

    /**
     * Created with no arguments; every callback below hands its work to this one listener.
     */
    private val eventListener = ViewHolderEventListener<AiFaceGroupDividerItem, AiFaceGroupDividerItemBdapterViewHolder, AiFaceManageGroupFragmentViewModel>(
    )

    /**
     * Returns eventListener.onFailedToRecycleView's result unchanged, so this holder adds no decision of its own.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>): Boolean {
        // The downcast expects the adapter to pass this same holder type; any other subtype throws
        // ClassCastException.
        return eventListener.onFailedToRecycleView(holder as AiFaceGroupDividerItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceGroupDividerItemBdapterViewHolder)
    }


    /**
     * executePendingBindings applies item and viewModel to the views immediately instead of on the
     * next frame. The views are therefore current before eventListener.onBindViewHolder runs.
     */
    override fun onBindViewHolder(item: AiFaceGroupDividerItem, holder: BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel?) {
        // AiFaceGroupDividerItem has no properties, so the binding receives only the instance
        // itself.
        binding.item = item
        // viewModel may be null, and the binding stores it as it is.
        binding.viewModel = viewModel
        binding.executePendingBindings()

        eventListener.onBindViewHolder(item, holder as AiFaceGroupDividerItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceGroupDividerItem, holder: BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel?) {
        // Attach, detach and recycle only forward to the listener; none of them changes the
        // binding.
        eventListener.onViewAttachedToWindow(item, holder as AiFaceGroupDividerItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceGroupDividerItemBdapterViewHolder, viewModel)
    }
}
