/*
 * Adapter view holder for the detect-area header row. On bind it writes the header marker and the
 * optional settings view model into the generated binding, flushes the binding, then notifies its
 * ViewHolderEventListener. The remaining lifecycle hooks only downcast the holder and forward it
 * to that same listener.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceCameraDetectAreaHeaderItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceCameraDetectAreaHeaderItemBdapterViewHolder(
    override val binding: ViewholderAiFaceCameraDetectAreaHeaderItemBinding
) :
    BdapterViewHolder<AiFaceCameraDetectAreaHeaderItem, AiFaceSettingInfoFragmentViewModel>(binding) {
    private val eventListener = ViewHolderEventListener<AiFaceCameraDetectAreaHeaderItem, AiFaceCameraDetectAreaHeaderItemBdapterViewHolder, AiFaceSettingInfoFragmentViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceCameraDetectAreaHeaderItem, AiFaceSettingInfoFragmentViewModel>): Boolean {
        // The return value is whatever the listener decides for a holder the adapter could not
        // recycle; this class adds no logic of its own.
        return eventListener.onFailedToRecycleView(holder as AiFaceCameraDetectAreaHeaderItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceCameraDetectAreaHeaderItem, AiFaceSettingInfoFragmentViewModel>) {
        // A holder of any other class throws ClassCastException here before it reaches the
        // listener.
        eventListener.onViewRecycled(holder as AiFaceCameraDetectAreaHeaderItemBdapterViewHolder)
    }


    override fun onBindViewHolder(
        item: AiFaceCameraDetectAreaHeaderItem,
        holder: BdapterViewHolder<AiFaceCameraDetectAreaHeaderItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        binding.item = item
        // A null view model is passed through as is; the holder does no null check.
        binding.viewModel = viewModel
        binding.executePendingBindings()
        // Called last so listener code observes views that already reflect this header item.
        eventListener.onBindViewHolder(item, holder as AiFaceCameraDetectAreaHeaderItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiFaceCameraDetectAreaHeaderItem,
        holder: BdapterViewHolder<AiFaceCameraDetectAreaHeaderItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceCameraDetectAreaHeaderItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFaceCameraDetectAreaHeaderItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceCameraDetectAreaHeaderItemBdapterViewHolder, viewModel)
    }
}
