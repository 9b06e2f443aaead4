/*
 * Shows the signed-in user's camera clips as a grouped list, with a date, camera or shop filter
 * and a delete mode. refreshClips clears the list, sets the loading flag and asks taskDispatcher
 * for clips in the current filterMode. onMessageEvent takes the TaskParam reply, turns each JSON
 * group into a header ClipItem and its clips into child rows, then opens any clip id passed in at
 * launch. selectionMode, filterMode and loading are shared by the click handlers, the back key and
 * the reply handler. onCreate must run initViews before the first refreshClips, because the
 * refresh path uses gridView, swipeRefresh and clipAdapter.
 */
package com.milevo.toastcambiz.activity_v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.clip.ClipListAdapter;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.ClipItem;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.config.UserConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ClipActivity  extends BaseActivity {

    /**
     * Read by reloadClips for every request and by updateTitle. The popup menu sets only 0 or 1;
     * only the shop tab sets 5.
     */
    private int filterMode = 0;  // 0:date  1:camera  5:shop
    private ClipListAdapter clipAdapter = null;
    private View moreButton = null;
    private View deleteButton = null;
    private View deleteBar = null;
    private SwipeRefreshLayout swipeRefresh;
    private ListView gridView;

    /**
     * Set when a list request goes out and cleared when a clip-list response or its error reply
     * arrives. While it is set, the filter tabs ignore taps.
     */
    boolean loading = false;

    /**
     * Taken from the launch intent's "clip_id" extra and may become null there. openPendingClip
     * looks it up after a list reply and then blanks it, so it is consumed at most once.
     */
    private String pendingClipId = "";

    /**
     * Set by openClip just before startPlayer, which sends it as the "clip_data" extra.
     */
    private ClipItem selectedClip = null;
    /**
     * Any nonzero value makes the back key, the action-bar icon and the cancel button leave the
     * mode instead of closing the screen.
     */
    private int selectionMode = 0; // 0:일반모드, 1:삭제모드 2:클립공유

    /**
     * Hides the empty-list text and shows progress before asking for data. With isReset the grid
     * is hidden and clipAdapter.clear() is called. The grid becomes visible again only when a list
     * response with at least one group arrives. A failure in the reset step is printed and the
     * request is still sent.
     */
    private void refreshClips(boolean isReset) {
        this.findViewById(R.id.tv_no_clip).setVisibility(View.GONE);

        showProgress(true);

        if(isReset) {
            try {
                gridView.setVisibility(View.GONE);

                if(this.clipAdapter != null) {
                    this.clipAdapter.clear();
                }
            }
            catch(Exception ignored) {
                ignored.printStackTrace();
            }
        }

        reloadClips();  // 전문
    }

    /**
     * loading is set before the request goes out, so the filter tabs are already blocked if a
     * reply arrives quickly. Swipe refresh and the popup menu do not check loading, so they can
     * start a second request while one is pending.
     */
    private void reloadClips() {
        this.loading = true;
        taskDispatcher.requestAllCameraClips(filterMode);
    }

    /**
     * Only mode 0 leads to delete mode. From 1 or 2 a tap returns to 0, so this button never
     * switches between 1 and 2. An exception, such as clipAdapter not existing yet, is printed and
     * the mode may already have changed.
     */
    private void toggleSelectionMode(View v) {
        try {
            if (selectionMode == 0) {
                setSelectionMode(1);
                clipAdapter.setDeleteMode(true);
                return;
            }
            setSelectionMode(0);
            clipAdapter.setDeleteMode(false);
        }
        catch(Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void deleteSelected(View v) {
        // Nothing is asked when clipAdapter.getSelectedCount() is below 1. On confirm, the dialog rebuilds the id
        // list itself from every row whose d() is true.
        if (clipAdapter.getSelectedCount() < 1) {
            showMessage(getResources().getString(R.string.msg_clip_select_delete));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ClipActivity.this);
        builder.setMessage(getResources().getString(R.string.msg_clip_select_delete_dialog));
        builder.setPositiveButton(getResources().getString(R.string.msg_button_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Ids are joined with a trailing comma after each one, for example "abcd,efgh,".
                // The request receives the string in that form.
                StringBuffer buffer = new StringBuffer();
                for(int i = 0; i < clipAdapter.getTotalCount(); ++i) {
                    try {
                        ClipItem item = (ClipItem)clipAdapter.getItem(i);
                        if (item.isChecked()) {
                            buffer.append(item.getClipId() + ",");
                        }
                    }
                    catch(Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
                // The check is on string length, not on the count of ids. One four-character id
                // gives "abcd," (length 5) and is sent. A three-character id gives length 4 and
                // shows the select-a-clip message instead.
                if (buffer.length() < 5) {
                    showMessage(getResources().getString(R.string.msg_clip_select_delete));
                }
                else {
                    // 클립 삭제
                    taskDispatcher.requestDeleteCameraClipsByIds(buffer.toString());
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.msg_button_no), null);
        builder.show();
    }

    /**
     * Unlike toggleSelectionMode, this also calls setSelectMode(false). Nothing happens when
     * already in mode 0.
     */
    private void cancelSelection(View v) {
        if (selectionMode != 0) {
            setSelectionMode(0);
            clipAdapter.setSelectMode(false);
            clipAdapter.setDeleteMode(false);
        }
    }

    /**
     * Wires up swipe refresh, the list, the delete bar and the filter controls. The filter UI
     * depends on appData.getPageIndex(): above 3 it is a popup menu on an action-bar button,
     * otherwise it is the three-tab header.
     */
    private void initViews() {
        // 새로고침
        swipeRefresh = findViewById(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshClips(true);
            }
        });

        // gridview 설정
        gridView = findViewById(R.id.GridView_Clip);
        // The footer is added before setAdapter, which older Android versions require for a
        // ListView footer. The null parent means the footer's root layout params are not applied
        // from a parent.
        View footer = getLayoutInflater().inflate(R.layout.item_footer_grid, null, false);
        gridView.addFooterView(footer);

        clipAdapter = new ClipListAdapter(this, getLayoutInflater(), R.layout.n_item_clip_row, R.id.clip_header, R.id.view_itemHolder);

        gridView.setAdapter(clipAdapter);
        // Clears right after attaching the adapter, so the first refresh starts from an empty
        // list.
        clipAdapter.clear();
        gridView.setVisibility(View.VISIBLE);

        // 삭제 처리 버킅
        deleteButton = findViewById(R.id.bt_clip_delete);
        deleteBar = findViewById(R.id.view_delete);

        // 필터버튼: 더보기 메뉴 또는 탭
        if(appData.getPageIndex() > 3) {
            // In menu mode updateTitle appends the filter name to the title, and updateTitle runs
            // once here so the title matches filterMode 0 at start.
            moreButton = addMenuButton(R.drawable.ic_actionbar_more);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(ClipActivity.this, moreButton);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.n_clip_filter, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // A menu id other than date or camera leaves filterMode as it was, but
                            // the title is still rewritten and a full reset refresh still runs.
                            switch (item.getItemId()) {
                                case R.id.filter_date:
                                    filterMode = 0;
                                    break;
                                case R.id.filter_camera:
                                    filterMode = 1;
                                    break;
                            }
                            updateTitle();

                            // refresh
                            refreshClips(true);
                            return true;
                        }
                    });
                    popup.show();
                }
            });

            updateTitle();
        }
        else {
            View tabArea = findViewById(R.id.view_header_tab_area);
            tabArea.setVisibility(View.VISIBLE);

            View btn = findViewById(R.id.view_filter_date);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each tab returns early while a list request is pending, so a tap during
                    // loading changes neither the highlight nor filterMode.
                    if(loading) return;

                    // The chosen tab's text gets n_col_a and the other two get n_col_6. Only the
                    // chosen tab's underline view stays visible.
                    TextView dateFilterText = findViewById(R.id.tv_filter_date);
                    dateFilterText.setTextColor(getResources().getColor(R.color.n_col_a));
                    TextView cameraFilterText = findViewById(R.id.tv_filter_camera);
                    cameraFilterText.setTextColor(getResources().getColor(R.color.n_col_6));
                    TextView shopFilterText = findViewById(R.id.tv_filter_shop);
                    shopFilterText.setTextColor(getResources().getColor(R.color.n_col_6));

                    View line = findViewById(R.id.view_filter_date_tab);
                    line.setVisibility(View.VISIBLE);
                    View cameraTab = findViewById(R.id.view_filter_camera_tab);
                    cameraTab.setVisibility(View.GONE);
                    View shopTab = findViewById(R.id.view_filter_shop_tab);
                    shopTab.setVisibility(View.GONE);

                    // Set only after the visuals are updated and right before the reset refresh,
                    // so the next request uses the new filter.
                    filterMode = 0;

                    refreshClips(true);
                }
            });

            btn = findViewById(R.id.view_filter_camera);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(loading) return;

                    TextView dateFilterText = findViewById(R.id.tv_filter_date);
                    dateFilterText.setTextColor(getResources().getColor(R.color.n_col_6));
                    TextView cameraFilterText = findViewById(R.id.tv_filter_camera);
                    cameraFilterText.setTextColor(getResources().getColor(R.color.n_col_a));
                    TextView shopFilterText = findViewById(R.id.tv_filter_shop);
                    shopFilterText.setTextColor(getResources().getColor(R.color.n_col_6));

                    View line = findViewById(R.id.view_filter_date_tab);
                    line.setVisibility(View.GONE);
                    View cameraTab = findViewById(R.id.view_filter_camera_tab);
                    cameraTab.setVisibility(View.VISIBLE);
                    View shopTab = findViewById(R.id.view_filter_shop_tab);
                    shopTab.setVisibility(View.GONE);

                    filterMode = 1;

                    refreshClips(true);
                }
            });
            btn = findViewById(R.id.view_filter_shop);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(loading) return;

                    TextView dateFilterText = findViewById(R.id.tv_filter_date);
                    dateFilterText.setTextColor(getResources().getColor(R.color.n_col_6));
                    TextView cameraFilterText = findViewById(R.id.tv_filter_camera);
                    cameraFilterText.setTextColor(getResources().getColor(R.color.n_col_6));
                    TextView shopFilterText = findViewById(R.id.tv_filter_shop);
                    shopFilterText.setTextColor(getResources().getColor(R.color.n_col_a));

                    View line = findViewById(R.id.view_filter_date_tab);
                    line.setVisibility(View.GONE);
                    View cameraTab = findViewById(R.id.view_filter_camera_tab);
                    cameraTab.setVisibility(View.GONE);
                    View shopTab = findViewById(R.id.view_filter_shop_tab);
                    shopTab.setVisibility(View.VISIBLE);

                    // Mode 5 has no case in updateTitle. In tab mode the title is never rewritten
                    // anyway.
                    filterMode = 5;

                    refreshClips(true);
                }
            });

        }

        // Bound after both filter branches, so the delete bar's buttons work in menu mode and tab
        // mode alike.
        deleteButton.setOnClickListener((v)->{ deleteSelected(v); });
        View btnCancel = findViewById(R.id.bt_cancel);
        btnCancel.setOnClickListener((v)->{ cancelSelection(v); });
    }

    /**
     * Stores the mode first, then shows or hides deleteBar. A value other than 0, 1 or 2 is stored
     * but changes no view.
     */
    public void setSelectionMode(int value) {
        selectionMode = value;
        switch (value) {
            case 0: // 클립 삭제 모드 해제
                deleteBar.setVisibility(View.GONE);
                break;
            case 1: // 클립 삭제 모드
                // The count is refreshed before the bar is shown, so it never shows a stale number
                // from an earlier delete session.
                updateDeleteCount(); // 버튼 숫자 재설정
                deleteBar.setVisibility(View.VISIBLE);
                break;
            case 2: // 클립 공유중
                showMessage(getResources().getString(R.string.msg_clip_share_only_my));
                deleteBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Counts every row whose d() is true, over clipAdapter.getTotalCount() rows. Does nothing until the
     * adapter exists.
     */
    public void updateDeleteCount() {
        if (clipAdapter == null) return;
        int selCount = 0;
        for (int i = 0; i < clipAdapter.getTotalCount(); ++i) {
            ClipItem item = (ClipItem)clipAdapter.getItem(i);
            if (item.isChecked()) ++selCount;
        }
        // Writes the raw count, 0 included. Nothing here disables the delete button at zero;
        // deleteSelected handles that case instead.
        TextView countText = findViewById(R.id.tv_del_count);
        countText.setText(String.valueOf(selCount));
    }

    public void openClip(ClipItem clip) {
        // When appData.getSelectedPosition() returns 0 (offline), the network message is shown and no player is started.
        if (appData.getSelectedPosition() == 0) {
            showMessage(getResources().getString(R.string.msg_check_network));
            return;
        }
        // The clip is kept in a field rather than passed along, because startPlayer takes no
        // argument.
        selectedClip = clip;
        startPlayer();
    }

    /**
     * Only filters 0 and 1 change the title. Any other value, such as 5, leaves the previous title
     * in place.
     */
    public void updateTitle() {
        switch(filterMode) {
            case 0:
                setTitleText(getResources().getString(R.string.title_clip) + getResources().getString(R.string.msg_clip_filter_date));
                break;
            case 1:
                setTitleText(getResources().getString(R.string.title_clip) + getResources().getString(R.string.msg_clip_filter_camera));
                break;
        }
    }

    private void startPlayer() {
        try {
            // Launch failures are printed and swallowed, so the user sees nothing and selectedClip
            // stays set.
            Intent intent = new Intent(getApplicationContext(), PlayerClipActivity.class);
            intent.putExtra("clip_data", selectedClip); // PlayerClipActivity와 호환 페러미터
            // If a PlayerClipActivity is already in the task, the activities above it are cleared
            // and that instance gets the intent instead of a new one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 123 is matched in onActivityResult, which reloads the list when the
            // player returns.
            startActivityForResult(intent, 123);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void finish() {

        super.finish();
    }

    /**
     * Both branches for 123 do the same reset refresh, so the list reloads whatever result the
     * player returns, cancel included. Other request codes go to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 123) {
            refreshClips(true);
        }
        else if(requestCode == 123) {
            refreshClips(true);
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_activity_clip);

        // 현재 토큰이 유효한 토큰인가요?
        if(UserConfig.INSTANCE.getUserId(this).trim().length() < 4) {
            // A user id shorter than four characters after trimming ends the screen with result 1
            // before any view or listener is set up.
            setResult(1);
            finish();
            return;
        }

        // 액션바 설정
        initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.title_clip));

        // The top-left icon first leaves a selection mode and only closes the screen from mode 0,
        // matching the back key.
        getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionMode != 0) {
                    setSelectionMode(0);
                    clipAdapter.setSelectMode(false);
                    clipAdapter.setDeleteMode(false);
                    return;
                }
                finish();
            }
        });

        // 삭제 모드 전환 버튼
        View button = addMenuButton(R.drawable.ic_aos_phone_mycamera_group_plus_delete);
        button.setOnClickListener((v)-> { toggleSelectionMode(v); });

        // A missing extra gives null here, which openPendingClip tolerates.
        try {
            Intent intent = getIntent();
            String clip = intent.getStringExtra("clip_id");
            pendingClipId = clip;
        }
        catch(Exception ignored) {
            ignored.printStackTrace();
        }

        // Must come before refreshClips, which uses gridView and clipAdapter, and before any
        // reply, which uses swipeRefresh.
        initViews();

        // 클립 정보 요청 및 수신처리
        refreshClips(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves a selection mode and consumes the key. In mode 0 it calls finish() and then
        // still passes the event to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectionMode != 0) {
                // 삭제모드 해제
                setSelectionMode(0);
                clipAdapter.setSelectMode(false);
                clipAdapter.setDeleteMode(false);
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called once after a whole reply is parsed, so the list redraws once rather than once per
     * inserted row.
     */
    private void refreshAdapter() {
        if(this.clipAdapter != null)
            this.clipAdapter.notifyDataSetChanged();
    }

    /**
     * added=true starts a new group header. Otherwise the clip goes under the last group, at index
     * getRootSize()-1. A child that arrives before any group exists is dropped silently.
     */
    private void insertClip(boolean added, ClipItem clip) {
        if(clipAdapter == null) return;

        if(added)
            clipAdapter.addGroup(clip);
        else {
            int cnt = clipAdapter.getRootSize();
            if(cnt <= 0) return;
            clipAdapter.addItem( cnt - 1, clip);
        }
    }

    // 클립 정보 처리
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam param) {
        // Handles only the clip-list (28) and clip-delete (98) function types, each with a success
        // and an error variant. Any exception in parsing is printed by the outer catch, and
        // nothing is rolled back.
        if(param == null) return;

        try {
            // The error variant resets loading and the progress state for a list failure, so the
            // tabs work again. A failed delete keeps delete mode and the current list.
            if(param.getType() == 41) { // 요청 오류
                switch(param.getFuntinType()) {
                    case 28: // 클립 목록
                        loading = false;
                        showProgress(false);
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        swipeRefresh.setRefreshing(false);
                        break;
                    case 98: // 클립 삭제
                        showProgress(false);
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;
                }
            }
            else {
                switch(param.getFuntinType()) {
                    case 28: // 클립 목록
                        // Progress, the swipe spinner and loading are reset before parsing. A
                        // parse error later still leaves the screen usable, though the grid stays
                        // hidden after a reset.
                        showProgress(false);
                        swipeRefresh.setRefreshing(false);

                        loading = false;

                        // jsonString must be a JSON array of groups, each with an "items" array. A
                        // non-array body throws and is caught by the outer catch.
                        JSONArray clipGroups = new JSONArray(param.jsonString);

                        // valString says how the server grouped the data: 1 builds camera groups,
                        // 0 builds date groups. Any other number adds no rows but still shows the
                        // grid. Non-numeric text throws and ends the handler.
                        int type = Integer.valueOf(param.valString);

                        // 받은 데이타 처리
                        if(clipGroups.length() <= 0) {
                            int result_count = 0;
                            if(clipAdapter != null) {
                                result_count = clipAdapter.getCount();

                            }
                            // The empty-list text is shown only if the adapter is still empty. A
                            // reset refresh clears it first, so an empty reply normally shows the
                            // text.
                            if(result_count <= 0) {
                                gridView.setVisibility(View.GONE);
                                findViewById(R.id.tv_no_clip).setVisibility(View.VISIBLE);
                            }
                            // Runs even for an empty reply, so the pending id is looked up and
                            // cleared, not kept for a later reply.
                            openPendingClip();
                            break;
                        }

                        // Each group becomes one header row followed by its clips. Groups whose
                        // items array is empty add neither.
                        if(type == 1) { // 카메라별 정렬
                            for(int i = 0; clipGroups.length() > i; i++) {
                                JSONObject obj = clipGroups.getJSONObject(i);
                                JSONArray items=obj.getJSONArray("items");

                                // 클립이 없는 그룹은 건너뜀
                                if(items != null && items.length() <= 0) continue;

                                // A share type of 1, 2 or 3 adds the "recevCam&&" prefix to the
                                // header label. Any nonzero share type also sets the header's last
                                // constructor flag.
                                int shareType = obj.getInt("shareType");
                                String dopp = "";
                                if(shareType == 1 || shareType == 2 || shareType == 3)
                                    dopp = "recevCam&&";

                                // 그룹 헤더: 카메라 일련번호와 이름
                                ClipItem clip = new ClipItem(obj.getString("cameraId"),
                                        "",
                                        dopp + obj.getString("label"),
                                        0,
                                        0,
                                        0,
                                        0,
                                        0,
                                        "",
                                        "",
                                        0,
                                        "0",
                                        "",
                                        shareType != 0);

                                // The header is inserted before its children, so insertClip(false,
                                // ...) attaches them to this group.
                                insertClip(true, clip);

                                // 그룹에 해당하는 클립들을 하부리스트에 추가
                                try {
                                    // The try wraps the whole item loop. In camera mode the first
                                    // bad item stops the rest of that group, while later groups
                                    // are still processed.
                                    for(int j = 0; items.length() > j; j++) {
                                        JSONObject c = items.getJSONObject(j);

                                        String label = c.getString("labelName");
                                        String clipId = c.getString("clipId");
                                        String cameraId = c.getString("cameraId");
                                        long start = c.getLong("start");
                                        long end = c.getLong("end");
                                        long regDate = c.getLong("regDate");
                                        long targetDuration = c.getLong("targetDuration");
                                        long outputDuration = c.getLong("outputDuration");
                                        String filePath = c.getString("filePath");
                                        String thumbnailPath = "";

                                        if(c.toString().contains("thumbnailPath"))
                                            thumbnailPath = c.getString("thumbnailPath").replace(nullLabel, "");

                                        // The "thumbnailPath" and "progress" checks are substring
                                        // tests on the serialized object, so the text appearing in
                                        // any key or value counts. nullLabel ("null") is removed
                                        // wherever it occurs in the path. hasClipPermission uses
                                        // has() and defaults to false.
                                        clip = new ClipItem(label,
                                                clipId,
                                                cameraId,
                                                start,
                                                end,
                                                regDate,
                                                targetDuration,
                                                outputDuration,
                                                filePath,
                                                thumbnailPath,
                                                c.getInt("clipType"),
                                                c.getString("status"),
                                                c.toString().contains("progress") ? c.getString("progress") : "",
                                                c.has("hasClipPermission") ? c.getBoolean("hasClipPermission") : false);

                                        // Only camera-mode rows get the device's default zone id.
                                        // Date-mode rows are built without calling setTimeZoneId.
                                        clip.setTimeZoneId(TimeZone.getDefault().getID());
                                        insertClip(false, clip);
                                    }
                                }
                                catch(Exception ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                        }

                        // Both blocks are plain ifs, but type cannot be 0 and 1 at once, so at
                        // most one of them runs.
                        if(type == 0) { // 날짜별 정렬
                            String timezone = TimeZone.getDefault().getID();

                            // 첫번째 그룹을 만든후...
                            for(int i = 0; clipGroups.length() > i; i++) {
                                JSONObject obj = clipGroups.getJSONObject(i);
                                JSONArray items=obj.getJSONArray("items");

                                // 클립이 없는 그룹은 건너뜀
                                if(items != null && items.length() <= 0) continue;

                                String date = "";
                                String mLine = getResources().getString(R.string.msg_clip_date_format);

                                // 날짜처리, 현지시간 해석은 JVM설정 TimeZone을 따르도록 처리함.
                                DateFormat sdf = new SimpleDateFormat(mLine);
                                // The pattern comes from the msg_clip_date_format resource.
                                // Formatting in the device's default zone means a clip near
                                // midnight UTC can land under a different day than on a device in
                                // another zone.
                                sdf.setTimeZone(TimeZone.getTimeZone(timezone));

                                // The header date comes from the first item's regDate. Groups
                                // with an empty items array are skipped above.
                                date = sdf.format(items.getJSONObject(0).getLong("regDate"));

                                // The formatted date fills both the first and third constructor
                                // arguments, with zeros and empty strings for the rest. That marks
                                // it as a header rather than a playable clip.
                                ClipItem clip = new ClipItem(
                                        date,
                                        "",
                                        sdf.format(items.getJSONObject(0).getLong("regDate")),
                                        0,
                                        0,
                                        0,
                                        0,
                                        0,
                                        "",
                                        "",
                                        0,
                                        "0",
                                        "",
                                        false);

                                insertClip(true, clip);

                                for(int j = 0; items.length() > j; j++) {
                                    // Here the try sits inside the loop, so one malformed item is
                                    // skipped and its siblings are still added, unlike in camera
                                    // mode.
                                    try {
                                        JSONObject c = items.getJSONObject(j);

                                        String label = c.getString("labelName");
                                        String clipId = c.getString("clipId");
                                        String cameraId = c.getString("cameraId");
                                        long start = c.getLong("start");
                                        long end = c.getLong("end");
                                        long regDate = c.getLong("regDate");
                                        long targetDuration = c.getLong("targetDuration");
                                        long outputDuration = c.getLong("outputDuration");
                                        String filePath = c.getString("filePath");
                                        String thumbnailPath = "";

                                        if (c.toString().contains("thumbnailPath"))
                                            thumbnailPath = c.getString("thumbnailPath").replace(nullLabel, "");

                                        clip = new ClipItem(label,
                                                clipId,
                                                cameraId,
                                                start,
                                                end,
                                                regDate,
                                                targetDuration,
                                                outputDuration,
                                                filePath,
                                                thumbnailPath,
                                                c.getInt("clipType"),
                                                c.getString("status"),
                                                c.toString().contains("progress") ? c.getString("progress") : "",
                                                c.has("hasClipPermission") ? c.getBoolean("hasClipPermission") : false);

                                        insertClip(false, clip);
                                    }
                                    catch(Exception ignored) {
                                        ignored.printStackTrace();
                                    }
                                }
                            }
                        }

                        // Done after all groups are inserted, undoing the hiding that refreshClips
                        // did on reset.
                        gridView.setVisibility(View.VISIBLE);

                        refreshAdapter();

                        // The pending clip is opened only after the adapter holds the new rows, so
                        // findItem can see them.
                        openPendingClip();
                        break;
                    case 98: // 클립 삭제
                        // A blank body shows no message, but the list is still reloaded. A body
                        // whose codeLabel value is not okLabel, ignoring case, is also silent.
                        // Only a parse failure shows the retry message.
                        if (param.jsonString.trim().length() > 0) {
                            try {
                                JSONObject data = new JSONObject(param.jsonString);
                                if (data.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                    showMessage(getString(R.string.msg_cam_delete_comp));
                                }
                            }
                            catch(Exception ignored) {
                                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                ignored.printStackTrace();
                            }
                        }
                        // Whatever the reply says, delete mode ends and a full reset reload
                        // follows, so the list reflects what the server now holds.
                        setSelectionMode(0);
                        clipAdapter.setDeleteMode(false);
                        refreshClips(true);
                        break;
                }
            }
        }
        catch(Exception e) {
            // Swallows any failure in either branch. A list reply that throws before the grid is
            // shown can leave the list hidden until the next refresh.
            e.printStackTrace();
        }
    }

    /**
     * Called after every successful list reply. The first one with a usable id consumes it,
     * whether or not a match is found.
     */
    private void openPendingClip() {
        try {
            // Ids of four characters or fewer after trimming are never looked up and stay pending.
            // For example, "12345" is looked up but "1234" is not.
            if(pendingClipId != null && pendingClipId.trim().length() > 4) {
                ClipItem item = clipAdapter.findItem(pendingClipId);
                // Cleared before opening, so a failure in openClip or the player launch does not
                // cause another attempt on the next reply.
                pendingClipId = "";
                if(item != null)
                    openClip(item);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

}
