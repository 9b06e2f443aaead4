/*
 * Treats a null activity as finished; otherwise it asks the activity whether it is finishing.
 */
package com.pridalio.android.paycoid.util;

import android.app.Activity;

public class ActivityUtils {

    public static boolean isFinished(final Activity activity) {
        if (activity == null) {
            return true;
        }

        return activity.isFinishing();
    }

}
