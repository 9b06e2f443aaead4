/*
 * Thin wrappers over Toast.makeText, with makeToast fixing the short duration; both return the
 * Toast without showing it, so callers must call show.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static Toast makeText(Context context, String message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast makeToast(Context context, String message) {
        return makeText(context, message, Toast.LENGTH_SHORT);
    }
}
