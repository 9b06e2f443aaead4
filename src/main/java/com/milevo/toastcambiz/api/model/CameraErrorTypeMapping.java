/*
 * Builds a table indexed by CameraError.Type ordinal once, at class load. The seven listed types
 * get the numbers 1 to 7 in the order shown; any other type keeps the array default 0.
 */
package com.milevo.toastcambiz.api.model;

import com.milevo.toastcamcore.net.model.CameraError;

public final class CameraErrorTypeMapping {
    /**
     * Sized to the whole enum so every ordinal is a valid index. A constant not listed below maps
     * to 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[CameraError.Type.values().length];

    static {
        $EnumSwitchMapping$0[CameraError.Type.NONE.ordinal()] = 1;
        $EnumSwitchMapping$0[CameraError.Type.CAMERA_OFF.ordinal()] = 2;
        $EnumSwitchMapping$0[CameraError.Type.DISCONNECTED.ordinal()] = 3;
        $EnumSwitchMapping$0[CameraError.Type.RECORDING_DELAYED.ordinal()] = 4;
        $EnumSwitchMapping$0[CameraError.Type.DVR_DISCONNECTED.ordinal()] = 5;
        $EnumSwitchMapping$0[CameraError.Type.DVR_CAMERA_DISCONNECTED.ordinal()] = 6;
        $EnumSwitchMapping$0[CameraError.Type.OVERDUE.ordinal()] = 7;
    }
}
