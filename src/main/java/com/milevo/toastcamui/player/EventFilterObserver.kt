/*
 * Launches the event filter screen for the current camera. A demo camera gets a toast and nothing
 * else, and a null camera does nothing. Otherwise the video view is stopped and
 * EventFilterActivity is started for a result.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.milevo.toastcamui.R
import com.milevo.toastcamui.event.filter.EventFilterActivity
import com.milevo.toastcamui.player.view.ToastCamVideoView
import com.milevo.toastcamui.util.MessageHelper

internal class EventFilterObserver(private val viewModel: PlayerFragmentViewModel, private val fragment: PlayerFragment) : Observer<Unit?> {
    override fun onChanged(it: Unit?) {
        viewModel.camera.value?.let { camera ->
            if(camera.isDemo) {
                MessageHelper.showToastResource(fragment.requireContext(), R.string.demo_camera_unsupported)
                return
            }

            fragment.requireView().findViewById<ToastCamVideoView>(R.id.videoView).stop()
            // Request code 1025 keeps this result apart from the 1024 used for the cloud screen;
            // hasSound and shopId are read from the fragment.
            fragment.startActivityForResult(EventFilterActivity.createIntent(fragment.requireContext(),
                    camera, fragment.hasSound, fragment.shopId) , 1025)
        }
    }
}
