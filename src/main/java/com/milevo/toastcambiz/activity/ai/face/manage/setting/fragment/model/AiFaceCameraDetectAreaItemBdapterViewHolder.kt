/*
 * Renders one detect-area row. The AiFaceCameraDetectAreaItem, with its nullable id, label,
 * thumbnail and shop name plus a count, is set on the data binding together with the settings view
 * model. Pending bindings are then executed, and only after that does the ViewHolderEventListener
 * receive the bind. Attach, detach and recycle events reach that listener unchanged apart from a
 * downcast of the holder.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceCameraDetectAreaItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFaceCameraDetectAreaItemBdapterViewHolder(
    override val binding: ViewholderAiFaceCameraDetectAreaItemBinding
) :
    BdapterViewHolder<AiFaceCameraDetectAreaItem, AiFaceSettingInfoFragmentViewModel>(binding) {
    /**
     * Typed on this concrete holder class, which is why each forward below casts the generic
     * holder parameter.
     */
    private val eventListener = ViewHolderEventListener<AiFaceCameraDetectAreaItem, AiFaceCameraDetectAreaItemBdapterViewHolder, AiFaceSettingInfoFragmentViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceCameraDetectAreaItem, AiFaceSettingInfoFragmentViewModel>): Boolean {
        return eventListener.onFailedToRecycleView(holder as AiFaceCameraDetectAreaItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceCameraDetectAreaItem, AiFaceSettingInfoFragmentViewModel>) {
        eventListener.onViewRecycled(holder as AiFaceCameraDetectAreaItemBdapterViewHolder)
    }


    override fun onBindViewHolder(
        item: AiFaceCameraDetectAreaItem,
        holder: BdapterViewHolder<AiFaceCameraDetectAreaItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        // Null fields of the item go to the layout as they are; the holder applies no defaults of
        // its own.
        binding.item = item
        binding.viewModel = viewModel
        // Without this, the new label and count would apply on the next frame, after the listener
        // call below.
        binding.executePendingBindings()
        eventListener.onBindViewHolder(item, holder as AiFaceCameraDetectAreaItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(
        item: AiFaceCameraDetectAreaItem,
        holder: BdapterViewHolder<AiFaceCameraDetectAreaItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        eventListener.onViewAttachedToWindow(item, holder as AiFaceCameraDetectAreaItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(
        holder: BdapterViewHolder<AiFaceCameraDetectAreaItem, AiFaceSettingInfoFragmentViewModel>,
        viewModel: AiFaceSettingInfoFragmentViewModel?
    ) {
        eventListener.onViewDetachedFromWindow(holder as AiFaceCameraDetectAreaItemBdapterViewHolder, viewModel)
    }
}
