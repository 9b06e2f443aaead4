package com.milevo.toastcamui;

/**
 * Color Identifiers.
 */
public final class ColorIds {
    public static final int disabledButtonTint = R.color.disabledButtonTint;
    public static final int labelText = R.color.labelText;
    public static final int liveLabelText = R.color.liveLabelText;

}
