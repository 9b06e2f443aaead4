/*
 * Builds a table from CameraError.Type ordinals to the numbers 1 to 7 for the shop model.
 */
package com.milevo.toastcambiz.activity.main.shop.model;

import com.milevo.toastcamcore.net.model.CameraError;

// Maps CameraError.Type ordinals to switch case indices.
public final class ShopModelErrorTypeMapping {
    /**
     * Any Type not listed keeps 0. The numbers differ from the group table, where CAMERA_OFF is 1
     * instead of 3.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[CameraError.Type.values().length];

    static {
        // The two DVR errors take the first numbers, 1 and 2, with the camera errors after them.
        $EnumSwitchMapping$0[CameraError.Type.DVR_DISCONNECTED.ordinal()] = 1;
        $EnumSwitchMapping$0[CameraError.Type.DVR_CAMERA_DISCONNECTED.ordinal()] = 2;
        $EnumSwitchMapping$0[CameraError.Type.CAMERA_OFF.ordinal()] = 3;
        $EnumSwitchMapping$0[CameraError.Type.RECORDING_DELAYED.ordinal()] = 4;
        $EnumSwitchMapping$0[CameraError.Type.DISCONNECTED.ordinal()] = 5;
        $EnumSwitchMapping$0[CameraError.Type.OVERDUE.ordinal()] = 6;
        $EnumSwitchMapping$0[CameraError.Type.NONE.ordinal()] = 7;
    }
}
