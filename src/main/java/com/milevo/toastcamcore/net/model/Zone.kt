/*
 * Represents a zone's label, color, status flag, coordinate string and timestamps, exposing them
 * through FilterableEvent and as a Parcelable; color and status come from the JSON keys "color"
 * and "status" into private fields.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Zone(
    val id: String?,
    private val uid: String?,
    val labelName: String?,
    @param:JsonProperty(value = "color")
    private val _color: String?,
    @param:JsonProperty(value = "status")
    private val _status: String?,
    var coordinate: String?,
    val type: String?,
    val filterMark: String?,
    val regDate: Long?,
    val modifyDate: Long?
) : Parcelable, FilterableEvent {

    override val color: String?
        get() = _color

    override val name: String?
        get() = labelName

    // 서버의 status 값이 "on"일 때만 활성 상태로 봅니다.
    override val status: Boolean
        get() = _status == "on"

    /**
     * zoneID returns the id and zoneUID returns the separate uid; either may be null.
     */
    override val zoneID: String?
        get() = id

    override val zoneUID: String?
        get() = uid

    override fun describeContents(): Int = 0

    /**
     * Writes fields by position with no keys, so this order must match createFromParcel exactly or
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uid)
        parcel.writeString(labelName)
        parcel.writeString(_color)
        parcel.writeString(_status)
        parcel.writeString(coordinate)
        parcel.writeString(type)
        parcel.writeString(filterMark)
        // A nullable Long is written as 1 followed by the value, or as a lone 0 when it is null.
        if (regDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(regDate)
        } else {
            parcel.writeInt(0)
        }

        if (modifyDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(modifyDate)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field Android uses to rebuild a Zone
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Zone> {
        override fun createFromParcel(parcel: Parcel): Zone {
            // For each date, a non-zero flag means a long follows; otherwise the date is null.
            return Zone(
                id = parcel.readString(),
                uid = parcel.readString(),
                labelName = parcel.readString(),
                _color = parcel.readString(),
                _status = parcel.readString(),
                coordinate = parcel.readString(),
                type = parcel.readString(),
                filterMark = parcel.readString(),
                regDate = if (parcel.readInt() != 0) parcel.readLong() else null,
                modifyDate = if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<Zone?> {
            return arrayOfNulls(size)
        }
    }
}
