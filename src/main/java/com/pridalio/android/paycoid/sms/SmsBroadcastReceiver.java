/*
 * Handles raw SMS broadcasts by decoding each PDU in the intent extras. For the first message from
 * one fixed sender number, it parses a bracketed digit code with AuthCodeParser and passes it to
 * the callback set through setCallback. Messages from other senders are skipped. Failures while
 * decoding are logged and not thrown.
 */
package com.pridalio.android.paycoid.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.pridalio.android.paycoid.log.Logger;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = SmsBroadcastReceiver.class.getSimpleName();
    /**
     * Null until setCallback is called, so a code found before then is dropped.
     */
    private SmsReceiver.Callback callback;

    public void setCallback(SmsReceiver.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final Bundle extras = intent.getExtras();
        Logger.debug(TAG, "SmsReceiver onReceive");
        if (extras == null) {
            return;
        }

        try {
            // A missing "pdus" extra gives a null array, which fails on the length read; the outer
            // catch logs that.
            Object[] pdus = (Object[])extras.get("pdus");
            for (int i = 0; i < pdus.length; i++) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[])pdus[i]);
                String senderNum = smsMessage.getDisplayOriginatingAddress();
                String message = smsMessage.getDisplayMessageBody();

                Logger.debug(TAG, "senderNum: " + senderNum);
                if (senderNum.equals("15550123")) {
                    if (!TextUtils.isEmpty(message)) {
                        try {
                            AuthCodeParser codeParser = new AuthCodeParser(message);
                            String authCode = codeParser.extractAuthCode();

                            if (!TextUtils.isEmpty(authCode)) {
                                if (callback != null) {
                                    callback.onCodeReceived(authCode);
                                }
                            } else {
                                Logger.warn(TAG, "The authCode is empty.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Returns after the first PDU from the fixed sender, even when its body was
                    // empty or held no code, so later PDUs are not read.
                    return;
                }
            }
        } catch (Exception e) {
            Logger.warn(TAG, "Exception smsReceiver : " + e.getMessage());
        }
    }
}
