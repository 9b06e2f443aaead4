/*
 * Holds a broadcast id, stream key and URL, each nullable.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class ExtraStream constructor(
    val broadcastId: String?,
    val streamKey: String?,
    val streamUrl: String?
)
