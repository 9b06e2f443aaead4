/*
 * Moves the timeline to the next event for true or the previous event for false, keeping the
 * controls visible while doing so.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.milevo.toastcamui.R
import com.milevo.toastcamui.player.view.timeline.TimelineView
import com.milevo.toastcamui.util.MessageHelper

/**
 * 타임라인 이전/다음 이벤트 이동 처리
 */
internal class NeighborEventObserver(private val fragment: PlayerFragment) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        if (it == null) return
        // Only restarts a hide timer that is already pending; hidden controls stay hidden.
        fragment.uiVisibilityController.refreshHide()

        fragment.requireView().findViewById<TimelineView>(R.id.timeline)
                .seekToNeighborEvent(it) { moved ->
                    if (!moved)
                        // The callback reports whether a move happened; when none did, the toast
                        // names the missing direction, next for true and previous for false.
                        MessageHelper.showToastResource(fragment.requireContext(), if (it) R.string.no_next_event else R.string.no_previous_event)
                }
    }
}
