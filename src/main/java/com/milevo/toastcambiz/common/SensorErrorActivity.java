/*
 * Base activity for sensor screens that shows a sensor's off, battery and disconnect states, and
 * hosts an error fragment when launched with an error. onCreate reads the hasError extra; if it is
 * set, a SensorErrorFragment fills error_layout and a SensorErrorViewModel is observed. The
 * model's sensor-type, cached-info, dismiss and retry events close the fragment, open the sensor
 * detail screen or finish the activity. Subclasses fill sensorItem, shopData and errorView before
 * calling showSensorOffState, showStatusIcon or setupSettingButton. The detail screen opens with
 * request code 1024, and an OK result from it is passed on while this activity finishes.
 */
package com.milevo.toastcambiz.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.SensorErrorFragment;
import com.milevo.toastcambiz.activity.sensor.SensorErrorViewModel;
import com.milevo.toastcambiz.activity_v5.SensorDetail5Activity;
import com.milevo.toastcambiz.api.model.SensorInfo;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.data_v5.SensorListItem;
import com.milevo.toastcamcore.net.Sensor;

import kotlin.Unit;

/**
 * 센서 상태 표시를 위해 액티비티가 상속하여 사용하는 클래스.
 * 에러가 있으면 error fragment를 사용한다.
 */
public abstract class SensorErrorActivity extends BaseActivity {
    /**
     * Must be set by the subclass before openSensorDetail, setupSettingButton or the list-mode
     * branches of showSensorOffState read it.
     */
    protected SensorListItem sensorItem = null;
    public ShopData shopData = null;
    /**
     * errorView is the status icon that is shown and faded for sensorOffType 2; while it is null,
     * showStatusIcon returns early.
     */
    protected View headerView = null, errorView, settingButton = null;
    public boolean isReady = false;
    /**
     * The last fragment created by showErrorFragment; removeErrorFragment removes this instance.
     */
    private SensorErrorFragment errorFragment = null;

