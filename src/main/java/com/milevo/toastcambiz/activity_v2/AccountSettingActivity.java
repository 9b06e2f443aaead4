/*
 * Account and playback settings screen: it shows toggles for Wi-Fi-only playback, the
 * fifteen-minute play option and popup play, choice dialogs for home auto-play and tap-seek time,
 * a camera product summary, the Google sign-in state, logout and account deletion. refreshSettings
 * binds the views, wires the click handlers, paints each control from PlayerPreferences or
 * UserConfig, requests the camera list and checks Google sign-in. Logout is a chain: confirmation
 * dialog, progress dialog, Firebase push token, device-token registration through the user
 * service, then preference clearing and a TaskDispatcher logout request. Background task results
 * return as TaskParam events on the main thread, and onMessageEvent routes them by type and
 * function type. The progress dialog field is the state shared across these asynchronous steps.
 */
package com.milevo.toastcambiz.activity_v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.engine.queue.TaskDispatcher;
import com.milevo.toastcambiz.task.params.CameraListTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;
import com.milevo.toastcamcore.net.PhoneTablet;
import com.milevo.toastcamui.player.extrastream.ExtraStreamActivity;
import com.milevo.toastcamui.player.util.PlayerPreferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;


/**
 * Declared abstract, and onCreate sets no layout, so a subclass must set the content view and then
 * call refreshSettings; until then every view field below is null.
 */
public abstract class AccountSettingActivity extends BaseActivity {

    /**
     * Public view fields are filled by initViews from the layout ids and stay null before
     * refreshSettings runs.
     */
    public View logoutLayout;
    public View deleteAccountLayout;
    public View allCameraProductInfoLayout;
    public View cameraProductInfoLayout;
    private TextView allCameraCountView;
    private TextView cameraNameView;
    private TextView productView;
    public ImageView wifiToggleImage;
    public ImageView fifteenMinToggleImage;
    public ImageView popupPlayToggleImage;

    public View autoPlayLayout;
    public TextView autoPlayTextView;
    /**
     * Holds the one progress dialog this screen can show; null whenever no dialog is up, and
     * showProgress3 is the only method here that creates or clears it.
     */
    public ProgressDialog progressDialog3 = null;
    public View playerSeekLayout = null;
    public TextView playerSeekTextView = null;

    /**
     * Runs only after the device registration succeeds. Japan accounts go through requestLogoutV2 and
     * all others through requestLogout.
     */
    private void resetSession() {
        // The stored preferences are cleared before the logout request is queued, so the logout
        // runs with no saved session data left.
        appData.clearAllPreferences(getApplicationContext());
        if (!UserConfig.instance.isJapanCountry(this))
            TaskDispatcher.getInstance().requestLogout();
        else
            TaskDispatcher.getInstance().requestLogoutV2();
    }

    /**
     * Any existing dialog is dismissed and dropped first, so repeated calls never stack dialogs;
     * passing false only clears it. Exceptions, for example from showing a dialog over a window
     * that is going away, are printed and swallowed.
     */
    public void showProgress3(boolean isOn) {
        try {
            if (null != progressDialog3) {
                if (progressDialog3.isShowing())
                    progressDialog3.dismiss();
                progressDialog3 = null;
            }

            if (isOn) {
                progressDialog3 = ProgressDialog.show(this, "", getResources().getString(R.string.tcui_msg_please_wait), true);
                // With cancel disabled, the wait can end only through showProgress3(false), which
                // the failure paths of the logout chain and onDestroy call.
                progressDialog3.setCancelable(false); // ignore "dismiss" key on Android
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1025 is the overlay-permission screen opened by togglePopupPlay;
        // togglePopupPlay runs again only if the permission is now granted, and then passes its
        // check and flips the setting. If the user denied it, nothing changes.
        if (requestCode == 1025) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    togglePopupPlay();
                }
            }
        } else if (requestCode == 1024) {
            setupGoogleSignIn();
        } else {
            // For 13594 and 13595 only RESULT_OK shows the confirmation dialog and returns early;
            // any other result code, or any other request code, falls through to the superclass.
            if (requestCode == 13594) {
                if (resultCode == Activity.RESULT_OK) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.setting_account_delete_payco_account));

