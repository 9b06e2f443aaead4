/*
 * Builds a table from PageType ordinals to the numbers 1 to 6, with the three add pages first and
 * the three edit pages after them.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register;

// Maps PageType ordinals to switch case indices.
public final class RegisterPageTypeMapping {
    /**
     * Each entry is indexed by ordinal. For example, EDIT_LOADNG reads back 5, and any PageType
     * not listed below reads back 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[PageType.values().length];

    static {
        $EnumSwitchMapping$0[PageType.ADD.ordinal()] = 1;
        $EnumSwitchMapping$0[PageType.ADD_LOADING.ordinal()] = 2;
        $EnumSwitchMapping$0[PageType.ADD_DONE.ordinal()] = 3;
        $EnumSwitchMapping$0[PageType.EDIT.ordinal()] = 4;
        $EnumSwitchMapping$0[PageType.EDIT_LOADNG.ordinal()] = 5;
        $EnumSwitchMapping$0[PageType.EDIT_DONE.ordinal()] = 6;
    }
}
