/*
 * Connects the web authentication page to the device for filling in the phone number and the SMS
 * code. The page navigates to a callback URL whose host selects the action and whose query names a
 * JavaScript function. handleCallbackUrl records that name, then either fills the phone number at
 * once or, for SMS, arms the receiver so a code that arrives later is written back through the
 * stored function. startSmsReceiver and stopSmsReceiver register and unregister the receiver
 * around the period when codes are expected.
 */
package com.pridalio.android.paycoid.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.pridalio.android.paycoid.auth.AuthConstants;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.sms.SmsReceiver;
import com.pridalio.android.paycoid.sms.SmsReceiverManager;

import java.util.Locale;

public class SmsAuthBridge {
    private static final String logTag = "o";
    private String phoneCallback;
    private String smsCallback;
    private String smsHash;
    private SmsReceiverManager smsReceiver;

    public SmsAuthBridge(Activity activity, String smsHash) {
        this.smsHash = smsHash;
        // An empty smsHash tells the receiver manager that the SMS retriever path is not
        // supported.
        boolean supportsSmsRetriever = !TextUtils.isEmpty(smsHash);
        this.smsReceiver = new SmsReceiverManager(activity, supportsSmsRetriever);
        Logger.debug(logTag, "activity : " + activity.getLocalClassName() + ", IsSupportedSmsHash : " + supportsSmsRetriever + ", SmsReceiver : " + this.smsReceiver);
    }

    private void fillSmsAuthNumber(WebView webView, String authCode) {
        if (this.smsCallback == null) {
            Logger.error(logTag, "Not found javascript callback for filling sms auth number");
        } else {
            WebViewScripts.callScript(webView, this.smsCallback, "0", authCode);
        }
    }

    public void fillPhoneNumber(WebView webView) {
        if (this.phoneCallback == null) {
            Logger.error(logTag, "Not found javascript callback for filling phone number");
            return;
        }
        String phoneNumberIfAvailable = DeviceInfo.getPhoneNumberIfAvailable();
        // With a number, the script gets "0" and the number in +82 form, whatever the device
        // locale (for example "01012345678" as "+821012345678"). Without one, it gets "-1" and an
        // empty string. smsHash is passed in both cases.
        if (StringUtil.isNotEmpty(phoneNumberIfAvailable)) {
            WebViewScripts.callScript(webView, this.phoneCallback, "0", PhoneNumberFormatter.toInternational(Locale.KOREA, phoneNumberIfAvailable), this.smsHash);
        } else {
            WebViewScripts.callScript(webView, this.phoneCallback, "-1", "", this.smsHash);
        }
    }

    public void handleCallbackUrl(String url, final WebView webView) {
        Uri uri = Uri.parse(url);
        if (AuthConstants.PHONE_NUMBER_ACTION.equals(uri.getHost())) {
            this.phoneCallback = uri.getQueryParameter(AuthConstants.CALLBACK_NAME);
            fillPhoneNumber(webView);
        } else if (AuthConstants.SMS_AUTH_ACTION.equals(uri.getHost())) {
            this.smsCallback = uri.getQueryParameter(AuthConstants.CALLBACK_NAME);
            // Each sms-auth URL replaces the receiver callback, and the WebView captured here is
            // the one the code is filled into.
            this.smsReceiver.setCallback(new SmsReceiver.Callback() {
                @Override
                public void onTimeout() {
                    Logger.error(SmsAuthBridge.logTag, "Timeout when retrieving SMS auth code");
                }

                @Override
                public void onCodeReceived(String authCode) {
                    // Empty codes are dropped and a timeout is only logged, so the page gets no
                    // call in either case.
                    if (!TextUtils.isEmpty(authCode)) {
                        SmsAuthBridge.this.fillSmsAuthNumber(webView, authCode);
                    }
                }
            });
        }
    }

    public void startSmsReceiver(Context context) {
        this.smsReceiver.register(context);
    }

    public void stopSmsReceiver(Context context) {
        this.smsReceiver.unregister(context);
    }
}
