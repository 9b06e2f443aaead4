/*
 * Maps DeviceType.IOT_HUB to 1 and CAMERA to 2 by ordinal, the same values
 * DeviceTypeSwitchMap.deviceTypeMap holds; other types read 0.
 */
package com.milevo.toastcamui.install.fragment;

import com.milevo.toastcamcore.net.DeviceType;

public final class DeviceTypeMap {

    // synthetic class
    public static final int[] deviceTypeMap = new int[DeviceType.values().length];

    static {
        deviceTypeMap[DeviceType.IOT_HUB.ordinal()] = 1;
        deviceTypeMap[DeviceType.CAMERA.ordinal()] = 2;
    }
}
