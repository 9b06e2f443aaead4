package com.milevo.toastcamui;

/**
 * Attribute Identifiers.
 */
public final class AttrIds {
    /**
     * Compile-time constants: callers inline these values, so edits need recompiling callers.
     */
    public static final int attrFirst = 2130772009;
    public static final int attrSecond = 2130772017;
    public static final int attrThird = 2130772020;
}
