/*
 * Dialog-style activity that names a new alarm zone or renames an existing one, with the mode set
 * by the "vtype" extra. onCreate reads the mode, the zone and the owner from GpsSettings, then
 * initViews fills the title and name field, and setupListeners wires close, clear and save. Save
 * only sends a CameraTasks request. The result comes back later as a TaskParam on the EventBus
 * main thread. On success, onMessageEvent returns RESULT_OK with "type" 2 and the zone id as
 * "vIdx", then closes.
 */
package com.milevo.toastcambiz.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.milevo.toastcam.player.timeline.model.EventFilter5Data;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DAlarmSetDialog extends BaseActivity {
    public Button saveButton;
    public Button cancelButton;
    public int viewType = 10; // 10: new zone, 11: rename zone
    public EditText zoneNameEdit = null;
    public View clearButton = null;
    /**
     * Set only in rename mode and null when creating, so the rename and update paths depend on it.
     */
    public EventFilter5Data zone = null;
    public String ownerId = "";
    /**
     * Taken from the zone when renaming and read from the server response after a create; sent
     * back as "vIdx".
     */
    String zoneId = "";

    /**
     * The clear button is visible only while the field has text. initViews assigns clearButton
     * before calling setText, which fires this watcher, so that order must be kept.
     */
    TextWatcher zoneNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() >= 1) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void setupListeners() {
        this.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Emptying the field also hides this button through the watcher, and focus returns to the
        // field for typing.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zoneNameEdit.setText("");
                zoneNameEdit.requestFocus();
            }
        });

        saveButton.setOnClickListener(view -> onSaveClicked(view));
    }

    private void initViews() {
        try {
            saveButton = this.findViewById(R.id.bt_save);
            cancelButton = this.findViewById(R.id.bt_cancel);

            zoneNameEdit = this.findViewById(R.id.edit_zone_name);
            zoneNameEdit.addTextChangedListener(zoneNameWatcher);
            clearButton = this.findViewById(R.id.view_clear_zone_name);

            // A new zone gets the default name "myZone" followed by the zone count plus one; with
            // 3 existing zones the field shows myZone4. The cancel button is hidden in this mode.
            if (viewType == 10) {
                (((TextView) this.findViewById(R.id.tv_dialog_title))).setText(getResources().getString(R.string.dialog_title_alarm_new));
                cancelButton.setVisibility(View.GONE);
                zoneNameEdit.setText("myZone" + (GpsSettings.getInstance().getZoneList().size() + 1));
            } else {
                (((TextView) this.findViewById(R.id.tv_dialog_title))).setText(getResources().getString(R.string.dialog_title_alarm_name));
                zoneNameEdit.setText(zone.getEventName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejects names that are empty after trimming, including whitespace-only names. The dialog
     * stays open after sending, until onMessageEvent handles the reply.
     */
    private void onSaveClicked(View v) {
        String zoneName = zoneNameEdit.getText().toString().trim();

        if (zoneName.length() < 1) {
            showMessage(getResources().getString(R.string.msg_check_alarmzone_name));
            return;
        }

        // Mode 10 creates a zone. Every other mode updates the held zone by its index and keeps
        // its position, renaming only.
        if (viewType == 10) {
            CameraTasks.createZone(ownerId, zoneName);
        } else if (viewType == 11) {
            CameraTasks.updateZone(ownerId, zone.getZoneIndex(), zoneName, zone.getZonePos());
        } else {
            CameraTasks.updateZone(ownerId, zone.getZoneIndex(), zoneName, zone.getZonePos());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_dialog_set_alarm_zone);

        try {
            // Mode 11 looks up the zone by "vIdx", defaulting to index 0. Any mode other than 10
            // or 11 calls finish, but onCreate continues, so the owner id and views are still set
            // up.
            viewType = getIntent().getIntExtra("vtype", 10);
            if (viewType == 11) {
                int vIdx = getIntent().getIntExtra("vIdx", 0);
                zone = GpsSettings.getInstance().getZone(vIdx);
                zoneId = zone.getZoneIndex();
            } else if (viewType != 10) {
                finish();
            }
            ownerId = GpsSettings.getInstance().getOwnerId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initViews();
        setupListeners();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskObject) {
        if (taskObject != null) {
            // Type 41 with 92–94 shows the retry message and closes, and the switch below does
            // not run for the same event.
            if (taskObject.getType() == 41) {
                switch (taskObject.getFuntinType()) {
                    case 92:
                    case 93:
                    case 94:
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        finish();
                        return;
                }
            }

            Intent returnIntent = new Intent();

            // 93 reads the new id from the response's zone object; 92 returns the zoneId already
            // held.
            switch (taskObject.getFuntinType()) {
                case 93:
                    if (taskObject != null && taskObject.jsonString.trim().length() > 0) {
                        try {
                            JSONObject jObject = new JSONObject(taskObject.jsonString);
                            // codeLabel and okLabel are not defined in this class; the response
                            // code is compared to okLabel ignoring case.
                            if (jObject.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                jObject = jObject.getJSONObject("zone");
                                zoneId = jObject.getString("id");
                                returnIntent.putExtra("type", 2);
                                returnIntent.putExtra("vIdx", zoneId);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            } else {
                                if (jObject.has("msg")) {
                                    showMessage(jObject.getString("msg"));
                                } else {
                                    showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                }
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            finish();
                        }
                    }
                    break;
                case 92:
                    if (taskObject != null && taskObject.jsonString.trim().length() > 0) {
                        try {
                            JSONObject jObject = new JSONObject(taskObject.jsonString);
                            // For 92, a non-ok code does nothing and the dialog stays open for
                            // another try.
                            if (jObject.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                returnIntent.putExtra("type", 2);
                                returnIntent.putExtra("vIdx", zoneId);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        // When the user leaves with Home, MainActivity is brought forward with clear-top and
        // single-top, and this dialog closes, so returning to the app does not land here.
        super.onUserLeaveHint();

        try {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
