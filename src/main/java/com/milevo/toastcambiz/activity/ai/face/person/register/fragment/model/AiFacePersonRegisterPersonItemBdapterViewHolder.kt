/*
 * Holder for a person row. It uses the same AiFacePersonRegisterEditViewModel type as the
 * edit-item holder, so both kinds of row can be given one view model. On bind it fills the
 * generated binding with the person item and view model, flushes it, and then gives the listener
 * the item, holder and view model. Recycle, attach and detach are forwarded unchanged after
 * casting the generic holder to this class, and the cast throws if given a holder of another type.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonRegisterPersonItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonRegisterPersonItemBdapterViewHolder(
        override val binding: ViewholderAiFacePersonRegisterPersonItemBinding
) : BdapterViewHolder<AiFacePersonRegisterPersonItem, AiFacePersonRegisterEditViewModel>(binding) {

    /**
     * Each holder builds its own listener, so events from one row never reach another row's
     * listener.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonRegisterPersonItem, AiFacePersonRegisterPersonItemBdapterViewHolder, AiFacePersonRegisterEditViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonRegisterPersonItem, AiFacePersonRegisterEditViewModel>): Boolean {
        // The listener's answer is returned as is.
        return eventListener.onFailedToRecycleView(holder as AiFacePersonRegisterPersonItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonRegisterPersonItem, AiFacePersonRegisterEditViewModel>) {
        // No binding fields are cleared here, so the previous item stays in the binding until the
        // next onBindViewHolder replaces it.
        eventListener.onViewRecycled(holder as AiFacePersonRegisterPersonItemBdapterViewHolder)
    }


    override fun onBindViewHolder(item: AiFacePersonRegisterPersonItem, holder: BdapterViewHolder<AiFacePersonRegisterPersonItem, AiFacePersonRegisterEditViewModel>, viewModel: AiFacePersonRegisterEditViewModel?){
        // The item and viewModel are set before executePendingBindings, so the name, thumbnail and
        // selected state are drawn immediately. This also happens before eventListener.onBindViewHolder runs with
        // the holder.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFacePersonRegisterPersonItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFacePersonRegisterPersonItem, holder: BdapterViewHolder<AiFacePersonRegisterPersonItem, AiFacePersonRegisterEditViewModel>, viewModel: AiFacePersonRegisterEditViewModel?){
        // The item passed on attach reaches the listener as received; the binding is not
        // refreshed, so a selected flag changed since the last bind is not redrawn here.
        eventListener.onViewAttachedToWindow(item, holder as AiFacePersonRegisterPersonItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFacePersonRegisterPersonItem, AiFacePersonRegisterEditViewModel>, viewModel: AiFacePersonRegisterEditViewModel?) {
        // Forwards only holder and viewModel; no item is available on detach.
        eventListener.onViewDetachedFromWindow(holder as AiFacePersonRegisterPersonItemBdapterViewHolder, viewModel)
    }
}
