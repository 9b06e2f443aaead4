/*
 * Runs a scan-and-confirm flow for registering either a gateway or another device from a QR code.
 * Once camera permission is granted, a barcode detector feeds each detection through
 * onBarcodeDetected onto the EventBus. The main-thread onMessageEvent then passes the scan to
 * handleQrResult, which sets serialno and isGatewayDevice and moves from the scan panel to the
 * confirm panel. The Next button sends the matching install request, and later events with
 * function type 790 or 791 end the flow on the result panel or the failure panel. The panel
 * visibility fields hold the wizard state that every handler reads and changes.
 */
package com.milevo.toastcambiz.activity_v5;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.vision.BarcodeProcessor;
import com.milevo.toastcambiz.common.vision.BarcodeDetectorProcessor;
import com.milevo.toastcambiz.common.camera.CameraSourcePreview;
import com.milevo.toastcambiz.common.camera.CameraSourceWrapper;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing BarcodeCallback lets the BarcodeProcessor built in startCamera hand detections back
 * to this activity.
 */
public class AddDomeBulletActivity extends BaseActivity implements BarcodeDetectorProcessor.BarcodeCallback {

    /**
     * The preview is created with the layout, but cameraSource stays null until startCamera runs
     * after permission is granted, so a resume before that starts nothing.
     */
    private CameraSourcePreview cameraPreview;
    private CameraSourceWrapper cameraSource;

    /**
     * Wizard panels: step1 is visible while scanning, step3 holds the confirm screen that
     * handleQrResult fills, and step2 is shown once onNextClick has sent a request.
     */
    private View view_step1;
    private View view_step2;
    private View view_step3;

    /**
     * Result panels; once either one is visible, onNavigateUp finishes without asking.
     */
    private View view_ok;
    private View view_fail;

    /**
     * Re-entry guard for scan handling; onMessageEvent sets it only around the synchronous
     * handleQrResult call, so it is empty again after each handled scan.
     */
    private String lastScanned = "";
    /**
     * For a gateway this holds the whole raw QR text; for another device it holds the "sn" value
     * from the QR JSON. onNextClick sends it.
     */
    private String serialno = "";

