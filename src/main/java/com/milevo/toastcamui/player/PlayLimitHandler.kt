/*
 * Enforces a 15-minute viewing limit by posting a delayed message on this Handler and, when it
 * fires, pausing playback behind a dialog. scheduleLimitCheck starts or restarts the countdown,
 * rescheduleIfPending restarts it only while one is pending, and cancelLimitMessage clears it.
 * Both scheduling and handling return early once the fragment has no context.
 */
package com.milevo.toastcamui.player

import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AlertDialog
import com.milevo.toastcamui.R
import com.milevo.toastcamui.player.util.PlayerPreferences
import com.milevo.toastcamui.player.view.ToastCamVideoView

class PlayLimitHandler(
    private val fragment: PlayerFragment
) : Handler() {

    private val limitMessageId = 0

    /**
     * 15 × 60 × 1000 = 900000 ms.
     */
    private val limitDelay = 15 * 60 * 1000L                               //  15 minutes

    fun cancelLimitMessage() {
        removeMessages(limitMessageId)
    }

    fun hasLimitMessage(): Boolean {
        return hasMessages(limitMessageId)
    }

    fun rescheduleIfPending() {
        if (hasLimitMessage()) {
            scheduleLimitCheck()
        }
    }

    fun scheduleLimitCheck() {
        // Cancelling first keeps at most one limit message queued, so each call restarts the full
        // delay.
        cancelLimitMessage()

        try {
            // requireContext throws when the fragment is detached, and nothing is scheduled then.
            fragment.requireContext()
        }
        catch (exception: Exception) {
            return
        }

        val viewModel = fragment.viewModel
        val info = viewModel.cameraInfo.value?.info
        // Shared cameras are always limited; otherwise the limit may be switched off.
        if (info == null || !info.isShared) {
            val unlimited = viewModel.canSkipPlayLimit() &&
                    PlayerPreferences.getPlayKeepForever(fragment.requireContext())
            if (unlimited) {
                return
            }
        }

        sendEmptyMessageDelayed(limitMessageId, limitDelay)
    }

    override fun handleMessage(msg: Message) {
        try {
            fragment.requireContext()
        }
        catch (exception: Exception) {
            return
        }

        val viewModel = fragment.viewModel
        // Read before the dialog, so the OK action uses the state at expiry; an unset value counts
        // as live.
        val isLive = viewModel.isLive.value ?: true

        viewModel.playing.value = false

        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setTitle(R.string.play_limit_title)
        builder.setMessage(R.string.play_limit_message)
        builder.setCancelable(false)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            if (isLive) {
                // Live playback is restarted through playCamera(true), after the stop completes
                // when the video view exists; recorded playback simply resumes.
                val videoView = fragment.view?.findViewById<ToastCamVideoView>(R.id.videoView)
                if (videoView != null) {
                    videoView.stop {
                        fragment.playCamera(true)
                    }
                }
                else {
                    fragment.playCamera(true)
                }
            }
            else {
                fragment.viewModel.playing.value = true
            }
        }
        // Cancel closes the whole hosting activity.
        builder.setNegativeButton(android.R.string.cancel) { _, _ -> fragment.activity?.finish() }
        builder.show()
    }
}
