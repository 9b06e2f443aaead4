/*
 * Holds editable APN settings and passes them between Android components as a Parcelable.
 * writeToParcel writes six strings in a fixed order, and ApnInfoCreator reads them back in that
 * same order, rebuilding both enums from their constant names.
 */
package com.milevo.toastcamui.install.fragment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ApnInfo(var provider: String?,
                   var apn: String?,
                   var name: String?,
                   var password: String?,
                   var auth: ApnAuth,
                   var ipType: ApnIpType) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Parcel strings carry no keys, so this order must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.provider)
        parcel.writeString(this.apn)
        parcel.writeString(this.name)
        parcel.writeString(this.password)
        parcel.writeString(this.auth.name)
        parcel.writeString(this.ipType.name)
    }
    class ApnInfoCreator : Parcelable.Creator<ApnInfo> {
        /**
         * If the auth or ipType string is null, the !! throws NullPointerException, and valueOf
         * throws IllegalArgumentException for a name with no matching constant.
         */
        override fun createFromParcel(parcel: Parcel): ApnInfo =
            ApnInfo(provider = parcel.readString(),
                apn = parcel.readString(),
                name = parcel.readString(),
                password = parcel.readString(),
                auth = ApnAuth.valueOf(parcel.readString()!!),
                ipType = ApnIpType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<ApnInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ApnInfo> = ApnInfoCreator()
    }
}
