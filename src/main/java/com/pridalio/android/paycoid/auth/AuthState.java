/*
 * Holds the signed-in session for the process in static fields shared by the single instance:
 * access token, expiry, user key, account name and extra-info JSON. The token, account-name and
 * extra-info setters also write through to SessionStore. init must run before anything else. It
 * binds the application context and AccountManager, reloads the token, account name and extra info
 * from SessionStore, and registers a listener that clears the session when the matching device
 * account is gone. removeAccount asks the server to drop an account's tokens and clears the local
 * session when that account is the current one.
 */
package com.pridalio.android.paycoid.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;

import com.pridalio.android.paycoid.StringIds;
import com.pridalio.android.paycoid.account.AccountStore;
import com.pridalio.android.paycoid.api.MemberApi;
import com.pridalio.android.paycoid.http.OnResponseListener;
import com.pridalio.android.paycoid.http.result.ApiResult;
import com.pridalio.android.paycoid.log.DebugLog;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.storage.SessionStore;
import com.pridalio.android.paycoid.util.JsonLogger;
import com.pridalio.android.paycoid.util.SmsHashHelper;
import com.pridalio.android.paycoid.util.StringUtil;
import com.pridalio.android.paycoid.util.UserDataUtils;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

public class AuthState {
    private static final String TAG = "f";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile AuthState instance = null;
    private static String accessToken = "";                //현재 유지중인 토큰 - 소스 내부에서 언제든 변경 가능함
    /**
     * Expiry and the user key below are kept only in memory, not in SessionStore, so init does not
     * restore them and they stay 0 and empty after a restart until saveSession runs.
     */
    private static long expiresAt;

    private static String userKey = "";
    private static String accountName = "";
    private static String extraInfoJson = "";
    private static AccountManager accountManager;
    private static Context appContext;

    /**
     * Instance field, unlike the statics above; filled by init from SmsHashHelper.
     */
    private String smsHash = "";

    public static AuthState getInstance() {
        if (instance == null) {
            synchronized (AuthState.class) {
                if (instance == null) {
                    instance = new AuthState();
                }
            }
        }
        return instance;
    }

    private void setAccessToken(String token) {
        accessToken = token;
        SessionStore.getInstance().setAccessToken(accessToken);
    }

    private void setExpiresAt(long expiresAt) {
        AuthState.expiresAt = expiresAt;
    }

    private void setAccountName(String accountName) {
        AuthState.accountName = accountName;
        SessionStore.getInstance().setId(accountName);
    }

    private void setUserKey(String userKey) {
        AuthState.userKey = userKey;
    }

