/*
 * Receives codes through the Play services SMS Retriever API instead of reading SMS directly.
 * setCallback stores the callback and starts a retriever session, whose start result is only
 * logged. Registered for the SMS_RETRIEVED action, onReceive reads the status extra, passes the
 * parsed bracketed code on success, reports a timeout, and ignores other statuses. The object is
 * both the SmsReceiver and the BroadcastReceiver, so getReceiver returns itself.
 */
package com.pridalio.android.paycoid.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.pridalio.android.paycoid.PaycoIdConfig;
import com.pridalio.android.paycoid.log.Logger;

@SuppressWarnings("WeakerAccess")
public class SmsRetrieverReceiver extends BroadcastReceiver implements SmsReceiver {
    private static final String TAG = SmsRetrieverReceiver.class.getSimpleName();
    private Callback callback;
    private final SmsRetrieverClient client;

    /**
     * Any Throwable from getClient, such as a missing class when the Play services phone-auth
     * library is absent, is rethrown as a RuntimeException that asks for the library to be added.
     */
    SmsRetrieverReceiver(final Context context) {
        try {
            this.client = SmsRetriever.getClient(context);
        } catch (Throwable t) {
            throw new RuntimeException(
                    PaycoIdConfig.class.getSimpleName() + " object has sms hash code, " +
                            "but not found SMS Retriever library. " +
                            "If you want to use SMS Retriever, please add library", t);
        }
    }

    @Override
    public void setCallback(final Callback callback) {
        this.callback = callback;
        // Each call starts a new retriever session. The callback must be set before the broadcast
        // arrives, or the code never reaches anyone.
        this.client.startSmsRetriever().addOnSuccessListener(
                new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Logger.debug(TAG, "SmsRetrieverClient::onSuccess");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Logger.debug(TAG, "SmsRetrieverClient::onFailure : "  + e.getMessage());
                    }
                });
    }

    @Override
    public void onReceive(final Context context, final Intent data) {
        // Intents with any other action are ignored without logging.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(data.getAction())) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Object object = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                // The return after the switch means the warning below is logged only when the
                // extras or the status object are missing.
                if (null != object) {
                    Status status = (Status)object;
                    switch(status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            String smsBody = (String)extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                            // An SMS with no all-digit bracketed segment still reaches
                            // onCodeReceived, with an empty string.
                            final String authCode = new AuthCodeParser(smsBody).extractAuthCode();
                            if (null != callback) {
                                callback.onCodeReceived(authCode);
                            }
                            break;
                        case CommonStatusCodes.TIMEOUT:
                            if (null != callback) {
                                callback.onTimeout();
                            }
                            break;
                        // Other status codes end here without any callback.
                        default:
                    }
                    return;
                }
            }
            Logger.warn(TAG, "Data that retrieved SMS is nothing. (extra=" + extras + ")");
        }
    }

    @Override
    public BroadcastReceiver getReceiver() {
        return this;
    }

    @Override
    public String getAction() {
        return "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    }
}
