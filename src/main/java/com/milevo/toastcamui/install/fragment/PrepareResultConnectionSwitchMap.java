/*
 * Holds two ordinal-indexed tables: DiscoverManager.PrepareResult to codes 1 to 5, and
 * BluetoothClient connection states to 1 or 2, with the same values as PrepareResultMap and
 * NetworkTypeSwitchMap.connectionStateMap.
 */
package com.milevo.toastcamui.install.fragment;

import com.milevo.toastcamcore.hardware.bluetooth.BluetoothClient;
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager;

public final class PrepareResultConnectionSwitchMap {

    // synthetic class
    public static final int[] prepareResultMap = new int[DiscoverManager.PrepareResult.values().length];

    static {
        // Codes follow assignment order, so NO_GPS_PERMISSION reads 4; a result not listed reads
        // 0.
        prepareResultMap[DiscoverManager.PrepareResult.READY_TO_DISCOVER.ordinal()] = 1;
        prepareResultMap[DiscoverManager.PrepareResult.DISABLE_GPS.ordinal()] = 2;
        prepareResultMap[DiscoverManager.PrepareResult.ALWAYS_REJECTED_GPS_PERMISSION.ordinal()] = 3;
        prepareResultMap[DiscoverManager.PrepareResult.NO_GPS_PERMISSION.ordinal()] = 4;
        prepareResultMap[DiscoverManager.PrepareResult.NO_SUPPORT_BLE.ordinal()] = 5;
    }

    // synthetic class
    public static final int[] connectionStateMap = new int[BluetoothClient.ConnectionState.values().length];

    static {
        // CONNECTED reads 1 and DISCONNECTED 2; other states read 0.
        connectionStateMap[BluetoothClient.ConnectionState.CONNECTED.ordinal()] = 1;
        connectionStateMap[BluetoothClient.ConnectionState.DISCONNECTED.ordinal()] = 2;
    }
}
