/*
 * Shows the device's stored accounts as a list and lets the user log in with one, delete one, or
 * add another. Tapping an account reads a cached third-party flag, fetching it first when unset,
 * then exchanges the account's stored token for a session through MemberApi. A good reply saves
 * the session in AuthState and finishes with RESULT_OK. A terms-required reply opens the agreement
 * screen, whose result re-enters the same login path. A rejected token offers to remove the
 * account, and hard errors finish with LOGIN_FAIL. Deleting confirms, calls MemberApi to drop the
 * token, then removes the account locally, and once none remain control passes to AuthActivity
 * with a LOGIN bundle.
 */
package com.pridalio.android.paycoid.auth;

import android.accounts.Account;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.LayoutIds;
import com.pridalio.android.paycoid.PaycoIdExtraInfo;
import com.pridalio.android.paycoid.StringIds;
import com.pridalio.android.paycoid.ViewIds;
import com.pridalio.android.paycoid.account.AccountStore;
import com.pridalio.android.paycoid.api.MemberApi;
import com.pridalio.android.paycoid.http.OnResponseListener;
import com.pridalio.android.paycoid.http.result.ApiResult;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.model.provider.ThirdPartyInfo;
import com.pridalio.android.paycoid.model.user.AccessToken;
import com.pridalio.android.paycoid.model.user.SimpleToken;
import com.pridalio.android.paycoid.model.user.TokenResponse;
import com.pridalio.android.paycoid.storage.ThirdPartyStore;
import com.pridalio.android.paycoid.ui.FragmentUtils;
import com.pridalio.android.paycoid.util.ActivityUtils;
import com.pridalio.android.paycoid.util.AidManager;
import com.pridalio.android.paycoid.util.AuthJsonUtil;
import com.pridalio.android.paycoid.util.JsonLogger;
import com.pridalio.android.paycoid.util.LocaleUtils;
import com.pridalio.android.paycoid.util.MainThreadUtil;
import com.pridalio.android.paycoid.util.ProgressDialogUtil;
import com.pridalio.android.paycoid.util.StringUtil;
import com.pridalio.android.paycoid.util.UserDataUtils;
import com.pridalio.android.paycoid.widget.AlertDialogBuilder;
import com.pridalio.android.paycoid.widget.PaycoIdAddView;
import com.pridalio.android.paycoid.widget.PaycoIdTextView;
import com.pridalio.android.paycoid.widget.TitleMenuView;

import java.io.IOException;
import java.util.HashSet;

import org.json.JSONObject;

public class AuthSimpleFragment extends AuthFragment {

    /**
     * Log tag passed to Logger and JsonLogger for every message written from this screen.
     */
    private static final String TAG = AuthSimpleFragment.class.getSimpleName();

    /**
     * Inflated in onCreateView. Every findViewById lookup here goes through it, including
     * removeAccount's lookup of a row by its generated id, so those calls need onCreateView to
     * have run first.
     */
    private View rootView;

    /**
     * Login extra info read from the fragment arguments. It stays null when no arguments were
     * given and is forwarded under "authExtraInfo" in both login bundles.
     */
    private PaycoIdExtraInfo extraInfo = null;

    /**
     * Starts as KOREAN and is replaced by ServiceConfig.getDefaultLang() in onCreateView before
     * any view text is set. Every localized label, dialog and progress indicator on this screen
     * reads it.
     */
    LangType langType = LangType.KOREAN;

    private TitleMenuView titleMenuView;

    private TextView emptyTextView;

    private PaycoIdAddView addView;

    /**
     * Wires the title bar and the add row; needs initViews to have assigned titleMenuView and
     * addView first.
     */
    private void initListeners() {

        titleMenuView.setTitleClickListener(new TitleMenuView.TitleClickListener() {
            @Override
            public void onTitleEvent(TitleMenuView.TitleEventType eventType) {
                Activity activity = getActivity();

                // LEFT behaves like the back key and RIGHT closes the activity outright; both skip
                // the call when ActivityUtils reports the activity finished.
                if (TitleMenuView.TitleEventType.LEFT.equals(eventType)) {
                    if (!ActivityUtils.isFinished(activity)) {
                        activity.onBackPressed();
                    }
                } else if (TitleMenuView.TitleEventType.RIGHT.equals(eventType)) {
                    if (!ActivityUtils.isFinished(activity)) {
                        activity.finish();
                    }
                }
            }
        });

        // Forwards to the fragment's own onAddClick, which decides between starting a login and
        // showing the blocked dialog.
        addView.setAddClickListener(new PaycoIdAddView.AddClickListener() {
            @Override
            public void onAddClick() {
                AuthSimpleFragment.this.onAddClick();
            }
        });
    }

