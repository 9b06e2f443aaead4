/*
 * Holds two ordinal-indexed tables: ApnAuth NONE, CHAP and PAP to 1 to 3, and ApnIpType NONE,
 * IPv4, IPV6 and IPv4N6 to 1 to 4.
 */
package com.milevo.toastcamui.install.fragment.camera;

import com.milevo.toastcamui.install.fragment.model.ApnAuth;
import com.milevo.toastcamui.install.fragment.model.ApnIpType;

public final class ApnSettingsSwitchMap {

    // synthetic class
    public static final int[] apnAuthMap = new int[ApnAuth.values().length];

    static {
        // NONE is given code 1, so it stays distinct from the 0 that an unlisted constant reads.
        apnAuthMap[ApnAuth.NONE.ordinal()] = 1;
        apnAuthMap[ApnAuth.CHAP.ordinal()] = 2;
        apnAuthMap[ApnAuth.PAP.ordinal()] = 3;
    }

    // synthetic class
    public static final int[] apnIpTypeMap = new int[ApnIpType.values().length];

    static {
        apnIpTypeMap[ApnIpType.NONE.ordinal()] = 1;
        apnIpTypeMap[ApnIpType.IPv4.ordinal()] = 2;
        apnIpTypeMap[ApnIpType.IPV6.ordinal()] = 3;
        apnIpTypeMap[ApnIpType.IPv4N6.ordinal()] = 4;
    }
}
