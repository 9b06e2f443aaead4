/*
 * Binds a sort header item and the person screen's view model into a data-binding layout, then
 * forwards every bind, attach, detach and recycle callback to a per-holder event listener. Each
 * callback casts the generic holder to this class before passing it on, so the listener always
 * sees the concrete type; a holder of another type would throw a cast exception.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonSortHeaderItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonSortHeaderItemBdapterViewHolder(
    override val binding: ViewholderAiFacePersonSortHeaderItemBinding
) : BdapterViewHolder<AiFacePersonSortHeaderItem, AiFaceManagePersonFragmentViewModel>(binding) {

    /**
     * One listener per holder instance; it receives the same item and view model that each
     * callback gets.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonSortHeaderItem, AiFacePersonSortHeaderItemBdapterViewHolder, AiFaceManagePersonFragmentViewModel>()


    override fun onBindViewHolder(
        item: AiFacePersonSortHeaderItem,
        holder: BdapterViewHolder<AiFacePersonSortHeaderItem, AiFaceManagePersonFragmentViewModel>,
        extraData: AiFaceManagePersonFragmentViewModel?
    ) {
        binding.item = item
        binding.viewModel = extraData
        // Applies the new values now rather than on the next frame, so a reused holder already
        // shows this item when the listener runs.
        binding.executePendingBindings()

        eventListener.onBindViewHolder(item, holder as AiFacePersonSortHeaderItemBdapterViewHolder, extraData)
    }

    override fun onViewAttachedToWindow(
        item: AiFacePersonSortHeaderItem,
        holder: BdapterViewHolder<AiFacePersonSortHeaderItem, AiFaceManagePersonFragmentViewModel>,
        extraData: AiFaceManagePersonFragmentViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as AiFacePersonSortHeaderItemBdapterViewHolder, extraData)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFacePersonSortHeaderItem, AiFaceManagePersonFragmentViewModel>,
        extraData: AiFaceManagePersonFragmentViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as AiFacePersonSortHeaderItemBdapterViewHolder, extraData)
    }

    /**
     * Returns the listener's decision on whether the view may still be recycled.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonSortHeaderItem, AiFaceManagePersonFragmentViewModel>): Boolean = eventListener.onFailedToRecycleView(holder as AiFacePersonSortHeaderItemBdapterViewHolder)

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonSortHeaderItem, AiFaceManagePersonFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonSortHeaderItemBdapterViewHolder)
    }

}
