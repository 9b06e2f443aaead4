/*
 * Base view holder that wraps a data binding and supplies empty lifecycle hooks for subclasses to
 * override. Each hook receives the holder and, where present, the item and an optional view model.
 */
package com.eltelin.bdapter

import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

@Keep
open class BdapterViewHolder<M, VM : ViewModel>(open val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    open fun onBindViewHolder(item: M, holder: BdapterViewHolder<M, VM>, viewModel: VM?) {}

    open fun onViewAttachedToWindow(item: M, holder: BdapterViewHolder<M, VM>, viewModel: VM?) {}

    open fun onFailedToRecycleView(holder: BdapterViewHolder<M, VM>): Boolean = false

    open fun onViewRecycled(holder: BdapterViewHolder<M, VM>) {}

    open fun onViewDetachedFromWindow(holder: BdapterViewHolder<M, VM>, viewModel: VM?) {}

}
