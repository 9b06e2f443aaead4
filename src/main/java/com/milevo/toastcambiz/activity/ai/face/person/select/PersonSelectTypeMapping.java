/*
 * Builds a table from the select-screen Type ordinals to 1 for GROUP and 2 for DOORLOCK.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select;

// Maps AiFacePersonSelectActivity.Type ordinals to switch case indices.
public final class PersonSelectTypeMapping {
    /**
     * Any Type constant not set in the static block keeps 0, which is outside the range 1 to 2.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[AiFacePersonSelectActivity.Type.values().length];

    static {
        $EnumSwitchMapping$0[AiFacePersonSelectActivity.Type.GROUP.ordinal()] = 1;
        $EnumSwitchMapping$0[AiFacePersonSelectActivity.Type.DOORLOCK.ordinal()] = 2;
    }
}
