/*
 * Binds one EventFilter row. onBind sets the item and the shared EventFilterViewModel on the
 * generated layout binding, and the layout draws and handles the row through those variables.
 */
package com.milevo.toastcamui.event.filter.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderEventFilterBinding
import com.milevo.toastcamui.event.filter.EventFilterViewModel
import com.milevo.toastcamui.event.filter.model.EventFilter

@Keep
internal class EventFilterViewHolder(
    private val viewDataBinding: ViewholderEventFilterBinding
) : DataBindingViewHolder<EventFilter, EventFilterViewModel>(viewDataBinding) {

    override fun getViewDataBinding(): ViewholderEventFilterBinding = viewDataBinding

    /**
     * Called for each bind, so a recycled holder simply takes the new item.
     */
    override fun onBind(item: EventFilter, viewModel: EventFilterViewModel) {
        viewDataBinding.run {
            setItem(item)
            setViewModel(viewModel)
        }
    }
}
