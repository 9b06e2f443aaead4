package com.milevo.toastcambiz.activity.ai.face.person.select.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFacePersonSelectItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.c.d

@Keep
class AiFacePersonSelectItemBdapterViewHolder(
    private val binding: ViewholderAiFacePersonSelectItemBinding
) : BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>(binding) {

    private val eventListener = d()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>?): Boolean {
        // The nullable cast lets null through but throws ClassCastException for a holder of any
        // other type.
        return eventListener.b(holder as AiFacePersonSelectItemBdapterViewHolder?)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>?) {
        eventListener.e(holder as AiFacePersonSelectItemBdapterViewHolder?)
    }


    override fun getBinding(): ViewholderAiFacePersonSelectItemBinding {
        return binding
    }

    override fun onBindViewHolder(
        item: AiFacePersonSelectItem?,
        holder: BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>?,
        viewModel: AiFacePersonSelectViewModel?
    ) {
        binding.item = item
        binding.viewModel = viewModel
        // Applies the new item and view model now, not on the next frame, so a recycled view never
        // shows its previous item.
        binding.executePendingBindings()
        // Runs only after the bindings are applied, so the listener sees the updated views.
        eventListener.a(item, holder as AiFacePersonSelectItemBdapterViewHolder?, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFacePersonSelectItem?, holder: BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>?, viewModel: AiFacePersonSelectViewModel?) {
        eventListener.c(item, holder as AiFacePersonSelectItemBdapterViewHolder?, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFacePersonSelectItem, AiFacePersonSelectViewModel>?, viewModel: AiFacePersonSelectViewModel?) {
        eventListener.d(holder as AiFacePersonSelectItemBdapterViewHolder?, viewModel)
    }
}
