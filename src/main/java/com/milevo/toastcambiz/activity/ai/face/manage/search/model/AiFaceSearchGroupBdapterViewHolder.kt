/*
 * Row holder for a group search result: on bind it gives the item and view model to the generated
 * binding, applies them at once and then notifies a ViewHolderEventListener. Attach, detach,
 * recycle and failed-recycle callbacks go straight to the same listener. Each override casts the
 * generic holder to this class so the listener receives the concrete type.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.search.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceSearchGroupBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceSearchGroupBdapterViewHolder(
    override val binding: ViewholderAiFaceSearchGroupBinding
) : BdapterViewHolder<AiFaceSearchGroup, AiFaceSearchViewModel>(binding) {

    /**
     * Created once per holder and reused for every item this holder is bound to.
     */
    private val eventListener = ViewHolderEventListener<AiFaceSearchGroup, AiFaceSearchGroupBdapterViewHolder, AiFaceSearchViewModel>()

    override fun onViewAttachedToWindow(
        item: AiFaceSearchGroup,
        holder: BdapterViewHolder<AiFaceSearchGroup, AiFaceSearchViewModel>,
        viewModel: AiFaceSearchViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceSearchGroupBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFaceSearchGroup, AiFaceSearchViewModel>,
        viewModel: AiFaceSearchViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceSearchGroupBdapterViewHolder, viewModel)
    }

    override fun onBindViewHolder(
        item: AiFaceSearchGroup,
        holder: BdapterViewHolder<AiFaceSearchGroup, AiFaceSearchViewModel>,
        viewModel: AiFaceSearchViewModel?
    ) {
        binding.item = item
        binding.viewModel = viewModel
        // Applies the new item and view model now rather than on the next frame, so the row
        // already shows them when the listener is called.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceSearchGroupBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceSearchGroup, AiFaceSearchViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceSearchGroupBdapterViewHolder)
    }

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceSearchGroup, AiFaceSearchViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFaceSearchGroupBdapterViewHolder)
    }
}
