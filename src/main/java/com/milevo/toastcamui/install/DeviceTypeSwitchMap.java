/*
 * Holds two ordinal-indexed lookup tables: DeviceType constants to codes 1 and 2, and Bluetooth
 * adapter states to codes 1 to 4.
 */
package com.milevo.toastcamui.install;

import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager;
import com.milevo.toastcamcore.net.DeviceType;

public final class DeviceTypeSwitchMap {

    // synthetic class
    public static final int[] deviceTypeMap = new int[DeviceType.values().length];

    static {
        // A device type other than IOT_HUB or CAMERA reads 0, the default value of a new int
        // array.
        deviceTypeMap[DeviceType.IOT_HUB.ordinal()] = 1;
        deviceTypeMap[DeviceType.CAMERA.ordinal()] = 2;
    }

    // synthetic class
    public static final int[] bluetoothStateMap = new int[DiscoverManager.BluetoothState.values().length];

    static {
        // The code comes from the order of these assignments, so STATE_TURNING_ON reads 3 whatever
        // its ordinal is.
        bluetoothStateMap[DiscoverManager.BluetoothState.STATE_ON.ordinal()] = 1;
        bluetoothStateMap[DiscoverManager.BluetoothState.STATE_OFF.ordinal()] = 2;
        bluetoothStateMap[DiscoverManager.BluetoothState.STATE_TURNING_ON.ordinal()] = 3;
        bluetoothStateMap[DiscoverManager.BluetoothState.STATE_TURNING_OFF.ordinal()] = 4;
    }
}
