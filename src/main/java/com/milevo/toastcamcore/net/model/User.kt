/*
 * Holds a user or account response and makes it Parcelable so it can be passed between Android
 * components. writeToParcel writes sixteen strings and then two nullable booleans, and
 * ParcelCreator.createFromParcel reads them back in exactly the same order. Parcel stores no field
 * names, so the two methods must stay in step. Adding, removing or reordering a field in one
 * without the other shifts every later value. isSuccessful is derived from the private code field.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class User(
    private val code: String?,
    val errorCode: String?,
    val type: String?,
    val msg: String?,
    val maskingId: String?,
    val clientId: String?,
    val paycoMobile: String?,
    val country: String?,
    val accountType: String?,
    val accessToken: String?,
    val userId: String?,
    val uid: String?,
    val policyAgree: String?,
    val lbsAgreed: String?,
    val shared: String?,
    val isB2bUser: String?,
    val useAiPeopleCount: Boolean?,
    val useAiFaceDetect: Boolean?
) : Parcelable {

    /**
     * Compares code with "ok" ignoring case, so "OK" or "Ok" give true. A null code gives false.
     * lazy computes this once, which holds because code is a val.
     */
    val isSuccessful: Boolean by lazy { code?.equals("ok", true) ?: false }

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(errorCode)
            writeString(type)
            writeString(msg)
            writeString(maskingId)
            writeString(clientId)
            writeString(paycoMobile)
            writeString(country)
            writeString(accountType)
            writeString(accessToken)
            writeString(userId)
            writeString(uid)
            writeString(policyAgree)
            writeString(lbsAgreed)
            writeString(shared)
            writeString(isB2bUser)

            // A nullable Boolean is written as a presence flag, then the value only when present.
            // null writes a single 0, true writes 1 then 1, and false writes 1 then 0.
            if (useAiPeopleCount != null) {
                writeInt(1)
                writeInt(if (useAiPeopleCount) 1 else 0)
            } else {
                writeInt(0)
            }

            if (useAiFaceDetect != null) {
                writeInt(1)
                writeInt(if (useAiFaceDetect) 1 else 0)
            } else {
                writeInt(0)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<User> {
        override fun createFromParcel(`in`: Parcel): User {

            // Reads must follow the write order in writeToParcel.
            val code = `in`.readString()
            val errorCode = `in`.readString()
            val type = `in`.readString()
            val msg = `in`.readString()
            val maskingId = `in`.readString()
            val clientId = `in`.readString()
            val paycoMobile = `in`.readString()
            val county = `in`.readString()
            val accountType = `in`.readString()
            val accessToken = `in`.readString()
            val userId = `in`.readString()
            val uid = `in`.readString()
            val policyAgree = `in`.readString()
            val lbsAgreed = `in`.readString()
            val shared = `in`.readString()
            val isB2bUser = `in`.readString()

            // The second int is read only when the presence flag is nonzero, matching the writer.
            // Reading it unconditionally would consume the next field's data.
            val useAiPeopleCount: Boolean? = if (`in`.readInt() != 0) {
                `in`.readInt() != 0
            } else {
                null
            }

            val useAiFaceDetect: Boolean? = if (`in`.readInt() != 0) {
                `in`.readInt() != 0
            } else {
                null
            }

            return User(
                code,
                errorCode,
                type,
                msg,
                maskingId,
                clientId,
                paycoMobile,
                county,
                accountType,
                accessToken,
                userId,
                uid,
                policyAgree,
                lbsAgreed,
                shared,
                isB2bUser,
                useAiPeopleCount,
                useAiFaceDetect
            )
        }

        /**
         * Fills the array with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = ParcelCreator()
    }

}
