/*
 * Connects a RecyclerView to a Bdapter through data binding attributes. Each bind makes sure a
 * layout manager and adapter exist, then passes any supplied item list and view model to that
 * adapter, and finally makes visible rows at the given positions re-evaluate their bindings.
 */
package com.eltelin.bdapter

import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object BdapterBindingAdapters {

    /**
     * With requireAll false, any subset of the four attributes triggers this method, and the
     * missing ones arrive as null.
     */
    @BindingAdapter(
        *arrayOf(
            "binding:bdapterItems",
            "binding:bdapterViewModel",
            "binding:bdapterDiffUtil",
            "binding:bdapterChangedItemsPosition"
        ), requireAll = false
    )
    @JvmStatic
    fun <M : Any, VM : ViewModel> bindBdapter(
        view: RecyclerView,
        items: List<M>?,
        viewModel: VM?,
        diffUtilCallback: DiffUtil.ItemCallback<M>?,
        changedItemsPosition: List<Int>?
    ) {
        // This runs before the casts below so that an adapter exists. If an adapter of another
        // type is already set, those casts fail.
        setupAdapter<M, VM>(view, diffUtilCallback)

        items?.let { (view.adapter as Bdapter<M, VM>).submitList(items) }
        viewModel?.let { (view.adapter as Bdapter<M, VM>).setViewModel(viewModel) }
        // Positions that are not on screen have no view holder, so they are skipped.
        changedItemsPosition?.forEach { position ->
            val viewHolder = view.findViewHolderForAdapterPosition(position) as? BdapterViewHolder<*, *>
            viewHolder?.binding?.invalidateAll()
        }
    }

    private fun <M : Any, VM : ViewModel> setupAdapter(
        view: RecyclerView,
        diffUtilCallback: DiffUtil.ItemCallback<M>?
    ) {
        if (view.layoutManager == null)
            view.layoutManager = LinearLayoutManager(view.context)
        if (view.adapter == null)
            view.adapter = Bdapter<M, VM>(diffUtilCallback ?: BdapterHelper.getDiffCallback())
    }

}
