/*
 * Describes one Wi-Fi access point by name, security type and signal level, and can be written to
 * and rebuilt from a Parcel. Equality depends on name and type only.
 */
package com.milevo.toastcamcore.hardware.wifi

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class WiFiAP(
        val name: String,
        val type: Type,
        val signal: Int
) : Parcelable {
    /**
     * value is the code written to and read from a Parcel; message is a display label.
     */
    enum class Type(val value: String, val message: String) {
        OPEN("1", "OPEN"),
        WEP("2", "WEP"),
        WPA("4", "WPA"),
        WPA2("8", "WPA2"),
        EAP("9", "802.1x EAP"),
        UNKNOWN("0", "UNKNOWN");

        companion object Lookup {
            private val valueMap = Type.values().associateBy { it.value }

            /**
             * Any code that is not in the table maps to UNKNOWN instead of throwing.
             */
            fun fromValue(code: String): Type {
                return valueMap[code]
                        ?: UNKNOWN
            }
        }
    }

    /**
     * Signal is ignored, so two sightings of the same network with different strength compare
     * equal. hashCode uses the same two fields to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as WiFiAP

        return when {
            this.name != other.name -> false
            this.type != other.type -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return name.hashCode() * 31 + this.type.hashCode()
    }

    override fun toString(): String {
        return "WiFiAP(name='$name', type=$type, signal=$signal)"
    }

    companion object CREATOR : Parcelable.Creator<WiFiAP> {
        override fun createFromParcel(source: Parcel): WiFiAP {
            return WiFiAP(source)
        }

        override fun newArray(size: Int): Array<WiFiAP?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them: name, type code, then signal. A
     * null string read from the Parcel throws here.
     */
    constructor(`in`: Parcel) : this(
            name = `in`.readString()!!,
            type = Type.Lookup.fromValue(`in`.readString()!!),
            signal = `in`.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(type.value)
            writeInt(signal)
        }
    }

    override fun describeContents(): Int = 0
}
