/*
 * Lets the user choose zones from the EventFilter5Data list passed in the "zone" extra and returns
 * the edited list. The "vtype" extra picks the title, the separators and icons drawn by
 * refreshZoneList, and what confirm does. Each row checkbox writes straight into its
 * EventFilter5Data, and updateAllCheckState keeps the select-all box in step. It uses
 * ignoreCheckEvent so that this programmatic change is not taken as a user tap that would reset
 * every zone. Confirm refuses an all-unchecked list, saves the choices for vtype 2, then returns
 * the list and "all_check" with RESULT_OK.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevo.toastcam.player.timeline.model.EventFilter5Data;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 구역을 선택하는 화면 (필터링용)
 */
public class ZoneSelectActivity extends BaseActivity {

    /**
     * Screen mode from the "vtype" extra: 1, 2 and 3 change the title, separators, icons and
     * confirm handling, and other values get none of those extras.
     */
    private int viewType=0;
    /**
     * Set just before updateAllCheckState changes checkBoxAll, so onCheckAllChanged swallows that
     * one callback. It is set only when the state really changes, and setChecked fires the
     * listener only then, so the flag is always consumed.
     */
    private boolean ignoreCheckEvent = false;

    private CheckBox checkBoxAll = null;
    private LinearLayout listArea = null;

    /**
     * The list from the "zone" extra; rows edit its items in place, and the same list is returned
     * on confirm.
     */
    private ArrayList<EventFilter5Data> zones = null ;
	public static String defaultZone = "0";


    /**
     * Select-all is true only when every zone is selected; with three zones and one unchecked it
     * becomes false. An empty or missing list leaves the box alone.
     */
    private void updateAllCheckState() {
        if (zones != null && !zones.isEmpty()) {
            boolean fullCheck = true;
            for (int index = 0;index < zones.size(); index++) {
                if (!zones.get(index).isSelect()) {
                    fullCheck = false;
                }
            }
            if (fullCheck != checkBoxAll.isChecked()) {
                ignoreCheckEvent = true;
                checkBoxAll.setChecked(fullCheck);
            }
        }
    }

    /**
     * Substring test anywhere in the zone index, used by refreshZoneList to note that a sensor or
     * door-lock zone has been listed.
     */
    private boolean isSensorOrDoorLock(String id) {
    	return id.contains("SENSOR_") || id.contains("DOORLOCK_");
	}

    private void setListeners() {
        // checkBoxAll must already have been found by setupTitleBar, so onCreate calls that first.
        checkBoxAll.setOnCheckedChangeListener((compoundButton, checked) -> onCheckAllChanged(compoundButton, checked));
        findViewById(R.id.bt_conf).setOnClickListener(view -> onConfirmClick(view));
    }

    private void findListArea() {
        listArea = findViewById(R.id.view_list_area);
    }

    /**
     * A real user toggle sets every zone to the new state and rebuilds the rows, since row
     * checkboxes are not bound to the data and only show new values when recreated.
     */
    private void onCheckAllChanged(CompoundButton compoundButton, boolean checked) {
        if (ignoreCheckEvent) {
            ignoreCheckEvent = false;
            return;
        }
        for (int index = 0;index < zones.size();index++) {
            zones.get(index).setIsSelect(checked);
        }
        refreshZoneList();
    }

    private void onConfirmClick(View view) {
        // At least one zone must stay selected; otherwise a message is shown and the screen stays
        // open.
        boolean allUnChecked = true;
        for (int index = 0;index < zones.size();index++) {
            if (zones.get(index).isSelect()) {
                allUnChecked = false;
                break;
            }
        }
        if (allUnChecked) {
            showMessage(getResources().getString(R.string.msg_filter_check));
            return;
        }
        Intent resultIntent = new Intent();
        switch(viewType){
            case 1:
                break;
            case 2:
                // vtype 2 saves each zone's selection through saveEventFilter, under the current
                // device id and the zone id as a string, before returning.
                for (int index = 0;index < zones.size();index++) {
                    saveEventFilter(DeviceFeatures.getInstance().getDeviceId(), String.valueOf(zones.get(index).getId()), zones.get(index).isSelect());
                }
                break;
            case 3:
                resultIntent.putExtra("type", "pos_event_sel");
                break;
            default:
                break;
        }
        // Every confirm returns the select-all state and the edited zone list; vtype 3 also adds
        // type "pos_event_sel".
        resultIntent.putExtra("all_check", checkBoxAll.isChecked());
        resultIntent.putExtra("zone", zones);
        setResult(RESULT_OK, resultIntent);
        finish();
    }


    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED and no result data.
     */
    private void onCancelClick(View view) {
        finish();
    }

