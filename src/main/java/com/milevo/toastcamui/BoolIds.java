package com.milevo.toastcamui;

/**
 * Bool Identifiers.
 */
public final class BoolIds {
    /**
     * Constant int inlined into users; changing it requires rebuilding them.
     */
    public static final int isPhone = 2131034115;
}
