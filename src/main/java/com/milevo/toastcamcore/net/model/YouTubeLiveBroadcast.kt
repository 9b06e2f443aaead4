/*
 * Holds only a YouTube live broadcast's id, which may be null.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class YouTubeLiveBroadcast(
    val id: String?
)
