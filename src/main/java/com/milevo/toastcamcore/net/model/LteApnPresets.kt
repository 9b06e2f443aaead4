/*
 * Preset list with a result code, where each Apn can be passed through an Android Parcel.
 * writeToParcel and ApnCreator.createFromParcel must handle the fields in the same order. Each
 * nullable Int is stored as a presence flag, followed by the value only when present.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LteApnPresets(val code: String?, val apns: List<Apn>?) {

    @Keep
    data class Apn(
        val provider: String?,
        val network: String?,
        val apn: String?,
        val username: String?,
        val password: String?,
        val auth: Int?,
        val iptype: Int?): Parcelable {
        /**
         * Built when the object is constructed and never parceled, so it is rebuilt from the
         * fields after reading. For example, provider "A" and network "B" give "A / B", while a
         * blank or null network gives just the provider.
         */
        val label: String? = if (network != null && network.isNotBlank()) "$provider / $network" else provider

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(provider)
            parcel.writeString(network)
            parcel.writeString(apn)
            parcel.writeString(username)
            parcel.writeString(password)
            // Flag 1 followed by the value, or a lone 0 for null, so a reader takes one Int for
            // null and two otherwise.
            if(auth != null) {
                parcel.writeInt(1)
                parcel.writeInt(auth)
            } else {
                parcel.writeInt(0)
            }
            if(iptype != null) {
                parcel.writeInt(1)
                parcel.writeInt(iptype)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Apn> = ApnCreator()
        }

        class ApnCreator: Parcelable.Creator<Apn> {
            override fun createFromParcel(parcel: Parcel): Apn {

                // Reads the fields in the exact write order, and any nonzero flag means a value
                // Int follows.
                return Apn(
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    when(parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when(parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    }
                )
            }

            override fun newArray(size: Int): Array<Apn?> {
                return arrayOfNulls(size)
            }
        }
    }
}
