package com.milevo.toastcamui;

/**
 * Color Identifiers.
 */
public final class ColorIds {
    /**
     * Constant int inlined into users; changing it requires rebuilding them.
     */
    public static final int colorDefault = 2131034115;
}
