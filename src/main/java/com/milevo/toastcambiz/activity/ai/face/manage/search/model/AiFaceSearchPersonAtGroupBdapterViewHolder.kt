/*
 * Row holder for a person-in-group search result. Binding sets the item and view model on the
 * generated binding, flushes them immediately and then tells a ViewHolderEventListener. Attach,
 * detach, recycle and failed-recycle callbacks pass directly to that listener. Every override
 * casts the generic holder back to this class before handing it on.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.search.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceSearchPersonAtGroupBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceSearchPersonAtGroupBdapterViewHolder(
    override val binding: ViewholderAiFaceSearchPersonAtGroupBinding
) : BdapterViewHolder<AiFaceSearchPersonAtGroup, AiFaceSearchViewModel>(binding) {

    /**
     * One listener per holder, kept across all rebinds and recycling of this view.
     */
    private val eventListener = ViewHolderEventListener<AiFaceSearchPersonAtGroup, AiFaceSearchPersonAtGroupBdapterViewHolder, AiFaceSearchViewModel>()

    override fun onViewAttachedToWindow(
        item: AiFaceSearchPersonAtGroup,
        holder: BdapterViewHolder<AiFaceSearchPersonAtGroup, AiFaceSearchViewModel>,
        viewModel: AiFaceSearchViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceSearchPersonAtGroupBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFaceSearchPersonAtGroup, AiFaceSearchViewModel>,
        viewModel: AiFaceSearchViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceSearchPersonAtGroupBdapterViewHolder, viewModel)
    }

    override fun onBindViewHolder(
        item: AiFaceSearchPersonAtGroup,
        holder: BdapterViewHolder<AiFaceSearchPersonAtGroup, AiFaceSearchViewModel>,
        viewModel: AiFaceSearchViewModel?
    ) {
        binding.item = item
        binding.viewModel = viewModel
        // Forces the pending binding to run now, so the row is up to date before the listener sees
        // it.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceSearchPersonAtGroupBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceSearchPersonAtGroup, AiFaceSearchViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceSearchPersonAtGroupBdapterViewHolder)
    }

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceSearchPersonAtGroup, AiFaceSearchViewModel>): Boolean {
        // The listener's answer is returned unchanged, deciding whether RecyclerView may reuse the
        // view despite transient state.
        return eventListener.onFailedToRecycleView(holder as AiFaceSearchPersonAtGroupBdapterViewHolder)
    }
}
