/*
 * Shows and edits one sensor's details for a shop. The sensor id, shop id, type and owner flag
 * come in through the launching intent, and onResume asks taskDispatcher for the sensor's details
 * each time the screen comes back. Results arrive as TaskParam events in onMessageEvent, which
 * fills the views and updates shared fields such as notifyOn, alarmConfig, the temperature and
 * humidity limits, the door-lock password state and deviceConnected. User actions read those
 * fields to send rename, notification, range and password requests or to open other screens, whose
 * results return through onActivityResult. initViews must run before setupListeners, because the
 * listeners attach to edit fields that initViews looks up.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.betaservice.AiFaveBetaApplyActivity;
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingActivity;
import com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorlockPasswordActivity;
import com.milevo.toastcambiz.activity_v2.WebActivity;
import com.milevo.toastcambiz.activity_v3.SettingCameraTimeActivity;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields hold the last state reported by the detail response, and click handlers read them
 * later. Default values stand in until that response arrives, so handlers that run before it see
 * the defaults: deviceConnected true, isOwner from the intent, and empty strings for ids and the
 * password.
 */
public class SensorDetail5Activity extends BaseActivity {
    /**
     * 상점 ID
     */
    private String shopId = "";
    /**
     * 센서 이름
     */
    private String sensorName = "";

    /**
     * Comes from the "ss_type" extra and decides the layout branch, the title label, the
     * unregister message and which add screen opens. The detail response does not overwrite it.
     */
    private String sensorType = "";
    private String sensorId = "";
    /**
     * Set from the detail response and forwarded to the add-sensor screens. It also chooses the
     * controller title text, with "CAMERA" compared case-insensitively.
     */
    private String controllerId = "";
    private String controllerType = "";
    /**
     * Starts true, so the door-lock password screen can open before any detail arrives. The detail
     * response sets it from the sensor status and controller status, and openDoorlockPassword
     * refuses to open while it is false.
     */
    private boolean deviceConnected = true;

    /**
     * Its background colour marks the battery as low or normal, and its layout weight is set to
     * the battery percentage, so the bar grows with the charge.
     */
    private LinearLayout batteryPerArea = null;
    private ImageView sensorIcon = null;
    /**
     * First taken from the "shop_own" extra, then replaced by the server's "isOwner" value on each
     * detail response. Rename, delete, camera select and notification toggle all return early when
     * it is false.
     */
    private boolean isOwner = false;
    /**
     * 0 until a temperature and humidity detail arrives; 1, 2 and 3 match the three radios. Only 3
     * enables the four limit fields, saves on focus loss and saves from finish().
     * saveSensorSettings refuses to send while it is 0.
     */
    private int alarmConfig = 0;
    /**
     * Mirrors the server's notifyOn. toggleNotification sends its opposite and leaves the flag as
     * it is, so the flag only changes when a later detail response reports it.
     */
    private boolean notifyOn = false;
    private boolean useBattery = false;
    /**
     * These four values are passed as they stand to the door-lock password screen. startValidTime
     * and endValidTime default to 0 when the response lacks them.
     */
    private boolean passwordOn = false;
    private boolean validTimeOn = false;
    private long startValidTime = 0;
    private long endValidTime = 0;
    private TextView sensorNameText = null;
    private ImageView notiOnOffIcon;
    /**
     * 온도센서 min/max
     */
    private EditText minTempEdit, maxTempEdit;
    /**
     * 습도센서 min/max/
     */
    private EditText minHumidEdit, maxHumidEdit;

    /**
     * Radios for alarm modes 1, 2 and 3. Their change listeners are attached only when a
     * TEMP_HUMID detail arrives.
     */
    private RadioButton tempRadio1, tempRadio2, tempRadio3;

    private TextView doorlockPassText;

    /**
     * 연결된 카메라 ID
     */
    private String connectedCameraId = "";
    /**
     * AI FACE DETECT
     */
    private Boolean aiFaceEnabled = false;


    /**
     * 도어락센서 패스워드
     */
    private String password = "";
    /**
     * 센서 모델 ID
     */
    private String sensorModelId = "";
    /**
     * The last limits that parsed as numbers. saveSensorSettings puts them back into mode-3 fields
     * that the user left empty.
     */
    private double minTemp, maxTemp;
    private int minHumid, maxHumid;

    /**
     * Time in milliseconds when password polling began; 0 means no polling is in progress. Polling
     * stops once 10000 ms have passed since this time.
     */
    private long passwordRequestTime = 0;

