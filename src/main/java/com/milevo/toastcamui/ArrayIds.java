/*
 * Gathers int ids as public constants: four literal values and wifi_security_types, copied from
 * R.array.wifi_security_types.
 */
package com.milevo.toastcamui;

/**
 * Array Identifiers.
 */
public final class ArrayIds {
    public static final int arrayFirst = 2130903049;
    public static final int arraySecond = 2130903050;
    public static final int arrayThird = 2130903051;
    public static final int arrayFourth = 2130903052;

    public static final int wifi_security_types = R.array.wifi_security_types;
}
