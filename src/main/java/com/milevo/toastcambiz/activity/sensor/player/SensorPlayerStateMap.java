/*
 * Builds two int arrays, indexed by player-state ordinal, that give PLAY, LOADING, PAUSE and STOP
 * the numbers 1 to 4 in that order. Any other state reads 0, and the static block fills both
 * arrays once at class initialization.
 */
package com.milevo.toastcambiz.activity.sensor.player;

import com.nhn.toastcamplayer.OnPlayerListener;

// Switch lookup tables over player states
public final class SensorPlayerStateMap {
    public static final int[] $EnumSwitchMapping$0 = new int[OnPlayerListener.State.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        OnPlayerListener.State play = OnPlayerListener.State.PLAY;
        $EnumSwitchMapping$0[play.ordinal()] = 1;
        OnPlayerListener.State loading = OnPlayerListener.State.LOADING;
        $EnumSwitchMapping$0[loading.ordinal()] = 2;
        OnPlayerListener.State pause = OnPlayerListener.State.PAUSE;
        $EnumSwitchMapping$0[pause.ordinal()] = 3;
        OnPlayerListener.State stop = OnPlayerListener.State.STOP;
        $EnumSwitchMapping$0[stop.ordinal()] = 4;
        // Filled from the same locals and in the same order as the first table, so the two arrays
        // hold identical numbers.
        $EnumSwitchMapping$1 = new int[OnPlayerListener.State.values().length];
        $EnumSwitchMapping$1[play.ordinal()] = 1;
        $EnumSwitchMapping$1[loading.ordinal()] = 2;
        $EnumSwitchMapping$1[pause.ordinal()] = 3;
        $EnumSwitchMapping$1[stop.ordinal()] = 4;
    }
}
