/*
 * Chooses one SMS receiver implementation at construction, then registers or unregisters it on a
 * Context using the action that implementation reports. Callers set the callback, register, and
 * later unregister, all through the same receiver instance held in the final field. For the SMS
 * Retriever variant, setting the callback also starts a retriever session.
 */
package com.pridalio.android.paycoid.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsReceiverManager {
    private final SmsReceiver smsReceiver;

    public SmsReceiverManager(
            final Context context,
            final boolean supportSmsRetriever)
    {
        if (supportSmsRetriever) {
            smsReceiver = new SmsRetrieverReceiver(context);
        } else {
            smsReceiver = new DefaultSmsReceiver();
        }
    }

    public void register(final Context context) {
        BroadcastReceiver receiver = smsReceiver.getReceiver();
        // A null receiver is skipped here and in unregister, so registration and unregistration
        // stay paired.
        if (receiver != null) {
            final IntentFilter filter = new IntentFilter(smsReceiver.getAction());
            context.registerReceiver(receiver, filter);
        }
    }

    public void setCallback(SmsReceiver.Callback callback) {
        smsReceiver.setCallback(callback);
    }

    public void unregister(final Context context) {
        BroadcastReceiver receiver = smsReceiver.getReceiver();
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public String toString() {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("smsReceiver", smsReceiver.getClass().getSimpleName());
            // Indents the JSON with two spaces; the catch falls back to a plain key=value string.
            return jsonObject.toString(2);
        } catch (JSONException e) {
            return "smsReceiver=" + smsReceiver.getClass().getSimpleName();
        }
    }
}
