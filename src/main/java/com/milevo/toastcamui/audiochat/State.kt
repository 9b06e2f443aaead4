/*
 * Connection phases the screen shows: connecting, connected, failed.
 */
package com.milevo.toastcamui.audiochat

enum class State {
    CONNECTING,
    CONNECTED,
    ERROR
}
