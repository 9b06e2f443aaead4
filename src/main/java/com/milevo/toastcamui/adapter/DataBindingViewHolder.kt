package com.milevo.toastcamui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder over a data binding. Subclasses take their generated binding as the only
 * constructor argument; [DataBindingAdapter] inflates it through the binding's static inflate.
 */
abstract class DataBindingViewHolder<T, VM>(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun getViewDataBinding(): ViewDataBinding

    abstract fun onBind(item: T, viewModel: VM)
}
