/*
 * Maps a YouTube API error body and offers checks on it. The two live-streaming checks scan the
 * errors list for one exact reason string.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class YouTubeError(val error: Error) {

    fun errorMessage(): String? {
        return error.message
    }

    fun isliveStreamingBlocked(): Boolean {
        // Returns true if any entry's reason equals "livePermissionBlocked" exactly. A null errors
        // list gives false.
        return error.errors?.filter { it.reason == "livePermissionBlocked" }?.any() ?: false
    }

    fun isliveStreamingNotEnabled(): Boolean {
        return error.errors?.filter { it.reason == "liveStreamingNotEnabled" }?.any() ?: false
    }

    @Keep
    data class Error(
        val code: Int,
        val message: String?,
        val errors: List<Type>?
    )

    @Keep
    data class Type(
        val domain: String?,
        val reason: String?,
        val message: String?,
        val extendedHelp: String?
    )

    companion object {
        private const val helpUrl = "https://www.youtube.com/features"

        fun getHelpUrl() = helpUrl
    }
}
