/*
 * Gives the bits per red, green, blue and alpha channel for the two pixel formats the config
 * chooser can request; RGB565 asks for no alpha bits.
 */
package com.nhn.toastcamplayer.rtmps.render.gl

enum class ColorSpec {
    RGBA888 {
        override fun redSize() = 8
        override fun greenSize() = 8
        override fun blueSize() = 8
        override fun alphaSize() = 8
    },
    RGB565 {
        override fun redSize() = 5
        override fun greenSize() = 6
        override fun blueSize() = 5
        override fun alphaSize() = 0
    };

    abstract fun redSize(): Int
    abstract fun greenSize(): Int
    abstract fun blueSize(): Int
    abstract fun alphaSize(): Int
}
