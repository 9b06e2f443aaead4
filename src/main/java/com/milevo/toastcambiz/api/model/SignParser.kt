/*
 * Maps a string to a sign: 1 if it contains "+", otherwise -1 if it contains "-", otherwise 0.
 */
package com.milevo.toastcambiz.api.model

object SignParser {
    fun getSign(dateString: String) : Int = computeSign(dateString)

    private fun computeSign(dateString: String) : Int {
        var timeSign = 0

        timeSign = if (dateString.contains("+")) {
            1
        } else if (dateString.contains("-")) {
            -1
        } else 0

        return timeSign
    }
}
