/*
 * Shop settings screen with three tabs: one edits the shop's name, address and the cameras and
 * devices assigned to it, one lists and manages the accounts the shop is shared with, and one
 * edits the shop's alarm settings. Most server work goes through the inherited taskDispatcher,
 * whose results come back as TaskParam events on the main thread to onMessageEvent, which switches
 * on the function code; the controller list and the staff lookup use Retrofit callbacks instead.
 * Click handlers, radio listeners and the event handler share fields such as selectedCameraIds,
 * the notify-state strings and startAt/stopAt. After each alarm load the alarm tab snapshots its
 * controls into savedNotifyState, and hasNoUnsavedChanges compares against that snapshot. finish()
 * is overridden so that leaving the alarm tab with edits first asks whether to save, and a save
 * closes the screen once its response arrives.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.clip.ClipEntry;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.engine.queue.TaskDispatcher;
import com.milevo.toastcambiz.task.params.CameraListTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;
import com.milevo.toastcamcore.net.DeviceType;
import com.milevo.toastcamcore.net.ImageLoader;
import com.milevo.toastcamcore.net.model.Controllers;
import com.milevo.toastcamcore.net.model.ShopStaff;
import com.milevo.toastcamui.util.MessageHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Results handed back to the caller carry the shop id under "shopId": -1 (RESULT_OK) after a
 * successful 153 response, 1 after a successful 154 response or whenever shopChanged is set at
 * finish, and 0 from onBackPressed.
 */
public class ShopSetting5Activity extends BaseActivity
{
    private Button cancelButton;
    private Button completeButton;
    private EditText shopNameEdit;
    private TextView zipcodeText;
    private TextView address1Text;
    private TextView address2Text;
    private LinearLayout cameraListLayout;
    private RadioButton pushOnRadio;
    private RadioButton pushOffRadio;
    private RadioButton autoRadio;
    private RadioButton timeRadio;
    private RadioButton doorLockRadio;
    private TextView startTimeText;
    private TextView stopTimeText;
    private TextView monText;
    private TextView tueText;
    private TextView wedText;
    private TextView thuText;
    private TextView friText;
    private TextView satText;
    private TextView sunText;
    private TextView secNotifyText;
    private TextView inoutNotifyText;
    private TextView aiFaceNotifyText;
    private TextView posNotifyText;
    /**
     * Tab identifiers are distinct ints that are only compared with currentTab and passed to
     * switchTab. currentTab starts on the shop-edit tab (11) because onCreate calls switchTab only
     * when the "page" extra is 3.
     */
    public int tabAddIndex = 11;
    public int tabListIndex = 22;
    public int tabAlarmIndex = 33;
    /**
     * A single request code shared by the security, plug, POS and air sub-screens.
     * onActivityResult reloads the alarm status for it whatever result code comes back.
     */
    public int notiSettingRequestCode = 651;
    public int currentTab = 11;
    /**
     * Filled from intent extras by readIntentExtras. getStringExtra yields null for a missing
     * extra, so these can become null, not just empty.
     */
    String shopZipcode = "";
    String shopAddress1 = "";
    String shopAddress2 = "";
    /**
     * Shown while the name field holds at least one character (see nameWatcher); tapping it
     * empties the field and focuses it.
     */
    public ImageView clearNameButton = null;
    /**
     * Holds the list delivered by the 156 event, which then triggers the controller fetch;
     * finish() clears each entry's selected flag before closing.
     */
    private ArrayList<ContentData> cameraContents = null;
    public LinearLayout sharedListLayout = null;
    public Button shareButton = null;
    public TextView cameraNameText = null;
    public TextView sharedCountText = null;
    public TextView registeredDateText = null;
    public TextView masterText = null;
    public ImageView thumbImage = null;
    public ShopData shopData = null;
    private StringBuffer sharedReceivers = new StringBuffer();
    private TextView airNotifyText;
    private TextView plugNotifyText;
    private ImageView notifyAllSelectImage;
    private ImageView notifyAllIcon;
    private ImageView notifyAutoSelectImage;
    private ImageView notifyAutoIcon;
    private TextView notifyAllText;
    private TextView notifyAutoText;
    /**
     * Set by every saveShopSettings call. When the 771 response or its failure event arrives, the
     * flag is cleared and the screen is closed.
     */
    private boolean pendingSave = false;
    /**
     * While true, hasNoUnsavedChanges reports no changes, so finish() and the tab handlers skip
     * the save prompt. Entering the alarm tab sets it back to false.
     */
    private boolean skipUnsavedCheck = false;
    /**
     * Colon-separated snapshot of the alarm controls, built by buildNotifyState after each 770
     * load. It stays empty until the first load, and while empty every change check passes.
     */
    private StringBuffer savedNotifyState = new StringBuffer();
    /**
     * Comes from the shop_id extra and is used by the shop-edit, delete and shortcut actions.
     * Share and alarm requests use shopData.getShopId() instead.
     */
    private String shopId = "";
    private String shopName = "";
    /**
     * Rebuilt from selectedCameraIds on every tap of the complete button, as ids joined by commas.
     */
    private String cameraIds = "";
    /**
     * Count of entries in the last share-list response. With 5 or more, onShareClick shows the
     * limit dialog instead of opening AddUserActivity.
     */
    public int sharedCount = 0;
    /**
     * "on" or "off", written by selectNotifyAutoMode and selectNotifyAllMode; saveShopSettings
     * sends it as a boolean.
     */
    private String autoNotifyState = "off";
    /**
     * "schedule", "doorlock" or "staff" as set by the radio listeners, or whatever the 770
     * response supplies; the 770 handler falls back to "schedule" when the key is absent.
     */
    private String notifyType = "";
    /**
     * These notification states keep the server's strings from the 770 response and stay empty
     * until one succeeds. saveShopSettings refuses to send while any of them, notifyType or
     * pushState is empty.
     */
    private String secNotifyState = "";
    private String inoutNotifyState = "";
    private String aiFaceNotifyState = "";
    private String posNotifyState = "";
    private String airNotifyState = "";
    private String plugNotifyState = "";
    private String posNotifyType = "";
    /**
     * Written by the push on/off radio listeners, which also fire when the 770 handler checks a
     * radio in code.
     */
    private String pushState = "";
    /**
     * Schedule bounds in milliseconds since midnight. Both default to 3,600,000, shown as 01:00,
     * until a schedule is loaded or picked.
     */
    private long startAt = 3600000;
    private long stopAt = 3600000;
    /**
     * Comma list of day codes, Sunday 1 through Saturday 7, as loaded from "repeatOn" or rebuilt
     * by saveShopSettings.
     */
    private String repeatDays = "";
    /**
     * Set when a 153 or 193 response arrives, so finish() reports result 1 with the shop id.
     */
    private boolean shopChanged = false;
    /**
     * True when the last staff lookup in switchTab returned a non-empty body. A failed lookup
     * leaves the previous value, which starts false. It decides whether the auto radio may stay
     * checked.
     */
    private boolean hasShareUsers = false;
    /**
     * "true" or "false" from the 770 response (default "false"). It enables the door-lock radio
     * only when the door-lock feature is on.
     */
    private String hasDoorLock = "";
    /**
     * Action-bar button added in onCreate; switchTab shows it only on the shop-edit tab.
     */
    private View menuView = null;
    /**
     * Ids of checked controllers, split by type. Camera ids are joined into cameraIds and other
     * devices into the device list when the shop is updated.
     */
    private List<String> selectedCameraIds = new ArrayList<>();
    private List<String> selectedDeviceIds = new ArrayList<>();
    /**
     * Gray background drawn behind the generic device image for rows that are not cameras.
     */
    private final int deviceBackgroundColor = Color.parseColor("#f0f0f0");
    /**
     * Loaded lazily by the first non-camera row and reused by every later one.
     */
    private Drawable deviceDrawable = null;
    TextWatcher nameWatcher = new TextWatcher() {
        // Toggles the clear button as the name changes: visible for one or more characters,
        // invisible (still occupying its space) when empty.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() >= 1) {
                ShopSetting5Activity.this.clearNameButton.setVisibility(View.VISIBLE);
            } else {
                ShopSetting5Activity.this.clearNameButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    };
    /**
     * Picking 13:05 stores 13 × 3,600,000 + 5 × 60,000 = 47,100,000 ms, which is formatted back as
     * "13:05". The stored value is what saveShopSettings later sends as startAt.
     */
    public TimePickerDialog.OnTimeSetListener startTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
            try {
                ShopSetting5Activity.this.startAt = TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute);
                String text = String.format("%02d:%02d", millisToHours(startAt), millisToMinutes(startAt));
                ShopSetting5Activity.this.startTimeText.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Works like startTimeListener but writes stopAt and the lower time label.
     */
    TimePickerDialog.OnTimeSetListener stopTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
            try {
                ShopSetting5Activity.this.stopAt = TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute);
                String text = String.format("%02d:%02d", millisToHours(stopAt), millisToMinutes(stopAt));
                ShopSetting5Activity.this.stopTimeText.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sets the shop name when shopData is present; the bold typeface is applied either way.
     */
    public void bindCameraName()
    {
        if (shopData != null) {
            this.cameraNameText.setText(shopData.getShopName());
        }
        this.cameraNameText.setTypeface(this.cameraNameText.getTypeface(), Typeface.BOLD);
    }

