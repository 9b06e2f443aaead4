/*
 * Maps BleProtocol V1 to 1 and V2 to 2 by ordinal; any other constant reads 0.
 */
package com.milevo.toastcamui.install;

import com.milevo.toastcamcore.hardware.bluetooth.BleProtocol;

public final class BleProtocolSwitchMap {

    // synthetic class
    public static final int[] protocolMap = new int[BleProtocol.values().length];

    static {
        protocolMap[BleProtocol.V1.ordinal()] = 1;
        protocolMap[BleProtocol.V2.ordinal()] = 2;
    }
}
