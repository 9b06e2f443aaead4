/*
 * Runs the token exchange behind login and simple-account saving, and closes the host activity
 * when it is done. startAuthentication shows a progress dialog and trades the auth code for a
 * token. In the simple-account flow it only stores the account and finishes. Otherwise it saves
 * the session in the AuthState singleton, then works out third-party consent, either from the
 * value cached in ThirdPartyStore or from a server call. It then trades the first access token for
 * a second one, stores that against the session's account name, and finishes with the success or
 * failure code. The steps run as chained callbacks, and failures on the login path end in
 * finishWithFailure, which clears the session first.
 */
package com.pridalio.android.paycoid.auth;

import android.app.Activity;
import android.widget.Toast;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.StringIds;
import com.pridalio.android.paycoid.account.AccountStore;
import com.pridalio.android.paycoid.api.MemberApi;
import com.pridalio.android.paycoid.api.OAuthClient;
import com.pridalio.android.paycoid.ui.BaseFragment;
import com.pridalio.android.paycoid.http.OnResponseListener;
import com.pridalio.android.paycoid.http.result.ApiResult;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.model.provider.ThirdPartyInfo;
import com.pridalio.android.paycoid.model.user.TokenResponse;
import com.pridalio.android.paycoid.result.UserAccount;
import com.pridalio.android.paycoid.storage.ThirdPartyStore;
import com.pridalio.android.paycoid.util.ActivityUtils;
import com.pridalio.android.paycoid.util.AidManager;
import com.pridalio.android.paycoid.util.JsonLogger;
import com.pridalio.android.paycoid.util.LocaleUtils;
import com.pridalio.android.paycoid.util.MainThreadUtil;
import com.pridalio.android.paycoid.util.ProgressDialogUtil;
import com.pridalio.android.paycoid.util.StringUtil;
import com.pridalio.android.paycoid.widget.ToastHelper;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Keeps no per-instance state; the shared state lives in the AuthState and ThirdPartyStore
 * singletons and in the host activity.
 */
public class AuthFragment extends BaseFragment {

    /**
     * TAG
     */
    private static final String TAG = AuthFragment.class.getSimpleName();

