package com.milevo.toastcamui.display

import android.content.res.Resources

/**
 * Caches dp-to-px results keyed only by the dp value, so the density of the first Resources passed
 * is reused on later calls.
 */
object DensityCache {
    private val cache: MutableMap<Float, Float> = mutableMapOf()

    fun dpToPx(value: Float, resource: Resources): Float {
        if (!cache.containsKey(value)) {
            cache[value] = value * resource.displayMetrics.density
        }

        return cache[value]!!
    }
}
