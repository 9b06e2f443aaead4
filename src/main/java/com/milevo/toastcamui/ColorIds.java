package com.milevo.toastcamui;

/**
 * Color Identifiers.
 */
public final class ColorIds {
    /**
     * Constant int inlined into users; changing it requires rebuilding them.
     */
    public static final int colorDefault = 2131034115;

    public static final int disabledButtonTint = R.color.disabledButtonTint;
    public static final int labelText = R.color.labelText;
    public static final int liveLabelText = R.color.liveLabelText;
}