    /**
     * vauthCode로 토큰을 요청하고 그 결과로 간편계정 저장 또는 로그인을 진행합니다.
     *
     * @param vauthCode      - 인증 코드
     * @param extraInfoJson  - 추가 파라미터
     * @param failResultCode - 로그인 실패시 반환 결과 값
     * @param resultCode     - 로그인 성공시 반환 결과 값
     * @param actionType     - 간편계정 저장인지 로그인인지 구분.
     * @param langType       - 언어 코드
     */
    public void startAuthentication(String vauthCode, final String extraInfoJson,
                                    final int failResultCode, final int resultCode,
                                    final AuthActionType actionType, final LangType langType) {

        // The dialog stays up on success branches until saveAccountAndFinish or finishWithResult
        // dismisses it; failure branches below dismiss it themselves.
        ProgressDialogUtil.showProgress(getActivity(), langType);
        // The flag is true only for SIMPLE_ACCOUNT, and false for every other AuthActionType.
        OAuthClient
                .requestToken(vauthCode, actionType == AuthActionType.SIMPLE_ACCOUNT, new OnResponseListener<JSONObject>() {

                    @Override
                    public void onResponse(ApiResult<JSONObject> paycoIdResult) {
                        try {
                            // A failed exchange shows up as an empty access token; any exception
                            // from here on, including from the steps started below, lands in the
                            // catch.
                            UserAccount u = new UserAccount(paycoIdResult.getData());
                            if (StringUtil.isNotEmpty(u.getAccessToken())) {
                                // 1. 간편 계정 저장인 경우

                                if (actionType == AuthActionType.SIMPLE_ACCOUNT) {
                                    // This flow never writes to AuthState; it stores the account
                                    // and closes the activity.
                                    saveAccountAndFinish(u.getDisplayId(), u.getAccessToken(), langType);
                                }
                                // 2. 그 외의 인증
                                else {
                                    // The session must be saved before checkThirdPartyAgreement,
                                    // because checkAccountAndFinish later reads the account name
                                    // back from AuthState.
                                    AuthState.getInstance().saveSession(u.getAccessToken(),
                                            u.getExpiresIn(), u.getRefreshToken(), u.getDisplayId());
                                    // Applied after saveSession, so the extraInfoJson passed in is
                                    // set last.
                                    AuthState.getInstance().setExtraInfoJson(extraInfoJson);

                                    // 3. 제3자 정보 제공 동의 여부 확인
                                    checkThirdPartyAgreement(u.getAccessToken(), failResultCode, resultCode, langType);
                                }
                            } else {
                                // No later step runs on this branch, so the dialog is dismissed
                                // here.
                                ProgressDialogUtil.dismissProgress();
                                JsonLogger.logJson(TAG, paycoIdResult.getData(),
                                        "AuthApi.getUserTokenInfos() API call not success:");
                                // The simple-account flow shows a localized toast and finishes
                                // without setting a result code; both are skipped when
                                // ActivityUtils reports the activity finished.
                                if (actionType == AuthActionType.SIMPLE_ACCOUNT) {
                                    Activity activity = getActivity();
                                    if (!ActivityUtils.isFinished(activity)) {
                                        showToast(LocaleUtils.getLocalizedString(activity, langType,
                                                StringIds.simpleAccountSaveFail));
                                        activity.finish();
                                    }
                                    return;
                                }
                                // No session has been saved on this branch yet, so the result is
                                // set directly, without clearSession.
                                finishWithResult(failResultCode);
                            }
                        } catch (Exception e) {
                            // The exception may come after saveSession has run, so the login
                            // branch below uses finishWithFailure to clear whatever was stored.
                            Logger.errorWithException(TAG, e.getMessage(), e);
                            ProgressDialogUtil.dismissProgress();
                            if (actionType == AuthActionType.SIMPLE_ACCOUNT) {
                                Activity activity = getActivity();
                                if (!ActivityUtils.isFinished(activity)) {
                                    showToast(LocaleUtils.getLocalizedString(activity, langType,
                                            StringIds.simpleAccountSaveFail));
                                    activity.finish();
                                }
                                return;
                            }
                            finishWithFailure(failResultCode);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        ProgressDialogUtil.dismissProgress();

                        // An IOException while isAvailable() is false leaves the activity open and
                        // only shows the network error dialog.
                        if (e instanceof IOException && !AuthFragment.this.isAvailable()) {
                            showNetworkErrorDialog(langType);
                        } else {
                            // Any other error is handled like a bad response: toast and close for
                            // simple accounts, and a cleared session plus failResultCode
                            // otherwise.
                            Logger.error(TAG, "AuthApi.getUserTokenInfos() API call onFailure():"
                                    + e.getLocalizedMessage());
                            if (actionType == AuthActionType.SIMPLE_ACCOUNT) {
                                Activity activity = getActivity();
                                if (!ActivityUtils.isFinished(activity)) {
                                    showToast(LocaleUtils.getLocalizedString(activity, langType,
                                            StringIds.simpleAccountSaveFail));
                                    activity.finish();
                                }
                                return;
                            }
                            finishWithFailure(failResultCode);
                        }
                    }
                });
    }

    private void saveAccountAndFinish(final String accountName, final String token,
                                      final LangType langType) {
        // The account store and activity calls run on the main thread through MainThreadUtil.
        MainThreadUtil.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The account is saved under the display id with the first access token; no
                    // second exchange happens in this flow.
                    AccountStore.saveAccount(accountName, token);
                } catch (SecurityException e) {
                    Activity activity = getActivity();
                    if (!ActivityUtils.isFinished(activity)) {
                        Logger.errorWithException(TAG,
                                LocaleUtils.getLocalizedString(activity, langType, StringIds.accountSaveError), e);
                        if (ServiceConfig.isDebugEnabled()) {
                            ToastHelper.makeText(activity, LocaleUtils.getLocalizedString(activity,
                                    langType, StringIds.accountSaveError), Toast.LENGTH_LONG).show();
                        }
                    }
                    // Rethrown, so on a failed save the dialog is not dismissed and the activity
                    // is not finished here.
                    throw e;
                }

                // Reached only after a successful save; the activity finishes with no result code,
                // unlike the login flow.
                ProgressDialogUtil.dismissProgress();
                Activity activity = getActivity();
                if (!ActivityUtils.isFinished(activity)) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Stores the session's account with the exchanged token. On true, the am_created value is set to the
     * stored account's creation time, an aid is requested if the activity is still attached, and
     * the activity finishes with resultCode. On false, the session is cleared and it finishes with
     * failResultCode.
     */
    private void checkAccountAndFinish(final String token, final int failResultCode,
                                       final int resultCode, final LangType langType) {
        MainThreadUtil.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                // Read once before the save; when it is null the error log and debug toast are
                // skipped, but the save is still attempted.
                Activity activity = getActivity();
                boolean result = false;

                try {
                    // The name comes from the session saved in startAuthentication, while the
                    // token is the exchanged one, not the first.
                    result = AccountStore.saveAccount(AuthState.getInstance().getAccountName(),
                            token);
                } catch (SecurityException e) {
                    if (activity != null) {
                        Logger.errorWithException(TAG,
                                LocaleUtils.getLocalizedString(activity, langType, StringIds.accountSaveError), e);
                        if (ServiceConfig.isDebugEnabled()) {
                            ToastHelper.makeText(activity, LocaleUtils.getLocalizedString(activity,
                                    langType, StringIds.accountSaveError), Toast.LENGTH_LONG).show();
                        }
                    }
                    // The rethrow skips both finish calls below, so neither a result nor a session
                    // clear happens on this path.
                    throw e;
                }

                if (result) {
                    // The creation time is read back from the store right after the save, under
                    // the same account name.
                    AuthState.getInstance().setAmCreated(
                            AccountStore.getCreatedTime(AuthState.getInstance().getAccountName()));

                    if (activity != null) {
                        AidManager.requestAid(activity);
                    }
                    // finishWithResult null-checks the activity itself, so this runs even when the
                    // fragment is detached.
                    finishWithResult(resultCode);
                } else {
                    finishWithFailure(failResultCode);
                }
            }
        });
    }

    private void finishWithFailure(int resultCode) {
        // Clearing first ensures a failed flow leaves no partial session behind.
        AuthState.getInstance().clearSession();
        finishWithResult(resultCode);
    }

    private void checkThirdPartyAgreement(final String otherToken, final int failResultCode,
                                          final int resultCode, final LangType langType) {
        final ThirdPartyStore thirdPartyStore = ThirdPartyStore.getInstance();
        // A three-state value: null means unknown and triggers a server query, while true or false
        // is a cached answer reused with no network call. For example, once "Y" has been stored,
        // later logins go straight to requestTokenByOtherToken.
        Boolean thirdParty = thirdPartyStore.getThirdParty();

        if (thirdParty == null) {
            requestThirdPartyInfo(new OnResponseListener<JSONObject>() {

                @Override
                public void onResponse(ApiResult<JSONObject> paycoIdResult) {
                    try {
                        ThirdPartyInfo info = new ThirdPartyInfo(paycoIdResult.getData());
                        // Only the exact strings "Y" and "N" are accepted; any other value,
                        // including null, ends in failure.
                        if ("Y".equals(info.getThirdPartyYn())) {
                            thirdPartyStore.setThirdParty(true);
                            requestTokenByOtherToken(otherToken, true, failResultCode, resultCode,
                                    langType);

                        } else if ("N".equals(info.getThirdPartyYn())) {
                            thirdPartyStore.setThirdParty(false);
                            requestTokenByOtherToken(otherToken, false, failResultCode, resultCode,
                                    langType);
                        } else {
                            JsonLogger.logJson(TAG, paycoIdResult.getData(),
                                    "MemberApi.getThirdPartyYn() API call not success:");
                            finishWithFailure(failResultCode);
                        }
                    } catch (Exception e) {
                        // This catch also covers exceptions thrown by the exchange request started
                        // above.
                        JsonLogger.logJson(TAG, paycoIdResult.getData(),
                                "MemberApi.getThirdPartyYn() API call not success:");
                        finishWithFailure(failResultCode);
                    }
                }

                @Override
                public void onError(Exception e) {
                    Logger.error(TAG,
                            "MemberApi.getThirdPartyYn() API call not success:" + e.getMessage());
                    finishWithFailure(failResultCode);
                }
            });
        } else {
            // The cached Boolean is unboxed here; it is non-null on this branch.
            requestTokenByOtherToken(otherToken, thirdParty, failResultCode, resultCode, langType);
        }
    }

    /**
     * Because it is protected and non-final, a subclass can override where the consent answer
     * comes from.
     */
    protected void requestThirdPartyInfo(OnResponseListener<JSONObject> listener) {
        MemberApi.getThirdPartyYn(ServiceConfig.getServiceProviderCode(), ServiceConfig.getClientId(), listener);
    }

    private void requestTokenByOtherToken(final String otherToken, boolean thirdPartyYn,
                                          final int failResultCode, final int resultCode,
                                          final LangType langType) {

        // Trades the first access token for a new one, passing the consent flag and the
        // simple-account key; the last flag is always false from here.
        MemberApi.getTokenByOtherToken(ServiceConfig.getServiceProviderCode(), ServiceConfig.getClientId(),
                otherToken,
                ServiceConfig.getSimpleAccountKey(), thirdPartyYn, false,
                new OnResponseListener<JSONObject>() {

                    @Override
                    public void onResponse(ApiResult<JSONObject> paycoIdResult) {
                        try {
                            TokenResponse tokenResponse = new TokenResponse(
                                    paycoIdResult.getData());
                            if (tokenResponse.isSuccess()) {
                                // Only this branch continues to account storage; every other
                                // outcome finishes with failResultCode.
                                checkAccountAndFinish(tokenResponse.getToken().getAccessToken(), failResultCode,
                                        resultCode, langType);
                            } else {
                                JsonLogger.logJson(TAG, paycoIdResult.getData(),
                                        "MemberApi.getTokenByOtherToken() API call not success:");
                                finishWithFailure(failResultCode);
                            }
                        } catch (Exception e) {
                            Logger.errorWithException(TAG, e.getMessage(), e);
                            ProgressDialogUtil.dismissProgress();
                            finishWithFailure(failResultCode);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        ProgressDialogUtil.dismissProgress();

                        // This uses the same network rule as startAuthentication: only the error
                        // dialog is shown, and the session saved earlier stays in place.
                        if (e instanceof IOException && !AuthFragment.this.isAvailable()) {
                            showNetworkErrorDialog(langType);
                        } else {
                            Logger.error(TAG,
                                    "MemberApi.getTokenByOtherToken() API call onFailure():" + e
                                            .getLocalizedMessage());

                            finishWithFailure(failResultCode);
                        }
                    }
                });
    }

    /**
     * 인증액티비티를 종료합니다
     *
     * @param resultCode - 결과코드
     */
    public void finishWithResult(int resultCode) {
        // The dialog is dismissed first, so it goes away even when the activity is already gone.
        ProgressDialogUtil.dismissProgress();

        Activity activity = getActivity();
        if (activity != null) {
            // The result code is set only when the activity is still attached; otherwise nothing
            // is reported.
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the fragment when it is destroyed
        // mid-request.
        ProgressDialogUtil.dismissProgress();
    }
}
