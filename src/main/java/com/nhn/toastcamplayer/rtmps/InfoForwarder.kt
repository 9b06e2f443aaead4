/*
 * Turns the media player's first rendered video frame into a PLAY state for the listener; every
 * other info code is ignored, and all codes return true.
 */
package com.nhn.toastcamplayer.rtmps

import com.nhn.toastcamplayer.OnPlayerListener
import tv.danmaku.ijk.media.player.IMediaPlayer

internal class InfoForwarder(
    private val l: OnPlayerListener
) : IMediaPlayer.OnInfoListener {
    override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        when (what) {
            IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                l.onStateChanged(OnPlayerListener.State.PLAY)
            }
        }
        return true
    }
}
