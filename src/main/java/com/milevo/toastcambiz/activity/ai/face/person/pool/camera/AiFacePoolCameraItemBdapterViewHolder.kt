/*
 * Binds a camera row. Each bind puts the item and the view model into the generated binding, then
 * passes the same call to a per-holder ViewHolderEventListener. The recycle and attach callbacks
 * are forwarded to that listener unchanged.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.camera

import androidx.annotation.Keep
import com.milevo.toastcambiz.databinding.ViewholderAiFacePoolCameraItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.core.ViewHolderEventListener

@Keep
class AiFacePoolCameraItemBdapterViewHolder(
    override val binding: ViewholderAiFacePoolCameraItemBinding
) : BdapterViewHolder<AiFacePoolCameraItem, AiFacePoolCameraViewModel>(binding) {
    /**
     * Each holder owns its own listener instance, typed to this holder class so the forwarded
     * callbacks receive the concrete type.
     */
    private val eventListener = ViewHolderEventListener<AiFacePoolCameraItem, AiFacePoolCameraItemBdapterViewHolder, AiFacePoolCameraViewModel>()


    override fun onBindViewHolder(item: AiFacePoolCameraItem, viewHolder: BdapterViewHolder<AiFacePoolCameraItem, AiFacePoolCameraViewModel>, viewModel: AiFacePoolCameraViewModel?) {
        binding.item = item
        binding.viewModel = viewModel
        // Applying the bindings at once keeps a recycled row from showing the previous item's data
        // until the next frame.
        binding.executePendingBindings()

        // The cast assumes the framework always passes this same holder class, and any other type
        // would throw ClassCastException, as in the forwarding methods below.
        eventListener.onBindViewHolder(item, viewHolder as AiFacePoolCameraItemBdapterViewHolder, viewModel)
    }

    /**
     * The Boolean the listener returns is handed straight back as the adapter's answer.
     */
    override fun onFailedToRecycleView(viewHolder: BdapterViewHolder<AiFacePoolCameraItem, AiFacePoolCameraViewModel>) = eventListener.onFailedToRecycleView(viewHolder as AiFacePoolCameraItemBdapterViewHolder)

    override fun onViewRecycled(viewHolder: BdapterViewHolder<AiFacePoolCameraItem, AiFacePoolCameraViewModel>) = eventListener.onViewRecycled(viewHolder as AiFacePoolCameraItemBdapterViewHolder)

    override fun onViewAttachedToWindow(item: AiFacePoolCameraItem, viewHolder: BdapterViewHolder<AiFacePoolCameraItem, AiFacePoolCameraViewModel>, viewModel: AiFacePoolCameraViewModel?) = eventListener.onViewAttachedToWindow(item, viewHolder as AiFacePoolCameraItemBdapterViewHolder, viewModel)

    override fun onViewDetachedFromWindow(viewHolder: BdapterViewHolder<AiFacePoolCameraItem, AiFacePoolCameraViewModel>, viewModel: AiFacePoolCameraViewModel?) = eventListener.onViewDetachedFromWindow(viewHolder as AiFacePoolCameraItemBdapterViewHolder, viewModel)
}
