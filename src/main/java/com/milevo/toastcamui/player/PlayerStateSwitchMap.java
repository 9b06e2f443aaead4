/*
 * Holds two ordinal-to-case tables for OnPlayerListener.State. The first covers only PAUSE and
 * STOP; the second covers LOADING, PLAY, PAUSE and STOP.
 */
package com.milevo.toastcamui.player;

import com.nhn.toastcamplayer.OnPlayerListener;

/**
 * Ordinal lookup tables for switching on OnPlayerListener.State.
 */
public final class PlayerStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[OnPlayerListener.State.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The pause and stop locals are reused below, so each state receives a different number in
        // each table: PAUSE is 1 here and 3 later.
        OnPlayerListener.State pause = OnPlayerListener.State.PAUSE;
        $EnumSwitchMapping$0[pause.ordinal()] = 1;
        OnPlayerListener.State stop = OnPlayerListener.State.STOP;
        $EnumSwitchMapping$0[stop.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[OnPlayerListener.State.values().length];
        $EnumSwitchMapping$1[OnPlayerListener.State.LOADING.ordinal()] = 1;
        $EnumSwitchMapping$1[OnPlayerListener.State.PLAY.ordinal()] = 2;
        $EnumSwitchMapping$1[pause.ordinal()] = 3;
        $EnumSwitchMapping$1[stop.ordinal()] = 4;
    }
}
