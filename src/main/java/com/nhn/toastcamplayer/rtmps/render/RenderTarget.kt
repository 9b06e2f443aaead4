package com.nhn.toastcamplayer.rtmps.render

import android.view.Surface
import android.view.View
import com.nhn.toastcamplayer.BrightnessControl

/**
 * Exposes the View to show on screen and the Surface that feeds it, which stays null until it is
 * created.
 */
interface RenderTarget : BrightnessControl {

    fun getView(): View?

    val surface: Surface?
}
