/*
 * Wraps a staff access response of five nullable strings, derives success from its code, and
 * parcels them as five strings written and read in the same order.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StaffAccess(
        private val code: String?,
        val errorCode: String?,
        val errorMessage: String?,
        val type: String?,
        val msg: String?
) : Parcelable {

    /**
     * The comparison ignores case, so "OK" or "ok" give true, and a null code gives false.
     */
    val isSuccessful: Boolean by lazy {
        code?.equals("ok", true) ?: false
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // createFromParcel reads these back by position, so this order must match the
            // constructor's parameter order.
            writeString(code)
            writeString(errorCode)
            writeString(errorMessage)
            writeString(type)
            writeString(msg)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaffAccess> = StaffAccessCreator()
    }

    class StaffAccessCreator : Parcelable.Creator<StaffAccess> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            StaffAccess(
                    readString(), readString(), readString(), readString(), readString()
            )
        }

        override fun newArray(size: Int): Array<StaffAccess?> = arrayOfNulls(size)
    }
}
