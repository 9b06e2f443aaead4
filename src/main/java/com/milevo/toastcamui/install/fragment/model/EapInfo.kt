/*
 * Carries an EAP certification method and credentials, writes them to a parcel, and formats them
 * through toString. The parcel order is certification name, id, pw, and EapInfoCreator reads them
 * in that order.
 */
package com.milevo.toastcamui.install.fragment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.milevo.toastcamcore.hardware.bluetooth.command.urlEncode

@Keep
data class EapInfo(val certification: Certification,
                   val id: String?,
                   val pw: String?) : Parcelable {
    override fun toString(): String {
        // Builds seven colon-terminated fields: two zeros, the certification code, the trimmed id
        // and pw passed through urlEncode, and an empty field. MSCHAPV2 therefore starts the
        // string with 0:0:1: and ends it with two colons. The casts require non-null id and pw.
        return "${0}:${0}:${certification.value}:" +
                "${(id as CharSequence).trim().toString().urlEncode()}:${(pw as CharSequence).trim().toString().urlEncode()}:${""}:"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.certification.name)
        parcel.writeString(this.id)
        parcel.writeString(this.pw)
    }

    class EapInfoCreator : Parcelable.Creator<EapInfo> {
        override fun createFromParcel(parcel: Parcel): EapInfo =
            EapInfo(certification = Certification.valueOf(parcel.readString()!!),
                id = parcel.readString(),
                pw = parcel.readString())

        override fun newArray(size: Int): Array<EapInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EapInfo> = EapInfoCreator()
    }
}
