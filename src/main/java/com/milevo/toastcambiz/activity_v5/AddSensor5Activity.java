/*
 * Runs a step-by-step screen that either registers a new sensor on one of a shop's controllers
 * (install_mode 1) or removes one (install_mode 0), showing one step view at a time by switching
 * visibility. In add mode the user picks a sensor type, the shop's controllers are fetched with
 * Retrofit and listed, and tapping one sends an INSTALL_READY mode request. Replies arrive as
 * EventBus TaskParam events in onMessageEvent, which advance the steps, start a 500 ms polling
 * timer and finally fill the done screen where the sensor is named. Remove mode starts at the
 * removal step and sends REMOVE_READY instead. The flags stopped, waitingResponse and exiting are
 * shared by the Timer thread, the event handler and finish() to decide whether a stop command goes
 * out, a poll is skipped or an error screen may appear, and every failure path ends in
 * showErrorState.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v2.CustomerActivity;
import com.milevo.toastcambiz.api.model.SensorInfo;
import com.milevo.toastcambiz.common.ActivityNavigator;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;
import com.milevo.toastcamcore.net.ImageLoader;
import com.milevo.toastcamcore.net.model.Controllers;
import com.milevo.toastcamui.util.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSensor5Activity extends BaseActivity {


    /**
     * The screens of the flow, switched only through visibility. Other code reads these
     * visibilities as the flow's state: confirmExitIfNeeded, showErrorState and startPolling check
     * whether stepError, stepInstallDone, stepRemoveComplete or stepInstalling is showing before
     * they act.
     */
    private View stepIntro,stepSelectDevice,stepLoading,stepInstalling,stepWaiting,stepInstallDone,stepDeviceList,stepError,stepRemoveStart,stepRemoving,stepRemoveDone,stepRemoveComplete,stepReset,retryArea;
    private Button errorCancelButton,errorNextButton;
    /**
     * Created together by startPolling and dropped together by clearTimer; startPolling treats
     * either one being non-null as a running timer that must be cleared first.
     */
    private TimerTask pollTask = null;
    private Timer pollTimer = null ;
    /**
     * Counts timer ticks, which come every 500 ms; reset to zero by both startPolling and
     * clearTimer, so each new polling run gets the full budget of 120 ticks.
     */
    public int elapsedSeconds = 0;
    /**
     * True from requestSensorCheck until a case-732 event clears it. While it is true the timer
     * ticks send nothing, so status requests don't pile up while one reply is still pending.
     */
    public boolean waitingResponse = false;
    private EditText sensorNameEdit = null ;
    private String shopId = "";
    /**
     * In remove mode this comes from the intent extra cont_id; in add mode it is filled from the
     * case-735 reply. Case-732 replies for any other controller id are ignored.
     */
    private String controllerId = "";
    private String controllerType = "";
    private String sensorId = "";
    private ImageView addSensorImage = null ,delSensorImage = null;
    /**
     * 1 for the add flow, 0 for the remove flow, and -1 when the intent has no install_mode extra;
     * initViews and the retry handlers show a starting step only for 0 or 1.
     */
    private int installMode = -1;
    /**
     * Sensor type code picked on the type screen: 11 move, 12 door, 13 temp, 15 gas, 16 smoke and
     * 17 plug, as set by the select*Type methods. It starts at 11, so moving on without a choice
     * uses the motion images and reset texts.
     */
    private int deviceType = 11;
    /**
     * Read only in remove mode, from the ss_type extra, and compared case-insensitively in
     * initViews to choose the removal image and text.
     */
    private String sensorType = "";
    public ListView deviceListView = null;
    public DeviceListAdapter deviceAdapter = null ;
    /**
     * Set by finish() and by the exit dialogs. Once true, startPolling refuses to start and
     * showErrorState only stops the timer instead of showing an error; retryInstall is the one
     * handler here that sets it back to false.
     */
    boolean exiting = false;
    /**
     * True once a stop has been sent or reported: on timeout, on a nok reply, or on INSTALL_STOP
     * or REMOVE_STOP. While true, sendStopCommand sends nothing, timer ticks do nothing and
     * case-735 events are dropped; startPolling and the retry and exit handlers clear it again.
     */
    private boolean stopped = false;
    /**
     * Set by whichever name button was pressed: true makes the case-736 reply go back to the intro
     * for another sensor, false makes it finish with RESULT_OK.
     */
    private boolean addMode = false;
    /**
     * Formats controller registration dates as year, month and day joined by dots, with month and
     * day padded to two digits.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private final int placeholderColor = Color.parseColor("#e0e0e0");
    /**
     * Loaded on the first IOTHUB_ row and then reused by every later row of that kind.
     */
    private Drawable placeholderDrawable = null;


    /**
     * Needs installMode already read from the intent, since it chooses the first visible step and
     * the error title from it. In remove mode sensorType chooses the image and instruction text; a
     * type that none of the six branches match leaves both unchanged.
     */
    private void initViews() {
        stepIntro = findViewById(R.id.view_step0);
        stepSelectDevice = findViewById(R.id.view_step1);
        stepLoading = findViewById(R.id.view_step2);
        stepInstalling = findViewById(R.id.view_step3);
        stepWaiting = findViewById(R.id.view_step5);
        stepInstallDone = findViewById(R.id.view_step6);
        stepDeviceList = findViewById(R.id.view_step8);
        stepError = findViewById(R.id.view_step_err);
        stepRemoveStart = findViewById(R.id.view_step11);
        stepRemoving = findViewById(R.id.view_step12);
        stepRemoveDone = findViewById(R.id.view_step13);
        stepRemoveComplete = findViewById(R.id.view_step15);
        stepReset = findViewById(R.id.view_step_reset);
        addSensorImage = findViewById(R.id.iv_add_sensor_img);
        delSensorImage = findViewById(R.id.iv_del_sensor_img);
        retryArea = findViewById(R.id.view_retry_area_c);
        errorCancelButton = findViewById(R.id.bt_err_cancel);
        errorNextButton = findViewById(R.id.bt_err_next);
        sensorNameEdit = findViewById(R.id.edit_sensor_name);
        ((TextView)findViewById(R.id.tv_reset_msg)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_reset_msg)));
        stopped = false;

        if (installMode == 1) {
            stepIntro.setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.tv_step_err)).setText(getResources().getString(R.string.msg_sensors_add_fail));

        } else if (installMode == 0) {
            stepRemoveStart.setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.tv_step_err)).setText(getResources().getString(R.string.msg_sensor_delete_fail));

            if ("MAGNETIC".equalsIgnoreCase(sensorType)) {
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_door),
                        delSensorImage);
                ((TextView)findViewById(R.id.tv_step12)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_door)));
            } else if ("MOTION".equalsIgnoreCase(sensorType)) {
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_move),
                        delSensorImage);
                ((TextView)findViewById(R.id.tv_step12)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_move)));
            } else if ("TEMP_HUMID".equalsIgnoreCase(sensorType)) {
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_temp),
                        delSensorImage);
                ((TextView)findViewById(R.id.tv_step12)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_temp)));
            } else if ("GAS".equalsIgnoreCase(sensorType)) {
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_gas),
                        delSensorImage);
                ((TextView)findViewById(R.id.tv_step12)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_gas)));
            } else if ("SMOKE".equalsIgnoreCase(sensorType)) {
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_smoke),
                        delSensorImage);
                ((TextView)findViewById(R.id.tv_step12)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_smoke)));
            } else if ("PLUG".equalsIgnoreCase(sensorType)) {
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_plug),
                        delSensorImage);
                ((TextView)findViewById(R.id.tv_step12)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_plug)));
            }
        }

        ((TextView)findViewById(R.id.view_control_area)).setText(Html.fromHtml(getResources().getString(R.string.msg_change)));


        // The adapter starts empty; loadControllerList or a case-2112 event fills it later.
        deviceListView = findViewById(R.id.view_list);
        deviceAdapter = new DeviceListAdapter(getApplicationContext(), new ArrayList<ContentData>());
        deviceListView.setAdapter(deviceAdapter);
        deviceAdapter.clear();

        deviceListView.setOnItemClickListener((parent, view, position, id) -> onControllerItemClick(parent, view, position, id));
    }


    /**
     * The title is the add or delete title plus the current shop's name, if a current shop is set.
     * Any exception is logged and leaves the rest of the bar unset.
     */
    private void setupTitleBar() {
        try {
            String shopNameSuffix = appData.getCurrentShop() == null ? "" : " - " + appData.getCurrentShop().getShopName();
            initActionBar(R.drawable.icon_top_arrow, (installMode == 1)
                    ? (getResources().getString(R.string.msg_sensors_add_title) + shopNameSuffix)
                    : (getResources().getString(R.string.msg_sensor_delete) + shopNameSuffix));
            ((TextView)findViewById(R.id.tv_step_err)).setText((installMode == 1)
                ? getResources().getString(R.string.msg_sensors_add_fail)
                : getResources().getString(R.string.msg_sensor_delete_fail));
            // The back arrow asks for confirmation only on unfinished steps, through the same path
            // as the back key.
            getIconView().setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     confirmExitIfNeeded();

                                                 }
                                             });

            // The close button asks every time, whatever step is showing, and on OK also clears
            // stopped before finishing.
            addMenuButton(R.drawable.btn_title_close).setOnClickListener(
                    v -> showCancelDialog(v));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switches to the loading step with the waiting text, stores the row's controller type and
     * sends INSTALL_READY for the row's id. The controllerId field is not set here; the case-735
     * reply fills it before polling starts. An exception, such as a position outside the list, is
     * only logged.
     */
    private void onControllerItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            ContentData item = deviceAdapter.getItem(position);
            ((TextView) findViewById(R.id.view_tv2)).setText(getResources().getString(R.string.v5_sensor_install_51));
            stepDeviceList.setVisibility(View.GONE);
            stepLoading.setVisibility(View.VISIBLE);
            controllerType = item.getControllerType();
            ShopNotiApi.sendSensorMode("INSTALL_READY", shopId, item.getIpcamId(), controllerType);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lists the controllers returned by loadControllerList or a case-2112 event. The same list
     * object is handed to ArrayAdapter, so items read in getView is the list that add() and
     * clear() change.
     */
    public class DeviceListAdapter extends ArrayAdapter<ContentData> {

        private ArrayList<ContentData> items;

        public DeviceListAdapter(Context context, ArrayList<ContentData> items) {
            super(context, R.layout.item_install_camera_device, items);
            this.items = items;
        }


        class ViewHolder {
            ImageView thumbnail;
            TextView title,date;

        }

        /**
         * Rows are reused through ViewHolder tags. The zero bottom margin on view_reg is applied
         * only when a row is inflated, because a recycled row already carries it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;


            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.item_install_camera_device, null);
                holder = new ViewHolder();
                holder.thumbnail = convertView.findViewById(R.id.NetworkImageView_Thumb);
                holder.title =  convertView.findViewById(R.id.tv_content_title);
                holder.date =  (TextView) convertView.findViewById(R.id.tv_content_date);

                convertView.findViewById(R.id.view_reg).setVisibility(View.VISIBLE);

                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) convertView.findViewById(R.id.view_reg).getLayoutParams();
                lp.bottomMargin = 0;
                convertView.findViewById(R.id.view_reg).setLayoutParams(lp);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            try {
                ContentData data = items.get(position);
                // A null entry keeps whatever the recycled row showed before.
                if (data == null) return convertView;


                holder.title.setText(data.getIpcamNickName());
                holder.date.setText(getResources().getString(R.string.msg_camera_regdate) + data.getRegDateStr());
                try {
                    final ViewHolder target = holder;
                    // iot hub 카메라일 경우 기본 이미지 보여주기
                    if (data.getIpcamId().contains("IOTHUB_")) {
                        if(placeholderDrawable == null) {
                            placeholderDrawable = ContextCompat.getDrawable(AddSensor5Activity.this, R.drawable.tcui_iothub_img_device);
                        }

                        target.thumbnail.setBackgroundColor(placeholderColor);
                        target.thumbnail.setImageDrawable(placeholderDrawable);
                        // Clearing the tag makes any pending bitmap load for this recycled view
                        // fail the tag check below, so an older thumbnail can't replace the
                        // placeholder.
                        target.thumbnail.setTag(null);
                    } else {
                        target.thumbnail.setBackgroundColor(Color.TRANSPARENT);
                        target.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
                        target.thumbnail.setImageResource(android.R.color.transparent);
                        // url 이미지 가져오기
                        final String url = data.getThumbUrl();
                        // The url is stored as the tag so the callback can tell, when the bitmap
                        // arrives, whether this view still shows the same item.
                        target.thumbnail.setTag(url);
                        ImageLoader.INSTANCE.loadBitmap(url, bitmap -> {
                            // Compares references, not contents: only the String instance stored
                            // for this bind passes, so a row that was rebound to another item, or
                            // to an IOTHUB_ placeholder, drops the late result.
                            if (target.thumbnail.getTag() != url) {
                                return null;
                            }
                            if (bitmap != null) {
                                target.thumbnail.setImageBitmap(bitmap);
                            } else {
                                // A failed load leaves the row transparent instead of showing an
                                // empty frame from the previous item.
                                target.thumbnail.setImageResource(android.R.color.transparent);
                            }
                            return null;
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Empties the list and shows progress, then asks the controller service which controllers in
     * shopId support sensors. Retrofit on Android runs these callbacks on the main thread, so they
     * can change views directly. A failed call, a null or unsuccessful body, or an empty list all
     * lead to error 1.
     */
    private void loadControllerList() {
        showProgress(true);
        deviceAdapter.clear();

        APIKt.getControllerService(API.INSTANCE).getSensorSupport(shopId).enqueue(new Callback<Controllers>() {
            @Override
            public void onFailure(Call<Controllers> call, Throwable t) {
                showErrorState(1, "", false);
                showProgress(false);
            }

            @Override
            public void onResponse(Call<Controllers> call, Response<Controllers> response) {
                if (response.body() != null && response.body().isSuccessful() && response.body().getList() != null && !response.body().getList().isEmpty()) {


                    // Each item becomes one row; an item that throws, for example while its
                    // registration date is formatted, is skipped without a message, so a reply
                    // whose items all fail still shows an empty list step.
                    for (int i = 0; i < response.body().getList().size(); i++) {
                        try {
                            Controllers.Item item = response.body().getList().get(i);
                            ContentData data  ;

                            // A null thumbnail path is replaced by an empty string before it
                            // reaches the row.
                            data  = new ContentData(
                                    "",
                                    item.getThumbnailPath() == null ? "" : item.getThumbnailPath(),
                                    new Date(),
                                    item.getShopName(),
                                    item.getShopId(),
                                    item.getControllerId(),
                                    item.getLabelName()
                            );


                            data.setControllerType(item.getControllerType());
                            data.setRegDateStr(dateFormat.format(item.getRegDate()));
                            deviceAdapter.add(data);

                        } catch (Exception ex) {

                        }
                    }

                    // Only after every row is added does the list step replace the loading step.
                    deviceAdapter.notifyDataSetChanged();
                    stepLoading.setVisibility(View.GONE);
                    stepDeviceList.setVisibility(View.VISIBLE);

                } else {
                    showErrorState(1, "", false);
                }
                showProgress(false);
            }
        });

    }


    /**
     * On the done, error or removal-complete step the activity just finishes; on any other step
     * the user must confirm first.
     */
    private void confirmExitIfNeeded() {
        if (stepInstallDone.getVisibility() != View.VISIBLE &&
                stepError.getVisibility() != View.VISIBLE &&
                stepRemoveComplete.getVisibility() != View.VISIBLE)  {

            new AlertDialog.Builder(this)
                    .setMessage((installMode == 1) ? getResources().getString(R.string.msg_sensor_add_cancel) : getResources().getString(R.string.msg_sensor_delete_cancel))
                    .setPositiveButton(R.string.msg_button_ok,
                            (dialog, id) -> onExitConfirmed(dialog, id))
                    .setNegativeButton(R.string.msg_button_cancel, null).show();
        }else {
            finish();
        }
    }



    private void onExitConfirmed(DialogInterface dialog, int id) {
        exiting = true;
        finish();
    }


    /**
     * Binds the fixed buttons of each step. The error screen's buttons are not bound here:
     * showErrorState rebinds errorCancelButton, errorNextButton and retryArea each time it runs,
     * according to the error code.
     */
    private void bindClickListeners() {
        findViewById(R.id.bt_next0).setOnClickListener(view -> goToStep1(view));
        findViewById(R.id.bt_next1).setOnClickListener(view -> goToControllerSelect(view));
        findViewById(R.id.bt_cancel3).setOnClickListener(view -> cancelAddSensor(view));
        findViewById(R.id.bt_next6).setOnClickListener(view -> submitInstallName(view));
        findViewById(R.id.bt_add6).setOnClickListener(view -> submitAddName(view));
        findViewById(R.id.bt_next11).setOnClickListener(view -> startRemoveSensor(view));
        findViewById(R.id.bt_next15).setOnClickListener(view -> confirmResultOk(view));
        findViewById(R.id.bt_reset).setOnClickListener(view -> resetToStartStep(view));
        findViewById(R.id.view_control_area).setOnClickListener(view -> openCameraSelect(view));
        findViewById(R.id.view_type_move).setOnClickListener(view -> selectMoveType(view));
        findViewById(R.id.view_type_door).setOnClickListener(view -> selectDoorType(view));
        findViewById(R.id.view_type_temp).setOnClickListener(view -> selectTempType(view));
        findViewById(R.id.view_type_gas).setOnClickListener(view -> selectGasType(view));
        findViewById(R.id.view_type_smoke).setOnClickListener(view -> selectSmokeType(view));
        findViewById(R.id.view_type_plug).setOnClickListener(view -> selectPlugType(view));
        findViewById(R.id.view_edit_clear).setOnClickListener(view -> clearSensorName(view));
        findViewById(R.id.bt_refresh8).setOnClickListener(view -> refreshControllerList(view));
    }


    private void goToStep1(View view) {
        stepIntro.setVisibility(View.GONE);
        stepSelectDevice.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the install picture and instruction text for the chosen deviceType, then shows loading
     * and fetches the controllers. A deviceType outside the six cases keeps the picture and text
     * that were already there.
     */
    private void goToControllerSelect(View view) {
        switch (deviceType) {
            case 11:
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_move),
                        addSensorImage);
                ((TextView)findViewById(R.id.tv_step3)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_move)));
                break;
            case 12:
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_door),
                        addSensorImage);
                ((TextView)findViewById(R.id.tv_step3)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_door)));
                break;
            case 13:
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_temp),
                        addSensorImage);
                ((TextView)findViewById(R.id.tv_step3)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_temp)));
                break;
            case 15:
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_gas),
                        addSensorImage);
                ((TextView)findViewById(R.id.tv_step3)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_gas)));
                break;
            case 16:
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_smoke),
                        addSensorImage);
                ((TextView)findViewById(R.id.tv_step3)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_smoke)));
                break;
            case 17:
                loadSensorImage(getResources().getString(R.string.url_img_sensor_add_plug),
                        addSensorImage);
                ((TextView)findViewById(R.id.tv_step3)).setText(Html.fromHtml(getResources().getString(R.string.v5_sensor_install_6_plug)));
                break;


        }
        stepSelectDevice.setVisibility(View.GONE);
        stepLoading.setVisibility(View.VISIBLE);

        loadControllerList();
    }

    private void confirmResultOk(View view) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns to the mode's start step and clears stopped so the next replies are handled.
     * retryAddDevice, retryDeleteStep, backToStep, retryAfterError and retryDelete repeat the same
     * body; changing one step set means changing all six.
     */
    private void resetToStartStep(View view) {
        stopped = false;
        stepIntro.setVisibility(View.GONE);
        stepSelectDevice.setVisibility(View.GONE);
        stepLoading.setVisibility(View.GONE);
        stepInstalling.setVisibility(View.GONE);
        stepWaiting.setVisibility(View.GONE);
        stepInstallDone.setVisibility(View.GONE);
        stepRemoveStart.setVisibility(View.GONE);
        stepRemoving.setVisibility(View.GONE);
        stepRemoveDone.setVisibility(View.GONE);
        stepRemoveComplete.setVisibility(View.GONE);
        stepReset.setVisibility(View.GONE);
        stepError.setVisibility(View.GONE);
        if (installMode == 1) {
            stepIntro.setVisibility(View.VISIBLE);
        } else if (installMode == 0) {
            stepRemoveStart.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Renders the HTML string and makes the whole view open the customer centre; used for
     * tv_sensor_reset_info on the reset layout.
     */
    private void setHtmlTextWithLink(TextView targetView, int resourceId) {
        targetView.setText(Html.fromHtml(getString(resourceId)));
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCustomerCenter(v);
            }
        });
    }

    private void clearSensorName(View view) {
        sensorNameEdit.setText("");
        sensorNameEdit.requestFocus();
    }

    /**
     * Opens the camera picker with the current controller and sensor ids; the result comes back in
     * onActivityResult under the same request code 0x15f.
     */
    private void openCameraSelect(View view) {
        Intent it = new Intent(this, CameraSelect5Dialog.class);
        it.putExtra("vod_cam", controllerId);
        it.putExtra("ss_id", sensorId);
        startActivityForResult(it, 0x15f);
    }

    /**
     * Shows only the move check mark and records code 11; the other five select methods do the
     * same for their own mark and code, and goToControllerSelect and showErrorState read the code.
     */
    private void selectMoveType(View view) {
        findViewById(R.id.iv_type_move).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_type_door).setVisibility(View.GONE);
        findViewById(R.id.iv_type_temp).setVisibility(View.GONE);
        findViewById(R.id.iv_type_gas).setVisibility(View.GONE);
        findViewById(R.id.iv_type_smoke).setVisibility(View.GONE);
        findViewById(R.id.iv_type_plug).setVisibility(View.GONE);
        deviceType = 11;
    }
    private void selectDoorType(View view) {
        findViewById(R.id.iv_type_move).setVisibility(View.GONE);
        findViewById(R.id.iv_type_door).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_type_temp).setVisibility(View.GONE);
        findViewById(R.id.iv_type_gas).setVisibility(View.GONE);
        findViewById(R.id.iv_type_smoke).setVisibility(View.GONE);
        findViewById(R.id.iv_type_plug).setVisibility(View.GONE);
        deviceType = 12;
    }

    private void selectTempType(View view) {
        findViewById(R.id.iv_type_move).setVisibility(View.GONE);
        findViewById(R.id.iv_type_door).setVisibility(View.GONE);
        findViewById(R.id.iv_type_temp).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_type_gas).setVisibility(View.GONE);
        findViewById(R.id.iv_type_smoke).setVisibility(View.GONE);
        findViewById(R.id.iv_type_plug).setVisibility(View.GONE);
        deviceType = 13;
    }

    private void selectGasType(View view) {
        findViewById(R.id.iv_type_move).setVisibility(View.GONE);
        findViewById(R.id.iv_type_door).setVisibility(View.GONE);
        findViewById(R.id.iv_type_temp).setVisibility(View.GONE);
        findViewById(R.id.iv_type_gas).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_type_smoke).setVisibility(View.GONE);
        findViewById(R.id.iv_type_plug).setVisibility(View.GONE);
        deviceType = 15;
    }

    private void selectSmokeType(View view) {
        findViewById(R.id.iv_type_move).setVisibility(View.GONE);
        findViewById(R.id.iv_type_door).setVisibility(View.GONE);
        findViewById(R.id.iv_type_temp).setVisibility(View.GONE);
        findViewById(R.id.iv_type_gas).setVisibility(View.GONE);
        findViewById(R.id.iv_type_smoke).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_type_plug).setVisibility(View.GONE);
        deviceType = 16;
    }

    private void selectPlugType(View view) {
        findViewById(R.id.iv_type_move).setVisibility(View.GONE);
        findViewById(R.id.iv_type_door).setVisibility(View.GONE);
        findViewById(R.id.iv_type_temp).setVisibility(View.GONE);
        findViewById(R.id.iv_type_gas).setVisibility(View.GONE);
        findViewById(R.id.iv_type_smoke).setVisibility(View.GONE);
        findViewById(R.id.iv_type_plug).setVisibility(View.VISIBLE);
        deviceType = 17;
    }

    /**
     * finish() still sends INSTALL_STOP here, because stopped is normally false at this step.
     */
    private void cancelAddSensor(View view) {
        showMessage(getResources().getString(R.string.msg_sensor_add_cancel));
        finish();
    }

    private void refreshControllerList(View view) {
        loadControllerList();
    }

    /**
     * Clearing stopped lets finish() send the stop command again, even after a timeout has already
     * sent one.
     */
    private void cancelErrorAndExit(View view) {
        stopped = false;
        finish();
    }

    /**
     * The retry offered on the timeout reset layout in add mode. It reuses the current
     * controllerId and controllerType, clears exiting so startPolling will run, and starts polling
     * at once instead of waiting for a case-735 reply. stepError has to be hidden before
     * startPolling, which refuses to start while it is visible.
     */
    private void retryInstall(View view) {
        exiting = false;
        stepIntro.setVisibility(View.GONE);
        stepSelectDevice.setVisibility(View.GONE);
        stepLoading.setVisibility(View.GONE);
        stepInstalling.setVisibility(View.GONE);
        stepWaiting.setVisibility(View.GONE);
        stepInstallDone.setVisibility(View.GONE);
        stepRemoveStart.setVisibility(View.GONE);
        stepRemoving.setVisibility(View.GONE);
        stepRemoveDone.setVisibility(View.GONE);
        stepRemoveComplete.setVisibility(View.GONE);
        stepReset.setVisibility(View.GONE);
        stepError.setVisibility(View.GONE);
        stepInstalling.setVisibility(View.VISIBLE);
        findViewById(R.id.ly_sensor_reset).setVisibility(View.GONE);
        ShopNotiApi.sendSensorMode("INSTALL_READY", shopId, controllerId, controllerType);

        startPolling();
    }

    /**
     * Sends the edited name with addMode false, so the case-736 reply finishes with RESULT_OK.
     * Nothing happens while sensorId has fewer than two characters after trimming, such as the
     * initial empty id; a blank name only shows a prompt and puts focus back in the field.
     */
    private void submitInstallName(View view) {
        if (sensorId.trim().length() > 1) {
            String inputVal = sensorNameEdit.getText().toString().trim();
            if (inputVal.length() < 1) {
                showMessage(getResources().getString(R.string.msg_sensor_add_name));
                sensorNameEdit.setText("");
                sensorNameEdit.requestFocus();
            } else {
                addMode = false;
                ShopNotiApi.updateSensorName(sensorId, inputVal);
            }

        }
    }

    private void retryAddDevice(View view) {
        stopped = false;
        stepIntro.setVisibility(View.GONE);
        stepSelectDevice.setVisibility(View.GONE);
        stepLoading.setVisibility(View.GONE);
        stepInstalling.setVisibility(View.GONE);
        stepWaiting.setVisibility(View.GONE);
        stepInstallDone.setVisibility(View.GONE);
        stepRemoveStart.setVisibility(View.GONE);
        stepRemoving.setVisibility(View.GONE);
        stepRemoveDone.setVisibility(View.GONE);
        stepRemoveComplete.setVisibility(View.GONE);
        stepReset.setVisibility(View.GONE);
        stepError.setVisibility(View.GONE);
        if (installMode == 1) {
            stepIntro.setVisibility(View.VISIBLE);
        } else if (installMode == 0) {
            stepRemoveStart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as submitInstallName except addMode is true, so the case-736 reply goes back to the
     * intro for another sensor instead of finishing.
     */
    private void submitAddName(View view) {
        if (sensorId.trim().length() > 1) {
            String inputVal = sensorNameEdit.getText().toString().trim();
            if (inputVal.length() < 1) {
                showMessage(getResources().getString(R.string.msg_sensor_add_name));
                sensorNameEdit.setText("");
                sensorNameEdit.requestFocus();
            } else {
                addMode = true;
                ShopNotiApi.updateSensorName(sensorId, inputVal);
            }

        }
    }

    /**
     * The shop-settings action of error 1, opening the settings on page 0.
     */
    private void openShopSettingForAdd(View view) {
        openShopSetting(0);
    }

    /**
     * With no current shop, the shop of the first content group becomes current before its details
     * go into the intent. This activity finishes right after, so finish() also sends the stop
     * command.
     */
    private void openShopSetting(int page) {
        if (appData.getCurrentShop() == null) {
            appData.setCurrentShop(appData.getContentGroupAt(0).getShop());
        }
        Intent it = new Intent(this, ShopSetting5Activity.class);
        it.putExtra("shop_id", appData.getCurrentShop().getShopId());
        it.putExtra("shop_name", appData.getCurrentShop().getShopName());
        it.putExtra("shop_phone", "");
        it.putExtra("arr_shop_cam", appData.getCurrentShop().getContents());
        it.putExtra("shop_zipcode", appData.getCurrentShop().getZipCode());
        it.putExtra("shop_address1", appData.getCurrentShop().getAddress1());
        it.putExtra("shop_address2", appData.getCurrentShop().getAddress2());
        it.putExtra("page", page);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
        finish();
    }

    /**
     * Polling is not started here; it starts when the case-735 reply confirms the REMOVE_READY
     * request.
     */
    private void startRemoveSensor(View view) {
        stepRemoveStart.setVisibility(View.GONE);
        stepRemoving.setVisibility(View.VISIBLE);
        ShopNotiApi.sendSensorMode("REMOVE_READY", shopId, controllerId, controllerType);
    }
    private void closeActivity(View view) {
        finish();
    }

    private void closeAfterDeleteError(View view) {
        finish();
    }

    /**
     * Clears stopped like the other restart handlers, so the reply to the next removal request is
     * handled.
     */
    private void retryDeleteStep(View view) {
        stopped = false;
        stepIntro.setVisibility(View.GONE);
        stepSelectDevice.setVisibility(View.GONE);
        stepLoading.setVisibility(View.GONE);
        stepInstalling.setVisibility(View.GONE);
        stepWaiting.setVisibility(View.GONE);
        stepInstallDone.setVisibility(View.GONE);
        stepRemoveStart.setVisibility(View.GONE);
        stepRemoving.setVisibility(View.GONE);
        stepRemoveDone.setVisibility(View.GONE);
        stepRemoveComplete.setVisibility(View.GONE);
        stepReset.setVisibility(View.GONE);
        stepError.setVisibility(View.GONE);
        if (installMode == 1) {
            stepIntro.setVisibility(View.VISIBLE);
        } else if (installMode == 0) {
            stepRemoveStart.setVisibility(View.VISIBLE);
        }
    }

    private void backToStep(View view) {
        stopped = false;
        stepIntro.setVisibility(View.GONE);
        stepSelectDevice.setVisibility(View.GONE);
        stepLoading.setVisibility(View.GONE);
        stepInstalling.setVisibility(View.GONE);
        stepWaiting.setVisibility(View.GONE);
        stepInstallDone.setVisibility(View.GONE);
        stepRemoveStart.setVisibility(View.GONE);
        stepRemoving.setVisibility(View.GONE);
        stepRemoveDone.setVisibility(View.GONE);
        stepRemoveComplete.setVisibility(View.GONE);
        stepReset.setVisibility(View.GONE);
        stepError.setVisibility(View.GONE);
        if (installMode == 1) {
            stepIntro.setVisibility(View.VISIBLE);
        } else if (installMode == 0) {
            stepRemoveStart.setVisibility(View.VISIBLE);
        }
    }

    private void closeFromError(View view) {
        finish();
    }

    /**
     * Opens the agency or customer screen with the buy-inquiry type. stopped is cleared first so
     * finish() sends the stop command for the mode.
     */
    private void openCustomerCenter(View view) {
        ActivityNavigator.openAgencyOrCustomer(this, CustomerActivity.TYPE_BUY_INQUIRY);
        stopped = false;
        finish();
    }
    /**
     * The retry for error 11, where the server rejected the sensor or reported an unexpected mode.
     */
    private void retryAfterError(View view) {
        stopped = false;
        stepIntro.setVisibility(View.GONE);
        stepSelectDevice.setVisibility(View.GONE);
        stepLoading.setVisibility(View.GONE);
        stepInstalling.setVisibility(View.GONE);
        stepWaiting.setVisibility(View.GONE);
        stepInstallDone.setVisibility(View.GONE);
        stepRemoveStart.setVisibility(View.GONE);
        stepRemoving.setVisibility(View.GONE);
        stepRemoveDone.setVisibility(View.GONE);
        stepRemoveComplete.setVisibility(View.GONE);
        stepReset.setVisibility(View.GONE);
        stepError.setVisibility(View.GONE);
        if (installMode == 1) {
            stepIntro.setVisibility(View.VISIBLE);
        } else if (installMode == 0) {
            stepRemoveStart.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Unlike onExitConfirmed, also clears stopped, so finish() sends the stop command even when a
     * timeout already sent one.
     */
    private void onExitAndCancelConfirmed(DialogInterface dialog, int id) {
        exiting = true;
        stopped = false;
        finish();
    }


    private void showCancelDialog(View v) {
        new AlertDialog.Builder(this)
                .setMessage((installMode == 1) ? getResources().getString(R.string.msg_sensor_add_cancel) : getResources().getString(R.string.msg_sensor_delete_cancel))
                .setPositiveButton(R.string.msg_button_ok,
                        (dialog, id) -> onExitAndCancelConfirmed(dialog, id))
                .setNegativeButton(R.string.msg_button_cancel, null).show();
    }



    /**
     * The retry for error 5, a rejected removal.
     */
    private void retryDelete(View view) {
        stopped = false;
        stepIntro.setVisibility(View.GONE);
        stepSelectDevice.setVisibility(View.GONE);
        stepLoading.setVisibility(View.GONE);
        stepInstalling.setVisibility(View.GONE);
        stepWaiting.setVisibility(View.GONE);
        stepInstallDone.setVisibility(View.GONE);
        stepRemoveStart.setVisibility(View.GONE);
        stepRemoving.setVisibility(View.GONE);
        stepRemoveDone.setVisibility(View.GONE);
        stepRemoveComplete.setVisibility(View.GONE);
        stepReset.setVisibility(View.GONE);
        stepError.setVisibility(View.GONE);

        if (installMode == 1) {
            stepIntro.setVisibility(View.VISIBLE);
        } else if (installMode == 0) {
            stepRemoveStart.setVisibility(View.VISIBLE);
        }
    }

    private void closeAfterDeleteFail(View view) {
        finish();
    }

    /**
     * Opened from the motion hint or the sensor type row on the done screen when the installed
     * sensor is a motion sensor.
     */
    private void showMotionCoverDialog(View view) {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.img_sensor_move_cover);
        new AlertDialog.Builder(this)
                .setTitle(R.string.xgxxyjpg_01966)
                .setMessage(R.string.xgxxyjpg_01965)
                .setView(imageView)
                .setPositiveButton(R.string.msg_button_ok, null)
                .show();
    }

    private void loadSensorImage(final String address, ImageView imageView) {
        GlideHelper
            .getRequestManager(this)
            .asBitmap()
            .load(address)
            .into(imageView);
    }

    /**
     * Handles INSTALL_OK by filling the done screen from the reply. A missing key throws; this is
     * logged and skips the remaining fields, but the step still switches to done. sensorId is
     * taken here, before pollSensorInfo, which sends it with its request.
     */
    public  void applySensorInfo(JSONObject jsObj) {
        try{
            sensorNameEdit.setText(jsObj.getString("sensorName"));
            sensorId = jsObj.getString("sensorId");

            ((TextView)findViewById(R.id.tv_shop_name)).setText(jsObj.getString("shopName"));
            ((TextView)findViewById(R.id.tv_camera_control)).setText(jsObj.getString("labelName"));
            ((TextView)findViewById(R.id.tv_camera_name)).setText(jsObj.has("cameraName") ? jsObj.getString("cameraName") : "-");

            ((TextView)findViewById(R.id.tv_sensor_type)).setText(jsObj.getString("sensorModelName"));

            ((TextView)findViewById(R.id.tv_install_sub6)).setText(jsObj.getString("message"));

            TextView motionInfoTextView = findViewById(R.id.tv_motion_info);
            // This local value, not the sensorType field, decides whether the motion hint and its
            // dialog link are shown.
            String sensorType = jsObj.getString("sensorType");
            if("MOTION".equalsIgnoreCase(sensorType)) {
                motionInfoTextView.setVisibility(View.VISIBLE);
                motionInfoTextView.setText(Html.fromHtml(getString(R.string.xgxxyjpg_01964)));
                View.OnClickListener l = v -> showMotionCoverDialog(v);
                motionInfoTextView.setOnClickListener(l);
                findViewById(R.id.ly_sonsor_type).setOnClickListener(l);
            } else {
                motionInfoTextView.setVisibility(View.GONE);
                motionInfoTextView.setOnClickListener(null);
                findViewById(R.id.ly_sonsor_type).setOnClickListener(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The battery lookup starts first; then the timer stops and, since stopped is normally
        // still false here, INSTALL_STOP is sent.
        pollSensorInfo();
        clearTimer();
        sendStopCommand();
        stepIntro.setVisibility(View.GONE);
        stepSelectDevice.setVisibility(View.GONE);
        stepLoading.setVisibility(View.GONE);
        stepInstalling.setVisibility(View.GONE);
        stepWaiting.setVisibility(View.GONE);
        stepInstallDone.setVisibility(View.VISIBLE);
        stepError.setVisibility(View.GONE);
    }



    /**
     * Loads the sensor's battery state into the done screen. It retries at once on failure or an
     * unsuccessful body. The loop ends on a usable answer, on a sensor without battery use, or
     * once the activity is finishing or destroyed.
     */
    private void pollSensorInfo() {

        if(isFinishing() || isDestroyed()) {
            return;
        }

        com.milevo.toastcambiz.api.APIKt.getSensorService(API.INSTANCE).getSensorInfo(shopId, sensorId)
                .enqueue(new Callback<SensorInfo>() {
                    private void retryPoll() {
                        pollSensorInfo();

                    }

                    @Override
                    public void onFailure(Call<SensorInfo> call, Throwable t) {
                        retryPoll();
                    }

                    @Override
                    public void onResponse(Call<SensorInfo> call, Response<SensorInfo> response) {
                        Log.w("TC_CORE",  String.valueOf(response.body()));
                        if (response.body() != null && response.body().isSuccessful() && response.body().getSensor() != null) {

                            SensorInfo.SensorInfoValue data  = response.body().getSensor();
                            // A sensor that doesn't use a battery leaves the battery area
                            // untouched, and the retry loop ends.
                            if (data.isUseBattery()) {
                                findViewById(R.id.view_bettery_area).setVisibility(View.VISIBLE);
                                LinearLayout perView = findViewById(R.id.view_battery_per_area);
                                // This first colour comes from batteryIcon; the sensorStatus
                                // branches below may replace it.
                                if (data.getBatteryIcon().equalsIgnoreCase("low")) {
                                    perView.setBackgroundColor(getResources().getColor(R.color.n_col_c));
                                } else {
                                    perView.setBackgroundColor(getResources().getColor(R.color.n_col_e));
                                }

                                int batteryRate = data.getBattery();
                                int weight = 0;

                                // A "low" batteryStatus forces the rate to 10 and shows the status
                                // text, which the branches below may overwrite.
                                if (data.getBatteryStatus().equalsIgnoreCase("low") ) {
                                    batteryRate = 10;
                                    ((TextView) findViewById(R.id.tv_sensor_battery)).setText(data.getBatteryStatus());
                                } else {
                                    ((TextView) findViewById(R.id.tv_sensor_battery)).setText(String.valueOf(batteryRate) + "%");
                                }


                                // Example: battery 80 with status "connected" gives text "80%",
                                // colour n_col_e and weight 80; batteryStatus "low" with status
                                // "batteryWarning" gives rate 10, text "LOW", colour n_col_c and
                                // weight 10.
                                if ("connected".equalsIgnoreCase(data.getSensorStatus()) ) {
                                    perView.setBackgroundColor(getResources().getColor(R.color.n_col_e));
                                    ((TextView) findViewById(R.id.tv_sensor_battery)).setText(String.valueOf(batteryRate) + "%");
                                    weight = batteryRate;


                                } else if("batteryWarning".equalsIgnoreCase(data.getSensorStatus())) {
                                    ((TextView)findViewById(R.id.tv_sensor_battery)).setText("LOW");
                                    perView.setBackgroundColor(getResources().getColor(R.color.n_col_c));
                                    weight = batteryRate;
                                } else if("disconnected".equalsIgnoreCase(data.getSensorStatus())) {
                                    ((TextView)findViewById(R.id.tv_sensor_battery)).setText(String.valueOf(batteryRate) + "%");
                                    perView.setBackgroundColor(getResources().getColor(R.color.n_col_e));
                                    weight = batteryRate;
                                } else if("noBattery".equalsIgnoreCase(data.getSensorStatus())) {
                                    ((TextView) findViewById(R.id.tv_sensor_battery)).setText("-");
                                    perView.setBackgroundColor(getResources().getColor(R.color.n_col_c));
                                    findViewById(R.id.view_bettery_area).setVisibility(View.VISIBLE);
                                    ((TextView)findViewById(R.id.tv_sensor_battery_title)).setTextColor(getResources().getColor(R.color.n_col_c));
                                } else {
                                    weight = batteryRate;
                                }

                                // The rate itself becomes the bar's layout weight, so 45 percent
                                // gives weight 45 and the bar's share of spare width follows its
                                // siblings' weights.
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, //가로
                                        LinearLayout.LayoutParams.MATCH_PARENT, //세로
                                        weight
                                );
                                perView.setLayoutParams(lp);


                            }
                        } else {
                            retryPoll();
                        }
                    }
                });
    }
    /**
     * Restarts status polling on a java.util.Timer thread: ticks begin after 100 ms and repeat
     * every 500 ms, and each one sends a status request unless a reply is pending or stopped is
     * set. Timeout example: tick 121 fires about 100 + 120 × 500 = 60100 ms after start and shows
     * error 2 in add mode or 6 in remove mode with isPurchaseError true.
     */
    public void startPolling() {
        if (pollTimer != null || pollTask != null) {
            clearTimer();
        }
        // No polling while the error screen is showing or the activity is on its way out.
        if (stepError.getVisibility() == View.VISIBLE) {
            return;
        }
        if (exiting) {
            return;
        }
        Log.e("TC_CORE",  "setTimer!!");
        elapsedSeconds = 0;

        stopped = false;

        pollTask = new TimerTask() {
            @Override
            public void run() {

                // ticks every 500 ms; gives up after 120 ticks
                if (++AddSensor5Activity.this.elapsedSeconds > 120) {
                    AddSensor5Activity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // The stop is sent before stopped is set, so it really goes out; the
                            // sendStopCommand inside showErrorState then sends nothing.
                            sendStopCommand();
                            stopped = true;
                            clearTimer();
                            showErrorState((installMode == 1) ? 2 : 6, "", true);
                        }
                    });
                    return;
                }

                if (AddSensor5Activity.this.waitingResponse) {
                    return;
                }
                if (stopped) {
                    return;
                }
                // Runs on the Timer thread, not the UI thread.
                requestSensorCheck();
            }
        };
        pollTimer = new Timer();
        pollTimer.schedule(pollTask, 100, 500);
    }

    /**
     * Does nothing once stopped is set. Any installMode other than 1, including -1, sends
     * REMOVE_STOP.
     */
    public void sendStopCommand() {
        if (!stopped) {
            ShopNotiApi.sendSensorMode((installMode == 1) ? "INSTALL_STOP" : "REMOVE_STOP", shopId, controllerId, controllerType);
        }
    }

    /**
     * The status reply comes back as a case-732 event, which clears waitingResponse again.
     */
    public void requestSensorCheck() {
        waitingResponse = true;
        ShopNotiApi.requestSensorStatus(controllerId, controllerType, "");
    }

    /**
     * Can be called repeatedly: null fields are skipped. Timer.cancel stops later ticks, but a
     * tick already running still finishes.
     */
    public void clearTimer() {
        Log.e("TC_CORE",  "clearTimer!!");
        try {
            elapsedSeconds = 0;
            if (pollTimer != null) {
                pollTimer.purge();
                pollTimer.cancel();
                pollTimer = null;
            }
            if (pollTask != null) {
                pollTask.cancel();
                pollTask = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the error screen for errorCode. It sends the stop first, even when it then returns,
     * and it ignores the call while an error, done or removal-complete screen is showing; while
     * exiting it only stops the timer. A timeout that hits during the install step
     * (isPurchaseError true) gets the reset-instruction layout; otherwise errorCode chooses the
     * texts and the button actions.
     */
    public void showErrorState(int errorCode, String errorMsg, boolean isPurchaseError) {
        sendStopCommand();

        if (stepError.getVisibility() == View.VISIBLE) {
            return;
        }
        if (stepRemoveComplete.getVisibility() == View.VISIBLE || stepInstallDone.getVisibility() == View.VISIBLE) {
            return;
        }

        if (exiting) {
            clearTimer();
            return;
        }

        clearTimer();

        // Must be read before the next lines hide stepInstalling.
        boolean lastStep = (stepInstalling.getVisibility() == View.VISIBLE && isPurchaseError);

        stepIntro.setVisibility(View.GONE);
        stepSelectDevice.setVisibility(View.GONE);
        stepLoading.setVisibility(View.GONE);
        stepInstalling.setVisibility(View.GONE);
        stepWaiting.setVisibility(View.GONE);
        stepInstallDone.setVisibility(View.GONE);
        stepDeviceList.setVisibility(View.GONE);
        stepRemoveStart.setVisibility(View.GONE);
        stepRemoving.setVisibility(View.GONE);
        stepRemoveDone.setVisibility(View.GONE);
        stepRemoveComplete.setVisibility(View.GONE);
        stepReset.setVisibility(View.GONE);
        findViewById(R.id.view_err_msg_area).setVisibility(View.GONE);
        findViewById(R.id.tv_error_message_temp).setVisibility(View.GONE);

        // The reset layout: the right button always cancels, and a retry button appears only in
        // add mode.
        if (lastStep) {
            ImageView addSensorImage = findViewById(R.id.iv_sensor_reset);
            TextView tvSensorReset1 = findViewById(R.id.tv_sensor_reset_1);
            TextView tvSensorReset2 = findViewById(R.id.tv_sensor_reset_2);

            errorNextButton.setText(getResources().getString(R.string.msg_button_cancel));
            errorNextButton.setOnClickListener(view -> cancelErrorAndExit(view));

            if (installMode == 1) {
                errorCancelButton.setText(getResources().getString(R.string.msg_sensor_retry));
                errorCancelButton.setVisibility(View.VISIBLE);
                errorCancelButton.setOnClickListener(view -> retryInstall(view));
            } else {
                errorCancelButton.setVisibility(View.GONE);
            }

            findViewById(R.id.tv_error_message).setVisibility(View.GONE);
            findViewById(R.id.tv_error_message_temp).setVisibility(View.GONE);
            findViewById(R.id.ly_sensor_reset).setVisibility(View.VISIBLE);
            findViewById(R.id.ly_temp).setVisibility(View.GONE);

            // deviceType chooses the reset picture and both texts; code 15 hides the second line
            // instead of setting it.
            switch (deviceType) {

                case 11:
                    addSensorImage.setImageResource(R.drawable.img_sensor_reset_motion);
                    tvSensorReset1.setText(R.string.msg_sensor_add_fail_msg9);
                    tvSensorReset2.setText(R.string.msg_sensor_add_fail_msg8);
                    break;

                case 12:
                    addSensorImage.setImageResource(R.drawable.img_sensor_reset_magnetic);
                    tvSensorReset1.setText(R.string.msg_sensor_add_fail_msg17);
                    tvSensorReset2.setText(R.string.msg_sensor_add_fail_msg18);
                    break;

                case 13:
                    addSensorImage.setImageResource(R.drawable.img_sensor_reset_temp);
                    tvSensorReset1.setText(R.string.msg_sensor_add_fail_msg9);
                    tvSensorReset2.setText(R.string.msg_sensor_add_fail_msg10);
                    break;

                case 15:
                    addSensorImage.setImageResource(R.drawable.img_sensor_reset_gas);
                    tvSensorReset1.setText(R.string.msg_sensor_add_fail_msg13);
                    tvSensorReset2.setVisibility(View.GONE);
                    break;

                case 16:
                    addSensorImage.setImageResource(R.drawable.img_sensor_reset_smoke);
                    tvSensorReset1.setText(R.string.msg_sensor_add_fail_msg11);
                    tvSensorReset2.setText(R.string.msg_sensor_add_fail_msg12);
                    break;

                case 17:
                    addSensorImage.setImageResource(R.drawable.img_sensor_reset_plug);
                    tvSensorReset1.setText(R.string.msg_sensor_add_fail_msg14);
                    tvSensorReset2.setText(R.string.msg_sensor_add_fail_msg15);
                    break;

            }

        } else {
            findViewById(R.id.ly_temp).setVisibility(View.VISIBLE);
            // Error 1: the controller list failed or came back empty, from loadControllerList or a
            // case-2112 event. The retry area restarts the flow, the left button opens shop
            // settings and the right one closes.
            if (errorCode == 1) {
                ((TextView)findViewById(R.id.tv_step_err)).setText(getResources().getString(R.string.msg_sensors_add_fail));
                ((TextView)findViewById(R.id.tv_error_message)).setText(getResources().getString(R.string.msg_sensors_add_fail_msg));
                findViewById(R.id.view_err_msg_area).setVisibility(View.GONE);
                retryArea.setVisibility(View.VISIBLE);

                errorCancelButton.setText(getResources().getString(R.string.msg_sensor_add_device));
                errorCancelButton.setVisibility(View.VISIBLE);

                errorNextButton.setText(getResources().getString(R.string.msg_button_cancel));

                retryArea.setOnClickListener(view -> retryAddDevice(view));
                errorCancelButton.setOnClickListener(view -> openShopSettingForAdd(view));
                errorNextButton.setOnClickListener(view -> closeActivity(view));
            } else if (errorCode == 2) {
                ((TextView)findViewById(R.id.tv_step_err)).setText(getResources().getString(R.string.msg_sensor_add_retry));
                ((TextView)findViewById(R.id.tv_error_message)).setText(getResources().getString(R.string.msg_sensor_add_retry_msg));
                // Error 2: an add failure from a timeout outside the install step or from a
                // type-41 case-732 event; OK goes back to the start step.
                findViewById(R.id.view_err_msg_area).setVisibility(View.VISIBLE);
                retryArea.setVisibility(View.GONE);
                errorCancelButton.setVisibility(View.GONE);
                errorNextButton.setText(getResources().getString(R.string.msg_button_ok));
                errorNextButton.setOnClickListener(view -> backToStep(view));

            } else if (errorCode == 5) {
                ((TextView)findViewById(R.id.tv_step_err)).setText(getResources().getString(R.string.msg_sensor_delete_fail));
                ((TextView)findViewById(R.id.tv_error_message)).setText(getResources().getString(R.string.msg_sensor_delete_fail_msg));
                // Error 5: a rejected removal, from REMOVE_NOK or a failed case-735 reply in
                // remove mode; retry restarts the removal.
                findViewById(R.id.view_err_msg_area).setVisibility(View.GONE);
                retryArea.setVisibility(View.GONE);
                errorCancelButton.setText(getResources().getString(R.string.msg_sensor_retry));
                errorCancelButton.setVisibility(View.VISIBLE);
                errorNextButton.setText(getResources().getString(R.string.msg_button_cancel));
                errorCancelButton.setOnClickListener(view -> retryDelete(view));
                errorNextButton.setOnClickListener(view -> closeAfterDeleteFail(view));

            } else if (errorCode == 6) {
                ((TextView)findViewById(R.id.tv_step_err)).setText(getResources().getString(R.string.msg_sensor_delete_fail));
                ((TextView)findViewById(R.id.tv_error_message)).setText(getResources().getString(R.string.msg_sensor_delete_fail_msg2));
                // Error 6: a removal that timed out or a type-41 case-732 event in remove mode.
                findViewById(R.id.view_err_msg_area).setVisibility(View.GONE);
                retryArea.setVisibility(View.GONE);
                errorCancelButton.setText(getResources().getString(R.string.msg_sensor_retry));
                errorCancelButton.setVisibility(View.VISIBLE);
                errorNextButton.setText(getResources().getString(R.string.msg_button_cancel));
                errorCancelButton.setOnClickListener(view -> retryDeleteStep(view));
                errorNextButton.setOnClickListener(view -> closeAfterDeleteError(view));

            } else if (errorCode == 11) {
                ((TextView)findViewById(R.id.tv_error_message)).setText(!errorMsg.isEmpty() ? errorMsg : getResources().getString(R.string.msg_sensor_add_fail_msg5));
                // Error 11 shows the server's message, or a default text when it is empty;
                // tv_step_err is left as it was, so it keeps the title set earlier.
                retryArea.setVisibility(View.GONE);
                errorCancelButton.setVisibility(View.VISIBLE);
                errorCancelButton.setText(getResources().getString(R.string.msg_sensor_retry));
                errorCancelButton.setOnClickListener(view -> retryAfterError(view));
                errorNextButton.setText(getResources().getString(R.string.msg_button_cancel));
                errorNextButton.setOnClickListener(view -> closeFromError(view));

            } else {
                ((TextView)findViewById(R.id.tv_step_err)).setText((installMode == 1) ? getResources().getString(R.string.msg_sensors_add_fail) : getResources().getString(R.string.msg_sensor_delete_fail));
                ((TextView)findViewById(R.id.tv_error_message)).setText(errorMsg);
                // Any other code, such as 0 from a non-ok case-732 reply, shows the mode's title,
                // the raw errorMsg (possibly empty) and only Cancel.
                retryArea.setVisibility(View.GONE);
                errorCancelButton.setVisibility(View.GONE);
                errorNextButton.setText(getResources().getString(R.string.msg_button_cancel));
                errorNextButton.setOnClickListener(view -> closeActivity(view));
            }
        }

        // Shown last, so the early-return checks above saw the state from before this call.
        stepError.setVisibility(View.VISIBLE);
    }

    /**
     * Each exit handler shown here ends in this method. It marks exiting, sends the stop unless
     * stopped is set, stops the timer, then blocks the calling thread, normally the UI thread, for
     * 300 ms before finishing.
     */
    @Override
    public void finish() {
        exiting = true;
        sendStopCommand();
        clearTimer();
        try {
            SystemClock.sleep(300);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Also stops the timer for a destruction that didn't go through finish().
        clearTimer();
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installMode and the remove-mode ids are read before setupTitleBar and initViews, which
        // depend on them. A finish() call below doesn't leave onCreate, so the rest of the setup
        // still runs before the activity closes.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_sensor_add);
        setKeepRegistered(true);
        shopId = getIntent().getStringExtra("shop_id");
        // Defaults to -1 when the caller passes no mode.
        installMode = getIntent().getIntExtra("install_mode", -1);
        Date now = new Date();
        final long today = now.getTime();
        if (installMode == 0) {
            try {
                controllerId = getIntent().getStringExtra("cont_id");
                controllerType = getIntent().getStringExtra("cont_type");
                sensorType = getIntent().getStringExtra("ss_type");
            } catch (Exception ex) {
                ex.printStackTrace();
                finish();
            }
            if (controllerId.trim().length() < 1 || controllerType.trim().length() < 1) {
                finish();
            }
        }
        setupTitleBar();
        initViews();
        bindClickListeners();
        setHtmlTextWithLink((TextView)findViewById(R.id.tv_sensor_reset_info), R.string.msg_sensor_add_fail_msg16);
    }

    /**
     * Receives TaskParam events on the main thread through EventBus ThreadMode.MAIN, so the
     * handlers can change views directly. Type-41 events use their own short switch and return
     * before the main one. Any exception is logged and dropped.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskParam) {

        if (taskParam == null) {
            return;
        }
        try {
            if (taskParam.getType() == 41) {
                switch (taskParam.getFuntinType()) {
                    // Clears the pending flag so a later poll may run, then shows the add or
                    // remove failure screen.
                    case 732: {
                        waitingResponse = false;
                        showErrorState((installMode == 1) ? 2 : 6, "", false);
                    }
                    break;
                    case 2112: {
                        showProgress(false);
                        showErrorState(1, "", false);
                    }
                    break;
                    case 735: {
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                    }
                    break;
                    // Same outcome as a normal case-736 reply: back to the intro after an add-mode
                    // name, otherwise finish with RESULT_OK.
                    case 736: {
                        showProgress(false);
                        if (addMode) {
                            stepInstallDone.setVisibility(View.GONE);
                            stepIntro.setVisibility(View.VISIBLE);
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                    break;
                }
                return;
            }
            switch (taskParam.getFuntinType()) {
                case 736: {
                    showProgress(false);
                    // A reply longer than four characters leads to the same action whether the
                    // code is ok, something else, or the JSON fails to parse; a shorter one only
                    // hides progress.
                    if (taskParam.jsonString.length() > 4) {
                        try {
                            JSONObject jsObj = new JSONObject(taskParam.jsonString);
                            if ("ok".equalsIgnoreCase(jsObj.getString("code"))) {
                                if (addMode) {
                                    stepInstallDone.setVisibility(View.GONE);
                                    stepIntro.setVisibility(View.VISIBLE);
                                } else {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } else {
                                if (addMode) {
                                    stepInstallDone.setVisibility(View.GONE);
                                    stepIntro.setVisibility(View.VISIBLE);
                                } else {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            if (addMode) {
                                stepInstallDone.setVisibility(View.GONE);
                                stepIntro.setVisibility(View.VISIBLE);
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }
                }
                break;
                // Builds controller rows from a JSON array with its own key names. A failing item
                // is skipped, and an empty array or unparsable text gives error 1. Unlike
                // loadControllerList, these rows get no controller type and the list is not
                // cleared first.
                case 2112: {
                    showProgress(false);
                    if (taskParam.jsonString.length() > 4) {
                        try {
                            JSONArray jsArr = new JSONArray(taskParam.jsonString);
                            if (jsArr.length() > 0) {
                                for (int i = 0; i < jsArr.length(); i++) {
                                    try {
                                        JSONObject jsObj = jsArr.getJSONObject(i);
                                        ContentData data = new ContentData(
                                                "",
                                                jsObj.getString("thumbnailPath"),
                                                new Date(),
                                                jsObj.getString("shopName"),
                                                jsObj.getString("shopId"),
                                                jsObj.getString("id"),
                                                jsObj.getString("labelName")
                                        );


                                        data.setRegDateStr(jsObj.getString("installDate"));

                                        deviceAdapter.add(data);

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                deviceAdapter.notifyDataSetChanged();
                                stepLoading.setVisibility(View.GONE);
                                stepDeviceList.setVisibility(View.VISIBLE);
                            } else {
                                showErrorState(1, "", false);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            showErrorState(1, "", false);
                        }
                    } else {
                        showErrorState(1, "", false);
                    }
                }
                break;
                case 735: {
                    // Dropped once stopped, so a late reply can't restart polling after a stop or
                    // timeout.
                    if (stopped) {
                        return;
                    }
                    if (taskParam.jsonString.length() > 4) {
                        try {
                            JSONObject jsObj = new JSONObject(taskParam.jsonString);
                            // An ok reply with a controller object takes on its id and type, when
                            // present, and starts polling with them.
                            if ("ok".equalsIgnoreCase(jsObj.getString("code")) && jsObj.has("controller")) {
                                jsObj = jsObj.getJSONObject("controller");
                                if (jsObj.has("controllerId")) {
                                    controllerId = jsObj.getString("controllerId");
                                }
                                if (jsObj.has("controllerType")) {
                                    controllerType = jsObj.getString("controllerType");
                                }
                                startPolling();
                            } else if ("nok".equalsIgnoreCase(jsObj.getString("code"))) {
                                // A nok reply stops the flow and shows error 1 in add mode or 5 in
                                // remove mode with the server's msg.
                                stopped = true;
                                showErrorState((installMode == 1) ? 1 : 5, jsObj.getString("msg"), false);
                            } else if ("REMOVE_STOP".equalsIgnoreCase(taskParam.valString) || "INSTALL_STOP".equalsIgnoreCase(taskParam.valString)) {
                                // The reply to a stop request only marks the flow as stopped.
                                stopped = true;
                            } else {
                                showErrorState((installMode == 1) ? 1 : 5, jsObj.getString("msg"), false);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;
                case 732: {
                    if (taskParam.jsonString.length() > 4) {
                        // Replies for any other controller are ignored, returning before the
                        // waitingResponse reset at the end of this case.
                        if (!controllerId.equalsIgnoreCase(taskParam.valString) || !controllerType.equalsIgnoreCase(taskParam.valString2)) {
                            return;
                        }
                        JSONObject jsObj = new JSONObject(taskParam.jsonString);
                        if ("ok".equalsIgnoreCase(jsObj.getString("code"))) {
                            String mode = jsObj.getString("mode");
                            // Install modes act only in add mode and remove modes only in remove
                            // mode; the SENSOR_CONFIRM_* and SENSOR_NOT_REGISTERED_SERIAL modes
                            // show error 11 in either mode, and an unknown mode is error 11 in add
                            // mode but ignored in remove mode. Typical add sequence: INSTALL_READY
                            // shows the install step, INSTALL_ING the waiting step, and INSTALL_OK
                            // the done screen through applySensorInfo.
                            if ("INSTALL_READY".equalsIgnoreCase(mode) && installMode == 1) {
                                stepLoading.setVisibility(View.GONE);
                                stepInstalling.setVisibility(View.VISIBLE);
                            } else if ("INSTALL_STOP".equalsIgnoreCase(mode) && installMode == 1) {
                                stopped = true;
                            } else if ("INSTALL_ING".equalsIgnoreCase(mode) && installMode == 1) {
                                stepInstalling.setVisibility(View.GONE);
                                stepWaiting.setVisibility(View.VISIBLE);
                            } else if ("INSTALL_OK".equalsIgnoreCase(mode) && installMode == 1) {
                                applySensorInfo(jsObj);
                            } else if ("INSTALL_NOK".equalsIgnoreCase(mode) && installMode == 1) {
                                showErrorState(11, jsObj.getString("message"), false);
                            } else if("INSTALL_NORMAL".equalsIgnoreCase(mode)) {
                                // 아무동작도 하지 않음.
                            } else if ("SENSOR_CONFIRM_OWNER".equalsIgnoreCase(mode)) {
                                showErrorState(11, jsObj.getString("message"), false);
                            } else if ("SENSOR_CONFIRM_MODEL".equalsIgnoreCase(mode)) {
                                showErrorState(11, jsObj.getString("message"), false);
                            } else if ("SENSOR_NOT_REGISTERED_SERIAL".equalsIgnoreCase(mode)) {
                                showErrorState(11, jsObj.getString("message"), false);
                            } else if ("REMOVE_READY".equalsIgnoreCase(mode) && installMode == 0) {
                                // nothing to do while waiting for removal
                            } else if ("REMOVE_STOP".equalsIgnoreCase(mode) && installMode == 0) {
                                stopped = true;
                            } else if ("REMOVE_ING".equalsIgnoreCase(mode) && installMode == 0) {
                                stepRemoving.setVisibility(View.GONE);
                                stepRemoveDone.setVisibility(View.VISIBLE);
                            } else if ("REMOVE_OK".equalsIgnoreCase(mode) && installMode == 0) {
                                applyRemoveSuccess(jsObj);
                            } else if ("REMOVE_NOK".equalsIgnoreCase(mode) && installMode == 0) {
                                showErrorState(5, jsObj.getString("message"), false);
                            } else if ("SENSOR_ALREADY_INSTALLED".equalsIgnoreCase(mode) && installMode == 1) {
                                showErrorState(11, jsObj.getString("message"), false);
                            } else if ("SENSOR_CAN_NOT_INSTALL_SENSOR".equalsIgnoreCase(mode) && installMode == 1) {
                                showErrorState(11, jsObj.getString("message"), false);
                            } else if (installMode == 1) {
                                showErrorState(11, jsObj.has("message") ? jsObj.getString("message") : "", false);
                            }
                        } else {
                            // A non-ok code reaches showErrorState's default branch with message,
                            // else msg, else an empty text.
                            showErrorState(0, jsObj.has("message") ? jsObj.getString("message") : jsObj.has("msg") ? jsObj.getString("msg") : "", false);
                        }
                    }

                    // Cleared after each reply that passed the controller check, so the next tick
                    // may send a new status request.
                    waitingResponse = false;
                }
                break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Handles REMOVE_OK. The model and serial are shown only when both keys are present; then the
     * timer stops, REMOVE_STOP is sent unless stopped is set, and the removal-complete step
     * replaces the rest.
     */
    public void applyRemoveSuccess(JSONObject jsObj) {
        if (jsObj.has("sensorModelName") && jsObj.has("serialNo")) {
            try {
                ((TextView)findViewById(R.id.tv_sensor_type2)).setText(jsObj.getString("sensorModelName"));
                ((TextView)findViewById(R.id.tv_serial_no)).setText(jsObj.getString("serialNo"));
                findViewById(R.id.view_delete_item_area).setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            findViewById(R.id.view_delete_item_area).setVisibility(View.GONE);
        }


        clearTimer();
        waitingResponse = false;
        sendStopCommand();
        stepRemoveStart.setVisibility(View.GONE);
        stepRemoving.setVisibility(View.GONE);
        stepRemoveDone.setVisibility(View.GONE);
        stepRemoveComplete.setVisibility(View.VISIBLE);
        stepReset.setVisibility(View.GONE);
        stepError.setVisibility(View.GONE);
    }


    /**
     * The back key goes through the same confirmation as the title arrow and never reaches
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                confirmExitIfNeeded();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only the camera picker's OK result is handled here; an empty selected name shows a fixed
        // placeholder text instead.
        if (requestCode == 0x15f && resultCode == RESULT_OK) {
            String selName = data.getStringExtra("sel_name");
            ((TextView)findViewById(R.id.tv_camera_name)).setText(selName.isEmpty() ? "이름없음" : selName);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
