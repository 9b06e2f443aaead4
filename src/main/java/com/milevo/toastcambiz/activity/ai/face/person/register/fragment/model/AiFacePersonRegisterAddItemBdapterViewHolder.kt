/*
 * Fills the add-list row's generated data binding with an item and its view model, then passes
 * each adapter callback on to a ViewHolderEventListener owned by this holder. Every override
 * narrows the generic holder argument to this class with a checked cast, so the adapter must only
 * hand it holders of this exact type. Binding work happens only in onBindViewHolder; the other
 * callbacks do nothing but forward.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterAddViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonRegisterAddItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePersonRegisterAddItemBdapterViewHolder(
        override val binding: ViewholderAiFacePersonRegisterAddItemBinding
) : BdapterViewHolder<AiFacePersonRegisterAddItem, AiFacePersonRegisterAddViewModel>(binding) {
    /**
     * A new listener is created for each holder instance, so listener state is never shared
     * between rows.
     */
    private val eventListener = ViewHolderEventListener<AiFacePersonRegisterAddItem, AiFacePersonRegisterAddItemBdapterViewHolder, AiFacePersonRegisterAddViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonRegisterAddItem, AiFacePersonRegisterAddViewModel>): Boolean {
        // The listener's answer is returned unchanged; a holder of any other class makes the cast
        // throw ClassCastException before the listener is reached.
        return eventListener.onFailedToRecycleView(holder as AiFacePersonRegisterAddItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonRegisterAddItem, AiFacePersonRegisterAddViewModel>) {
        eventListener.onViewRecycled(holder as AiFacePersonRegisterAddItemBdapterViewHolder)
    }


    override fun onBindViewHolder(item: AiFacePersonRegisterAddItem, holder: BdapterViewHolder<AiFacePersonRegisterAddItem, AiFacePersonRegisterAddViewModel>, viewModel: AiFacePersonRegisterAddViewModel?){
        // Both fields are set before executePendingBindings, so the views show this item at once
        // rather than on the next frame. They are also set before eventListener.onBindViewHolder is called.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFacePersonRegisterAddItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFacePersonRegisterAddItem, holder: BdapterViewHolder<AiFacePersonRegisterAddItem, AiFacePersonRegisterAddViewModel>, viewModel: AiFacePersonRegisterAddViewModel?){
        // Both the item and the possibly null viewModel go to the listener as received, with no
        // rebinding on attach.
        eventListener.onViewAttachedToWindow(item, holder as AiFacePersonRegisterAddItemBdapterViewHolder, viewModel)
    }


    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFacePersonRegisterAddItem, AiFacePersonRegisterAddViewModel>, viewModel: AiFacePersonRegisterAddViewModel?) {
        // Only the holder and viewModel are forwarded here, since detach gets no item from the
        // adapter.
        eventListener.onViewDetachedFromWindow(holder as AiFacePersonRegisterAddItemBdapterViewHolder, viewModel)
    }
}
