/*
 * Holds one static int constant that the compiler inlines into callers.
 */
package com.milevo.toastcamui;

public final class ResourceIntL {
    public final static int resourceIntLA = 2131820544;
}
