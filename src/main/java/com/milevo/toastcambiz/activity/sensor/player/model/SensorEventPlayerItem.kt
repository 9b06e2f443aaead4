/*
 * Carries the shop, event, type and sensor ids used to open the sensor event player, and
 * implements Parcelable so the item can be passed in a Bundle or Intent.
 */
package com.milevo.toastcambiz.activity.sensor.player.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SensorEventPlayerItem ( val shopId: String?,
                                   val eventId: String?,
                                   val eventType: String?,
                                   val sensorId: String? = null
                                   ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the four readString calls in createFromParcel; null fields
     * are written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shopId)
        parcel.writeString(eventId)
        parcel.writeString(eventType)
        parcel.writeString(sensorId)
    }

    companion object {
        @JvmField
        val CREATOR = PlayerItemCreator()
    }

    class PlayerItemCreator : Parcelable.Creator<SensorEventPlayerItem> {
        override fun createFromParcel(parcel: Parcel): SensorEventPlayerItem {
            return  SensorEventPlayerItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SensorEventPlayerItem?> {
            return arrayOfNulls(size)
        }
    }
}
