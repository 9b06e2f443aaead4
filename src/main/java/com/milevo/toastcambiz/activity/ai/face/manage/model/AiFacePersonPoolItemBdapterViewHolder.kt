/*
 * Shows one AiFacePersonPoolItem by binding its three optional thumbnails and the person
 * fragment's view model through the generated binding. Every lifecycle callback is then handed to
 * a ViewHolderEventListener owned by this holder. Within onBindViewHolder, the binding is flushed
 * before the listener runs, so the listener sees current views. Each callback downcasts the
 * generic holder to this class first.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonPoolItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonPoolItemBdapterViewHolder(override val binding: ViewholderAiFacePersonPoolItemBinding) :
    BdapterViewHolder<AiFacePersonPoolItem, AiFaceManagePersonFragmentViewModel>(binding) {
    /**
     * One listener per holder, typed to the pool item, this holder class and the person view
     * model.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonPoolItem, AiFacePersonPoolItemBdapterViewHolder, AiFaceManagePersonFragmentViewModel>()

    override fun onBindViewHolder(
        item: AiFacePersonPoolItem,
        holder: BdapterViewHolder<AiFacePersonPoolItem, AiFaceManagePersonFragmentViewModel>,
        viewModel: AiFaceManagePersonFragmentViewModel?
    ) {
        // Flushing right after both assignments puts all three thumbnails on screen in this call
        // instead of the next frame, so a reused row does not show old images meanwhile.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()

        // The cast throws ClassCastException if a holder of another class arrives.
        eventListener.onBindViewHolder(
            item,
            holder as AiFacePersonPoolItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewAttachedToWindow(
        item: AiFacePersonPoolItem,
        holder: BdapterViewHolder<AiFacePersonPoolItem, AiFaceManagePersonFragmentViewModel>,
        viewModel: AiFaceManagePersonFragmentViewModel?
    ) {
        eventListener.onViewAttachedToWindow(
            item,
            holder as AiFacePersonPoolItemBdapterViewHolder,
            viewModel
        )
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFacePersonPoolItem, AiFaceManagePersonFragmentViewModel>,
        viewModel: AiFaceManagePersonFragmentViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(
            holder as AiFacePersonPoolItemBdapterViewHolder,
            viewModel
        )
    }

    /**
     * The listener's result is returned as is; true means RecyclerView should recycle the view
     * anyway.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonPoolItem, AiFaceManagePersonFragmentViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFacePersonPoolItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonPoolItem, AiFaceManagePersonFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonPoolItemBdapterViewHolder)
    }
}
