package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIPeopleAreaCount(
    val code: String?,
    val type: String?,
    val aiCountSummary: AICountSummary?,
    private val aiThumbnailPath: String?
) {
    /**
     * Thumbnail URL; "https://" is prepended when the path does not contain "http".
     */
    val thumbnailPath: String? by lazy {
        when {
            aiThumbnailPath == null -> null
            // Any path containing "http" anywhere is returned unchanged; the match is
            // case-sensitive, so "HTTP" still gets a prefix.
            aiThumbnailPath.contains("http") -> aiThumbnailPath
            else -> "https://$aiThumbnailPath"
        }
    }
}
