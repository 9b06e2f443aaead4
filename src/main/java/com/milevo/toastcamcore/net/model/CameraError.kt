/*
 * Turns a camera's raw status strings and cloud save end date into a single error Type, and
 * parcels those six raw fields. isCloudExpired is set at construction by comparing against the
 * current clock. type, and hasError through it, are computed once on first access. CREATOR reads
 * the five strings and then the date in the same order that writeToParcel writes them.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CameraError(
    private val controlStatus: String?,
    private val recordType: String?,
    private val recorderType: String?,
    private val streamStatus: String?,
    private val streamStatusConfig: String?,
    private val saveEndDate: Long?
) : Parcelable {

    /**
     * True for live recording, for a missing end date, or for an end date at or before now in
     * currentTimeMillis terms.
     */
    val isCloudExpired = recordType.equals("live", true) ||
            saveEndDate == null ||
            saveEndDate <= System.currentTimeMillis()

    val hasError by lazy { type != Type.NONE }

    // Derives the camera's error state from its status fields, checked in priority order
    val type by lazy {
        when {
            recordType == "na" -> Type.OVERDUE
            controlStatus.equals("rde", true) -> Type.DVR_DISCONNECTED
            recorderType.equals("recorder", true) &&
                    controlStatus.equals("off", true) -> Type.DVR_CAMERA_DISCONNECTED
            streamStatusConfig.equals("off", true) -> Type.CAMERA_OFF
            streamStatus.equals("on", true) -> Type.NONE
            // This branch is reached only when none of the earlier checks matched and streamStatus
            // is not "on". For example, controlStatus "on", recordType "continuous" and a future
            // saveEndDate give RECORDING_DELAYED.
            controlStatus.equals("on", true) -> when {
                !recordType.equals("event", true) && !isCloudExpired -> Type.RECORDING_DELAYED
                else -> Type.NONE
            }
            else -> Type.DISCONNECTED
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(controlStatus, recordType, recorderType, streamStatus, streamStatusConfig).forEach(dest::writeString)
        // writeValue keeps a null date distinct from a number when the date is read back.
        dest.writeValue(saveEndDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraError> {
            override fun createFromParcel(p: Parcel) = CameraError(p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readValue(Long::class.java.classLoader) as Long?)
            override fun newArray(size: Int): Array<CameraError?> = arrayOfNulls(size)
        }
    }

    @Keep
    enum class Type { NONE, OVERDUE, CAMERA_OFF, DISCONNECTED, RECORDING_DELAYED, DVR_DISCONNECTED, DVR_CAMERA_DISCONNECTED }
}
