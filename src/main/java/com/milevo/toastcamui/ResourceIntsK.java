/*
 * Holds two compile-time int constants whose values differ by exactly one.
 */
package com.milevo.toastcamui;

public final class ResourceIntsK {
    public final static int resourceIntKA = 2131623938;
    public final static int resourceIntKB = 2131623939;
}
