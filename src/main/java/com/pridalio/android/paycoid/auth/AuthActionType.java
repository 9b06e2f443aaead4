package com.pridalio.android.paycoid.auth;

/**
 * {@link AuthActivity} 에서 수행할 Action Type 을 지정한다.
 */
public enum AuthActionType {
    /**
     * Carried in the "authActionType" extra; AuthActivity.onCreate finishes for any value it does
     * not handle.
     */
    LOGIN,
    JOIN,
    FIND_ID,
    FIND_PASSWORD,
    SERVICE_AGREEMENT,
    SIMPLE_LOGIN,
    SIMPLE_ACCOUNT,
    LOGOUT,
    VIEW_LOGOUT,
    
    // ONETIME
    AUTH_ONETIME_BY_WEBVIEW_LOGIN,
    AUTH_ONETIME_BY_SIMPLE_LOGIN,
    APP_LOGIN_BY_WEBVIEW_LOGIN,
    APP_LOGIN_BY_SIMPLE_LOGIN,
}
