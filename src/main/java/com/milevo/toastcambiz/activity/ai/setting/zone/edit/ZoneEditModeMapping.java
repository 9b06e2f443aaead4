/*
 * Holds two separate tables. The first maps zone-edit Mode ordinals to the numbers 1 to 5, and the
 * second maps UNSAVED_TYPE ordinals to the numbers 1 to 3.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit;

// Maps Mode and UNSAVED_TYPE ordinals to switch case indices.
public final class ZoneEditModeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[Mode.values().length];
    /**
     * The second table is only created inside the static block, so it is set after the Mode table
     * has been sized.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[Mode.ADD_TIP.ordinal()] = 1;
        $EnumSwitchMapping$0[Mode.IDEL.ordinal()] = 2;
        $EnumSwitchMapping$0[Mode.EDIT_TIP.ordinal()] = 3;
        $EnumSwitchMapping$0[Mode.EDIT.ordinal()] = 4;
        $EnumSwitchMapping$0[Mode.CAMERA_LIST.ordinal()] = 5;
        // Sized to the UNSAVED_TYPE count: ADD reads 1, EDIT reads 2, DELETE reads 3, and any
        // other constant reads 0.
        $EnumSwitchMapping$1 = new int[AIZoneEditViewModel.UNSAVED_TYPE.values().length];
        $EnumSwitchMapping$1[AIZoneEditViewModel.UNSAVED_TYPE.ADD.ordinal()] = 1;
        $EnumSwitchMapping$1[AIZoneEditViewModel.UNSAVED_TYPE.EDIT.ordinal()] = 2;
        $EnumSwitchMapping$1[AIZoneEditViewModel.UNSAVED_TYPE.DELETE.ordinal()] = 3;
    }
}
