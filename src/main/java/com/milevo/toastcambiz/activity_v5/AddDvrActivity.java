/*
 * Scans a QR code with the back camera, reads a "mac" value from the JSON it holds, registers that
 * value through ShopNotiApi, then polls for link status until the DVR is linked or the attempt
 * times out. Barcode results come in through onBarcodeDetected and are re-posted on EventBus as
 * function type -1. onMessageEvent handles them on the main thread, along with the registration
 * (788) and status (789) replies. scannedData gates scanning, because a new scan is only accepted
 * while it is empty. requestPending lets only one status request run at a time, and pollCount
 * limits how long polling lasts. The camera source is built only after permission request 519 is
 * granted, and building it does not start it; startPreview, run from onResume, does.
 */
package com.milevo.toastcambiz.activity_v5;

import android.annotation.SuppressLint;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.MultiProcessor;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.camera.CameraSourcePreview;
import com.milevo.toastcambiz.common.camera.CameraSourceWrapper;
import com.milevo.toastcambiz.common.vision.BarcodeProcessor;
import com.milevo.toastcambiz.common.vision.BarcodeDetectorProcessor;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the barcode callback so detections from the vision pipeline reach this activity,
 * which then turns them into EventBus events instead of touching views directly.
 */
public class AddDvrActivity extends BaseActivity implements BarcodeDetectorProcessor.BarcodeCallback {

    private CameraSourcePreview                 cameraPreview    = null;
    /**
     * Stays null until camera permission is granted, and is reset to null if starting the preview
     * fails; startPreview skips the camera while it is null.
     */
    private CameraSourceWrapper                 cameraSource     = null;

    /**
     * Step panels: the first is the scan step, the second is shown while registering, and the
     * third slides in after a successful registration reply.
     */
    private View firstArea;
    private View secondArea;
    private View thirdArea;

    /**
     * Result panels; while either is visible, a back press closes the activity without asking.
     */
    private View okArea;
    private View failArea;

    private TextView tempDetailText;
    private TextView errorMessageText;

    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    /**
     * Polling state: both are null when no polling runs, and cancelPolling returns them to that
     * state.
     */
    private TimerTask                           pollTask         = null;
    private Timer                               pollTimer        = null;
    public  int                                 pollCount        = 0; // polling ticks; polling gives up after 15
    /**
     * Empty means the next scanned code is accepted. It holds the raw barcode text while parsing,
     * then the "mac" value that status requests send.
     */
    private String                              scannedData      = "";
    /**
     * True while a status request is in flight; timer ticks skip sending while it is set, and 789
     * replies clear it.
     */
    private boolean						        requestPending   = false;

    /**
     * Closes at once once a result panel is showing; otherwise it asks for confirmation, and only
     * the OK button finishes.
     */
    private void onBackPressedConfirm() {
        if (okArea.getVisibility() == View.VISIBLE || failArea.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(getString(R.string.msg_dvr_install_cancel))
                    .setPositiveButton(R.string.msg_button_ok, (dialog, which) -> onExitConfirmed(dialog, which))
                    .setNegativeButton(R.string.msg_button_cancel, null)
                    .show();
        }
    }

    @SuppressLint("InlinedApi")
    private void createCameraSource(boolean autoFocus, boolean useFlash) {
        Context context = getApplicationContext();

        // Barcode detector accepting all formats, feeding scan results back to this activity.
        BarcodeDetector.Builder detectorBuilder = new BarcodeDetector.Builder(context);
        detectorBuilder.setBarcodeFormats(0);
        BarcodeDetector barcodeDetector = detectorBuilder.build();
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(new BarcodeProcessor(this)).build());

