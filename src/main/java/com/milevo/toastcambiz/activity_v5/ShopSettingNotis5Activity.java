/*
 * Loads, edits and saves a shop's notification settings for one of four kinds. The kind comes from
 * the integer "view_type" extra (11, 22, 33 or 55), and the shop comes from the "view_id" extra.
 * onCreate and onRestart show the matching area and ask taskDispatcher for the current status.
 * Replies arrive as TaskParam events on the main thread in onMessageEvent, which sets the
 * shop-level flag notifyOn and fills SensorListAdapter with NotiItem rows. Taps flip notifyOn or a
 * row's own flag, and updateUi redraws the result. Save joins the flag and the rows into comma
 * lists and sends them; an "ok" save reply closes the screen.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 가게 알림 설정
 * - 보안알림 설정 (viewType==11)
 * - 출입알림 설정 (viewType==22)
 * - 공기 질 센서 (viewType==33)
 * - 스마트 멀티탭 (viewType==55)
 */


public class ShopSettingNotis5Activity extends BaseActivity {

    /**
     * One container per kind. initViews hides all four, and onCreate or onRestart makes only the
     * one matching viewType visible.
     */
    private LinearLayout secuArea;
    private LinearLayout posArea;
    private LinearLayout airArea;
    private LinearLayout plugArea;

    /**
     * Tapping this area toggles notifyOn locally; nothing is sent until Save.
     */
    private View contentArea;
    /**
     * Used only for kind 22: on save, a checked posAllRadio sends "all" and anything else sends
     * "alert".
     */
    private RadioButton posAllRadio;
    private RadioButton posAlertRadio;

    /**
     * Shows the on or off alarm image for notifyOn; updateUi and the status replies keep it in
     * step.
     */
    private ImageView onOffImage;

    /**
     * Stays 0 when the extra is missing. No switch below has a case for 0, so such a screen gets
     * an empty title and sends no request.
     */
    private int viewType = 0;
    /**
     * Shop id from the intent. It is the first entry of every id list built on save, paired with
     * the type "shop".
     */
    private String viewId = "";

    /**
     * Bound in initViews to one of two ListViews depending on viewType; status replies switch it
     * and emptyView between shown and gone.
     */
    private ListView     sensorList   = null;
    private SensorListAdapter adapter = null;
    private View emptyView = null;
    /**
     * Shop-level master switch. It is set from the "shop" entry or from posNotifyOn in replies,
     * flipped by onContentClick, and saved as the first on/off token.
     */
    private boolean notifyOn = false;

    /**
     * Maps viewType to the action bar title; any other value, e.g. 0, returns "". It must run
     * after viewType is read, which onCreate does before calling it.
     */
    private String getTitleText(){

        String result = "";
        switch(viewType){
            case 11:
                result = getResources().getString(R.string.msg_shop_noti_secu_set);
                break;

            case 22:
                result = getResources().getString(R.string.msg_shop_noti_pos_set);
                break;

            case 33:
                result = getResources().getString(R.string.msg_shop_noti_sensor_set);
                break;

            case 55:
                result = getResources().getString(R.string.msg_shop_noti_plug_set);
                break;
        }

        return result;
    }

    /**
     * Must run after initViews, because every view it attaches listeners to is looked up there.
     */
    private void initListeners(){
        contentArea.setOnClickListener( (view) -> onContentClick(view));
        posAllRadio.setOnCheckedChangeListener( (btn,chk) ->{

        });

        posAlertRadio.setOnCheckedChangeListener( (btn,chk) ->{

        });

        // Cancel only finishes the activity, so toggles that were never saved are dropped.
        findViewById(R.id.bt_cancel).setOnClickListener( (view)-> onCancelClick(view));
        findViewById(R.id.bt_save).setOnClickListener( (view) -> onSaveClick(view));
    }

