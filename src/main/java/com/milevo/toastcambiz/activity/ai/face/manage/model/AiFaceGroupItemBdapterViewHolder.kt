/*
 * Binds AiFaceGroupItem rows to their generated layout binding together with the group screen's
 * view model, and forwards each overridden adapter callback to a ViewHolderEventListener.
 * onBindViewHolder is the only method that writes to the binding. The recycle, attach and detach
 * callbacks just narrow holder to this class and pass it on.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceGroupItemBdapterViewHolder(override val binding: ViewholderAiFaceGroupItemBinding): BdapterViewHolder<AiFaceGroupItem, AiFaceManageGroupFragmentViewModel>(binding) {

    /**
     * Built with no arguments and shared by every callback of this holder.
     */
    private val eventListener = ViewHolderEventListener<AiFaceGroupItem, AiFaceGroupItemBdapterViewHolder, AiFaceManageGroupFragmentViewModel>(
    )

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceGroupItem, AiFaceManageGroupFragmentViewModel>): Boolean {
        // The listener's result is returned unchanged, and the downcast throws ClassCastException
        // if another holder type is passed.
        return eventListener.onFailedToRecycleView(holder as AiFaceGroupItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceGroupItem, AiFaceManageGroupFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceGroupItemBdapterViewHolder)
    }


    /**
     * Bindings are flushed synchronously before eventListener.onBindViewHolder is called. Anything it does to the
     * views therefore sees the new item, not the previous one.
     */
    override fun onBindViewHolder(item: AiFaceGroupItem, holder: BdapterViewHolder<AiFaceGroupItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel?) {
        // A recycled holder gets the new row's item here, which replaces the row it showed before.
        binding.item = item
        // viewModel is nullable and is stored in the binding without a check.
        binding.viewModel = viewModel
        binding.executePendingBindings()

        eventListener.onBindViewHolder(item, holder as AiFaceGroupItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceGroupItem, holder: BdapterViewHolder<AiFaceGroupItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceGroupItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceGroupItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceGroupItemBdapterViewHolder, viewModel)
    }
}
