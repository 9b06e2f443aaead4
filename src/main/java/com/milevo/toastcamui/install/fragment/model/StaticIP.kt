/*
 * Holds a static IP address, subnet mask and gateway as strings, any of which may be null, and
 * passes them between components as a Parcelable. writeToParcel and StaticIPCreator must keep the
 * same field order, ip, subNetMask, gateway, because parcel values are read by position.
 */
package com.milevo.toastcamui.install.fragment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StaticIP(var ip: String?,
                    var subNetMask: String?,
                    var gateway: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.ip)
        parcel.writeString(this.subNetMask)
        parcel.writeString(this.gateway)
    }
    class StaticIPCreator : Parcelable.Creator<StaticIP> {
        /**
         * A null string written by writeToParcel reads back as null, so null fields survive the
         * round trip.
         */
        override fun createFromParcel(parcel: Parcel): StaticIP =
            StaticIP(ip = parcel.readString(),
                subNetMask = parcel.readString(),
                gateway = parcel.readString())

        override fun newArray(size: Int): Array<StaticIP?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StaticIP> = StaticIPCreator()
    }
}