    /**
     * Reads viewType to pick the list, so onCreate has to read the extras before calling this.
     */
    private void initViews(){

        secuArea  = findViewById( R.id.view_area_secu);
        posArea  = findViewById( R.id.view_area_pos);
        airArea  = findViewById( R.id.view_area_air);
        plugArea  = findViewById( R.id.view_area_secu);

        // All areas start hidden; the caller then reveals the one for the current kind.
        secuArea.setVisibility(View.GONE);
        posArea.setVisibility(View.GONE);
        airArea.setVisibility(View.GONE);
        plugArea.setVisibility(View.GONE);

        onOffImage = findViewById( R.id.iv_main_onoff);

        contentArea  = findViewById( R.id.view_content_area );
        posAllRadio = findViewById( R.id.radio_pos_1);
        posAlertRadio = findViewById( R.id.radio_pos_2);

        emptyView = findViewById(R.id.tv_no_device);
        // Kinds 11 and 55 use list_secu_sensors, and kinds 22 and 33 use list_air_sensors.
        if(viewType==11||viewType==55) {
            sensorList = (ListView) findViewById(R.id.list_secu_sensors);
        }else{
            sensorList = (ListView) findViewById(R.id.list_air_sensors);
        }

        // The adapter starts empty and is filled only by the status replies in onMessageEvent. The
        // list given here is the one the adapter keeps as items.
        adapter = new SensorListAdapter(getApplicationContext(), new ArrayList<>());
        sensorList.setAdapter(adapter);
        sensorList.setOnItemClickListener( (parent, view, position, id) -> onSensorItemClick(parent,view,position,id));
    }

    /**
     * Flips the master flag and redraws it; the server hears of it only on Save.
     */
    private void onContentClick(View view){
        notifyOn = !notifyOn;
        updateUi();
    }

    private void onCancelClick(View view){
        finish();
    }

    /**
     * Shows progress and sends the current state for the active kind. The progress is hidden by
     * the save result or by a save failure in onMessageEvent.
     */
    private void onSaveClick(View view){
        showProgress(true);
        switch (viewType){
            case 11: //보안알람 저장
                // Three parallel comma lists in which position i in each describes the same entry,
                // and position 0 is the shop itself. Example: viewId "S1", notifyOn true, rows (a,
                // sensor, on) and (b, camera, off) give ids "S1,a,b,", types
                // "shop,sensor,camera,", notify "on,on,off,". Each list ends with a comma.
                StringBuffer sensorList = new StringBuffer(viewId+",");
                StringBuffer notify = new StringBuffer(notifyOn?"on,":"off,");
                StringBuffer type = new StringBuffer("shop,");

                for(int i =0;i<adapter.getCount();i++){
                    NotiItem item = adapter.getItem(i);
                    sensorList.append(item.id+",");
                    type.append(item.type+",");
                    notify.append(item.notifyOn?"on,":"off,");
                }
                taskDispatcher.requestSetSecurityNotifyConfig(viewId, sensorList.toString(), type.toString(), notify.toString());
            break;

            case 22: //출입알림 저장
                // The entry-notification kind has no row list; it sends only the master flag and
                // the radio choice.
                taskDispatcher.requestSetShopSalesNotifyStatus(viewId,notifyOn?"on":"off",posAllRadio.isChecked()?"all":"alert");
            break;


            case 33: //공기질알람 설정
                // Same three-list layout as the security case, starting with the shop entry.
                StringBuffer airList = new StringBuffer(viewId+",");
                StringBuffer airNotify = new StringBuffer(notifyOn?"on,":"off,");
                StringBuffer airType = new StringBuffer("shop,");

                for(int i =0;i<adapter.getCount();i++) {
                    NotiItem item = adapter.getItem(i);
                    airList.append(item.id + ",");
                    airType.append(item.type + ",");
                    airNotify.append(item.notifyOn?"on,":"off,");
                }
                taskDispatcher.requestSetAirNotifyConfig(viewId, airList.toString(), airType.toString(), airNotify.toString());
                break;

            case 55: //스마트멀티탭 설정
                // Same three-list layout again, built from the rows currently in the adapter.
                StringBuffer lockList = new StringBuffer(viewId+",");
                StringBuffer lockNotify = new StringBuffer(notifyOn?"on,":"off,");
                StringBuffer lockType = new StringBuffer("shop,");

                for(int i =0;i<adapter.getCount();i++) {
                    NotiItem item = adapter.getItem(i);
                    lockList.append(item.id + ",");
                    lockType.append(item.type + ",");
                    lockNotify.append(item.notifyOn?"on,":"off,");
                }
                taskDispatcher.requestSetPlugNotifyConfig(viewId, lockList.toString(), lockType.toString(), lockNotify.toString());
                break;


        }
    }


