/*
 * Fades a thumbnail out while growing it by half over 500 ms, then hides it.
 */
package com.milevo.toastcamui.player

import android.view.View
import android.widget.ImageView

fun animateFadeOut(view: ImageView) {
    // Resets alpha and scale first, so a repeated call starts again from full size and opacity.
    view.alpha = 1f
    view.scaleX = 1f
    view.scaleY = 1f
    // The view turns visible when the animation starts and INVISIBLE when it ends, keeping its
    // layout space, and withLayer draws it on a hardware layer while it runs.
    view.animate()
            .alpha(0f)
            .scaleX(1.5f)
            .scaleY(1.5f)
            .setDuration(500)
            .withStartAction { view.visibility = View.VISIBLE }
            .withEndAction { view.visibility = View.INVISIBLE }
            .withLayer()
}
