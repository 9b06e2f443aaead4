/*
 * Builds a table from the group SortType ordinals to the numbers 1 to 4, starting with the
 * descending registration date.
 */
package com.milevo.toastcambiz.activity.main.group;

// Maps SortType ordinals to switch case indices.
public final class GroupSortTypeMapping {
    /**
     * For example, NAME_AES reads back 3, and any constant not set below reads back 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SortType.values().length];

    static {
        $EnumSwitchMapping$0[SortType.REG_DATE_DES.ordinal()] = 1;
        $EnumSwitchMapping$0[SortType.REG_DATE_AES.ordinal()] = 2;
        $EnumSwitchMapping$0[SortType.NAME_AES.ordinal()] = 3;
        $EnumSwitchMapping$0[SortType.NAME_DES.ordinal()] = 4;
    }
}
