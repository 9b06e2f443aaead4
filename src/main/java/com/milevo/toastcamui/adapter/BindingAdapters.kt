/*
 * Data binding adapters that drive a RecyclerView through a shared DataBindingAdapter, with the
 * list, view model, redraws, span count and scroll position each arriving as a separate attribute.
 * The list and view model setters go through adapterOf, so whichever of them binds first installs
 * the layout manager and adapter the other reuses.
 */
package com.milevo.toastcamui.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView binding adapters for lists of [DataBindingItemModel] items: the list, the view model
 * handed to each holder, rows to redraw, span count and scroll position.
 */
object BindingAdapters {

    /**
     * Adds a LinearLayoutManager only when none is set, and reuses a DataBindingAdapter already on
     * the view; an adapter of any other type is replaced by a new one.
     */
    private fun adapterOf(view: RecyclerView): DataBindingAdapter {
        if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
        return view.adapter as? DataBindingAdapter ?: DataBindingAdapter().also { view.adapter = it }
    }

    @BindingAdapter("binding:items")
    @JvmStatic
    fun setItems(view: RecyclerView, items: List<*>?) {
        // Null entries are dropped; a null list submits null, which empties the adapter.
        adapterOf(view).submitList(items?.filterNotNull())
    }

    @BindingAdapter("binding:viewModel")
    @JvmStatic
    fun setViewModel(view: RecyclerView, viewModel: Any?) {
        adapterOf(view).viewModel = viewModel
    }

    @JvmStatic
    fun setViewModel2(view: RecyclerView, viewModel: Any?) = setViewModel(view, viewModel)

    @JvmStatic
    fun setAdapterViewModel(view: RecyclerView, viewModel: Any?) = setViewModel(view, viewModel)

    @JvmStatic
    fun bindViewModel(view: RecyclerView, viewModel: Any?) = setViewModel(view, viewModel)

    @BindingAdapter("binding:changedItemPosition")
    @JvmStatic
    fun setChangedItemPosition(view: RecyclerView, position: Int?) {
        if (position != null && position >= 0) view.adapter?.notifyItemChanged(position)
    }

    @BindingAdapter("binding:changedItemPositions")
    @JvmStatic
    fun setChangedItemPositions(view: RecyclerView, positions: List<Int>?) {
        positions?.forEach { setChangedItemPosition(view, it) }
    }

    @BindingAdapter("binding:spanCount")
    @JvmStatic
    fun setSpanCount(view: RecyclerView, spanCount: Int?) {
        if (spanCount == null || spanCount < 1) return
        val manager = view.layoutManager as? GridLayoutManager
        // An existing grid only has its span count changed; any other manager, including the
        // linear one adapterOf installs, is replaced by a new grid.
        if (manager != null) manager.spanCount = spanCount else view.layoutManager = GridLayoutManager(view.context, spanCount)
    }

    @BindingAdapter("binding:scrollToPosition")
    @JvmStatic
    fun setScrollToPosition(view: RecyclerView, position: Int?) {
        if (position != null && position >= 0) view.scrollToPosition(position)
    }

    @JvmStatic
    fun setScrollPosition(view: RecyclerView, position: Int?) = setScrollToPosition(view, position)
}
