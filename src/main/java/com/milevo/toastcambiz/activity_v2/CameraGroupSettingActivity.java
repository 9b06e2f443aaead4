/*
 * Lets the user create or edit a camera group. Intent extras choose add or setting mode and a top
 * or sub group variant, then a checklist of cameras is built from shared or pending content, and a
 * search box narrows that list. The selection lives in the selected flag of each ContentData in
 * contentList; row clicks and check box changes keep those flags in step by matching camera ids.
 * Confirm buttons join the selected ids into a comma-separated string and pass it, with the group
 * name, to taskDispatcher to add or update a group, and in setting mode an action bar button asks
 * before deleting. Task results come back through onMessageEvent, which shows a message and, on an
 * ok code, returns group ids to the caller and closes.
 */
package com.milevo.toastcambiz.activity_v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.HangulChosungMatcher;
import com.milevo.toastcambiz.data.CameraGroupData;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Activity whose mode fields are set once by readIntentExtras in onCreate and then read by every
 * setup step and by the task result handler.
 */
public class CameraGroupSettingActivity extends BaseActivity {

    private TextView titleText;

    private Button cancelButton;
    private Button addButton;
    private Button cancelButton2;
    private Button completeButton2;

    private EditText searchEdit;
    private EditText groupNameEdit;

    /**
     * Button panel for add mode (viewType 0); bindViews shows one of the two panels and hides the
     * other, so only one pair of cancel and confirm buttons is visible.
     */
    private View addTypeArea;
    private View settingTypeArea;

    private int viewType = 0; // 0 추가, 1 설정
    private int addViewType = 2; // 2 상위그룹추가, 3 하위그룹추가, 4 상위그룹 수정 , 5 하위그룹 수정
    /**
     * Comma-separated camera ids, rebuilt from scratch on each confirm tap; for example, selected
     * ids a and c give "a,c".
     */
    private String selectedIds = "";
    private String groupName = "";
    /**
     * Group from the camera_group_data extra; null when that extra is absent, and the setting-mode
     * complete and delete actions read its id.
     */
    private CameraGroupData cameraGroupData = null;
    /**
     * Camera ids of that group; loadContents marks matching cameras selected, and readIntentExtras
     * also copies them into excludedCameraIds.
     */
    private List<String> groupCameraIds = null;
    private final List<String> excludedCameraIds = new ArrayList<>(); // 설정그룹과 상위그룹의 카메라아이디

    /**
     * Set only when camera_group_data is present. It is used in result extras, and when it is
     * empty after an add, the server's groupId is returned instead.
     */
    private String topGroupId = "";
    /**
     * Zero-based index from the index extra; default names show it plus one, so index 0 gives the
     * name string followed by 1.
     */
    private int groupIndex = 0;

    /**
     * Master list of cameras. The selected flag on each ContentData is the selection state, and
     * rows built for search results hold these same objects, so a choice made while filtered is
     * still there when the search is cleared.
     */
    private ArrayList<ContentData> contentList = new ArrayList<>();

    /**
     * Container that addItemViews empties and refills on every build.
     */
    private LinearLayout addViewLayout;

    /**
     * Filled from numbered shared_camera_N extras; when it is not empty, loadContents uses it in
     * place of appData's pending contents.
     */
    private ArrayList<ContentData> sharedContentList = new ArrayList<>();
    /**
     * Clears every selected flag in contentList before closing, because loadContents and the rows
     * set those flags directly on ContentData objects that came from the intent or from appData.
     */
    @Override
    public void finish() {
        for (int i = 0; i < contentList.size(); i++) {
            contentList.get(i).setSelected(false);
        }
        super.finish();
    }