    /**
     * Matches the type case-insensitively and returns a localized name, or an empty string for an
     * unlisted type. A null type throws inside the try and also yields an empty string.
     */
    private String getSensorTypeName2(String type) {
        String name = "";
        try {
            if ("MAGNETIC".equals(type.toUpperCase())) {
                name = getResources().getString(R.string.msg_sensor_type_door1);
            } else if ("MOTION".equals(type.toUpperCase())) {
                name = getResources().getString(R.string.msg_sensor_type_motion1);
            } else if ("TEMP_HUMID".equals(type.toUpperCase())) {
                name = getResources().getString(R.string.msg_sensor_type_temp1);
            } else if ("GAS".equals(type.toUpperCase())) {
                name = getResources().getString(R.string.msg_sensor_type_gas1);
            } else if ("SMOKE".equals(type.toUpperCase())) {
                name = getResources().getString(R.string.msg_sensor_type_smoke1);
            } else if ("PLUG".equals(type.toUpperCase())) {
                name = getResources().getString(R.string.msg_sensor_type_plug1);
            } else if ("DOORLOCK".equals(type.toUpperCase())) {
                name = getResources().getString(R.string.msg_sensor_type_dlock1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Clicks the off-event button if the layout has one, then removes the error fragment whether
     * or not the button existed.
     */
    private void clickOffEvent() {
        View btnView = findViewById(R.id.view_go_off_event);
        if (btnView != null)
            btnView.callOnClick();
        removeErrorFragment();
    }


    /**
     * Starts the inherited hide animation and sets the icon GONE; any exception is printed and
     * ignored.
     */
    private void fadeOutIcon() {
        try {
            errorView.startAnimation(hideTopAnim);
            errorView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as fadeOutIcon, posted by the sensorOffType 2 branch of showSensorOffState.
     */
    private void fadeOutIconDelayed() {
        try {
            errorView.startAnimation(hideTopAnim);
            errorView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the inherited progress indicator before launching the detail screen.
     */
    private void onSettingClicked(View v) {
        showProgress(true);
        openSensorDetail();
    }

    /**
     * Any sensor-type value from the view model triggers the off-event click and removes the error
     * fragment.
     */
    private void onSensorTypeChanged(Sensor.Item.SensorType sensorType) {
        clickOffEvent();
    }

    /**
     * Any cached sensor info opens the detail screen, which needs shopData and sensorItem already
     * set.
     */
    private void onSensorInfoChanged(SensorInfo.SensorInfoValue value) {
        openSensorDetail();
    }

    private void onOffEventDismissed(Unit unit) {
        removeErrorFragment();
    }

    private void onFinishRequested(Unit unit) {
        finish();
    }

    /**
     * setTransition(0) removes the fragment with no transition animation, and
     * commitAllowingStateLoss lets the commit run after state is saved instead of throwing. Any
     * other failure is swallowed.
     */
    private void removeErrorFragment() {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(0);
            transaction.remove(errorFragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * Replaces whatever occupies error_layout with a new fragment for this shop, keeping the
     * reference for later removal.
     */
    private void showErrorFragment(String shopId) {
        errorFragment = SensorErrorFragment.Companion.createInstance(shopId);
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(0);
            transaction.replace(R.id.error_layout, errorFragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * Scopes the view model to this activity so it outlives configuration changes. It is seeded
     * with the shop id, the shop_date extra (the current time if absent), the _id extra, and a
     * label made of the _name extra followed by the localized type name.
     */
    private void observeErrorModel(String shopId) {
        Intent intent = getIntent();
        final long shopDate = intent.getLongExtra("shop_date", System.currentTimeMillis());
        SensorErrorViewModel viewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SensorErrorViewModel.class);
        viewModel.initValue(shopId, shopDate, intent.getStringExtra("_id"), intent.getStringExtra("_name") + getSensorTypeName2(intent.getStringExtra("_type")));
        viewModel.getSensorType().observe(this, sensorType -> onSensorTypeChanged(sensorType));
        viewModel.getCachedSensorInfo().observe(this, value -> onSensorInfoChanged(value));
        viewModel.getDismissEvent().observe(this, unit -> onOffEventDismissed(unit));
        viewModel.getRetryEvent().observe(this, unit -> onFinishRequested(unit));
    }

    /**
     * Passes shop and sensor fields as extras. If the detail screen is already in the task,
     * CLEAR_TOP and SINGLE_TOP bring that instance forward and close what is above it. A null
     * shopData or sensorItem throws, and the exception is printed.
     */
    public void openSensorDetail() {
        try {
            Intent intent = new Intent(this, SensorDetail5Activity.class);
            intent.putExtra("shop_id", shopData.getShopId());
            intent.putExtra("shop_own", shopData.getShopOwn());
            intent.putExtra("ss_name", sensorItem.getName());
            intent.putExtra("ss_state", sensorItem.getStatus());
            intent.putExtra("ss_time", sensorItem.getDetect());
            intent.putExtra("ss_type", sensorItem.getType());
            intent.putExtra("ss_id", sensorItem.getSensorId());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // onActivityResult matches this request code, 1024.
            startActivityForResult(intent, 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only for sensorOffType 2 outside list mode: it shows errorView with the show animation,
     * then fades it out after 2000 ms through a Handler on the calling thread's looper.
     */
    public void showStatusIcon(boolean isSensorOn, int sensorOffType, boolean isSsList, String sensorType) {
        if (errorView == null)
            return;

        if (isSsList || sensorOffType != 2)
            return;
        errorView.setVisibility(View.VISIBLE);
        errorView.startAnimation(showTopAnim);
        new Handler().postDelayed(() -> fadeOutIcon()
                , 2000);
    }

    /**
     * Picks the texts, image and background of the sensor-off area from power state, list mode and
     * sensorOffType; a value1 of CAMERA, ignoring case, selects camera wording. value1 must be
     * non-null wherever it is read, and sensorItem must be set in list mode.
     */
    public void showSensorOffState(boolean isSensorPowerOn, int sensorOffType, boolean isSsList, String sensorType, String value1, int value2) {
        // Power off takes precedence over sensorOffType: the area shows camera or hub wording, and
        // the method returns before the type switch.
        if (!isSensorPowerOn) {
            if (value1.equalsIgnoreCase("CAMERA")) {
                ((TextView) findViewById(R.id.tv_sensor_off_1)).
                        setText(getResources().getString(R.string.msg_sensor_off_controller_1));
                ((TextView) findViewById(R.id.tv_sensor_off_2)).
                        setText(getResources().getString(R.string.msg_sensor_off_controller_2));
                ((ImageView) findViewById(R.id.img_sensor_off)).setImageResource(R.drawable.img_disconnect_camera);
            } else {
                ((TextView) findViewById(R.id.tv_sensor_off_1)).
                        setText(getResources().getString(R.string.msg_sensor_off_controller_3));
                ((TextView) findViewById(R.id.tv_sensor_off_2)).
                        setText(getResources().getString(R.string.msg_sensor_off_controller_4));
                ((ImageView) findViewById(R.id.img_sensor_off)).setImageResource(R.drawable.img_disconnect_iot_hub);
            }
            ((TextView) findViewById(R.id.tv_sensor_off_3)).setText(sensorType);
            findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
            findViewById(R.id.view_sensor_off_area).setVisibility(View.VISIBLE);
            return;
        }
        // sensorOffType 0: 배터리, 1: 연결 끊김, 2: 상태 아이콘 표시
        if (!isSsList) {
            // Outside list mode, 0 shows battery wording, 1 shows disconnect wording, and 2 shows
            // the animated icon instead of the off area; other values change nothing.
            switch (sensorOffType) {
                case 0:
                    ((TextView) findViewById(R.id.tv_sensor_off_1)).
                            setText(getResources().getString(R.string.msg_sensor_off_battery_1));
                    ((TextView) findViewById(R.id.tv_sensor_off_2)).
                            setText(getResources().getString(R.string.msg_sensor_off_battery_2));
                    ((TextView) findViewById(R.id.tv_sensor_off_3)).setText(sensorType);
                    ((ImageView) findViewById(R.id.img_sensor_off)).setImageResource(R.drawable.img_change_battery);
                    findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
                    findViewById(R.id.view_sensor_off_area).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    ((TextView) findViewById(R.id.tv_sensor_off_1)).
                            setText(getResources().getString(R.string.msg_sensor_disconnect_1));
                    if (value1.equalsIgnoreCase("CAMERA"))
                        ((TextView) findViewById(R.id.tv_sensor_off_2)).
                                setText(getResources().getString(R.string.msg_sensor_disconnect_2));
                    else
                        ((TextView) findViewById(R.id.tv_sensor_off_2)).
                                setText(getResources().getString(R.string.msg_sensor_disconnect_3));
                    ((TextView) findViewById(R.id.tv_sensor_off_3)).setText(sensorType);
                    ((ImageView) findViewById(R.id.img_sensor_off)).setImageResource(R.drawable.img_disconnect_sensor);
                    findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
                    findViewById(R.id.view_sensor_off_area).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    errorView.setVisibility(View.VISIBLE);
                    errorView.startAnimation(showTopAnim);
                    new Handler().postDelayed(() -> fadeOutIconDelayed()
                            , 2000);
                    break;
            }
        } else {
            // In list mode only 1 and 0 are handled; 2 and other values change nothing.
            switch (sensorOffType) {
                case 1:
                    // A value2 at or above 20, for example 25, selects disconnect wording. Below
                    // it, for example 10, power wording is shown with no image change.
                    if (value2 >= 20) {
                        ((TextView) findViewById(R.id.tv_sensor_off_1)).
                                setText(getResources().getString(R.string.msg_sensor_disconnect_1));
                        ((TextView) findViewById(R.id.tv_sensor_off_2)).
                                setText(value1.equalsIgnoreCase("CAMERA") ? getResources().getString(R.string.msg_sensor_disconnect_2) : getResources().getString(R.string.msg_sensor_disconnect_3));
                        ((TextView) findViewById(R.id.tv_sensor_off_3)).setText(sensorType);
                        findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
                        // Doorlock sensors get the plug-charge image and a white back view, plug
                        // sensors get the no-response image, and other types keep the current
                        // image.
                        if ("doorlock".equalsIgnoreCase(sensorItem.getType())) {
                            ((ImageView) findViewById(R.id.img_sensor_off)).setImageResource(R.drawable.img_charge_plug);
                            findViewById(R.id.view_back).setBackgroundColor(Color.WHITE);
                        } else if ("PLUG".equalsIgnoreCase(sensorItem.getType())) {
                            ((ImageView) findViewById(R.id.img_sensor_off)).setImageResource(R.drawable.img_no_respons_plug);
                        }
                    } else {
                        ((TextView) findViewById(R.id.tv_sensor_off_1)).
                                setText("doorlock".equalsIgnoreCase(sensorItem.getType()) ? getResources().getString(R.string.msg_sensor_off_power_d_1) : getResources().getString(R.string.msg_sensor_off_power_s_1));
                        ((TextView) findViewById(R.id.tv_sensor_off_2)).
                                setText(R.string.msg_sensor_off_power_s_2);
                        ((TextView) findViewById(R.id.tv_sensor_off_3)).setText(sensorType);
                        findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
                        if ("doorlock".equalsIgnoreCase(sensorItem.getType())) {
                            findViewById(R.id.view_back).setBackgroundColor(Color.WHITE);
                        }
                    }
                    break;
                case 0:
                    ((TextView) findViewById(R.id.tv_sensor_off_1)).
                            setText(getResources().getString(R.string.msg_sensor_off_battery_1));
                    ((TextView) findViewById(R.id.tv_sensor_off_2)).
                            setText(getResources().getString(R.string.msg_sensor_off_battery_2));
                    ((TextView) findViewById(R.id.tv_sensor_off_3)).setText(sensorType);
                    findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
                    // Doorlock sensors get a white back view and the doorlock image; every other
                    // type gets the plug image.
                    if ("doorlock".equalsIgnoreCase(sensorItem.getType())) {
                        findViewById(R.id.view_back).setBackgroundColor(Color.WHITE);
                        ((ImageView) findViewById(R.id.img_sensor_off)).setImageResource(R.drawable.img_disconnect_doorlock);
                    } else
                        ((ImageView) findViewById(R.id.img_sensor_off)).setImageResource(R.drawable.img_disconnect_plug);
                    break;
            }
        }
    }

    /**
     * Needs sensorItem set; a batteryWarning status, in any letter case, gets the warning icon.
     * The button from the inherited addMenuButton opens the detail screen on click.
     */
    public void setupSettingButton() {
        if ("batteryWarning".equalsIgnoreCase(sensorItem.getSensorStatus()))
            settingButton = addMenuButton(R.drawable.ic_setting_warning);
        else
            settingButton = addMenuButton(R.drawable.ic_actionbar_setting);
        settingButton.setOnClickListener(v -> onSettingClicked(v));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen sets this activity's result to OK and finishes
        // it, so the change reaches its own caller. Other results leave the activity open.
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the hasError extra, which defaults to false, no error fragment or view model is
        // set up.
        if (getIntent().getBooleanExtra("hasError", false)) {
            String shopId = getIntent().getStringExtra("shop_id");
            showErrorFragment(shopId);
            observeErrorModel(shopId);
        }
    }
}
