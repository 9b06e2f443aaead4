/*
 * Builds a table from each SortType constant's ordinal to a number from 1 to 4, filled once when
 * the class is first initialized.
 */
package com.milevo.toastcambiz.activity.ai.face.manage;

// Maps SortType ordinals to switch case indices.
public final class FaceManageSortTypeFullMapping {
    /**
     * Sized from values(), so every ordinal is a valid index; for example, DATE_DESC reads back 4.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SortType.values().length];

    static {
        $EnumSwitchMapping$0[SortType.NAME_ASC.ordinal()] = 1;
        $EnumSwitchMapping$0[SortType.NAME_DESC.ordinal()] = 2;
        $EnumSwitchMapping$0[SortType.DATE_ASC.ordinal()] = 3;
        $EnumSwitchMapping$0[SortType.DATE_DESC.ordinal()] = 4;
    }
}
