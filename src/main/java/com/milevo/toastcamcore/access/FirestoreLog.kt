/*
 * Holds one access log entry in which every field is optional and platform defaults to aos.
 */
package com.milevo.toastcamcore.access

import androidx.annotation.Keep

/**
 * date and timestamp each read the clock separately, so they can differ slightly.
 */
@Keep
data class FirestoreLog(
    val action: String? = null,
    val event: String? = null,
    val cameraId: String? = null,
    val groupId: String? = null,
    val custom: String? = null,
    val date: Long = System.currentTimeMillis(),
    val platform: String? = "aos",
    val timestamp: Long = System.currentTimeMillis(),
    val location: String? = null,
    val time: Long? = null,
    val v: String? = null,
    val l: Long? = null,
    val message: String? = null
)
