package com.milevo.toastcamui;

/** Strings used by the clip create binding. */
public final class StringIds {
    public static final int liveLabel = R.string.liveLabel;
    public static final int recordLabel = R.string.recordLabel;
    public static final int speedUnit = R.string.speedUnit;
}
