/*
 * Holds two Mode tables. The first gives numbers to ADD_TIP, EDIT_TIP and EDIT, and the second
 * gives numbers to only the two tip modes.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit;

// Maps Mode ordinals to switch case indices for two separate switches.
public final class ZoneEditTipModeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[Mode.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // ADD_TIP and EDIT_TIP are held in locals so that both tables index the same ordinals.
        Mode addTip = Mode.ADD_TIP;
        $EnumSwitchMapping$0[addTip.ordinal()] = 1;
        Mode editTip = Mode.EDIT_TIP;
        $EnumSwitchMapping$0[editTip.ordinal()] = 2;
        $EnumSwitchMapping$0[Mode.EDIT.ordinal()] = 3;
        // Here EDIT is left at 0, unlike in the first table, where it reads 3.
        $EnumSwitchMapping$1 = new int[Mode.values().length];
        $EnumSwitchMapping$1[addTip.ordinal()] = 1;
        $EnumSwitchMapping$1[editTip.ordinal()] = 2;
    }
}
