/*
 * Builds user-agent strings and reads device telephony details. getUserAgentInfo appends a fixed
 * SDK marker to the system http.agent property. formatUserAgent joins a WebView's agent with the
 * client id, version, platform, OS version and model. The phone number comes from the
 * TelephonyManager of the context kept in AuthState, and it is returned only when a network
 * operator name is also present.
 */
package com.pridalio.android.paycoid.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.pridalio.android.paycoid.auth.AuthConstants;
import com.pridalio.android.paycoid.auth.AuthState;
import com.pridalio.android.paycoid.log.Logger;

public class DeviceInfo {
    private static final String TAG = "d";

    public DeviceInfo() {
    }

    public static String getUserAgentInfo() {
        return getHttpAgent() + ";PAYCOIDSDK";
    }

    public static String getHttpAgent() {
        String httpAgent = "";

        try {
            httpAgent = System.getProperty("http.agent");
        } catch (Exception e) {
            Logger.errorWithException(TAG, e.getMessage(), e);
        }

        return httpAgent;
    }

    private static String getNetworkOperator() {
        String netOpt = "";
        try {
            netOpt = ((TelephonyManager)AuthState.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        } catch (Exception e) {
            Logger.errorWithException(TAG, e.getMessage(), e);
        }

        return netOpt;
    }

    private static String getPhoneNumber() {
        String num = "";
        try {
            TelephonyManager telehony = (TelephonyManager)AuthState.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            num = telehony.getLine1Number();
            if (StringUtil.isNotEmpty(num)) {
                // Keeps the last 10 characters; for example, "0012345678901" becomes "2345678901".
                // A number shorter than 10 characters makes substring throw; the catch logs it and
                // the untrimmed number is returned.
                num = num.substring((num.length()) - 10, num.length());
            }
        } catch (Exception e) {
            Logger.errorWithException(TAG, e.getMessage(), e);
        }
        return num;
    }

    public static String formatUserAgent(final WebView agent, final String clientId, final String version) {
        // The result is the WebView agent, then ";", then the client id, version, "Android", OS
        // version and device model, separated by "|".
        String userAgent = String.format("%1$s;%2$s|%3$s|%4$s|%5$s|%6$s",
                agent.getSettings().getUserAgentString(),
                clientId,
                version,
                "Android",
                AuthConstants.OS_VERSION,
                AuthConstants.DEVICE_MODEL);

        return userAgent;
    }

    public static String getPhoneNumberIfAvailable() {
        // getPhoneNumber runs twice, once for the check and once for the return value.
        if(StringUtil.isNotEmpty(getNetworkOperator()) && StringUtil.isNotEmpty(getPhoneNumber())){
            return getPhoneNumber();
        }
        return "";
    }
}
