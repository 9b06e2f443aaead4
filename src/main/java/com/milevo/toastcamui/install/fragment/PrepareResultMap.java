/*
 * Maps DiscoverManager.PrepareResult constants to codes 1 to 5 by ordinal, the same values
 * PrepareResultDiscoverMap holds.
 */
package com.milevo.toastcamui.install.fragment;

import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager;

public final class PrepareResultMap {

    // synthetic class
    public static final int[] prepareResultMap = new int[DiscoverManager.PrepareResult.values().length];

    static {
        // The table length comes from values(), so every ordinal is in range and any result not
        // listed here reads 0.
        prepareResultMap[DiscoverManager.PrepareResult.READY_TO_DISCOVER.ordinal()] = 1;
        prepareResultMap[DiscoverManager.PrepareResult.DISABLE_GPS.ordinal()] = 2;
        prepareResultMap[DiscoverManager.PrepareResult.ALWAYS_REJECTED_GPS_PERMISSION.ordinal()] = 3;
        prepareResultMap[DiscoverManager.PrepareResult.NO_GPS_PERMISSION.ordinal()] = 4;
        prepareResultMap[DiscoverManager.PrepareResult.NO_SUPPORT_BLE.ordinal()] = 5;
    }
}
