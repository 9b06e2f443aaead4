/*
 * Passes media player errors to the player listener as an Error built from the what code; extra is
 * dropped.
 */
package com.nhn.toastcamplayer.rtmps

import com.nhn.toastcamplayer.OnPlayerListener
import tv.danmaku.ijk.media.player.IMediaPlayer

/** 내부용 어댑터 */
internal class ErrorForwarder(
    private val l: OnPlayerListener
) : IMediaPlayer.OnErrorListener {
    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        l.onError(OnPlayerListener.Error.fromCode(what))
        return true
    }
}
