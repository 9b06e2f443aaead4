/*
 * Binds AiFaceGroupLabelHeaderItem headers to their generated layout binding and hands each
 * overridden adapter callback to a ViewHolderEventListener typed with
 * AiFaceManageGroupFragmentViewModel. Only onBindViewHolder writes to the binding. Every other
 * callback narrows holder to this class and forwards it, along with any item or viewModel it
 * received.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupLabelHeaderItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceGroupLabelHeaderItemBdapterViewHolder(override val binding: ViewholderAiFaceGroupLabelHeaderItemBinding): BdapterViewHolder<AiFaceGroupLabelHeaderItem, AiFaceManageGroupFragmentViewModel>(binding) {

    /**
     * One listener, built with no arguments, serves every callback below.
     */
    private val eventListener = ViewHolderEventListener<AiFaceGroupLabelHeaderItem, AiFaceGroupLabelHeaderItemBdapterViewHolder, AiFaceManageGroupFragmentViewModel>(
    )

    /**
     * Whatever eventListener.onFailedToRecycleView returns is passed straight back as this method's result.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceGroupLabelHeaderItem, AiFaceManageGroupFragmentViewModel>): Boolean {
        // The cast to this class throws ClassCastException if the adapter passes a holder of
        // another type.
        return eventListener.onFailedToRecycleView(holder as AiFaceGroupLabelHeaderItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceGroupLabelHeaderItem, AiFaceManageGroupFragmentViewModel>) {
        // Recycling changes nothing on the binding here; any cleanup is left to the listener.
        eventListener.onViewRecycled(holder as AiFaceGroupLabelHeaderItemBdapterViewHolder)
    }


    /**
     * item and viewModel are set first, and executePendingBindings pushes them to the views right
     * away rather than on the next frame. eventListener.onBindViewHolder then runs against views that already
     * show this header.
     */
    override fun onBindViewHolder(item: AiFaceGroupLabelHeaderItem, holder: BdapterViewHolder<AiFaceGroupLabelHeaderItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel?) {
        // The header's label reaches the layout only through item, and a null label is passed on
        // as it is.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()

        eventListener.onBindViewHolder(item, holder as AiFaceGroupLabelHeaderItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceGroupLabelHeaderItem, holder: BdapterViewHolder<AiFaceGroupLabelHeaderItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel?) {
        // The attach callback receives the bound item again and forwards it unchanged.
        eventListener.onViewAttachedToWindow(item, holder as AiFaceGroupLabelHeaderItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceGroupLabelHeaderItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceGroupLabelHeaderItemBdapterViewHolder, viewModel)
    }
}
