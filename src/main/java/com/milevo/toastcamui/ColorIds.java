/*
 * Gathers int colour ids as public constants, each copied from the field of the same name in
 * R.color, so callers can reach them through this class.
 */
package com.milevo.toastcamui;

/**
 * Color Identifiers.
 */
public final class ColorIds {
    /**
     * A colour renamed or removed in R.color has to be changed here too, or this class no longer
     * compiles.
     */
    public static final int disabledButtonTint = R.color.disabledButtonTint;
    public static final int labelText = R.color.labelText;
    public static final int liveLabelText = R.color.liveLabelText;

    // Colours used by the camera UI and its timelines.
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
