/*
 * Extension predicates that classify an EventFilter, either by its id alone or by its id and uid
 * together.
 */
package com.milevo.toastcamui.event.filter

import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper

internal fun EventFilter.isEventTypeFilter(): Boolean {
    return EventTypeHelper.isAccessEvent(id)
}

internal fun EventFilter.isAllFilter(): Boolean {
    return id == "0" && uid == "1"
}
