/*
 * Binds one shared-account row into its data-binding layout and passes each recycler lifecycle
 * callback to a listener owned by this holder. Binding sets the item and view model, flushes
 * pending bindings, then notifies the listener, so the listener works on a view that already shows
 * the row. Every override casts the generic holder to this class, which throws ClassCastException
 * if another holder type is passed in.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceShareItemBinding
import com.eltelin.bdapter.BdapterViewHolder

@Keep
class AiFaceShareItemBdapterViewHolder(
    override val binding: ViewholderAiFaceShareItemBinding
) : BdapterViewHolder<AiFaceShareItem, AiFaceSettingShareFragmentViewModel>(binding) {

    /**
     * A separate listener per holder instance; all callbacks below go through it.
     */
    private val eventListener = com.eltelin.bdapter.core.ViewHolderEventListener<AiFaceShareItem, AiFaceShareItemBdapterViewHolder, AiFaceSettingShareFragmentViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceShareItem, AiFaceSettingShareFragmentViewModel>): Boolean {
        // The listener decides the boolean answer for a view that could not be recycled.
        return eventListener.onFailedToRecycleView(holder as AiFaceShareItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceShareItem, AiFaceSettingShareFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceShareItemBdapterViewHolder)
    }


    override fun onBindViewHolder(item: AiFaceShareItem, holder: BdapterViewHolder<AiFaceShareItem, AiFaceSettingShareFragmentViewModel>, viewModel: AiFaceSettingShareFragmentViewModel?) {
        binding.item = item
        binding.viewModel = viewModel
        // Forces the bound values into the views immediately, before the listener's bind hook,
        // rather than on the next frame.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceShareItemBdapterViewHolder, viewModel)
    }

    /**
     * Leaves the binding as it is and only forwards attach and detach events.
     */
    override fun onViewAttachedToWindow(item: AiFaceShareItem, holder: BdapterViewHolder<AiFaceShareItem, AiFaceSettingShareFragmentViewModel>, viewModel: AiFaceSettingShareFragmentViewModel?) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceShareItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceShareItem, AiFaceSettingShareFragmentViewModel>, viewModel: AiFaceSettingShareFragmentViewModel?) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceShareItemBdapterViewHolder, viewModel)
    }
}
