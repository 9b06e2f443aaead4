/*
 * Socket.IO listener that ignores every event, shared as one object.
 */
package com.nhn.toastcamplayer.apprtc.socketio

import io.socket.emitter.Emitter

internal object NoOpListener : Emitter.Listener {

    override fun call(vararg args: Any?) = Unit
}
