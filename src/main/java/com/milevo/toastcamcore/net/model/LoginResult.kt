/*
 * Holds a login reply with status, error details and a policy-agreement answer, and passes through
 * a Parcel as five strings in constructor order.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class LoginResult constructor(
    private val code: String?,
    val errorCode: String?,
    val type: String?,
    val msg: String?,
    @JsonProperty("policyAgree") private val _policyAgree: String?
) : Parcelable {

    val isSuccessful: Boolean by lazy { code?.equals("ok", true) ?: false }

    /**
     * Mapped from JSON policyAgree; true only for "ok" in any case, so null or any other text
     * gives false.
     */
    val policyAgree: Boolean by lazy { _policyAgree?.equals("ok", true) ?: false }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(errorCode)
        dest.writeString(type)
        dest.writeString(msg)
        // The raw string is written rather than the derived flag, so policyAgree is recomputed
        // after reading; order must match createFromParcel.
        dest.writeString(_policyAgree)
    }

    class LoginResultCreator : Parcelable.Creator<LoginResult> {
        override fun createFromParcel(source: Parcel) = LoginResult(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<LoginResult?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoginResult> = LoginResultCreator()


    }
}
