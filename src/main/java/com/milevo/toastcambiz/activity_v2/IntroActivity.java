/*
 * Runs the startup screen. After the network and root checks it takes one of three routes: log in
 * with a deep-link token, start an external login via PaycoIdManager or AuthManager, or go
 * straight to the login check when saved cookies exist. Each successful login route ends in
 * checkLogin, which gets the Firebase push token and registers it with device details
 * (deviceCallback). The server's minimum and latest app versions are then checked, and the current
 * user is loaded (userInfoCallback) before MainActivity opens. The flags requestInProgress,
 * pendingLoginCheck and paycoLoginStarted link these callbacks to the lifecycle methods. Failures
 * go to onLoginError, which clears stored login state and shows the login buttons again.
 */
package com.milevo.toastcambiz.activity_v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;
import com.milevo.toastcamcore.net.ImageLoader;
import com.milevo.toastcamcore.net.PhoneTablet;
import com.milevo.toastcamcore.net.interceptor.CookieStore;
import com.milevo.toastcamui.auth.AuthManager;
import com.milevo.toastcamui.player.util.PlayerPreferences;
import com.pridalio.android.paycoid.PaycoIdError;
import com.pridalio.android.paycoid.PaycoIdManager;

import shared.core.auth.login.idp.JapanIdp;
import shared.core.auth.login.idp.PaycoIdp;
import shared.core.auth.login.token.LoginError;
import shared.core.auth.login.token.TokenLogin;

import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 최상위 화면 - 사용자 가입 및 로그인.
 */
public class IntroActivity extends BaseActivity {

    /**
     * Guards device registration. It is set in onPushTokenComplete just before the request goes
     * out, and while it is true checkLogin returns early. It is cleared by a usable reply in
     * either callback or by onLoginError.
     */
    private boolean requestInProgress = false;
    /**
     * Set only in onCreate, after the network and root checks pass. It is posted with a 500 ms
     * delay both at startup and for request code 654 in onActivityResult.
     */
    private Runnable startRunnable = null;
    /**
     * Set when checkLogin is called while the activity is not resumed, so that onResume runs the
     * check later.
     */
    private boolean pendingLoginCheck = false;
    /**
     * True from the moment a PaycoIdManager login or join starts until its onResult or login
     * onError. If it is still set when onResume runs, the buttons are shown again and the flag is
     * cleared.
     */
    private boolean paycoLoginStarted = false;

    /**
     * Handles the reply from device-token registration. It rejects an unusable body and checks the
     * code field against okLabel. It then shows a forced-update dialog, shows an optional-update
     * dialog, or goes straight on to requestUserInfo.
     */
    private final Callback<String> deviceCallback = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // A missing response.body(), or one of 3 characters or fewer after trimming, is handled
            // as a failure, which ends in onLoginError.
            if((!response.isSuccessful()) ||
                    (response.body() == null) ||
                    (response.body().trim().length() <= 3)){
                onFailure(call, null);
                return;
            }

            // Cleared only once the body passes the basic checks. The earlier failure paths clear
            // it through onFailure and onLoginError instead.
            requestInProgress = false;

            JSONObject json;
            try {
                json = new JSONObject(response.body().trim());
            } catch (JSONException e) {
                onFailure(call, null);
                return;
            }

