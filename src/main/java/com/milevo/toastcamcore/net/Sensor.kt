/*
 * Holds one device's event state, with optional camera, sensor and hub details, and converts it to
 * and from an Android Parcel. writeToParcel writes the five strings in order, then each nullable
 * non-string field as a 1/0 presence flag followed by its value when present. CREATOR reads the
 * fields back in exactly that order, and the nested Camera, Item and IotHubInfo types write and
 * read their own fields in the same way. Item maps its raw status and type strings to enums
 * lazily, and Sensor.isAlive depends on that mapping.
 */
package com.milevo.toastcamcore.net

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Sensor(val deviceType: String?,
                  val deviceName: String?,
                  val eventStatus: String?,
                  val eventStatusText: String?,
                  val eventStatusDetailText: String?,
                  val eventRegDate: Long?,
                  val cameraInfo: Sensor.Camera?,
                  val sensorInfo: Sensor.Item?,
                  val iotHubInfo: Sensor.IotHubInfo?) : Parcelable {

    /**
     * Evaluated once during construction, which forces Item.status to be looked up then. A null
     * sensorInfo gives null != DISCONNECTED, so isAlive is true, and only the "disconnected"
     * status gives false. The value is not written to the parcel but is computed again when the
     * object is read back.
     */
    val isAlive: Boolean = sensorInfo?.status != Item.SensorStatus.DISCONNECTED

    /**
     * Exact, case-sensitive match, so "Detect" or a null status returns false.
     */
    fun isDetect(): Boolean {
        return eventStatus == "detect"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceType)
        parcel.writeString(deviceName)
        parcel.writeString(eventStatus)
        parcel.writeString(eventStatusText)
        parcel.writeString(eventStatusDetailText)
        // A value of 5L is written as 1, then 5, and null is written as 0 alone; createFromParcel
        // must consume the flag before deciding whether to read the long.
        if (eventRegDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(eventRegDate)
        } else {
            parcel.writeInt(0)
        }
        if (cameraInfo != null) {
            parcel.writeInt(1)
            // Nested objects write their fields inline in the same parcel, directly after their
            // presence flag, with flags passed as 0.
            cameraInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (sensorInfo != null) {
            parcel.writeInt(1)
            sensorInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (iotHubInfo != null) {
            parcel.writeInt(1)
            iotHubInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * 0 means none of these objects carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field that this named companion
     * produces.
     */
    companion object CREATOR: Parcelable.Creator<Sensor> {
        override fun createFromParcel(parcel: Parcel): Sensor {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order,
            // and each readInt flag decides whether the next value is read or null is used.
            return Sensor(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) Camera.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Item.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) IotHubInfo.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<Sensor?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    data class Camera(val id: String?,
                      val controlStatus: String?) : Parcelable {

        /**
         * Writes two strings whose order must match the two readString calls in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(controlStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Camera> {
            override fun createFromParcel(parcel: Parcel): Camera {
                return Camera(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Camera?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Item(val id: String?,
                    val isUseBattery: Boolean?,
                    val sensorStatus: String?,
                    val sensorType: String?,
                    val controllerStatus: String?,
                    val monitorThumbnailPath: String?) : Parcelable {

        /**
         * The field order here (id, battery flag, then the four strings) is the order
         * createFromParcel reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            if (isUseBattery != null) {
                parcel.writeInt(1)
                // Each Boolean takes two ints: true is 1,1, false is 1,0, and null is a single 0.
                parcel.writeInt(if (isUseBattery) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(sensorStatus)
            parcel.writeString(sensorType)
            parcel.writeString(controllerStatus)
            parcel.writeString(monitorThumbnailPath)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // The second argument reads the presence flag first and, only when it is non-zero,
                // reads the 1/0 value.
                return Item(parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }

        }

        @Keep
        enum class SensorType(val value: String) {
            /**
             * Lookups compare the upper-case wire strings exactly, so "motion" matches no entry.
             */
            TEMP_HUMID("TEMP_HUMID"),
            MAGNETIC("MAGNETIC"),
            MOTION("MOTION"),
            DOORLOCK("DOORLOCK"),
            TEMP("TEMP"),
            HUMID("HUMID"),
            GAS("GAS"),
            SMOKE("SMOKE"),
            PLUG("PLUG");

            companion object {
                // Throws NoSuchElementException when no entry has the given value
                fun findByValue(value: String?) = values().first { it.value == value }
            }
        }

        @Keep
        enum class SensorStatus(val value: String) {
            /**
             * The wire values are camelCase and differ from the constant names, so lookups need
             * strings such as "noBattery", not "NO_BATTERY".
             */
            CONNECTED("connected"),
            NO_BATTERY("noBattery"),
            DISCONNECTED("disconnected"),
            BATTERY_WARNING("batteryWarning");

            companion object {
                // Throws NoSuchElementException when no entry has the given value
                fun findByValue(value: String?) = values().first { it.value == value }
            }
        }

        /**
         * Computed on first access and cached. Because it is declared in the body, it is left out
         * of equals, hashCode, copy and the parcel.
         */
        val type: SensorType by lazy { SensorType.findByValue(sensorType) }
        val status: SensorStatus by lazy { SensorStatus.findByValue(sensorStatus) }
    }

    @Keep
    data class IotHubInfo(val id: String?,
                          val controlStatus: String?) : Parcelable {

        /**
         * Uses the same two-string layout as Camera, and CREATOR reads it in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(controlStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IotHubInfo> {
            override fun createFromParcel(parcel: Parcel): IotHubInfo {
                return IotHubInfo(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<IotHubInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
