/*
 * Row holder for a person search result. On bind it passes the item and view model to the
 * generated binding, flushes them at once and then notifies a ViewHolderEventListener. The attach,
 * detach, recycle and failed-recycle callbacks are forwarded to that same listener. Each override
 * casts the generic holder to this class so the listener gets the concrete type.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.search.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceSearchPersonBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceSearchPersonBdapterViewHolder(
    override val binding: ViewholderAiFaceSearchPersonBinding
) : BdapterViewHolder<AiFaceSearchPerson, AiFaceSearchViewModel>(binding) {

    /**
     * Made once with the holder and reused for every item bound to it.
     */
    private val eventListener = ViewHolderEventListener<AiFaceSearchPerson, AiFaceSearchPersonBdapterViewHolder, AiFaceSearchViewModel>()

    override fun onViewAttachedToWindow(
        item: AiFaceSearchPerson,
        holder: BdapterViewHolder<AiFaceSearchPerson, AiFaceSearchViewModel>,
        viewModel: AiFaceSearchViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceSearchPersonBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFaceSearchPerson, AiFaceSearchViewModel>,
        viewModel: AiFaceSearchViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceSearchPersonBdapterViewHolder, viewModel)
    }

    override fun onBindViewHolder(
        item: AiFaceSearchPerson,
        holder: BdapterViewHolder<AiFaceSearchPerson, AiFaceSearchViewModel>,
        viewModel: AiFaceSearchViewModel?
    ) {
        binding.item = item
        binding.viewModel = viewModel
        // Runs the pending binding immediately instead of on the next frame, so the listener sees
        // the row with the new values.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceSearchPersonBdapterViewHolder, viewModel)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceSearchPerson, AiFaceSearchViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceSearchPersonBdapterViewHolder)
    }

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceSearchPerson, AiFaceSearchViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFaceSearchPersonBdapterViewHolder)
    }
}
