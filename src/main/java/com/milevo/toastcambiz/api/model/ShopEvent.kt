/*
 * Holds one camera event's nullable fields plus values computed once at construction: a relative
 * time label, fixed at that moment, and smoke or gas flags read from the status.
 */
package com.milevo.toastcambiz.api.model

import org.ocpsoft.prettytime.PrettyTime
import androidx.annotation.Keep
import java.util.Date

@Keep
data class ShopEvent(
    val eventId: String?,
    val groupId: String?,
    val status: String?,
    val cameraId: String?,
    val hour: Int?,
    val detectTime: String?,
    val detectTimeText: String?,
    val regDate: Long?,
    val end: Long?,
    val playStartTime: Long?,
    val playEndTime: Long?,
    val iosMessage: String?,
    val aosMessage: String?,
    val eventType: String?,
    val index: Int?,
    val zoneId: String?,
    val landingPage: String?
) {

    companion object {
        /**
         * Shared by every instance, so events don't each build their own formatter.
         */
        private val PRETTY_TIME = PrettyTime()
    }

    // Falls back to the current time when the event has no play start time
    val prettyTime = PRETTY_TIME.format(Date(playStartTime ?: System.currentTimeMillis()))

    /**
     * Exact, case-sensitive match; a null status makes this and isGas false.
     */
    val isSmoke = status == "SDETECT"

    val isGas = status == "GDETECT"
}
