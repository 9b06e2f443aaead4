/*
 * Holds a response tagged CI in which Jackson fills the result, gateway and subnet fields from the
 * keys e, gw and sn, next to ip and dns strings. The class is also Parcelable: it writes its five
 * constructor strings to a Parcel and builds a new instance by reading them back.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v1

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.TagAnnotation

@TagAnnotation("CI")
@Keep
data class LanModel(
    @JsonProperty("e") override val resultLazy: String?,
    @JsonProperty("gw") private val _gateway: String?,
    @JsonProperty("sn") private val _subnetmast: String?,
    val ip: String?,
    val dns: String?
) : BluetoothResponse(), Parcelable {

    /**
     * Lazy delegates sit outside the constructor, so they are not parcelled. They are
     * rebuilt from the parceled fields on first access.
     */
    val gateway by lazy { _gateway }
    val subNetMast by lazy { _subnetmast }

    override fun describeContents() = 0

    /**
     * Writes the values in constructor order, and createFromParcel reads them in that same order,
     * so adding or moving a field means changing both lines together. Null strings are written as
     * null and come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = listOf(resultLazy, _gateway, _subnetmast, ip, dns).forEach(dest::writeString)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LanModel> {
            // Each readString takes the next value, so the argument order here has to match the
            // write order above.
            override fun createFromParcel(p: Parcel) = LanModel(p.readString(), p.readString(), p.readString(), p.readString(), p.readString())
            override fun newArray(size: Int): Array<LanModel?> = arrayOfNulls(size)
        }
    }
}
