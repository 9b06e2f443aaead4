/*
 * Binds an AiFaceCameraCountItem and the settings view model into its generated layout binding,
 * then hands each adapter lifecycle callback to a ViewHolderEventListener owned by this holder.
 * Binding runs before the listener's bind callback, so listener code sees views that already show
 * the new item.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceCameraCountItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceCameraCountItemBdapterViewHolder(
    override val binding: ViewholderAiFaceCameraCountItemBinding
) :
    BdapterViewHolder<AiFaceCameraCountItem, AiFaceSettingInfoFragmentViewModel>(binding) {
    /**
     * One listener per holder instance. Its generic arguments must match this holder's item, its
     * own class and the view model, or the forwarding calls below would not compile.
     */
    private val eventListener = ViewHolderEventListener<AiFaceCameraCountItem, AiFaceCameraCountItemBdapterViewHolder, AiFaceSettingInfoFragmentViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceCameraCountItem, AiFaceSettingInfoFragmentViewModel>): Boolean {
        // The cast succeeds only for holders of this class; any other holder type throws
        // ClassCastException, and the listener's Boolean answer is returned unchanged.
        return eventListener.onFailedToRecycleView(holder as AiFaceCameraCountItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceCameraCountItem, AiFaceSettingInfoFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceCameraCountItemBdapterViewHolder)
    }


    override fun onBindViewHolder(
        item: AiFaceCameraCountItem,
        holder: BdapterViewHolder<AiFaceCameraCountItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        binding.item = item
        binding.viewModel = viewModel
        // Runs the binding expressions now instead of on the next frame, so a reused row does not
        // briefly show the previous count.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceCameraCountItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiFaceCameraCountItem,
        holder: BdapterViewHolder<AiFaceCameraCountItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceCameraCountItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFaceCameraCountItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceCameraCountItemBdapterViewHolder, viewModel)
    }
}
