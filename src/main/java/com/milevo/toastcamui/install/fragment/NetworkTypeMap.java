/*
 * Maps the install NetworkType constants WIFI, WIRE and LTE to 1, 2 and 3 by ordinal; unlisted
 * constants read 0.
 */
package com.milevo.toastcamui.install.fragment;

import com.milevo.toastcamui.install.fragment.model.NetworkType;

public final class NetworkTypeMap {

    // synthetic class
    public static final int[] networkTypeMap = new int[NetworkType.values().length];

    static {
        networkTypeMap[NetworkType.WIFI.ordinal()] = 1;
        networkTypeMap[NetworkType.WIRE.ordinal()] = 2;
        networkTypeMap[NetworkType.LTE.ordinal()] = 3;
    }
}
