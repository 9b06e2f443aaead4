/*
 * Carries a save expiry result and derives isSuccessful from its private code. It is made
 * Parcelable by hand, so writeToParcel and createFromParcel must keep the same field order and the
 * same null markers.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 저장 만료 날짜 정보
 *
 * @property isSuccessful ok == Successful(true)
 *
 */
@Keep
data class CameraSaveEndDateInfo(
	private val code: String?,
	val type: String?,
	val saveEndDateText: String?,
	val saveEndDate: Long?,
	val productPaymentType: String?
) : Parcelable {

	/**
	 * Compares code to "ok" ignoring case and caches the result on first access. For example, "OK"
	 * gives true and a null code gives false.
	 */
	val isSuccessful: Boolean by lazy {
		code?.equals("ok", ignoreCase = true) ?: false
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(code)
			writeString(type)
			writeString(saveEndDateText)
			// A 0/1 flag is written before the long so that a null date survives the round trip,
			// because createFromParcel reads the flag first.
			if (saveEndDate == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(saveEndDate)
			}
			writeString(productPaymentType)
		}
	}

	companion object CREATOR : Parcelable.Creator<CameraSaveEndDateInfo> {

		override fun createFromParcel(parcel: Parcel): CameraSaveEndDateInfo {
			with(parcel) {
				return CameraSaveEndDateInfo(
					code = readString(),
					type = readString(),
					saveEndDateText = readString(),
					saveEndDate = if (readInt() == 0) null else readLong(),
					productPaymentType = readString()
				)
			}
		}

		override fun newArray(size: Int): Array<CameraSaveEndDateInfo?> {
			return arrayOfNulls(size)
		}

	}
}
