/*
 * Builds a table from each register-screen Mode ordinal to 1 for ADD or 2 for EDIT, filled once at
 * class initialization.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register;

// Maps AiFacePersonRegisterActivity.Mode ordinals to switch case indices.
public final class RegisterModeMapping {
    /**
     * Sized to the Mode count, so any constant other than ADD and EDIT reads back 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[AiFacePersonRegisterActivity.Mode.values().length];

    static {
        $EnumSwitchMapping$0[AiFacePersonRegisterActivity.Mode.ADD.ordinal()] = 1;
        $EnumSwitchMapping$0[AiFacePersonRegisterActivity.Mode.EDIT.ordinal()] = 2;
    }
}
