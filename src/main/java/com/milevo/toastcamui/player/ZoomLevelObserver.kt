/*
 * Applies a new timeline zoom level. It restarts a pending hide timer, stores the level's label in
 * PlayerPreferences, updates the fragment's selection and the view model's timeline label, and
 * only then sets the level on the timeline view.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.milevo.toastcamui.R
import com.milevo.toastcamui.player.util.PlayerPreferences
import com.milevo.toastcamui.player.view.timeline.TimelineView
import com.milevo.toastcamui.player.view.timeline.zoom.ZoomLevel

/**
 * 타임라인 Zoom 레벨 변경 시 표시되는 UI 처리
 */
internal class ZoomLevelObserver(private val viewModel: PlayerFragmentViewModel, private val fragment: PlayerFragment) : Observer<ZoomLevel> {
    override fun onChanged(it: ZoomLevel) {
        fragment.uiVisibilityController.refreshHide()
        PlayerPreferences.setPlayZoomLevelName(
                fragment.requireContext(),
                it.label
        )
        fragment.updateZoomLevelSelection(it)
        viewModel.updateTimelineLabel()
        fragment.requireView().findViewById<TimelineView>(R.id.timeline)
                .setZoomLevel(it)
    }
}
