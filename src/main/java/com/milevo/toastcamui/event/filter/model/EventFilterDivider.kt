package com.milevo.toastcamui.event.filter.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.event.filter.viewholder.EventFilterDividerViewHolder

/** The divider row of the event filter list. */
@Keep
@DataBindingItemModel(EventFilterDividerViewHolder::class)
class EventFilterDivider