    /**
     * An account matches only if both its name and its type match; the type is the one init reads
     * from resources. A device account with the current name but another type does not count, and
     * an empty array returns false.
     */
    public boolean hasMatchingAccount(Account[] accounts) {
        for (Account account : accounts) {
            String name = account.name;
            String type = account.type;
            DebugLog.debug(TAG, "##Acccount:%s || id:%s", account.toString(), accountName);
            if (name.equals(this.accountName) && type.equals(AuthConstants.ACCOUNT_PACKAGE_NAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empties every cached session field and the persisted store; smsHash, the context and the
     * AccountManager are kept.
     */
    void clearSession() {
        accessToken = "";                //현재 유지중인 토큰 - 소스 내부에서 언제든 변경 가능함
        expiresAt = 0;
        userKey = "";
        accountName = "";
        extraInfoJson = "";
        SessionStore.getInstance().clear();
    }

    public String getAccessToken() {
        return AuthState.accessToken;
    }

    public AccountManager getAccountManager() {
        return AuthState.accountManager;
    }

    public Context getContext() {
        return AuthState.appContext;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getExtraInfoJson() {
        return AuthState.extraInfoJson;
    }

    String getAccountName() {
        return AuthState.accountName;
    }

    String getUserKey() {
        return AuthState.userKey;
    }

    public String getSmsHash() {
        return smsHash;
    }

    /**
     * AccountManager is created only once, but the listener is registered on every call.
     */
    public synchronized void init(Context appContext) {
        AuthState.appContext = appContext;
        if (accountManager == null) {
            accountManager = AccountManager.get(appContext);
        }

        if (accountManager != null) {
            // Passing true makes AccountManager call the listener once right away with the current
            // accounts, so a stored session whose account was removed gets cleared; the null
            // handler delivers callbacks on the main thread.
            accountManager.addOnAccountsUpdatedListener(accountsListener, null, true);
        }

        AuthState.accessToken = SessionStore.getInstance().getAccessToken();
        SessionStore.getInstance().getAmCreated();
        SessionStore.getInstance().getLoginType();
        AuthState.accountName = SessionStore.getInstance().getId();
        SessionStore.getInstance().getVersion();
        // hasMatchingAccount compares account types against this value, so account checks rely on
        // init having set it.
        AuthConstants.ACCOUNT_PACKAGE_NAME = appContext.getString(StringIds.accountType);
        this.extraInfoJson = SessionStore.getInstance().getExtraInfo();

        SmsHashHelper smsHashHelper = new SmsHashHelper(appContext);
        ArrayList<String> hashes = smsHashHelper.getHashes();
        DebugLog.debug(TAG, "##SMS Hash:%s ", hashes.toString());
        // Only the first hash in the list is kept.
        this.smsHash = smsHashHelper.getHashes().get(0);
    }

    /**
     * Both values are needed; clearSession empties both, so any clear counts as logged out.
     */
    protected boolean isLoggedIn() {
        return StringUtil.isNotEmpty(this.getAccessToken()) &&
                StringUtil.isNotEmpty(this.getAccountName());
    }

    /**
     * Runs whenever the device's accounts change; if no account with the current name and type
     * remains, the local session is dropped.
     */
    OnAccountsUpdateListener accountsListener = new OnAccountsUpdateListener() {
        @Override
        public void onAccountsUpdated(Account[] accounts) {
            if (!AuthState.this.hasMatchingAccount(accounts)) {
                AuthState.this.clearSession();
            }
        }
    };



    /**
     * currentLoginAccount compares the trimmed account name with the logged-in one, so it is true
     * only while a session is active. The account goes to UserDataUtils.buildUserList as a
     * one-element set.
     */
    public void removeAccount(Account account) {
        HashSet<Account> accounts = new HashSet<>();
        accounts.add(account);
        final boolean currentLoginAccount = this.isLoggedIn() && this.getAccountName().equals(account.name.trim());

        com.google.gson.JsonArray tokens = UserDataUtils.buildUserList(accounts, currentLoginAccount);
        // With no token list, no server call is made, but the local session is still cleared if it
        // belongs to this account.
        if (tokens == null) {
            Logger.error(TAG, "PaycoIdInstance.removeTokensByAccountManager() API call Fail : token list is null.");
            if(currentLoginAccount) {
                this.clearSession();
            }
            return;
        }

        final boolean shouldClear = currentLoginAccount;
        MemberApi.removeTokenByTokenList(ServiceConfig.getServiceProviderCode(), tokens, currentLoginAccount, AccountStore.getToken(account.name),
                new OnResponseListener<JSONObject>() {

                    @Override
                    public void onResponse(ApiResult<JSONObject> response) {
                        com.pridalio.android.paycoid.model.user.ApiResult mapResult = new com.pridalio.android.paycoid.model.user.ApiResult(response.getData());

                        if (!mapResult.isSuccess()) {
                            JsonLogger.logJson(TAG, response.getData(), "MemberApi.removeTokenByTokenList() API call not success:");
                        }

                        // The session is cleared whether or not the server reported success, so
                        // local logout does not wait on the server outcome; onError does the same.
                        if(shouldClear) {
                            AuthState.this.clearSession();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Logger.error(TAG, "AuthApi.logout() API call onFailure(): " + e.getLocalizedMessage());

                        if(shouldClear) {
                            AuthState.this.clearSession();
                        }
                    }
                });

    }

    public void saveAmCreated(String amCreated) {
        SessionStore.getInstance().setAmCreated(amCreated);
    }

    public void setExtraInfoJson(String extraInfoJson) {
        AuthState.extraInfoJson = extraInfoJson;
        SessionStore.getInstance().setExtraInfo(extraInfoJson);
    }

    /**
     * The token and account name are persisted through their setters, while the expiry and user
     * key stay in memory. A fixed SDK version and the "simple" login mode are also recorded.
     */
    void saveSession(String token, long expiresAt, String userKey, String accountName) {
        this.setAccessToken(token);
        this.setExpiresAt(expiresAt);
        this.setUserKey(userKey);
        this.setAccountName(accountName);
        this.setSdkVersion("1.6.5");
        this.setLoginMode("simple");
    }

    void setAmCreated(String amCreated) {
        this.saveAmCreated(amCreated);
    }

    public void setLoginMode(String loginType) {
        SessionStore.getInstance().setLoginType(loginType);
    }

    public void setSdkVersion(String version) {
        SessionStore.getInstance().setVersion(version);
    }


}