    /**
     * Adjusts titles, door-lock sections, battery rows and the unregister handler for the sensor
     * type. The branch is chosen from the field this.sensorType, not from the sensorType
     * parameter, which is only forwarded to the unregister dialog.
     */
    private void applySensorTypeLayout(String sensorStatus,
                                       String serialNo,
                                       String sensorId,
                                       String sensorType,
                                       String controllerId,
                                       String controllerType) {
        // Any type starting with "DOORLOCK" takes this branch, so door-lock variants share one
        // layout. The password, manual and AI face rows appear only for owners.
        if (this.sensorType.startsWith("DOORLOCK")) {
            ((TextView) findViewById(R.id.tv_monitor_cam_info)).setText(getString(R.string.msg_dlock_detail_monitor));
            ((Button) findViewById(R.id.bt_delete)).setText(getString(R.string.msg_dlock_delete));
            setTitleText(getResources().getString(R.string.msg_setting_doorlock));
            ((TextView) findViewById(R.id.tv_sensor_info_header)).setText(getString(R.string.msg_setting_dlock_detail_info));
            if (isOwner) {
                findViewById(R.id.view_doorlock_pass_area).setVisibility(View.VISIBLE);
                findViewById(R.id.view_doorlock_manual).setVisibility(View.VISIBLE);
                findViewById(R.id.view_ai_face).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.view_doorlock_pass_area).setVisibility(View.GONE);
                findViewById(R.id.view_doorlock_manual).setVisibility(View.GONE);
                findViewById(R.id.view_ai_face).setVisibility(View.GONE);
            }
        } else if (this.sensorType.equalsIgnoreCase("PLUG")) {
            findViewById(R.id.view_bettery_area).setVisibility(View.GONE);
            findViewById(R.id.view_battery_line).setVisibility(View.GONE);

            // The title is the type label plus a common suffix. For a type that getSensorTypeLabel
            // does not know, the label is "", so only the suffix shows.
            setTitleText(getSensorTypeLabel(this.sensorType) + getResources().getString(R.string.msg_sensor_manager));

        } else if (this.sensorType.equalsIgnoreCase("GAS")) {
            findViewById(R.id.view_bettery_area).setVisibility(View.GONE);
            findViewById(R.id.view_battery_line).setVisibility(View.GONE);
            setTitleText(getSensorTypeLabel(this.sensorType) + getResources().getString(R.string.msg_sensor_manager));
        } else {
            findViewById(R.id.view_bettery_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_battery_line).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_monitor_cam_info)).setText(getString(R.string.msg_sensor_detail_monitor));
            ((Button) findViewById(R.id.bt_delete)).setText(getString(R.string.msg_sensor_delete));
            setTitleText(getSensorTypeLabel(this.sensorType) + getResources().getString(R.string.msg_sensor_manager));
            ((TextView) findViewById(R.id.tv_sensor_info_header)).setText(getString(R.string.msg_setting_sensor_detail_info));
        }
        // Each call replaces the previous listener, so the latest detail values are the ones sent
        // when unregistering.
        findViewById(R.id.tv_unregister).setOnClickListener(v -> {
            // A null serial number, as in the first call from onCreate, makes the tap do nothing.
            if (serialNo == null) return;
            showUnregisterDialog(serialNo, sensorId, sensorType, controllerId, controllerType, v);
        });

        // Runs after the type branches, so the server's isUseBattery flag decides the battery
        // row's visibility for every type.
        if (useBattery) {
            findViewById(R.id.view_bettery_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_battery_line).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view_bettery_area).setVisibility(View.GONE);
            findViewById(R.id.view_battery_line).setVisibility(View.GONE);
        }
    }

    /**
     * Relies on initViews having filled minTempEdit and the other limit fields; calling this
     * method first would throw a NullPointerException on the focus listeners.
     */
    private void setupListeners() {
        findViewById(R.id.view_rename_area).setOnClickListener(this::showRenameDialog);
        findViewById(R.id.bt_delete).setOnClickListener(this::openSensorAddPage);
        findViewById(R.id.view_change_video_area).setOnClickListener(this::openCameraSelect);
        findViewById(R.id.view_check_noti_area).setOnClickListener(this::toggleNotification);

        // In custom mode (3), leaving a limit field sends the current four limits. In modes 1 and
        // 2 the fields are disabled, so no save happens on focus loss.
        minTempEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if ((alarmConfig == 3) && (hasFocus == false)) {
                    saveSensorSettings();
                }
            }
        });
        maxTempEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if ((alarmConfig == 3) && (hasFocus == false)) {
                    saveSensorSettings();
                }
            }
        });
        minHumidEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if ((alarmConfig == 3) && (hasFocus == false)) {
                    saveSensorSettings();
                }
            }
        });
        maxHumidEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if ((alarmConfig == 3) &&
                        (hasFocus == false)) {
                    saveSensorSettings();
                }
            }
        });

        // Registering a listener makes the area clickable, so taps on it are consumed and do
        // nothing.
        findViewById(R.id.view_temp_set_user_hide_area).setOnClickListener(v -> {

        });
        findViewById(R.id.view_plug_timer_area).setOnClickListener(this::openTimerSetting);
        findViewById(R.id.view_doorlock_pass_2).setOnClickListener(this::openDoorlockPassword);

        findViewById(R.id.view_doorlock_manual).setOnClickListener(this::openSensorWebPage);

        findViewById(R.id.view_ai_face).setOnClickListener(this::openAiFaceSetting);
    }

    /**
     * Looks up the views and applies the intent values before any detail response exists.
     * Owner-only areas are shown or hidden from the intent's owner flag until the server's flag
     * replaces it.
     */
    private void initViews() {
        batteryPerArea = findViewById(R.id.view_battery_per_area);
        sensorIcon = findViewById(R.id.img_sensor_icon);
        sensorNameText = findViewById(R.id.tv_sensor_name);
        sensorNameText.setTypeface(sensorNameText.getTypeface(), Typeface.BOLD);
        // Both checks guard against the empty defaults. A missing intent extra gives null instead,
        // which these checks do not cover.
        if (!sensorType.isEmpty()) {
            sensorIcon.setImageResource(getSensorIcon(sensorType,""));
        }
        if (!sensorName.isEmpty()) {
            sensorNameText.setText(sensorName);
        }

        ((TextView) findViewById(R.id.tv_unregister)).setText(Html.fromHtml(getString(R.string.v5_sensor_unregister_message)));
        if (isOwner) {
            findViewById(R.id.view_setting_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_rename_area).setVisibility(View.VISIBLE);
            findViewById(R.id.bt_delete).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_unregister).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_video_cam_arrow).setVisibility(View.VISIBLE);
            findViewById(R.id.view_change_video_area2).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_sensor_info_header).setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.view_setting_area).setVisibility(View.GONE);
            findViewById(R.id.view_rename_area).setVisibility(View.GONE);
            findViewById(R.id.bt_delete).setVisibility(View.GONE);
            findViewById(R.id.tv_unregister).setVisibility(View.GONE);
            findViewById(R.id.iv_video_cam_arrow).setVisibility(View.GONE);
            findViewById(R.id.view_change_video_area2).setVisibility(View.GONE);
            findViewById(R.id.tv_sensor_info_header).setVisibility(View.GONE);

        }

        notiOnOffIcon = findViewById(R.id.iv_noti_onoff);

        // The limit fields use the layout ids edit_1, edit_2, edit_3 and edit_5, in that order,
        // for min temp, max temp, min humidity and max humidity.
        minTempEdit = findViewById(R.id.edit_1);
        maxTempEdit = findViewById(R.id.edit_2);
        minHumidEdit = findViewById(R.id.edit_3);
        maxHumidEdit = findViewById(R.id.edit_5);

        tempRadio1 = findViewById(R.id.radio_temp_1);
        tempRadio2 = findViewById(R.id.radio_temp_2);
        tempRadio3 = findViewById(R.id.radio_temp_3);

        doorlockPassText = findViewById(R.id.tv_doorlock_pass);


        // Formatting the underline resource is wrapped so that a formatting failure only skips the
        // rename link text.
        try {
            ((TextView) findViewById(R.id.tv_rename)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_underline), getString(R.string.msg_modify))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the currently linked camera id and the sensor id to the camera picker. Request code
     * 351 has no branch in onActivityResult, so its result goes to the superclass handler.
     */
    private void openCameraSelect(View v) {
        if(!isOwner) return;

        Intent intent = new Intent(this, CameraSelect5Dialog.class);
        intent.putExtra("vod_cam", connectedCameraId);
        intent.putExtra("ss_id", sensorId);
        startActivityForResult(intent, 351);

    }

    /**
     * Any exception while building the action bar is only printed, and the screen stays open
     * without those handlers.
     */
    private void setupActionBar() {
        try {
            initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.msg_sensor_manager));

            // The back arrow returns RESULT_CANCELED with the sensor id. It goes through the
            // overridden finish(), which saves the limits first when in custom mode.
            getIconView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("ss_id", sensorId);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            });

            addMenuButton(R.drawable.ic_actionbar_alarm_home).setOnClickListener(this::onHomeClicked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onHomeClicked(View view) {
        goToMain();
    }

    /**
     * Sends "on" when notifyOn is false and "off" when it is true. The progress indicator stays up
     * until a reply event with a handled function type hides it.
     */
    private void toggleNotification(View v) {
        if(!isOwner) return;
        showProgress(true);
        taskDispatcher.requestSetSecurityNotifyConfig(shopId, sensorId, "sensor", !notifyOn ? "on" : "off");
    }

    /**
     * Builds a one-line dialog that starts with the current name and is limited to 10 characters.
     */
    private void showRenameDialog(View v) {
        if(!isOwner) return;


        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.msg_sensor_name_edit));

        LinearLayout linear = new LinearLayout(this);
        linear.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixel values, so their on-screen size depends on the screen density.
        params.setMargins(30, 20, 30, 0);

        final EditText input = new EditText(this);
        input.setText(sensorNameText.getText().toString());
        input.setSingleLine(true);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        input.setSelectAllOnFocus(true);

        linear.addView(input, params);
        alert.setView(linear);

        alert.setPositiveButton(getResources().getString(R.string.msg_button_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // A name that is blank after trimming is rejected. Otherwise the untrimmed text is
                // sent, so "  Door" goes to the server with its leading spaces.
                if (input.getText().toString().trim().length() < 1) {
                    showMessage(getResources().getString(R.string.msg_sensor_name_set));
                } else {
                    taskDispatcher.requestSetSensorName(sensorId, input.getText().toString());
                }
            }
        });

        alert.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);

        AlertDialog dialog = alert.create();
        // The window exists once create() has run, so the keyboard mode is set between create()
        // and show() and opens the keyboard with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        dialog.show();
    }

    /**
     * Confirms removal. The message depends on the screen's own sensor type, while the parameters
     * hold the detail response's values that are sent to the server.
     */
    private void showUnregisterDialog(String serialNo, String sensorId, String sensorType, String controllerId, String controllerType, View v) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.v5_sensor_unregister_title);
        builder.setMessage(this.sensorType.startsWith("DOORLOCK") ? R.string.v5_doorlock_unregister_alert : R.string.v5_sensor_unregister_alert);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            requestRemoveSensor(serialNo, sensorId, sensorType, controllerId, controllerType, dialog, which);
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * When AI face detection is enabled, opens its settings with request code 1025. Otherwise a
     * dialog offers the beta application, opened with request code 1024.
     */
    private void openAiFaceSetting(View v) {
        if (aiFaceEnabled) {
            startActivityForResult(DoorlockAiFaceSettingActivity.Companion.createIntent(this, shopId, sensorId), 1025);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.xgxxyjpg_01954)
                    .setMessage(R.string.xgxxyjpg_01956)
                    .setNegativeButton(R.string.msg_button_cancel, null)
                    .setPositiveButton(R.string.p4kDtnQN_02300, this::openAiFaceBetaApply)
                    .show();
        }
    }

    /**
     * 센서 추가 화면
     */
    private void openSensorAddPage(View v) {
        // Both branches start an add screen with install_mode 0 and request code 1990. A RESULT_OK
        // from either one also closes this screen with RESULT_OK.
        if (!isOwner) return;

        if (sensorType.startsWith("DOORLOCK")) {
            Intent intent = new Intent(this, DoorlockAdd5Activity.class);
            intent.putExtra("shop_id", shopId);
            intent.putExtra("install_mode", 0);
            intent.putExtra("cont_id", controllerId);
            intent.putExtra("cont_type", controllerType);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 1990);
        } else {

            Intent intent = new Intent(this, AddSensor5Activity.class);
            intent.putExtra("shop_id", shopId);
            intent.putExtra("install_mode", 0);
            intent.putExtra("cont_id", controllerId);
            intent.putExtra("cont_type", controllerType);
            intent.putExtra("ss_type", sensorType);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 1990);
        }
    }

    /**
     * Uses substring matching in a fixed order, so the first match wins: "TEMP_HUMID" matches
     * "HUMID" and gets the temperature/humidity label. Unknown types return "".
     */
    private String getSensorTypeLabel(String s_type) {
        if (s_type.contains("HUMID")) {
            return getResources().getString(R.string.msg_setting_sensor_type_tm);
        } else if (s_type.contains("MOTION")) {
            return getResources().getString(R.string.msg_setting_sensor_type_mo);
        } else if (s_type.contains("MAGNETIC")) {
            return getResources().getString(R.string.msg_setting_sensor_type_mag);
        } else if (s_type.contains("SMOKE")) {
            return getResources().getString(R.string.msg_setting_sensor_type_smoke);
        } else if (s_type.contains("GAS")) {
            return getResources().getString(R.string.msg_setting_sensor_type_gas);
        } else if (s_type.contains("PLUG")) {
            return getResources().getString(R.string.msg_setting_sensor_type_plug);
        }
        return "";
    }

    /**
     * The result of request code 1024 sets aiFaceEnabled in onActivityResult.
     */
    private void openAiFaceBetaApply(DialogInterface dialog, int which) {
        startActivityForResult(new Intent(this, AiFaveBetaApplyActivity.class), 1024);
    }


    /**
     * Reads the sensor identity from the intent, builds the action bar and views, and wires the
     * listeners. The detail request itself is sent from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v5_activity_sensor_detail);
        try {
            // If reading the extras throws, a message is shown and setup stops, leaving the views
            // without listeners.
            this.shopId = getIntent().getStringExtra("shop_id");
            this.sensorName = getIntent().getStringExtra("ss_name");
            getIntent().getStringExtra("ss_state");
            sensorType = getIntent().getStringExtra("ss_type");
            sensorId = getIntent().getStringExtra("ss_id");
            isOwner = getIntent().getBooleanExtra("shop_own", false);

        } catch (Exception e) {
            e.printStackTrace();
            showMessage(getResources().getString(R.string.msg_no_have_shop));
            return;
        }

        // setupActionBar and initViews must run before applySensorTypeLayout and setupListeners,
        // because the later steps use views that initViews looks up.
        setupActionBar();
        initViews();

        // Called with nulls before any detail arrives, so the unregister click at this point
        // is ignored. The detail response calls this again with real values and replaces
        // that listener.
        applySensorTypeLayout(null, null, null, null, null, null);
        setupListeners();
    }

    /**
     * Opens the time settings screen with view type 6. Its RESULT_OK under request code 352 is
     * accepted in onActivityResult without further action.
     */
    private void openTimerSetting(View v) {
        Intent intent = new Intent(this, SettingCameraTimeActivity.class);
        intent.putExtra("view_type", 6);
        startActivityForResult(intent, 352);
    }

    /**
     * deviceConnected comes from the last detail response. Before any response it is true, so the
     * screen opens with the default password values.
     */
    private void openDoorlockPassword(View v) {
        if (deviceConnected) {
            startActivity(DoorlockPasswordActivity.createIntent(this, shopId, sensorId, passwordOn, validTimeOn, password, startValidTime, endValidTime));
        } else {
            showMessage(getResources().getString(R.string.msg_lock_disconnected));
        }
    }

    /**
     * Passes the model id from the latest detail response. Before that response arrives, the id is
     * "".
     */
    private void openSensorWebPage(View v) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("go_view", 7);
        intent.putExtra("sensorModelId", sensorModelId);
        startActivity(intent);
    }

    /**
     * Reports the sensor's install status as "REMOVE_OK". Only a successful HTTP response closes
     * this screen with RESULT_OK; an error status or a network failure shows a retry message and
     * keeps the screen open.
     */
    private void requestRemoveSensor(String serialNo, String sensorId, String sensorType, String controllerId, String controllerType, DialogInterface dialog, int which) {
        APIKt.getInstallService(API.INSTANCE).updateSensorInstallStatus(serialNo, sensorId, sensorType, controllerId, controllerType, "REMOVE_OK")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Retrofit calls onResponse for every HTTP status, so only a successful
                        // status closes the screen with RESULT_OK.
                        if (!response.isSuccessful()) {
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            return;
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                    }
                });
    }


    /**
     * Requests fresh details on every resume, so changes made in the password, AI face or camera
     * screens show up when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            taskDispatcher.requestSensorInfo(this.shopId, this.sensorId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles every TaskParam posted on the main thread. Type 41 marks a failed request: for the
     * function types listed it mostly just hides progress, and it returns before any success
     * handling runs.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TaskParam event) {
        if (event == null) {
            return;
        }
        try {

            // 41: 요청 실패
            if (event.getType() == 41) {
                switch (event.getFuntinType()) {
                    case 738:
                        showProgress(false);

                        break;

                    case 736:
                        showProgress(false);

                        break;
                    case 706:
                        showProgress(false);
                        break;

                    // A failure of function type 773 also shows a retry message, unlike the other
                    // failure cases.
                    case 773:
                        showProgress(false);
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;
                    case 7750:
                        showProgress(false);
                        break;
                    default:
                        break;
                }
                return;
            }

            // Success path, chosen by function type. Any exception that reaches the outer catch is
            // only printed.
            switch (event.getFuntinType()) {
                case 736: //센서 리네임

                    showProgress(false);
                    // Bodies of 4 characters or fewer are skipped with no message at all. A parse
                    // error or a non-"ok" code falls through to the failure message.
                    if (event.jsonString.length() > 4) {
                        try {
                            JSONObject obj = new JSONObject(event.jsonString);
                            String resultCode = obj.getString("code");
                            if ("ok".equalsIgnoreCase(resultCode)) {
                                showMessage(getResources().getString(R.string.msg_sensor_rename_comp));
                                // The new name is taken from the event's valString2, not from the
                                // JSON body.
                                this.sensorName = event.valString2;
                                sensorNameText.setText(sensorName);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showMessage(getResources().getString(R.string.msg_sensor_rename_fail));
                    }
                    break;

                // Fills the whole screen from the "sensor" object. The inner try blocks let a
                // missing key stop the main update while the serial number and vendor are still
                // shown by the second block.
                case 738: //센서 상세 정보
                    showProgress(false);
                    try {
                        if (event.jsonString.length() > 4) {
                            JSONObject jobj = new JSONObject(event.jsonString);

                            String code = jobj.getString("code");

                            if ("ok".equalsIgnoreCase(code)) {
                                // A missing "sensor" object or controller key throws here, and the
                                // outer catch skips the rest of this case.
                                JSONObject sensor = jobj.getJSONObject("sensor");
                                this.controllerId = sensor.getString("controllerId");
                                this.controllerType = sensor.getString("controllerType");


                                try {
                                    sensorNameText.setText(sensor.getString("sensorName"));
                                    sensorModelId = sensor.getString("sensorModelId");

                                    ((TextView) findViewById(R.id.tv_sensor_controller)).setText(sensor.getString("controllerName"));
                                    ((TextView) findViewById(R.id.tv_sensor_shop)).setText(sensor.getString("shopName"));
                                    ((TextView) findViewById(R.id.tv_sensor_video)).setText(sensor.has("connectedCameraName") ? sensor.getString("connectedCameraName") : "-");
                                    ((TextView) findViewById(R.id.tv_sensor_install_date)).setText(sensor.getString("installDate"));


                                    String notiOnOffCheck = "";
                                    // When the response lacks "notifyOn", notifyOn keeps its
                                    // previous value and the icon is not changed.
                                    if (sensor.has("notifyOn")) {

                                        notiOnOffCheck = sensor.getString("notifyOn");
                                        if ("on".equalsIgnoreCase(notiOnOffCheck)) {
                                            notifyOn = true;
                                            notiOnOffIcon.setImageResource(R.drawable.btn_alarm_on);
                                        } else {
                                            notifyOn = false;
                                            notiOnOffIcon.setImageResource(R.drawable.btn_alarm_off);
                                        }
                                    }

                                    // A missing boolean key counts as false, and a missing
                                    // password becomes "". The stored password is later compared
                                    // with the server's value to detect a completed change.
                                    passwordOn = sensor.has("isPasswordOn") && sensor.getBoolean("isPasswordOn");
                                    validTimeOn = sensor.has("isValidTimeOn") && sensor.getBoolean("isValidTimeOn");
                                    password = sensor.has("password") ? sensor.getString("password") : "";
                                    doorlockPassText.setText(passwordOn ? getResources().getString(R.string.setting_cam_msg_setting_on) : "");
                                    startValidTime = sensor.has("startValidTime") ? sensor.getLong("startValidTime") : 0;
                                    endValidTime = sensor.has("endValidTime") ? sensor.getLong("endValidTime") : 0;

                                    // An expired validity period is shown only when the validity
                                    // period is enabled. Otherwise the expiry text is hidden, and
                                    // the info text is shown when no password is set.
                                    if (validTimeOn && sensor.has("isValidTimeExpired") && sensor.getBoolean("isValidTimeExpired")) {
                                        findViewById(R.id.tv_dlock_info).setVisibility(View.GONE);
                                        findViewById(R.id.tv_dlock_pass_over).setVisibility(View.VISIBLE);
                                    } else {
                                        if (!passwordOn) {
                                            findViewById(R.id.tv_dlock_info).setVisibility(View.VISIBLE);
                                        }
                                        findViewById(R.id.tv_dlock_pass_over).setVisibility(View.GONE);
                                    }

                                    // Must be set before applySensorTypeLayout, which reads
                                    // useBattery to show or hide the battery row.
                                    if (sensor.has("isUseBattery")) {
                                        useBattery = sensor.getBoolean("isUseBattery");
                                    }

                                    // Called here with real values, which attaches an unregister
                                    // listener that can send this sensor's serial number and ids.
                                    applySensorTypeLayout(sensor.getString("sensorStatus"),
                                            sensor.getString("serialNo"),
                                            sensor.getString("sensorId"),
                                            sensor.getString("sensorType"),
                                            sensor.getString("controllerId"),
                                            sensor.getString("controllerType"));

                                    // Only TEMP_HUMID sensors show the range block and load
                                    // alarmConfig and the four limits. The comparison uses the
                                    // intent's sensorType.
                                    if ("TEMP_HUMID".equalsIgnoreCase(sensorType)) {
                                        findViewById(R.id.view_area_air_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_noti_info)).setText(getResources().getString(R.string.msg_sensor_detail_noti_2));
                                        alarmConfig = sensor.getInt("alarmConfig");

                                        minTempEdit.setText(String.valueOf(sensor.getDouble("minTemp")));
                                        maxTempEdit.setText(String.valueOf(sensor.getDouble("maxTemp")));
                                        minHumidEdit.setText(String.valueOf(sensor.getInt("minHumid")));
                                        maxHumidEdit.setText(String.valueOf(sensor.getInt("maxHumid")));

                                        // The baselines are re-read from the text just written,
                                        // for example 18.5 becomes "18.5" and then 18.5 again. A
                                        // humidity sent as a decimal would make getInt or the int
                                        // parse throw and end this update.
                                        minTemp = Double.valueOf(minTempEdit.getText().toString());
                                        maxTemp = Double.valueOf(maxTempEdit.getText().toString());
                                        minHumid = Integer.valueOf(minHumidEdit.getText().toString());
                                        maxHumid = Integer.valueOf(maxHumidEdit.getText().toString());

                                        // Only mode 3 enables the limit fields here. Modes 1 and 2
                                        // leave the fields as the layout set them.
                                        switch (alarmConfig) {
                                            case 1:
                                                tempRadio1.setChecked(true);
                                                break;
                                            case 2:
                                                tempRadio2.setChecked(true);
                                                break;
                                            case 3:
                                                tempRadio3.setChecked(true);
                                                findViewById(R.id.view_temp_set_user_hide_area).setVisibility(View.GONE);
                                                minTempEdit.setEnabled(true);
                                                maxTempEdit.setEnabled(true);
                                                minHumidEdit.setEnabled(true);
                                                maxHumidEdit.setEnabled(true);
                                                break;
                                            default:
                                                break;
                                        }

                                        // The radios are checked before these listeners are set,
                                        // so on the first detail response the checking itself does
                                        // not trigger a save. On later responses the earlier
                                        // listeners are already in place.
                                        tempRadio1.setOnCheckedChangeListener((buttonView, isChecked) -> onAlarmMode1Changed(buttonView, isChecked));
                                        tempRadio2.setOnCheckedChangeListener((buttonView, isChecked) -> onAlarmMode2Changed(buttonView, isChecked));
                                        tempRadio3.setOnCheckedChangeListener((buttonView, isChecked) -> onAlarmMode3Changed(buttonView, isChecked));

                                    } else if ("PLUG".equalsIgnoreCase(sensorType)) {
                                        ((TextView) findViewById(R.id.tv_noti_info)).setText(getResources().getString(R.string.msg_sensor_detail_noti_3));
                                    }

                                    // A controller status other than "on", compared
                                    // case-insensitively, shows the controller-off notice.
                                    String controllerStatus = sensor.getString("controllerStatus");
                                    if ("on".equalsIgnoreCase(controllerStatus)) {
                                        findViewById(R.id.view_controller_off_area).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.view_controller_off_area).setVisibility(View.VISIBLE);
                                    }

                                    ((TextView) findViewById(R.id.tv_sensor_controller_title)).setText(controllerType.equalsIgnoreCase("CAMERA") ? R.string.msg_sensor_info4 : R.string.msg_sensor_info4_1);

                                    // The battery percentage also becomes the bar's weight. A
                                    // "LOW" battery status forces the weight to 10 and shows the
                                    // status text instead of a percentage.
                                    int batteryState = sensor.getInt("battery");
                                    String batteryStatus = sensor.getString("batteryStatus");
                                    if ("LOW".equalsIgnoreCase(batteryStatus)) {
                                        batteryState = 10;
                                        ((TextView) findViewById(R.id.tv_sensor_battery)).setText(sensor.getString("batteryStatus"));
                                    } else {
                                        ((TextView) findViewById(R.id.tv_sensor_battery)).setText(String.valueOf(batteryState) + "%");
                                    }
                                    String batteryIcon = "";
                                    // The bar uses the low colour only when "batteryIcon" is
                                    // present and equals "LOW". A missing or different value uses
                                    // the normal colour.
                                    if (sensor.has("batteryIcon")) {
                                        batteryIcon = sensor.getString("batteryIcon");
                                        if ("LOW".equalsIgnoreCase(batteryIcon)) {
                                            batteryPerArea.setBackgroundColor(getResources().getColor(R.color.n_col_c));
                                        } else {
                                            batteryPerArea.setBackgroundColor(getResources().getColor(R.color.n_col_e));
                                        }
                                    } else {
                                        batteryPerArea.setBackgroundColor(getResources().getColor(R.color.n_col_e));
                                    }


                                    // Mains-powered cases are a door lock without a battery, a
                                    // plug or a gas sensor. These show a power row; all other
                                    // sensors are judged by their battery status.
                                    String sensorStatus2 = sensor.getString("sensorStatus");
                                    if ((sensorType.startsWith("DOORLOCK") && !useBattery)  || sensorType.equalsIgnoreCase("PLUG") || sensorType.equalsIgnoreCase("GAS")) {
                                        // While the sensor is connected, the controller status
                                        // decides both the power text and deviceConnected. For
                                        // example, connected with controller "off" shows power off
                                        // and blocks the password screen.
                                        if ("connected".equalsIgnoreCase(sensorStatus2)) {
                                            if ("on".equalsIgnoreCase(controllerStatus)) {
                                                findViewById(R.id.view_power_area).setVisibility(View.VISIBLE);
                                                ((TextView) findViewById(R.id.tv_sensor_power)).setText(R.string.msg_sensor_info6_on);
                                                deviceConnected = true;
                                            } else {

                                                findViewById(R.id.view_power_area).setVisibility(View.VISIBLE);
                                                ((TextView) findViewById(R.id.tv_sensor_power)).setText(R.string.msg_sensor_info6_off);
                                                deviceConnected = false;
                                            }
                                            findViewById(R.id.view_battery_line).setVisibility(View.VISIBLE);

                                        } else if ("disconnected".equalsIgnoreCase(sensorStatus2)) {
                                            findViewById(R.id.view_bettery_area).setVisibility(View.GONE);
                                            findViewById(R.id.view_bettery_off_area).setVisibility(View.GONE);
                                            findViewById(R.id.view_power_area).setVisibility(View.VISIBLE);
                                            findViewById(R.id.view_power_off_area).setVisibility(View.VISIBLE);
                                            findViewById(R.id.view_battery_line).setVisibility(View.VISIBLE);

                                            ((TextView) findViewById(R.id.tv_sensor_power_title)).setTextColor(getResources().getColor(R.color.n_col_c));
                                            deviceConnected = false;
                                        }
                                    } else {
                                        // For battery sensors, deviceConnected is true only when
                                        // the sensor is "connected" or "batteryWarning" and the
                                        // controller is "on". An unlisted status leaves
                                        // deviceConnected and the battery texts as they were.
                                        if ("connected".equalsIgnoreCase(sensorStatus2)) {
                                            batteryPerArea.setBackgroundColor(getResources().getColor(R.color.n_col_e));
                                            ((TextView) findViewById(R.id.tv_sensor_battery)).setText(String.valueOf(batteryState) + "%");
                                            if ("on".equalsIgnoreCase(controllerStatus)) {
                                                deviceConnected = true;
                                            } else {
                                                deviceConnected = false;
                                            }
                                        } else if ("batteryWarning".equalsIgnoreCase(sensorStatus2)) {
                                            ((TextView) findViewById(R.id.tv_sensor_battery)).setText("LOW");
                                            batteryPerArea.setBackgroundColor(getResources().getColor(R.color.n_col_c));
                                            if ("on".equalsIgnoreCase(controllerStatus)) {
                                                deviceConnected = true;
                                            } else {
                                                deviceConnected = false;
                                            }
                                        } else if ("disconnected".equalsIgnoreCase(sensorStatus2)) {
                                            ((TextView) findViewById(R.id.tv_sensor_battery)).setText(String.valueOf(batteryState) + "%");
                                            batteryPerArea.setBackgroundColor(getResources().getColor(R.color.n_col_e));
                                            deviceConnected = false;
                                        } else if ("noBattery".equalsIgnoreCase(sensorStatus2)) {
                                            // "noBattery" sets the weight to 0, so the bar takes
                                            // no width, and hides the power rows.
                                            batteryState = 0;
                                            ((TextView) findViewById(R.id.tv_sensor_battery)).setText("-");
                                            batteryPerArea.setBackgroundColor(getResources().getColor(R.color.n_col_c));
                                            findViewById(R.id.view_bettery_area).setVisibility(View.VISIBLE);
                                            findViewById(R.id.view_bettery_off_area).setVisibility(View.VISIBLE);
                                            findViewById(R.id.view_power_area).setVisibility(View.GONE);
                                            findViewById(R.id.view_power_off_area).setVisibility(View.GONE);
                                            findViewById(R.id.view_battery_line).setVisibility(View.VISIBLE);
                                            ((TextView) findViewById(R.id.tv_sensor_battery_title)).setTextColor(getResources().getColor(R.color.n_col_c));
                                            deviceConnected = false;
                                        }
                                    }

                                    sensorIcon.setImageResource(getSensorIcon(sensor.getString("sensorType"),""));

                                    // The server's owner flag replaces the intent's flag, so later
                                    // taps on rename, delete, camera select and notification
                                    // follow the server.
                                    isOwner = sensor.getBoolean("isOwner");
                                    if (isOwner) {
                                        findViewById(R.id.view_setting_area).setVisibility(View.VISIBLE);
                                        findViewById(R.id.view_rename_area).setVisibility(View.VISIBLE);
                                        findViewById(R.id.bt_delete).setVisibility(View.VISIBLE);
                                        findViewById(R.id.tv_unregister).setVisibility(View.VISIBLE);
                                        findViewById(R.id.iv_video_cam_arrow).setVisibility(View.VISIBLE);
                                        findViewById(R.id.view_change_video_area2).setVisibility(View.VISIBLE);

                                        findViewById(R.id.view_noti_all_area).setVisibility(View.VISIBLE);
                                        findViewById(R.id.view_change_video_line).setVisibility(View.VISIBLE);

                                    } else {
                                        findViewById(R.id.view_setting_area).setVisibility(View.GONE);
                                        findViewById(R.id.view_rename_area).setVisibility(View.GONE);
                                        findViewById(R.id.bt_delete).setVisibility(View.GONE);
                                        findViewById(R.id.tv_unregister).setVisibility(View.GONE);
                                        findViewById(R.id.iv_video_cam_arrow).setVisibility(View.GONE);
                                        findViewById(R.id.view_change_video_area2).setVisibility(View.GONE);

                                        findViewById(R.id.view_noti_all_area).setVisibility(View.GONE);
                                        findViewById(R.id.view_change_video_line).setVisibility(View.GONE);
                                    }

                                    if (sensor.has("useDoorLockFaceDetect") && sensor.getBoolean("useDoorLockFaceDetect")) {
                                        ((TextView) findViewById(R.id.tv_ai_face)).setText(R.string.list_nightvision_array_2);
                                    } else {
                                        ((TextView) findViewById(R.id.tv_ai_face)).setText("");
                                    }
                                    // aiFaceEnabled decides whether tapping the AI face row opens
                                    // its settings or the beta dialog. The connected camera id
                                    // defaults to "" when the key is absent.
                                    aiFaceEnabled = sensor.has("useAiFaceDetect") && sensor.getBoolean("useAiFaceDetect");
                                    connectedCameraId = sensor.has("connectedCameraId") ? sensor.getString("connectedCameraId") : "";

                                    // The weight gives the bar a share of its parent's width. For
                                    // example, 65% gives weight 65; how much of the row that fills
                                    // depends on the sibling weights in the layout.
                                    batteryPerArea.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, batteryState));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    ((TextView) findViewById(R.id.tv_sensor_serial)).setText(sensor.getString("serialNo"));
                                    ((TextView) findViewById(R.id.tv_vendor_name)).setText(sensor.has("vendorName") ? sensor.getString("vendorName") : "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Handles the result of a door-lock password request; event.bool1 holds the
                // requested on or off state. Results for another sensor id are ignored.
                case 706: //도어락 패스워드 설정
                    try {
                        JSONObject jobj = new JSONObject(event.jsonString);
                        String code = jobj.getString("code");
                        if ("ok".equalsIgnoreCase(code)) {
                            if (sensorId.equalsIgnoreCase(jobj.getString("sensorId"))) {
                                // Password turned on and the server still reports the stored
                                // password, so the change has not landed yet: poll again after 900
                                // ms. A different password means the change is done.
                                if (event.bool1 && jobj.getBoolean("isPasswordOn")) {
                                    if (password.equalsIgnoreCase(jobj.getString("password"))) {
                                        if (passwordRequestTime == 0) passwordRequestTime = new Date().getTime();
                                        new Handler().postDelayed(() -> verifyPasswordChange(event), 900);
                                        return;
                                    } else {
                                        showMessage(getResources().getString(R.string.msg_change_ok));
                                    }
                                } else if (!event.bool1 && !jobj.getBoolean("isPasswordOn")) {
                                    showMessage(getResources().getString(R.string.msg_change_ok));
                                } else {
                                    if (passwordRequestTime == 0) passwordRequestTime = new Date().getTime();
                                    new Handler().postDelayed(() -> applyPasswordChange(event), 900);
                                    return;
                                }
                                // Reached only when the change is confirmed. It stops polling and
                                // stores the server's state, so the next change compares against
                                // the new password.
                                showProgress(false);

                                passwordRequestTime = 0;
                                passwordOn = jobj.getBoolean("isPasswordOn");
                                password = jobj.getString("password");
                            }
                        } else {
                            // A non-"ok" code ends any polling and shows the server's message, or
                            // a retry message when that message is empty.
                            passwordRequestTime = 0;
                            showMessage(!jobj.getString("message").isEmpty() ? jobj.getString("message") : getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Function type 773 re-requests the details, so the screen picks up whatever that
                // request changed.
                case 773: //센서 상세 정보 다시 요청
                    showProgress(false);
                    taskDispatcher.requestSensorInfo(shopId, sensorId);
                    break;

                case 7750:
                    showProgress(false);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * In custom mode (3), closing the screen first sends the current limits. This covers the back
     * arrow and the close after a removal.
     */
    @Override
    public void finish() {
        if (alarmConfig == 3) {
            saveSensorSettings();
        }
        super.finish();
    }

    /**
     * Sends the alarm mode and the four limits. It stops with an error message when a field does
     * not parse, and closes the screen with RESULT_CANCELED when the sensor id is shorter than
     * five characters or no mode is loaded.
     */
    private void saveSensorSettings() {

        // In custom mode an empty field is restored from the last good value. For example,
        // clearing max temp refills it with "30.0" when maxTemp is 30.0, so the save still goes
        // through.
        if (alarmConfig == 3) {

            if (minTempEdit.getText().toString().isEmpty()) {
                minTempEdit.setText(String.valueOf(minTemp));
            }
            if (maxTempEdit.getText().toString().isEmpty()) {
                maxTempEdit.setText(String.valueOf(maxTemp));
            }
            if (minHumidEdit.getText().toString().isEmpty()) {
                minHumidEdit.setText(String.valueOf(minHumid));
            }
            if (maxHumidEdit.getText().toString().isEmpty()) {
                maxHumidEdit.setText(String.valueOf(maxHumid));
            }
        }
        // All four fields must hold numbers here in every mode. Humidity is parsed as an int, so
        // "55.5" fails to parse and nothing is sent.
        try {
            minTemp = Double.valueOf(minTempEdit.getText().toString());
            maxTemp = Double.valueOf(maxTempEdit.getText().toString());
            minHumid = Integer.valueOf(minHumidEdit.getText().toString());
            maxHumid = Integer.valueOf(maxHumidEdit.getText().toString());
        } catch (NumberFormatException e) {
            showMessage(getResources().getString(R.string.msg_enter_time_mod_error));
            return;
        }

        // Ids shorter than 5 characters are treated as unusable. The screen closes with
        // RESULT_CANCELED and returns the id to the caller.
        if (sensorId.isEmpty() || sensorId.length() < 5) {

            showMessage(getResources().getString(R.string.msg_enter_time_mod_error));
            Intent intent = new Intent();
            intent.putExtra("ss_id", sensorId);
            setResult(RESULT_CANCELED, intent);
            finish();
            return;
        }

        // Mode 0 means no TEMP_HUMID settings were loaded, so nothing is sent and the screen
        // closes with RESULT_CANCELED.
        if (alarmConfig == 0) {
            showMessage(getResources().getString(R.string.msg_enter_time_mod_error));
            Intent intent = new Intent();
            intent.putExtra("ss_id", sensorId);
            setResult(RESULT_CANCELED, intent);
            finish();
            return;
        }
        showProgress(true);
        // The current notifyOn flag is sent together with the range, so the saved notification
        // state follows the last detail response.
        taskDispatcher.sendSensorRangeNotify(sensorId, notifyOn, String.valueOf(alarmConfig), minTemp, maxTemp, minHumid, maxHumid);
    }

    /**
     * Runs on both check and uncheck. alarmConfig changes only on check, and a save is attempted
     * either way.
     */
    private void onAlarmMode1Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            alarmConfig = 1;
        }

        saveSensorSettings();
    }

    private void onAlarmMode2Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            alarmConfig = 2;
        }

        saveSensorSettings();
    }

    /**
     * Checking mode 3 enables the limit fields and hides the overlay area. Unchecking it disables
     * the fields, clears their selection and shows the overlay again. A save is attempted in both
     * cases.
     */
    private void onAlarmMode3Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            alarmConfig = 3;
            findViewById(R.id.view_temp_set_user_hide_area).setVisibility(View.GONE);
            minTempEdit.setEnabled(true);
            maxTempEdit.setEnabled(true);
            minHumidEdit.setEnabled(true);
            maxHumidEdit.setEnabled(true);

        } else {
            findViewById(R.id.view_temp_set_user_hide_area).setVisibility(View.VISIBLE);
            minTempEdit.setEnabled(false);
            maxTempEdit.setEnabled(false);
            minHumidEdit.setEnabled(false);
            maxHumidEdit.setEnabled(false);

            minTempEdit.setSelected(false);
            maxTempEdit.setSelected(false);
            minHumidEdit.setSelected(false);
            maxHumidEdit.setSelected(false);
        }

        saveSensorSettings();
    }

    /**
     * Request code 1024 sets aiFaceEnabled from whether the beta application returned OK. 1025
     * updates the AI face label. An OK from 1990 closes this screen with OK. An OK from 352 is
     * accepted without action, and everything else goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1024) {
            aiFaceEnabled = RESULT_OK == resultCode;
        } else if (requestCode == 1025) {
            ((TextView) findViewById(R.id.tv_ai_face)).setText(RESULT_OK == resultCode ? getString(R.string.list_nightvision_array_2) : "");
        } else if (requestCode == 1990 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 352 && resultCode == RESULT_OK) {
            // 타이머 설정 결과는 별도 처리 없음
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keeps polling while less than 10000 ms have passed since polling began. For example, a check
     * at 9,500 ms sends another request, while one at 10,100 ms resets the timer, hides progress
     * and reports an error.
     */
    private void verifyPasswordChange(TaskParam param) {
        if ((passwordRequestTime + 10000) > new Date().getTime()) taskDispatcher.requestDoorLockUserPassword(sensorId, param.bool1);
        else {
            passwordRequestTime = 0;
            showProgress(false);
            showMessage(getResources().getString(R.string.msg_lock_pass_change_error1));
        }
    }

    /**
     * Same timing rule as verifyPasswordChange. It is used when the server's on or off state does
     * not yet match the request.
     */
    private void applyPasswordChange(TaskParam param) {
        if ((passwordRequestTime + 10000) > new Date().getTime()) taskDispatcher.requestDoorLockUserPassword(sensorId, param.bool1);
        else {
            passwordRequestTime = 0;
            showProgress(false);
            showMessage(getResources().getString(R.string.msg_lock_pass_change_error1));
        }
    }
}
