/*
 * Gives the listed OnPlayerListener.State constants fixed codes 1 to 4, looked up by ordinal, in
 * two arrays that hold identical values.
 */
package com.milevo.toastcamui.event.player;

import com.nhn.toastcamplayer.OnPlayerListener;

public final class PlayerStateSwitchMap {

    // synthetic class
    public static final int[] stateMap = new int[OnPlayerListener.State.values().length];

    static {
        // Field initializers and static blocks run in source order, so the array exists before
        // this block fills it; PLAY reads 1, and any state not named here reads 0.
        stateMap[OnPlayerListener.State.PLAY.ordinal()] = 1;
        stateMap[OnPlayerListener.State.LOADING.ordinal()] = 2;
        stateMap[OnPlayerListener.State.PAUSE.ordinal()] = 3;
        stateMap[OnPlayerListener.State.STOP.ordinal()] = 4;
    }

    // synthetic class
    public static final int[] stateMap2 = new int[OnPlayerListener.State.values().length];

    static {
        stateMap2[OnPlayerListener.State.PLAY.ordinal()] = 1;
        stateMap2[OnPlayerListener.State.LOADING.ordinal()] = 2;
        stateMap2[OnPlayerListener.State.PAUSE.ordinal()] = 3;
        stateMap2[OnPlayerListener.State.STOP.ordinal()] = 4;
    }
}
