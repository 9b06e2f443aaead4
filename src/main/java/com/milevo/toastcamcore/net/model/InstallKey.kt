/*
 * Holds a server reply with a status code, error details and an install key, and passes through a
 * Parcel as five strings.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class InstallKey constructor(
    private val code: String?,
    val errorCode: String?,
    val type: String?,
    val msg: String?,
    val installKey: String?
) : Parcelable {

    /**
     * True only when code is "ok" in any letter case; a null code gives false.
     */
    val isSuccessful: Boolean by lazy { code?.equals("ok", true) ?: false }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the positional reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(errorCode)
        dest.writeString(type)
        dest.writeString(msg)
        dest.writeString(installKey)
    }

    class InstallKeyCreator : Parcelable.Creator<InstallKey> {
        override fun createFromParcel(source: Parcel) = InstallKey(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<InstallKey?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InstallKey> = InstallKeyCreator()


    }
}
