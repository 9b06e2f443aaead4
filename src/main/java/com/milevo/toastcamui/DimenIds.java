/*
 * Holds one int constant, dimenDefault, set to a literal value.
 */
package com.milevo.toastcamui;

/**
 * Dimension Identifiers.
 */
public final class DimenIds {
    public static final int dimenDefault = 2131165533;
}
