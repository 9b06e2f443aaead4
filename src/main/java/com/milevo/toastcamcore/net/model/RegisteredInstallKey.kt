/*
 * Holds a parsed JSON response with a status code, error code, type and message, and can be passed
 * between Android components as a Parcelable. Success and failure are derived from the status
 * code, which is kept private.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Json 응답 수신 객체
 */
@Keep
data class RegisteredInstallKey(
    private val code: String?, // ok, error, nok 3가지 상태 값이 들어옴
    val errorCode: String?,
    val type: String?,
    val msg: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel reads them back in that
        // same order, so the two must change together.
        parcel.writeString(code)
        parcel.writeString(errorCode)
        parcel.writeString(type)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegisteredInstallKey> {
            override fun createFromParcel(parcel: Parcel): RegisteredInstallKey {
                return RegisteredInstallKey(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RegisteredInstallKey?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 응답 이 성공인지 확인 하는 메서드
     * @return [Boolean]
     */
    val isSuccessful: Boolean by lazy {
        // The match ignores case, so "OK" also counts as success; a null code gives false.
        code?.equals("ok", ignoreCase = true) ?: false
    }

    /**
     * 응답이 실패(에러, 오류, NOk) 인지 확인하는 메서드
     */
    val isFail: Boolean by lazy {
        // Only "error" or "nok" count as failure, so a null or unrecognised code leaves both
        // isSuccessful and isFail false.
        code != null && (code.equals("error", ignoreCase = true) || code.equals(
            "nok",
            ignoreCase = true
        ))
    }
}
