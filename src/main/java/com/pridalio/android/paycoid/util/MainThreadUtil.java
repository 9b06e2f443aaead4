/*
 * Compares the current looper with the main one. runOnMainThread runs the task immediately, before
 * returning, when already on the main thread, and otherwise posts it to the main looper to run
 * later.
 */
package com.pridalio.android.paycoid.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtil {
    public static boolean isMainThread() {
        return Looper.getMainLooper().equals(Looper.myLooper());
    }

    public static void runOnMainThread(Runnable runnable) {
        if (!isMainThread()) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            runnable.run();
        }
    }
}
