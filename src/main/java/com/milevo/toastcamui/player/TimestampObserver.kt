/*
 * Picks between a latest-position toast and the speed selector, based on how far playback time is
 * from now.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.milevo.toastcamui.R
import com.milevo.toastcamui.util.MessageHelper
import kotlin.math.abs

internal class TimestampObserver(private val viewModel: PlayerFragmentViewModel, private val fragment: PlayerFragment) : Observer<Unit?> {
    override fun onChanged(it: Unit?) {
        if (it != null) {
            // With no playback time, the base is now, so the gap is about zero and the toast
            // shows.
            val baseTimestamp = viewModel.playbackTime.value ?: System.currentTimeMillis()
            val diffMillis = abs(baseTimestamp - System.currentTimeMillis())

            // Within 4000 ms either way counts as latest. Playback 3 s behind gives 3000 and the
            // toast; 10 s behind gives 10000 and the selector.
            if (diffMillis <= 4000)
                MessageHelper.showToastResource(fragment.requireContext(), R.string.already_at_latest)
            else
                fragment.showSpeedSelector()
        }
    }
}