    /**
     * A null account shows nothing. The dialog needs a live activity, and the view is carried
     * through so the row can be hidden after deletion.
     */
    private void showDeleteConfirm(final Account account, final View view) {
        if (account == null) {
            return;
        }
        final Activity activity = getActivity();
        if (!ActivityUtils.isFinished(activity)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setMessage(LocaleUtils.getLocalizedString(activity,  langType, StringIds.DELETE_MESSAGE));
            // Cancel has no listener, so it only dismisses; only the OK button starts
            // removeSimpleId.
            builder.setNegativeButton(LocaleUtils.getLocalizedString(activity,  langType, StringIds.CANCEL), null)
                    .setPositiveButton(LocaleUtils.getLocalizedString(activity,  langType, StringIds.DELETE_OK), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            removeSimpleId(account, view);
                        }
                    }).create().show();
        }
    }

    /**
     * Rebuilds the whole list from AccountStore. It runs on each onResume that finds accounts, and
     * it returns early when the fragment has no activity, because inflating rows needs the
     * activity's inflater.
     */
    private void refreshAccountList() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The add row and the empty text are shown exclusively: exactly one is visible, chosen by
        // whether AccountStore allows another account.
        if (AccountStore.canAddAccount()) {
            addView.setVisibility(View.VISIBLE);

            emptyTextView.setVisibility(View.GONE);
        } else {
            addView.setVisibility(View.GONE);

            emptyTextView.setVisibility(View.VISIBLE);
        }
        LinearLayout accountList = (LinearLayout) rootView.findViewById(ViewIds.ACCOUNT_LIST);
        // Old rows are cleared first so that repeated resumes do not stack duplicate rows.
        accountList.removeAllViews();
        Account[] accounts = AccountStore.getAccounts();
        for (int i = 0; i < accounts.length; i++) {
            final Account account = accounts[i];
            LayoutInflater li = activity.getLayoutInflater();
            final PaycoIdTextView idView = (PaycoIdTextView) li.inflate(LayoutIds.ID_ITEM, null);
            // Rows get ids from 100 upward by position, so the third account (i = 2) gets id 102.
            // That id is passed on to loginWithOtherToken and is what removeAccount later finds in
            // rootView to hide the row.
            idView.setId(100 + i);
            idView.setIdText(account.name);
            idView.setIdClickListener(new PaycoIdTextView.IdClickListener() {
                @Override
                public void onIdEvent(PaycoIdTextView.IdEventType event) {
                    if (PaycoIdTextView.IdEventType.ID.equals(event)) {
                        // List taps pass an empty extraInfoJson; only the agreement result path in
                        // onActivityResult supplies a non-empty value.
                        loginWithOtherToken(account.name, idView.getId(), "");
                    } else if (PaycoIdTextView.IdEventType.DELETE.equals(event)) {
                        showDeleteConfirm(account, idView);
                    }
                }
            });
            accountList.addView(idView);
        }
    }


    /**
     * Removes the account and restarts the login flow.
     *
     * @param account
     * @param viewId
     */

    final void removeAccount(final Account account, final int viewId) {
        // Posted to the main thread because it changes views and may be reached from a dialog
        // callback after a network reply.
        MainThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The count is read before unregistering, so count - 1 is the number left. With 2
                // accounts, 1 remains: the row is hidden and the inline login starts. With 1
                // account, 0 remain and startLoginActivity runs instead.
                int count = AccountStore.getAccounts().length;
                unregisterAccount(account);

                if (count - 1 == 0) {
                    startLoginActivity();
                } else {
                    View v = rootView.findViewById(viewId);
                    v.setVisibility(View.GONE);

                    startLoginActivityInline();
                }
            }
        });
    }

    /**
     * Called from the add row. When AccountStore still allows another account, the inline login
     * starts; otherwise a non-cancelable notice with a single confirm button is shown, if the
     * activity is still alive.
     */
    private void onAddClick() {

        if (AccountStore.canAddAccount()) {
            startLoginActivityInline();
        } else {
            if (!ActivityUtils.isFinished(getActivity())) {
                AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
                builder.setMessage(LocaleUtils.getLocalizedString(getActivity(), langType, StringIds.ADD_BLOCKED));
                builder.setCancelable(false).setPositiveButton(LocaleUtils.getLocalizedString(getActivity(), langType, StringIds.CONFIRM), null).create()
                        .show();
            }
        }
    }

    /**
     * 회원 토큰으로 요청합니다.
     */
    private void loginWithOtherToken(final String name, final int viewId, final String extraInfoJson) {

        // Tri-state flag: null means the third-party setting has not been loaded yet, so it is
        // fetched first. TRUE or FALSE is unboxed straight into requestSimpleToken's isHidden.
        Boolean isGettedThirdParty = ThirdPartyStore.getInstance().getThirdParty();
        if (isGettedThirdParty == null) {

            requestThirdPartyInfo(new OnResponseListener<JSONObject>() {
                @Override
                public void onResponse(ApiResult<JSONObject> apiResult) {
                    try {
                        ThirdPartyInfo result = new ThirdPartyInfo(apiResult.getData());
                        // The fetched value maps "Y" to isHidden = true and "N" to false. Any
                        // other value, including a missing one, takes the failure branch below.
                        if ("Y".equals(result.getThirdPartyYn())) {
                            requestSimpleToken(name, viewId, extraInfoJson, true);
                        } else if ("N".equals(result.getThirdPartyYn())) {
                            requestSimpleToken(name, viewId, extraInfoJson, false);
                        } else {
                            // Dismisses any progress still showing, logs the reply and ends the
                            // screen with LOGIN_FAIL.
                            ProgressDialogUtil.dismissProgress();
                            JsonLogger.logJson(TAG, apiResult.getData(),
                                    "MemberApi.getTokenByOtherToken() API call not success:");
                            finishWithResult(AuthCallbackResultCodeOffset.LOGIN_FAIL.getResultCode());
                        }
                    } catch (Exception e) {


                        // A reply that ThirdPartyInfo cannot parse is handled exactly like an
                        // unexpected flag value.
                        ProgressDialogUtil.dismissProgress();
                        JsonLogger.logJson(TAG, apiResult.getData(),
                                "MemberApi.getTokenByOtherToken() API call not success:");
                        finishWithResult(AuthCallbackResultCodeOffset.LOGIN_FAIL.getResultCode());
                    }
                }

                @Override
                public void onError(Exception e) {
                    ProgressDialogUtil.dismissProgress();
                    Logger.error(TAG,
                            "MemberApi.getTokenByOtherToken() API call onFailure():"
                                    + e.getLocalizedMessage());
                    finishWithResult(AuthCallbackResultCodeOffset.LOGIN_FAIL.getResultCode());
                }
            });

        } else {
            requestSimpleToken(name, viewId, extraInfoJson, isGettedThirdParty);
        }
    }

    /**
     * Hands over to the agreement screen. The stored account token goes into the SimpleToken's
     * simpleToken field and the agreement token into termsToken, with the row id kept so
     * onActivityResult can resume the login for the same row.
     */
    private void launchSimpleIdAuth(final String accountName, final String token, final String simpleToken, final int viewResId) {
        MainThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                SimpleToken simpleId = new SimpleToken();
                simpleId.setSimpleId(accountName);
                simpleId.setSimpleToken(token);
                simpleId.setTermsToken(simpleToken);
                simpleId.setViewResId(viewResId);
                Activity activity = getActivity();
                if (!ActivityUtils.isFinished(activity)) {
                    AuthLauncher.startAgreementActivity(activity, simpleId);
                }
            }
        });
    }

    /**
     * Builds a LOGIN bundle with extraInfo and hands it to AuthActivity's startViewLogout. It does
     * nothing when the fragment is not hosted by an AuthActivity. Used when no account remains.
     */
    private void startLoginActivity() {
        Bundle b = new Bundle();
        b.putSerializable("authActionType", AuthActionType.LOGIN);
        b.putSerializable("authExtraInfo", extraInfo);
        AuthActivity ac = FragmentUtils.findActivity(this, AuthActivity.class);
        if (ac != null) {
            ac.startViewLogout(b);
        }
    }

    /**
     * Same bundle as startLoginActivity but goes through AuthActivity's startLogout. Used when
     * accounts remain, for adding one or after removing one from several.
     */
    private void startLoginActivityInline() {
        Bundle b = new Bundle();
        b.putSerializable("authActionType", AuthActionType.LOGIN);
        b.putSerializable("authExtraInfo", extraInfo);
        AuthActivity ac = FragmentUtils.findActivity(this, AuthActivity.class);
        if (ac != null) {
            ac.startLogout(b);
        }
    }

    /**
     * Without arguments, extraInfo keeps its null default.
     */
    private void readArguments() {
        Bundle b = getArguments();
        if (b != null) {
            extraInfo = (PaycoIdExtraInfo) b.getSerializable("authExtraInfo");
        }
    }

    /**
     * Looks up the fixed views in rootView, so it must run after inflation. It also needs langType
     * already set, since the add row and all labels use it.
     */
    private void initViews() {
        titleMenuView = (TitleMenuView) rootView.findViewById(ViewIds.TITLE_MENU);

        addView = (PaycoIdAddView) rootView.findViewById(ViewIds.ADD_VIEW);

        emptyTextView = (TextView) rootView.findViewById(ViewIds.EMPTY_TEXT);

        addView.setLangType(langType);

        Activity activity = getActivity();
        // Labels are only set while the activity is alive, because LocaleUtils needs it; the
        // listeners below are wired either way.
        if (!ActivityUtils.isFinished(activity)) {
            titleMenuView.setCenterTitle(LocaleUtils.getLocalizedString(activity, langType, StringIds.TITLE));

            TextView v = (TextView) rootView.findViewById(ViewIds.HEADER_TEXT);
            v.setText(LocaleUtils.getLocalizedString(activity, langType, StringIds.HEADER));

            v = (TextView) rootView.findViewById(ViewIds.EMPTY_TEXT);
            v.setText(LocaleUtils.getLocalizedString(activity, langType, StringIds.EMPTY));
        }

        initListeners();
    }

    /**
     * Like removeAccount, it counts before unregistering, and it also goes to the login view when
     * none remain. Otherwise it only hides the given row, and when fewer than 3 remain (say 3
     * became 2) it shows the add row again and hides the empty text. No login is started in that
     * case.
     */
    private void removeAccountView(final Account account, final View view) {
        MainThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                int count = AccountStore.getAccounts().length;

                unregisterAccount(account);
                if (count - 1 == 0) {
                    startLoginActivity();
                } else {
                    view.setVisibility(View.GONE);
                    if (count - 1 < 3) {
                        addView.setVisibility(View.VISIBLE);
                        emptyTextView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 회원 토큰을 삭제합니다.
     */
    private void removeSimpleId(final Account account, final View view) {
        // A one-element set, because buildUserList takes a collection and the server call takes a
        // token list.
        HashSet<Account> accountList = new HashSet<Account>();
        accountList.add(account);

        com.google.gson.JsonArray tokenList = UserDataUtils.buildUserList(accountList, false);
        // A null list skips the server call, but the account is still removed locally.
        if (tokenList == null) {
            Logger.error(TAG, "AuthSimpleFragment.removeSimpleId() API call onFailure(): "
                    + "tokenList is null");
            removeAccountView(account, view);
        } else {
            MemberApi.removeTokenByTokenList(ServiceConfig.getServiceProviderCode(), tokenList, false,
                    AccountStore.getToken(account.name), new OnResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(ApiResult<JSONObject> apiResult) {
                            try {
                                com.pridalio.android.paycoid.model.user.ApiResult result = new com.pridalio.android.paycoid.model.user.ApiResult(apiResult.getData());
                                // A reply reporting failure is only logged; the local removal runs
                                // regardless, and also when parsing throws.
                                if (!result.isSuccess()) {
                                    JsonLogger.logJson(TAG, apiResult.getData(),
                                            "MemberApi.removeTokenByTokenList() API call not success:");
                                }
                                removeAccountView(account, view);
                            } catch (Exception e) {
                                Logger.errorWithException(TAG, e.getMessage(), e);
                                removeAccountView(account, view);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // An IOException while isAvailable() is false only shows the network
                            // dialog and returns, so the account and its row stay in place. Any
                            // other error is logged and the account is still removed locally.
                            if (e instanceof IOException && !isAvailable()) {
                                showNetworkErrorDialog(langType);
                                return;
                            }

                            Logger.error(TAG,
                                    "MemberApi.removeTokenByTokenList() API call onFailure():"
                                            + e.getLocalizedMessage());
                            removeAccountView(account, view);
                        }
                    });
        }
    }

    /**
     * Removes the account from local storage.
     *
     * @param account
     */
    private void unregisterAccount(final Account account) {
        AccountStore.removeAccount(account.name, false);
    }

    /**
     * Dismisses progress on the calling thread, then shows a non-cancelable dialog on the main
     * thread. Its only button calls removeAccount, so a rejected token ends with the stored
     * account deleted and either the login view or the inline login started.
     */
    private void showAuthFailure(final Account account, final int viewId) {
        ProgressDialogUtil.dismissProgress();

        MainThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (!ActivityUtils.isFinished(activity)) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.setMessage(LocaleUtils.getLocalizedString(activity,
                            langType, StringIds.AUTH_FAILED));
                    builder.setCancelable(false).setPositiveButton(
                            LocaleUtils.getLocalizedString(activity, langType, StringIds.CONFIRM),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    removeAccount(account, viewId);
                                }
                            }).create().show();
                }
            }
        });
    }

    /**
     * Exchanges the stored simple-login token of the account for a session token.
     *
     * @param viewId
     */
    protected void requestSimpleToken(final String accountName, final int viewId, final String extraInfoJson, final boolean isHidden) {

        // The stored token for the account decides the whole path. An empty token shows the
        // ERROR_SIMPLE dialog and logs without any network call, and no progress is shown in that
        // case.
        final Account account = AccountStore.findAccount(accountName);
        final String token = AccountStore.getToken(account.name);

        if (StringUtil.isNotEmpty(token)) {
            ProgressDialogUtil.showProgress(getActivity(), langType);

            MemberApi.getTokenByOtherToken(ServiceConfig.getEasyLoginType(),
                    ServiceConfig.getSimpleAccountKey(), token, ServiceConfig.getClientId(),
                    isHidden, true, new OnResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(ApiResult<JSONObject> apiResult) {
                            try {
                                // Checked in order: an error body from AuthJsonUtil leads to
                                // showAuthFailure. Then TokenResponse.isSuccess decides between
                                // the session branch and the failure branch, and a success without
                                // an access token is also treated as an authentication failure.
                                if (AuthJsonUtil.fromJson(apiResult.getData()).hasError()) {
                                    JsonLogger.logJson(TAG, apiResult.getData(),
                                            "Authentication failure.");
                                    showAuthFailure(account, viewId);
                                } else {
                                    TokenResponse tokenResponse = new TokenResponse(apiResult.getData());
                                    if (tokenResponse.isSuccess()) {
                                        AccessToken accToken = tokenResponse.getToken();
                                        if (accToken == null ||
                                                TextUtils.isEmpty(accToken.getAccessToken())) {
                                            JsonLogger.logJson(TAG, apiResult.getData(),
                                                    "Authentication succeeded but no token information.");
                                            showAuthFailure(account, viewId);
                                        } else {
                                            // 최신 Account 중 선택 시 로컬 정보 Refresh
                                            AuthState.getInstance().saveSession(accToken.getAccessToken(), accToken.getExpiresIn(),
                                                    accToken.getRefreshToken(), accountName);

                                            // These two setters receive the account's created time
                                            // and the extraInfoJson argument exactly as written here;
                                            // keep them paired with saveSession so the session
                                            // state is written together.
                                            AuthState.getInstance().setAmCreated(AccountStore.getCreatedTime(accountName));

                                            AuthState.getInstance().setExtraInfoJson(extraInfoJson);

                                            Activity activity = getActivity();
                                            if (activity != null) {
                                                // Requested only while an activity is attached,
                                                // before the progress is dismissed and the screen
                                                // finishes with RESULT_OK.
                                                AidManager.requestAid(activity);
                                            }

                                            ProgressDialogUtil.dismissProgress();
                                            finishWithResult(Activity.RESULT_OK);
                                        }
                                    } else {
                                        ProgressDialogUtil.dismissProgress();

                                        // "430": terms agreement is required before login
                                        if (tokenResponse.getReturnCode().equals("430")) {
                                            // isHidden picks the token sent to the agreement
                                            // screen: the provision token when the third-party
                                            // flag was "Y" or TRUE, the terms token otherwise.
                                            if (isHidden) {
                                                launchSimpleIdAuth(accountName,
                                                        token, tokenResponse.getToken().getProvisionToken(), viewId);
                                            } else {
                                                launchSimpleIdAuth(accountName,
                                                        token, tokenResponse.getToken().getTermsToken(), viewId);
                                            }
                                        } else {
                                            JsonLogger.logJson(TAG, apiResult.getData(),
                                                    "MemberApi.getTokenByOtherToken() API call not success:");
                                            finishWithResult(AuthCallbackResultCodeOffset.LOGIN_FAIL.getResultCode());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Logger.errorWithException(TAG, e.getMessage(), e);

                                ProgressDialogUtil.dismissProgress();
                                finishWithResult(AuthCallbackResultCodeOffset.LOGIN_FAIL.getResultCode());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // An IOException while isAvailable() is false only dismisses the
                            // progress and calls showNetworkErrorDialog. The screen stays open rather than
                            // finishing with LOGIN_FAIL.
                            if (e instanceof IOException && !isAvailable()) {
                                ProgressDialogUtil.dismissProgress();
                                showNetworkErrorDialog(langType);
                            } else {
                                ProgressDialogUtil.dismissProgress();
                                Logger.error(TAG,
                                        "MemberApi.getTokenByOtherToken() API call onFailure():"
                                                + e.getLocalizedMessage());
                                finishWithResult(AuthCallbackResultCodeOffset.LOGIN_FAIL.getResultCode());
                            }
                        }
                    });
        } else {
            // Posted to the main thread; it shows a dialog with a single confirm button that only
            // dismisses, so the user stays on the list.
            MainThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (!ActivityUtils.isFinished(activity)) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                        builder.setMessage(
                                LocaleUtils.getLocalizedString(activity, langType, StringIds.ERROR_SIMPLE));
                        builder.setCancelable(false).setPositiveButton(
                                LocaleUtils.getLocalizedString(activity, langType, StringIds.CONFIRM),
                                null).show();
                    }

                }
            });

            Logger.error(TAG,
                    "Error occurred SecurityException:AccountHelper.getToken() simpleToken is blank|check keystore file");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful agreement result continues. The returned SimpleToken supplies the
        // account name, the row id and the value passed on as extraInfoJson.
        if (requestCode == AuthCallbackRequestCodeOffset.AGREEMENT.getRequestCode() &&
                resultCode == AuthCallbackResultCodeOffset.AGREEMENT_SUCCESS.getResultCode()) {
            // The SimpleToken built in launchSimpleIdAuth comes back here, and its view id
            // restores the row so a later failure can hide the right one.
            SimpleToken token = (SimpleToken) data.getSerializableExtra("simpleToken");
            loginWithOtherToken(token.getSimpleId(), token.getViewResId(), token.getExtraInfo());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Set before initViews, which applies it to every label and to the add row.
        langType = ServiceConfig.getDefaultLang();

        rootView = inflater.inflate(LayoutIds.FRAGMENT_LAYOUT, container, false);
        readArguments();
        initViews();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored accounts the list is skipped and the login view opens directly. Otherwise
        // the list is rebuilt, picking up accounts added or removed while the screen was away.
        if (!AccountStore.hasAccounts()) {
            startLoginActivity();
        } else {
            refreshAccountList();
        }
    }
}
