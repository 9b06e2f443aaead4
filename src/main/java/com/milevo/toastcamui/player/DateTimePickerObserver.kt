/*
 * On each event, opens a date-time picker seeded with the playback time when both camera and
 * playback time are set, and writes the picked value into timelineOffset.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.milevo.toastcamui.util.MessageHelper

internal class DateTimePickerObserver(private val viewModel: PlayerFragmentViewModel, private val fragment: PlayerFragment) :
        Observer<Unit?> {
    override fun onChanged(it: Unit?) {
        // The two trailing arguments are now minus camera.minCvrTimestamp() and now; if either the
        // camera or the playback time is missing, nothing is shown.
        viewModel.camera.value?.let camera@ { camera ->
            viewModel.playbackTime.value?.let playbackTime@ { playTime ->
                MessageHelper.showDateTimePicker(fragment.requireContext(), playTime, System.currentTimeMillis() - camera.minCvrTimestamp(),
                        System.currentTimeMillis()) { viewModel.timelineOffset.value = it }
            }
        }
    }
}
