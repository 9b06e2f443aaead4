/*
 * Builds a table from SortType ordinals to the numbers 1 to 3 for the name and date sort orders.
 */
package com.milevo.toastcambiz.activity.ai.face.manage;

// Maps SortType ordinals to switch case indices.
public final class FaceManageSortTypeMapping {
    /**
     * DATE_DESC is never set here, so its entry keeps the default 0 and matches none of the
     * numbers 1 to 3.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SortType.values().length];

    static {
        $EnumSwitchMapping$0[SortType.NAME_ASC.ordinal()] = 1;
        $EnumSwitchMapping$0[SortType.NAME_DESC.ordinal()] = 2;
        $EnumSwitchMapping$0[SortType.DATE_ASC.ordinal()] = 3;
    }
}