    /**
     * Shows the fixed master label from resources; it does not depend on shopData.
     */
    public void bindMasterName()
    {
        try {
            this.masterText.setText(
                    getResources().getString(R.string.share_master));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the shop's registration date with the date pattern from date_str_11 and inserts it
     * into the registered-date template. Nothing is shown when shopData is null.
     */
    public void bindRegisteredDate()
    {
        if (shopData != null) {
            SimpleDateFormat format = new SimpleDateFormat(
                    this.getResources().getString(R.string.date_str_11));
            this.registeredDateText.setText(String.format(
                    this.getResources().getString(R.string.share_camera_registered_date),
                    format.format(this.shopData.getRegDate())));
        }
    }

    /**
     * Must run after initViews, because it attaches listeners to fields such as cancelButton and
     * pushOnRadio that initViews looks up.
     */
    private void bindClickListeners() {
        findViewById(R.id.view_tab_add).setOnClickListener(v -> onAddTabClick(v));
        findViewById(R.id.view_tab_list).setOnClickListener(v -> onTabListClick(v));
        findViewById(R.id.view_tab_alarm).setOnClickListener(v -> onAlarmTabClick(v));

        // Goes through the overridden finish(), so leaving from the alarm tab with edits still
        // raises the save prompt.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ShopSetting5Activity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Validates the shop-edit tab and sends the update. The checks run in a fixed order: name,
        // then address, then at least one controller, and each failure shows a toast and stops.
        this.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Cleared before rebuilding so ids from an earlier tap are not carried over.
                    ShopSetting5Activity.this.cameraIds = "";
                    String separator = "";
                    ShopSetting5Activity.this.cameraIds = "";
                    String deviceIds = "";
                    // The separator starts empty and becomes "," after the first id, so selections
                    // x then y give "x,y" with no leading or trailing comma.
                    Iterator<String> cameraIterator = ShopSetting5Activity.this.selectedCameraIds.iterator();
                    String selectedId;
                    while (cameraIterator.hasNext()) {
                        selectedId = cameraIterator.next();
                        ShopSetting5Activity.this.cameraIds = ShopSetting5Activity.this.cameraIds + separator;
                        ShopSetting5Activity.this.cameraIds = ShopSetting5Activity.this.cameraIds + selectedId;
                        separator = ",";
                    }
                    // Device ids are joined the same way into a local string used only for this
                    // update.
                    String deviceSeparator = "";
                    Iterator<String> deviceIterator = ShopSetting5Activity.this.selectedDeviceIds.iterator();
                    while (deviceIterator.hasNext())
                    {
                        selectedId = deviceIterator.next();
                        deviceIds = deviceIds + deviceSeparator + selectedId;
                        deviceSeparator = ",";
                    }

                    // The name is checked untrimmed, so a name of spaces passes here and is sent
                    // as entered.
                    if (ShopSetting5Activity.this.shopNameEdit.getText().toString().isEmpty()) {
                        ShopSetting5Activity.this.showToast(ShopSetting5Activity.this.getResources().getString(R.string.msg_shop_name_alert));
                        ShopSetting5Activity.this.shopNameEdit.requestFocus();
                        return;
                    }

                    // For Japan the address section is hidden by initViews, so its fields are
                    // cleared and the address check is skipped.
                    if (UserConfig.instance.isJapanCountry(ShopSetting5Activity.this))
                    {
                        ShopSetting5Activity.this.zipcodeText.setText("");
                        ShopSetting5Activity.this.address1Text.setText("");
                        ShopSetting5Activity.this.address2Text.setText("");
                    } else if (ShopSetting5Activity.this.zipcodeText.getText().toString().isEmpty() || ShopSetting5Activity.this.address1Text.getText().toString().isEmpty()) {
                        ShopSetting5Activity.this.showToast(ShopSetting5Activity.this.getResources().getString(R.string.msg_shop_address_alert));
                        return;
                    }

                    // An update needs at least one camera or one device; either list alone is
                    // enough.
                    if ((ShopSetting5Activity.this.cameraIds.isEmpty()) && (deviceIds.isEmpty())) {
                        ShopSetting5Activity.this.showToast(ShopSetting5Activity.this.getResources().getString(R.string.msg_shop_cam_alert));
                        return;
                    }

                    try {
                        // The update is dispatched only when the shop_id extra was non-empty. An
                        // empty id silently does nothing, and a null one makes this check throw,
                        // which the inner catch turns into the failure toast.
                        if (!ShopSetting5Activity.this.shopId.equalsIgnoreCase(""))
                        {
                            // The name is sent as typed while the zipcode and address parts are
                            // trimmed. The response arrives as event 153.
                            ShopData updatedShop = new ShopData(ShopSetting5Activity.this.shopId, ShopSetting5Activity.this.shopNameEdit.getText().toString(), ShopSetting5Activity.this.zipcodeText.getText().toString().trim(), ShopSetting5Activity.this.address1Text.getText().toString().trim(), ShopSetting5Activity.this.address2Text.getText().toString().trim(), ShopSetting5Activity.this.cameraIds, deviceIds);
                            ShopSetting5Activity.this.taskDispatcher.updateShop(updatedShop);
                        }
                    } catch (Exception updateException) {
                        updateException.printStackTrace();
                        ShopSetting5Activity.this.showToast(ShopSetting5Activity.this.getResources().getString(R.string.msg_add_shop_complete2_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ShopSetting5Activity.this.showToast(ShopSetting5Activity.this.getResources().getString(R.string.msg_add_shop_complete2_fail));
                }
            }
        });
        shareButton.setOnClickListener(v -> onShareClick(v));
        findViewById(R.id.tv_go_staff).setOnClickListener(v -> onStaffGoClick(v));
        findViewById(R.id.view_noti_all).setOnClickListener(v -> onNotiAllClick(v));
        findViewById(R.id.view_noti_auto).setOnClickListener(v -> onNotiAutoClick(v));
        // Each of these listeners writes its own field when its button becomes checked. They also
        // fire when the 770 handler checks buttons in code, so loading updates pushState and
        // notifyType too.
        pushOnRadio.setOnCheckedChangeListener((b, c) -> onAllOnChecked(b, c));
        pushOffRadio.setOnCheckedChangeListener((b, c) -> onAllOffChecked(b, c));
        autoRadio.setOnCheckedChangeListener((b, c) -> onAutoRadioChanged(b, c));
        timeRadio.setOnCheckedChangeListener((b, c) -> onTimeRadioChanged(b, c));
        doorLockRadio.setOnCheckedChangeListener((b, c) -> onDlockRadioChanged(b, c));
        // Save writes the alarm settings, or just closes when nothing changed since the last load.
        findViewById(R.id.bt_noti_save).setOnClickListener(v -> onSaveClick(v));
        findViewById(R.id.bt_noti_cancel).setOnClickListener(v -> onCancelClick(v));
        monText.setOnClickListener(v -> onMonClick(v));
        tueText.setOnClickListener(v -> onTueClick(v));
        wedText.setOnClickListener(v -> onWedClick(v));
        thuText.setOnClickListener(v -> onThuClick(v));
        friText.setOnClickListener(v -> onFriClick(v));
        satText.setOnClickListener(v -> onSatClick(v));
        sunText.setOnClickListener(v -> onSunClick(v));
        // The top and bottom rows open pickers for the start and stop times of the schedule.
        findViewById(R.id.LinearLayout_Top).setOnClickListener(v -> showStartTimePicker(v));
        findViewById(R.id.LinearLayout_Bottom).setOnClickListener(v -> showStopTimePicker(v));
        // Security, plug, POS and air each open the same sub-screen with a different view_type.
        // In-out and AI-face toggle locally and are sent only on save.
        findViewById(R.id.view_notiset_secu).setOnClickListener(v -> openSecuritySettings(v));
        findViewById(R.id.view_notiset_plug).setOnClickListener(v -> openPlugSettings(v));
        findViewById(R.id.view_notiset_inout).setOnClickListener(v -> toggleInOutNotify(v));
        findViewById(R.id.view_notiset_aiface).setOnClickListener(v -> toggleAiFaceNotify(v));
        findViewById(R.id.view_notiset_pos).setOnClickListener(v -> openPosSettings(v));
        findViewById(R.id.view_notiset_air).setOnClickListener(v -> openAirSettings(v));
    }

    /**
     * Asks for the shop's cameras; the reply arrives as event 156, which stores the list and
     * starts loadCameraList.
     */
    private void initRepository() {
        try {
            TaskDispatcher taskDispatcher = this.taskDispatcher;
            if (taskDispatcher != null) {
                taskDispatcher.requestAllShopCameras();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one receiver row into sharedListLayout and wires its delete and modify icons to
     * that entry. Any failure while building the row is printed and the row is skipped.
     */
    public void addSharedUserRow(ClipEntry entry)
    {
        try
        {
            View rowView = getLayoutInflater().inflate(R.layout.item_shared_list_v3, null, false);
            TextView nameText = rowView.findViewById(R.id.textview_item_name);
            TextView accountText = rowView.findViewById(R.id.textview_item_payco_id);
            TextView startDateText = rowView.findViewById(R.id.textview_share_start_date);
            TextView lastViewDateText = rowView.findViewById(R.id.textview_share_last_view_date);
            ImageView deleteImage = rowView.findViewById(R.id.imageview_delete);
            ImageView modifyImage = rowView.findViewById(R.id.imageview_modify);
            // Decides how the entry's name is displayed: after removing '.', '-' and '_', any
            // character that is not a decimal digit marks it as an account rather than a phone
            // number.
            boolean hasNonDigit = false;
            try
            {
                String account = entry.getName();
                account = account.replace(".", "");
                account = account.replace("-", "");
                account = account.replace("_", "");
                // For example "kim.lee" becomes "kimlee", 'k' is not a digit and the loop stops.
                // "010-1234" becomes "0101234", all digits, and takes the phone branch. An empty
                // name also takes the phone branch.
                for (int i = 0; i < account.length(); i++)
                {
                    if (Character.getType(account.charAt(i)) != Character.DECIMAL_DIGIT_NUMBER)
                    {
                        hasNonDigit = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Account-style names are shown in parentheses after passing through resolveText.
            if (hasNonDigit) {
                accountText.setText("(" + resolveText(entry.getName()) + ")");
            }
            else
            {
                String phoneNumber = entry.getName();
                // A leading "82" is replaced by "0", so "821012345678" becomes "01012345678"
                // before being formatted for the device locale's country.
                if (phoneNumber.startsWith("82")) {
                    phoneNumber = "0" + phoneNumber.substring(2);
                }
                String country = this.getResources().getConfiguration().locale.getCountry();
                // The two-argument PhoneNumberUtils.formatNumber exists only from API 21, so older
                // systems show the digits unformatted.
                if (Build.VERSION.SDK_INT >= 21) {
                    accountText.setText("(" + resolveText(PhoneNumberUtils.formatNumber(phoneNumber, country)) + ")");
                }
                else {
                    accountText.setText("(" + phoneNumber + ")");
                }
            }
            // The row's main name line comes from the entry's file path field.
            nameText.setText(entry.getFilePath());
            SimpleDateFormat dateFormat = new SimpleDateFormat(this.getResources().getString(R.string.date_str_11));

            // The size and duration fields hold epoch milliseconds, formatted with the same
            // date_str_11 pattern as the registration date.
            startDateText.setText(String.format(this.getResources().getString(R.string.share_start_date), dateFormat.format(Long.valueOf(entry.getSize()))));
            lastViewDateText.setText(String.format(this.getResources().getString(R.string.share_last_view_date), dateFormat.format(Long.valueOf(entry.getDuration()))));
            // Rejected receivers cannot be edited. A receiver with no shared user id is shown as
            // not joined. For anyone else the last-view line is blanked when no view date
            // exists.
            if (entry.isDeletable())
            {
                lastViewDateText.setText(this.getResources().getString(R.string.share_rejected));
                modifyImage.setVisibility(View.INVISIBLE);
            }
            else if (entry.getGroupSubtitle().trim().length() <= 0)
            {
                lastViewDateText.setText(this.getResources().getString(R.string.share_not_join));
                modifyImage.setVisibility(View.VISIBLE);
            }
            else if (entry.getDuration() <= 0L)
            {
                lastViewDateText.setText("");
                modifyImage.setVisibility(View.VISIBLE);
            }
            else
            {
                lastViewDateText.setText(String.format(this.getResources().getString(R.string.share_last_view_date), dateFormat.format(Long.valueOf(entry.getDuration()))));
                modifyImage.setVisibility(View.VISIBLE);
            }
            // Both icons capture this row's entry, so each acts on its own receiver rather than on
            // any shared selection.
            deleteImage.setOnClickListener(v -> confirmRemoveShare(entry));

            modifyImage.setOnClickListener(v -> openShareModify(entry));

            this.sharedListLayout.addView(rowView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before removing a receiver. Only "yes" dispatches the delete, whose
     * result comes back as event 194.
     */
    private void confirmRemoveShare(ClipEntry entry)
    {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.share_dialog_delete));
            builder.setMessage(Html.fromHtml(String.format(getResources().getString(R.string.share_dialog_delete2))));
            builder.setPositiveButton(getResources().getString(R.string.msg_button_yes), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // The entry's group title is the identifier the delete request uses, the same
                    // value openShareModify passes as "ids".
                    ShopSetting5Activity.this.taskDispatcher.requestDeleteShareShop(entry.getGroupTitle());
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.msg_button_no), null);
            builder.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A positive count uses the plural resource, with the count as both the quantity and the
     * format argument; zero or less shows the "no one shared" text.
     */
    public void updateSharedCount()
    {
        if (this.sharedCount > 0) {
            this.sharedCountText.setText(this.getResources().getQuantityString(R.plurals.share_people_counts, this.sharedCount, this.sharedCount));
        }
        else {
            this.sharedCountText.setText(this.getResources().getString(R.string.share_no_send));
        }
    }

    /**
     * Starts a receiver-list load when shopData exists. The progress indicator stays up until
     * event 192 hides it.
     */
    public void refreshShareList()
    {
        if (shopData != null) {
            showProgress(true);
            taskDispatcher.requestShareShopReceivers(shopData.getShopId());
        }
    }

    /**
     * Returns the "@@@"-terminated account list from the last load, or an empty string before the
     * first one.
     */
    public String getSharedReceivers()
    {
        return sharedReceivers.toString();
    }

    /**
     * Confirmation dialog for deleting the shop. OK dispatches the delete with a ShopData holding
     * only the intent's shop id, and nothing happens when that id is null or empty.
     */
    private void confirmDeleteShop() {
        try {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.msg_button_shop_delete))
                    .setMessage(getResources().getString(R.string.alert_button_shop_delete))
                    .setPositiveButton(getResources().getString(R.string.msg_button_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                if (ShopSetting5Activity.this.shopId != null && !ShopSetting5Activity.this.shopId.equalsIgnoreCase("")) {
                                    ShopSetting5Activity.this.taskDispatcher.deleteShop(new ShopData(ShopSetting5Activity.this.shopId));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.msg_button_cancel), null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the receiver's id and its five option flags (opt1 to opt5) to message dialog 18.
     */
    private void openShareModify(ClipEntry entry)
    {
        try
        {
            Intent intent = new Intent();
            intent.putExtra("ids", entry.getGroupTitle());
            intent.putExtra("opt1", entry.isSelected());
            intent.putExtra("opt2", entry.isShared());
            intent.putExtra("opt3", entry.isUploaded());
            intent.putExtra("opt4", entry.isHidden());
            intent.putExtra("opt5", entry.isLoaded());
            // The edited options come back through onActivityResult under request code 999.
            this.startMessageDialog(this, 18, intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches results by request code. Results 12, 999 and 9584 are used only when resultCode
     * is -1 (RESULT_OK); the alarm sub-screen code is handled whatever its result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Address picker result: fills zipcode and both address lines, and reveals the second
        // line, which initViews may have left hidden.
        if ((requestCode == 12) && (resultCode == -1)) {
            try
            {
                String zipcode = intent.getStringExtra("zipcode");
                String address1 = intent.getStringExtra("address1");
                String address2 = intent.getStringExtra("address2");
                this.zipcodeText.setText(zipcode);
                this.address1Text.setText(address1);
                this.address2Text.setText(address2);
                this.address2Text.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((requestCode == 999) && (resultCode == -1)) {
            try {
                showProgress(true);
                this.taskDispatcher.requestSetShareShopOption(intent.getStringExtra("ids"), intent.getBooleanExtra("opt2", false), intent.getBooleanExtra("opt3", false), intent.getBooleanExtra("opt4", false), intent.getBooleanExtra("opt5", false));
            } catch (Exception e) {
                e.printStackTrace();
                showProgress(false);
            }
        } else if ((requestCode == 9584) && (resultCode == -1)) {
            refreshShareList();
        } else if (requestCode == notiSettingRequestCode) {
            if (currentTab == tabAlarmIndex) {
                this.taskDispatcher.requestShopNotifyStatus(shopData.getShopId());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Sets result 0 with the shop id before the default back handling. Closing then goes through
     * the overridden finish(), which may still replace the result with 1 or stop the close to ask
     * about saving.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent();
        intent.putExtra("shopId", shopData.getShopId());
        setResult(0, intent);
        super.onBackPressed();
    }

    /**
     * Central handler for dispatcher results, always run on the main thread. Any exception
     * escaping a case is printed and the event is dropped.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskParam) {
        if (taskParam == null) {
            return;
        }
        try {
            // Type 41 events take only this branch, showing failure or retry messages, and return
            // before the success switch below. Codes not listed here are ignored.
            boolean bResult = taskParam.getType() == 41;
            if (bResult) {
                switch (taskParam.getFuntinType()) {
                    case 153:
                        showToast(getResources().getString(R.string.msg_add_shop_complete2_fail));
                        break;
                    case 154:
                        showToast(getResources().getString(R.string.msg_add_shop_complete3_fail));
                        break;
                    case 193:
                    case 194:
                    case 770:
                        showProgress(false);
                        showToast(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;
                    // A failed alarm save still closes the screen. If a save was pending, the flag
                    // is cleared and skipUnsavedCheck is set so finish() does not ask again, and
                    // home-screen widgets are refreshed either way.
                    case 771:
                        showProgress(false);
                        showToast(getResources().getString(R.string.msg_shop_noti_setting_fail));
                        if (this.pendingSave) {
                            this.pendingSave = false;
                            this.skipUnsavedCheck = true;
                        }
                        BaseActivity.updateWidgets(getApplicationContext());
                        finish();
                        break;
                }
                return;
            }

            switch (taskParam.getFuntinType()) {
                // Shop-update reply. shopChanged is set even when the code is not "ok". On "ok"
                // the screen returns -1 with the shop id and closes; an unparsable reply shows the
                // failure toast.
                case 153:
                    try {
                        showProgress(false);
                        this.shopChanged = true;
                        if (new JSONObject(taskParam.jsonString).getString("code").equalsIgnoreCase("ok")) {
                            showToast(getResources().getString(R.string.msg_add_shop_complete2));
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("shopId", shopData.getShopId());
                            setResult(-1, resultIntent);
                            finish();
                        } else {
                            showToast(getResources().getString(R.string.msg_add_shop_complete2_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.msg_add_shop_complete2_fail));
                    }
                    break;
                // On a reply whose code is "ok", the screen returns result 1 with the shop id and
                // closes. Any other code or a parse error shows the complete3 failure toast.
                case 154:
                    try {
                        if (new JSONObject(taskParam.jsonString).getString("code").equalsIgnoreCase("ok")) {
                            showToast(getResources().getString(R.string.msg_add_shop_complete3));
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("shopId", shopData.getShopId());
                            setResult(1, resultIntent);
                            finish();
                        } else {
                            showToast(getResources().getString(R.string.msg_add_shop_complete3_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(getResources().getString(R.string.msg_add_shop_complete3_fail));
                    }
                    break;
                // Stores the camera list and then fetches the full controller list over Retrofit
                // to build the checkbox rows.
                case 156:
                    try {
                        cameraContents = ((CameraListTaskParam) taskParam).dataArray;
                        loadCameraList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Share-list reply: the receiver string is cleared and progress hidden at once,
                // but rows, count and bg_view change only when the body is non-blank.
                case 192:
                    this.sharedReceivers.setLength(0);
                    showProgress(false);
                    // Rows are rebuilt from scratch. A single malformed entry is skipped, while
                    // its position still counts toward sharedCount, which is set from the array
                    // length.
                    if (taskParam.jsonString.trim().length() > 0) {
                        try {
                            this.sharedListLayout.removeAllViews();
                            JSONArray shareArray = new JSONArray(taskParam.jsonString);

                            if (shareArray.length() > 0) {
                                int j = 0;
                                while (j < shareArray.length()) {
                                    JSONObject shareObject = shareArray.getJSONObject(j);
                                    try {
                                        // sharedUserId is looked up by searching the object's
                                        // text, giving "" when the key is absent. Any isRejected
                                        // value other than "no" in any case, such as "yes", marks
                                        // the receiver as rejected.
                                        ClipEntry entry = new ClipEntry("shop", shareObject.getString("shareId"), shareObject.getString("shopId"), shareObject.toString().contains("sharedUserId") ? shareObject.getString("sharedUserId") : "", shareObject.getLong("lastViewDate"), shareObject.getString("receiverAccount"), shareObject.getLong("regDate"), !"no".equalsIgnoreCase(shareObject.getString("isRejected").toLowerCase()), shareObject.getString("receiverName"), shareObject.getBoolean("shareStatus"));
                                        try {
                                            // Option flags are read by position 0 to 4, with 1
                                            // meaning true. A missing or short array stops at the
                                            // failing index, keeps the flags already set, and the
                                            // row is still added.
                                            JSONArray shareOptions = shareObject.getJSONArray("shareOptions");
                                            entry.setSelected(shareOptions.getInt(0) == 1);
                                            entry.setShared(shareOptions.getInt(1) == 1);
                                            entry.setUploaded(shareOptions.getInt(2) == 1);
                                            entry.setHidden(shareOptions.getInt(3) == 1);
                                            entry.setLoaded(shareOptions.getInt(4) == 1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        addSharedUserRow(entry);
                                        // The account is recorded for AddUserActivity only after
                                        // its row was added successfully.
                                        this.sharedReceivers.append(shareObject.getString("receiverAccount")).append("@@@");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    j++;
                                }
                            }
                            sharedCount = shareArray.length();
                            updateSharedCount();
                            showProgress(false);
                            findViewById(R.id.bg_view).setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Share-option reply. On success it confirms and reloads the list; otherwise it
                // shows the server's "msg" when that is longer than one character, or a generic
                // retry toast.
                case 193:
                    showProgress(false);
                    this.shopChanged = true;
                    if (taskParam.jsonString.trim().length() > 0) {
                        try {
                            JSONObject response = new JSONObject(taskParam.jsonString);
                            if (response.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                showToast(getResources().getString(R.string.msg_toast_modifyid));
                                refreshShareList();
                            } else if (response.toString().contains("msg") && response.getString("msg").trim().length() > 1) {
                                showToast(response.getString("msg"));
                            } else {
                                showToast(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            }
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            e.printStackTrace();
                        }
                    }
                    break;
                // Receiver-delete reply. On success it shows a confirmation dialog and reloads the
                // list; on failure only a non-trivial server "msg" is shown.
                case 194:
                    if (taskParam.jsonString.trim().length() > 0) {
                        try {
                            JSONObject response = new JSONObject(taskParam.jsonString);
                            if (response.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle(getResources().getString(R.string.share_dialog_delete3));
                                builder.setMessage(Html.fromHtml(String.format(getResources().getString(R.string.share_dialog_delete4))));
                                builder.setPositiveButton(getResources().getString(R.string.msg_button_ok), null);
                                builder.show();
                                refreshShareList();
                            } else if (response.toString().contains("msg") && response.getString("msg").trim().length() > 1) {
                                showToast(response.getString("msg"));
                            }
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            e.printStackTrace();
                        }
                    }
                    break;
                // Alarm-status reply: copies the server's notify config into the state fields,
                // then drives the tab's controls from them. buildNotifyState runs after the whole
                // block, even when the reply was blank or failed, so the snapshot always matches
                // what is on screen.
                case 770:
                    if (taskParam.jsonString.trim().length() > 0) {
                        try {
                            showProgress(false);
                            JSONObject response = new JSONObject(taskParam.jsonString);
                            if (response.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                JSONObject notifyConfig = response.getJSONObject("notifyConfig");
                                autoNotifyState = notifyConfig.getString("notifyAutoOn");
                                // A missing notifySettingType is treated as "schedule", and a
                                // missing hasDoorLock as "false". The other keys are required, so
                                // one missing key jumps to the retry toast.
                                notifyType = (notifyConfig.has("notifySettingType")) ? notifyConfig.getString("notifySettingType") : "schedule";
                                secNotifyState = notifyConfig.getString("secNotifyOn");
                                inoutNotifyState = notifyConfig.getString("inoutNotifyOn");
                                aiFaceNotifyState = notifyConfig.getString("faceDetectNotifyOn");
                                posNotifyState = notifyConfig.getString("posNotifyOn");
                                airNotifyState = notifyConfig.getString("airNotifyOn");
                                posNotifyType = notifyConfig.getString("posNotifyType");
                                pushState = notifyConfig.getString("pushOn");
                                hasDoorLock = (notifyConfig.has("hasDoorLock")) ? notifyConfig.getString("hasDoorLock") : "false";
                                plugNotifyState = notifyConfig.getString("plugNotifyOn");
                                // Selecting a mode also rewrites autoNotifyState, so the field
                                // ends up as exactly "on" or "off".
                                if ("on".equalsIgnoreCase(autoNotifyState)) {
                                    selectNotifyAutoMode();
                                } else {
                                    selectNotifyAllMode();
                                }
                                // Checking a push radio in code fires its listener, which sets
                                // pushState again.
                                if ("on".equalsIgnoreCase(pushState)) {
                                    pushOnRadio.setChecked(true);
                                } else {
                                    pushOffRadio.setChecked(true);
                                }
                                // With door lock on but no lock at the shop, the radio is grayed
                                // and disabled and the message explains why; without the feature
                                // the radio stays hidden.
                                if (DeviceFeatures.isDoorLockEnabled()) {
                                    if ("true".equalsIgnoreCase(hasDoorLock)) {
                                        ((TextView) findViewById(R.id.tv_view_noti_auto_dlock_msg)).setText(this.getResources().getString(R.string.v5_shop_alarm_setting_auto_dlock_msg2));
                                        doorLockRadio.setTextColor(this.getResources().getColor(R.color.n_col_10));
                                        doorLockRadio.setEnabled(true);
                                        doorLockRadio.setClickable(true);
                                    } else {
                                        ((TextView) findViewById(R.id.tv_view_noti_auto_dlock_msg)).setText(this.getResources().getString(R.string.v5_shop_alarm_setting_auto_dlock_msg));
                                        doorLockRadio.setTextColor(this.getResources().getColor(R.color.n_col_5));
                                        doorLockRadio.setEnabled(false);
                                        doorLockRadio.setClickable(false);
                                    }
                                }

                                // An unknown type such as "staff" falls back to the auto radio
                                // only when staff exist. Otherwise the time radio is chosen, and
                                // its listener rewrites notifyType to "schedule".
                                if ("schedule".equalsIgnoreCase(notifyType)) {
                                    timeRadio.setChecked(true);
                                } else if ("doorlock".equalsIgnoreCase(notifyType)) {
                                    doorLockRadio.setChecked(true);
                                } else {
                                    if (hasShareUsers) {
                                        autoRadio.setChecked(true);
                                    } else {
                                        timeRadio.setChecked(true);
                                    }
                                }

                                // Day codes map Sunday to 1 and Monday to Saturday to 2 to 7, so
                                // "2,4,1" selects Mon, Wed and Sun. A schedule of 34,200,000 ms is
                                // displayed as 09:30.
                                if (notifyConfig.has("notifySchedule")) {
                                    JSONObject schedule = notifyConfig.getJSONObject("notifySchedule");
                                    repeatDays = schedule.getString("repeatOn");
                                    monText.setSelected(repeatDays.contains("2"));
                                    tueText.setSelected(repeatDays.contains("3"));
                                    wedText.setSelected(repeatDays.contains("4"));
                                    thuText.setSelected(repeatDays.contains("5"));
                                    friText.setSelected(repeatDays.contains("6"));
                                    satText.setSelected(repeatDays.contains("7"));
                                    sunText.setSelected(repeatDays.contains("1"));
                                    startAt = schedule.getLong("startAt");
                                    stopAt = schedule.getLong("stopAt");

                                    String text = String.format("%02d:%02d", millisToHours(startAt), millisToMinutes(startAt));
                                    startTimeText.setText(text);
                                    text = String.format("%02d:%02d", millisToHours(stopAt), millisToMinutes(stopAt));
                                    stopTimeText.setText(text);
                                }
                                // Security, POS, air and plug only display their state here; their
                                // values are changed in ShopSettingNotis5Activity.
                                if ("on".equalsIgnoreCase(secNotifyState))
                                    secNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_on));
                                else
                                    secNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_off));

                                // In-out and AI-face also set the view's selected state, which
                                // buildNotifyState and the change check read.
                                if ("on".equalsIgnoreCase(inoutNotifyState)) {
                                    inoutNotifyText.setSelected(true);
                                    inoutNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_on_en));
                                } else {
                                    inoutNotifyText.setSelected(false);
                                    inoutNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_off_en));
                                }

                                if ("on".equalsIgnoreCase(aiFaceNotifyState)) {
                                    aiFaceNotifyText.setSelected(true);
                                    aiFaceNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_on_en));
                                } else {
                                    aiFaceNotifyText.setSelected(false);
                                    aiFaceNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_off_en));
                                }
                                if ("on".equalsIgnoreCase(posNotifyState))
                                    posNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_on));
                                else
                                    posNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_off));

                                if ("on".equalsIgnoreCase(airNotifyState))
                                    airNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_on));
                                else
                                    airNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_off));

                                if ("on".equalsIgnoreCase(plugNotifyState))
                                    plugNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_on));
                                else
                                    plugNotifyText.setText(this.getResources().getString(R.string.setting_cam_msg_setting_off));
                            } else {
                                if (response.toString().contains("msg") && response.getString("msg").trim().length() > 1)
                                    showToast(response.getString("msg"));
                                else
                                    showToast(this.getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            }
                        } catch (Exception e) {
                            showToast(this.getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            e.printStackTrace();
                        }
                    }
                    buildNotifyState();
                    break;
                // Alarm-save reply. On "ok" it confirms and requests the icon notify status. A
                // pending save then closes the screen, and widgets are refreshed even for a blank
                // reply.
                case 771:
                    if (taskParam.jsonString.trim().length() > 0) {
                        try {
                            showProgress(false);
                            if (new JSONObject(taskParam.jsonString).getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                showToast(getResources().getString(R.string.msg_enter_time_mod_comp));
                                taskDispatcher.requestShopIconNotifyStatus(shopData.getShopId());
                            }
                            // saveShopSettings sets pendingSave on every call, so every non-blank
                            // reply to a save reaches this branch and closes the screen, whether
                            // the code was "ok" or not.
                            if (pendingSave) {
                                pendingSave = false;
                                skipUnsavedCheck = true;
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    BaseActivity.updateWidgets(getApplicationContext());
                    break;
                default:
                    break;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one checkbox row for a controller, labelled with its name plus " (shop)" when it
     * belongs to a shop. Rows already in this shop are pre-selected and added to the selection
     * lists.
     */
    private View createCameraItemView(final Controllers.Item item) {
        final View itemLayout = getLayoutInflater().inflate(R.layout.n_item_add_shop, null, false);
        View itemView = itemLayout.findViewById(R.id.item_view);
        final CheckBox checkBox = itemLayout.findViewById(R.id.check_box);
        TextView textView = itemLayout.findViewById(R.id.tv_cam_name);
        final ImageView imageView = itemLayout.findViewById(R.id.niv_thumb);

        String shopSuffix = "";

        if (!(item.getShopName() == null || item.getShopName().isEmpty())) {
            shopSuffix = " (" + item.getShopName() + ")";
        }

        textView.setText(item.getLabelName() + shopSuffix);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Cameras show their thumbnail, or transparent when the bitmap loads as null; every other
        // device type gets the shared device image on a gray background.
        if (item.getType() == DeviceType.CAMERA) {
            ImageLoader.INSTANCE.loadBitmap(item.getThumbnailPath(), new Function1() {
                @Override
                public Object invoke(Object bitmap) {
                    if (bitmap != null) {
                        imageView.setImageBitmap((Bitmap) bitmap);
                    } else {
                        imageView.setImageResource(android.R.color.transparent);
                    }

                    return null;
                }
            });
        } else {
            if (this.deviceDrawable == null) {
                this.deviceDrawable = ContextCompat.getDrawable(this, R.drawable.tcui_iothub_img_device);
            }
            imageView.setBackgroundColor(this.deviceBackgroundColor);
            imageView.setImageDrawable(this.deviceDrawable);
        }

        // The initial check is set before the listener below is attached, so pre-selecting does
        // not fire it. Otherwise the id would be added a second time and the other-shop dialog
        // could appear.
        if (shopData.getShopId().equalsIgnoreCase(item.getShopId())) {
            if (item.getType() == DeviceType.CAMERA) {
                this.selectedCameraIds.add(item.getControllerId());
            } else {
                this.selectedDeviceIds.add(item.getControllerId());
            }
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Tapping anywhere on the row flips the checkbox, which then goes through the same
        // listener as a direct tap.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean check) {
                if (check) {
                    // A controller already in another shop needs confirmation to move: OK adds its
                    // id, while Cancel or dismissing unchecks the box, which fires the listener
                    // again with false.
                    if (item.getHasShop()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ShopSetting5Activity.this);
                        builder.setTitle(ShopSetting5Activity.this.getResources().getString(R.string.title_setting_shop));
                        builder.setMessage(String.format(ShopSetting5Activity.this.getResources().getString(R.string.alert_setting_shop), item.getShopName()));

                        builder.setPositiveButton(ShopSetting5Activity.this.getResources().getString(R.string.msg_button_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (item.getType() == DeviceType.CAMERA) {
                                    ShopSetting5Activity.this.selectedCameraIds.add(item.getControllerId());
                                } else {
                                    ShopSetting5Activity.this.selectedDeviceIds.add(item.getControllerId());
                                }
                            }
                        });

                        builder.setNegativeButton(ShopSetting5Activity.this.getResources().getString(R.string.msg_button_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkBox.setChecked(false);
                            }
                        });

                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                checkBox.setChecked(false);
                            }
                        });
                        builder.show();
                    } else if (item.getType() == DeviceType.CAMERA) {
                        ShopSetting5Activity.this.selectedCameraIds.add(item.getControllerId());
                    } else {
                        ShopSetting5Activity.this.selectedDeviceIds.add(item.getControllerId());
                    }
                } else {
                    // Unchecking removes the id from both lists, since removing an id that is not
                    // in a list changes nothing.
                    ShopSetting5Activity.this.selectedDeviceIds.remove(item.getControllerId());
                    ShopSetting5Activity.this.selectedCameraIds.remove(item.getControllerId());
                }
            }
        });
        return itemLayout;
    }

    /**
     * Fetches every controller asynchronously. A failed call leaves the list as it was, and a
     * successful one may pass a null body to populateCameraList.
     */
    private void loadCameraList() {
        APIKt.getControllerService(API.INSTANCE).getAll().enqueue(new Callback<Controllers>() {
            @Override
            public void onResponse(Call<Controllers> call, Response<Controllers> response) {
                ShopSetting5Activity.this.populateCameraList(response.body());
            }

            @Override
            public void onFailure(Call<Controllers> call, Throwable t) {
            }
        });
    }

    private void populateCameraList(Controllers controllers) {
        ArrayList<String> cameraIdList = null;
        try {
            if (getIntent().hasExtra("arr_shop_cam")) {
                for (ContentData content : (ArrayList<ContentData>) getIntent().getSerializableExtra("arr_shop_cam")) {
                    cameraIdList.add(content.getIpcamId());
                }
            }

            if (getIntent().hasExtra("has_camera_ids")) {
                cameraIdList = getIntent().getStringArrayListExtra("has_camera_ids");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null body or an empty list shows the "no camera" text and keeps any rows already
        // present; otherwise the rows are rebuilt from the list.
        try {
            if ((controllers == null) || (controllers.getList() == null) || (controllers.getList().isEmpty()))
            {
                findViewById(R.id.tv_no_camera).setVisibility(View.VISIBLE);
                return;
            }

            findViewById(R.id.tv_no_camera).setVisibility(View.GONE);
            cameraListLayout.removeAllViews();
            if (controllers.getList() != null) {
                for (Controllers.Item item : controllers.getList()) {
                    cameraListLayout.addView(createCameraItemView(item));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup order matters: action bar and menu, shop data, views, listeners, then the camera and
     * share loads, the thumbnail, and finally an optional jump to the alarm tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v5_activity_shop_setting);

        initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.title_setting_shop));

        // From API 26 the menu opens a bottom sheet offering delete and the shortcut, since pinned
        // shortcuts need ShortcutManager from that level; older systems get a delete button only.
        if (Build.VERSION.SDK_INT >= 26)
        {
            menuView = addMenuButton(R.drawable.ic_actionbar_more);
            menuView.setOnClickListener(v -> onMenuClick(v));
        }
        else
        {
            menuView = addMenuButton(R.drawable.ic_aos_phone_mycamera_group_plus_delete);
            menuView.setOnClickListener(v -> onDeleteClick(v));
        }

        // The action-bar icon closes through the overridden finish(), so unsaved alarm edits still
        // prompt.
        getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                ShopSetting5Activity.this.finish();
            }
        });

        // The shop comes from DeviceFeatures. When it is missing, the screen shows an error toast
        // and finishes.
        try
        {
            ShopData data = DeviceFeatures.getShopData();
            shopData = data;
            if (data == null)
            {
                showToast(getResources().getString(R.string.toast_message_error));
                finish();
            }
            else
            {
                try
                {
                    if (false) {
                        throw (CloneNotSupportedException) null;
                    }
                    // Later edits work on the object returned by clone() rather than on the one
                    // held by DeviceFeatures.
                    shopData = (ShopData) data.clone();
                }
                catch (CloneNotSupportedException e)
                {
                    e.printStackTrace();
                }
            }
            DeviceFeatures.setShopId(shopData.getShopId());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // initViews must come before bindClickListeners, because the listeners are attached to
        // views that initViews finds.
        initViews();
        bindClickListeners();
        initRepository();
        refreshShareList();
        thumbImage.setImageResource(android.R.color.transparent);
        // The header thumbnail uses the first content item's thumbnail URL and starts transparent
        // in case the load fails or there is no content.
        if ((shopData != null) && (shopData.getContentCount() > 0)) {
            ImageLoader.INSTANCE.loadBitmap(shopData.getContentList().get(0).getThumbUrl(), bitmap -> {
                if (bitmap != null) {
                    thumbImage.setImageBitmap(bitmap);
                    return null;
                }
                else {
                    thumbImage.setImageResource(android.R.color.transparent);
                    return null;
                }
            });
        }

        // A "page" extra of 3 opens directly on the alarm tab, which starts the staff lookup and
        // the alarm-status load.
        if (getIntent().getIntExtra("page", 0) == 3) {
            hideKeyboard(shopNameEdit);
            switchTab(tabAlarmIndex);
        }
    }

    /**
     * Minutes within the hour, found by subtracting whole hours from total minutes: 34,200,000 ms
     * is 570 minutes, minus 9 × 60, giving 30.
     */
    private int millisToMinutes(long millis)
    {
        try
        {
            int hours = (int) (millis / 1000L / 60L / 60L);
            return (int) (millis / 1000L / 60L - hours * 60);
        }
        catch (Exception e) {}
        return 0;
    }

    /**
     * Each weekday handler flips its day's selected state and then warns if no day remains
     * selected.
     */
    private void onSunClick(View view)
    {
        sunText.setSelected(!sunText.isSelected());
        checkWeekdaySelected();
    }

    private void onSatClick(View view)
    {
        satText.setSelected(!satText.isSelected());
        checkWeekdaySelected();
    }

    private void onFriClick(View view)
    {
        friText.setSelected(!friText.isSelected());
        checkWeekdaySelected();
    }

    private void onThuClick(View view)
    {
        thuText.setSelected(!thuText.isSelected());
        checkWeekdaySelected();
    }

    private void onWedClick(View view)
    {
        wedText.setSelected(!wedText.isSelected());
        checkWeekdaySelected();
    }

    private void onTueClick(View view)
    {
        tueText.setSelected(!tueText.isSelected());
        checkWeekdaySelected();
    }

    private void onMonClick(View view)
    {
        monText.setSelected(!monText.isSelected());
        checkWeekdaySelected();
    }

    /**
     * Only warns when all seven days are off; the last toggle is not undone, so a schedule with no
     * days can still be saved.
     */
    private void checkWeekdaySelected() {
        if (!monText.isSelected() && !tueText.isSelected() && !wedText.isSelected() && !thuText.isSelected()
                && !friText.isSelected() && !satText.isSelected() && !sunText.isSelected()) {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.msg_setting_time_must_week))
                    .setPositiveButton(getResources().getString(R.string.msg_button_ok), null)
                    .show();
        }
    }

    /**
     * Skips the unsaved-changes prompt on purpose, so the alarm tab's cancel button discards
     * edits.
     */
    private void onCancelClick(View v) {
        this.skipUnsavedCheck = true;
        finish();
    }

    /**
     * The picked address returns through onActivityResult under request code 12.
     */
    private void openFindAddress(View v) {
        Intent i = new Intent(getApplicationContext(), FindAddressActivity.class);
        i.addFlags(603979776);
        startActivityForResult(i, 12);
    }

    private void onNotiAllClick(View v) {
        selectNotifyAllMode();
    }

    private void onNotiAutoClick(View v) {
        selectNotifyAutoMode();
    }

    /**
     * Only the newly checked button writes pushState; unchecking leaves the field to the other
     * radio.
     */
    private void onAllOnChecked(CompoundButton b, boolean check) {
        if (check) {
            pushState = "on";
        }
    }

    private void onAllOffChecked(CompoundButton b, boolean check) {
        if (check) {
            pushState = "off";
        }
    }

    /**
     * Auto mode needs staff. Without any, the time radio is checked back and a dialog explains
     * why, and both closing paths recheck the time radio. With staff, the type becomes "staff" and
     * the schedule area is hidden.
     */
    private void onAutoRadioChanged(CompoundButton b, boolean check) {
        if (check) {
            if (!hasShareUsers) {
                timeRadio.setChecked(true);
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.v5_shop_alarm_setting_no_user_tit))
                        .setMessage(getResources().getString(R.string.v5_shop_alarm_setting_no_user_msg))
                        .setPositiveButton(getResources().getString(R.string.msg_button_ok),
                                (di, which) -> onNoUserConfirm(di, which))
                        .setOnCancelListener(di -> onNoUserCancel(di))
                        .show();
            } else {
                notifyType = "staff";
                findViewById(R.id.view_noti_auto_msg_area).setVisibility(View.VISIBLE);
                findViewById(R.id.view_noti_time_area).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.view_noti_auto_msg_area).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the schedule area while checked and sets the type to "schedule"; unchecking only hides
     * the area.
     */
    private void onTimeRadioChanged(CompoundButton b, boolean check) {
        if (check) {
            findViewById(R.id.view_noti_time_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_noti_auto_msg_area).setVisibility(View.GONE);
            notifyType = "schedule";
        } else {
            findViewById(R.id.view_noti_time_area).setVisibility(View.GONE);
        }
    }

    /**
     * Selecting the door-lock radio sets the type to "doorlock"; unchecking leaves notifyType to
     * whichever radio is checked next.
     */
    private void onDlockRadioChanged(CompoundButton b, boolean check) {
        if (check) {
            notifyType = "doorlock";
        }
    }

    /**
     * When nothing changed since the last load, the screen just closes; otherwise the settings are
     * sent and the reply closes the screen.
     */
    private void onSaveClick(View v) {
        if (hasNoUnsavedChanges()) {
            skipUnsavedCheck = true;
            finish();
        } else {
            saveShopSettings();
        }
    }

    /**
     * Whether the no-staff dialog is confirmed or cancelled, the time radio ends up checked.
     */
    private void onNoUserConfirm(DialogInterface di, int which) {
        timeRadio.setChecked(true);
    }

    private void onNoUserCancel(DialogInterface di) {
        timeRadio.setChecked(true);
    }

    /**
     * Discarding on exit sets skipUnsavedCheck first, so the re-entered finish() passes its check
     * and closes.
     */
    private void onDiscardOnExit(DialogInterface di, int which) {
        skipUnsavedCheck = true;
        finish();
    }

    /**
     * Saving on exit closes the screen only after the 771 reply or its failure event arrives.
     */
    private void onSaveOnExit(DialogInterface di, int which) {
        pendingSave = true;
        saveShopSettings();
    }

    /**
     * Leaving the alarm tab with edits asks to save or discard before switching. Tapping the tab
     * that is already showing does nothing.
     */
    private void onAddTabClick(View v) {
        if (currentTab == tabAlarmIndex) {
            if (!hasNoUnsavedChanges()) {
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.v5_shop_alarm_setting_no_save_tit))
                        .setMessage(getResources().getString(R.string.v5_shop_alarm_setting_no_save_msg))
                        .setPositiveButton(getResources().getString(R.string.msg_button_save),
                                (di, which) -> onSaveConfirm(di, which))
                        .setNegativeButton(getResources().getString(R.string.msg_button_nosave),
                                (di, which) -> onDiscardConfirm(di, which))
                        .show();
                return;
            }
        }

        if (currentTab == tabAddIndex) return;
        hideKeyboard(shopNameEdit);
        switchTab(tabAddIndex);
    }

    /**
     * Saving from the tab prompt does not switch tabs; the save's reply closes the screen because
     * pendingSave is set.
     */
    private void onSaveConfirm(DialogInterface di, int which) {
        saveShopSettings();
    }

    /**
     * Discarding sets skipUnsavedCheck, so the edits are not asked about again until the alarm tab
     * is reopened.
     */
    private void onDiscardConfirm(DialogInterface di, int which) {
        skipUnsavedCheck = true;
        hideKeyboard(shopNameEdit);
        switchTab(tabAddIndex);
    }

    /**
     * Same flow as onAddTabClick, but the target is the share-list tab.
     */
    private void onTabListClick(View v) {
        if (currentTab == tabAlarmIndex) {
            if (!hasNoUnsavedChanges()) {
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.v5_shop_alarm_setting_no_save_tit))
                        .setMessage(getResources().getString(R.string.v5_shop_alarm_setting_no_save_msg))
                        .setPositiveButton(getResources().getString(R.string.msg_button_save),
                                (di, which) -> onSaveConfirmTab(di, which))
                        .setNegativeButton(getResources().getString(R.string.msg_button_nosave),
                                (di, which) -> onDiscardTabSwitch(di, which))
                        .show();
                return;
            }
        }

        if (currentTab == tabListIndex) return;
        hideKeyboard(shopNameEdit);
        switchTab(tabListIndex);
    }

    private void onSaveConfirmTab(DialogInterface di, int which) {
        saveShopSettings();
    }

    private void onDiscardTabSwitch(DialogInterface di, int which) {
        skipUnsavedCheck = true;
        hideKeyboard(shopNameEdit);
        switchTab(tabListIndex);
    }

    /**
     * Entering the alarm tab re-arms the change check that a previous discard or save may have
     * switched off.
     */
    private void onAlarmTabClick(View v) {
        skipUnsavedCheck = false;
        if (currentTab == tabAlarmIndex) return;
        hideKeyboard(shopNameEdit);
        switchTab(tabAlarmIndex);
    }

    /**
     * Flips the in-out state and the view's selected flag together, because the change check reads
     * the flag. The change reaches the server only on save.
     */
    private void toggleInOutNotify(View v) {
        if ("on".equalsIgnoreCase(inoutNotifyState)) {
            inoutNotifyState = "off";
            inoutNotifyText.setSelected(false);
            inoutNotifyText.setText("OFF");
        } else {
            inoutNotifyState = "on";
            inoutNotifyText.setSelected(true);
            inoutNotifyText.setText("ON");
        }
    }

    /**
     * Works like toggleInOutNotify, but for the AI-face state.
     */
    private void toggleAiFaceNotify(View v) {
        if ("on".equalsIgnoreCase(aiFaceNotifyState)) {
            aiFaceNotifyState = "off";
            aiFaceNotifyText.setSelected(false);
            aiFaceNotifyText.setText("OFF");
        } else {
            aiFaceNotifyState = "on";
            aiFaceNotifyText.setSelected(true);
            aiFaceNotifyText.setText("ON");
        }
    }

    /**
     * view_type tells the sub-screen which setting to edit: 11 here, 55 for plug, 22 for POS and
     * 33 for air, all for this shop's id.
     */
    private void openSecuritySettings(View v) {
        Intent i = new Intent(getApplicationContext(), ShopSettingNotis5Activity.class);
        i.putExtra("view_type", 11);
        i.putExtra("view_id", shopData.getShopId());
        i.addFlags(603979776);
        startActivityForResult(i, notiSettingRequestCode);
    }

    private void openPlugSettings(View v) {
        Intent i = new Intent(getApplicationContext(), ShopSettingNotis5Activity.class);
        i.putExtra("view_type", 55);
        i.putExtra("view_id", shopData.getShopId());
        i.addFlags(603979776);
        startActivityForResult(i, notiSettingRequestCode);
    }

    private void openPosSettings(View v) {
        Intent i = new Intent(getApplicationContext(), ShopSettingNotis5Activity.class);
        i.putExtra("view_type", 22);
        i.putExtra("view_id", shopData.getShopId());
        i.addFlags(603979776);
        startActivityForResult(i, notiSettingRequestCode);
    }

    private void openAirSettings(View v) {
        Intent i = new Intent(getApplicationContext(), ShopSettingNotis5Activity.class);
        i.putExtra("view_type", 33);
        i.putExtra("view_id", shopData.getShopId());
        i.addFlags(603979776);
        startActivityForResult(i, notiSettingRequestCode);
    }

    /**
     * Hands the current shop to DeviceFeatures before opening the staff screen.
     */
    private void onStaffGoClick(View v) {
        try {
            DeviceFeatures.putShopData(shopData);
            Intent i = new Intent(this, EnterSetting5Activity.class);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * At 5 receivers the limit dialog is shown. Below that, AddUserActivity gets the current
     * receiver list and reports back under request code 9584.
     */
    private void onShareClick(View v) {
        int maxUsers = 5;
        if (sharedCount >= maxUsers) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(
                    getResources().getString(R.string.share_dialog_limit));
            builder.setMessage(Html.fromHtml(String.format(
                    getResources().getString(R.string.share_dialog_limit2))));
            builder.setPositiveButton(
                    getResources().getString(R.string.msg_button_ok), null);
            builder.show();
        } else {
            Intent i = new Intent(this, AddUserActivity.class);
            i.putExtra("view", 2);
            i.putExtra("lists", getSharedReceivers());
            i.putExtra("share_object", "share_shop");
            startActivityForResult(i, 9584);
        }
    }

    /**
     * The bottom sheet entries are identified by their icon resources, which
     * onBottomSheetItemSelected matches on.
     */
    private void onMenuClick(View v) {
        List<MessageHelper.BottomSheetItem> items = new ArrayList<>();
        items.add(new MessageHelper.BottomSheetItem(
                R.drawable.ic_setup_delete_shop,
                getString(R.string.setting_shop_delete),
                true));
        items.add(new MessageHelper.BottomSheetItem(
                R.drawable.ic_home_shortcut,
                getString(R.string.tcui_add_shortcut),
                true));
        MessageHelper.INSTANCE.showBottomSheetDialog(
                this, items, null, null, null,
                (selected, complete) -> onBottomSheetItemSelected(selected, complete));
    }

    private void onDeleteClick(View v) {
        confirmDeleteShop();
    }

    /**
     * Acts on the chosen entry by comparing its icon id, then always tells the sheet it is done,
     * even when nothing was selected.
     */
    private Unit onBottomSheetItemSelected(MessageHelper.BottomSheetItem selected, Function1 complete) {
        if (selected != null) {
            int icon = selected.getIcon();
            if (icon == R.drawable.ic_home_shortcut) {
                addShortcut();
            } else if (icon == R.drawable.ic_setup_delete_shop) {
                confirmDeleteShop();
            }
        }
        complete.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Requests a pinned shortcut whose id is the intent's shop id and whose VIEW intent is a deep
     * link built from that id. Launchers that cannot pin get a toast instead.
     */
    private void addShortcut() {
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        if (shortcutManager.isRequestPinShortcutSupported()) {
            Uri uri = Uri.parse("toastcambiz://shortcuts/dashboard/" + shopId);
            ShortcutInfo info = new ShortcutInfo.Builder(this, shopId)
                    .setShortLabel(shopData.getShopName())
                    .setLongLabel(shopData.getShopName())
                    .setIcon(Icon.createWithResource(this, R.mipmap.ic_launcher))
                    .setIntent(new Intent("android.intent.action.VIEW", uri))
                    .build();
            shortcutManager.requestPinShortcut(info,
                    PendingIntent.getBroadcast(this, 0, shortcutManager.createShortcutResultIntent(info), 0)
                            .getIntentSender());
        } else {
            MessageHelper.INSTANCE.showToastResource(this, R.string.tcui_add_shortcut_nosupport);
        }
    }

    /**
     * Reads the shop's id, name and address from the launching intent; missing extras become null.
     */
    private void readIntentExtras() {
        try
        {
            shopId = getIntent().getStringExtra("shop_id");
            shopName = getIntent().getStringExtra("shop_name");
            shopZipcode = getIntent().getStringExtra("shop_zipcode");
            shopAddress1 = getIntent().getStringExtra("shop_address1");
            shopAddress2 = getIntent().getStringExtra("shop_address2");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every view and sets their feature-dependent visibility. It must run before
     * bindClickListeners and before any event handler touches these fields.
     */
    private void initViews() {
        readIntentExtras();

        cancelButton = ((Button) findViewById(R.id.button_cancel2));
        completeButton = ((Button) findViewById(R.id.button_complete2));
        shopNameEdit = ((EditText) findViewById(R.id.edit_input_shop_name));
        zipcodeText = ((TextView) findViewById(R.id.edit_input_shop_address1));
        address1Text = ((TextView) findViewById(R.id.edit_input_shop_address2));
        address2Text = ((TextView) findViewById(R.id.edit_input_shop_address3));
        shopNameEdit.addTextChangedListener(nameWatcher);

        clearNameButton = ((ImageView) findViewById(R.id.view_clear_shop_name));
        cameraListLayout = ((LinearLayout) findViewById(R.id.view_addview));
        // The address section is hidden for Japan, which matches the complete button skipping the
        // address check there.
        findViewById(R.id.view_address_area).setVisibility(
                UserConfig.instance.isJapanCountry(this) ? View.GONE : View.VISIBLE);

        // Only a non-null empty string is skipped; a null extra is passed to setText as is.
        if ((shopName == null) || (!shopName.equalsIgnoreCase(""))) {
            shopNameEdit.setText(shopName);
        }
        if ((shopZipcode == null) || (!shopZipcode.equalsIgnoreCase(""))) {
            zipcodeText.setText(shopZipcode);
        }
        if ((shopAddress1 == null) || (!shopAddress1.equalsIgnoreCase(""))) {
            address1Text.setText(shopAddress1);
        }
        if ((shopAddress2 == null) || (!shopAddress2.equalsIgnoreCase(""))) {
            address2Text.setText(shopAddress2);
            address2Text.setVisibility(View.VISIBLE);
        }

        // The door-lock radio appears only when DeviceFeatures enables the feature, which the 770
        // handler checks again before enabling it.
        if (DeviceFeatures.isDoorLockEnabled())
            findViewById(R.id.radio_noti5_dlock).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.radio_noti5_dlock).setVisibility(View.GONE);

        this.clearNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                ShopSetting5Activity.this.shopNameEdit.setText("");
                ShopSetting5Activity.this.shopNameEdit.requestFocus();
            }
        });
        findViewById(R.id.bt_find_address).setOnClickListener(v -> openFindAddress(v));
        // The share content stays hidden until the first non-blank 192 reply shows it.
        findViewById(R.id.bg_view).setVisibility(View.GONE);
        if (!DeviceFeatures.isInOutEnabled()) {
            findViewById(R.id.view_notiset_inout).setVisibility(View.GONE);
            findViewById(R.id.view_enter_line).setVisibility(View.GONE);
        }

        shareButton = findViewById(R.id.Button_Share);
        sharedListLayout = findViewById(R.id.linear_addview_area);
        cameraNameText = findViewById(R.id.textview_camera_name);
        sharedCountText = findViewById(R.id.textview_shared_people_counts);
        registeredDateText = findViewById(R.id.textview_camera_registered_date);
        masterText = findViewById(R.id.textview_shared_master);
        thumbImage = findViewById(R.id.NetworkImageView_Thumb);
        // Shows the "no one shared" text until the first share list arrives, since sharedCount
        // starts at 0.
        updateSharedCount();

        pushOnRadio = ((RadioButton) findViewById(R.id.radio_noti2_all_on));
        pushOffRadio = ((RadioButton) findViewById(R.id.radio_noti2_all_off));
        autoRadio = ((RadioButton) findViewById(R.id.radio_noti3_auto));
        timeRadio = ((RadioButton) findViewById(R.id.radio_noti3_time));
        doorLockRadio = ((RadioButton) findViewById(R.id.radio_noti5_dlock));
        notifyAllSelectImage = findViewById(R.id.iv_noti1_all1);
        notifyAllIcon = findViewById(R.id.iv_noti1_all2);
        notifyAutoSelectImage = findViewById(R.id.iv_noti2_auto1);
        notifyAutoIcon = findViewById(R.id.iv_noti2_auto2);
        notifyAllText = findViewById(R.id.tv_noti1_all);
        notifyAutoText = findViewById(R.id.tv_noti2_auto);
        startTimeText = ((TextView) findViewById(R.id.TextView_Top));
        stopTimeText = ((TextView) findViewById(R.id.TextView_Bottom));
        monText = ((TextView) findViewById(R.id.view_week_mon));
        tueText = ((TextView) findViewById(R.id.view_week_tue));
        wedText = ((TextView) findViewById(R.id.view_week_wed));
        thuText = ((TextView) findViewById(R.id.view_week_thu));
        friText = ((TextView) findViewById(R.id.view_week_fri));
        satText = ((TextView) findViewById(R.id.view_week_sat));
        sunText = ((TextView) findViewById(R.id.view_week_sun));
        secNotifyText = ((TextView) findViewById(R.id.tv_shop_noti_sec));
        inoutNotifyText = ((TextView) findViewById(R.id.tv_shop_noti_inout));
        aiFaceNotifyText = ((TextView) findViewById(R.id.tv_shop_noti_aiface));
        posNotifyText = ((TextView) findViewById(R.id.tv_shop_noti_pos));
        airNotifyText = ((TextView) findViewById(R.id.tv_shop_noti_air));
        plugNotifyText = ((TextView) findViewById(R.id.tv_shop_noti_plug));
        ((TextView) findViewById(R.id.tv_go_staff)).setText(
                Html.fromHtml(getResources().getString(R.string.v5_shop_alarm_setting_auto_staff_go)));

        // POS and sensor rows with their divider lines follow their DeviceFeatures flags; hidden
        // rows cannot be tapped.
        if (DeviceFeatures.isPosEnabled()) {
            findViewById(R.id.view_notiset_pos).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_pos).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view_notiset_pos).setVisibility(View.GONE);
            findViewById(R.id.view_line_pos).setVisibility(View.GONE);
        }

        if (DeviceFeatures.isSensorEnabled()) {
            findViewById(R.id.view_notiset_air).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_sensor).setVisibility(View.VISIBLE);
            findViewById(R.id.view_notiset_plug).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_plug).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view_notiset_air).setVisibility(View.GONE);
            findViewById(R.id.view_line_sensor).setVisibility(View.GONE);
            findViewById(R.id.view_notiset_plug).setVisibility(View.GONE);
            findViewById(R.id.view_line_plug).setVisibility(View.GONE);
        }
        bindCameraName();
        bindRegisteredDate();
        bindMasterName();
    }

    /**
     * Stops closing on the alarm tab while edits are unsaved and asks instead; the dialog's
     * choices call back into finish() with skipUnsavedCheck set.
     */
    @Override
    public void finish() {
        try {
            if (currentTab == tabAlarmIndex && !hasNoUnsavedChanges()) {
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.v5_shop_alarm_setting_no_save_tit))
                        .setMessage(getResources().getString(R.string.v5_shop_alarm_setting_no_save_msg))
                        .setPositiveButton(getResources().getString(R.string.msg_button_save),
                                (di, which) -> onSaveOnExit(di, which))
                        .setNegativeButton(getResources().getString(R.string.msg_button_nosave),
                                (di, which) -> onDiscardOnExit(di, which))
                        .show();
                return;
            }

            // Clears the selected flag of each camera entry from the 156 list before leaving.
            if (cameraContents != null && cameraContents.size() > 0) {
                for (int i = 0; i < cameraContents.size(); i++) {
                    cameraContents.get(i).setSelected(false);
                }
            }
            // A change made here overrides any result set earlier, such as 0 from onBackPressed,
            // with result 1 and the shop id.
            if (shopChanged) {
                Intent intent = new Intent();
                intent.putExtra("shopId", shopData.getShopId());
                setResult(1, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * Sends all alarm settings at once, but only after a 770 load has filled every state string;
     * before that a retry toast is shown. The reply arrives as event 771.
     */
    private void saveShopSettings() {
        if (!(notifyType.isEmpty() ||
                secNotifyState.isEmpty() ||
                inoutNotifyState.isEmpty() ||
                aiFaceNotifyState.isEmpty() ||
                posNotifyState.isEmpty() ||
                airNotifyState.isEmpty() ||
                plugNotifyState.isEmpty() ||
                posNotifyType.isEmpty() ||
                pushState.isEmpty())
        ) {
            // Both flags are set before sending, so the reply closes the screen without prompting,
            // whichever button started the save.
            skipUnsavedCheck = true;
            pendingSave = true;

            // Days are listed from Monday to Saturday and then Sunday, each followed by a comma.
            // Mon, Wed and Sun give "2,4,1,".
            String dayCodes = (monText.isSelected() ? "2," : "") +
                    (tueText.isSelected() ? "3," : "") +
                    (wedText.isSelected() ? "4," : "") +
                    (thuText.isSelected() ? "5," : "") +
                    (friText.isSelected() ? "6," : "") +
                    (satText.isSelected() ? "7," : "") +
                    (sunText.isSelected() ? "1," : "");

            repeatDays = dayCodes;
            // The "on"/"off" strings become booleans here, while notifyType and posNotifyType go
            // out as strings.
            taskDispatcher.requestSetAllShopNotifyStatus(
                    shopData.getShopId(),
                    "on".equalsIgnoreCase(autoNotifyState),
                    notifyType,
                    startAt,
                    stopAt,
                    repeatDays,
                    "on".equalsIgnoreCase(secNotifyState),
                    "on".equalsIgnoreCase(inoutNotifyState),
                    "on".equalsIgnoreCase(aiFaceNotifyState),
                    "on".equalsIgnoreCase(posNotifyState),
                    "on".equalsIgnoreCase(airNotifyState),
                    posNotifyType,
                    "on".equalsIgnoreCase(pushState),
                    "on".equalsIgnoreCase(plugNotifyState)
            );
            showProgress(true);
            return;
        }
        showToast(getResources().getString(R.string.tcui_msg_loading_wait_retry));
    }

    /**
     * Highlights the all-notifications choice, shows its area and sets autoNotifyState to "off".
     * The select image's selected flag is what the change snapshot reads.
     */
    private void selectNotifyAllMode() {
        notifyAllSelectImage.setImageResource(R.drawable.btn_select_on);
        notifyAllIcon.setImageResource(R.drawable.ic_alarm_manual_on);
        notifyAllText.setTextColor(getResources().getColor(R.color.n_col_e));
        notifyAllText.setTypeface(null, Typeface.BOLD);
        notifyAllSelectImage.setSelected(true);
        findViewById(R.id.iv_noti1_all_arrow).setVisibility(View.VISIBLE);
        notifyAutoSelectImage.setImageResource(R.drawable.btn_select_off);
        notifyAutoIcon.setImageResource(R.drawable.ic_alarm_auto_off);
        notifyAutoText.setTextColor(getResources().getColor(R.color.n_col_7));
        notifyAutoText.setTypeface(null, Typeface.NORMAL);
        notifyAutoSelectImage.setSelected(false);
        findViewById(R.id.tv_noti2_auto_arrow).setVisibility(View.GONE);
        findViewById(R.id.view_noti_all_area).setVisibility(View.VISIBLE);
        findViewById(R.id.view_noti_auto_area).setVisibility(View.GONE);
        autoNotifyState = "off";
    }

    /**
     * Mirror of selectNotifyAllMode: highlights auto mode and sets autoNotifyState to "on".
     */
    private void selectNotifyAutoMode() {
        notifyAllSelectImage.setImageResource(R.drawable.btn_select_off);
        notifyAllIcon.setImageResource(R.drawable.ic_alarm_manual_off);
        notifyAllText.setTextColor(getResources().getColor(R.color.n_col_7));
        notifyAllText.setTypeface(null, Typeface.NORMAL);
        notifyAllSelectImage.setSelected(false);
        findViewById(R.id.iv_noti1_all_arrow).setVisibility(View.GONE);
        notifyAutoSelectImage.setImageResource(R.drawable.btn_select_on);
        notifyAutoIcon.setImageResource(R.drawable.ic_alarm_auto_on);
        notifyAutoText.setTextColor(getResources().getColor(R.color.n_col_e));
        notifyAutoText.setTypeface(null, Typeface.BOLD);
        notifyAutoSelectImage.setSelected(true);
        findViewById(R.id.tv_noti2_auto_arrow).setVisibility(View.VISIBLE);
        findViewById(R.id.view_noti_all_area).setVisibility(View.GONE);
        findViewById(R.id.view_noti_auto_area).setVisibility(View.VISIBLE);
        autoNotifyState = "on";
    }

    // Snapshot of the alarm settings as loaded; compared later to detect unsaved changes.
    private void buildNotifyState() {
        // The format has fixed-size groups: all-mode (3 flags), auto-mode (2 flags), schedule
        // flag, start, stop, seven days, then in-out and AI-face. Unused groups are filled with
        // "f:" and "0:0:". It must stay identical to the string hasNoUnsavedChanges builds.
        try {
            savedNotifyState.setLength(0);
            // In all mode with push on and auto mode off, the string is "t:t:f:" + "f:f:f:0:0:" +
            // seven "f:" + the in-out and AI-face letters.
            if (notifyAllSelectImage.isSelected()) {
                savedNotifyState.append("t:");
                savedNotifyState.append(pushOnRadio.isChecked() ? "t:" : "f:");
                savedNotifyState.append(pushOffRadio.isChecked() ? "t:" : "f:");
            } else {
                savedNotifyState.append("f:f:f:");
            }

            // Times and days are recorded only when auto mode is selected and the time radio is
            // checked, so schedule edits made in other modes do not count as changes.
            if (notifyAutoSelectImage.isSelected()) {
                savedNotifyState.append("t:");
                if (autoRadio.isChecked()) {
                    savedNotifyState.append("t:");
                } else {
                    savedNotifyState.append("f:");
                }

                if (timeRadio.isChecked()) {
                    savedNotifyState.append("t:");
                    savedNotifyState.append(startAt);
                    savedNotifyState.append(":");
                    savedNotifyState.append(stopAt);
                    savedNotifyState.append(":");
                    savedNotifyState.append(monText.isSelected() ? "t:" : "f:");
                    savedNotifyState.append(tueText.isSelected() ? "t:" : "f:");
                    savedNotifyState.append(wedText.isSelected() ? "t:" : "f:");
                    savedNotifyState.append(thuText.isSelected() ? "t:" : "f:");
                    savedNotifyState.append(friText.isSelected() ? "t:" : "f:");
                    savedNotifyState.append(satText.isSelected() ? "t:" : "f:");
                    savedNotifyState.append(sunText.isSelected() ? "t:" : "f:");
                } else {
                    savedNotifyState.append("f:");
                    savedNotifyState.append("0:0:");
                    savedNotifyState.append("f:");
                    savedNotifyState.append("f:");
                    savedNotifyState.append("f:");
                    savedNotifyState.append("f:");
                    savedNotifyState.append("f:");
                    savedNotifyState.append("f:");
                    savedNotifyState.append("f:");
                }
            } else {
                savedNotifyState.append("f:f:f:");
                savedNotifyState.append("0:0:");
                savedNotifyState.append("f:");
                savedNotifyState.append("f:");
                savedNotifyState.append("f:");
                savedNotifyState.append("f:");
                savedNotifyState.append("f:");
                savedNotifyState.append("f:");
                savedNotifyState.append("f:");
            }

            // Security, POS, air and plug are not recorded, since they are changed on their own
            // screens and reloaded afterwards.
            savedNotifyState.append(inoutNotifyText.isSelected() ? "t" : "f");
            savedNotifyState.append(aiFaceNotifyText.isSelected() ? "t" : "f");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the snapshot string from the current controls and compares it with
     * savedNotifyState. A comparison error counts as a change, so the user is asked rather than
     * losing edits.
     */
    private boolean hasNoUnsavedChanges() {
        if (skipUnsavedCheck) {
            return true;
        }
        // Before the first alarm load there is nothing to compare, so leaving or switching tabs is
        // allowed without asking.
        if (savedNotifyState == null || savedNotifyState.toString().isEmpty()) {
            return true;
        }

        try {
            StringBuffer current = new StringBuffer();
            if (notifyAllSelectImage.isSelected()) {
                current.append("t:");
                current.append(pushOnRadio.isChecked() ? "t:" : "f:");
                current.append(pushOffRadio.isChecked() ? "t:" : "f:");
            } else {
                current.append("f:f:f:");
            }

            if (notifyAutoSelectImage.isSelected()) {
                current.append("t:");
                if (autoRadio.isChecked()) {
                    current.append("t:");
                } else {
                    current.append("f:");
                }

                if (timeRadio.isChecked()) {
                    current.append("t:");
                    current.append(startAt);
                    current.append(":");
                    current.append(stopAt);
                    current.append(":");
                    current.append(monText.isSelected() ? "t:" : "f:");
                    current.append(tueText.isSelected() ? "t:" : "f:");
                    current.append(wedText.isSelected() ? "t:" : "f:");
                    current.append(thuText.isSelected() ? "t:" : "f:");
                    current.append(friText.isSelected() ? "t:" : "f:");
                    current.append(satText.isSelected() ? "t:" : "f:");
                    current.append(sunText.isSelected() ? "t:" : "f:");
                } else {
                    current.append("f:");
                    current.append("0:0:");
                    current.append("f:");
                    current.append("f:");
                    current.append("f:");
                    current.append("f:");
                    current.append("f:");
                    current.append("f:");
                    current.append("f:");
                }
            } else {
                current.append("f:f:f:");
                current.append("0:0:");
                current.append("f:");
                current.append("f:");
                current.append("f:");
                current.append("f:");
                current.append("f:");
                current.append("f:");
                current.append("f:");
            }

            current.append(inoutNotifyText.isSelected() ? "t" : "f");
            current.append(aiFaceNotifyText.isSelected() ? "t" : "f");

            return savedNotifyState.toString().equalsIgnoreCase(current.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Switches header colors and content areas to the chosen tab. The menu button shows only on
     * the shop-edit tab, and the alarm tab also starts loading.
     */
    private void switchTab(int tabIndex) {
        currentTab = tabIndex;
        if (tabIndex == tabAddIndex) {
            ((TextView) findViewById(R.id.tv_tab_add)).setTextColor(
                    getResources().getColor(R.color.n_col_e));
            ((TextView) findViewById(R.id.tv_tab_list)).setTextColor(
                    getResources().getColor(R.color.n_col_6));
            ((TextView) findViewById(R.id.tv_tab_alarm)).setTextColor(
                    getResources().getColor(R.color.n_col_6));
            findViewById(R.id.view_tab_add_tab).setVisibility(View.VISIBLE);
            findViewById(R.id.view_tab_list_tab).setVisibility(View.GONE);
            findViewById(R.id.view_tab_alarm_tab).setVisibility(View.GONE);
            findViewById(R.id.view_setting_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_share_area).setVisibility(View.GONE);
            findViewById(R.id.view_alarm_area).setVisibility(View.GONE);
            if (menuView != null) menuView.setVisibility(View.VISIBLE);
        } else if (tabIndex == tabListIndex) {
            ((TextView) findViewById(R.id.tv_tab_add)).setTextColor(
                    getResources().getColor(R.color.n_col_6));
            ((TextView) findViewById(R.id.tv_tab_list)).setTextColor(
                    getResources().getColor(R.color.n_col_e));
            ((TextView) findViewById(R.id.tv_tab_alarm)).setTextColor(
                    getResources().getColor(R.color.n_col_6));
            findViewById(R.id.view_tab_add_tab).setVisibility(View.GONE);
            findViewById(R.id.view_tab_list_tab).setVisibility(View.VISIBLE);
            findViewById(R.id.view_tab_alarm_tab).setVisibility(View.GONE);
            findViewById(R.id.view_setting_area).setVisibility(View.GONE);
            findViewById(R.id.view_share_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_alarm_area).setVisibility(View.GONE);
            if (menuView != null) menuView.setVisibility(View.GONE);
        } else if (tabIndex == tabAlarmIndex) {
            ((TextView) findViewById(R.id.tv_tab_add)).setTextColor(
                    getResources().getColor(R.color.n_col_6));
            ((TextView) findViewById(R.id.tv_tab_list)).setTextColor(
                    getResources().getColor(R.color.n_col_6));
            ((TextView) findViewById(R.id.tv_tab_alarm)).setTextColor(
                    getResources().getColor(R.color.n_col_e));
            findViewById(R.id.view_tab_add_tab).setVisibility(View.GONE);
            findViewById(R.id.view_tab_list_tab).setVisibility(View.GONE);
            findViewById(R.id.view_tab_alarm_tab).setVisibility(View.VISIBLE);
            findViewById(R.id.view_setting_area).setVisibility(View.GONE);
            findViewById(R.id.view_share_area).setVisibility(View.GONE);
            findViewById(R.id.view_alarm_area).setVisibility(View.VISIBLE);
            if (menuView != null) {
                menuView.setVisibility(View.GONE);
            }
            // The alarm status is requested only after the staff lookup finishes, success or
            // failure, because the 770 handler needs hasShareUsers to pick a radio.
            showProgress(true);
            com.milevo.toastcambiz.api.APIKt.getAccessService(API.INSTANCE)
                    .getAccessSourceStaff(shopData.getShopId())
                    .enqueue(new Callback<ShopStaff>() {
                        @Override
                        public void onFailure(Call<ShopStaff> call, Throwable t) {
                            ShopSetting5Activity.this.taskDispatcher.requestShopNotifyStatus(ShopSetting5Activity.this.shopData.getShopId());
                        }

                        @Override
                        public void onResponse(Call<ShopStaff> call, Response<ShopStaff> response) {
                            // A null or empty staff body means auto mode cannot be kept; the
                            // result feeds onAutoRadioChanged and the 770 handler.
                            ShopSetting5Activity.this.hasShareUsers = response.body() != null && !response.body().isEmpty();
                            ShopSetting5Activity.this.taskDispatcher.requestShopNotifyStatus(ShopSetting5Activity.this.shopData.getShopId());
                        }
                    });
        }
    }

    /**
     * Opens a 12-hour holo-light picker at the current start time; the chosen value comes back
     * through startTimeListener.
     */
    private void showStartTimePicker(View v) {
        new TimePickerDialog(
                this,
                android.app.AlertDialog.THEME_HOLO_LIGHT,
                startTimeListener,
                millisToHours(startAt),
                millisToMinutes(startAt),
                false
        ).show();
    }

    /**
     * Opens the same kind of picker for the stop time, which stopTimeListener handles.
     */
    private void showStopTimePicker(View v) {
        new TimePickerDialog(
                this,
                android.app.AlertDialog.THEME_HOLO_LIGHT,
                stopTimeListener,
                millisToHours(stopAt),
                millisToMinutes(stopAt),
                false
        ).show();
    }

    /**
     * Whole hours in the value: 47,100,000 ms divided down to 13.08 hours truncates to 13 through
     * integer division before floor is applied.
     */
    private int millisToHours(long millis)
    {
        try
        {
            return (int) Math.floor(millis / 1000L / 60L / 60L);
        }
        catch (Exception e) {}
        return 0;
    }

}
