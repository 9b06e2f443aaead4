/*
 * Edits the alarm settings of an air sensor: an alarm preset (radio 1 to 3), an on/off switch, and
 * min/max temperature and humidity limits. onCreate binds the views and listeners and then
 * requests the current settings with ShopNotiApi.requestSensorNoti. The reply (function 7740)
 * fills the fields, the icon and the radios. Save checks and parses the inputs and sends them with
 * setSensorNoti, and a successful reply (function 7750) closes the screen. The fields minTemp,
 * maxTemp, minHumid, maxHumid, alarmConfig and notifyOn are shared between the load reply, the
 * listeners and save.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ShopSettingNotisAir5Activity extends BaseActivity {


    /**
     * Comes from the "sensor_id" extra; save goes ahead only when it has at least 5 characters.
     */
    private String sensorId = "";
    private String sensorName = "";

    private EditText minTempEdit,maxTempEdit,minHumidEdit,maxHumidEdit;

    private RadioButton radioTemp1,radioTemp2,radioTemp3;

    private View tempSetUserArea;

    private ImageView onOffButton;

    /**
     * Filled by the load reply and overwritten on save by any non-empty edit text; these values
     * are what setSensorNoti receives.
     */
    private double minTemp,maxTemp;
    private int minHumid,maxHumid;

    /**
     * 0 until the load reply or a radio sets it; 1 to 3 match the radios, and 0 makes save show an
     * error and close.
     */
    private int alarmConfig = 0;

    /**
     * Changed only on this screen by onAlarmToggle or the load reply; the server learns of it only
     * on save.
     */
    private boolean notifyOn = false;

    /////////////////////////////////////
    //  Basic Implements

    private void onBackClicked(View v){

        finish();
    }

    /**
     * Radios 1 and 2 only record the preset when checked; radio 3's unchecked branch does the
     * locking of the inputs.
     */
    private void onRadio1Checked(CompoundButton compoundButton, boolean b){

        if(b){
            alarmConfig = 1;
        }

    }
    private void onRadio2Checked(CompoundButton compoundButton, boolean b){

        if(b){
            alarmConfig = 2;
        }


    }
    /**
     * Checking radio 3 hides the overlay and enables the four inputs; losing its check shows the
     * overlay again and disables and deselects them.
     */
    private void onRadio3Checked(CompoundButton compoundButton, boolean b){

        if(b){

            findViewById(R.id.view_temp_set_user_hide_area).setVisibility(View.GONE);
            alarmConfig = 3;

            minTempEdit.setEnabled(true);
            maxTempEdit.setEnabled(true);
            minHumidEdit.setEnabled(true);
            maxHumidEdit.setEnabled(true);

        }else{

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

    }

    /**
     * Flips the flag and swaps the icon to match.
     */
    private void onAlarmToggle(View v){

        notifyOn = !notifyOn;

        if(notifyOn){

            onOffButton.setImageResource(R.drawable.btn_alarm_on);

        }else{

            onOffButton.setImageResource(R.drawable.btn_alarm_off);

        }

    }

    private void onCancelClicked(View v){

        finish();

    }

    private void onSaveClicked(View v){

        // Preset 3 needs all four limits; the first empty field gets focus, and the temperature
        // fields and the humidity fields each share one message.
        if(alarmConfig==3) {

            if(minTempEdit.getText().toString().isEmpty()){

                showMessage(getResources().getString(R.string.msg_shop_noti_sensor_set_temp));
                minTempEdit.requestFocus();
                return;
            }

            if(maxTempEdit.getText().toString().isEmpty()){

                showMessage(getResources().getString(R.string.msg_shop_noti_sensor_set_temp));
                maxTempEdit.requestFocus();
                return;
            }

            if(minHumidEdit.getText().toString().isEmpty()){

                showMessage(getResources().getString(R.string.msg_shop_noti_sensor_set_humi));
                minHumidEdit.requestFocus();
                return;
            }

            if(maxHumidEdit.getText().toString().isEmpty()){

                showMessage(getResources().getString(R.string.msg_shop_noti_sensor_set_humi));
                maxHumidEdit.requestFocus();
                return;
            }

        }

        // Filled fields are parsed for every preset. Empty fields keep the current values, for
        // example from the loaded settings. Humidity is parsed as an int, so "55.5" fails to parse
        // and nothing is sent.
        try {
            if(!minTempEdit.getText().toString().isEmpty()) minTemp = Double.valueOf(minTempEdit.getText().toString());
            if(!maxTempEdit.getText().toString().isEmpty()) maxTemp = Double.valueOf(maxTempEdit.getText().toString());
            if(!minHumidEdit.getText().toString().isEmpty()) minHumid = Integer.valueOf(minHumidEdit.getText().toString());
            if(!maxHumidEdit.getText().toString().isEmpty()) maxHumid = Integer.valueOf(maxHumidEdit.getText().toString());
        } catch (NumberFormatException e) {
            showMessage(getResources().getString(R.string.msg_enter_time_mod_error));
            return;
        }

        // A missing or too-short sensor id, or no preset chosen, shows an error and closes without
        // sending.
        if(!sensorId.isEmpty() && sensorId.length()>=5){

            if(alarmConfig==0){
                showMessage(getResources().getString(R.string.msg_enter_time_mod_error));
                finish();
                return;
            }

            // The progress stays visible until a 7740 or 7750 event hides it.
            showProgress(true);
            ShopNotiApi.setSensorNoti(sensorId,notifyOn,String.valueOf(alarmConfig),minTemp,maxTemp,minHumid,maxHumid);

        }else{

            showMessage(getResources().getString(R.string.msg_enter_time_mod_error));
            finish();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /////////////////////////////////////
    //  Override Function

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_shop_setting_notis);

        appData = AppStateManager.getInstance();

        initActionBar(R.drawable.icon_top_arrow,getResources().getString(R.string.msg_shop_noti_sensor_set));

        getIconView().setOnClickListener(v -> onBackClicked(v));

        getIntent().getStringExtra("shop_id");

        sensorId = getIntent().getStringExtra("sensor_id");

        sensorName = getIntent().getStringExtra("sensor_name");

        ((TextView)findViewById(R.id.tv_subtitle1)).setText(sensorName);

        findViewById(R.id.view_area_air_2).setVisibility(View.VISIBLE);

        tempSetUserArea = findViewById(R.id.view_temp_set_user_area);

        onOffButton = findViewById(R.id.iv_main_onoff);

        minTempEdit = findViewById(R.id.edit_1);
        maxTempEdit = findViewById(R.id.edit_2);
        minHumidEdit = findViewById(R.id.edit_3);
        maxHumidEdit = findViewById(R.id.edit_5);

        radioTemp1 = findViewById(R.id.radio_temp_1);
        radioTemp2 = findViewById(R.id.radio_temp_2);
        radioTemp3 = findViewById(R.id.radio_temp_3);

        // These listeners are set before the load request, so checking a radio from the reply also
        // sets alarmConfig and the locking of the inputs.
        radioTemp1.setOnCheckedChangeListener((compoundButton,  b)-> onRadio1Checked( compoundButton,  b));
        radioTemp2.setOnCheckedChangeListener((compoundButton,  b)-> onRadio2Checked( compoundButton,  b));
        radioTemp3.setOnCheckedChangeListener((compoundButton,  b)-> onRadio3Checked( compoundButton,  b));

        // swallows clicks on the overlay covering the disabled inputs
        findViewById(R.id.view_temp_set_user_hide_area).setOnClickListener(v ->{

        });

        tempSetUserArea.setVisibility(View.VISIBLE);

        // Tapping anywhere in the content area toggles the alarm.
        findViewById(R.id.view_content_area).setOnClickListener(v -> onAlarmToggle( v));

        findViewById(R.id.bt_cancel).setOnClickListener(v ->  onCancelClicked( v));

        findViewById(R.id.bt_save).setOnClickListener(v ->  onSaveClicked( v));

        showProgress(true);
        // The reply arrives as function 7740 and fills the form.
        ShopNotiApi.requestSensorNoti(sensorId);

    }

    /////////////////////////////////////
    //  event bus
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam state) {

        if (state != null) {

            try {

                // For type 41 events both functions only hide the progress and show the retry
                // message; the cases fall through to one handler.
                if (state.getType() == 41) {
                    int cmdType = state.getFuntinType();

                    switch (cmdType) {

                        case 7740:

                        case 7750:

                            showProgress(false);
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));

                            break;
                    }

                    return;

                }


                int cmdType = state.getFuntinType();

                switch (cmdType) {

                    case 7740:

                        showProgress(false);

                        // Payloads of 4 characters or fewer are skipped, leaving the form as it
                        // is.
                        if(state.jsonString.length()>4){

                            try{

                                JSONObject obj = new JSONObject(state.jsonString);

                                // Values are copied only on an "ok" code; for example minTemp 18
                                // shows as "18.0" and minHumid 40 as "40", which both parse back
                                // on save.
                                if ("ok".equalsIgnoreCase(obj.getString("code"))) {

                                    alarmConfig = obj.getInt("alarmConfig");
                                    notifyOn = "on".equalsIgnoreCase(obj.getString("notifyOn"));
                                    obj.getString("sensorId");
                                    minTemp = obj.getDouble("minTemp");
                                    maxTemp = obj.getDouble("maxTemp");
                                    minHumid = obj.getInt("minHumid");
                                    maxHumid = obj.getInt("maxHumid");

                                    minTempEdit.setText(String.valueOf(minTemp));
                                    maxTempEdit.setText(String.valueOf(maxTemp));
                                    minHumidEdit.setText(String.valueOf(minHumid));
                                    maxHumidEdit.setText(String.valueOf(maxHumid));

                                }

                                // The icon and radio are set from the current fields even when the
                                // code was not "ok".
                                if(notifyOn){
                                    onOffButton.setImageResource(R.drawable.btn_alarm_on);
                                }else{
                                    onOffButton.setImageResource(R.drawable.btn_alarm_off);
                                }

                                // Checking a radio fires its listener, which sets alarmConfig
                                // again and, for 3, unlocks the inputs; any other value leaves
                                // every radio unchecked.
                                switch(alarmConfig){
                                    case 1:radioTemp1.setChecked(true);break;
                                    case 2:radioTemp2.setChecked(true);break;
                                    case 3:radioTemp3.setChecked(true);break;
                                }

                            }catch(Exception e){

                                e.printStackTrace();
                            }
                        }
                        break;
                    case 7750:

                        showProgress(false);

                        // Only an "ok" code closes the screen; short payloads, other codes and
                        // parse failures all reach the error message below.
                        if (state.jsonString.length() > 4) {
                            try {
                                JSONObject obj = new JSONObject(state.jsonString);

                                if ("ok".equalsIgnoreCase(obj.getString("code"))) {

                                    showMessage(getResources().getString(R.string.msg_enter_time_mod_comp));

                                    finish();

                                    return;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        showMessage(getResources().getString(R.string.msg_enter_time_mod_error));

                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
