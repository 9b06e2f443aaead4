/*
 * AlertDialog.Builder subclass whose setMessageText returns this subclass, so a chain after it
 * still reaches any methods the subclass adds.
 */
package com.pridalio.android.paycoid.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The SDK's dialog builder.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder setMessageText(String message) {
        setMessage(message);
        return this;
    }
}
