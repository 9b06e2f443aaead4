/*
 * Holder for an edit-list row. It writes the item and its AiFacePersonRegisterEditViewModel into
 * the generated binding and flushes them, then forwards bind, attach, detach and recycle events to
 * its own ViewHolderEventListener. Each callback casts the generic holder to this class, and the
 * cast throws if the adapter passes any other holder type.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonRegisterEditItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonRegisterEditItemBdapterViewHolder(
        override val binding: ViewholderAiFacePersonRegisterEditItemBinding
) : BdapterViewHolder<AiFacePersonRegisterEditItem, AiFacePersonRegisterEditViewModel>(binding) {
    /**
     * One listener per holder, built when the holder is, so rows keep separate listener state.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonRegisterEditItem, AiFacePersonRegisterEditItemBdapterViewHolder, AiFacePersonRegisterEditViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonRegisterEditItem, AiFacePersonRegisterEditViewModel>): Boolean {
        // The listener's Boolean is passed straight back to the caller unchanged.
        return eventListener.onFailedToRecycleView(holder as AiFacePersonRegisterEditItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonRegisterEditItem, AiFacePersonRegisterEditViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonRegisterEditItemBdapterViewHolder)
    }


    override fun onBindViewHolder(item: AiFacePersonRegisterEditItem, holder: BdapterViewHolder<AiFacePersonRegisterEditItem, AiFacePersonRegisterEditViewModel>, viewModel: AiFacePersonRegisterEditViewModel?){
        binding.item = item
        binding.viewModel = viewModel
        // Flushing here makes the row show this item at once instead of on a later frame, and it
        // happens before the listener sees the bound holder.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFacePersonRegisterEditItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFacePersonRegisterEditItem, holder: BdapterViewHolder<AiFacePersonRegisterEditItem, AiFacePersonRegisterEditViewModel>, viewModel: AiFacePersonRegisterEditViewModel?){
        eventListener.onViewAttachedToWindow(item, holder as AiFacePersonRegisterEditItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFacePersonRegisterEditItem, AiFacePersonRegisterEditViewModel>, viewModel: AiFacePersonRegisterEditViewModel?) {
        // Forwards only holder and viewModel; detach carries no item.
        eventListener.onViewDetachedFromWindow(holder as AiFacePersonRegisterEditItemBdapterViewHolder, viewModel)
    }
}
