/*
 * Throws as soon as a precondition is broken instead of letting bad state travel on:
 * NullPointerException for null, IllegalArgumentException for null or empty strings, and
 * IllegalStateException for being on, or off, the main thread.
 */
package com.pridalio.android.paycoid.util;

import android.os.Looper;

public final class Preconditions {
    public static void checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
    }

    public static void checkNotEmpty(String value, Object errorMessage) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkMainThread(Object errorMessage) {
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkNotMainThread(Object errorMessage) {
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
