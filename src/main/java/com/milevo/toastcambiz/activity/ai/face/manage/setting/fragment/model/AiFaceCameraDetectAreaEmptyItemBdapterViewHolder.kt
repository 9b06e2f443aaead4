/*
 * Fills the empty-state row's layout binding with its marker item and the settings view model. It
 * forwards the bind, attach, detach, recycle and failed-recycle callbacks to a private
 * ViewHolderEventListener typed to this holder. Each forward first downcasts the generic holder
 * argument to this class.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceCameraDetectAreaEmptyItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceCameraDetectAreaEmptyItemBdapterViewHolder(
    override val binding: ViewholderAiFaceCameraDetectAreaEmptyItemBinding
) :
    BdapterViewHolder<AiFaceCameraDetectAreaEmptyItem, AiFaceSettingInfoFragmentViewModel>(binding) {
    /**
     * A new instance is created with each holder; nothing in this class shares it with other rows.
     */
    private val eventListener = ViewHolderEventListener<AiFaceCameraDetectAreaEmptyItem, AiFaceCameraDetectAreaEmptyItemBdapterViewHolder, AiFaceSettingInfoFragmentViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceCameraDetectAreaEmptyItem, AiFaceSettingInfoFragmentViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFaceCameraDetectAreaEmptyItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceCameraDetectAreaEmptyItem, AiFaceSettingInfoFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceCameraDetectAreaEmptyItemBdapterViewHolder)
    }


    override fun onBindViewHolder(
        item: AiFaceCameraDetectAreaEmptyItem,
        holder: BdapterViewHolder<AiFaceCameraDetectAreaEmptyItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        // The item class declares no properties, so this assignment gives the layout only the
        // object itself to reference.
        binding.item = item
        binding.viewModel = viewModel
        // Forces pending binding work to run now, before the listener is told about the bind.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceCameraDetectAreaEmptyItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiFaceCameraDetectAreaEmptyItem,
        holder: BdapterViewHolder<AiFaceCameraDetectAreaEmptyItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        // Attach passes the item as well as the holder, unlike detach, which receives only the
        // holder and the view model.
        eventListener.onViewAttachedToWindow(item, holder as AiFaceCameraDetectAreaEmptyItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFaceCameraDetectAreaEmptyItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceCameraDetectAreaEmptyItemBdapterViewHolder, viewModel)
    }
}
