/*
 * Shows the stored accounts and logs them out, either one at a time or by ending the current
 * session through the logout button. The button runs an optional pre-logout hook, calls the server
 * logout and then clears the AuthState session. Tapping a row's check asks for confirmation. If
 * the row is the session's account, all tokens are removed and the activity closes. For any other
 * account, only that account's token is removed and its row is hidden while the screen stays open.
 * On the logout and token-removal paths, the only case that keeps local data is an IOException
 * while isAvailable() is false; every other outcome, including server-side failure, removes the
 * data locally and, where the activity finishes, reports logoutSuccessCode.
 */
package com.pridalio.android.paycoid.auth;

import android.accounts.Account;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.LayoutIds;
import com.pridalio.android.paycoid.PaycoIdManager;
import com.pridalio.android.paycoid.StringIds;
import com.pridalio.android.paycoid.ViewIds;
import com.pridalio.android.paycoid.account.AccountStore;
import com.pridalio.android.paycoid.api.MemberApi;
import com.pridalio.android.paycoid.api.OAuthClient;
import com.pridalio.android.paycoid.ui.BaseActivity;
import com.pridalio.android.paycoid.http.OnResponseListener;
import com.pridalio.android.paycoid.http.result.ApiResult;
import com.pridalio.android.paycoid.log.DebugLog;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.result.LoginResponse;
import com.pridalio.android.paycoid.util.AppStateNotifier;
import com.pridalio.android.paycoid.util.JsonLogger;
import com.pridalio.android.paycoid.util.LocaleUtils;
import com.pridalio.android.paycoid.util.ProgressDialogUtil;
import com.pridalio.android.paycoid.util.StringUtil;
import com.pridalio.android.paycoid.util.UserDataUtils;
import com.pridalio.android.paycoid.widget.AlertDialogBuilder;
import com.pridalio.android.paycoid.widget.PaycoIdButtonView;
import com.pridalio.android.paycoid.widget.PaycoIdTextLogoutView;
import com.pridalio.android.paycoid.widget.TitleMenuView;

import java.io.IOException;
import java.util.HashSet;

import org.json.JSONObject;

public class LogoutActivity extends BaseActivity {

    /**
     * TAG
     */
    private static final String TAG = LogoutActivity.class.getSimpleName();

    /**
     * Set in initViews; this and logoutButton are valid only after setContentView.
     */
    private TitleMenuView titleMenu;
    private PaycoIdButtonView logoutButton;
    /**
     * Created in onResume only when ServiceConfig.isCheckAppState() holds.
     */
    private AppStateNotifier appStateNotifier = null;

    /**
     * Every logout path that finishes sets this code, including failed or skipped server calls.
     */
    private int logoutSuccessCode = AuthCallbackResultCodeOffset.VIEW_LOGOUT_SUCCESS.getResultCode();
    private int logoutFailCode = AuthCallbackResultCodeOffset.VIEW_LOGOUT_FAIL.getResultCode();

    /**
     * This is only a placeholder until onCreate replaces it with ServiceConfig.getDefaultLang().
     */
    private LangType language = LangType.KOREAN;

    private void bindListeners() {
        titleMenu.setTitleClickListener(new TitleMenuView.TitleClickListener() {
            @Override
            public void onTitleEvent(TitleMenuView.TitleEventType titleEventType) {
                // The left title event goes through onBackPressed, while the right one finishes
                // directly.
                if (TitleMenuView.TitleEventType.LEFT.equals(titleEventType)) {
                    onBackPressed();
                } else if (TitleMenuView.TitleEventType.RIGHT.equals(titleEventType)) {
                    finish();
                }
            }
        });

        logoutButton.setButtonClickListener(new PaycoIdButtonView.ButtonClickListener() {
            @Override
            public void onButtonClick() {
                SessionManager session = PaycoIdManager.getInstance()
                        .getAuthHandler();

                // The optional hook from SessionManager's listeners runs synchronously before the
                // logout request starts.
                if (session.listeners.preLogoutListener != null) {
                    DebugLog.debug(TAG, "## onPreLogoutListener.onPreconditionLogout()");
                    session.listeners.preLogoutListener.onPreconditionLogout();
                }
                doLogout();
            }
        });
    }

