/*
 * Context helpers that feed ReportingService: insertAccessLog stores one log and enqueues
 * reporting from the store's callback, enqueueReporting posts an empty intent under job id 1024,
 * and saveLastTime keeps each shop's last reported time in the service's private preferences.
 */
package com.milevo.toastcamcore.access.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.milevo.toastcamcore.access.store.AccessLog
import com.milevo.toastcamcore.access.store.AccessLogStore
import com.milevo.toastcamcore.net.AccessType

fun Context.insertAccessLog(
    shopId: String?,
    accessAccount: String,
    timeInMillis: Long,
    isEnter: Boolean,
    type: AccessType
) {
    AccessLogStore.insert(
        this,
        arrayOf(AccessLog(
            beaconUUID = accessAccount,
            shopId = shopId,
            time = timeInMillis,
            isEnter = isEnter,
            type = type.value
        ))
    ) {
        // Enqueued from the insert callback, so the pass can find the new row.
        enqueueReporting()
    }
}

fun Context.enqueueReporting() {
    JobIntentService.enqueueWork(
        this, ReportingService::class.java, 1024, Intent()
    )
}

fun Context.saveLastTime(shopId: String?, time: Long) {
    getSharedPreferences(ReportingService::class.simpleName, Context.MODE_PRIVATE)
        .edit()
        .apply {
            putLong(shopId, time)
            apply()
        }
}
