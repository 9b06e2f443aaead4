/*
 * Holds one APN choice with its display label and gives it value equality over both fields, so the
 * adapter's diffing treats items with equal label and apn as the same row.
 */
package com.milevo.toastcamui.install.fragment.adapter

import com.milevo.toastcamcore.net.model.LteApnPresets

class ApnItem(
    val label: String?,
    val apn: LteApnPresets.Apn?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ApnItem) return false

        if (label != other.label) return false
        if (apn != other.apn) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so an item with both fields null hashes to 0, and equal items
        // always give equal hashes.
        var result = label?.hashCode() ?: 0
        result = (31 * result) + (apn?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "APNItem(label=$label, apn=$apn)"
    }
}
