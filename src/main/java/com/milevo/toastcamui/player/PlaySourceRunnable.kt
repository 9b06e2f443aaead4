/*
 * Builds the playback URI for the camera through the fragment and starts the video view with it.
 * When doWithoutPausePreviousVideo is set, it then refetches camera info for the fragment's
 * shopId.
 */
package com.milevo.toastcamui.player

import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.R
import com.milevo.toastcamui.player.view.ToastCamVideoView

/**
 * 플레이어에 재생 소스를 전달하는 Runnable
 *
 * @param camera 플레이어 생성에 사용할 카메라 [Camera]
 * @param fragment [PlayerFragment]
 */
internal class PlaySourceRunnable(private val camera: Camera, private val fragment: PlayerFragment,    isRetry: Boolean,
                                  private val doWithoutPausePreviousVideo: Boolean) : Runnable {
    override fun run() {
        // The view is looked up on each run, so requireView throws if the fragment has no view at
        // that moment.
        val lowerPlayer = fragment.requireView().findViewById<ToastCamVideoView>(R.id.videoView)

        val uri = fragment.buildPlaybackUri(camera)

        lowerPlayer.start(uri)

        if(doWithoutPausePreviousVideo)
            fragment.viewModel.fetchCameraInfo(shopId = fragment.shopId)
    }
}
