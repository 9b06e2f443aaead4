/*
 * Connects the caller's activity to AuthActivity for login, join and logout. login and join store
 * the caller's listener in listeners, then launch through AuthLauncher. login picks the
 * simple-login screen when AccountStore already has accounts and the full login screen otherwise.
 * onActivityResult matches the request code, maps the result code to a cancel, success or failure,
 * and calls the stored listener. On success it reads the token, expiry, user key and extra info
 * from AuthState.
 */
package com.pridalio.android.paycoid.auth;

import android.app.Activity;
import android.content.Intent;

import com.pridalio.android.paycoid.PaycoIdCancelListener;
import com.pridalio.android.paycoid.PaycoIdConfig;
import com.pridalio.android.paycoid.PaycoIdError;
import com.pridalio.android.paycoid.PaycoIdExtraInfo;
import com.pridalio.android.paycoid.PaycoIdLoginListener;
import com.pridalio.android.paycoid.PaycoIdLogoutListener;
import com.pridalio.android.paycoid.PaycoIdPreLogoutListener;
import com.pridalio.android.paycoid.PaycoIdResultHandler;
import com.pridalio.android.paycoid.StringIds;
import com.pridalio.android.paycoid.account.AccountStore;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.util.LocaleUtils;
import com.pridalio.android.paycoid.util.UserDataUtils;

public class SessionManager {

    private static final String TAG = "h";

    /**
     * login and join overwrite loginListener, so a second call before the first result returns
     * means the later listener receives that result; the logout listener must be set here by the
     * caller.
     */
    public Listeners listeners = new Listeners();

    public class Listeners {
        PaycoIdLoginListener loginListener = null;
        PaycoIdCancelListener joinListener = null;
        PaycoIdLogoutListener logoutListener = null;
        PaycoIdPreLogoutListener preLogoutListener = null;
    }

    public void setConfig(PaycoIdConfig config) {
        ServiceConfig.setConfig(config);
    }

    /**
     * On failure the extra info is cleared in memory and in SessionStore. The listener then gets
     * an error whose text is resolved from statusCode in the configured default language. On
     * success statusCode is not read.
     */
    private void handleResult(boolean success, Activity activity, int statusCode) {
        if (success) {
            PaycoIdResultHandler resultHandler = new PaycoIdResultHandler();
            resultHandler.onExtraInfo(UserDataUtils.parseKeyValues(AuthState.getInstance().getExtraInfoJson()));
            resultHandler.onToken(AuthState.getInstance().getAccessToken());
            resultHandler.onTimeout(AuthState.getInstance().getExpiresAt());
            resultHandler.onMessage(AuthState.getInstance().getUserKey());
            // A null loginListener throws here; onActivityResult catches and logs it.
            listeners.loginListener.onResult(resultHandler);
        } else {
            AuthState.getInstance().setExtraInfoJson("");
            listeners.loginListener.onError(createError(activity, statusCode));
        }
        release();
    }

    /**
     * A cancelled screen is reported through the login listener's onSuccess callback.
     */
    private void handleCancel() {
        listeners.loginListener.onSuccess();
        release();
    }

    private void release() {
    }

    /**
     * Only logs a null listener or activity; it returns nothing to the caller, so login and join
     * go on after it.
     */
    private void validateListener(Activity activity, PaycoIdLoginListener listener) {
        if (listener == null) {
            Logger.error(TAG, "OnLoginListener can't be null.");
            return;
        }

        if (activity == null) {
            Logger.error(TAG, "You must initialize the PaycoIdManager instance with you current Activity");
            return;
        }
    }

    private PaycoIdError createError(Activity activity, int messageCode) {
        return new PaycoIdError(LocaleUtils.getLocalizedString(activity, ServiceConfig.getDefaultLang(), messageCode));
    }


    /**
     * Returns an empty string instead of the cached token unless both the token and the account
     * name are set.
     */
    public String getAccessToken() {
        if(AuthState.getInstance().isLoggedIn()) {
            return AuthState.getInstance().getAccessToken();
        } else {
            return "";
        }
    }


    public void join(Activity activity, PaycoIdExtraInfo paycoIdExtraInfo, PaycoIdLoginListener listener) {
        this.validateListener(activity, listener);

        this.listeners.loginListener = listener;
        AuthLauncher.startJoinActivity(activity, paycoIdExtraInfo);
    }

    public void login(Activity activity, PaycoIdExtraInfo paycoIdExtraInfo, PaycoIdLoginListener listener) {
        this.validateListener(activity, listener);

        this.listeners.loginListener = listener;
        if(AccountStore.hasAccounts()) {
            AuthLauncher.startSimpleLoginActivity(activity, paycoIdExtraInfo);
        } else {
            AuthLauncher.startLoginActivity(activity, paycoIdExtraInfo);
        }
    }


    /**
     * Returns true for every request code, handled or not, and also after a caught exception. A
     * result code not listed in a branch triggers no callback.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Logger.info(TAG, "SessionManager onActivityResult():requestCode=" + requestCode + "|resultCode=" + resultCode);
            if (requestCode == AuthCallbackRequestCodeOffset.LOGIN.getRequestCode() || requestCode == AuthCallbackRequestCodeOffset.JOIN.getRequestCode()) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    handleCancel();
                } else if (resultCode == Activity.RESULT_OK) {
                    handleResult(true, activity, Activity.RESULT_OK);
                } else if (resultCode == AuthCallbackResultCodeOffset.LOGIN_FAIL.getResultCode()) {
                    handleResult(false, activity, StringIds.loginFail);
                } else if (resultCode == AuthCallbackResultCodeOffset.JOIN_FAIL.getResultCode()) {
                    handleResult(false, activity, StringIds.joinFail);
                }
            } else if (requestCode == AuthCallbackRequestCodeOffset.VIEW_LOGOUT.getRequestCode()) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    listeners.logoutListener.onSuccess();
                } else if (resultCode == AuthCallbackResultCodeOffset.VIEW_LOGOUT_SUCCESS.getResultCode()) {
                    listeners.logoutListener.onComplete();
                } else if (resultCode == AuthCallbackResultCodeOffset.VIEW_LOGOUT_FAIL.getResultCode()) {
                    listeners.logoutListener.onError(createError(activity, StringIds.logoutFail));
                }
            }
            return true;
        } catch (Exception ex) {
            Logger.errorWithException(TAG, "SessionManager onActivityResult() error:" + ex.getMessage(), ex);
            return true;
        }
    }

}