                    StringBuilder buf = new StringBuilder();
                    buf.append(getResources().getString(R.string.setting_account_delete_account_m3));

                    builder.setMessage(Html.fromHtml(String.format(buf.toString())));
                    // Confirming leads to finishLogout, which clears preferences and requests the
                    // account delete; Cancel only closes the dialog.
                    builder.setPositiveButton(getResources().getString(R.string.setting_account_delete_payco_account), (dialog, which) -> onPaycoDeleteConfirmed(dialog, which));
                    builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
                    builder.show();
                    return;
                }
            }

            if (requestCode == 13595) {
                if (resultCode == Activity.RESULT_OK) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.setting_account_delete_payco_account));

                    StringBuilder buf = new StringBuilder();
                    buf.append(getResources().getString(R.string.setting_account_delete_account_m3));

                    builder.setMessage(Html.fromHtml(String.format(buf.toString())));
                    // Same dialog as the 13594 branch; its confirm handler also ends in
                    // finishLogout.
                    builder.setPositiveButton(getResources().getString(R.string.setting_account_delete_payco_account), (dialog, which) -> onPaycoRetryConfirmed(dialog, which));
                    builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
                    builder.show();
                    return;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The progress dialog shown here is dismissed when the token request or registration fails,
     * or in onDestroy.
     */
    private void startLogout() {
        showProgress3(true);
        requestPushToken();
    }

    /**
     * Each call hides both images and shows the progress bar until silentSignIn completes, so the
     * user cannot tap a stale on/off state. The click listeners are set again on every call,
     * replacing the earlier ones.
     */
    private void setupGoogleSignIn() {
        GoogleSignInClient signInClient = ExtraStreamActivity.Companion.getGoogleSignInClient(this);
        View progressBar = findViewById(R.id.ProgressBar_Google);
        progressBar.setVisibility(View.VISIBLE);
        ImageView onImageView = findViewById(R.id.ImageView_Google_On);
        onImageView.setVisibility(View.GONE);
        // Tapping the "on" image signs out; tapping the "off" image starts the interactive
        // sign-in.
        onImageView.setOnClickListener(v -> signOutGoogle(onImageView, progressBar, signInClient, v));
        ImageView offImageView = findViewById(R.id.ImageView_Google_Off);
        offImageView.setVisibility(View.GONE);
        offImageView.setOnClickListener(v -> startGoogleSignIn(offImageView, progressBar, signInClient, v));
        // The success listener receives an account and shows the "on" image. The failure listener
        // receives an exception and shows the "off" image.
        Task<GoogleSignInAccount> silentSignInTask = signInClient.silentSignIn();
        silentSignInTask
                .addOnSuccessListener(googleSignInAccount -> {
                    onImageView.setVisibility(View.VISIBLE);
                    offImageView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                })
                .addOnFailureListener(e -> {
                    onImageView.setVisibility(View.GONE);
                    offImageView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                });
    }

    private void bindClickListeners() {
        // bindClickListeners must run after initViews, because it dereferences the view fields
        // that initViews fills.
        logoutLayout.setOnClickListener(v -> {


            showLogoutDialog(v);
        });

        wifiToggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWifiOnly();
            }
        });
        fifteenMinToggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFifteenMinOption();
            }
        });
        popupPlayToggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopupPlay();
            }
        });

        autoPlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAutoPlayDialog();
            }
        });

        // playerSeekLayout starts as null in its field declaration, so this line depends on
        // initViews having run first.
        playerSeekLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSeekTimeDialog();
            }
        });
    }

    /**
     * Only looks up views and sets their first visibility; toggle images and texts are painted
     * afterwards by refreshSettings.
     */
    private void initViews() {
        findViewById(R.id.LinearLayout_Application_Info);

        logoutLayout = findViewById(R.id.LinearLayout_Logout);
        deleteAccountLayout = findViewById(R.id.LinearLayout_Delete_Account);


        findViewById(R.id.LinearLayout_Wifi_OnOff);
        findViewById(R.id.LinearLayout_15min_OnOff);
        findViewById(R.id.LinearLayout_popup_play_OnOff); // 팝업 플레이
        wifiToggleImage = (ImageView) findViewById(R.id.ImageView_Wifi_OnOff);
        fifteenMinToggleImage = findViewById(R.id.ImageView_15min_OnOff);
        popupPlayToggleImage = findViewById(R.id.ImageView_popup_play_OnOff);

        autoPlayLayout = findViewById(R.id.LinearLayout_main_auto_play);
        autoPlayTextView = findViewById(R.id.tv_main_auto_play);

        playerSeekLayout = findViewById(R.id.LinearLayout_player_seek);
        playerSeekTextView = findViewById(R.id.tv_player_seek);

        allCameraProductInfoLayout = findViewById(R.id.LinearLayout_All_Camera_Product_Info);
        // The camera info block and count text stay hidden until a camera list event with at least
        // one camera arrives in onMessageEvent.
        allCameraProductInfoLayout.setVisibility(View.GONE);
        findViewById(R.id.LinearLayout_All_Camera_Product_Info_More);
        allCameraCountView = findViewById(R.id.TextView_All_Camera_Count);
        allCameraCountView.setVisibility(View.GONE);
        cameraProductInfoLayout = findViewById(R.id.LinearLayout_Camera_Product_Info1);
        cameraNameView = findViewById(R.id.TextView_Camera_Name1);
        productView = findViewById(R.id.TextView_Product1);

        TextView appInfoTextView = findViewById(R.id.tv_version);
        appInfoTextView.setText(getAppVersion());

        // Japan accounts get no delete-account row; every other country sees it.
        deleteAccountLayout.setVisibility(UserConfig.instance.isJapanCountry(this)  ? View.GONE : View.VISIBLE);
    }

    /**
     * Both the image and the progress bar are changed before the sign-out starts; on completion
     * refreshGoogleSignIn reruns the silent sign-in, which leaves the "off" image showing once the
     * account is gone.
     */
    private void signOutGoogle(ImageView imageView, View progressBar, GoogleSignInClient signInClient, View view) {
        imageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        Task signOutTask = signInClient.signOut();
        signOutTask.addOnCompleteListener(task -> refreshGoogleSignIn(task));
    }

    /**
     * The result comes back in onActivityResult with request code 1024.
     */
    private void startGoogleSignIn(ImageView imageView, View progressBar, GoogleSignInClient signInClient, View view) {
        imageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        Intent startSignInIntent = signInClient.getSignInIntent();
        startActivityForResult(startSignInIntent, 1024);
    }

    /**
     * Only the positive button starts the logout chain; Cancel closes the dialog and leaves the
     * session as it is.
     */
    private void showLogoutDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.setting_account_logout));
        builder.setMessage(getResources().getString(R.string.setting_account_logout2));
        builder.setPositiveButton(getResources().getString(R.string.setting_account_logout), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startLogout();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
        builder.show();
    }

    /**
     * The task result is not read; the sign-in state is re-queried with setupGoogleSignIn instead.
     */
    private void refreshGoogleSignIn(Task task) {
        setupGoogleSignIn();
    }

    private void onPaycoDeleteConfirmed(DialogInterface dialog, int which) {
        finishLogout();
    }

    private void onPaycoRetryConfirmed(DialogInterface dialog, int which) {
        finishLogout();
    }

    private void sendDeviceRegistration(Task<String> task) {
        // Every path except a good registration response hides the progress dialog and shows a
        // retry message, so the user can start the logout again.
        if (task.isSuccessful()) {
            // Widgets are refreshed as soon as the token arrives, before the registration call is
            // sent.
            BaseActivity.updateWidgets(this);

            final String token = task.getResult();
            StringBuilder buf = new StringBuilder();
            // Builds the pushVersion string as app version, device model, brand and OS release,
            // joined by semicolons, for example "<version>;<model>;<brand>;<release>". The network
            // operator name is appended as a fifth field only when the telephony lookup does not
            // throw.
            buf.append(getAppVersion());
            buf.append(";").append(android.os.Build.MODEL);
            buf.append(";").append(android.os.Build.BRAND);
            buf.append(";").append(android.os.Build.VERSION.RELEASE);
            try {
                TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                final String serviceCompanyName = telMgr.getNetworkOperatorName();
                buf.append(";").append(serviceCompanyName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            final String pushVersion = buf.toString();

            // Registers the token with the pushVersion string and a phone or tablet flag taken
            // from the isPhone boolean resource; the Retrofit callback decides whether the logout
            // continues.
            APIKt.getUserService(API.INSTANCE).registerDeviceToken(
                    token,
                    pushVersion,
                    PhoneTablet.fromValue(getResources().getBoolean(R.bool.isPhone))
            ).enqueue(new retrofit2.Callback<String>() {
                // onFailure receives a Throwable. It hides the progress dialog and shows a retry message.
                @Override
                public void onFailure(retrofit2.Call<String> call, Throwable t) {
                    showProgress3(false);
                    showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                }

                // onResponse receives the response. Only when isSuccessful() is true does the flow
                // move on to resetSession.
                @Override
                public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                    if (response.isSuccessful())
                        resetSession();
                    else {
                        showProgress3(false);
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                    }
                }
            });
        } else {
            showProgress3(false);
            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
        }
    }



//    홈 첫화면 선택 설정
    private void showAutoPlayDialog() {
        // The stored home auto-play value is used directly as the checked index in the list; a
        // value outside the array checks no item.
        int cur_key = UserConfig.instance.getHomeAutoPlay(this);

        String[] autoPlayTitleEn = getResources().getStringArray(R.array.list_home_autoplay);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.setting_account_main_auto_play));
        builder.setCancelable(true);
        builder.setSingleChoiceItems(autoPlayTitleEn, cur_key, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Any chosen index is saved first; only indices 0 to 2 also update the summary
                // text, and the same 0 to 2 mapping is repeated in refreshSettings.
                UserConfig.instance.setHomeAutoPlay(AccountSettingActivity.this,which);

                switch (which) {
                    case 0:
                        autoPlayTextView.setText(getResources().getString(R.string.setting_account_main_auto_play_1));
                        break;

                    case 1:
                        autoPlayTextView.setText(getResources().getString(R.string.setting_account_main_auto_play_2));
                        break;

                    case 2:
                        autoPlayTextView.setText(getResources().getString(R.string.setting_account_main_auto_play_3));
                        break;

                    default:
                        break;
                }

                dialog.dismiss();

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
        builder.show();
    }

    private void showSeekTimeDialog() {
        final String[] strRes = {
            getString(R.string.setting_account_main_tab_seek_1),
            getString(R.string.setting_account_main_tab_seek_2),
            getString(R.string.setting_account_main_tab_seek_3),
            getString(R.string.setting_account_main_tab_seek_4),
            getString(R.string.setting_account_main_tab_seek_5)
        };
        // Tap-seek values are stored in milliseconds, and the five list positions map to 10000,
        // 30000, 60000, 180000 and 300000, matching the five label strings in order.
        final long keyTime = PlayerPreferences.INSTANCE.getPlayTapSeekSec(this);
        final ArrayList<Long> keyTimeList = new ArrayList<>();
        keyTimeList.add(10000L);
        keyTimeList.add(30000L);
        keyTimeList.add(60000L);
        keyTimeList.add(180000L);
        keyTimeList.add(300000L);
        // indexOf boxes the long to a Long and compares by value, so a stored 60000 gives index 2;
        // a value not in the list gives -1, and the dialog then opens with nothing checked.
        final int cur_key = keyTimeList.indexOf(keyTime);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.setting_account_main_tab_seek));
        builder.setCancelable(true);
        builder.setSingleChoiceItems(strRes, cur_key, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if(position == 0)
                {
                    playerSeekTextView.setText(R.string.setting_account_main_tab_seek_1);
                }else if(position == 1){
                    playerSeekTextView.setText(R.string.setting_account_main_tab_seek_2);
                }else if(position == 2){
                    playerSeekTextView.setText(R.string.setting_account_main_tab_seek_3);
                }else if(position == 3){
                    playerSeekTextView.setText(R.string.setting_account_main_tab_seek_4);
                }else if(position == 4){
                    playerSeekTextView.setText(R.string.setting_account_main_tab_seek_5);
                }

                // The position indexes the same list that produced cur_key, so choosing position 3
                // stores 180000.
                final long seekSec = keyTimeList.get(position);
                PlayerPreferences.INSTANCE.setPlayTapSeekSec(AccountSettingActivity.this,seekSec);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
        builder.show();
    }

    /**
     * Flips the keep-forever flag and reads it back; when keep-forever is true the toggle shows
     * the "off" image, and when it is false it shows the "on" image. refreshSettings uses the same
     * inverted mapping.
     */
    private void toggleFifteenMinOption() {
        PlayerPreferences.INSTANCE.setPlayKeepForever(this, !PlayerPreferences.INSTANCE.getPlayKeepForever(this));
        if (PlayerPreferences.INSTANCE.getPlayKeepForever(this)){
            fifteenMinToggleImage.setImageResource(R.drawable.btn_list_toggle_off);
        }else{
            fifteenMinToggleImage.setImageResource(R.drawable.btn_list_toggle_on);
        }

        showMessage(getResources().getString(R.string.msg_wifi_only));
    }

    private void togglePopupPlay() {
        // The permission detour happens only when turning popup play on, on Android M or later,
        // without overlay permission; the setting is not flipped here, and onActivityResult with
        // 1025 re-enters this method after the user returns.
        if (!PlayerPreferences.INSTANCE.getPopupPlay(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1025);
                return;
            }
        }

        // The stored flag is flipped, but the image follows isPopupPlayAllowed, the same check
        // refreshSettings uses for its initial state.
        PlayerPreferences.INSTANCE.setPopupPlay(this, !PlayerPreferences.INSTANCE.getPopupPlay(this));
        if (PlayerPreferences.INSTANCE.isPopupPlayAllowed(this)){
            popupPlayToggleImage.setImageResource(R.drawable.btn_list_toggle_on);
        }else{
            popupPlayToggleImage.setImageResource(R.drawable.btn_list_toggle_off);
        }

        showMessage(getResources().getString(R.string.msg_wifi_only));
    }

    /**
     * Flips the Wi-Fi-only flag and paints the image from the value read back, so the image always
     * matches what was stored.
     */
    private void toggleWifiOnly() {
        PlayerPreferences.INSTANCE.setPlayOnlyOnWifi(this, !PlayerPreferences.INSTANCE.getPlayOnlyOnWifi(this));
        if (PlayerPreferences.INSTANCE.getPlayOnlyOnWifi(this)){
            wifiToggleImage.setImageResource(R.drawable.btn_list_toggle_on);
        }else{
            wifiToggleImage.setImageResource(R.drawable.btn_list_toggle_off);
        }

        showMessage(getResources().getString(R.string.msg_wifi_only));
    }

    /**
     * The token task's result goes to sendDeviceRegistration, which ends the wait on any
     * failure.
     */
    private void requestPushToken() {
        FirebaseMessaging
                .getInstance()
                .getToken()
                .addOnCompleteListener(this, task -> sendDeviceRegistration(task));
    }

    /**
     * Only defers to BaseActivity; view binding happens in refreshSettings, which the subclass
     * must call after it sets its layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: initViews fills the fields, bindClickListeners uses them, and only then are
     * the controls painted. It is safe to call again because each step overwrites the previous
     * listeners and images.
     */
    public void refreshSettings() {
        initViews();
        bindClickListeners();
        if (PlayerPreferences.INSTANCE.getPlayOnlyOnWifi(this)){
            wifiToggleImage.setImageResource(R.drawable.btn_list_toggle_on);
        }else{
            wifiToggleImage.setImageResource(R.drawable.btn_list_toggle_off);
        }
        if (PlayerPreferences.INSTANCE.getPlayKeepForever(this)){
            fifteenMinToggleImage.setImageResource(R.drawable.btn_list_toggle_off);
        }else{
            fifteenMinToggleImage.setImageResource(R.drawable.btn_list_toggle_on);
        }
        if (PlayerPreferences.INSTANCE.isPopupPlayAllowed(this)){
            popupPlayToggleImage.setImageResource(R.drawable.btn_list_toggle_on);
        }else{
            popupPlayToggleImage.setImageResource(R.drawable.btn_list_toggle_off);
        }

        // Uses the same 0 to 2 mapping as showAutoPlayDialog; any other stored value leaves the
        // summary text as it is in the layout.
        int homeAutoPlay = UserConfig.instance.getHomeAutoPlay(this);
        switch(homeAutoPlay){
            case 0:
                autoPlayTextView.setText(getResources().getString(R.string.setting_account_main_auto_play_1));
                break;
            case 1:
                autoPlayTextView.setText(getResources().getString(R.string.setting_account_main_auto_play_2));
                break;
            case 2:
                autoPlayTextView.setText(getResources().getString(R.string.setting_account_main_auto_play_3));
                break;
            default:
                break;
        }

        // 재생 탭시 이동 시간 table text 겟팅

        long getTimeSeek = PlayerPreferences.INSTANCE.getPlayTapSeekSec(AccountSettingActivity.this);

        // Matches the five millisecond values used in showSeekTimeDialog; a stored value that is
        // not one of them leaves the seek text unchanged.
        if(getTimeSeek == 10000){
            playerSeekTextView.setText(R.string.setting_account_main_tab_seek_1);
        }else if(getTimeSeek == 30000){
            playerSeekTextView.setText(R.string.setting_account_main_tab_seek_2);
        }else if(getTimeSeek == 60000){
            playerSeekTextView.setText(R.string.setting_account_main_tab_seek_3);
        }else if(getTimeSeek == 180000){
            playerSeekTextView.setText(R.string.setting_account_main_tab_seek_4);
        }else if(getTimeSeek == 300000){
            playerSeekTextView.setText(R.string.setting_account_main_tab_seek_5);
        }

        // Starts the camera-list request and the silent Google sign-in check; both finish
        // asynchronously, so the camera info and Google images are filled in later.
        CameraTasks.requestCameraList();
        setupGoogleSignIn();
    }

    /**
     * The preferences are cleared first, as in resetSession, before the account delete is requested. The delete
     * result arrives as function type 53.
     */
    protected void finishLogout() {
        // Called from both confirmation dialogs in onActivityResult.
        appData.clearAllPreferences(getApplicationContext());
        CameraTasks.requestAccountDelete();
    }

    /**
     * The progress dialog is dismissed here so no dialog outlives the activity if a logout step
     * was still running when the screen closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            showProgress3(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus delivers each TaskParam on the main thread, so the view updates below need no
     * thread hop. A null event is ignored, and any exception in the handling is printed and
     * swallowed by the outer try.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam result) {
        if (null == result)
            return;

        try {
            // 41: server failure event
            if (result.getType() == 41) {
                final int funtionType = result.getFuntinType();
                switch (funtionType) {

                    // A failed camera-list request hides the product info block, and a failed
                    // delete shows the retry message; any other function type under type 41 is
                    // ignored.
                    case 15:
                        allCameraProductInfoLayout.setVisibility(View.GONE);
                        break;

                    case 53:
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;
                }
            } else {
                final int funtionType = result.getFuntinType();
                switch (funtionType) {
                    case 15:

                        try {
                            // The event for function type 15 is expected to be a
                            // CameraListTaskParam; a failed cast or a null list is caught by the
                            // inner try, which leaves the layout as it was.
                            CameraListTaskParam cameraListTaskParam = (CameraListTaskParam) result;
                            ArrayList<ContentData> cameraList = cameraListTaskParam.dataArray;
                            final int cameraListCount = cameraList.size();
                            if (cameraListCount <= 0) {
                                allCameraProductInfoLayout.setVisibility(View.GONE);
                            } else if (cameraListCount == 1) {
                                allCameraProductInfoLayout.setVisibility(View.VISIBLE);
                                cameraNameView.setText(cameraList.get(0).getIpcamNickName());
                                productView.setText(
                                        String.format(getResources().getString(cameraList.get(0).getProductLabelRes()),
                                                String.valueOf(cameraList.get(0).getServiceTime())
                                        )
                                );
                                cameraProductInfoLayout.setTag(cameraList.get(0));
                                if(cameraList.get(0).isServiceNotUsed()) {
                                    productView.setTextColor(getResources().getColor(R.color.n_col_6));
                                } else {
                                    productView.setTextColor(getResources().getColor(R.color.n_col_e));
                                }
                            } else if (cameraListCount > 1) {
                                allCameraProductInfoLayout.setVisibility(View.VISIBLE);
                                cameraNameView.setText(getResources().getString(R.string.setting_account_product_info));
                                productView.setText(Html.fromHtml(String.format(getResources().getString(R.string.setting_account_product_cnt), String.valueOf(cameraListCount))));
                                productView.setTextColor(getResources().getColor(R.color.n_col_e));
                                cameraProductInfoLayout.setTag(null);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;

// 로그아웃
                    case 52:
                        // Function type 52 is the result of the logout request queued by
                        // resetSession.
                        logout();
                        BaseActivity.updateWidgets(getApplicationContext());
                        break;

                    case 53:

                        // A blank response body skips all handling, including the widget refresh.
                        // A null body throws at trim and is caught by the outer try.
                        if (result.jsonString.trim().length() > 0) {
                            try {
                                JSONObject jobj = new JSONObject(result.jsonString);
                                // Success means the code field equals okLabel, ignoring case; the
                                // app then shows a confirmation and restarts at the intro screen.
                                // Otherwise the server's msg field is shown in a dialog when
                                // present, or a generic failure message when absent.
                                if (jobj.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                    showMessage(getResources().getString(R.string.setting_account_delete_payco_account_ok));
                                    restartToIntro(false);
                                } else {
                                    if (jobj.has("msg")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setTitle(getResources().getString(R.string.setting_account_delete_payco_account));
                                        String msg = jobj.getString("msg");
                                        builder.setMessage(msg);
                                        builder.setPositiveButton(getResources().getString(R.string.msg_button_ok), null);
                                        builder.show();
                                    } else {
                                        showMessage(getResources().getString(R.string.setting_account_delete_payco_account_fail));
                                    }
                                }
                            } catch (Exception e) {
                                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                e.printStackTrace();
                            }
                            BaseActivity.updateWidgets(getApplicationContext());
                        }
                        break;

                    // Function type 521 restarts at the intro screen without a message and then
                    // refreshes the widgets.
                    case 521:
                        restartToIntro(false);
                        BaseActivity.updateWidgets(getApplicationContext());
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
