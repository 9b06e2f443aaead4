/*
 * Adapts an SmsBroadcastReceiver to the SmsReceiver interface for the platform SMS-received
 * broadcast, and hands the callback straight to the wrapped receiver.
 */
package com.pridalio.android.paycoid.sms;

import android.content.BroadcastReceiver;

public class DefaultSmsReceiver implements SmsReceiver {
    private SmsBroadcastReceiver receiver;

    /**
     * Package-private, so only code in this package can create one.
     */
    DefaultSmsReceiver() {
        receiver = new SmsBroadcastReceiver();
    }

    @Override
    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    @Override
    public void setCallback(final Callback callback) {
        receiver.setCallback(callback);
    }

    @Override
    public String getAction() {
        return "android.provider.Telephony.SMS_RECEIVED";
    }
}
