/*
 * Carries a camera's alarm zones and event zones so Android can pass them as a Parcel.
 * writeToParcel writes the camera id and then handles each list the same way: it writes a 1 or 0
 * presence flag, and when the flag is 1 it writes the count and then every element.
 * AlarmZonesParcelCreator reads the fields back in exactly that order, so the two sides must
 * always change together.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AlarmZones(
    val cameraId: String?,
    val zones: List<Zone>?,
    val eventZones: List<EventZone>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cameraId)
        // A null list writes only the 0 flag, so it is read back as null rather than as an empty
        // list. For example, two zones write 1, then 2, then both zones.
        if (zones != null) {
            parcel.writeInt(1)
            parcel.writeInt(zones.size)
            zones.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (eventZones != null) {
            parcel.writeInt(1)
            parcel.writeInt(eventZones.size)
            eventZones.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    class AlarmZonesParcelCreator : Parcelable.Creator<AlarmZones> {
        override fun createFromParcel(parcel: Parcel): AlarmZones {
            return AlarmZones(parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ArrayList<Zone>().apply {
                            repeat(parcel.readInt()) { add(Zone.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ArrayList<EventZone>().apply {
                            repeat(parcel.readInt()) { add(EventZone.CREATOR.createFromParcel(parcel)) }
                        }
                    })
        }

        override fun newArray(size: Int) = arrayOfNulls<AlarmZones>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlarmZones> = AlarmZonesParcelCreator()
    }
}
