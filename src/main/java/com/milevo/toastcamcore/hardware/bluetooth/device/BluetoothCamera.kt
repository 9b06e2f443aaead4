/*
 * Describes a BLE camera by name, MAC address and connection type, and answers the base class's
 * service and characteristic queries from the CameraBleSpac entries. It can be written to a Parcel
 * and rebuilt from one. A service not listed in CameraBleSpac yields null for both the
 * characteristic and the init commands.
 */
package com.milevo.toastcamcore.hardware.bluetooth.device

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand

@Keep
open class BluetoothCamera(
    override val name: String,
    override val macAddress: String,
    override val connectType: ConnectType
) : BluetoothDevice(), Parcelable {


    override fun supportServiceUuid(value: String): Boolean {
        // Either protocol's service is accepted, but only BLE_V2's service counts as major and
        // only its characteristic as a notification one.
        return value == CameraBleSpac.BLE_V1.service || value == CameraBleSpac.BLE_V2.service
    }

    override fun isMajorServiceUuid(value: String): Boolean {
        return value == CameraBleSpac.BLE_V2.service
    }

    override fun isCharacteristicNotification(value: String): Boolean {
        return value == CameraBleSpac.BLE_V2.characteristic
    }

    override fun supportCaracteristic(serviceUuid: String): String? {
        return CameraBleSpac.Lookup.findByService(serviceUuid)?.characteristic
    }

    override fun getInitCommand(serviceUuid: String): List<BluetoothCommand>? {
        return CameraBleSpac.Lookup.findByService(serviceUuid)?.initCommand
    }

    constructor(device: android.bluetooth.BluetoothDevice, connectType: ConnectType) :
            this(device.name, device.address, connectType)

    /**
     * Reads the fields in the same order writeToParcel writes them; a null string throws at !!,
     * and an unrecognised int becomes UNKNOWN.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        ConnectType.Lookup.fromValue(parcel.readInt())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(macAddress)
        parcel.writeInt(connectType.value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery finds this creator by the CREATOR name and rebuilds instances
     * through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<BluetoothCamera> {
        override fun createFromParcel(parcel: Parcel): BluetoothCamera {
            return BluetoothCamera(parcel)
        }

        override fun newArray(size: Int): Array<BluetoothCamera?> {
            return arrayOfNulls(size)
        }
    }
}