    /**
     * The row checkbox's tag is its EventFilter5Data, so the change is written straight into
     * zones, and the select-all box is then resynced without a rebuild.
     */
    private void onItemCheckChanged(CompoundButton compoundButton, boolean checked) {
        EventFilter5Data rowData = (EventFilter5Data) compoundButton.getTag();
        rowData.setIsSelect(checked);
        updateAllCheckState();
    }

    
    private void setupTitleBar() {
		// The title code and the checkBoxAll lookup share this try block, so checkBoxAll is set
		// only when the title code before it completes. For vtype 2, an "activity" extra of
		// "detail" chooses the second title.
		try {
			initActionBar(R.drawable.btn_swipedown_arrow_gray,"");

            switch(viewType){
                case 2:
                    if(getIntent().getStringExtra("activity").equalsIgnoreCase("detail")){
                        setTitleText(getResources().getString(R.string.msg_event_filter_title2));
                    }else{
                        setTitleText(getResources().getString(R.string.msg_event_filter_title));
                    }
                    break;
                case 1:
                    setTitleText(getString(R.string.msg_event_filter_title));
                    break;
                case 3:
                    setTitleText(getString(R.string.msg_pos_event_select));
                    break;
                default:
                    break;
            }

    		checkBoxAll = findViewById(R.id.check_box_all);

            // The action bar icon acts as cancel.
            getIconView().setOnClickListener(view -> onCancelClick(view));
		} catch (Exception ee) {
			ee.printStackTrace();
		}
    }


