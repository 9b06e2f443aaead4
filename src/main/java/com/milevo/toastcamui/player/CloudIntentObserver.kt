/*
 * Reacts to each camera emission by stopping the fragment's video view, then asking
 * PlayerFragment.createCloudIntent for an intent and launching it for a result with request code
 * 1024.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.R
import com.milevo.toastcamui.player.view.ToastCamVideoView

internal class CloudIntentObserver(private val fragment: PlayerFragment) : Observer<Camera?>{
    override fun onChanged(camera: Camera?) {
        val playerView = fragment.requireView().findViewById<ToastCamVideoView>(R.id.videoView)
        playerView.stop()

        PlayerFragment.createCloudIntent
                .invoke(fragment.requireContext(), camera!!) { fragment.startActivityForResult(it, 1024) }
    }
}