        // A non-operational detector is only reported when the sticky low-storage broadcast is
        // present; in any other case nothing is shown.
        if (!barcodeDetector.isOperational()) {
            // Registering a null receiver only returns the current sticky intent, or null if there
            // is none, so nothing stays registered.
            if (null != registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW))) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
            }
        }

        // The screen size in pixels is used as the requested preview size.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Builds the camera source with a preview size matching the screen.
        CameraSourceWrapper.CameraSourceBuilder builder = new CameraSourceWrapper.CameraSourceBuilder(getApplicationContext(), barcodeDetector)
                .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                .setRequestedFps(24.0f);

        // Focus mode is set only on API 14 and above, and is null when autoFocus is false.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            builder = builder.setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null);
        }

        builder.setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null);
        cameraSource = builder.build();
    }

    /**
     * Hides the step panels and the success panel and shows the failure panel with the given text;
     * it does not stop polling, so callers call cancelPolling themselves.
     */
    private void showFailure(String message) {
        errorMessageText.setText(message);
        firstArea.setVisibility(View.GONE);
        secondArea.setVisibility(View.GONE);
        thirdArea.setVisibility(View.GONE);

        okArea.setVisibility(View.GONE);
        failArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPermissionRationale(int requestCode) {
        super.showPermissionRationale(requestCode);
        if (requestCode == 519) {
            finish();
        }
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        try {
            NormalTaskParam p = null;
            if (null != barcode) {
                p = new NormalTaskParam(-1);
                p.valInt1 = 167;
                p.varObj = barcode;
                EventBus.getDefault().post(p);
            } else {
                p = new NormalTaskParam(-1);
                p.valInt1 = 168;
                EventBus.getDefault().post(p);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if (requestCode == 519) {
            createCameraSource(true, false);
        }
    }

    /**
     * Both buttons only close the activity.
     */
    private void bindButtons() {
        findViewById(R.id.bt_home).setOnClickListener(view -> onHomeClicked(view));
        findViewById(R.id.bt_err_next).setOnClickListener(view -> onNextClicked(view));
    }

    /**
     * Must run before any other method that reads these fields; onCreate calls it before
     * bindButtons and loadAnimations.
     */
    private void findViews() {
        this.firstArea = findViewById(R.id.view_area1);
        this.secondArea = findViewById(R.id.view_area2);
        this.thirdArea = findViewById(R.id.view_area3);
        this.okArea = findViewById(R.id.view_ok);
        this.failArea = findViewById(R.id.view_fail);
        this.tempDetailText = findViewById(R.id.tv_temp_detail);
        this.errorMessageText = findViewById(R.id.tv_error_message);
        this.cameraPreview = findViewById(R.id.preview);
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private void onHomeClicked(View v) {
        finish();
    }

    private void onNextClicked(View v) {
        finish();
    }

    /**
     * Clearing scannedData re-opens scanning, so the next detection while the scan step is visible
     * is parsed again.
     */
    private void resetScanAfterBadJson(DialogInterface dialog, int which) {
        scannedData = "";
    }

    private void resetScanAfterParseError(DialogInterface dialog, int which) {
        scannedData = "";
    }

    private void resetScanAfterNoQr(DialogInterface dialog, int which) {
        scannedData = "";
    }

    /**
     * Opens this app's system details page so the user can grant camera access, then finishes. If
     * starting it throws, the error is printed and the activity stays open.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the Close button and cancelling the dialog end the activity, because there is nothing
     * to scan without the camera.
     */
    private void onPermissionDismissed(DialogInterface dialog, int which) {
        finish();
    }

    private void onPermissionCancelled(DialogInterface dialog) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_add_dvr);
        setKeepRegistered(true);
        setupTitleBar();
        findViews();
        bindButtons();
        loadAnimations();
        firstArea.setVisibility(View.VISIBLE);
        requestCameraPermission();
    }

    /**
     * The listeners act when an animation starts, not when it ends: slide-in shows the third panel
     * and slide-out hides the second.
     */
    private void loadAnimations() {
        this.slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        this.slideInAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                thirdArea.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        this.slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);
        this.slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                secondArea.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void onBackClicked(View v) {
        onBackPressedConfirm();
    }

    /**
     * Any exception while setting up the action bar is printed and ignored, leaving the screen
     * without the back arrow handler.
     */
    private void setupTitleBar() {
        try {
            initActionBar(R.drawable.icon_top_arrow, getString(R.string.title_dvr_install));
            getIconView().setOnClickListener(v -> onBackClicked(v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPolling();
        if (cameraPreview != null) {
            cameraPreview.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressedConfirm();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * Runs on the Timer thread. The flag is set before sending so later ticks skip until a 789
     * reply or failure clears it.
     */
    public void sendStatusRequest() {
        requestPending = true;
        ShopNotiApi.getDvrStatus(scannedData);
    }

    /**
     * Can be called when nothing is running, because each part is null-checked. It also resets
     * pollCount, so a later startPolling counts from zero.
     */
    public void cancelPolling() {
        try {
            pollCount = 0;
            // purge removes cancelled tasks from the queue and cancel stops the timer thread; a
            // cancelled Timer cannot be reused, so a new one is created in startPolling.
            if (null != pollTimer) {
                pollTimer.purge();
                pollTimer.cancel();
                pollTimer = null;
            }

            if (null != pollTask) {
                pollTask.cancel();
                pollTask = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskParam) {
        if (taskParam != null) {
            try {

                // type 41: the request itself failed
                if (taskParam.getType() == 41) {
                    // 788 is a failed registration request and 789 a failed status request; both
                    // stop polling and show the network error.
                    switch (taskParam.getFuntinType()) {
                        case 788 : {
                            cancelPolling();
                            showFailure(getResources().getString(R.string.msg_dvr_install_network_error));
                            break;
                        }
                        case 789 : {
                            // Clearing the flag lets a later timer send another status
                            // request. Case 788 leaves it as it is.
                            requestPending = false;
                            cancelPolling();
                            showFailure(getResources().getString(R.string.msg_dvr_install_network_error));
                            break;
                        }
                    }
                    return;
                }

                JSONObject jRes = null;
                switch(taskParam.getFuntinType()) {
                    // QR scan result posted by onBarcodeDetected
                    case -1 : {
                        switch (((NormalTaskParam) taskParam).valInt1) {
                            case 167 : {
                                // The detector keeps reporting the same code. Only the first
                                // detection while the scan step is visible is handled; later ones
                                // are dropped until scannedData is cleared again.
                                if(scannedData.isEmpty()) {
                                    if(firstArea.getVisibility() == View.VISIBLE) {
                                        Barcode barcode = (Barcode) ((NormalTaskParam) taskParam).varObj;
                                        // Stored before parsing so detections that arrive while an
                                        // error dialog is open are ignored.
                                        scannedData = barcode.rawValue;
                                        // Strips literal backslash-r-backslash-n and newline
                                        // characters, unquotes embedded objects, removes
                                        // backslashes and drops a trailing comma. For example,
                                        // {"a":"{\"b\":1}",} becomes {"a":{"b":1}}.
                                        String cleanData = scannedData.replaceAll("\\\\r\\\\n", "")
                                                .replaceAll("\\n", "")
                                                .replace("\"{", "{")
                                                .replace("}\",", "},")
                                                .replace("}\"", "}")
                                                .replaceAll("\\\\", "")
                                                .replace(",}", "}");
                                        try {
                                            // Invalid JSON throws, which goes to the catch block
                                            // that shows the same failure dialog as a missing
                                            // "mac".
                                            JSONObject json = new JSONObject(cleanData);
                                            if(json.has("mac")) {
                                                firstArea.setVisibility(View.GONE);
                                                secondArea.setVisibility(View.VISIBLE);
                                                thirdArea.setVisibility(View.GONE);

                                                // From here on, scannedData holds only the mac
                                                // value, so the status requests sent by
                                                // sendStatusRequest use it.
                                                scannedData = json.getString("mac");

                                                // The reply arrives in this method as function type
                                                // 788 and drives the slide to the third panel.
                                                ShopNotiApi.registerDvr(scannedData);
                                                tempDetailText.setText(cleanData);
                                                // Polling starts without waiting for the
                                                // registration reply, so the first status request
                                                // can go out 3 seconds later even if 788 has not
                                                // arrived.
                                                startPolling();
                                                return;

                                            } else {
                                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                                                alertDialog.setTitle(getString(R.string.msg_dvr_install_qr_fail1))
                                                        .setMessage(getString(R.string.msg_dvr_install_qr_fail2))
                                                        .setPositiveButton(R.string.msg_button_ok, (dialog, which) -> resetScanAfterBadJson(dialog, which))
                                                        .setOnCancelListener(dialog -> scannedData = "")
                                                        .show();
                                            }

                                        } catch (Exception e) {
                                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                                            alertDialog.setTitle(getString(R.string.msg_dvr_install_qr_fail1))
                                                    .setMessage(getString(R.string.msg_dvr_install_qr_fail2))
                                                    .setPositiveButton(R.string.msg_button_ok, (dialog, which) -> resetScanAfterParseError(dialog, which))
                                                    .setOnCancelListener(dialog -> scannedData = "")
                                                    .show();
                                        }
                                        // On every failed parse the dialog clears scannedData when
                                        // it closes, so the next detection is accepted again.
                                    }
                                }
                                break;
                            }
                            case 168 : {
                                // A null detection shows the same failure dialog; OK clears
                                // scannedData, and unlike the parse failures, cancelling it does
                                // nothing.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                                alertDialog.setTitle(getString(R.string.msg_dvr_install_qr_fail1))
                                        .setMessage(getString(R.string.msg_dvr_install_qr_fail2))
                                        .setPositiveButton(R.string.msg_button_ok, (dialog, which) -> resetScanAfterNoQr(dialog, which))
                                        .show();
                                break;
                            }
                        }
                        break;
                    }
                    // registration response
                    case 788 : {
                        // A body of four characters or fewer, such as "null" or "{}", is ignored
                        // and leaves the screen as it is.
                        if (taskParam.jsonString.length() > 4) {
                            try {
                                jRes = new JSONObject(taskParam.jsonString);
                                // A missing "code" key throws, so the exception is printed and the
                                // screen does not change.
                                boolean isSuccess = "ok".equalsIgnoreCase(jRes.getString("code"));
                                if (isSuccess) {
                                    firstArea.setVisibility(View.GONE);
                                    // slideOut's listener hides the second area when it starts.
                                    // The third area is shown first: a GONE view is not drawn, so
                                    // its animation would never start.
                                    secondArea.startAnimation(slideOutAnimation);
                                    thirdArea.setVisibility(View.VISIBLE);
                                    thirdArea.startAnimation(slideInAnimation);
                                } else {
                                    // The server's "msg" text is shown if present; otherwise "nok"
                                    // is shown.
                                    String errorMsg = jRes.has("msg") ? jRes.getString("msg") : "nok";
                                    showFailure(errorMsg);
                                    cancelPolling();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    // link status response; status 2 means the DVR is linked
                    case 789 : {
                        // Same length guard as the registration reply; a short body falls through
                        // to the flag reset below.
                        if (taskParam.jsonString.length() > 4) {
                            try {
                                jRes = new JSONObject(taskParam.jsonString);
                                boolean isSuccess = "ok".equalsIgnoreCase(jRes.getString("code"));
                                if (isSuccess) {
                                    // Any status other than 2 counts as not linked yet. The flag
                                    // is cleared so the next tick asks again.
                                    int link = jRes.getInt("status");
                                    if (link == 2) {
                                        // Linked: polling stops for good and only the success
                                        // panel remains visible.
                                        requestPending = false;
                                        cancelPolling();
                                        firstArea.setVisibility(View.GONE);
                                        secondArea.setVisibility(View.GONE);
                                        thirdArea.setVisibility(View.GONE);
                                        okArea.setVisibility(View.VISIBLE);
                                        failArea.setVisibility(View.GONE);
                                        return;
                                    }
                                    requestPending = false;
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached when the code is not "ok", the body is too short, or parsing
                        // fails. The running timer sends the next request on its next tick and
                        // the 15-tick limit keeps counting.
                        requestPending = false;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreview();
    }

    private void startPreview() {
        // A missing or outdated Play Services only shows the platform error dialog, with request
        // code 9001; the camera is still started afterwards.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        if (code != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, code, 9001).show();
        }

        if (cameraSource != null) {
            try {
                // If starting fails, the source is released and dropped, and only a new permission
                // grant rebuilds it.
                cameraPreview.start(cameraSource);
            } catch (IOException e) {
                e.printStackTrace();
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Restarts cleanly if polling is already running. Ticks come every 3000 ms on the Timer
     * thread, with the first after 3 seconds: ticks 1 to 15 (3 to 45 s) may send requests, and
     * tick 16 at 48 s gives up.
     */
    public void startPolling() {
        if(null != pollTimer || null != pollTask) {
            cancelPolling();
        }
        pollCount = 0;
        pollTask = new TimerTask() {
            @Override
            public void run() {
                // Counted even when a request is still pending, so slow replies use up the same
                // 15-tick limit.
                ++pollCount;
                if(pollCount > 15) {
                    // Views may only be changed on the UI thread, so the timeout handling is
                    // posted there from the Timer thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage("call api " + pollCount);
                            cancelPolling();
                            showFailure(getString(R.string.msg_dvr_install_network_fail));
                        }
                    });
                } else if(!requestPending){
                    sendStatusRequest();
                }
            }
        };
        pollTimer = new Timer();
        pollTimer.schedule(pollTask, 3000, 3000);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        if (requestCode == 519) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(getResources().getString(R.string.msg_cam_permission2))
                    .setPositiveButton(getResources().getString(R.string.msg_permission_setting), (dialog, which) -> openAppSettings(dialog, which))
                    .setNegativeButton(getResources().getString(R.string.msg_permission_close), (dialog, which) -> onPermissionDismissed(dialog, which))
                    .setCancelable(true)
                    .setOnCancelListener(dialog -> onPermissionCancelled(dialog))
                    .show();
        }
    }
}
