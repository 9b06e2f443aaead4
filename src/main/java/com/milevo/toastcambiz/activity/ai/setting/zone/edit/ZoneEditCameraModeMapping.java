/*
 * Builds a table from each zone-edit Mode ordinal to the numbers 1 to 5, filled once at class
 * initialization.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit;

// Maps Mode ordinals to switch case indices.
public final class ZoneEditCameraModeMapping {
    /**
     * For example, IDEL reads back 2 and CAMERA_LIST reads back 5, while any Mode not listed reads
     * back 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Mode.values().length];

    static {
        $EnumSwitchMapping$0[Mode.ADD_TIP.ordinal()] = 1;
        $EnumSwitchMapping$0[Mode.IDEL.ordinal()] = 2;
        $EnumSwitchMapping$0[Mode.EDIT_TIP.ordinal()] = 3;
        $EnumSwitchMapping$0[Mode.EDIT.ordinal()] = 4;
        $EnumSwitchMapping$0[Mode.CAMERA_LIST.ordinal()] = 5;
    }
}
