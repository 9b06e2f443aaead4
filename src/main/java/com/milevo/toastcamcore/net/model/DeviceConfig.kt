/*
 * Holds a device's code, type and nested settings, with JSON keys bound to constructor fields
 * through Jackson annotations. Config keeps the raw "needUpgrade" and "controlStatus" strings and
 * derives booleans from them. It also moves itself through an Android Parcel: writeToParcel writes
 * the fields in a fixed order, and ConfigCreator reads them back in that same order. Nullable
 * numbers and the sensor list are preceded by a presence flag. Changing the order on one side
 * without the other shifts every later field.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DeviceConfig(val code: String?, val type: String?, val config: Config?) {
    @Keep
    data class Config(
        val id: String?,
        @JsonProperty("needUpgrade")
        private val _needUpgrade: String?,
        val regDate: Double?,
        @JsonProperty("controlStatus")
        private val _controlStatus: String?,
        val firmwareVersion: String?,
        val labelName: String?,
        val ledLight: String?,
        val modelName: String?,
        val netmode: String?,
        val serialNo: String?,
        val isLanSupport: Int?,
        val isBleSupport: Int?,
        val ssid: String?,
        val shopName: String?,
        val shopId: String?, val sensors: List<DeviceManage.Sensor>?
    ) : Parcelable {
        /**
         * True only for exactly "YES"; null, "yes" or any other value gives false.
         */
        val needUpgrade: Boolean = _needUpgrade == "YES"
        /**
         * True only for exactly "on"; null or any other casing gives false.
         */
        val controlStatus: Boolean = _controlStatus == "on"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            // The raw string is written rather than the boolean, so the constructor can derive the
            // flag again when the Config is read back.
            dest.writeString(_needUpgrade)
            // A primitive slot cannot hold null, so 1 followed by the value marks present, and a
            // lone 0 marks null.
            regDate?.let {
                dest.writeInt(1)
                dest.writeDouble(it)
            } ?: run { dest.writeInt(0) }
            dest.writeString(_controlStatus)
            dest.writeString(firmwareVersion)
            dest.writeString(labelName)
            dest.writeString(ledLight)
            dest.writeString(modelName)
            dest.writeString(netmode)
            dest.writeString(serialNo)
            isLanSupport?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: run { dest.writeInt(0)}
            isBleSupport?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: run { dest.writeInt(0)}
            dest.writeString(ssid)
            dest.writeString(shopName)
            dest.writeString(shopId)
            // The layout is a flag, then a count, then each sensor's own parcel form. For example,
            // two sensors give 1, 2, sensor A, sensor B. A null list gives only 0.
            sensors?.let {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { sensor -> sensor.writeToParcel(dest, 0) }
            } ?: run { dest.writeInt(0) }
        }

        override fun describeContents(): Int {
            return 0
        }

        class ConfigCreator : Parcelable.Creator<Config> {
            override fun createFromParcel(source: Parcel): Config {
                return source.let {
                    // Each read must mirror the write order in writeToParcel exactly.
                    val id: String? = it.readString()
                    val _needUpgrade: String? = it.readString()
                    var regDate: Double? = null
                    // A non-zero flag means a double follows; otherwise the field stays null and
                    // nothing more is consumed.
                    if(it.readInt() != 0) {
                        regDate = it.readDouble()
                    }
                    val _controlStatus: String? = it.readString()
                    val firmwareVersion: String? = it.readString()
                    val labelName: String? = it.readString()
                    val ledLight: String? = it.readString()
                    val modelName: String? = it.readString()
                    val netmode: String? = it.readString()
                    val serialNo: String? = it.readString()
                    var isLanSupport: Int? = null
                    if(it.readInt() != 0) {
                        isLanSupport = it.readInt()
                    }
                    var isBleSupport: Int? = null
                    if(it.readInt() != 0) {
                        isBleSupport = it.readInt()
                    }
                    val ssid: String? = it.readString()
                    val shopName: String? = it.readString()
                    val shopId: String? = it.readString()
                    var sensors: ArrayList<DeviceManage.Sensor>? = null
                    if(it.readInt() != 0) {
                        val size = it.readInt()
                        sensors = ArrayList(size)
                        // This loop runs size times. Because add appends, the sensors keep their
                        // written order. A size of 0 yields an empty list, not null.
                        for(i in size downTo 1) {
                            val sensor = DeviceManage.Sensor.CREATOR.createFromParcel(source)

                            sensors.add(sensor)
                        }
                    }
                    // Rebuilding through the constructor recomputes needUpgrade and controlStatus
                    // from the raw strings.
                    Config(
                        id, _needUpgrade, regDate, _controlStatus, firmwareVersion, labelName,
                        ledLight, modelName, netmode, serialNo, isLanSupport, isBleSupport, ssid,
                        shopName, shopId, sensors
                    )
                }
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }

        }
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Config> = ConfigCreator()
        }
    }
}
