/*
 * Binds a share header row into its data-binding layout and hands every recycler lifecycle
 * callback on to one per-holder event listener. On bind, the item and view model go into the
 * binding and pending bindings are flushed before the listener is told, so any listener hook sees
 * a filled-in view. Each override casts the generic holder back to this class, which throws
 * ClassCastException if any other holder type is passed in.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceShareHeaderBinding
import com.eltelin.bdapter.BdapterViewHolder

@Keep
class AiFaceShareHeaderBdapterViewHolder(
    override val binding: ViewholderAiFaceShareHeaderBinding
) : BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>(binding) {

    /**
     * One listener per holder instance; each override below delegates to it.
     */
    private val eventListener = com.eltelin.bdapter.core.ViewHolderEventListener<AiFaceShareHeader, AiFaceShareHeaderBdapterViewHolder, AiFaceSettingShareFragmentViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>): Boolean {
        // The listener's boolean is returned unchanged as this holder's answer to the
        // failed-recycle callback.
        return eventListener.onFailedToRecycleView(holder as AiFaceShareHeaderBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceShareHeaderBdapterViewHolder)
    }


    override fun onBindViewHolder(item: AiFaceShareHeader, holder: BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>, viewModel: AiFaceSettingShareFragmentViewModel?) {
        binding.item = item
        binding.viewModel = viewModel
        // Applies the new item and view model now instead of on the next frame, so the view is
        // current before the listener's bind hook runs.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceShareHeaderBdapterViewHolder, viewModel)
    }

    /**
     * Attach and detach do not touch the binding; they only pass through to the listener.
     */
    override fun onViewAttachedToWindow(item: AiFaceShareHeader, holder: BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>, viewModel: AiFaceSettingShareFragmentViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceShareHeaderBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceShareHeader, AiFaceSettingShareFragmentViewModel>, viewModel: AiFaceSettingShareFragmentViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceShareHeaderBdapterViewHolder, viewModel)
    }
}