    /**
     * Rebuilds all rows from zones in list order. A separator line goes before the row for
     * ALARM_CONFIG in vtype 1 after a sensor or door-lock zone, for 10000 or ACCESS_ENTER in
     * access-control vtype 2, for SENSOR_TEMP outside access-control mode, and for 203 in vtype 3.
     * One goes after the row for 20000 or ACCESS_EXIT in access-control mode and for 204 in vtype
     * 3.
     */
    private void refreshZoneList(){
        if(listArea!=null){
            listArea.removeAllViews();

        }

        // Set after the separator checks, so a zone never counts for its own separator: [SENSOR_A,
        // ALARM_CONFIG] in vtype 1 draws one line before ALARM_CONFIG, while ALARM_CONFIG first
        // draws none.
        boolean sensor = false;
        for (int index = 0;index < zones.size();index++) {
            // Two fresh separator views per zone, because a view can be attached to only one
            // parent and one may be added before the row and one after it.
            View headerLine = getLayoutInflater().inflate(R.layout.v5_zone_select_line, null, false);
            View lastLine = getLayoutInflater().inflate(R.layout.v5_zone_select_line, null, false);

            // 구간별 첫 Line
            if ("ALARM_CONFIG".equalsIgnoreCase(zones.get(index).getZoneIndex()) && viewType == 1) {
                if (sensor) {
                    listArea.addView(headerLine);
                }
            }
            // 구간별 첫 Line
            if (DeviceFeatures.isAccessControlMode() && ("10000".equalsIgnoreCase(zones.get(index).getZoneIndex()) || "ACCESS_ENTER".equalsIgnoreCase(zones.get(index).getZoneIndex())) && viewType == 2) {
                listArea.addView(headerLine);
            }
            if (!DeviceFeatures.isAccessControlMode() && "SENSOR_TEMP".equalsIgnoreCase(zones.get(index).getZoneIndex())) {
                listArea.addView(headerLine);
            }
            if ("203".equalsIgnoreCase(zones.get(index).getZoneIndex()) && viewType == 3) {
                listArea.addView(headerLine);
            }

            if (isSensorOrDoorLock(zones.get(index).getZoneIndex())) {
                sensor = true;
            }

            View v = getLayoutInflater().inflate(R.layout.n_item_zone_filter, null, false);
            ((TextView) v.findViewById(R.id.tv_name)).setText(zones.get(index).getName());

            // The tag and checked state are set before the listener is attached, so filling the
            // row does not fire onItemCheckChanged.
            v.findViewById(R.id.check_box).setTag(zones.get(index));
            ((CheckBox) v.findViewById(R.id.check_box)).setChecked(zones.get(index).isSelect());
            ((CheckBox) v.findViewById(R.id.check_box)).setOnCheckedChangeListener((compoundButton, checked) -> onItemCheckChanged(compoundButton, checked));

            // The icon background is reset to white first. In vtype 3, zones other than 203 and
            // 204 then recolor it from their zone color, and a failed cast or color parse is only
            // logged.
            try {
                ((GradientDrawable) ((ImageView) v.findViewById(R.id.iv_icon)).getBackground()).setColor(Color.WHITE);
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            // vtype 3 hides the open/close icon area except for zone id 203 (open) and 204
            // (close); other modes set the image from getEventIcon on the zone index.
            if(viewType==3){
                v.findViewById(R.id.view_pos_icon_area).setVisibility(View.GONE);

                switch(zones.get(index).getZoneId()){
                    case 203:
                    v.findViewById(R.id.view_enter_icon_open).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.view_enter_icon_close).setVisibility(View.GONE);
                    v.findViewById(R.id.view_pos_icon_area).setVisibility(View.VISIBLE);
                    break;

                    case 204:
                    v.findViewById(R.id.view_enter_icon_open).setVisibility(View.GONE);
                    v.findViewById(R.id.view_enter_icon_close).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.view_pos_icon_area).setVisibility(View.VISIBLE);
                    break;

                    default:
                        try{
                            ((GradientDrawable)((ImageView)v.findViewById(R.id.iv_icon)).getBackground()).setColor(Color.parseColor(zones.get(index).getZoneColor()));
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    break;
                }

            }else{
                ((ImageView) v.findViewById(R.id.iv_icon)).setImageResource(getEventIcon(zones.get(index).getZoneIndex(),0));
            }

            // Outside access-control mode, zones 10000 and 20000 and any index starting with
            // ACCESS_ get no row at all; every other zone is added with its checkbox visible.
            if ((!DeviceFeatures.isAccessControlMode()) && ("10000".equalsIgnoreCase(zones.get(index).getZoneIndex()) || "20000".equalsIgnoreCase(zones.get(index).getZoneIndex())
            || zones.get(index).getZoneIndex().startsWith("ACCESS_"))) {

            } else {
                v.findViewById(R.id.check_box).setVisibility(View.VISIBLE);
                listArea.addView(v);
            }

            "10000".equalsIgnoreCase(zones.get(index).getZoneIndex());
            if (DeviceFeatures.isAccessControlMode() && ("20000".equalsIgnoreCase(zones.get(index).getZoneIndex()) || "ACCESS_EXIT".equalsIgnoreCase(zones.get(index).getZoneIndex()))) {
                listArea.addView(lastLine);
            }
            if ("204".equalsIgnoreCase(zones.get(index).getZoneIndex()) && viewType == 3){
                listArea.addView(lastLine);
            }
        }
    }


    /**
     * Order matters here: setupTitleBar finds checkBoxAll before setListeners uses it, and zones
     * must be loaded before the select-all sync and the row build. A missing "zone" extra closes
     * the screen at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v5_activity_zone_select);


        viewType = getIntent().getIntExtra("vtype",0);


        setupTitleBar();
        findListArea();
        setListeners();


        zones = (ArrayList<EventFilter5Data>) getIntent().getSerializableExtra("zone");
        if(zones==null){
            finish();
            return;
        }

        updateAllCheckState();
        refreshZoneList();

    }

    /**
     * Handling GreenRobot EventBus
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TaskParam taskParam) {

    }
}
