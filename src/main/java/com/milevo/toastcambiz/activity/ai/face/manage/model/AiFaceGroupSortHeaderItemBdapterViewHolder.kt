/*
 * Shows one AiFaceGroupSortHeaderItem by pushing it and the group fragment's view model into the
 * generated data binding. It then hands each RecyclerView lifecycle callback to a
 * ViewHolderEventListener owned by this holder. Binding runs first, so the listener sees views
 * that already show the new item. Every callback casts the generic holder back to this class
 * before forwarding it.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupSortHeaderItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceGroupSortHeaderItemBdapterViewHolder(override val binding: ViewholderAiFaceGroupSortHeaderItemBinding) :
    BdapterViewHolder<AiFaceGroupSortHeaderItem, AiFaceManageGroupFragmentViewModel>(binding) {
    /**
     * Each holder instance gets its own listener, typed to this item, this holder class and the
     * group view model.
     */
    private val eventListener = ViewHolderEventListener<AiFaceGroupSortHeaderItem, AiFaceGroupSortHeaderItemBdapterViewHolder, AiFaceManageGroupFragmentViewModel>()

    override fun onBindViewHolder(
        item: AiFaceGroupSortHeaderItem,
        holder: BdapterViewHolder<AiFaceGroupSortHeaderItem, AiFaceManageGroupFragmentViewModel>,
        viewModel: AiFaceManageGroupFragmentViewModel?
    ) {
        // executePendingBindings pushes both variables into the views now rather than on the next
        // frame, so a reused row stops showing the previous header's label within this call.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()

        // The cast throws ClassCastException if a holder of any other class is passed in.
        eventListener.onBindViewHolder(
            item,
            holder as AiFaceGroupSortHeaderItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewAttachedToWindow(
        item: AiFaceGroupSortHeaderItem,
        holder: BdapterViewHolder<AiFaceGroupSortHeaderItem, AiFaceManageGroupFragmentViewModel>,
        viewModel: AiFaceManageGroupFragmentViewModel?
    ) {
        eventListener.onViewAttachedToWindow(
            item,
            holder as AiFaceGroupSortHeaderItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFaceGroupSortHeaderItem, AiFaceManageGroupFragmentViewModel>,
        viewModel: AiFaceManageGroupFragmentViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(
            holder as AiFaceGroupSortHeaderItemBdapterViewHolder,
            viewModel
        )
    }

    /**
     * The listener's answer is returned unchanged; RecyclerView treats true as permission to
     * recycle the view anyway.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceGroupSortHeaderItem, AiFaceManageGroupFragmentViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFaceGroupSortHeaderItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceGroupSortHeaderItem, AiFaceManageGroupFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceGroupSortHeaderItemBdapterViewHolder)
    }
}
