/*
 * Builds a table from ConnectType ordinals to 1 for BLUETOOTH and 2 for LAN.
 */
package com.milevo.toastcambiz.activity.device;

import com.milevo.toastcamui.install.fragment.model.ConnectType;

// Maps ConnectType ordinals to switch case indices.
public final class DeviceConnectTypeMapping {
    /**
     * Any ConnectType other than these two keeps the default 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ConnectType.values().length];

    static {
        $EnumSwitchMapping$0[ConnectType.BLUETOOTH.ordinal()] = 1;
        $EnumSwitchMapping$0[ConnectType.LAN.ordinal()] = 2;
    }
}
