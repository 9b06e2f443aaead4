package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.nhn.toastcamplayer.OnPlayerListener
import com.milevo.toastcamui.R
import com.milevo.toastcamui.player.view.ToastCamVideoView

internal class PlayPauseObserver(private val viewModel: PlayerFragmentViewModel, private val fragment: PlayerFragment) :
        Observer<Boolean> {
    /**
     * 재생 여부 변화에 따라 플레이어의 마지막 상태를 보고 재생을 시작하거나 일시정지한다.
     */
    override fun onChanged(playing: Boolean) {
        fragment.uiVisibilityController.refreshHide()

        val player = fragment.requireView().findViewById<ToastCamVideoView>(R.id.videoView)

        if (playing) {
            with(player.lastPlayState) {
                // Only STOP and PAUSE act; any other last state leaves the player untouched.
                when(this) {
                    OnPlayerListener.State.PAUSE -> {
                        // A paused live view is stopped and its source rebuilt via restart;
                        // otherwise playback resumes.
                        if (viewModel.isLive.value == true) {
                            player.stop { fragment.playCamera(true) }
                        } else {
                            player.start()
                        }
                    }
                    // A stopped player is sent its source again.
                    OnPlayerListener.State.STOP -> {
                        fragment.playCamera(true)
                    }
                    else -> {}
                }
            }
        } else {
            player.pause()
        }
    }
}