    /**
     * Set by handleQrResult from the QR contents; onNextClick uses it to choose the install
     * request.
     */
    boolean isGatewayDevice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_add_dom_blt);

        // Called before any view or camera setup.
        setKeepRegistered(true);

        // TopBar
        try {
            initActionBar(R.drawable.icon_top_arrow, getString(R.string.title_gateway_install));
            getIconView().setOnClickListener(this::onNavigateUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViews();
        setButtonListeners();

        // The scan panel is shown first; detections are handled only while it stays visible.
        view_step1.setVisibility(View.VISIBLE);

        // Camera setup continues in onPermissionGranted, showPermissionRationale or
        // onPermissionDenied, depending on the outcome.
        requestCameraPermission();
    }

    private void findViews() {
        view_step1 = findViewById(R.id.view_area1);
        view_step2 = findViewById(R.id.view_area2);
        view_step3 = findViewById(R.id.view_area3);

        view_ok = findViewById(R.id.view_ok);
        view_fail = findViewById(R.id.view_fail);

        cameraPreview = findViewById(R.id.preview);

        // set camera error text
        TextView tv_fail_info = findViewById(R.id.tv_cam_fail_info);
        // The string resource holds HTML markup, so it is parsed rather than set as plain text.
        tv_fail_info.setText(Html.fromHtml(getResources().getString(R.string.msg_gateway_install_fail_info)));
    }

    private void setButtonListeners() {
        findViewById(R.id.bt_home).setOnClickListener(this::onHomeClick);
        findViewById(R.id.bt_err_next).setOnClickListener(this::onErrorNextClick);
        findViewById(R.id.bt_next3).setOnClickListener(this::onNextClick);
    }

    private void onHomeClick(View view) {
        finish();
    }

    private void onErrorNextClick(View view) {
        finish();
    }

    /**
     * Both branches swap the confirm panel for step2 before calling the API, so a call that throws
     * still leaves step2 showing. They differ only in which request is made with serialno.
     */
    private void onNextClick(View view) {
        if (isGatewayDevice) {
            try {
                view_step3.setVisibility(View.GONE);
                view_step2.setVisibility(View.VISIBLE);

                // call api
                ShopNotiApi.requestGatewayInstall(serialno);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else {
            try {
                view_step3.setVisibility(View.GONE);
                view_step2.setVisibility(View.VISIBLE);

                // call api
                ShopNotiApi.requestDeviceInstall(serialno);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void onNavigateUp(View view) {
        // Once a result panel is up there is nothing left to cancel, so the activity closes at
        // once. Otherwise a confirm dialog stands between the user and finish.
        if (view_ok.getVisibility() == View.VISIBLE
                || view_fail.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }

        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.msg_gateway_install_cancel))
                .setPositiveButton(R.string.msg_button_ok, this::onExitConfirmed)
                .setNegativeButton(R.string.msg_button_cancel, null)
                .show();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    // region >--- camera
    private void startCameraPreview() {
        // A Play Services problem only shows the resolution dialog (request code 9001). The
        // preview still tries to start below.
        int playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        if (playServicesStatus != ConnectionResult.SUCCESS) {
            Dialog dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, playServicesStatus, 9001);
            dlg.show();
        }

        // Null until startCamera has built the source; the catch releases the source and nulls it,
        // so later resumes do not retry a source that failed.
        if (cameraSource != null) {
            try {
                cameraPreview.start(cameraSource);
            } catch (IOException e) {
                e.printStackTrace();
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void showPermissionRationale(int permissionType) {
        super.showPermissionRationale(permissionType);
        // Permission type 519 is the one whose grant builds the camera, so the screen closes when
        // its rationale comes up.
        if (permissionType == 519) {
            finish();
        }
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        try {
            if (barcode != null) {
                NormalTaskParam taskParam = new NormalTaskParam(-1);
                taskParam.valInt1 = 167;
                taskParam.varObj = barcode;
                EventBus.getDefault().post(taskParam);
            }
            else {
                NormalTaskParam taskParam = new NormalTaskParam(-1);
                taskParam.valInt1 = 168;
                EventBus.getDefault().post(taskParam);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPermissionGranted(int permissionType) {
        super.onPermissionGranted(permissionType);
        if (permissionType == 519) {
            // Always builds with continuous autofocus and no torch.
            startCamera(true, false);
        }
    }

    @SuppressLint("InlinedApi")
    private void startCamera(boolean isAutoFocus, boolean isUseFlash) {
        Context context = getApplicationContext();

        // Reads every barcode format; MultiProcessor sends each detected barcode through a
        // BarcodeProcessor built around this activity.
        BarcodeDetector.Builder detectorBuilder = new BarcodeDetector.Builder(context);
        detectorBuilder.setBarcodeFormats(Barcode.ALL_FORMATS);
        BarcodeDetector barcodeDetector = detectorBuilder.build();
        BarcodeProcessor barcodeFactory = new BarcodeProcessor(this);
        barcodeDetector.setProcessor(new MultiProcessor.Builder<Barcode>(barcodeFactory).build());

        // When the detector is not yet usable, registerReceiver with a null receiver returns the
        // sticky low-storage broadcast if one is present. That only adds a toast; the camera
        // source is built either way.
        if (!barcodeDetector.isOperational()) {
            IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            boolean hasLowStorage = registerReceiver(null, lowStorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
            }
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        CameraSourceWrapper.CameraSourceBuilder builder = new CameraSourceWrapper.CameraSourceBuilder(getApplicationContext(), barcodeDetector);
        builder.setFacing(0);      // Camera.CameraInfo.CAMERA_FACING_BACK
        // Asks for a preview at the screen's pixel size, for example 1080 by 2340; the builder may
        // settle on a supported size.
        builder.setRequestedPreviewSize(metrics.widthPixels, metrics.heightPixels);
        builder.setRequestedFps(24.0f);

        // Focus mode is set only from API 14 on, and null is passed when autofocus is off; the
        // flash mode is likewise null unless the torch is wanted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            builder.setFocusMode(isAutoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null);
        }
        builder.setFlashMode(isUseFlash ? Camera.Parameters.FLASH_MODE_TORCH : null);
        cameraSource = builder.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the preview after each resume; onPause stops it and onDestroy releases it.
        startCameraPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraPreview != null) {
            cameraPreview.release();
        }
    }
    // endregion

    @Override
    public void onPermissionDenied(int permissionType) {
        super.onPermissionDenied(permissionType);
        // The three ways out of this dialog (settings, close, or cancelling it) all end in finish,
        // so the screen never stays open without the permission.
        if (permissionType == 519) {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.msg_cam_permission2))
                    .setPositiveButton(getResources().getString(R.string.msg_permission_setting), this::openAppSettings)
                    .setNegativeButton(getResources().getString(R.string.msg_permission_close), this::onPermissionCancel)
                    .setCancelable(true)
                    .setOnCancelListener(this::onPermissionDialogDismiss)
                    .show();
        }
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        try {
            // Opens this app's details page in settings as a new task, then finishes so the flow
            // starts over on return.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
            this.startActivity(intent);

            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onPermissionCancel(DialogInterface dialog, int which) {
        finish();
    }

    private void onPermissionDialogDismiss(DialogInterface dialog) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through the same confirm logic as the top-bar arrow, and super.onKeyDown
        // is skipped for it so its default handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onNavigateUp(null);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(TaskParam event) {
        // The order of checks matters: a type 41 event is consumed first, then function type -1
        // scan events, then the 790 and 791 replies. A null jsonString or a failed cast throws
        // into the outer catch, which only logs the error.
        if (event != null) {
            try {
                // Every type 41 event returns here; only function types 790 and 791 change the
                // screen, to the network-error panel.
                if (event.getType() == 41) {
                    int api_type = event.getFuntinType();
                    if (api_type == 790) {
                        // failed
                        showError(getResources().getString(R.string.msg_dvr_install_network_error));
                    } else if (api_type == 791) {
                        // failed
                        showError(getResources().getString(R.string.msg_dvr_install_network_error));
                    }
                    return;
                }

                int func_type = event.getFuntinType();
                // Scan events come from onBarcodeDetected: 168 means nothing usable was read, and
                // 167 carries a Barcode in varObj.
                if (func_type == -1) {
                    int event_type = ((NormalTaskParam) event).valInt1;
                    if (event_type == 168) {
                        // Pressing OK clears lastScanned; the other scan paths reset it
                        // themselves.
                        new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.msg_dvr_install_qr_fail1))
                                .setMessage(getString(R.string.msg_dvr_install_qr_fail2))
                                .setPositiveButton(R.string.msg_button_ok, this::clearLastScanned)
                                .show();
                        return;
                    }
                    else if (event_type == 167) {
                        // Handled only while the scan panel is up, so once handleQrResult moves on
                        // to step3, further detections are ignored. A QR that fails to parse
                        // leaves step1 visible, so the next detection is tried again.
                        if (lastScanned.isEmpty() && view_step1.getVisibility() == View.VISIBLE) {
                            Barcode barcode = (Barcode) ((NormalTaskParam) event).varObj;

                            lastScanned = barcode.rawValue.trim();

                            // handle qr
                            handleQrResult(barcode.rawValue.trim());

                            lastScanned = "";
                        }
                    }
                    return;
                }

                // A reply of four characters or fewer is dropped without any change on screen, so
                // step2 stays up.
                if (func_type == 790) {
                    if (event.jsonString.length() > 4) {
                        // got json result, try to parse
                        try {
                            JSONObject result = new JSONObject(event.jsonString);
                            String code = result.getString("code");
                            // Each list key is optional, and a missing one counts as empty, so
                            // only completeCameras decides whether anything succeeded.
                            if ("ok".equalsIgnoreCase(code)) {
                                // get data
                                ArrayList<ScanItem> scanResults = new ArrayList<>();
                                // normal result
                                JSONArray true_cameras = null;
                                if (result.has("completeCameras")) {
                                    true_cameras = result.getJSONArray("completeCameras");
                                } else {
                                    true_cameras = new JSONArray();
                                }

                                // get fail cameras
                                JSONArray warehouseErrors = null;
                                if (result.has("warehouseError")) {
                                    warehouseErrors = result.getJSONArray("warehouseError");
                                } else {
                                    warehouseErrors = new JSONArray();
                                }

                                JSONArray soldErrors = null;
                                if (result.has("soldError")) {
                                    soldErrors = result.getJSONArray("soldError");
                                } else {
                                    soldErrors = new JSONArray();
                                }

                                JSONArray releaseErrors = null;
                                if (result.has("releaseError")) {
                                    releaseErrors = result.getJSONArray("releaseError");
                                } else {
                                    releaseErrors = new JSONArray();
                                }

                                JSONArray installErrors = null;
                                if (result.has("installError")) {
                                    installErrors = result.getJSONArray("installError");
                                } else {
                                    installErrors = new JSONArray();
                                }

                                // No completed camera means failure even when error lists are
                                // present.
                                if (true_cameras.length() <= 0) {
                                    // failed
                                    showError(getResources().getString(R.string.msg_call_customer));
                                    return;
                                }

                                // Successes are added first, then warehouse, sold, release and
                                // install errors in that order. For example, completeCameras
                                // ["A","B"] and installError ["C"] give A ok, B ok, C failed, with
                                // hasError true.
                                for(int i=0; i<true_cameras.length(); i++) {
                                    scanResults.add(new ScanItem(true_cameras.getString(i), true, ""));
                                }

                                boolean hasError = false;

                                for(int i=0; i<warehouseErrors.length(); i++) {
                                    scanResults.add(new ScanItem(warehouseErrors.getString(i), false, "-입고 오류"));
                                    hasError = true;
                                }

                                for(int i=0; i<soldErrors.length(); i++) {
                                    scanResults.add(new ScanItem(soldErrors.getString(i), false, "-판매 오류"));
                                    hasError = true;
                                }

                                for(int i=0; i<releaseErrors.length(); i++) {
                                    scanResults.add(new ScanItem(releaseErrors.getString(i), false, "-출고 오류"));
                                    hasError = true;
                                }

                                for(int i=0; i<installErrors.length(); i++) {
                                    scanResults.add(new ScanItem(installErrors.getString(i), false, "-설치 오류"));
                                    hasError = true;
                                }

                                // update result
                                findViewById(R.id.view_sub_info).setVisibility(View.VISIBLE);
                                findViewById(R.id.tv_sub_other_msg).setVisibility(View.GONE);

                                // update cameras
                                showCameraResults(scanResults, hasError);
                            } else {
                                // failed
                                showError(getResources().getString(R.string.msg_dvr_install_network_error));
                            }
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                            showError(getResources().getString(R.string.msg_dvr_install_network_error));
                        }
                    }
                    return;
                }

                if (func_type == 791) {
                    try {
                        JSONObject result = new JSONObject(event.jsonString);
                        String code = result.getString("code");
                        // An ok reply swaps the camera list for the other message and shows the
                        // result panel.
                        if ("ok".equalsIgnoreCase(code)) {
                            findViewById(R.id.view_sub_info).setVisibility(View.GONE);
                            findViewById(R.id.tv_sub_other_msg).setVisibility(View.VISIBLE);

                            view_step1.setVisibility(View.GONE);
                            view_step2.setVisibility(View.GONE);
                            view_step3.setVisibility(View.GONE);

                            view_ok.setVisibility(View.VISIBLE);
                            view_fail.setVisibility(View.GONE);
                        } else {

                            view_step1.setVisibility(View.GONE);
                            view_step2.setVisibility(View.GONE);
                            view_step3.setVisibility(View.GONE);

                            view_ok.setVisibility(View.GONE);

                            // The title and message are replaced only when the reply has those
                            // keys; otherwise whatever text was set earlier stays.
                            if (result.has("msg")) {
                                ((TextView)findViewById(R.id.tv_error_title)).setText(result.getString("msg"));
                            }
                            if (result.has("errorMsg")) {
                                ((TextView)findViewById(R.id.tv_error_message)).setText(result.getString("errorMsg"));
                            }

                            view_fail.setVisibility(View.VISIBLE);
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        showError(getResources().getString(R.string.msg_dvr_install_network_error));
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleQrResult(String code) {

        // The gateway pair of keys is checked first, so a QR containing both pairs is treated as a
        // gateway. Matching is by plain substring anywhere in the text.
        if (code.contains("gatewayId") && code.contains("installKey")) {
            // The flag is set before the JSON is parsed, so it keeps this value even when parsing
            // below fails.
            isGatewayDevice = true;
        }
        else if (code.contains("model") && code.contains("vendor")) {
            isGatewayDevice = false;
        }
        else {
            // not valid qr
            showMessage(getResources().getString(R.string.msg_dvr_install_qr_fail2));
            return;
        }

        if (isGatewayDevice) {

            try {
                StringBuilder builder = new StringBuilder("");
                // Parsing starts at the first '{', so any text before it is skipped. With no '{',
                // substring(-1) throws, and the catch shows the invalid-QR message and leaves the
                // scan step up.
                String json = code.substring(code.indexOf("{"));
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("cameraSns")) {
                    // Each camera serial is followed by a newline, so ["C1","C2"] shows as
                    // "C1\nC2\n"; without "cameraSns" the field is blank.
                    JSONArray names = jsonObject.getJSONArray("cameraSns");
                    for(int i=0; i<names.length(); i++) {
                        builder.append(names.getString(i) + "\n");
                    }
                }

                // The whole scanned text, not just its JSON, is kept as the gateway request value.
                serialno = code;

                ((TextView)findViewById(R.id.tv_type)).setText(getResources().getString(R.string.msg_gatway_install_type_gateway));
                ((TextView)findViewById(R.id.tv_serial_type)).setText(getResources().getString(R.string.msg_gatway_install_info_serial));
                ((TextView)findViewById(R.id.tv_serial_no)).setText(builder.toString());
            }
            catch (Exception ex) {
                ex.printStackTrace();
                showMessage(getResources().getString(R.string.msg_dvr_install_qr_fail2));
                return;
            }
        }
        else {

            try {
                // Example: a payload ending in {"sn":"A1",...} sets serialno to "A1". If parsing
                // throws, the invalid-QR message is shown and the scan step stays up.
                String json = code.substring(code.indexOf("{"));
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("sn")) {
                    serialno = jsonObject.getString("sn");
                }
                else {
                    showMessage(getResources().getString(R.string.msg_dvr_install_qr_fail2));
                    return;
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                showMessage(getResources().getString(R.string.msg_dvr_install_qr_fail2));
                return;
            }

            ((TextView)findViewById(R.id.tv_type)).setText(getResources().getString(R.string.msg_gatway_install_type_other));
            ((TextView)findViewById(R.id.tv_serial_type)).setText(getResources().getString(R.string.msg_gatway_install_info_mac));
            ((TextView)findViewById(R.id.tv_serial_no)).setText(serialno);

        }

        // Reached for both kinds once the scanned JSON parsed, unless the device branch returned
        // early because "sn" was missing.
        view_step1.setVisibility(View.GONE);
        view_step3.setVisibility(View.VISIBLE);
    }

    /**
     * Positive-button handler of the no-barcode dialog.
     */
    private void clearLastScanned(DialogInterface dialog, int which) {
        lastScanned = "";
    }

    /**
     * One row of the install result, holding the camera text and whether it succeeded.
     */
    private class ScanItem {
        public String text = "";
        public boolean success = true;

        public ScanItem(String _text, boolean _success, String note) {
            text = _text;
            success = _success;
        }
    }

    private void showCameraResults(ArrayList<ScanItem> items, boolean hasError) {

        // Only the first four items get a slot, filling tv_cam1, tv_cam2, tv_cam3 and then
        // tv_cam5; items past the fourth are not shown. Slots without an item keep their earlier
        // state.
        for(int i=0; i<items.size(); i++) {

            switch (i) {
                case 0:
                    if (items.get(i).success) {
                        ((TextView)findViewById(R.id.tv_cam1)).setTextColor(getResources().getColor(R.color.n_col_10));
                    }
                    else {
                        ((TextView)findViewById(R.id.tv_cam1)).setTextColor(getResources().getColor(R.color.n_col_c));
                    }
                    ((TextView)findViewById(R.id.tv_cam1)).setText(items.get(i).text + (items.get(i).success?"":getResources().getString(R.string.msg_gatway_install_fail_msg)));
                    findViewById(R.id.tv_cam1).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    if (items.get(i).success) {
                        ((TextView)findViewById(R.id.tv_cam2)).setTextColor(getResources().getColor(R.color.n_col_10));
                    }
                    else {
                        ((TextView)findViewById(R.id.tv_cam2)).setTextColor(getResources().getColor(R.color.n_col_c));
                    }
                    ((TextView)findViewById(R.id.tv_cam2)).setText(items.get(i).text + (items.get(i).success?"":getResources().getString(R.string.msg_gatway_install_fail_msg)));
                    findViewById(R.id.tv_cam2).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    if (items.get(i).success) {
                        ((TextView)findViewById(R.id.tv_cam3)).setTextColor(getResources().getColor(R.color.n_col_10));
                    }
                    else {
                        ((TextView)findViewById(R.id.tv_cam3)).setTextColor(getResources().getColor(R.color.n_col_c));
                    }
                    ((TextView)findViewById(R.id.tv_cam3)).setText(items.get(i).text + (items.get(i).success?"":getResources().getString(R.string.msg_gatway_install_fail_msg)));
                    findViewById(R.id.tv_cam3).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (items.get(i).success) {
                        ((TextView)findViewById(R.id.tv_cam5)).setTextColor(getResources().getColor(R.color.n_col_10));
                    }
                    else {
                        ((TextView)findViewById(R.id.tv_cam5)).setTextColor(getResources().getColor(R.color.n_col_c));
                    }
                    ((TextView)findViewById(R.id.tv_cam5)).setText(items.get(i).text + (items.get(i).success?"":getResources().getString(R.string.msg_gatway_install_fail_msg)));
                    findViewById(R.id.tv_cam5).setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The failure area is toggled by hasError, but the result panel below is shown either way,
        // so partial failures appear inside the ok panel.
        if (hasError) {
            findViewById(R.id.view_fail_area).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.view_fail_area).setVisibility(View.GONE);
        }

        // update view
        view_step1.setVisibility(View.GONE);
        view_step2.setVisibility(View.GONE);
        view_step3.setVisibility(View.GONE);

        view_ok.setVisibility(View.VISIBLE);

        view_fail.setVisibility(View.GONE);

    }

    /**
     * Replaces every wizard and result panel with the failure panel. Only the message text is set
     * here; the title keeps whatever it held.
     */
    private void showError(String msg) {
        view_step1.setVisibility(View.GONE);
        view_step2.setVisibility(View.GONE);
        view_step3.setVisibility(View.GONE);

        view_ok.setVisibility(View.GONE);

        // update error text and show error
        ((TextView)findViewById(R.id.tv_error_message)).setText(msg);

        view_fail.setVisibility(View.VISIBLE);
    }
}
