/*
 * Maps each list item's class to a row layout and a holder class found by reflection.
 * getItemViewType looks up the layout and records the item class under that layout id, and
 * onCreateViewHolder reads that record back, so a view type must be computed before its holder is
 * built. Bind, attach, detach and recycle events go on to the holder along with the shared view
 * model.
 */
package com.eltelin.bdapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * One adapter for every list: each item's class gives its row layout and holder
 * (see [com.eltelin.bdapter.annotation.BdapterViewHolderStrategy]); the view model goes to every row.
 */
@Suppress("UNCHECKED_CAST")
class Bdapter<M : Any, VM : ViewModel>(diffCallback: DiffUtil.ItemCallback<M>) :
    ListAdapter<M, BdapterViewHolder<M, VM>>(diffCallback) {

    private var viewModel: VM? = null
    /**
     * Holds one class per layout id; a later item class with the same layout replaces the earlier
     * one.
     */
    private val itemClasses = SparseArray<Class<*>>()

    fun setViewModel(viewModel: VM) {
        this.viewModel = viewModel
        // Rebinds every row so each holder receives the new view model.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val itemClass = getItem(position).javaClass
        return BdapterHelper.getStrategy(itemClass).layout.also { itemClasses.put(it, itemClass) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BdapterViewHolder<M, VM> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        // The item class name plus the suffix gives the holder, e.g. a.Photo gives
        // a.PhotoBdapterViewHolder; its first constructor must take the binding.
        val holderClass = Class.forName(itemClasses[viewType].name + "BdapterViewHolder")
        return holderClass.constructors.first().newInstance(binding) as BdapterViewHolder<M, VM>
    }

    override fun onBindViewHolder(holder: BdapterViewHolder<M, VM>, position: Int) =
        holder.onBindViewHolder(getItem(position), holder, viewModel)

    override fun onViewAttachedToWindow(holder: BdapterViewHolder<M, VM>) {
        val position = holder.adapterPosition
        // NO_POSITION means the holder has no current item to pass.
        if (position != RecyclerView.NO_POSITION) holder.onViewAttachedToWindow(getItem(position), holder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<M, VM>) = holder.onViewDetachedFromWindow(holder, viewModel)

    override fun onFailedToRecycleView(holder: BdapterViewHolder<M, VM>) = holder.onFailedToRecycleView(holder)

    override fun onViewRecycled(holder: BdapterViewHolder<M, VM>) = holder.onViewRecycled(holder)
}
