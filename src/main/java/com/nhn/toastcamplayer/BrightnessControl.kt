/*
 * Declares one brightness setter, which PlayerControls inherits and every BasePlayer must
 * implement.
 */
package com.nhn.toastcamplayer

interface BrightnessControl {
    /**
     * 밝기 설정
     */
    fun setBrightness(brightness: Float)

}
