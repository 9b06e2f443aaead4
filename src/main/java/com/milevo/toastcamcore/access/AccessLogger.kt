/*
 * Flattens a FirestoreLog into a map, adds the device model and SDK level, and writes the map to
 * the error log prefixed with ACCESS.
 */
package com.milevo.toastcamcore.access

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.milevo.toastcamcore.util.Logger
import java.text.SimpleDateFormat
import java.util.Date

private val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS")

fun Context.log(item: FirestoreLog) {
    val map = item.map()
    Logger.error("ACCESS :: $map")
}

@Keep
private fun FirestoreLog.map(): Map<String, Any?> {
    // eventName joins the formatted date, action and event with underscores, so action
    // AccessManager and event init give <date>_AccessManager_init. A null part appears as the text
    // null.
    return mapOf(
        "deviceModel" to Build.MODEL,
        "deviceVersion" to Build.VERSION.SDK,
        "action" to action,
        "cameraId" to cameraId,
        "groupId" to groupId,
        "date" to date.toString(),
        "eventName" to "${dateFormat.format(Date(date))}_${action}_$event",
        "custom" to custom,
        "platform" to platform,
        "timestamp" to timestamp.toString(),
        "location" to location,
        "time" to time,
        "v" to v,
        "l" to l,
        "message" to message
    )
}
