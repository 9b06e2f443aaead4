/*
 * Renders one AiCameraSelectItem row by setting the item and the screen's view model into the
 * row's data binding. It forwards each RecyclerView lifecycle callback to a
 * ViewHolderEventListener. Every override casts the generic holder to this class, which works only
 * when the adapter hands this holder type back.
 */
package com.milevo.toastcambiz.activity.ai.camera.select

import androidx.annotation.Keep
import com.milevo.toastcambiz.databinding.ViewholderAiCameraSelectItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiCameraSelectItemBdapterViewHolder(override val binding: ViewholderAiCameraSelectItemBinding) :
    BdapterViewHolder<AiCameraSelectItem, AiCameraSelectViewModel>(binding) {
    /**
     * Each holder has its own listener, which receives every callback below with the holder cast
     * to this concrete type.
     */
    private val eventListener = ViewHolderEventListener<AiCameraSelectItem, AiCameraSelectItemBdapterViewHolder, AiCameraSelectViewModel>()

    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiCameraSelectItem, AiCameraSelectViewModel>) = eventListener.onFailedToRecycleView(holder as AiCameraSelectItemBdapterViewHolder)

    override fun onViewRecycled(holder: BdapterViewHolder<AiCameraSelectItem, AiCameraSelectViewModel>) {
        eventListener.onViewRecycled(holder as AiCameraSelectItemBdapterViewHolder)
    }


    /**
     * viewModel may be null and is still assigned to the binding, so the row layout's expressions
     * must cope with a missing view model.
     */
    override fun onBindViewHolder(item: AiCameraSelectItem, holder: BdapterViewHolder<AiCameraSelectItem, AiCameraSelectViewModel>, viewModel: AiCameraSelectViewModel?) {
        binding.item = item
        binding.viewModel = viewModel
        // Applies the new binding values at once instead of on the next frame, so a recycled row
        // does not briefly show the previous item.
        binding.executePendingBindings()

        eventListener.onBindViewHolder(item, holder as AiCameraSelectItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiCameraSelectItem, holder: BdapterViewHolder<AiCameraSelectItem, AiCameraSelectViewModel>, viewModel: AiCameraSelectViewModel?) = eventListener.onViewAttachedToWindow(item, holder as AiCameraSelectItemBdapterViewHolder, viewModel)

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiCameraSelectItem, AiCameraSelectViewModel>, viewModel: AiCameraSelectViewModel?) = eventListener.onViewDetachedFromWindow(holder as AiCameraSelectItemBdapterViewHolder, viewModel)
}
