/*
 * Builds a table from CameraError.Type ordinals to the numbers 1 to 7 for the group model.
 */
package com.milevo.toastcambiz.activity.main.group.model;

import com.milevo.toastcamcore.net.model.CameraError;

// Maps CameraError.Type ordinals to switch case indices.
public final class GroupModelErrorTypeMapping {
    /**
     * The numbering differs from the shop model table. Here CAMERA_OFF is 1 and DVR_DISCONNECTED
     * is 4, so the two tables cannot be swapped.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[CameraError.Type.values().length];

    static {
        $EnumSwitchMapping$0[CameraError.Type.CAMERA_OFF.ordinal()] = 1;
        $EnumSwitchMapping$0[CameraError.Type.RECORDING_DELAYED.ordinal()] = 2;
        $EnumSwitchMapping$0[CameraError.Type.DISCONNECTED.ordinal()] = 3;
        $EnumSwitchMapping$0[CameraError.Type.DVR_DISCONNECTED.ordinal()] = 4;
        $EnumSwitchMapping$0[CameraError.Type.DVR_CAMERA_DISCONNECTED.ordinal()] = 5;
        $EnumSwitchMapping$0[CameraError.Type.OVERDUE.ordinal()] = 6;
        // NONE gets its own number, 7, instead of keeping 0, so it stays apart from any constant
        // left unset.
        $EnumSwitchMapping$0[CameraError.Type.NONE.ordinal()] = 7;
    }
}
