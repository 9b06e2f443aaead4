package com.pridalio.android.paycoid.util;

import android.os.Looper;

public final class Preconditions {
    public static void checkNotNull(Object obj, Object obj2) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(obj2));
        }
    }

    public static void checkNotEmpty(String str, Object obj) {
        if (str == null || str.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    public static void checkMainThread(Object obj) {
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }

    public static void checkNotMainThread(Object obj) {
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }
}
