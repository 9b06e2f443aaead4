/*
 * Forwards WebRTC frames to a swappable target, or releases them with renderFrameDone when none is
 * set; both methods lock the instance.
 */
package com.nhn.toastcamplayer.apprtc

import org.webrtc.VideoRenderer

internal class VideoRendererProxy : VideoRenderer.Callbacks {

    private var target: VideoRenderer.Callbacks? = null

    @Synchronized
    fun setTarget(target: VideoRenderer.Callbacks?) {
        this.target = target
    }

    @Synchronized
    override fun renderFrame(frame: VideoRenderer.I420Frame) {
        target?.renderFrame(frame)
            ?: VideoRenderer.renderFrameDone(frame)
    }
}
