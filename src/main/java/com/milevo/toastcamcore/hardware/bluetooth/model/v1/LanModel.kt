package com.milevo.toastcamcore.hardware.bluetooth.model.v1

import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.TagAnnotation
import kotlinx.android.parcel.Parcelize

@TagAnnotation("CI")
@Keep
@Parcelize
data class LanModel(
    @JsonProperty("e") override val resultLazy: String?,
    @JsonProperty("gw") private val _gateway: String?,
    @JsonProperty("sn") private val _subnetmast: String?,
    val ip: String?,
    val dns: String?
) : BluetoothResponse(), Parcelable {

    /**
     * Lazy delegates sit outside the constructor, so Parcelize does not write them. They are
     * rebuilt from the parceled fields on first access.
     */
    val gateway by lazy { _gateway }
    val subNetMast by lazy { _subnetmast }
}
