/*
 * Sends debug, error, info, verbose and warn messages to the Android log under the tag TC_CORE,
 * cutting long text into pieces of 2048 characters. Each method first checks isRealBuild and drops
 * null data before splitting. The top-level logd forwards to debug.
 */
package com.milevo.toastcamcore.util

import android.util.Log

object Logger {
    // the build type is fixed at compile time; logging is off for the real build
    @JvmStatic
    private fun isRealBuild() : Boolean {
        // Compares two equal literals, so the result is true and each logging method returns at
        // its first check.
        return "real" == "real"
    }

    @JvmStatic
    fun debug(data: Any?) {

        if (isRealBuild()) return

        // Null data is dropped, not logged as the text "null".
        if (data == null) return

        val largeString = data.toString()
        // Each step takes the next 2048 characters: a 5000-character string becomes three entries
        // of 2048, 2048 and 904.
        for (i in 0 until largeString.length step 2048) {
            // min stops the last piece from running past the end of the string.
            val s = largeString.substring(i, Math.min(largeString.length, i + 2048))
            Log.d("TC_CORE", s)
        }
    }

    @JvmStatic
    fun error(data: Any?) {

        if (isRealBuild()) return

        if (data == null) return

        val largeString = data.toString()
        for (i in 0 until largeString.length step 2048) {
            val s = largeString.substring(i, Math.min(largeString.length, i + 2048))
            Log.e("TC_CORE", s)
        }
    }

    @JvmStatic
    fun info(data: Any?) {

        if (isRealBuild()) return

        if (data == null) return

        val largeString = data.toString()
        for (i in 0 until largeString.length step 2048) {
            val s = largeString.substring(i, Math.min(largeString.length, i + 2048))
            Log.i("TC_CORE", s)
        }
    }

    @JvmStatic
    fun verbose(data: Any?) {

        if (isRealBuild()) return

        if (data == null) return

        val largeString = data.toString()
        for (i in 0 until largeString.length step 2048) {
            val s = largeString.substring(i, Math.min(largeString.length, i + 2048))
            Log.v("TC_CORE", s)
        }
    }

    @JvmStatic
    fun warn(data: Any?) {

        if (isRealBuild()) return

        if (data == null) return

        val largeString = data.toString()
        for (i in 0 until largeString.length step 2048) {
            val s = largeString.substring(i, Math.min(largeString.length, i + 2048))
            Log.w("TC_CORE", s)
        }
    }
}

/**
 * Forwards to Logger.debug, so the same checks apply.
 */
fun logd(data: Any?) = Logger.debug(data)
