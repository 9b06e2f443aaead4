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

    public SmsAuthBridge(Activity activity, String str) {
        this.smsHash = str;
        boolean z = !TextUtils.isEmpty(str);
        this.smsReceiver = new SmsReceiverManager(activity, z);
        String str2 = logTag;
        Logger.debug(str2, "activity : " + activity.getLocalClassName() + ", IsSupportedSmsHash : " + z + ", SmsReceiver : " + this.smsReceiver);
    }

    private void fillSmsAuthNumber(WebView webView, String str) {
        if (this.smsCallback == null) {
            Logger.error(logTag, "Not found javascript callback for filling sms auth number");
        } else {
            WebViewScripts.callScript(webView, this.smsCallback, "0", str);
        }
    }

    public void fillPhoneNumber(WebView webView) {
        if (this.phoneCallback == null) {
            Logger.error(logTag, "Not found javascript callback for filling phone number");
            return;
        }
        String phoneNumberIfAvailable = DeviceInfo.getPhoneNumberIfAvailable();
        if (StringUtil.isNotEmpty(phoneNumberIfAvailable)) {
            WebViewScripts.callScript(webView, this.phoneCallback, "0", PhoneNumberFormatter.toInternational(Locale.KOREA, phoneNumberIfAvailable), this.smsHash);
        } else {
            WebViewScripts.callScript(webView, this.phoneCallback, "-1", "", this.smsHash);
        }
    }

    public void handleCallbackUrl(String str, final WebView webView) {
        Uri parse = Uri.parse(str);
        if (AuthConstants.PHONE_NUMBER_ACTION.equals(parse.getHost())) {
            this.phoneCallback = parse.getQueryParameter(AuthConstants.CALLBACK_NAME);
            fillPhoneNumber(webView);
        } else if (AuthConstants.SMS_AUTH_ACTION.equals(parse.getHost())) {
            this.smsCallback = parse.getQueryParameter(AuthConstants.CALLBACK_NAME);
            this.smsReceiver.setCallback(new SmsReceiver.Callback() {
                @Override
                public void onTimeout() {
                    Logger.error(SmsAuthBridge.logTag, "Timeout when retrieving SMS auth code");
                }

                @Override
                public void onCodeReceived(String str) {
                    if (!TextUtils.isEmpty(str)) {
                        SmsAuthBridge.this.fillSmsAuthNumber(webView, str);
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
