/*
 * Holds two ordinal-indexed tables: the connection-status NetworkType to codes 1 to 4, and
 * BluetoothClient connection states to 1 or 2.
 */
package com.milevo.toastcamui.install.fragment;

import com.milevo.toastcamcore.hardware.bluetooth.BluetoothClient;
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ConStatusResponse;

public final class NetworkTypeSwitchMap {

    // synthetic class
    public static final int[] networkTypeMap = new int[ConStatusResponse.NetworkType.values().length];

    static {
        // NONE gets its own nonzero code 1, so a 0 read from this table means a constant not
        // listed here rather than NONE.
        networkTypeMap[ConStatusResponse.NetworkType.NONE.ordinal()] = 1;
        networkTypeMap[ConStatusResponse.NetworkType.WiFi.ordinal()] = 2;
        networkTypeMap[ConStatusResponse.NetworkType.LAN.ordinal()] = 3;
        networkTypeMap[ConStatusResponse.NetworkType.LTE.ordinal()] = 4;
    }

    // synthetic class
    public static final int[] connectionStateMap = new int[BluetoothClient.ConnectionState.values().length];

    static {
        // Only CONNECTED and DISCONNECTED are given codes; any other connection state reads 0.
        connectionStateMap[BluetoothClient.ConnectionState.CONNECTED.ordinal()] = 1;
        connectionStateMap[BluetoothClient.ConnectionState.DISCONNECTED.ordinal()] = 2;
    }
}
