/*
 * Shows one smart-plug sensor, lets a user whose shop is not read-only switch it on or off, and
 * lists the sensor's three latest events. onCreate rebuilds the sensor from intent extras, wires
 * the header and views, and sends a sensor-info request and two event-list requests. Every reply
 * arrives through onMessageEvent, which dispatches on the function type to handle the toggle
 * result, the live state, the event list or the sensor detail. While the screen is visible and
 * editable, a Timer calls requestSensorEventList4 every 500 ms and restores the button once a
 * toggle press has waited longer than lockTimeoutMs. A press sets waitingResult and keyPressTime;
 * a state report with a changed plugOn or the poll's timeout clears the wait, and polling runs
 * from onCreate or onRestart until onStop or onDestroy.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.SensorErrorActivity;
import com.milevo.toastcambiz.data_v5.SensorListItem;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields and helpers used here but not declared here (shopData, sensorItem, taskDispatcher,
 * headerView, errorView, isReady, showProgress, showMessage, showSensorOffState, initActionBar)
 * come from SensorErrorActivity or its ancestors.
 */
public class PlugControlActivity extends SensorErrorActivity {

    /**
     * How long a toggle press may wait for a changed state report before the poll gives up: 30 *
     * 1000 = 30000 ms.
     */
    private static int lockTimeoutMs = 30 * 1000;

    private ImageView lockIcon = null;
    private ImageView keyButton = null;

    /**
     * Last plug state reported by a sensor-state reply (eventStatus "on"). It starts false, so the
     * first drawing shows the plug off, and a press always requests the opposite of this value.
     */
    boolean plugOn = false;

    private TimerTask pollTask = null;

    private Timer pollTimer = null;

    /**
     * True from a key press until a state reply reports a different plugOn or the 30 s timeout
     * passes. It is read and written both on the main thread and on the poll's Timer thread.
     */
    private boolean waitingResult = false;

    /**
     * Wall-clock time in epoch milliseconds of the last key press, compared against lockTimeoutMs
     * by the poll.
     */
    private long keyPressTime = 0;

    /**
     * Formats today's date as a day string such as "20240115" for the event-list page request.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    private Vibrator vibrator = null;

    /**
     * Registration time from the latest sensor-state reply, or 0 if the reply had none; the
     * header's event-list button opens the detail screen at this time.
     */
    private long eventRegDate = 0;

    /**
     * Opens the detail screen with no event id, so only the time from eventRegDate selects what it
     * shows.
     */
    private void onEventListClick(View v) {
        showProgress(true);
        openEventDetail(eventRegDate, "");

    }

