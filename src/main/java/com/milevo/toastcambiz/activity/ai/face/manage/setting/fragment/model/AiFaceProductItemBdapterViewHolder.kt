/*
 * Binds an AiFaceProductItem, which holds a flag and a Long expiration value, and the settings
 * view model to its row layout. It relays each adapter lifecycle event to a private
 * ViewHolderEventListener after casting the holder to this class. Binding values are flushed
 * synchronously before the listener's bind notification.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceProductItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceProductItemBdapterViewHolder(
    override val binding: ViewholderAiFaceProductItemBinding
) :
    BdapterViewHolder<AiFaceProductItem, AiFaceSettingInfoFragmentViewModel>(binding) {
    /**
     * The generic order is item, holder, view model, matching every forwarding call in this class.
     */
    private val eventListener = ViewHolderEventListener<AiFaceProductItem, AiFaceProductItemBdapterViewHolder, AiFaceSettingInfoFragmentViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceProductItem, AiFaceSettingInfoFragmentViewModel>): Boolean {
        // Pure pass-through: the Boolean result comes straight from the listener.
        return eventListener.onFailedToRecycleView(holder as AiFaceProductItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceProductItem, AiFaceSettingInfoFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceProductItemBdapterViewHolder)
    }


    override fun onBindViewHolder(
        item: AiFaceProductItem,
        holder: BdapterViewHolder<AiFaceProductItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        // Reassigned on every bind, because a reused holder may have shown another product item
        // before.
        binding.item = item
        binding.viewModel = viewModel
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceProductItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiFaceProductItem,
        holder: BdapterViewHolder<AiFaceProductItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceProductItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFaceProductItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        // Detach supplies no item; only the holder and the view model reach the listener.
        eventListener.onViewDetachedFromWindow(holder as AiFaceProductItemBdapterViewHolder, viewModel)
    }
}
