/*
 * Contract between an AppRTC connection and its player: context access, playback start, error and
 * close reporting.
 */
package com.nhn.toastcamplayer.apprtc

import android.content.Context
import com.nhn.toastcamplayer.apprtc.socketio.OnSocketIOEvent

interface AppRTCEventListener {
    val context: Context
    fun play()
    fun setOnCloseCallback(function: () -> Unit)
    fun onError(message: String)
    fun onClose(type: OnSocketIOEvent.CloseType)
}
