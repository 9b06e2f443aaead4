/*
 * Writes String.format output to the debug log only when the public enabled flag is set; it is
 * false by default.
 */
package com.pridalio.android.paycoid.log;

import android.util.Log;

public class DebugLog {
    public static boolean enabled;

    public static void debug(String TAG, String message, Object... logArgs) {
        if (enabled)
            Log.d(TAG, String.format(message, logArgs));
    }
}
