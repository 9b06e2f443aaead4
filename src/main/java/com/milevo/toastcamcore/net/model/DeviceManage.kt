/*
 * Models a device listing as shops, each holding hubs, each holding sensors, and lets Item, Hub
 * and Sensor travel through Android Parcels by hand-written serialization. Each writeToParcel
 * writes its fields in a fixed order, and the matching CREATOR.createFromParcel must read them
 * back in exactly that order. Nested lists are written as an element count followed by each
 * element written inline by the child's own writeToParcel. The outer DeviceManage wrapper is not
 * Parcelable itself.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DeviceManage(
    val code: String?,
    val shops: List<Item>?
) {

    @Keep
    data class Item(
        val shopName: String?,
        val shopId: String?,
        val isShared: Boolean?,
        val iotHubs: List<Hub>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(shopName)
            dest.writeString(shopId)
            // The nullable isShared goes out as a presence flag and then the value only when
            // present: null writes 0, true writes 1 then 1, and false writes 1 then 0.
            if (isShared != null) {
                dest.writeInt(1)
                dest.writeInt(if (isShared!!) 1 else 0)
            } else {
                dest.writeInt(0)
            }
            // The hub count comes first so that the reader knows how many Hub records follow
            // inline. Each record is read back with Hub.CREATOR, so Hub's write order must stay in
            // step with its reader.
            dest.writeInt(iotHubs.size)
            for (value in iotHubs) {
                value.writeToParcel(dest, 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                // Reads fields in the same order writeToParcel wrote them. For isShared, the first
                // readInt is the presence flag, and the second readInt runs only when that flag is
                // nonzero, which mirrors the one-or-two ints written.
                override fun createFromParcel(source: Parcel): Item {
                    return Item(
                        source.readString(),
                        source.readString(),
                        if (source.readInt() != 0) source.readInt() != 0 else null,
                        mutableListOf<Hub>().apply {
                            // The range is built once from the count read first. After that, each
                            // Hub.CREATOR call consumes one hub's fields in sequence, so a count
                            // of 2 reads two consecutive Hub records.
                            for (index in (0 until source.readInt())) {
                                add(Hub.CREATOR.createFromParcel(source))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class Hub(
        val id: String?,
        val labelName: String?,
        val modelName: String?,
        val serialNo: String?,
        val controlStatus: String?,
        val regDate: Long,
        val sensors: List<Sensor>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(labelName)
            dest.writeString(modelName)
            dest.writeString(serialNo)
            dest.writeString(controlStatus)
            // regDate is a non-null Long, so it is written directly with no presence flag.
            dest.writeLong(regDate)
            dest.writeInt(sensors.size)
            for (value in sensors) {
                value.writeToParcel(dest, 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Hub> = object : Parcelable.Creator<Hub> {
                override fun createFromParcel(source: Parcel): Hub {
                    return Hub(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readLong(),
                        mutableListOf<Sensor>().apply {
                            // Same pattern as the hub list: the sensor count is read once, then
                            // that many Sensor records are read back to back.
                            for (index in (0 until source.readInt())) {
                                add(Sensor.CREATOR.createFromParcel(source))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Hub?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class Sensor(
        val sensorId: String?,
        val sensorName: String?,
        val sensorType: String?,
        val sensorStatus: String?,
        val status: String?,
        val controllerStatus: String?
    ) : Parcelable {

        /**
         * Derived during construction and never parcelled, so it is recomputed when a Sensor is
         * rebuilt from a Parcel. The string comparisons are case-sensitive: "on" with
         * "batteryWarning" gives true, while "On" or "disconnected" gives false.
         */
        val isAlive: Boolean =
            controllerStatus == "on" && (
                    sensorStatus == "connected" || sensorStatus == "batteryWarning")

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the six constructor strings in constructor order, which is the order
         * createFromParcel reads them. isAlive is left out because it is derived.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(sensorId)
            dest.writeString(sensorName)
            dest.writeString(sensorType)
            dest.writeString(sensorStatus)
            dest.writeString(status)
            dest.writeString(controllerStatus)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Sensor> = object : Parcelable.Creator<Sensor> {
                override fun createFromParcel(source: Parcel): Sensor {
                    return Sensor(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<Sensor?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
