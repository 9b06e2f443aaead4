/*
 * Lists the ways a clip's playback speed can be set.
 */
package com.milevo.toastcamui.clip.create

enum class SpeedType {
    MANUAL,
    AUTO
}