            try {
                // A missing code field throws JSONException and lands in the outer catch. A
                // mismatch keeps the saved preferences, unlike onLoginError.
                String code = json.getString(codeLabel);
                if(!okLabel.equalsIgnoreCase(code.trim())) {
                    showLoginButtons(true);
                    showToast(getResources().getString(R.string.msg_login_fail));
                    return;
                }
                boolean mustUpdate = false;
                boolean canUpdate = false;
                String versionText = "";
                // Runs only when the raw body mentions aosMinimumVersion. Parts are compared as
                // integers from the left, and the first part that differs decides. Example: server
                // 2.3.0 against client 2.2.9 sets mustUpdate at the second part, while 2.1.5
                // against 2.2.0 stops there with no update. A missing aosLastVersion or a
                // non-numeric part throws and leaves mustUpdate false.
                if(response.body().contains("aosMinimumVersion")) {
                    try {
                        String serverVersionNeed = json.getString("aosMinimumVersion").trim();
                        String serverVersionLast = json.getString("aosLastVersion").trim();
                        // versionText holds the client and latest versions and is appended to
                        // whichever update dialog is shown.
                        versionText = String.format(getResources().getString(R.string.dialog_action_show_version), getAppVersion(), serverVersionLast);
                        String[] server = serverVersionNeed.split("\\.");
                        String[] client = getAppVersion().split("\\.");
                        if(client.length == server.length) {
                            for (int part = 0; part < server.length; part++) {
                                if (Integer.valueOf(server[part]) > Integer.valueOf(client[part])) {
                                    mustUpdate = true;
                                    break;
                                }
                                if (Integer.valueOf(server[part]) < Integer.valueOf(client[part])) {
                                    break;
                                }
                            }
                        } else {
                            // 버전 형식이 다르면 업데이트 대상으로 처리
                            mustUpdate = true;
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                // Checked only when no forced update was found. It applies the same part-by-part
                // comparison to aosLastVersion: latest 1.4 against client 1.3 sets canUpdate,
                // while 1.3 against 1.3 leaves it false.
                if((!mustUpdate) && (response.body().contains("aosLastVersion"))) {
                    try {
                        String serverVersion = json.getString("aosLastVersion").trim();
                        versionText = String.format(getResources().getString(R.string.dialog_action_show_version), getAppVersion(), serverVersion);
                        String[] server = serverVersion.split("\\.");
                        String[] client = getAppVersion().split("\\.");
                        if(client.length == server.length) {
                            for (int part = 0; part < server.length; part++) {
                                if (Integer.valueOf(server[part]) > Integer.valueOf(client[part])) {
                                    canUpdate = true;
                                    break;
                                }
                                if (Integer.valueOf(server[part]) < Integer.valueOf(client[part])) {
                                    break;
                                }
                            }
                        } else {
                            // As in the minimum check, a different number of parts counts as an
                            // available update.
                            canUpdate = true;
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                // The forced-update dialog cannot be dismissed. Its buttons either open the market
                // page or close the screen, so login never continues on this path.
                if(mustUpdate) {
                    new AlertDialog.Builder(IntroActivity.this).setTitle(getResources().getString(R.string.dialog_title_app_update)).setMessage(getResources().getString(R.string.dialog_msg_app_update_must) + versionText)
                            .setPositiveButton(getResources().getString(R.string.dialog_action_go_market), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openMarketPage();
                                }
                            }).setNegativeButton(getResources().getString(R.string.msg_button_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelable(false).show();
                } else {
                    if(canUpdate) {
                        // The noticeId check matches the quoted key in the raw body before reading
                        // the field. A noticeId that differs case-insensitively from the saved one
                        // is stored, and camera option A is reset to false.
                        if(response.body().contains("\"noticeId\"")) {
                            String noticeId = json.getString("noticeId").trim();
                            if(!appData.getNoticeId().equalsIgnoreCase(noticeId)) {
                                appData.setNoticeId(json.getString("noticeId").trim());
                                appData.setCameraOptionA(false);
                            }
                        }
                        new AlertDialog.Builder(IntroActivity.this).setTitle(getResources().getString(R.string.dialog_title_app_update)).setMessage(getResources().getString(R.string.dialog_msg_app_update_need) + versionText)
                                .setPositiveButton(getResources().getString(R.string.dialog_action_go_market), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openMarketPage();
                                    }
                                }).setNegativeButton(getResources().getString(R.string.msg_button_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the cancel button continues the login. The market button
                                // leaves the dialog's flow without calling requestUserInfo.
                                requestUserInfo();
                            }
                        }).setCancelable(false).show();
                        // Returns here so that requestUserInfo runs only from the dialog's cancel
                        // button and not twice.
                        return;
                    }
                    // Applies the same noticeId handling as the optional-update branch, for the
                    // case where no update is offered.
                    if(response.body().contains("\"noticeId\"")) {
                        String noticeId = json.getString("noticeId").trim();
                        if(!appData.getNoticeId().equalsIgnoreCase(noticeId)) {
                            appData.setNoticeId(json.getString("noticeId").trim());
                            appData.setCameraOptionA(false);
                        }
                    }
                    requestUserInfo();
                }
            } catch (JSONException e) {
                showLoginButtons(true);
                showToast(getResources().getString(R.string.msg_login_fail));
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            onLoginError();
        }
    };

    /**
     * Handles the current-user reply. When the code is ok it stores the location agreement and
     * saves camera data. It then writes the login id, user id, country and default login idp to
     * UserConfig and opens MainActivity.
     */
    private final Callback<String> userInfoCallback = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {

            if((!response.isSuccessful()) ||
                    (response.body() == null) ||
                    (response.body().trim().length() <= 3)){
                onFailure(call, null);
                return;
            }

            requestInProgress = false;

            JSONObject json;
            // A trimmed response of exactly 4 characters passes the check above but skips this
            // block and ends in onLoginError.
            if(response.body().trim().length() > 4) {
                try {
                    json = new JSONObject(response.body().trim());
                } catch (JSONException e) {
                    onLoginError();
                    return;
                }
                try {
                    // A code other than "ok" ends in onLoginError without starting
                    // MainActivity.
                    if (!"ok".equalsIgnoreCase(json.getString("code"))) {
                        requestInProgress = false;
                        onLoginError();
                        return;
                    }
                    boolean lbsAgreed = false;
                    try {
                        // Only the string ok counts as agreed. Any other value stores false, and
                        // so does a missing field, through the catch.
                        lbsAgreed = "ok".equalsIgnoreCase(json.getString("lbsAgreed"));
                        appData.setLbsAgreed(lbsAgreed);
                    } catch(Exception e) {
                        appData.setLbsAgreed(false);
                    }
                    appData.saveCameraData(getApplicationContext());
                    // maskingId and userId are required fields. If either is missing, the
                    // JSONException below still opens MainActivity, and the later fields are left
                    // unset.
                    UserConfig.INSTANCE.setLoginId(IntroActivity.this, json.getString("maskingId"));
                    UserConfig.INSTANCE.setUserId(IntroActivity.this, json.getString("userId"));
                    UserConfig.INSTANCE.setPaycoClientId(IntroActivity.this, "YOUR_CLIENT_ID");
                    // A missing country stores kr and updates the visibility flags with an empty
                    // string. The country is stored before the default login idp is chosen from
                    // it: JapanIdp for Japan, PaycoIdp for any other country.
                    if(json.has("country")) {
                        UserConfig.INSTANCE.setCountry(IntroActivity.this, json.getString("country").trim());
                        AppStateManager.getInstance().updateVisibilityFlags(json.getString("country").trim());
                    } else {
                        UserConfig.INSTANCE.setCountry(IntroActivity.this, "kr");
                        AppStateManager.getInstance().updateVisibilityFlags("");
                    }
                    // give the default login idp by country.
                    UserConfig.INSTANCE.setLoginIdp(IntroActivity.this, UserConfig.INSTANCE.isJapanCountry(IntroActivity.this) ? JapanIdp.INSTANCE : PaycoIdp.INSTANCE);
                    startMain();
                } catch (JSONException e) {
                    // A JSON error after the ok code still opens MainActivity, keeping whatever
                    // was stored before the error.
                    e.printStackTrace();
                    startMain();
                }
            } else {
                onLoginError();
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            onLoginError();
        }
    };

    /**
     * Registers through AuthManager with request code 5103. onActivityResult offers every result
     * to AuthManager first. Success reruns checkLogin, which registers the device and loads the
     * user.
     */
    private void startAuthJoin() {
        AuthManager.INSTANCE.startRegister(this, 5103, new AuthManager.OnAuthListener() {
            @Override
            public void onFailure() {
                onLoginError();
            }

            @Override
            public void onSuccess() {
                checkLogin();
            }
        });
    }

    /**
     * Works like startAuthJoin but for an existing account. It is reached from the view_payco_ex
     * button.
     */
    private void startAuthLogin() {
        AuthManager.INSTANCE.startLogin(this, 5103, new AuthManager.OnAuthListener() {
            @Override
            public void onFailure() {
                onLoginError();
            }

            @Override
            public void onSuccess() {
                checkLogin();
            }
        });
    }

    /**
     * Exchanges the access token held by PaycoIdManager for a session through AuthManager, using
     * request code 1591. An empty token goes straight to onLoginError.
     */
    private void loginWithPaycoToken() {
        if (PaycoIdManager.getInstance().getAccessToken().isEmpty()) {
            onLoginError();
        } else {
            AuthManager.INSTANCE.loginWithIdp(this, 1591, PaycoIdp.INSTANCE, PaycoIdManager.getInstance().getAccessToken(), new AuthManager.OnAuthListener() {
                @Override
                public void onFailure() {
                    onLoginError();
                }

                @Override
                public void onSuccess() {
                    checkLogin();
                }
            });
        }
    }

    /**
     * Second server step. The reply is handled by userInfoCallback.
     */
    private void requestUserInfo() {
        APIKt.getUserService(API.INSTANCE).getCurrentUserRaw().enqueue(userInfoCallback);
    }

    /**
     * Logs in with the deep-link token, using JapanIdp and the isPhone resource. Success and
     * failure both call checkLogin, so the device registration that follows decides the outcome.
     */
    private void loginByToken(String loginToken) {
        TokenLogin.loginWithToken(
                JapanIdp.INSTANCE,
                loginToken,
                getResources().getBoolean(R.bool.isPhone),
                () -> onTokenLoginSuccess(),
                (errorResult) -> onTokenLoginFailed(errorResult)
        );
    }

    /**
     * Copies any extras of the launching intent into the intent for MainActivity. The flags reuse
     * a MainActivity already on top of the task and clear activities above it, and this screen
     * finishes so back does not return to it.
     */
    private void startMain() {
        updateWidgets(getApplicationContext());
        Intent intent = new Intent(IntroActivity.this, MainActivity.class);
        if(getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        IntroActivity.this.finish();
    }

    /**
     * view_payco logs in with PaycoIdManager, view_payco_join registers, and view_payco_ex logs in
     * through AuthManager.
     */
    private void initButtons() {
        findViewById(R.id.view_payco).setOnClickListener(view -> onPaycoClick(view));
        findViewById(R.id.view_payco_join).setOnClickListener(view -> onJoinClick(view));
        findViewById(R.id.view_payco_ex).setOnClickListener(view -> onPaycoExClick(view));
    }

    /**
     * Starts registration through PaycoIdManager and swaps the buttons for the progress bar.
     * Unlike in loginPayco, onError here only shows a toast and leaves the buttons hidden and
     * paycoLoginStarted set. The buttons return when onResume sees the flag.
     */
    private void joinPayco() {
        com.pridalio.android.paycoid.PaycoIdLoginListener paycoIdLoginListener = new com.pridalio.android.paycoid.PaycoIdLoginListener() {
            @Override
            public void onSuccess() { }

            @Override
            public void onError(PaycoIdError paycoIdError) {
                showToast(paycoIdError.getDisplayMessage());
            }

            @Override
            public void onResult(com.pridalio.android.paycoid.PaycoIdResultHandler resultHandler) {
                paycoLoginStarted = false;
                showLoginButtons(false);
                loginWithPaycoToken();
            }
        };

        PaycoIdManager.getInstance().join(this, paycoIdLoginListener);

        showLoginButtons(false);
        paycoLoginStarted = true;
    }

    /**
     * Both token-login handlers return null as the Kotlin Unit value that TokenLogin's lambdas
     * expect.
     */
    private Unit onTokenLoginSuccess() {
        checkLogin();
        return null;
    }

    /**
     * The LoginError is not inspected, so a failure continues exactly like a success.
     */
    private Unit onTokenLoginFailed(LoginError error) {
        checkLogin();
        return null;
    }

    /**
     * Each button handler clears stored cookies first, so the new login starts without the
     * previous session's cookies.
     */
    private void onPaycoClick(View v) {
        CookieStore.INSTANCE.clear(true);
        loginPayco();
    }

    /**
     * The join route depends on the default_location resource: jp uses AuthManager registration,
     * and any other value uses the PaycoIdManager join.
     */
    private void onJoinClick(View v) {
        CookieStore.INSTANCE.clear(true);
        if(!"jp".equalsIgnoreCase(getResources().getString(R.string.default_location))) {
            joinPayco();
        } else {
            startAuthJoin();
        }
    }

    private void onPaycoExClick(View v) {
        CookieStore.INSTANCE.clear(true);
        startAuthLogin();
    }

    private void onCustomerClick(View view) {
        Intent intent = new Intent(this, CustomerActivity.class);
        intent.putExtra("type", CustomerActivity.TYPE_GUEST_INQUIRY);
        startActivity(intent);
    }

    private void onPushTokenComplete(Task task) {
        // When task.isSuccessful() is false, the flow ends in onLoginError.
        if (task.isSuccessful()) {
            // Set before the request is built, so that repeated checkLogin calls return early
            // until a reply arrives.
            requestInProgress = true;
            String pushToken = (String) task.getResult();

            // The device string is version;model;brand;OS release, with ;operator name appended
            // when the telephony service answers, for example 1.2.0;ModelX;BrandY;14;OperatorZ. A
            // failure while reading the operator only drops that last part.
            StringBuilder deviceInfo = new StringBuilder();
            deviceInfo.append(getAppVersion()).append(";")
                    .append(Build.MODEL).append(";")
                    .append(Build.BRAND).append(";")
                    .append(Build.VERSION.RELEASE);

            try {
                TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                deviceInfo.append(";").append(manager.getNetworkOperatorName());
            } catch(Exception e) {
                e.printStackTrace();
            }

            // Sends the push token, the device string and a phone or tablet value. The reply goes
            // to deviceCallback.
            APIKt.getUserService(API.INSTANCE).registerDeviceToken(pushToken, deviceInfo.toString(), PhoneTablet.fromValue(getResources().getBoolean(R.bool.isPhone)))
                    .enqueue(deviceCallback);
        } else {
            onLoginError();
        }
    }

    /**
     * Starts login through PaycoIdManager. onActivityResult passes results that AuthManager does
     * not claim, and that are not request code 654, on to PaycoIdManager. onResult continues with
     * loginWithPaycoToken, while onError brings the buttons back and clears the flag.
     */
    private void loginPayco() {
        com.pridalio.android.paycoid.PaycoIdLoginListener paycoIdLoginListener = new com.pridalio.android.paycoid.PaycoIdLoginListener() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onError(PaycoIdError paycoIdError) {
                showToast(paycoIdError.getDisplayMessage());
                showLoginButtons(true);
                paycoLoginStarted = false;
            }
            @Override
            public void onResult(com.pridalio.android.paycoid.PaycoIdResultHandler resultHandler) {
                paycoLoginStarted = false;
                showLoginButtons(false);
                loginWithPaycoToken();
            }
        };

        PaycoIdManager.getInstance().login(this, paycoIdLoginListener);

        // The buttons are hidden and the flag is set after the login call, so onResume can restore
        // the buttons if this screen resumes while the flag is still set.
        showLoginButtons(false);
        paycoLoginStarted = true;
    }

    /**
     * Shared end point for failures. It releases the in-progress guard, shows the buttons with a
     * network-error toast, and wipes cookies, UserConfig and player preferences so that no partial
     * login remains. Widgets are then refreshed from the cleared state.
     */
    private void onLoginError() {
        requestInProgress = false;
        showLoginButtons(true);
        showToast(getResources().getString(R.string.msg_network_error7));
        CookieStore.INSTANCE.clear(true);
        UserConfig.INSTANCE.clearPreferences(this);
        PlayerPreferences.INSTANCE.clearAll(this);
        updateWidgets(getApplicationContext());
    }

    /**
     * Starts device registration. While the activity is not resumed it only sets
     * pendingLoginCheck, and while a request is running it does nothing. Otherwise it makes sure
     * appData is set and asks Firebase for the push token. Because the listener is bound to this
     * activity, it is removed when the activity stops.
     */
    private void checkLogin() {
        if(!isResumed) {
            pendingLoginCheck = true;
            return;
        }
        pendingLoginCheck = false;
        if (requestInProgress) return;
        if(appData == null) {
            appData = AppStateManager.getInstance();
        }
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this, this::onPushTokenComplete);
    }

    /**
     * Hands activity results to PaycoIdManager so that its login and join flows can complete.
     */
    private void handlePaycoResult(int requestCode, int resultCode, Intent data) {
        PaycoIdManager.getInstance().onActivityResult(IntroActivity.this, requestCode, resultCode, data);
    }

    /**
     * Shown when there is no network at startup; OK closes the screen. Failures while showing the
     * dialog are only printed.
     */
    private void showNetworkErrorDialog() {
        try {
            new AlertDialog.Builder(IntroActivity.this).setTitle(getResources().getString(R.string.msg_intro_net_err_title)).setMessage(getResources().getString(R.string.msg_intro_net_err_msg))
                    .setPositiveButton(getResources().getString(R.string.msg_button_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelable(false).show();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true hides the progress bar and shows the region's buttons: for jp only view_payco_ex,
     * otherwise view_payco and iv_join_payco, with view_payco_join shown in both cases. false
     * shows the progress bar and hides the three clickable buttons.
     */
    private void showLoginButtons(boolean show) {
        if(show) {
            findViewById(R.id.progressBar).setVisibility(View.GONE);
            if("jp".equalsIgnoreCase(getResources().getString(R.string.default_location))) {
                findViewById(R.id.view_payco).setVisibility(View.GONE);
                findViewById(R.id.iv_join_payco).setVisibility(View.GONE);
                findViewById(R.id.view_payco_ex).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.view_payco).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_join_payco).setVisibility(View.VISIBLE);
                findViewById(R.id.view_payco_ex).setVisibility(View.GONE);
            }
            findViewById(R.id.view_payco_join).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            findViewById(R.id.view_payco).setVisibility(View.GONE);
            findViewById(R.id.view_payco_ex).setVisibility(View.GONE);
            findViewById(R.id.view_payco_join).setVisibility(View.GONE);
        }
    }

    /**
     * AuthManager gets the first chance at every result. Request code 654 repeats the startup
     * decision, checked against the original launching intent: a view_page extra starts
     * loginPayco, otherwise startRunnable runs after 500 ms. Other codes go to the superclass and
     * then to PaycoIdManager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (AuthManager.INSTANCE.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        if(requestCode == 654) {
            boolean fromPage = false;
            try {
                fromPage = getIntent().getBooleanExtra("view_page", false);
            } catch(Exception e) { e.printStackTrace(); }
            if(fromPage) {
                loginPayco();
            } else {
                new Handler().postDelayed(startRunnable, 500L);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        handlePaycoResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in this order: clear the image cache, set the layout, stop at a dialog if there is
        // no network or the device is rooted, then read the logintoken query parameter.
        ImageLoader.INSTANCE.clearCache();

        setContentView(R.layout.n_activity_intro);

        if(connectivityHelper.getNetworkType() == 0) {
            showNetworkErrorDialog();
            return;
        }
        if(isRooted()) {
            new AlertDialog.Builder(IntroActivity.this).setMessage(getResources().getString(R.string.msg_rooting_alart))
                    .setPositiveButton(getResources().getString(R.string.msg_button_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelable(false).show();
            return;
        }
        String loginToken = "";
        try {
            // The deep link may carry no data, which throws here; the token then stays empty.
            loginToken = getIntent().getData().getQueryParameter("logintoken");
        } catch(Exception e) {
            e.printStackTrace();
        }
        // getQueryParameter returns null when the parameter is absent, so the token is set to
        // empty for the length check below.
        if(loginToken == null) {
            loginToken = "";
        }

        // Deferred start: loads camera data, then calls checkLogin if saved cookies exist, or
        // shows the login buttons if not. Exceptions inside are ignored.
        startRunnable = new Runnable() {
            @Override
            public void run() {
                if(appData == null) {
                    appData = AppStateManager.getInstance();
                }
                appData.loadCameraData(getApplicationContext());
                try {
                    if (CookieStore.INSTANCE.isNotEmpty()) {
                        checkLogin();
                    } else {
                        showLoginButtons(true);
                    }
                } catch(Exception e) {}
            }
        };

        initButtons();
        // A token longer than 4 characters is used for token login. A shorter or empty one falls
        // back to the view_page check, where true starts loginPayco at once and false posts
        // startRunnable after 500 ms.
        if(loginToken.length() > 4) {
            loginByToken(loginToken);
        } else {
            boolean fromPage = false;
            try {
                fromPage = getIntent().getBooleanExtra("view_page", false);
            } catch(Exception e) { e.printStackTrace(); }
            if(fromPage) {
                loginPayco();
            } else {
                new Handler().postDelayed(startRunnable, 500L);
            }
        }

        // 일본어 환경에서는 고객센터 버튼을 숨김
        boolean isJapanese = "ja".equals(Locale.getDefault().getLanguage());
        // Runs after whichever login route was chosen. The button's visibility follows the device
        // locale, not the default_location resource.
        final View customer = findViewById(R.id.tv_customer);
        customer.setVisibility(isJapanese ? View.GONE : View.VISIBLE);
        customer.setOnClickListener(v -> onCustomerClick(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean fromPage = false;
        try {
            fromPage = intent.getBooleanExtra("view_page", false);
        } catch(Exception e) { e.printStackTrace(); }
        if(fromPage) {
            loginPayco();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(paycoLoginStarted) {
            showLoginButtons(true);
            paycoLoginStarted = false;
        }
        if(pendingLoginCheck) {
            try {
                SystemClock.sleep(500);
            } catch(Exception e) {}
            checkLogin();
        }
    }

    /**
     * The event is delivered on the main thread, and this override drops every TaskParam event
     * while this screen is subscribed.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskParam) {
        // 인트로 화면에서는 해당 로직 금지
    }
}
