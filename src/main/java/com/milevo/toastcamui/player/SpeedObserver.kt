/*
 * Applies each speed value to the video view and, during recorded playback only, saves it as the
 * preferred CVR speed.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.milevo.toastcamui.R
import com.milevo.toastcamui.player.util.PlayerPreferences
import com.milevo.toastcamui.player.view.ToastCamVideoView

class SpeedObserver(
    private val model: PlayerFragmentViewModel,
    private val fragment: PlayerFragment) : Observer<Int> {

    override fun onChanged(speed: Int) {
        fragment.requireView().findViewById<ToastCamVideoView>(R.id.videoView).setSpeed(speed.toFloat())

        // An unset live state (null) skips the save, just as live playback does.
        if (model.isLive.value == false) {
            PlayerPreferences.setPlayCvrSpeed(fragment.requireContext(), speed)
        }
    }
}
