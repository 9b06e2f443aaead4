package com.milevo.toastcamui;

/** Colours used by the camera UI and its timelines. */
public final class ColorIds2 {
    public static final int invalidTextColor = R.color.invalidTextColor;
    public static final int liveTextActive = R.color.liveTextActive;
    public static final int liveTextInactive = R.color.liveTextInactive;
    public static final int progressStatusBar = R.color.progressStatusBar;
    public static final int tabTextSelected = R.color.tabTextSelected;
    public static final int tabTextUnselected = R.color.tabTextUnselected;
    public static final int theme = R.color.theme;
    public static final int timelineFill = R.color.timelineFill;
    public static final int timelineText = R.color.timelineText;
    public static final int validTextColor = R.color.validTextColor;
}
