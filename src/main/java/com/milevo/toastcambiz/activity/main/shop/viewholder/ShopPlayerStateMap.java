/*
 * An int array, indexed by player-state ordinal, gives LOADING 1, PLAY 2 and STOP 3. Every other
 * state reads 0, the default for an int array.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder;

import com.nhn.toastcamplayer.OnPlayerListener;

// Switch lookup table over player states
public final class ShopPlayerStateMap {
    public static final int[] $EnumSwitchMapping$0 = new int[OnPlayerListener.State.values().length];

    static {
        $EnumSwitchMapping$0[OnPlayerListener.State.LOADING.ordinal()] = 1;
        $EnumSwitchMapping$0[OnPlayerListener.State.PLAY.ordinal()] = 2;
        $EnumSwitchMapping$0[OnPlayerListener.State.STOP.ordinal()] = 3;
    }
}
