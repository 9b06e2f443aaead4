package com.milevo.toastcambiz.activity.sensor.player;

import com.nhn.toastcamplayer.OnPlayerListener;

// Switch lookup tables over player states
public final class SensorPlayerStateMap {
    /**
     * Both tables map the same four states to the same numbers, 1 to 4, in PLAY, LOADING, PAUSE,
     * STOP order. Any other state reads 0 and hits the default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[OnPlayerListener.State.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        OnPlayerListener.State state = OnPlayerListener.State.PLAY;
        $EnumSwitchMapping$0[state.ordinal()] = 1;
        OnPlayerListener.State state1 = OnPlayerListener.State.LOADING;
        $EnumSwitchMapping$0[state1.ordinal()] = 2;
        OnPlayerListener.State state2 = OnPlayerListener.State.PAUSE;
        $EnumSwitchMapping$0[state2.ordinal()] = 3;
        OnPlayerListener.State state3 = OnPlayerListener.State.STOP;
        $EnumSwitchMapping$0[state3.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[OnPlayerListener.State.values().length];
        $EnumSwitchMapping$1[state.ordinal()] = 1;
        $EnumSwitchMapping$1[state1.ordinal()] = 2;
        $EnumSwitchMapping$1[state2.ordinal()] = 3;
        $EnumSwitchMapping$1[state3.ordinal()] = 4;
    }
}
