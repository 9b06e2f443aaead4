/*
 * Holds a camera streaming token and builds its connection URL from the host, camera and token. It
 * is made Parcelable by hand, so writeToParcel and createFromParcel share one field order and use
 * 0/1 null flags for the two number fields.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * CVR 인증 토큰 값
 *
 * @property connectUrl cvrHostPort에 flvplayback 포함여부에 따라 Url 전송 규칙 다르게 적용해서 반환
 *
 */
@Keep
data class CameraToken(
	val userId: String?,
	val cameraId: String?,
	val token: String?,
	val cvrHostPort: String?,
	val regDate: Long?,
	val lifeTime: Int?,
	val type: String?
) : Parcelable {

	/**
	 * Built once on first access, and the !! throws if cvrHostPort is null. A host that already
	 * contains "flvplayback" gets "/c?token=t" appended, and any other host "h" becomes
	 * "h/flvplayback/c?token=t".
	 */
	val connectUrl: String by lazy {
		if (cvrHostPort!!.contains("flvplayback")) {
			cvrHostPort + "/" + cameraId + "?token=" + token
		} else {
			cvrHostPort + "/flvplayback/" + cameraId + "?token=" + token
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(userId)
			writeString(cameraId)
			writeString(token)
			writeString(cvrHostPort)
			if (regDate == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(regDate)
			}
			// Uses the same flag scheme as regDate, and createFromParcel reads the flags back in
			// this order.
			if (lifeTime == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(lifeTime)
			}
			writeString(type)
		}
	}

	companion object CREATOR : Parcelable.Creator<CameraToken> {

		override fun createFromParcel(parcel: Parcel): CameraToken {
			with(parcel) {
				return CameraToken(
					userId = readString(),
					cameraId = readString(),
					token = readString(),
					cvrHostPort = readString(),
					regDate = if (readInt() == 0) null else readLong(),
					lifeTime = if (readInt() == 0) null else readInt(),
					type = readString()
				)
			}
		}

		override fun newArray(size: Int): Array<CameraToken?> {
			return arrayOfNulls(size)
		}

	}
}
