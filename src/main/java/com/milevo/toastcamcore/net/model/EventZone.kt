/*
 * Models a zone decoded from JSON and exposes it as a FilterableEvent by mapping its private id,
 * uid, color and status fields onto the interface properties. It can be written to and rebuilt
 * from a Parcel: eight strings go first, then each nullable Long is written as a presence flag,
 * followed by the value only when it is present. CREATOR reads the fields back in the same order.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class EventZone(
    private val id: String?,
    private val uid: String?,
    val labelName: String?,
    @JsonProperty("color") private val _color: String?,
    @JsonProperty("status") private val _status: String?,
    val coordinate: String?,
    val type: String?,
    val filterMark: String?,
    val regDate: Long?,
    val modifyDate: Long?
) : Parcelable, FilterableEvent{

    /**
     * Only the interface getters expose id and uid, because the fields themselves are private.
     */
    override val zoneID: String?
        get() = id

    override val zoneUID: String?
        get() = uid

    override val name: String?
        get() = labelName

    override val color: String?
        get() = _color

    // As for a Zone, only a server status of "on" counts as enabled.
    override val status: Boolean
        get() = _status == "on"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(uid)
            writeString(labelName)
            writeString(_color)
            writeString(_status)
            writeString(coordinate)
            writeString(type)
            writeString(filterMark)
            // A present date writes 1 and then its value, while null writes only 0, so 1700 is
            // stored as the pair 1 and 1700.
            if (regDate != null) {
                writeInt(1)
                writeLong(regDate)
            } else {
                writeInt(0)
            }
            if (modifyDate != null) {
                writeInt(1)
                writeLong(modifyDate)
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EventZone> {
        override fun createFromParcel(parcel: Parcel): EventZone {
            with(parcel) {
                // For each date, the flag is read first, and readLong is called only when the flag
                // is nonzero; this mirrors writeToParcel so the parcel stays aligned.
                return EventZone(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() != 0) readLong() else null,
                    if (readInt() != 0) readLong() else null
                )
            }
        }

        override fun newArray(size: Int): Array<EventZone?> {
            return arrayOfNulls(size)
        }
    }
}
