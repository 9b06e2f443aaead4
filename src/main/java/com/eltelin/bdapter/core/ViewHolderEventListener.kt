package com.eltelin.bdapter.core

import androidx.recyclerview.widget.RecyclerView

/**
 * The hooks a view holder hands its lifecycle on to; each does nothing (a failed recycle is not
 * recovered).
 */
open class ViewHolderEventListener<M, VH : RecyclerView.ViewHolder, VM> {
    open fun onBindViewHolder(item: M?, holder: VH, viewModel: VM?) {}

    open fun onViewAttachedToWindow(item: M?, holder: VH, viewModel: VM?) {}

    open fun onViewDetachedFromWindow(holder: VH, viewModel: VM?) {}

    open fun onFailedToRecycleView(holder: VH): Boolean = false

    open fun onViewRecycled(holder: VH) {}
}
