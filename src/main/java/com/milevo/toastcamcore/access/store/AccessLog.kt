/*
 * Room entity for the access_log table, one row per enter or exit event with its time, shop, type,
 * beacon UUID and sub-trigger flag.
 */
package com.milevo.toastcamcore.access.store

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "access_log")
data class AccessLog(
    val isEnter: Boolean,
    val time: Long,
    val shopId: String?,
    val type: String?,
    val beaconUUID: String?,
    val isSubTrigger: Boolean = false
) {
    /**
     * Left null on new rows so Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