    /**
     * Failures are caught here, so a missing view or sensor field leaves the header partly built
     * instead of ending the screen.
     */
    private void setupHeader() {

        try {
            initActionBar(R.drawable.icon_top_arrow, sensorItem.getName() + getSensorTypeName(sensorItem.getType()));

            // Tapping the header icon follows the same two-step back behaviour as the hardware
            // back key.
            getIconView().setOnClickListener(view -> onSensorOffAreaClick(view));

            headerView = addMenuButton(R.drawable.btn_title_eventlist);

            headerView.setOnClickListener(view -> onEventListClick(view));

            setupSettingButton();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Also re-enables the key button that onKeyButtonClick disabled, so each path that ends a wait
     * must call this to make the plug switchable again.
     */
    private void updatePlugState(boolean status) {
        keyButton.setEnabled(true);

        if (status) {
            // On: green icon and dark-gray label; off: red icon and light-gray (0xffb2b2b2) label.
            lockIcon.setImageResource(R.drawable.ic_plug_on_green);
            keyButton.setImageResource(R.drawable.bg_plug_on_bt);
            ((TextView) findViewById(R.id.tv_lock_text)).setTextColor(Color.DKGRAY);
        } else {
            lockIcon.setImageResource(R.drawable.ic_plug_off_red);
            keyButton.setImageResource(R.drawable.bg_plug_off_bt);
            ((TextView) findViewById(R.id.tv_lock_text)).setTextColor(0xffb2b2b2);
        }

    }


    /**
     * Any running timer is stopped first, so calling this again from onRestart never leaves two
     * pollers running.
     */
    private void startPolling() {

        if (pollTimer != null || pollTask != null) {
            stopPolling();
        }

        pollTask = new TimerTask() {

            // Redraws from the unchanged plugOn and hides the spinner when a press got no state
            // change within the timeout.
            private void refreshPlugState() {
                updatePlugState(plugOn);
                showProgress(false);
            }

            // Runs on the Timer's background thread, so any view change must go through
            // runOnUiThread.
            @Override
            public void run() {
                // request polling
                taskDispatcher.requestSensorEventList4(sensorItem.getSensorId());


                // With keyPressTime = 1,000,000 the check first passes at any time after
                // 1,030,000. Clearing waitingResult before posting makes the restore happen once
                // per press.
                if (waitingResult && keyPressTime + lockTimeoutMs < new Date().getTime()) {
                    waitingResult = false;
                    runOnUiThread(() -> refreshPlugState());
                }
            }
        };

        pollTimer = new Timer();
        // First run after 500 ms, then every 500 ms until stopPolling.
        pollTimer.schedule(pollTask, 500, 500);

    }

    /**
     * Nulling both fields lets startPolling's check see that nothing is running. Calling this
     * again (onStop then onDestroy) does nothing because the fields are already null.
     */
    private void stopPolling() {

        try {
            if (pollTimer != null) {
                // purge drops cancelled tasks from the queue; cancel then ends the Timer's thread,
                // so the Timer cannot be reused and a new one is built on the next start.
                pollTimer.purge();
                pollTimer.cancel();
                pollTimer = null;
            }

            if (pollTask != null) {
                pollTask.cancel();
                pollTask = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Uses the same extra keys that onCreate reads, plus "shop_id", "event" and "nowtime";
     * eventDate 0 and an empty eventId are passed when no specific event is chosen.
     */
    private void openEventDetail(long eventDate, String eventId) {

        Intent intent = new Intent(this, SensorOneEventActivity.class);
        intent.putExtra("shop_id", shopData.getShopId());
        intent.putExtra("event", eventId);
        intent.putExtra("_id", sensorItem.getSensorId());
        intent.putExtra("_name", sensorItem.getName());
        intent.putExtra("_status", sensorItem.getStatus());
        intent.putExtra("_statusStr", sensorItem.getStatusStr());
        intent.putExtra("_detect", sensorItem.getDetect());
        intent.putExtra("_type", sensorItem.getType());
        intent.putExtra("_time", sensorItem.getEventTime());
        intent.putExtra("nowtime", eventDate);
        intent.putExtra("_seStatus", sensorItem.getSensorStatus());
        intent.putExtra("_controller", sensorItem.isControllerOn());

        startActivity(intent);
    }


    /**
     * Read-only shops get no click handler on the key button, so the plug cannot be switched from
     * this screen.
     */
    private void bindViews() {

        lockIcon = findViewById(R.id.iv_lock_icon);
        keyButton = findViewById(R.id.iv_key_bt);
        errorView = findViewById(R.id.view_low_battery);

        if (!shopData.isReadOnly()) {
            keyButton.setOnClickListener(view -> onKeyButtonClick(view));
        }

        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching views beneath it.
        findViewById(R.id.view_sensor_off_area).setOnClickListener(view -> {
        });
        findViewById(R.id.view_go_off_event).setOnClickListener(view -> onGoOffEventClick(view));
    }


    /**
     * The button is disabled and the spinner shown until a changed state report or the poll
     * timeout calls updatePlugState. The 807 reply to this request only reports failures.
     */
    private void onKeyButtonClick(View v) {

        try {
            // All steps share one try, so an exception here skips the time stamp, the disabling
            // and the request.
            vibrator.vibrate(700);
            keyPressTime = new Date().getTime();
            keyButton.setEnabled(false);
            waitingResult = true;
            showProgress(true);

            taskDispatcher.requestSetSensorsOnOff(shopData.getShopId(), sensorItem.getSensorId(), !plugOn);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens the detail screen with time 0 and no event id.
     */
    private void onGoOffEventClick(View v) {
        showProgress(true);
        openEventDetail(0, "");
    }

    /**
     * The tag is the event's JSON object set by the event-list handler; if "regDate" or "eventId"
     * is missing, the exception is caught and nothing opens.
     */
    private void onEventItem1Click(View v) {

        try {
            JSONObject item = (JSONObject) v.getTag();
            openEventDetail(item.getLong("regDate"), item.getString("eventId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onEventItem2Click(View v) {

        try {
            JSONObject item = (JSONObject) v.getTag();
            openEventDetail(item.getLong("regDate"), item.getString("eventId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onEventItem3Click(View v) {

        try {
            JSONObject item = (JSONObject) v.getTag();
            openEventDetail(item.getLong("regDate"), item.getString("eventId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Back works in two steps: if the sensor is connected or the disconnected overlay is already
     * showing, the screen closes; otherwise the first tap only shows the overlay.
     */
    private void onSensorOffAreaClick(View v) {
        if (sensorItem.isConnectedOn() || findViewById(R.id.view_sensor_off_area).getVisibility() == View.VISIBLE) {
            finish();
        } else {
            findViewById(R.id.view_sensor_off_area).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.v5_activity_plug_control);

        // Without a current shop no request is made and the screen closes at once.
        shopData = DeviceFeatures.getCurrentShop();
        if (shopData == null) {
            finish();
            return;
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        // "_time" defaults to now, and the "_controller" boolean becomes the status string "alive"
        // or "dead".
        sensorItem = new SensorListItem(
                getIntent().getStringExtra("_id"),
                getIntent().getStringExtra("_name"),
                getIntent().getStringExtra("_status"),
                getIntent().getStringExtra("_statusStr"),
                getIntent().getStringExtra("_detect"),
                getIntent().getStringExtra("_type"),
                getIntent().getLongExtra("_time", new Date().getTime()),
                getIntent().getStringExtra("_seStatus"),
                (getIntent().getBooleanExtra("_controller", false)) ? "alive" : "dead"
        );


        // setupHeader catches its own exceptions, so only a failure in bindViews reaches this
        // handler and closes the screen.
        try {
            setupHeader();
            bindViews();
        } catch (Exception e) {
            finish();
        }


        taskDispatcher.requestSensorInfo(shopData.getShopId(), sensorItem.getSensorId());
        taskDispatcher.requestSensorEventList4(sensorItem.getSensorId());
        // Asks for today's plug events for this sensor; the reply handler later accepts only a
        // matching shop, sensor and valInt1 of 3.
        taskDispatcher.requestSensorEventListPage(shopData.getShopId(), dateFormat.format(new Date()), "SENSOR_PLUG", 3, sensorItem.getSensorId(), 3);

        // Editable shops draw the initial off state and start polling. Read-only shops get a
        // grayed-out off look with a #b2b2b2 filter and no polling.
        if (!shopData.isReadOnly()) {
            updatePlugState(plugOn);
            startPolling();
        } else {
            lockIcon.setImageResource(R.drawable.ic_plug_off_red);
            lockIcon.setColorFilter(Color.parseColor("#b2b2b2"));

            keyButton.setImageResource(R.drawable.bg_plug_off_bt);
            ((TextView) findViewById(R.id.tv_lock_text)).setTextColor(0xffb2b2b2);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Normally onStop has already stopped polling, so this only covers paths that skip it.
        stopPolling();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same two-step rule as onSensorOffAreaClick; returning true consumes the first back
            // press.
            if (sensorItem.isConnectedOn() || findViewById(R.id.view_sensor_off_area).getVisibility() == View.VISIBLE) {
                return super.onKeyDown(keyCode, event);
            } else {
                findViewById(R.id.view_sensor_off_area).setVisibility(View.VISIBLE);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * EventBus delivers every task result here on the main thread, including results for other
     * sensors and screens, so each case filters before changing the UI.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam result) {

        if (result == null) return;

        try {

            // result code 41: only the event list reacts, by showing itself empty
            if (result.getType() == 41) {
                // Function type 2002 is the event list.
                if (result.getFuntinType() == 2002) {
                    findViewById(R.id.view_item1).setVisibility(View.GONE);
                    findViewById(R.id.view_item2).setVisibility(View.GONE);
                    findViewById(R.id.view_item3).setVisibility(View.GONE);
                    findViewById(R.id.view_empty).setVisibility(View.VISIBLE);
                }
                return;
            }

            switch (result.getFuntinType()) {

                // plug control result
                case 807:

                    try {
                        // A body of four characters or fewer, such as "{}", is treated as no
                        // reply.
                        if (result.jsonString.length() > 4) {
                            JSONObject json = new JSONObject(result.jsonString);
                            if ("ok".equalsIgnoreCase(json.getString("code"))) {

                                // "ok" with errorCode 0 or no errorCode is success and shows
                                // nothing. A non-zero errorCode shows the server's msg, or the
                                // default failure text if msg is absent.
                                if (json.has("errorCode") && json.getInt("errorCode") != 0) {
                                    showMessage(json.has("msg") ? json.getString("msg") : getResources().getString(R.string.msg_dlock_key_action_fail));
                                }

                                // Leaves the switch so the generic failure message below is
                                // skipped. A short body, unparsable JSON or a code other than "ok"
                                // falls through to it.
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showMessage(getResources().getString(R.string.msg_dlock_key_action_fail));
                    break;

                // sensor state
                case 2012:
                    try {

                        if (result.jsonString.length() > 4) {
                            // Results for other sensors are ignored, since the poll and other
                            // screens can produce the same function type.
                            if (!result.valString.equalsIgnoreCase(sensorItem.getSensorId())) {
                                break;
                            }

                            JSONObject json = new JSONObject(result.jsonString);
                            if (!"ok".equalsIgnoreCase(json.getString("code"))) {
                                break;
                            }

                            try {
                                // The controller status is stored first because isConnectedOn is
                                // read right after it.
                                sensorItem.setStController(json.getString("controllerStatus"));

                                boolean active = sensorItem.isConnectedOn();

                                if (active) {

                                    if ("PLUG".equalsIgnoreCase(json.getString("sensorType"))) {
                                        ((TextView) findViewById(R.id.view_state_oc)).setText(json.getString("status"));
                                        ((TextView) findViewById(R.id.tv_lock_text)).setText(json.getString("status"));

                                        ((TextView) findViewById(R.id.tv_top_message2)).setText(json.getString("detectTime"));

                                    }


                                    // Keeps the previous state so a change can be detected;
                                    // eventStatus defaults to "off", so a reply without it reads
                                    // as plug off.
                                    boolean backup = plugOn;

                                    String eventStatus = (json.has("eventStatus") ? json.getString("eventStatus") : "off");

                                    plugOn = "on".equalsIgnoreCase(eventStatus);
                                    eventRegDate = json.has("eventRegDate") ? json.getLong("eventRegDate") : 0;

                                    if (plugOn) {
                                        ((TextView) findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_bluefill);
                                    } else {
                                        ((TextView) findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_redfill);
                                    }


                                    // Only a change ends a pending press. If the state does not
                                    // change, waitingResult stays set until the poll's 30 s
                                    // timeout restores the button.
                                    if (!shopData.isReadOnly()) {
                                        if (plugOn != backup) {
                                            showProgress(false);
                                            waitingResult = false;
                                            updatePlugState(plugOn);
                                            try {
                                                // Refreshes the sensor detail and the event list
                                                // after a change; doing this only on a change keeps
                                                // the 500 ms poll from re-requesting them on every
                                                // tick.
                                                taskDispatcher.requestSensorInfo(shopData.getShopId(), sensorItem.getSensorId());
                                                taskDispatcher.requestSensorEventListPage(shopData.getShopId(), dateFormat.format(new Date()), "SENSOR_PLUG", 3, sensorItem.getSensorId(), 3);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // Read-only shops redraw the grayed-out off look whatever
                                        // plugOn now is.
                                        lockIcon.setImageResource(R.drawable.ic_plug_off_red);
                                        lockIcon.setColorFilter(Color.parseColor("#b2b2b2"));

                                        keyButton.setImageResource(R.drawable.bg_plug_off_bt);
                                        ((TextView) findViewById(R.id.tv_lock_text)).setTextColor(0xffb2b2b2);
                                    }


                                } else {
                                    ((TextView) findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
                                    // The disconnected state is drawn in gray, and a plug's status
                                    // and detect time are still shown, in the n_col_c colour.
                                    if ("PLUG".equalsIgnoreCase(json.getString("sensorType"))) {
                                        ((TextView) findViewById(R.id.view_state_oc)).setText(json.getString("status"));
                                        ((TextView) findViewById(R.id.tv_top_message2)).setText(json.getString("detectTime"));
                                        ((TextView) findViewById(R.id.tv_top_message2)).setTextColor(getResources().getColor(R.color.n_col_c));
                                    }

                                    // A dead controller shows controller-specific text and image:
                                    // the camera variant for controllerType "CAMERA", the hub
                                    // variant for any other type, with the server's statusMessage
                                    // below.
                                    if (!sensorItem.isControllerOn()) {

                                        if ("CAMERA".equalsIgnoreCase(json.getString("controllerType"))) {
                                            ((TextView) findViewById(R.id.tv_sensor_off_1)).setText(getResources().getString(R.string.msg_sensor_off_controller_1));
                                            ((TextView) findViewById(R.id.tv_sensor_off_2)).setText(getResources().getString(R.string.msg_sensor_off_controller_2));
                                            ((ImageView) findViewById(R.id.img_sensor_off)).setImageResource(R.drawable.img_disconnect_camera);
                                        } else {
                                            ((TextView) findViewById(R.id.tv_sensor_off_1)).setText(getResources().getString(R.string.msg_sensor_off_controller_3));
                                            ((TextView) findViewById(R.id.tv_sensor_off_2)).setText(getResources().getString(R.string.msg_sensor_off_controller_4));
                                            ((ImageView) findViewById(R.id.img_sensor_off)).setImageResource(R.drawable.img_disconnect_iot_hub);
                                        }
                                        ((TextView) findViewById(R.id.tv_sensor_off_3)).setText(json.getString("statusMessage"));

                                        // The white backdrop and visible overlay cover the
                                        // controls while the sensor is unreachable.
                                        findViewById(R.id.view_back).setBackgroundColor(Color.WHITE);
                                        findViewById(R.id.view_sensor_off_area).setVisibility(View.VISIBLE);


                                    } else {

                                        if (sensorItem.isConnectedOn()) {
                                            findViewById(R.id.view_sensor_off_area).setVisibility(View.GONE);
                                        } else {
                                            ((TextView) findViewById(R.id.tv_sensor_off_1)).setText(getResources().getString(R.string.msg_sensor_off_power_s_1));
                                            ((TextView) findViewById(R.id.tv_sensor_off_2)).setText(getResources().getString(R.string.msg_sensor_off_power_s_2));
                                            ((TextView) findViewById(R.id.tv_sensor_off_3)).setText(json.getString("statusMessage"));

                                            ((ImageView) findViewById(R.id.img_sensor_off)).setImageResource(R.drawable.img_charge_plug);

                                            // With the controller alive but the sensor not
                                            // connected, the overlay shows the charge-plug image
                                            // and the power message.
                                            findViewById(R.id.view_back).setBackgroundColor(Color.WHITE);
                                            findViewById(R.id.view_sensor_off_area).setVisibility(View.VISIBLE);

                                        }


                                    }

                                }

                            } catch (Exception e) {
                                // A missing field after the controller status stops the rest of
                                // this update, but the error is only printed.
                                e.printStackTrace();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;


                // event list
                case 2002:
                    // Only the three-item page for this shop and sensor is used. Other pages, as
                    // well as a cast failure caught by the outer handler, leave the list as it is.
                    if (result.jsonString.length() > 4) {
                        if (!sensorItem.getSensorId().equalsIgnoreCase(result.valString3)
                                || !shopData.getShopId().equalsIgnoreCase(result.valString)
                                || ((NormalTaskParam) result).valInt1 != 3) {
                            break;
                        }

                        try {
                            JSONObject json = new JSONObject(result.jsonString);

                            if ("ok".equalsIgnoreCase(json.getString("code"))) {
                                JSONArray arr = json.getJSONArray("shopEvents");

                                // All slots and the empty view are hidden before filling, so a
                                // shorter list does not leave old rows visible.
                                findViewById(R.id.view_item1).setVisibility(View.GONE);
                                findViewById(R.id.view_item2).setVisibility(View.GONE);
                                findViewById(R.id.view_item3).setVisibility(View.GONE);
                                findViewById(R.id.view_empty).setVisibility(View.GONE);
                                // Entries fill slots by index: with five events only the first
                                // three are shown and the loop stops at i = 3. An entry that
                                // cannot be read leaves its own slot hidden rather than moving
                                // later entries up.
                                if (arr.length() > 0) {
                                    for (int i = 0; i < arr.length(); i++) {
                                        JSONObject item = null;
                                        try {
                                            item = arr.getJSONObject(i);
                                        } catch (Exception el) {
                                            el.printStackTrace();
                                            continue;
                                        }

                                        if (i == 0) {
                                            try {
                                                ((TextView) findViewById(R.id.tv_event1)).setText(Html.fromHtml(item.getString("aosMessage")));
                                                ((TextView) findViewById(R.id.tv_time1)).setText(item.getString("detectTimeText"));
                                                findViewById(R.id.view_item1).setTag(item);
                                                findViewById(R.id.view_item1).setOnClickListener(view -> onEventItem1Click(view));
                                                findViewById(R.id.view_item1).setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (i == 1) {
                                            try {
                                                ((TextView) findViewById(R.id.tv_event2)).setText(Html.fromHtml(item.getString("aosMessage")));
                                                ((TextView) findViewById(R.id.tv_time2)).setText(item.getString("detectTimeText"));
                                                findViewById(R.id.view_item2).setTag(item);
                                                findViewById(R.id.view_item2).setOnClickListener(view -> onEventItem2Click(view));
                                                findViewById(R.id.view_item2).setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (i == 2) {
                                            try {
                                                ((TextView) findViewById(R.id.tv_event3)).setText(Html.fromHtml(item.getString("aosMessage")));
                                                ((TextView) findViewById(R.id.tv_time3)).setText(item.getString("detectTimeText"));
                                                findViewById(R.id.view_item3).setTag(item);
                                                findViewById(R.id.view_item3).setOnClickListener(view -> onEventItem3Click(view));
                                                findViewById(R.id.view_item3).setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                    // Leaves the switch with the empty view hidden, even if every
                                    // entry failed to parse, because the array was not empty.
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // nothing to list, or the list could not be read
                    findViewById(R.id.view_empty).setVisibility(View.VISIBLE);
                    break;

                // sensor detail
                case 738:
                    // The spinner is hidden before any check, so even a failed detail reply ends
                    // the progress shown on entry.
                    showProgress(false);
                    try {
                        if (result.jsonString.length() > 4) {

                            JSONObject json = new JSONObject(result.jsonString);

                            if (!"ok".equalsIgnoreCase(json.getString("code"))) {
                                break;
                            }
                            JSONObject sensorJSON = json.getJSONObject("sensor");
                            sensorItem.setName(sensorJSON.getString("sensorName"));
                            // The title is rebuilt from the server's sensor name, so a rename
                            // shows up on return.
                            setTitleText(sensorItem.getName() + getSensorTypeName(sensorItem.getType()));
                            try {
                                sensorItem.setStController(sensorJSON.getString("controllerStatus"));

                                // statusMessage and battery are read from the top level of the
                                // reply and controllerType from the sensor object. Missing values
                                // become "", "CAMERA" and 0.
                                showSensorOffState(sensorItem.isControllerOn(), sensorItem.getSensorStatusCode(),
                                        !isReady,
                                        json.has("statusMessage") ? json.getString("statusMessage") : "",
                                        (json.getJSONObject("sensor").has("controllerType") ? json.getJSONObject("sensor").getString("controllerType") : "CAMERA"),
                                        json.has("battery") ? json.getInt("battery") : 0);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        try {

            // Re-sends the same three requests as onCreate, so data changed while the screen was
            // hidden is shown again.
            taskDispatcher.requestSensorInfo(shopData.getShopId(), sensorItem.getSensorId());
            taskDispatcher.requestSensorEventList4(sensorItem.getSensorId());
            taskDispatcher.requestSensorEventListPage(shopData.getShopId(), dateFormat.format(new Date()), "SENSOR_PLUG", 3, sensorItem.getSensorId(), 3);

            if (!shopData.isReadOnly()) {
                // Polling was stopped in onStop, so it is restarted here for editable shops only.
                startPolling();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the 500 ms requests while the screen is not visible; onRestart starts them again.
        stopPolling();
    }
}
