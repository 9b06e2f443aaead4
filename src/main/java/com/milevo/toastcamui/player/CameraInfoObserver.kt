/*
 * Forwards each non-null CameraInfo to the activity view model, sets the player view's time zone
 * from it, then hands it to the fragment view model.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.milevo.toastcamui.R
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.player.view.ToastCamVideoView
import java.util.TimeZone

class CameraInfoObserver(
    private val model: PlayerFragmentViewModel,
    private val fragment: PlayerFragment) : Observer<CameraInfo?> {

    override fun onChanged(info: CameraInfo?) {
        if (info == null) {
            return
        }

        fragment.activityViewModel.updateCamera(info)

        val playerView = fragment.requireView().findViewById<ToastCamVideoView>(R.id.videoView)

        // Apply timeZone to the player.
        val timeZone = TimeZone.getTimeZone(info.timeZone)
        // TimeZone.getTimeZone yields GMT for an unrecognized ID, so a bad zone string still sets
        // a zone instead of failing.
        playerView.timeZone = timeZone

        model.applyCameraInfo(info)
    }
}
