/*
 * Shows one staff member's entry-notification times, one row per weekday, and lets the user add,
 * edit, delete or toggle the alarm of each. Every change goes through taskDispatcher as an
 * asynchronous request. Its answer arrives in onMessageEvent, which rebuilds the rows (function
 * type 2222) or triggers a reload after a delete (2225) or an alarm change (2226). The list is
 * requested again in each onResume, so returning from SetEnterNotiTimeActivity always refreshes
 * it. Each row's EnterNotiItem rides on its views as a tag, and the click handlers read it back
 * from there.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data_v5.EnterNotiItem;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class SetEnterNotiActivity extends BaseActivity {
    // Data Values
    private String shopId;
    /**
     * userId and userName come from the launching intent and are passed to every request and child
     * screen.
     */
    private String userName;
    private String userId;
    /**
     * One request code is used for both adding and editing, so onActivityResult cannot tell them
     * apart.
     */
    private int requestCode = 2136;
    /**
     * Holds the row chosen by a long press until the delete dialog ends; cancel or dismiss clears
     * it, and confirm leaves it as it is.
     */
    private EnterNotiItem selectedItem = null;
    // Views
    private LinearLayout listArea;
    /**
     * The list and the no-content view are shown as opposites; every path in onMessageEvent sets
     * both.
     */
    private View listView, noContentView;

    //////////////////////////////////////////////////
    // UI Events
    private void onBackClicked(View view) {
        finish();
    }

    private void onAddClicked(View view) {
        Intent intent = new Intent(this, SetEnterNotiTimeActivity.class);
        intent.putExtra("shop_id", shopId);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", userName);
        intent.putExtra("view_mode", true);
        // With CLEAR_TOP and SINGLE_TOP, an existing time screen above this one is reused, not
        // stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, requestCode);
    }

    private void onItemClicked(View view) {
        // The tag set while building the row supplies the weekday and time for edit mode
        // (view_mode false).
        EnterNotiItem item = (EnterNotiItem) view.getTag();
        Intent intent = new Intent(this, SetEnterNotiTimeActivity.class);
        intent.putExtra("shop_id", shopId);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", userName);
        intent.putExtra("view_week", item.getWeekName());
        intent.putExtra("view_time", item.getTime());
        intent.putExtra("view_mode", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, requestCode);
    }

    private boolean onItemLongClicked(View view) {
        selectedItem = (EnterNotiItem) view.getTag();
        // The "yes" label sits on the negative button and leads to deletion, while "no" sits on
        // the positive button; change the labels and handlers together.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.msg_enter_noti_time_delete))
                .setNegativeButton(getResources().getString(R.string.msg_button_yes), (dlg, which) -> {
                    onDeleteConfirmed(dlg, which);
                })
                .setPositiveButton(getResources().getString(R.string.msg_button_no), (dlg, which) -> {
                    onDeleteCancelled(dlg, which);
                })
                .setOnCancelListener(i -> onDeleteDismissed(i)).show();
        // Returning true consumes the long press, so the row's normal click does not fire as well.
        return true;
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // The delete is sent only while a long-pressed row is still held.
        if (selectedItem != null) {
            showProgress(true);
            // Only the weekday identifies the entry to delete; the 2225 response reloads the list.
            taskDispatcher.requestDeleteStaffTimeTable2(shopId, userId, selectedItem.getWeekName());
        }
    }

    private void onDeleteDismissed(DialogInterface dialog) {
        selectedItem = null;
    }

    /**
     * Clears the held row so a later confirm cannot delete a stale entry.
     */
    private void onDeleteCancelled(DialogInterface dialog, int which) {
        selectedItem = null;
    }

    private void onAlarmToggled(View view) {
        EnterNotiItem item = (EnterNotiItem) view.getTag();
        showProgress(true);
        // Sends the opposite of the alarm state shown on the row; the 2226 response reloads the
        // list, so the toggle image changes only after the server answers.
        taskDispatcher.requestSetStaffTimeTableAlarm2(shopId, userId, item.getWeekName(), !item.isAlarmOn());
    }

    //////////////////////////////////////////////////
    // Override Methods

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for this screen's request code is not passed on, because onResume reloads
        // the list after the child screen closes in any case.
        if (resultCode != RESULT_OK || requestCode != this.requestCode) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_set_enter_noti);
        // Data init
        shopId = getIntent().getStringExtra("shop_id");
        // These extras may be null if the caller did not send them; the title formats userName as
        // given.
        userName = getIntent().getStringExtra("user_name");
        userId = getIntent().getStringExtra("user_id");
        // initialize action bar
        initActionBar(R.drawable.icon_top_arrow, String.format(getResources().getString(R.string.title_enter_noti_set), userName));
        getIconView().setOnClickListener(view -> onBackClicked(view));
        // init views
        initViews();
        initButtons();
        // init
        noContentView.setVisibility(View.VISIBLE);
        // The no-content view stays shown until the first list response arrives.
        listView.setVisibility(View.GONE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam param) {
        // A null event is ignored.
        if (param == null) {
            return;
        }
        try {
            // 에러 케이스 공통 처리 로직.
            if (param.getType() == 41) {
                // Type 41 is treated as an error for the three request kinds handled here: the
                // progress is hidden and a retry message shown. Other function types under type 41
                // are ignored, and the method returns in every case.
                switch (param.getFuntinType()) {
                    case 2222:
                    case 2225:
                    case 2226:
                        showProgress(false);
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;
                }
                return;
            }

            // Each response below hides the progress first, whether or not it is parsed
            // successfully.
            switch (param.getFuntinType()) {
                // working time list
                case 2222: {
                    try {
                        showProgress(false);
                        // Old rows are removed before parsing, so a failed response leaves the
                        // list empty and shows the no-content view.
                        listArea.removeAllViews();
                        JSONObject root = new JSONObject(param.jsonString);
                        // Anything but code "ok" (compared ignoring case) counts as failure and
                        // shows the retry message.
                        if (root.getString("code").equalsIgnoreCase("ok")) {
                            // 데이터가 넘어온 경우
                            if (root.has("workingTimeSettings") &&
                                    root.getJSONObject("workingTimeSettings").has("dayOfWeeks")) {
                                // Days are copied into an array in a fixed Monday-to-Sunday order,
                                // since JSONObject keys have no defined order; missing days are
                                // skipped.
                                JSONObject settings = root.getJSONObject("workingTimeSettings")
                                        .getJSONObject("dayOfWeeks");
                                // 데이터 추출하기 - Sorting 하기 위해
                                JSONArray array = new JSONArray();
                                if (settings.has("MON")) {
                                    array.put(settings.getJSONObject("MON"));
                                }
                                if (settings.has("TUE")) {
                                    array.put(settings.getJSONObject("TUE"));
                                }
                                if (settings.has("WED")) {
                                    array.put(settings.getJSONObject("WED"));
                                }
                                if (settings.has("THU")) {
                                    array.put(settings.getJSONObject("THU"));
                                }
                                if (settings.has("FRI")) {
                                    array.put(settings.getJSONObject("FRI"));
                                }
                                if (settings.has("SAT")) {
                                    array.put(settings.getJSONObject("SAT"));
                                }
                                if (settings.has("SUN")) {
                                    array.put(settings.getJSONObject("SUN"));
                                }
                                // 추출된 데이터 화면에 적용
                                for (int ii = 0; ii < array.length(); ii++) {
                                    // 레이아웃 붙이기
                                    View item = ((LayoutInflater) getSystemService(
                                            Context.LAYOUT_INFLATER_SERVICE))
                                            .inflate(R.layout.v5_item_enter_noti_time, null);
                                    // 데이터 꺼내오기
                                    JSONObject data = array.getJSONObject(ii);
                                    // The alarm is on only when officeGoingAlarmOn equals "on"
                                    // ignoring case; any other value shows the off toggle.
                                    EnterNotiItem enterNotiItem = new EnterNotiItem(data.getString("dayOfWeekId"),
                                            data.getString("officeGoingTime"),
                                            "on".equalsIgnoreCase(data.getString("officeGoingAlarmOn")));

                                    ((TextView)item.findViewById(R.id.tv_week))
                                            .setText(getDayShortName(enterNotiItem.getWeekName()));
                                    ((TextView)item.findViewById(R.id.tv_time))
                                            .setText(enterNotiItem.getTime());
                                    ((ImageView)item.findViewById(R.id.iv_noti_onoff))
                                            .setImageResource(enterNotiItem.isAlarmOn()
                                                    ? R.drawable.btn_list_toggle_on : R.drawable.btn_list_toggle_off);
                                    // Both the content area and the toggle carry the same item,
                                    // because click, long-click and toggle handlers each read the
                                    // tag from their own view.
                                    item.findViewById(R.id.view_content_area).setTag(enterNotiItem);
                                    item.findViewById(R.id.iv_noti_onoff).setTag(enterNotiItem);
                                    item.findViewById(R.id.view_content_area).setOnClickListener(this::onItemClicked);
                                    item.findViewById(R.id.view_content_area).setOnLongClickListener(this::onItemLongClicked);
                                    item.findViewById(R.id.iv_noti_onoff).setOnClickListener(this::onAlarmToggled);
                                    listArea.addView(item);
                                }
                                // layout change
                                if (array.length() > 0) {
                                    // Settings that exist but hold no weekday still give an empty
                                    // array and show the no-content view.
                                    noContentView.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                } else {
                                    noContentView.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }
                            } else {
                                // 데이터가 없는 경우
                                noContentView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        } else {
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            noContentView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // A parse error or a missing field also leaves the list hidden and shows
                        // the retry message.
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        noContentView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    break;
                }
                // working time delete
                case 2225: {
                    try {
                        showProgress(false);
                        JSONObject root = new JSONObject(param.jsonString);
                        // After a successful delete the whole list is fetched again, not updated
                        // in place.
                        if (root.getString("code").equalsIgnoreCase("ok")) {
                            showMessage(getResources().getString(R.string.msg_cam_delete_comp));
                            // reload content
                            loadEnterNotis();
                        } else {
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                    }
                    break;
                }
                // working time alarm set
                case 2226: {
                    try {
                        showProgress(false);
                        JSONObject root = new JSONObject(param.jsonString);
                        // Success shows no message; the reload redraws the toggle in its new
                        // state.
                        if (root.getString("code").equalsIgnoreCase("ok")) {
                            // reload list
                            loadEnterNotis();
                        } else {
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and after each return from the time screen, so the list always
        // reflects the server.
        loadEnterNotis();
    }

    //////////////////////////////////////////////////
    // Private Methods
    private void initViews() {
        listView = findViewById(R.id.view_list);
        noContentView = findViewById(R.id.tv_no_content);
        listArea = findViewById(R.id.view_list_area);
    }

    private void initButtons() {
        findViewById(R.id.bt_ok).setOnClickListener(v -> onAddClicked(v));
    }

    private void loadEnterNotis() {
        showProgress(true);
        // The list is fetched with the current shop from appData, while edits and deletes use the
        // shopId extra.
        taskDispatcher.requestShopStaffTimeTable(super.appData.getCurrentShop().getShopId(), userId);
    }

    private String getDayShortName(String dayName) {
        // Day ids are matched ignoring case, so "mon" and "MON" both give the short Monday label.
        if ("MON".equalsIgnoreCase(dayName)) {
            return getResources().getString(R.string.msg_mon_short);
        } else if ("TUE".equalsIgnoreCase(dayName)) {
            return getResources().getString(R.string.msg_tue_short);
        } else if ("WED".equalsIgnoreCase(dayName)) {
            return getResources().getString(R.string.msg_wed_short);
        } else if ("THU".equalsIgnoreCase(dayName)) {
            return getResources().getString(R.string.msg_thu_short);
        } else if ("FRI".equalsIgnoreCase(dayName)) {
            return getResources().getString(R.string.msg_fri_short);
        } else if ("SAT".equalsIgnoreCase(dayName)) {
            return getResources().getString(R.string.msg_sat_short);
        } else if ("SUN".equalsIgnoreCase(dayName)) {
            return getResources().getString(R.string.msg_sun_short);
        } else {
            // An unknown day id leaves the weekday label empty.
            return "";
        }
    }
}
