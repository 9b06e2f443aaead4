/*
 * Shows one event list row by passing its EventItem and the list's EventListFragmentViewModel to
 * the generated ViewholderEventListBinding, whose layout expressions then render the item.
 */
package com.milevo.toastcamui.event.list.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderEventListBinding
import com.milevo.toastcamui.event.list.EventListFragmentViewModel
import com.milevo.toastcamui.event.list.model.EventItem

@Keep
internal class EventItemViewHolder(private val viewDataBinding: ViewholderEventListBinding) :
    DataBindingViewHolder<EventItem, EventListFragmentViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderEventListBinding {
        return viewDataBinding
    }

    /**
     * Both binding variables are overwritten here, so any item the holder showed before is
     * replaced.
     */
    override fun onBind(item: EventItem, viewModel: EventListFragmentViewModel) {
        getViewDataBinding().item = item
        getViewDataBinding().viewModel = viewModel
    }
}
