package com.milevo.toastcamui.display

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Loads a drawable once for each resource id and returns that same instance on later calls.
 */
object ScaledDrawableCache {
    private val cache: MutableMap<Int, Drawable> = mutableMapOf()

    fun getScaledDrawable(resource: Resources, resId: Int, dpWidth: Float, dpHeight: Float): Drawable {
        if (!cache.containsKey(resId)) {
            cache[resId] = resource.getDrawable(resId).apply {
                // Bounds come from the first call's size. For example, 24 dp at density 2.0 gives
                // 48 px, and later sizes for the same id are ignored.
                bounds = Rect(0, 0, (dpWidth * resource.displayMetrics.density).toInt(), (dpHeight * resource.displayMetrics.density).toInt())
            }
        }

        return cache[resId]!!
    }
}
