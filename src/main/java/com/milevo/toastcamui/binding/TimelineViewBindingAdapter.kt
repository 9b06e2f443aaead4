/*
 * Passes three layout attributes to a TimelineView: a map from String keys to Int colors, and two
 * sets of String keys, each handed unchanged to its setter.
 */
@file:JvmName("TimelineViewBindingAdapter")

package com.milevo.toastcamui.binding

import androidx.databinding.BindingAdapter
import com.milevo.toastcamui.player.view.timeline.TimelineView

@BindingAdapter("binding:colorMap")
fun bindEventColorMap(timelineView: TimelineView, map: Map<String, Int>) {
    timelineView.setEventColorMap(map)
}

@BindingAdapter("binding:ignoredSet")
fun bindIgnoredEventSet(timelineView: TimelineView, set: Set<String>) {
    timelineView.setIgnoredEventSet(set)
}

@BindingAdapter("binding:visibleSet")
fun bindVisibleEventSet(timelineView: TimelineView, set: Set<String>) {
    timelineView.setVisibleEventSet(set)
}
