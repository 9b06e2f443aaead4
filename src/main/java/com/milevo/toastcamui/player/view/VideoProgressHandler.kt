/*
 * Polls a ToastCamVideoView every 250 ms while playStateRef reads PLAY. Each poll reports the
 * absolute time, which is the uri's timestamp plus the current position. It stops rescheduling
 * once another state is seen. An exception from onProgressChanged ends polling, because
 * scheduleUpdate is then skipped.
 */
package com.milevo.toastcamui.player.view

import android.os.Handler
import android.os.Message
import com.nhn.toastcamplayer.OnPlayerListener

class VideoProgressHandler(private val videoView: ToastCamVideoView) : Handler() {
    private val messageWhat = 0
    private val intervalMs = 250L

    fun removeUpdates() {
        removeMessages(messageWhat)
    }

    fun sendUpdateNow() {
        removeUpdates()
        sendEmptyMessage(messageWhat)
    }

    fun scheduleUpdate() {
        removeUpdates()
        sendEmptyMessageDelayed(messageWhat, intervalMs)
    }

    override fun handleMessage(msg: Message) {
        removeUpdates()
        if (videoView.playStateRef.get() == OnPlayerListener.State.PLAY) {
            videoView.onProgressChanged(
                videoView.getTimestampOf(videoView.uri) + videoView.currentPosition,
                videoView.uri.timestamp == null && !videoView.paused
            )
            scheduleUpdate()
        }
    }
}