    private void showLogoutConfirmDialog(final Account account, final View pcidTextLogoutView) {
        // A null account shows no dialog at all.
        if (account != null) {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
            alertDialogBuilder.setMessageText(
                    LocaleUtils.getLocalizedString(this, language, StringIds.logoutConfirmMessage));
            alertDialogBuilder
                    .setNegativeButton(LocaleUtils.getLocalizedString(this, language, StringIds.cancel), null)
                    .setPositiveButton(LocaleUtils.getLocalizedString(this, language, StringIds.confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The row view is passed along so it can be hidden once the
                                    // token is removed.
                                    logoutAccount(account, pcidTextLogoutView);
                                }
                            });
            alertDialogBuilder.create().show();
        }
    }

    private void refreshAccountList() {
        TextView textServiceName = (TextView) findViewById(ViewIds.serviceNameText);
        String localizedText = LocaleUtils.getLocalizedString(this, language, StringIds.logoutServiceFormat);
        // The localized format is filled with the app name as its only argument.
        textServiceName
                .setText(String.format(localizedText, new Object[]{ServiceConfig.getAppName()}));

        LinearLayout layoutAccountList = (LinearLayout) findViewById(ViewIds.accountListLayout);
        // The layout is cleared first, because onResume calls this on every resume and rows would
        // otherwise pile up.
        layoutAccountList.removeAllViews();

        final Account[] accountList = AccountStore.getAccounts();
        // An empty account array leaves the list empty.
        int accountLength = accountList.length;

        for (int i = 0; i < accountLength; i++) {
            final Account account = accountList[i];
            final PaycoIdTextLogoutView item = (PaycoIdTextLogoutView) getLayoutInflater()
                    .inflate(LayoutIds.logoutAccountItem, null);
            // Ids are offset by 100; for example, the third account (index 2) gets id 102.
            item.setId(i + 100);
            item.setIdText(account.name);
            item.setCheckClickListener(new PaycoIdTextLogoutView.CheckClickListener() {
                @Override
                public void onCheckClick() {
                    // Each listener captures its own account and row, so confirming acts on that
                    // row only.
                    showLogoutConfirmDialog(account, item);
                }
            });
            layoutAccountList.addView(item);
        }
    }

    private void doLogout() {
        ProgressDialogUtil.showProgress(this, language);
        // If any of the three values is blank, the server call is skipped and the session is still
        // treated as logged out.
        if (StringUtil.isEmpty(ServiceConfig.getClientId())
                || StringUtil.isEmpty(ServiceConfig.getClientSecret())
                || StringUtil.isEmpty(AuthState.getInstance().getAccessToken())) {
            // Only the client id appears in the log; the secret and token are logged only as blank
            // or not blank.
            String errorMsg = "[doLogout()]AuthApi.logout() API params blank error:clientId="
                    + (StringUtil.isEmpty(ServiceConfig.getClientId()) ? "blank"
                    : ServiceConfig.getClientId())
                    + "|clientSecret="
                    + (StringUtil.isEmpty(ServiceConfig.getClientSecret()) ? "blank" : "not blank")
                    + "|accessToken="
                    + (StringUtil.isEmpty(AuthState.getInstance().getAccessToken()) ? "blank"
                    : "not blank");
            Logger.error(TAG, errorMsg);

            AuthState.getInstance().clearSession();
            // The success code is set even though the server was never called.
            setResult(logoutSuccessCode);
            ProgressDialogUtil.dismissProgress();
            finish();

            return;
        }
        OAuthClient.requestLogout(ServiceConfig.getClientId(), ServiceConfig.getClientSecret(),
                AuthState.getInstance().getAccessToken(),
                new OnResponseListener<JSONObject>() {

                    @Override
                    public void onResponse(ApiResult<JSONObject> paycoIdResult) {
                        try {
                            // The response only decides whether to log; the local outcome is the
                            // same either way.
                            LoginResponse loginResponse = new LoginResponse(paycoIdResult.getData());

                            // No log is written only when the call succeeds and loginStatus is
                            // exactly "0".
                            if (!loginResponse.isSuccess() || !loginResponse.getData().getLoginStatus()
                                    .equals("0")) {
                                JsonLogger.logJson(
                                        TAG,
                                        paycoIdResult.getData(),
                                        "[doLogout()]AuthApi.logout() API call not success:clientId="
                                                + ServiceConfig.getClientId()
                                                + "|response=");
                            }
                            AuthState.getInstance().clearSession();
                            setResult(logoutSuccessCode);
                            ProgressDialogUtil.dismissProgress();
                            finish();
                        } catch (Exception e) {
                            Logger.errorWithException(TAG, e.getMessage(), e);
                            AuthState.getInstance().clearSession();
                            setResult(logoutSuccessCode);
                            ProgressDialogUtil.dismissProgress();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Only an IOException while isAvailable() is false keeps the session and
                        // leaves the activity open; the dialog is dismissed before the error
                        // dialog appears.
                        if (e instanceof IOException && !LogoutActivity.this.isAvailable()) {
                            ProgressDialogUtil.dismissProgress();
                            showNetworkErrorDialog(language);
                        } else {
                            Logger.error(TAG, "AuthApi.logout() API call onFailure():"
                                    + e.getLocalizedMessage());
                            AuthState.getInstance().clearSession();
                            setResult(logoutSuccessCode);
                            ProgressDialogUtil.dismissProgress();
                            finish();
                        }
                    }
                });
    }

    /**
     * Must run after setContentView, since every lookup here uses findViewById.
     */
    private void initViews() {
        this.titleMenu = (TitleMenuView) findViewById(ViewIds.titleMenu);
        this.logoutButton = (PaycoIdButtonView) findViewById(ViewIds.logoutButton);

        this.titleMenu.setCenterTitle(LocaleUtils.getLocalizedString(this, language, StringIds.logoutTitle));

        final TextView textTitle = (TextView) findViewById(ViewIds.descriptionText);
        textTitle.setText(LocaleUtils.getLocalizedString(this, language, StringIds.logoutDescription));

        bindListeners();
    }

    private void removeAccountView(Account account, View view) {
        final Account accountTemp = account;
        final View viewTemp = view;

        // Store removal and the view change run on the UI thread through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.dismissProgress();
                removeAccount(accountTemp);
                // The row is hidden with GONE rather than removed from the layout.
                viewTemp.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Used for accounts other than the session's; the user list is built with false here, where
     * removeAllTokens passes true.
     */
    private void removeAccountToken(final HashSet<Account> logoutAccounts, Account account,
                                    View view) {
        final com.google.gson.JsonArray logoutAccountsJson = UserDataUtils.buildUserList(logoutAccounts, false);

        // If no list can be built, the account is removed locally without a server call.
        if (logoutAccountsJson == null) {
            Logger.error(TAG, "LogoutActivity.removeId() API call onFailure(): tokenList is null");
            removeAccountView(account, view);
            return;
        }

        final Account accountTemp = account;
        final View viewTemp = view;

        // The request is authorized with that account's own stored token, looked up by name.
        MemberApi.removeTokenByTokenList(ServiceConfig.getServiceProviderCode(), logoutAccountsJson, false,
                AccountStore.getToken(account.name),
                new OnResponseListener<JSONObject>() {

                    @Override
                    public void onResponse(ApiResult<JSONObject> paycoIdResult) {
                        try {
                            com.pridalio.android.paycoid.model.user.ApiResult apiResult =
                                    new com.pridalio.android.paycoid.model.user.ApiResult(paycoIdResult.getData());
                            if (!apiResult.isSuccess()) {
                                JsonLogger.logJson(TAG, paycoIdResult.getData(),
                                        "MemberApi.removeTokenByTokenList() "
                                                + "API call not success:");
                            }
                            // The account is removed locally whatever the server answers.
                            removeAccountView(accountTemp, viewTemp);
                        } catch (Exception e) {
                            Logger.errorWithException(TAG, e.getMessage(), e);
                            removeAccountView(accountTemp, viewTemp);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // On the network-unavailable case the account and its row are kept, and
                        // only the error dialog is shown.
                        if (e instanceof IOException && !LogoutActivity.this.isAvailable()) {
                            ProgressDialogUtil.dismissProgress();
                            showNetworkErrorDialog(language);
                        } else {
                            Logger.error(TAG,
                                    "MemberApi.removeTokenByTokenList() API call onFailure():" + e
                                            .getLocalizedMessage());
                            removeAccountView(accountTemp, viewTemp);
                        }
                    }
                }
        );
    }

    private void logoutAccount(Account account, View view) {
        HashSet<Account> logoutAccount = new HashSet<Account>();
        logoutAccount.add(account);

        // Matching is by name against the session's account; a match ends the whole session, and
        // any other name touches only that account.
        if (account.name.equals(AuthState.getInstance().getAccountName())) {
            removeAllTokens(logoutAccount);
        } else {
            removeAccountToken(logoutAccount, account, view);
        }
    }

    private void removeAccount(Account account) {
        AccountStore.removeAccount(account.name, false);
    }

    private void removeAccounts(HashSet<Account> logoutAccounts) {
        // An empty set does nothing, and null entries are skipped.
        if (logoutAccounts.size() > 0) {
            for (Account u : logoutAccounts) {
                if (u != null) {
                    AccountStore.removeAccount(u.name, false);
                }
            }
        }
    }

    private void removeAllTokens(final HashSet<Account> logoutAccounts) {
        // The dialog is dismissed by every branch below.
        ProgressDialogUtil.showProgress(this, language);

        // Built with true, and the request below passes null instead of an account token.
        final com.google.gson.JsonArray logoutAccountsJson = UserDataUtils.buildUserList(logoutAccounts, true);

        if (logoutAccountsJson == null) {
            Logger.error(TAG, "LogoutActivity.removeTokens() API call onFailure(): tokenList is "
                    + "null");
            // With no list to send, accounts are removed locally, the session is cleared and the
            // activity closes as a success.
            removeAccounts(logoutAccounts);

            AuthState.getInstance().clearSession();
            setResult(logoutSuccessCode);
            ProgressDialogUtil.dismissProgress();
            finish();

            return;
        }

        MemberApi.removeTokenByTokenList(ServiceConfig.getServiceProviderCode(), logoutAccountsJson, true, null,
                new OnResponseListener<JSONObject>() {

                    @Override
                    public void onResponse(ApiResult<JSONObject> paycoIdResult) {
                        try {
                            com.pridalio.android.paycoid.model.user.ApiResult apiResult =
                                    new com.pridalio.android.paycoid.model.user.ApiResult(paycoIdResult.getData());
                            if (!apiResult.isSuccess()) {
                                JsonLogger.logJson(TAG, paycoIdResult.getData(),
                                        "MemberApi.removeTokenByTokenList() API call not success:");
                            }
                            // Local removal and the session clear happen even when the server
                            // reports failure.
                            removeAccounts(logoutAccounts);

                            AuthState.getInstance().clearSession();
                            setResult(logoutSuccessCode);
                            ProgressDialogUtil.dismissProgress();

                            finish();
                        } catch (Exception e) {
                            Logger.errorWithException(TAG, e.getMessage(), e);
                            removeAccounts(logoutAccounts);

                            AuthState.getInstance().clearSession();
                            setResult(logoutSuccessCode);
                            ProgressDialogUtil.dismissProgress();

                            finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // In the network-unavailable case, nothing is removed and the activity
                        // stays open.
                        if (e instanceof IOException && !LogoutActivity.this.isAvailable()) {
                            ProgressDialogUtil.dismissProgress();
                            showNetworkErrorDialog(language);
                        } else {
                            Logger.error(TAG,
                                    "MemberApi.removeTokenByTokenList() API call onFailure():" + e
                                            .getLocalizedMessage());

                            // Any other error falls back to the same local cleanup as a response.
                            removeAccounts(logoutAccounts);

                            AuthState.getInstance().clearSession();
                            setResult(logoutSuccessCode);
                            ProgressDialogUtil.dismissProgress();

                            finish();
                        }
                    }
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is set before setContentView and initViews, so the localized strings use
        // it.
        language = ServiceConfig.getDefaultLang();
        setContentView(LayoutIds.logoutActivity);

        initViews();

    }

    /**
     * appStateNotifier is created in onResume under the same isCheckAppState() check, so it is set here
     * as long as that setting holds between the two calls.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (ServiceConfig.isCheckAppState()) {
            appStateNotifier.postPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // finish() does not return from this method, so the list is still rebuilt and the notifier
        // still created afterward.
        if (!AuthState.getInstance().isLoggedIn()) {
            finish();
        }
        // The list is rebuilt on every resume, so it reflects the account store at that moment.
        refreshAccountList();
        if (ServiceConfig.isCheckAppState()) {
            // A new notifier is created on each resume, replacing the previous one that onPause
            // used.
            appStateNotifier = new AppStateNotifier(this);
            appStateNotifier.resume();
        }
    }
}
