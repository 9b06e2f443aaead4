/*
 * Polls a ToastCamUriVideoView's position every 250 ms and reports it through onProgressChanged,
 * but only while lastPlayState reads PLAY. Once a message finds any other state, polling stops
 * until sendUpdateNow or scheduleUpdate is called again.
 */
package com.milevo.toastcamui.player.view

import android.os.Handler
import android.os.Message
import com.nhn.toastcamplayer.OnPlayerListener

class UriProgressHandler(private val videoView: ToastCamUriVideoView) : Handler() {
    private val messageWhat = 0
    private val intervalMs = 250L

    fun removeUpdates() {
        removeMessages(messageWhat)
    }

    fun sendUpdateNow() {
        // Clearing queued messages first keeps at most one update pending.
        removeUpdates()
        sendEmptyMessage(messageWhat)
    }

    fun scheduleUpdate() {
        removeUpdates()
        sendEmptyMessageDelayed(messageWhat, intervalMs)
    }

    override fun handleMessage(msg: Message) {
        removeUpdates()
        if (videoView.lastPlayState.get() == OnPlayerListener.State.PLAY) {
            try {
                videoView.onProgressChanged(videoView.currentPosition, false)
            } catch (exception: Exception) {
                // Errors are ignored; polling continues below.
            } finally {
                // The next poll is scheduled even when reporting throws, so a failed update does
                // not stop polling.
                scheduleUpdate()
            }
        }
    }
}
