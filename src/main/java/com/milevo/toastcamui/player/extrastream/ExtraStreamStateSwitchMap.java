/*
 * Maps ExtraStreamState ordinals to case numbers 1 to 7, with unlisted states left at 0. The
 * numbering differs from the ExtraStreamState table in PlayerSettingSwitchMap, where BIND_SUCCESS
 * is 7 rather than 5, so the two tables cannot be swapped.
 */
package com.milevo.toastcamui.player.extrastream;

/**
 * Ordinal lookup table for switching on ExtraStreamState.
 */
public final class ExtraStreamStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ExtraStreamState.values().length];

    static {
        $EnumSwitchMapping$0[ExtraStreamState.RECEIVED_TOKEN.ordinal()] = 1;
        $EnumSwitchMapping$0[ExtraStreamState.NO_PERMISSION.ordinal()] = 2;
        $EnumSwitchMapping$0[ExtraStreamState.USER_BLOCKED.ordinal()] = 3;
        $EnumSwitchMapping$0[ExtraStreamState.BIND_FAILURE.ordinal()] = 4;
        $EnumSwitchMapping$0[ExtraStreamState.BIND_SUCCESS.ordinal()] = 5;
        $EnumSwitchMapping$0[ExtraStreamState.LIVE_SUCCESS.ordinal()] = 6;
        $EnumSwitchMapping$0[ExtraStreamState.LIVE_FAILURE.ordinal()] = 7;
    }
}
