package com.nhn.toastcamplayer.rtmps.render

import android.view.Surface
import android.view.View
import com.nhn.toastcamplayer.BrightnessControl

/**
 * Exposes the View to show on screen and the Surface that feeds it, which stays null until it is
 * created.
 */
interface RenderTarget : BrightnessControl {

    val view: View?
    val hasBrightness: Boolean
    val brightness: Float

    /** Called with the surface to draw into once the view has made it. */
    fun setSurfaceCallback(onCallBack: (Surface) -> Unit) {}

    val surface: Surface?
}
