/*
 * Binds a divider row in the filter list. onBind passes the EventFilterDivider and the shared
 * EventFilterViewModel into the generated layout binding, and the layout renders the row from
 * those variables.
 */
package com.milevo.toastcamui.event.filter.viewholder

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.milevo.toastcamui.databinding.ViewholderEventFilterDividerBinding
import com.milevo.toastcamui.event.filter.EventFilterViewModel
import com.milevo.toastcamui.event.filter.model.EventFilterDivider

@Keep
internal class EventFilterDividerViewHolder(
    private val viewDataBinding: ViewholderEventFilterDividerBinding
) : DataBindingViewHolder<EventFilterDivider, EventFilterViewModel>(viewDataBinding) {

    /**
     * Returns the binding given to the constructor, so the base class and onBind work on one
     * instance.
     */
    override fun getViewDataBinding(): ViewholderEventFilterDividerBinding = viewDataBinding

    override fun onBind(item: EventFilterDivider, viewModel: EventFilterViewModel) {
        viewDataBinding.run {
            setItem(item)
            setViewModel(viewModel)
        }
    }
}
