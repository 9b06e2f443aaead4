/*
 * Common contract for SMS code receivers: the receiver to register, its broadcast action, and the
 * callback for a code or a timeout.
 */
package com.pridalio.android.paycoid.sms;

import android.content.BroadcastReceiver;

public interface SmsReceiver {
    BroadcastReceiver getReceiver();
    String getAction();
    void setCallback(final Callback callback);

    interface Callback
    {
        void onCodeReceived(final String authCode);
        void onTimeout();
    }
}
