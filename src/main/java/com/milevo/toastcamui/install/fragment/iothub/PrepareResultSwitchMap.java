/*
 * Maps five DiscoverManager.PrepareResult constants, by their ordinals, to case numbers 1 to 5 so
 * that a switch can index this array.
 */
package com.milevo.toastcamui.install.fragment.iothub;

import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager;

public final class PrepareResultSwitchMap {
    /**
     * The array is sized to the enum's constant count, and any constant not assigned below keeps
     * 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[DiscoverManager.PrepareResult.values().length];

    static {
        $EnumSwitchMapping$0[DiscoverManager.PrepareResult.READY_TO_DISCOVER.ordinal()] = 1;
        $EnumSwitchMapping$0[DiscoverManager.PrepareResult.DISABLE_GPS.ordinal()] = 2;
        $EnumSwitchMapping$0[DiscoverManager.PrepareResult.ALWAYS_REJECTED_GPS_PERMISSION.ordinal()] = 3;
        $EnumSwitchMapping$0[DiscoverManager.PrepareResult.NO_GPS_PERMISSION.ordinal()] = 4;
        $EnumSwitchMapping$0[DiscoverManager.PrepareResult.NO_SUPPORT_BLE.ordinal()] = 5;
    }
}
