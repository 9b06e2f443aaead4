package com.pridalio.android.paycoid.auth;

import android.os.Build;

/**
 * Names shared by the login screens: the account type (set from StringIds.accountType by AuthState.init),
 * the hosts of the web pages' callback URLs (payco://HOST?callback=FUNCTION) and the user-agent
 * parts.
 */
public class AuthConstants {
    public static String ACCOUNT_PACKAGE_NAME = "";
    public static final String CALLBACK_NAME = "callback";
    public static final String PHONE_NUMBER_ACTION = "getPhoneNumber";
    public static final String SMS_AUTH_ACTION = "smsAuth";
    public static final String OS_VERSION = Build.VERSION.RELEASE;
    public static final String DEVICE_MODEL = Build.MODEL;
}