    /**
     * Rebuilds the checklist for obj_list. Each row shows a nickname and thumbnail, keeps its
     * ContentData as a tag, and has click and check listeners that push the new state into
     * contentList by case-insensitive id match. checkDataChk true is the first build: add modes
     * (2, 3) keep the layout's default check state, and edit modes (4, 5) show the flags set by
     * loadContents. False is the search rebuild, where each row shows its item's current flag.
     */
    private void addItemViews(boolean checkDataChk, ArrayList<ContentData> obj_list) {
        // Read on every rebuild, so the filter below also applies to search results.
        boolean onlyHasCameraYn = getIntent().getBooleanExtra("only_has_camera", false);
        try {
            // Old rows are removed first, so each search keystroke replaces the list rather than
            // appending to it; a null or empty obj_list leaves the list empty.
            addViewLayout.removeAllViews();
            if (obj_list != null && obj_list.size() > 0) {
                for (int i = 0; i < obj_list.size(); i++) {
                    // With only_has_camera set, a row is made only when its camera id is in
                    // excludedCameraIds (the group's ids plus the parent's ids); without that
                    // extra, every camera gets a row.
                    if(!onlyHasCameraYn || excludedCameraIds.contains(obj_list.get(i).getIpcamId())) {

                    ContentData cameraData = obj_list.get(i);

                    // Inflated without a parent; the row is attached by addView at the end of the
                    // loop body.
                    View itemRow = getLayoutInflater().inflate(R.layout.n_item_add_shop, null, false);

                    View item_view = itemRow.findViewById(R.id.item_view);
                    CheckBox item_check_box = itemRow.findViewById(R.id.check_box);

                    TextView item_cam_name_tv = itemRow.findViewById(R.id.tv_cam_name);
                    item_cam_name_tv.setText(obj_list.get(i).getIpcamNickName());

                    String thumbUrl = cameraData.getThumbUrl();
                    ImageView thumbImage = itemRow.findViewById(R.id.niv_thumb);
                    thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    // The thumbnail arrives through ImageLoader's callback, whose lambda returns
                    // null because the callback type expects a value; a null bitmap leaves the
                    // image transparent.
                    ImageLoader.INSTANCE.loadBitmap(thumbUrl, bitmap -> {
                        if (bitmap != null) {
                            thumbImage.setImageBitmap(bitmap);
                        } else {
                            thumbImage.setImageResource(android.R.color.transparent);
                        }
                        return null;
                    });


                    if (checkDataChk) {
                        if (addViewType == 2 || addViewType == 3) {

                        } else if (addViewType == 4) {
                            // 상위그룹 수정
                            item_check_box.setChecked(cameraData.isSelected()); // 미리 선택된
                            // data를
                            // 넣어준다

                        } else if (addViewType == 5) {
                            // 하위그룹 수정
                            item_check_box.setChecked(cameraData.isSelected()); // 미리 선택된
                            // data를
                            // 넣어준다

                        }
                    } else {
                        // Set before the check-change listener is attached below, so it does not
                        // fire the sync code; rows rebuilt by a search show the flag already on
                        // the ContentData object, keeping earlier choices.
                        item_check_box.setChecked(obj_list.get(i).isSelected());
                        cameraData.setSelected(obj_list.get(i).isSelected());
                    }

                    item_view.setTag(cameraData);
                    // Tapping anywhere on the row flips the check box. That flip also fires the
                    // check-change listener below, so contentList is synced twice with the same
                    // value.
                    item_view.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            try {
                                ContentData camera = (ContentData) item_view.getTag();

                                if (item_check_box.isChecked()) {
                                    item_check_box.setChecked(false);
                                } else {
                                    item_check_box.setChecked(true);
                                }

                                // Matching is by id, not by object, so every contentList entry
                                // whose camera id equals this one, ignoring case, follows the box.
                                for (int i = 0; i < contentList.size(); i++) {
                                    if (contentList.get(i).getIpcamId().equalsIgnoreCase(camera.getIpcamId())) {
                                        contentList.get(i).setSelected(item_check_box.isChecked());
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    item_check_box.setTag(cameraData);
                    // Fires for both row taps and direct box taps. It writes the flag to the
                    // tagged ContentData first, then to each contentList entry with the same id,
                    // ignoring case.
                    item_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            try {
                                // Reads the row view's tag, which holds the same ContentData that
                                // was stored on the check box.
                                ContentData camera = (ContentData) item_view.getTag();
                                camera.setSelected(item_check_box.isChecked());
                                for (int i = 0; i < contentList.size(); i++) {

                                    if (contentList.get(i).getIpcamId().equalsIgnoreCase(camera.getIpcamId())) {
                                        contentList.get(i).setSelected(item_check_box.isChecked());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                    addViewLayout.addView(itemRow);
                }}
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Chooses the camera list and sets the starting flags, and cameras passed in shared_camera_N
     * extras take priority over appData's pending contents. With shared cameras, only a sub group
     * edit (5) recomputes the flags, setting each to whether its id is in groupCameraIds. Other
     * modes keep the flags as passed. With pending contents, mode 4 and every value other than 2
     * and 3 only turn flags on for ids found in groupCameraIds, ignoring case; they never turn any
     * off.
     */
    private void loadContents() {
        try {
            if (!sharedContentList.isEmpty()) {
                // The list object itself is taken, so the flags set below live on the objects read
                // from the extras.
                contentList = sharedContentList;
                if (addViewType == 3) {
                    // 하위그룹 추가
                } else if (addViewType == 5) {
                    // 하위그룹 수정
                    for (ContentData content : contentList) {
                        // Uses a case-sensitive contains, unlike the equalsIgnoreCase match in the
                        // pending branch; for example, groupCameraIds [cam1] sets cam1 true and
                        // cam2 false.
                        content.setSelected(groupCameraIds.contains(content.getIpcamId()));
                    }
                }
            } else {
                // Adds (2, 3) start from the pending contents with whatever flags they already
                // carry.
                if (addViewType == 2) {
                    // 상위그룹 추가
                    contentList = appData.getPendingContents();
                } else if (addViewType == 3) {
                    // 하위그룹 추가
                    contentList = appData.getPendingContents();

                } else if (addViewType == 4) {
                    // 상위 그룹 수정
                    contentList = appData.getPendingContents();
                    // The nested scan compares every content with every group id; a camera that
                    // matches any id is selected.
                    for (int i = 0; i < contentList.size(); i++) {
                        for (int j = 0; j < groupCameraIds.size(); j++) {
                            if (contentList.get(i).getIpcamId().equalsIgnoreCase(groupCameraIds.get(j))) {
                                contentList.get(i).setSelected(true);
                            }
                        }
                    }
                } else {
                    // 하위 그룹 수정
                    try {
                        contentList = appData.getPendingContents();
                        for (int i = 0; i < contentList.size(); i++) {
                            for (int j = 0; j < groupCameraIds.size(); j++) {
                                if (contentList.get(i).getIpcamId().equalsIgnoreCase(groupCameraIds.get(j))) {
                                    contentList.get(i).setSelected(true);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the mode fields and lists from the launching intent. Each block has its own catch, so
     * a failure in one block still lets the later blocks run, though it stops the rest of its own
     * block.
     */
    private void readIntentExtras() {
        try {
            viewType = getIntent().getIntExtra("view_type", 0);
            // Missing extras fall back to add mode (0) and top group add (2).
            addViewType = getIntent().getIntExtra("add_view_type", 2);

            try {
                groupIndex = getIntent().getIntExtra("index", 0);
            } catch (Exception ex) {
                ex.printStackTrace();
                groupIndex = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            int i = 0;
            // Reads shared_camera_0, shared_camera_1 and so on until the first missing index, so a
            // gap ends the list; for example, extras 0, 1 and 3 load only the first two.
            while (getIntent().hasExtra("shared_camera_" + i)) {
                sharedContentList.add((ContentData) getIntent().getSerializableExtra("shared_camera_" + i));
                i++;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            cameraGroupData = (CameraGroupData) getIntent().getSerializableExtra("camera_group_data");

            if (cameraGroupData != null) {
                groupCameraIds = cameraGroupData.getCameraIds();
                groupName = cameraGroupData.getGroupName();
                topGroupId = getIntent().getStringExtra("top_group_id");
            }
            // The group's ids come first, then the parent group's ids when
            // camera_parent_group_data is present. Duplicates are kept, which does not affect the
            // contains check in addItemViews.
            excludedCameraIds.addAll(groupCameraIds);
            if (getIntent().hasExtra("camera_parent_group_data")) {
                CameraGroupData parentCameraGroupData = (CameraGroupData) getIntent().getSerializableExtra("camera_parent_group_data");
                if (parentCameraGroupData != null) {
                    excludedCameraIds.addAll(parentCameraGroupData.getCameraIds());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each text change filters contentList with HangulChosungMatcher.matchChosung on the camera
     * nickname, then rebuilds the rows with checkDataChk false so they show the current flags;
     * nothing happens while contentList is empty.
     */
    private void setupSearchListener() {
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (contentList != null && contentList.size() != 0) {
                        ArrayList<ContentData> showSearchList = new ArrayList<ContentData>();
                        for (int i = 0; i < contentList.size(); i++) {
                            if (HangulChosungMatcher.matchChosung(contentList.get(i).getIpcamNickName(), s.toString())) {
                                showSearchList.add(contentList.get(i));
                            }
                        }
                        addItemViews(false, showSearchList);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Add mode buttons: cancel closes the screen (finish also clears the flags), and confirm sends
     * an add request.
     */
    private void setupAddButtons() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() { // 확인

            @Override
            public void onClick(View v) {
                try {
                    // Reset first, so a second tap does not append to the ids built by the first.
                    selectedIds = "";

                    if (contentList != null && contentList.size() > 0) {
                        for (int i = 0; i < contentList.size(); i++) {
                            if (contentList.get(i).isSelected()) {
                                // For example, cameras a, b and c with a and c selected build
                                // "a,c,", which is trimmed below to "a,c". With none selected, an
                                // empty string is still sent.
                                selectedIds += contentList.get(i).getIpcamId() + ",";
                            }
                        }
                    }
                    if (!selectedIds.equalsIgnoreCase("") && selectedIds.endsWith(",")) {
                        selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
                    }

                    // A blank name is replaced by a default; for example, groupIndex 1 in top
                    // group add gives name_group_main followed by 2, and every other mode uses the
                    // sub group name string.
                    if (groupNameEdit.getText().toString().isEmpty()) {
                        String dfaultName = (addViewType == 2
                                ?
                                getResources().getString(R.string.name_group_main) + (groupIndex + 1)
                                :
                                getResources().getString(R.string.name_group_sub) + (groupIndex + 1)
                        );
                        groupNameEdit.setText(dfaultName);
                    }

                    // Top group add sends no group object, while the other add modes send the
                    // group from camera_group_data. The result arrives later in onMessageEvent,
                    // which finishes the screen on success.
                    if (addViewType == 2) {
                        // 상위그룹 추가
                        taskDispatcher.addCamerasToGroup(null, groupNameEdit.getText().toString(), selectedIds);
                    } else {
                        taskDispatcher.addCamerasToGroup(cameraGroupData, groupNameEdit.getText().toString(), selectedIds);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    showMessage(getResources().getString(R.string.msg_add_cam_group_complete_fail));
                }

            }
        });

    }

    /**
     * Setting mode buttons: cancel closes the screen, and confirm sends an update with the current
     * name and selection.
     */
    private void setupSettingButtons() {
        cancelButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        completeButton2.setOnClickListener(new View.OnClickListener() { // 확인

            @Override
            public void onClick(View v) {

                try {
                    selectedIds = "";

                    if (contentList != null && contentList.size() > 0) {
                        for (int i = 0; i < contentList.size(); i++) {
                            if (contentList.get(i).isSelected()) {
                                selectedIds += contentList.get(i).getIpcamId() + ",";
                            }
                            // Flags are cleared while the ids are collected, so after this tap
                            // contentList holds no selection, whether or not the update succeeds.
                            contentList.get(i).setSelected(false);
                        }
                    }

                    if (!selectedIds.equalsIgnoreCase("") && selectedIds.endsWith(",")) {
                        selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
                    }
                    // A blank name falls back to the group name as it was received.
                    if (groupNameEdit.getText().toString().isEmpty()) {
                        groupNameEdit.setText(groupName);
                    }
                    try {
                        // With an empty group id, nothing is sent and no message is shown. The new
                        // CameraGroupData carries the id, the name and the comma-separated ids.
                        if (!cameraGroupData.getGroupId().equalsIgnoreCase("")) {
                            taskDispatcher.updateCameraGroup(
                                    new CameraGroupData(
                                            cameraGroupData.getGroupId(),
                                            groupNameEdit.getText().toString(),
                                            selectedIds
                                    )
                            );
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(getResources().getString(R.string.msg_add_shop_complete2_fail));
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    showMessage(getResources().getString(R.string.msg_add_shop_complete2_fail));
                }
            }
        });
    }

    /**
     * Looks up the views, sets the title text and name hint for top (2, 4) or sub (3, 5) mode, and
     * shows one button panel according to viewType. Add mode fills the name field with a numbered
     * default and wires the add buttons; setting mode fills in the existing group name and wires
     * the setting buttons.
     */
    private void bindViews() {
        titleText = findViewById(R.id.tv_title_group_name);
        groupNameEdit = findViewById(R.id.edit_group_name);
        searchEdit = findViewById(R.id.edit_group_search);

        addTypeArea = findViewById(R.id.button_area_add_type);
        settingTypeArea = findViewById(R.id.button_area_setting_type);

        cancelButton = findViewById(R.id.button_cancel);
        addButton = findViewById(R.id.button_add);
        cancelButton2 = findViewById(R.id.button_cancel2);
        completeButton2 = findViewById(R.id.button_complete2);

        addViewLayout = findViewById(R.id.view_addview);

        if (addViewType == 4 || addViewType == 2) {
            titleText.setText(getResources().getString(R.string.msg_first_cam_group1));
            groupNameEdit.setHint(getResources().getString(R.string.msg_first_cam_group2));
        } else {
            titleText.setText(getResources().getString(R.string.msg_sub_cam_group1));
            groupNameEdit.setHint(getResources().getString(R.string.msg_sub_cam_group2));
        }


        if (viewType == 0) {
            addTypeArea.setVisibility(View.VISIBLE);
            settingTypeArea.setVisibility(View.GONE);
            String dfaultName = (addViewType == 2
                    ?
                    getResources().getString(R.string.name_group_main) + (groupIndex + 1)
                    :
                    getResources().getString(R.string.name_group_sub) + (groupIndex + 1)
            );
            groupNameEdit.setText(dfaultName);
            setupAddButtons();
        } else {
            addTypeArea.setVisibility(View.GONE);
            settingTypeArea.setVisibility(View.VISIBLE);
            groupNameEdit.setText(groupName);
            setupSettingButtons();
        }
    }

    /**
     * True for 2 and 4, false for 3 and 5, and true for any other value by falling through to the
     * last return.
     */
    private boolean isTopGroup() {
        try {
            if (addViewType == 2 || addViewType == 4) {
                return true;
            } else if (addViewType == 3 || addViewType == 5) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Builds the action bar title from the mode fields and makes the icon close the screen. In
     * setting mode it also adds a delete button behind a confirm dialog.
     */
    private void setupActionBar() {

        try {
            String title = getResources().getString(R.string.msg_add_cam_group);

            if (viewType == 0) {
                // 추가일때
                if (addViewType == 2) {
                    title = getResources().getString(R.string.msg_add_cam_group);
                } else {
                    // Sub group add puts the group name before the add text, cut to 10 characters
                    // plus "..." when longer; for example, a 15-character name shows its first 10
                    // characters, then "... ", then the add text. A null or empty name gives just
                    // the add text.
                    title = ((
                            groupName == null || groupName.isEmpty() ?
                                    ""
                                    : (
                                    groupName.length() > 10 ?
                                            groupName.substring(0, 10) + "..." : groupName) + " ")) +
                            getResources().getString(R.string.msg_add_cam_group);
                }
            } else {

                // 수정일때
                if (addViewType == 4) {
                    title = getResources().getString(R.string.msg_modify_first_cam_group);
                } else {
                    title = getResources().getString(R.string.msg_modify_sub_cam_group);
                }

            }

            initActionBar(R.drawable.icon_top_arrow, title);

            getIconView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            if (viewType != 0) {
                addMenuButton(R.drawable.ic_aos_phone_mycamera_group_plus_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Computed from addViewType alone rather than by isTopGroup(): modes
                            // other than 4 take the delete2 message and the sub group delete
                            // title, and mode 4 takes the other pair.
                            boolean isTopGroup = addViewType != 4;
                            // groupName fills the format placeholder of whichever message string
                            // is chosen.
                            String deleteText = String.format(getResources().getString(R.string.alert_button_cam_group_delete), groupName);
                            if (isTopGroup) {
                                deleteText = String.format(getResources().getString(R.string.alert_button_cam_group_delete2), groupName);
                            }

                            new AlertDialog.Builder(CameraGroupSettingActivity.this)
                                    .setTitle(getResources().getString(isTopGroup ? R.string.msg_button_cam_sub_group_delete : R.string.msg_button_cam_group_delete))
                                    .setMessage(deleteText)
                                    .setPositiveButton(getResources().getString(R.string.msg_button_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                // Only a non-null, non-empty group id is sent for
                                                // deletion; the outcome comes back to onMessageEvent
                                                // as a 165 result.
                                                if (cameraGroupData.getGroupId() != null && !cameraGroupData.getGroupId().equalsIgnoreCase("")) {
                                                    taskDispatcher.deleteCameraGroup(cameraGroupData.getGroupId());
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }).setNegativeButton(getResources().getString(R.string.msg_button_cancel), null).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. readIntentExtras sets the mode fields and groupName that setupActionBar
     * and bindViews read, bindViews assigns searchEdit before setupSearchListener uses it, and
     * loadContents fills contentList before the first build with checkDataChk true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.n_activity_camera_group_add);

            readIntentExtras();
            setupActionBar();
            bindViews();
            setupSearchListener();
            loadContents();

            addItemViews(true, contentList);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Handles task results delivered by EventBus on the main thread. Type 41 only shows the
     * failure message for the matching function code; otherwise the 162, 166 and 165 results are
     * parsed as JSON with a code field. An ok code shows success, sets an OK result for the caller
     * and finishes the screen, while any other code or a parse error shows the matching failure
     * message; other function codes are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam param) {

        if (param == null) {
            return;
        }
        try {

            // task error
            if (param.getType() == 41) {
                // 162 pairs with the add messages, 166 with modify and 165 with delete, the same
                // pairing used by the success branches below.
                switch (param.getFuntinType()) {
                    case 162: {
                        showMessage(getResources().getString(R.string.msg_add_cam_group_complete_fail));
                        break;
                    }
                    case 166: {
                        showMessage(getResources().getString(R.string.msg_modify_cam_group_complete_fail));
                        break;
                    }
                    case 165: {
                        showMessage(getResources().getString(R.string.msg_delete_cam_group_complete_fail));
                        break;
                    }
                }
                // Returning here keeps an error event from reaching the success parsing below.
                return;
            }

            switch (param.getFuntinType()) {
                // 카메라그룹 설정 등록 task
                case 162: {
                    try {
                        JSONObject jsonObject = new JSONObject(param.jsonString);
                        String code = jsonObject.getString("code");
                        if (code.equalsIgnoreCase("ok")) {
                            showMessage(getResources().getString(R.string.msg_add_cam_group_complete));
                            // The launching intent is reused as the result, so the caller gets
                            // back its own extras plus is_top_group and a group id.
                            Intent intent = getIntent();
                            intent.putExtra("is_top_group", isTopGroup());
                            if (isTopGroup()) {
                                // For a top group, an existing topGroupId takes priority; when it
                                // is empty, for example after a top group add without
                                // camera_group_data, the server's groupId is returned.
                                intent.putExtra(
                                        "top_group_id",
                                        topGroupId.isEmpty() ?
                                                jsonObject.getString("groupId") :
                                                topGroupId
                                );
                            } else {
                                // For a sub group, the whole response text is searched for
                                // "groupId", and an empty string is returned when it is not found.
                                intent.putExtra(
                                        "sub_group_id",
                                        jsonObject.toString().contains("groupId")
                                                ?
                                                jsonObject.getString("groupId")
                                                :
                                                ""
                                );
                            }
                            setResult(RESULT_OK, intent);
                            finish();

                        } else {
                            showMessage(getResources().getString(R.string.msg_add_cam_group_complete_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.msg_add_cam_group_complete_fail));
                    }

                    break;
                }
                // 카메라그룹 수정 task
                case 166: {
                    try {
                        JSONObject jsonObject = new JSONObject(param.jsonString);
                        String code = jsonObject.getString("code");
                        if (code.equalsIgnoreCase("ok")) {
                            showMessage(getResources().getString(R.string.msg_modify_cam_group_complete));

                            Intent intent = getIntent();

                            // Edit results return the ids known before the call, not fields from
                            // the response.
                            intent.putExtra("is_top_group", isTopGroup());
                            if (isTopGroup()) {
                                intent.putExtra("top_group_id", topGroupId);
                            } else {
                                intent.putExtra("sub_group_id", cameraGroupData.getGroupId());
                            }
                            setResult(RESULT_OK, intent);
                            finish();

                        } else {
                            showMessage(getResources().getString(R.string.msg_modify_cam_group_complete_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.msg_modify_cam_group_complete_fail));
                    }

                    break;
                }

                case 165: {
                    try {
                        JSONObject jsonObject = new JSONObject(param.jsonString);
                        String code = jsonObject.getString("code");
                        if (code.equalsIgnoreCase("ok")) {
                            showMessage(getResources().getString(R.string.msg_delete_cam_group_complete));

                            // Delete builds a new intent instead of reusing the launching one, so
                            // only delete_group_id, taken from topGroupId, goes back to the
                            // caller.
                            Intent intent = new Intent();
                            intent.putExtra("delete_group_id", topGroupId);
                            setResult(RESULT_OK, intent);

                            finish();

                        } else {
                            showMessage(getResources().getString(R.string.msg_delete_cam_group_complete_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.msg_delete_cam_group_complete_fail));
                    }

                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