    /**
     * Handles a tap on a row according to its type. Disabled rows ignore taps; camera rows start
     * disabled until a camera info reply enables them.
     */
    private void onSensorItemClick(AdapterView<?> parent, View view, int position, long id){

        NotiItem item = adapter.getItem(position);
        if(!item.enabled) return;
        if("camera".equalsIgnoreCase(item.type)){ //현장카메라
            // Makes the pending content whose ipcam id matches this camera the current content. If
            // several match, the last one in the list wins.
            for(int i=0;i<appData.getPendingContentCount();i++){
                if(item.id.equalsIgnoreCase(appData.getPendingContents().get(i).getIpcamId())){
                    appData.setCurrentContent(appData.getPendingContents().get(i));
                }
            }
            // Camera rows toggle their own flag in memory only; the flag is sent later by
            // onSaveClick.
            item.notifyOn = !item.notifyOn;
            adapter.notifyDataSetChanged();
        }else if("sensor".equalsIgnoreCase(item.type) && "TEMP_HUMID".equalsIgnoreCase(item.sensorType)){ //공기질센서
            // Temperature and humidity sensors open a separate detail screen with the shop id,
            // sensor id and name instead of toggling. When the user comes back, onRestart requests
            // the status again.
            Intent intent = new Intent(getApplicationContext(), ShopSettingNotisAir5Activity.class);
            intent.putExtra("shop_id", viewId);
            intent.putExtra("sensor_id", item.id);
            intent.putExtra("sensor_name", item.sensorName);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else{ //보안센서, 스마트도어락 , 스마트멀티탭
            ((NotiItem)adapter.getItem(position)).notifyOn = !item.notifyOn;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the master switch image, then passes notifyOn to setLayoutEnabled for the area of
     * the current kind. Kind 22 also enables or disables both radios, so the POS choice can only
     * change while notifications are on.
     */
    private void updateUi() {
        if (notifyOn) {
            onOffImage.setImageResource(R.drawable.btn_alarm_on);
        } else {
            onOffImage.setImageResource(R.drawable.btn_alarm_off);
        }
        switch (viewType){
            case 11: //보안알람
                setLayoutEnabled(secuArea, notifyOn);
                break;
            case 22:
                setLayoutEnabled(posArea,notifyOn);
                posAllRadio.setEnabled(notifyOn);
                posAlertRadio.setEnabled(notifyOn);
                break;
            case 33: //공기질알람
                setLayoutEnabled(airArea,notifyOn);
                break;
            case 55: //스마트멀티탭
                setLayoutEnabled(plugArea,notifyOn);
                break;
        }
    }
    /**
     * 현재 액티비티를 생성합니다.
     *
     * @param savedInstanceState 액티비티의 상태를 가진 Bundle 객체
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout is set before any findViewById, the extras are read
        // before getTitleText and initViews, and initViews runs before initListeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_shop_setting_notis);


        appData =  AppStateManager.getInstance();
        Intent intent = getIntent();
        viewType =  intent.getIntExtra("view_type", 0);
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // the requests and the save lists.
        viewId =  intent.getStringExtra("view_id");
        initActionBar( R.drawable.icon_top_arrow, getTitleText());
        // The back arrow in the action bar closes the screen without saving, just like Cancel.
        getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initViews();
        initListeners();
        // Shows the area and subtitle for the kind and requests its current status; the reply
        // comes back through onMessageEvent.
        switch (viewType){
            case 11: //보안알람
                secuArea.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_subtitle1)).setText(getResources().getString(R.string.msg_shop_noti_secu));
                taskDispatcher.requestShopSecNotifyStatus(viewId);
                break;
            case 22:
                posArea.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_subtitle1)).setText(getResources().getString(R.string.msg_shop_noti_pos));
                taskDispatcher.requestShopPosNotifyStatus(viewId);
                break;
            case 33: //공기질알람
                airArea.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_subtitle1)).setText(getResources().getString(R.string.msg_shop_noti_sensor));
                taskDispatcher.requestShopAirNotifyStatus(viewId);
                break;

            case 55:
                plugArea.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_subtitle1)).setText(getResources().getString(R.string.msg_shop_noti_plug2));
                taskDispatcher.requestShopPlugNotifyStatus(viewId);
                break;
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam event) {
        // Type 41 marks a failed request and is handled by function code. Every other type is
        // treated as a reply and parsed from event.jsonString. The outer catch keeps any parse or
        // view error from escaping the event bus callback.
        if (event == null) return;
        try {
            JSONObject obj = null;
            JSONArray arr = null;
            if (event.getType() == 41) { //요청 실패
                switch (event.getFuntinType()) {
                    // Failures of status loads only show a retry message, because no progress was
                    // shown for them.
                    case 772:
                    case 774:
                    case 776:
                    case 1774:
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;

                    // Failures of saves also hide the progress shown by onSaveClick.
                    case 773:
                    case 775:
                    case 777:
                    case 1775:
                        showProgress(false);
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;
                }
            } else {
                switch (event.getFuntinType()) {
                    // Camera info reply, requested once per camera row while building the list. A
                    // row is enabled only when recordType is present and not "live": "live" or a
                    // missing key disables it, and any other value enables it. Only the first row
                    // with that id is updated.
                    case 20:
                        //카메라의 녹화 방식에 따라 항목 활성화
                        try {
                            obj = new JSONObject(event.jsonString);
                            String cameraId = obj.getString("id");
                            String recordType = obj.has("recordType") ? obj.getString("recordType") : null;
                            boolean enabled = recordType != null && !recordType.equals("live");
                            for (NotiItem item : adapter.items) {
                                if (item.id.equals(cameraId)) {
                                    item.setEnabled(enabled);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            //무시
                        }
                        break;

                    case 772:
                        // Payloads of four characters or fewer are not parsed; the empty view is
                        // shown instead.
                        if (event.jsonString.length() > 4) {
                            //결과를 파싱한다.
                            try {
                                obj = new JSONObject(event.jsonString);
                                // The list is cleared before the code is checked, so a reply that
                                // is not "ok" leaves no stale rows behind.
                                this.adapter.clear();
                                if ("ok".equalsIgnoreCase(obj.getString("code"))) {
                                    arr = obj.getJSONArray("configList");

                                    // Entries are collected in three buckets so the rows appear as
                                    // sensors, then cameras, then door locks, whatever order the
                                    // server used. In each bucket only the first row added gets
                                    // hasSubtitle, because the size is still 0 at that point.
                                    // Example: sensor s1, camera c1, sensor s2 gives s1 (heading),
                                    // s2, c1 (heading).
                                    ArrayList<NotiItem> sensorItems = new ArrayList<>();
                                    ArrayList<NotiItem> cameraItems = new ArrayList<>();
                                    ArrayList<NotiItem> doorlockItems = new ArrayList<>();

                                    for (int i = 0; i < arr.length(); i++) {
                                        try{
                                            // The "shop" entry sets the master flag instead of
                                            // becoming a row, and "iothub" entries are skipped.
                                            if("shop".equalsIgnoreCase(arr.getJSONObject(i).getString("type"))){
                                                if ("on".equalsIgnoreCase(arr.getJSONObject(i).getString("notifyOn"))) {
                                                    notifyOn = true;
                                                    updateUi();
                                                } else {
                                                    notifyOn = false;
                                                    updateUi();
                                                }
                                            }else if("iothub".equalsIgnoreCase(arr.getJSONObject(i).getString("type"))){
                                                //허브는 목록에 표시하지 않는다.
                                            }else if("camera".equalsIgnoreCase(arr.getJSONObject(i).getString("type"))){
                                                String cameraId = arr.getJSONObject(i).getString("id");
                                                // Camera rows are created disabled, and one camera
                                                // info request is sent for each. The case 20 reply
                                                // later turns each row on or off.
                                                cameraItems.add(new NotiItem(
                                                        cameraId,
                                                        arr.getJSONObject(i).getString("type"),
                                                        arr.getJSONObject(i).getString("sensorType"),
                                                        arr.getJSONObject(i).getString("name"),
                                                        ("on".equalsIgnoreCase(arr.getJSONObject(i).getString("notifyOn"))),
                                                        (cameraItems.size() <= 0),
                                                        false));
                                                taskDispatcher.requestCameraInfo(cameraId, "", 1);
                                            }else if("doorlock".equalsIgnoreCase(arr.getJSONObject(i).getString("type"))){
                                                doorlockItems.add(new NotiItem(
                                                        arr.getJSONObject(i).getString("id"),
                                                        arr.getJSONObject(i).getString("type"),
                                                        arr.getJSONObject(i).getString("sensorType"),
                                                        arr.getJSONObject(i).getString("name"),
                                                        ("on".equalsIgnoreCase(arr.getJSONObject(i).getString("notifyOn"))),
                                                        (doorlockItems.size() <= 0)));
                                            }else{
                                                sensorItems.add(new NotiItem(
                                                        arr.getJSONObject(i).getString("id"),
                                                        arr.getJSONObject(i).getString("type"),
                                                        arr.getJSONObject(i).getString("sensorType"),
                                                        arr.getJSONObject(i).getString("name"),
                                                        ("on".equalsIgnoreCase(arr.getJSONObject(i).getString("notifyOn"))),
                                                        (sensorItems.size() <= 0)));
                                            }
                                        }catch (Exception e){
                                            // An entry missing any of its keys is skipped, and the
                                            // remaining entries are still parsed.
                                            e.printStackTrace();
                                        }
                                    }

                                    // addAll is skipped for an empty bucket, so an empty reply
                                    // falls through to the empty view below.
                                    if (sensorItems.size() > 0) adapter.addAll(sensorItems);
                                    if (cameraItems.size() > 0) adapter.addAll(cameraItems);
                                    if (doorlockItems.size() > 0) adapter.addAll(doorlockItems);

                                    if (adapter.getCount() > 0) {
                                        emptyView.setVisibility(View.GONE);
                                        sensorList.setVisibility(View.VISIBLE);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        emptyView.setVisibility(View.VISIBLE);
                                        sensorList.setVisibility(View.GONE);
                                    }

                                    // Runs after the rows are in place, so the active area is
                                    // enabled or disabled to match the shop flag from this reply.
                                    updateUi();
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
                                    sensorList.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emptyView.setVisibility(View.VISIBLE);
                                sensorList.setVisibility(View.GONE);
                            }
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            sensorList.setVisibility(View.GONE);
                        }

                        break;

                    // Save results for all four kinds: progress is hidden first. "ok" shows a
                    // success message and closes the screen; anything else, a short payload or a
                    // parse error shows the error message and keeps the screen open.
                    case 773:
                    case 775:
                    case 777:
                    case 1775:
                        //설정 저장 결과
                        showProgress(false);
                        if (event.jsonString.length() > 4) {
                            //결과를 파싱한다.
                            try {
                                obj = new JSONObject(event.jsonString);
                                if ("ok".equalsIgnoreCase(obj.getString("code"))) {
                                    showMessage(getResources().getString(R.string.msg_enter_time_mod_comp));
                                    finish();
                                }else{
                                    showMessage(getResources().getString(R.string.msg_enter_time_mod_error));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showMessage(getResources().getString(R.string.msg_enter_time_mod_error));
                            }
                        }else{
                            showMessage(getResources().getString(R.string.msg_enter_time_mod_error));
                        }
                        break;

                    // Builds one flat list in server order. Every row has no heading and uses the
                    // six-argument constructor, so every row starts enabled. The master image is
                    // set directly while parsing, and updateUi runs once at the end.
                    case 774:
                        if (event.jsonString.length() > 4) {
                            //결과를 파싱한다.
                            try {
                                obj = new JSONObject(event.jsonString);
                                this.adapter.clear();
                                if ("ok".equalsIgnoreCase(obj.getString("code"))) {
                                    arr = obj.getJSONArray("configList");
                                    for (int i = 0; i < arr.length(); i++) {
                                        try{
                                            if("shop".equalsIgnoreCase(arr.getJSONObject(i).getString("type"))){
                                                if ("on".equalsIgnoreCase(arr.getJSONObject(i).getString("notifyOn"))) {
                                                    notifyOn = true;
                                                    onOffImage.setImageResource(R.drawable.btn_alarm_on);
                                                }else{
                                                    notifyOn = false;
                                                    onOffImage.setImageResource(R.drawable.btn_alarm_off);
                                                }
                                            }else {
                                                this.adapter.add(new NotiItem(
                                                        arr.getJSONObject(i).getString("id"),
                                                        arr.getJSONObject(i).getString("type"),
                                                        arr.getJSONObject(i).getString("sensorType"),
                                                        arr.getJSONObject(i).getString("name"),
                                                        ("on".equalsIgnoreCase(arr.getJSONObject(i).getString("notifyOn"))),
                                                        false));

                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }

                                    if (adapter.getCount() > 0) {
                                        emptyView.setVisibility(View.GONE);
                                        sensorList.setVisibility(View.VISIBLE);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        emptyView.setVisibility(View.VISIBLE);
                                        sensorList.setVisibility(View.GONE);
                                    }

                                    updateUi();
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
                                    sensorList.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emptyView.setVisibility(View.VISIBLE);
                                sensorList.setVisibility(View.GONE);
                            }
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            sensorList.setVisibility(View.GONE);
                        }
                        break;

                    // POS status reply with no rows. posNotifyOn sets the master flag, and any
                    // posNotifyType other than "all" checks the alert radio. A short payload
                    // changes nothing.
                    case 776:
                        if (event.jsonString.length() > 4) {
                            //결과를 파싱한다.
                            try {
                                obj = new JSONObject(event.jsonString);
                                if ("ok".equalsIgnoreCase(obj.getString("code"))) {
                                    if("on".equalsIgnoreCase(obj.getString("posNotifyOn"))){
                                        notifyOn = true;
                                        onOffImage.setImageResource(R.drawable.btn_alarm_on);
                                    }else{
                                        notifyOn = false;
                                        onOffImage.setImageResource(R.drawable.btn_alarm_off);
                                    }
                                    if("all".equalsIgnoreCase(obj.getString("posNotifyType"))){
                                        posAllRadio.setChecked(true);
                                    }else{
                                        posAlertRadio.setChecked(true);
                                    }
                                }

                                // Runs even when the code is not "ok", redrawing with whatever
                                // notifyOn already held.
                                updateUi();
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                        break;

                    // Every entry except "shop", cameras included, becomes an enabled row without
                    // a heading, in server order; no camera info is requested here.
                    case 1774:
                        if (event.jsonString.length() > 4) {
                            //결과를 파싱한다.
                            try {
                                obj = new JSONObject(event.jsonString);
                                this.adapter.clear();
                                if ("ok".equalsIgnoreCase(obj.getString("code"))) {
                                    arr = obj.getJSONArray("configList");
                                    ArrayList<NotiItem> itemList = new ArrayList<>();
                                    for (int i = 0; i < arr.length(); i++) {
                                        try{
                                            if("shop".equalsIgnoreCase(arr.getJSONObject(i).getString("type"))){
                                                if ("on".equalsIgnoreCase(arr.getJSONObject(i).getString("notifyOn"))) {
                                                    notifyOn = true;
                                                    updateUi();
                                                }else{
                                                    notifyOn = false;
                                                    updateUi();
                                                }
                                            }else{ //camera sensor
                                                itemList.add(new NotiItem(
                                                        arr.getJSONObject(i).getString("id"),
                                                        arr.getJSONObject(i).getString("type"),
                                                        arr.getJSONObject(i).getString("sensorType"),
                                                        arr.getJSONObject(i).getString("name"),
                                                        ("on".equalsIgnoreCase(arr.getJSONObject(i).getString("notifyOn"))),
                                                        false));
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }

                                    if (itemList.size() > 0) adapter.addAll(itemList);

                                    if (adapter.getCount() > 0) {
                                        emptyView.setVisibility(View.GONE);
                                        sensorList.setVisibility(View.VISIBLE);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        emptyView.setVisibility(View.VISIBLE);
                                        sensorList.setVisibility(View.GONE);
                                    }

                                    updateUi();
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
                                    sensorList.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emptyView.setVisibility(View.VISIBLE);
                                sensorList.setVisibility(View.GONE);
                            }
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            sensorList.setVisibility(View.GONE);
                        }
                        break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 다른 액티비티로 이동했다가 돌아올 때 호출됩니다.
     */
    @Override
    protected void onRestart() {
        // Runs each time the activity comes back to the foreground, for example from the air
        // sensor detail screen. The status is requested again, and the reply rebuilds the rows and
        // notifyOn, which replaces any toggles that were never saved.
        super.onRestart();
        try {
            switch (viewType) {
                case 11: //보안알람
                    secuArea.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_subtitle1)).setText(getResources().getString(R.string.msg_shop_noti_secu));
                    taskDispatcher.requestShopSecNotifyStatus(viewId);
                    break;
                case 22:
                    posArea.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_subtitle1)).setText(getResources().getString(R.string.msg_shop_noti_pos));
                    taskDispatcher.requestShopPosNotifyStatus(viewId);
                    break;
                case 33: //공기질알람
                    airArea.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_subtitle1)).setText(getResources().getString(R.string.msg_shop_noti_sensor));
                    taskDispatcher.requestShopAirNotifyStatus(viewId);
                    break;
                case 55: //스마트 멀티탭
                    plugArea.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_subtitle1)).setText(getResources().getString(R.string.msg_shop_noti_plug));
                    taskDispatcher.requestShopPlugNotifyStatus(viewId);
                    break;

            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * 알림 설정 항목 리스트용 Adapter
     */
    public class SensorListAdapter extends ArrayAdapter<NotiItem> {
        /**
         * The same list object handed to the superclass, so add, addAll and clear on the adapter
         * show up here. getView and the camera info handler read rows through this field.
         */
        private ArrayList<NotiItem> items;

        /**
         * 알림 설정 항목 리스트 어댑터를 생성합니다.
         *
         * @param context context
         * @param items 리스트 항목이 담긴 List 객채
         */
        public SensorListAdapter(Context context, ArrayList<NotiItem> items) {
            super(context, R.layout.v5_item_noti_setting_list, items);
            this.items = items;
        }

        /**
         * sensorType is checked before type, so a row with type "camera" and sensorType "MOTION"
         * gets the motion icon. Anything unmatched falls back to the camera motion icon.
         */
        private int getIconRes(String type,String sensorType){
            int result = R.drawable.ic_event_cam_move_blue;

            try {
                if("MAGNETIC".equalsIgnoreCase(sensorType)){ //자석
                    result = R.drawable.ic_event_door_open_blue;
                }else if("MOTION".equalsIgnoreCase(sensorType)){ // 모션
                    result = R.drawable.ic_event_move_blue;
                }else if("TEMP_HUMID".equalsIgnoreCase(sensorType)){
                    result = R.drawable.ic_event_temper_blue;
                }else if("SMOKE".equalsIgnoreCase(sensorType)){
                    result = R.drawable.ic_eventsmoke_blue;
                }else if("GAS".equalsIgnoreCase(sensorType)){
                    result = R.drawable.ic_event_gas_blue;
                }else if("PLUG".equalsIgnoreCase(sensorType)){
                    result = R.drawable.ic_event_plug_on_blue;
                }else if("camera".equalsIgnoreCase(type)){
                    result = R.drawable.ic_event_cam_move_blue;
                }else if("doorlock".equalsIgnoreCase(type)){
                    result = R.drawable.ic_event_doorlock_lock_blue;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Localized suffix added after the sensor name; an unknown sensorType yields "", leaving
         * the name unchanged.
         */
        private String getSensorTypeName(String sensorType){
            String result = "";
            try {
                if ("MAGNETIC".equalsIgnoreCase(sensorType)) { //자석
                    result = ShopSettingNotis5Activity.this.getResources().getString(R.string.msg_sensor_type_door1);
                } else if ("MOTION".equalsIgnoreCase(sensorType)) { // 모션
                    result = ShopSettingNotis5Activity.this.getResources().getString(R.string.msg_sensor_type_motion1);
                } else if ("TEMP_HUMID".equalsIgnoreCase(sensorType)) {
                    result = ShopSettingNotis5Activity.this.getResources().getString(R.string.msg_sensor_type_temp1);
                }else if ("GAS".equalsIgnoreCase(sensorType)) {
                    result = ShopSettingNotis5Activity.this.getResources().getString(R.string.msg_sensor_type_gas1);
                }else if ("SMOKE".equalsIgnoreCase(sensorType)) {
                    result = ShopSettingNotis5Activity.this.getResources().getString(R.string.msg_sensor_type_smoke1);
                }else if ("PLUG".equalsIgnoreCase(sensorType)) {
                    result = ShopSettingNotis5Activity.this.getResources().getString(R.string.msg_sensor_type_plug1);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return result;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            class ItemViewHolder {
                ImageView iconView;
                TextView nameView;
                TextView subtitleView;
                View lineView;
                View subLineView;
                Switch   toggle;
            }
            ItemViewHolder holder;

            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.v5_item_noti_setting_list, null);

                holder = new ItemViewHolder();
                holder.iconView = v.findViewById(R.id.iv_icon);
                holder.nameView = v.findViewById(R.id.tv_name);
                holder.subtitleView = v.findViewById(R.id.tv_subtitle1);
                holder.subLineView = v.findViewById(R.id.view_line_sub);
                holder.lineView = v.findViewById(R.id.view_line);
                holder.toggle = v.findViewById(R.id.setting_switch);
                v.setTag(holder);
            }
            else {
                holder = (ItemViewHolder) v.getTag();
            }

            try {
                NotiItem item = items.get(position);

                if (item != null) {
                    holder.iconView.setImageResource(getIconRes(item.type,item.sensorType));
                    // The switch mirrors notifyOn and is greyed out when the row is disabled; taps
                    // are handled by onSensorItemClick, not by a listener on the switch itself.
                    holder.toggle.setChecked( item.notifyOn );
                    holder.toggle.setEnabled( item.enabled );
                    if("camera".equalsIgnoreCase(item.type)){
                        if(item.hasSubtitle){
                            holder.subtitleView.setText(getResources().getString(R.string.msg_shop_noti_security_cam));
                            holder.subtitleView.setVisibility( View.VISIBLE );
                            holder.subLineView.setVisibility( View.VISIBLE );
                        }else{
                            holder.subtitleView.setVisibility( View.GONE );
                            holder.subLineView.setVisibility( View.GONE );
                        }

                        holder.nameView.setText(item.sensorName);

                        try {
                            // Hides this row's divider when the next row starts a new section, so
                            // a heading is not preceded by a second line. For the last row the
                            // lookup throws and is caught.
                            if( items.get( position + 1 ) != null && items.get( position + 1 ).hasSubtitle ) {
                                holder.lineView.setVisibility( View.GONE );
                            } else {
                                holder.lineView.setVisibility( View.VISIBLE );
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else if("sensor".equalsIgnoreCase(item.type) && "TEMP_HUMID".equalsIgnoreCase(item.sensorType)) {
                        if(item.hasSubtitle){
                            holder.subtitleView.setText(getResources().getString(R.string.msg_shop_noti_security_sensor));
                            holder.subtitleView.setVisibility( View.VISIBLE );
                            holder.subLineView.setVisibility( View.VISIBLE );
                        }else{
                            holder.subtitleView.setVisibility( View.GONE );
                            holder.subLineView.setVisibility( View.GONE );
                        }
                        // The name is shown as the sensor name followed by its localized type
                        // suffix.
                        holder.nameView.setText(item.sensorName+getSensorTypeName(item.sensorType));
                        try {
                            if( items.get( position + 1 ) != null && items.get( position + 1 ).hasSubtitle ) {
                                holder.lineView.setVisibility( View.GONE );
                            } else {
                                holder.lineView.setVisibility( View.VISIBLE );
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else if("doorlock".equalsIgnoreCase(item.type)){
                        if(item.hasSubtitle){
                            holder.subtitleView.setText(getResources().getString(R.string.msg_shop_noti_security_dlock));
                            holder.subtitleView.setVisibility( View.VISIBLE );
                            holder.subLineView.setVisibility( View.VISIBLE );
                        }else{
                            holder.subtitleView.setVisibility( View.GONE );
                            holder.subLineView.setVisibility( View.GONE );
                        }

                        holder.nameView.setText(item.sensorName);
                    } else{
                        if(item.hasSubtitle){
                            holder.subtitleView.setText(getResources().getString(R.string.msg_shop_noti_security_sensor));
                            holder.subtitleView.setVisibility( View.VISIBLE );
                            holder.subLineView.setVisibility( View.VISIBLE );
                        }else{
                            holder.subtitleView.setVisibility( View.GONE );
                            holder.subLineView.setVisibility( View.GONE );
                        }
                        holder.nameView.setText(item.sensorName+getSensorTypeName(item.sensorType));
                        try {
                            if( items.get( position + 1 ) != null && items.get( position + 1 ).hasSubtitle ) {
                                holder.lineView.setVisibility( View.GONE );
                            } else {
                                holder.lineView.setVisibility( View.VISIBLE );
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }

            return v;
        }
    }

    /**
     * One row of the settings list. notifyOn is the per-row state sent on save, enabled gates both
     * the switch and tap handling, and hasSubtitle marks the first row of a section.
     */
    class NotiItem {
        String id;
        String type;
        String sensorType;
        String sensorName;
        boolean enabled;   //확성화 유무
        boolean notifyOn;
        boolean hasSubtitle;

        /**
         * Convenience constructor that creates the row enabled.
         */
        public NotiItem(String id, String type,String sensorType, String sensorName, boolean notifyOn,  boolean hasSubtitle) {
            this(id,type,sensorType,sensorName,notifyOn,hasSubtitle,true);
        }

        /**
         * Called by the camera info reply to turn a camera row on or off after it was created
         * disabled.
         */
        public void setEnabled(boolean enabled){
            this.enabled = enabled;
        }

        public NotiItem(String id, String type,String sensorType, String sensorName, boolean notifyOn, boolean hasSubtitle,  boolean enabled) {
            this.sensorName = sensorName;
            this.type = type;
            this.id = id;
            this.sensorType = sensorType;
            this.notifyOn = notifyOn;
            this.hasSubtitle = hasSubtitle;
            this.enabled = enabled;
        }
    }
}
