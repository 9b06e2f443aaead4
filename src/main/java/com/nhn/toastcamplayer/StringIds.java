package com.nhn.toastcamplayer;

import com.milevo.toastcamcore.R;

/** Strings of the AppRTC client: its signaling server address, by the names its code uses. */
public final class StringIds {
    public static final int logTagPrefix = R.string.logTagPrefix;
    public static final int testEnvSuffix = R.string.testEnvSuffix;
    public static final int defaultEnvSuffix = R.string.defaultEnvSuffix;
}
