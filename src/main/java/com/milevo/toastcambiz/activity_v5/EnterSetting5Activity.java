/*
 * Runs the entry settings screen for the shop that appData holds. The screen covers a
 * registered-user list, the selected entry cameras, the shop's position and radius, and a pager
 * with one EnterListFragment per day. Requests go out through ShopNotiApi and a Retrofit shop
 * call; onMessageEvent, subscribed on the main thread, handles TaskParam events by function code
 * and updates fields and views, while sub-screens report back through onActivityResult by request
 * code. onCreate binds views before wiring clicks, and loadScreen is posted shortly afterwards to
 * start loading. Page p of the pager stands for today minus pageCount - (p + 1) days.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.milevo.toastcam.player.timeline.model.EventTiming;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v3.AccessGuideDialog;
import com.milevo.toastcambiz.activity_v3.EnterListFragment;
import com.milevo.toastcambiz.activity_v3.EnterOneActivity;
import com.milevo.toastcambiz.activity_v3.GoogleMapActivity;
import com.milevo.toastcambiz.activity_v3.MessageAccessDialog;
import com.milevo.toastcambiz.activity_v3.SettingCameraTimeActivity;
import com.milevo.toastcambiz.api.APIKt;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.MyViewPager;
import com.milevo.toastcambiz.data.AccessData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.data_v3.FamilyUserData;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.ImageLoader;
import com.milevo.toastcamcore.net.model.Controller;
import com.milevo.toastcamcore.net.model.ShopV2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterSetting5Activity extends BaseActivity {
    /**
     * Number of pager pages, one per day. onCreate replaces this starting value with
     * daysSince(shopData.getRegDate()) before the adapter reads it in getCount, and every
     * date-to-page formula in this class depends on it.
     */
    public int pageCount = 91;
    /**
     * Request code for MessageAccessDialog. onActivityResult branches on its result codes 384 to
     * 387 without checking RESULT_OK, so every return from that dialog is routed there.
     */
    public static int REQUEST_ACCESS_DIALOG = 58393;
    /**
     * Values for inputMode: TYPE_PHONE shows the phone field and TYPE_MAIL the mail field.
     */
    public int TYPE_PHONE = 1;
    public int TYPE_MAIL = 2;
    // tab mode
    public int TAB_ADD= 11;
    /**
     * Tab ids kept in tabMode and pendingTab; selectTab shows view_tab1 for TAB_ADD, view_tab2 for
     * TAB_USER and view_tab3 for TAB_LIST.
     */
    public int TAB_USER = 22;
    public int TAB_LIST = 33;
    // request value
    private int REQUEST_USER_INFO = 3535;
    /**
     * Request codes for startActivityForResult. onActivityResult also matches the literal codes
     * 4858 (map screen) and 9584 (add-user screen) and REQUEST_PICK_CONTACT, declared further
     * down, so a new code must differ from all of them.
     */
    private int REQUEST_ENTER_ONE = 32132;
    private int REQUEST_ADD_USER = 2132;
    private int REQUEST_NOTI = 2136;

    // data

    public String shopId;
    public String shopName;
    public ShopData shopData;
    public boolean isDirty;

    // view data
    public View progressArea;
    /**
     * progressArea2 is the overlay that setProgressVisible shows. Both areas get empty click
     * listeners in setClickListeners, so taps on an overlay do not reach the views under it.
     */
    public View progressArea2 = null;
    public EditText nameEdit = null;
    public EditText mailEdit = null;
    public EditText phoneEdit = null;
    public ImageView clearNameButton = null;
    public ImageView clearMailButton = null;
    public ImageView clearPhoneButton = null;

    public View selectMailArea = null;
    public View selectPhoneArea = null;
    public View mailArea = null;
    public View phoneArea = null;
    public ImageView mailRadio = null;
    public ImageView phoneRadio = null;
    /**
     * Field initializers run in textual order, so these read TYPE_PHONE and TAB_ADD only because
     * those fields are declared above. Moved above them, they would start at 0. onCreate later
     * overwrites inputMode according to the country.
     */
    public int inputMode = TYPE_PHONE;
    public int tabMode = TAB_ADD;

    /**
     * A latitude or longitude of 0 means the shop has no saved position: updateLocationDisplay,
     * requestLocation and the first-load check in case 506 all test for non-zero values. distance
     * is the radius in metres, shown as a number followed by "m", with 0 shown as "-".
     */
    public double latitude = 0;
    public double longitude = 0;
    public int distance = 0;
    public TextView addressText;

    public TextView distanceText;
    public TextView cameraNameText = null;

    /**
     * Container that case 506 of onMessageEvent fills with one inflated row per user;
     * refreshUserList looks it up again while it is null and empties it before each request.
     */
    private LinearLayout userListArea = null;
    /**
     * User picked for deletion from the user-info result. onDialogButtonClick consumes it on OK
     * and clears it on cancel; a confirmation dismissed without either button leaves it set until
     * the next delete prompt replaces it.
     */
    private EnterUserInfo pendingUser = null;

    TextView dateText;

    View goTodayArea = null;
    View prevDateArea = null;
    View nextDateArea = null;
    View goSelectArea = null;
    /**
     * The day shown by the pager and dateText. The arrow buttons only call scrollToSelectedDate
     * and rely on the pager's onPageSelected to refresh the buttons and the label once the page
     * changes.
     */
    Calendar selectedDate;
    /**
     * Built in onCreate from the date_str_20 pattern resource; it stays null if that step throws,
     * and loadScreen catches the resulting failure.
     */
    SimpleDateFormat dateFormat;
    private View accessGuideButton = null;
    private ImageView notiToggle = null;
    /**
     * Information dialog for the entry-detail row; OK has no listener, so it only dismisses.
     */
    private void showEnterDetailTip(View v) {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.msg_enter_detail_tip))
                .setPositiveButton(getResources().getString(R.string.msg_button_ok), null)
                .create().show();
    }
    /**
     * On the first day of a year this moves the year down by one and then sets month index 11 and
     * day 31, landing on the last day of the previous year; on any other day it subtracts one day
     * of year.
     */
    private void moveToPrevDay(View v) {
        if (selectedDate.get(Calendar.DAY_OF_YEAR) <= 1) {
            selectedDate.add(Calendar.YEAR, -1);
            selectedDate.set(Calendar.DAY_OF_MONTH, 31);
            selectedDate.set(Calendar.MONTH, 11);
        } else {
            selectedDate.add(Calendar.DAY_OF_YEAR, -1);
        }
        scrollToSelectedDate();
    }
    /**
     * Calendar.add carries into the next month or year. No upper bound is checked here;
     * updateDateButtons disables nextDateArea once the selected day reaches today.
     */
    private void moveToNextDay(View v) {
        selectedDate.add(Calendar.DAY_OF_YEAR, 1);
        scrollToSelectedDate();
    }
    /**
     * Resets to the current instant. scrollToSelectedDate then zeroes the time and, with a
     * difference of 0 days, selects the last page, pageCount - 1.
     */
    private void moveToToday(View v) {
        selectedDate.setTime(new Date());
        scrollToSelectedDate();
    }
    UserDatePagerAdapter pagerAdapter;
    MyViewPager viewPager;

    /**
     * Orders by enter time ascending using comparisons rather than subtraction, so large values
     * cannot overflow.
     */
    public static class TimelineItemComparator implements Comparator<EventTiming> {
        @Override
        public int compare(EventTiming lhs, EventTiming rhs)
        {
            return lhs.getEnterTime() < rhs.getEnterTime() ? -1 : lhs.getEnterTime() > rhs.getEnterTime() ? 1 : 0;
        }
    }

    /**
     * Shows the clear button while the name field holds at least one character. INVISIBLE rather
     * than GONE keeps the button's space in the layout when it is hidden.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() >= 1) {
                clearNameButton.setVisibility(View.VISIBLE);
            } else {
                clearNameButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Toggles clearMailButton for the mail field by the same one-character rule.
     */
    TextWatcher mailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() >= 1) {
                clearMailButton.setVisibility(View.VISIBLE);
            } else {
                clearMailButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Attached to the phone field only below Lollipop. From Lollipop on, bindViews attaches
     * phoneFormatWatcher instead, so the two never run together.
     */
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() >= 1) {
                clearPhoneButton.setVisibility(View.VISIBLE);
            } else {
                clearPhoneButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The framework formatter runs first through super. clearPhoneButton is then toggled by the
     * length of the resulting text, so formatting is kept while the button still follows the
     * field.
     */
    PhoneNumberFormattingTextWatcher phoneFormatWatcher = new PhoneNumberFormattingTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (s.length() >= 1) {
                clearPhoneButton.setVisibility(View.VISIBLE);
            } else {
                clearPhoneButton.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Converts the picked day to a page by counting days back from now. In the same year it is
     * now's day of year minus the picked one. In an earlier year it is the days left in the picked
     * year plus now's day of year: picking day 364 of a 365-day year when today is day 2 gives 1 +
     * 2 = 3. The picker's minimum date, at most 90 days back, keeps picks within the previous
     * year.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    // 날짜 세팅 후 뷰페이저에 적용
                    selectedDate.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                    int dayForMv = 0;
                    Calendar now = GregorianCalendar.getInstance();
                    now.setTime(new Date());
                    if (now.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)) {
                        dayForMv = (now.get(Calendar.DAY_OF_YEAR) - selectedDate.get(Calendar.DAY_OF_YEAR));
                    } else if (now.get(Calendar.YEAR) > selectedDate.get(Calendar.YEAR)) {
                        // 작년으로 채우기
                        Calendar lastYear = GregorianCalendar.getInstance();
                        lastYear.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
                        lastYear.set(Calendar.MONTH, 11);
                        lastYear.set(Calendar.DAY_OF_MONTH, lastYear.getActualMaximum(Calendar.DAY_OF_MONTH));
                        dayForMv += (lastYear.get(Calendar.DAY_OF_YEAR) - selectedDate.get(Calendar.DAY_OF_YEAR));
                        dayForMv += now.get(Calendar.DAY_OF_YEAR);
                    } else {
                        // A picked year later than the current one would give a negative
                        // difference here; setMaxDate at now keeps the picker from offering such
                        // days.
                        long difference = now.getTimeInMillis() - selectedDate.getTimeInMillis();
                        dayForMv = (int)TimeUnit.MILLISECONDS.toDays(difference);
                    }
                    // The page index is pageCount - (days + 1). With pageCount 91 and 3 days back
                    // this is 87, whose getItem day is today minus 91 - 88 = 3 days. The buttons
                    // and label are refreshed here as well, which covers the case where the page
                    // does not change.
                    viewPager.setCurrentItem(pageCount - (dayForMv + 1));
                    updateDateButtons();
                    dateText.setText(dateFormat.format(selectedDate.getTimeInMillis()));
                }
            };

    /**
     * Long-click handler on the no-list message that shows shopData.toString() in a dialog.
     * Returning true consumes the long click, so no regular click follows.
     */
    private boolean showShopInfoDialog(View v) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogBuilder.setMessage(shopData.toString());
        dialogBuilder.show();
        return true;
    }
    /**
     * Opens a DatePickerDialog limited to the range from the later of 90 days ago and the shop's
     * registration midnight up to now. If the selected day lies later in the current year than
     * today, the dialog starts at today instead, which keeps its initial value inside that range.
     */
    private void showDatePicker(View v) {
        // today
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        Calendar minDate = Calendar.getInstance();
        // Registration time truncated to midnight, so the whole registration day stays selectable.
        minDate.setTimeInMillis(shopData.getRegDate());
        minDate.set(Calendar.HOUR_OF_DAY, 0);
        minDate.set(Calendar.MINUTE, 0);
        minDate.set(Calendar.SECOND, 0);
        minDate.set(Calendar.MILLISECOND, 0);

        if (today.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) < selectedDate.get(Calendar.DAY_OF_YEAR)) {
            // 금일
            DatePickerDialog datePicker =
                    new DatePickerDialog(
                            EnterSetting5Activity.this,
                            dateSetListener,
                            today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                            today.get(Calendar.DAY_OF_MONTH));
            // Any exception while setting the bounds is printed and the dialog is still shown.
            try {
                datePicker.getDatePicker().setMaxDate(new Date().getTime());
                // Math.max picks the newer bound: a shop registered 10 days ago limits the picker
                // to those 10 days, and one registered a year ago limits it to 90.
                long sampleMinDate = new Date().getTime() - TimeUnit.DAYS.toMillis(90);
                datePicker.getDatePicker().setMinDate(Math.max(sampleMinDate, minDate.getTimeInMillis()));
            }catch (Exception ex) {
                ex.printStackTrace();
            }
            datePicker.show();
        } else {
            // 이전 날짜
            DatePickerDialog datePicker =
                    new DatePickerDialog(
                            EnterSetting5Activity.this,
                            dateSetListener,
                            selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                            selectedDate.get(Calendar.DAY_OF_MONTH));
            try {
                datePicker.getDatePicker().setMaxDate(new Date().getTime());
                long sampleMinDate = new Date().getTime() - TimeUnit.DAYS.toMillis(90);
                datePicker.getDatePicker().setMinDate(Math.max(sampleMinDate, minDate.getTimeInMillis()));
            }catch (Exception ex) {
                ex.printStackTrace();
            }
            datePicker.show();
        }
    }
    /**
     * Clears the rows, hides both the list and the no-user message, shows progress and requests
     * the users. Nothing is filled in here; rows are built only in case 506 of onMessageEvent,
     * which also hides the progress. Called after deleting, after returning from AddUserActivity
     * and when opening TAB_USER.
     */
    private void refreshUserList() {
        if (userListArea == null) {
            userListArea = findViewById(R.id.view_add_user_area);
        }
        userListArea.removeAllViews();
        findViewById(R.id.view_user_area).setVisibility(View.GONE);
        findViewById(R.id.tv_no_user).setVisibility(View.GONE);
        showProgress4(true);
        ShopNotiApi.requestEnterUsers(shopId);
    }

    /**
     * Snapshot of one user row, passed from the user-info result to the notification, access and
     * delete actions. The constructor overwrites every field, so a null argument replaces the
     * empty-string default.
     */
    class EnterUserInfo {
        public EnterUserInfo(String shopId, String shopName, String paycoId, String userId, String nickName, String bleStatus, long regDate, boolean lbsAgreed) {
            this.shopId = shopId;
            this.shopName = shopName;
            this.paycoId = paycoId;
            this.nickName = nickName;
            this.userId = userId;
            this.regDate = regDate;
            this.lbsAgreed = lbsAgreed;
            this.bleStatus = bleStatus;
        }

        String shopId = "";
        String shopName = "";
        String paycoId = "";
        String userId = "";
        String nickName = "";
        String bleStatus = "";
        long regDate = 0;
        boolean lbsAgreed = false;
    }
    /**
     * Saves the checked controller ids as one comma-joined string: ["a", "b"] becomes "a,b", and
     * an empty selection becomes "". The camera row is relabelled without waiting for the result.
     * The label uses the name of the controller matching the first selected id, found
     * case-insensitively, or "-" if none matches.
     */
    private void applyDeviceSelection(List mSelectedItems, DialogInterface dialog, int which) {
        StringBuilder sb = new StringBuilder();
        String splitStr = "";
        // The raw list holds only the device id strings gathered by showDeviceSelectDialog.
        for (String deviceStr : (List<String>)mSelectedItems) {
            sb.append(splitStr).append(deviceStr);
            splitStr = ",";
        }
        try {
            showProgress4(true);
            String deviceName = "-";
            if (!mSelectedItems.isEmpty()) {
                String resultDeviceId = (String) mSelectedItems.get(0);
                for (Controller controller : shopInfo.getControllerList()) {
                    if (controller.getDeviceId().equalsIgnoreCase(resultDeviceId)) {
                        deviceName = controller.getDeviceName();
                        break;
                    }
                }

            }
            ShopNotiApi.updateEnterCameras(shopId, sb.toString());
            // One id shows the name alone. More ids append msg_enter_cameras_count filled with the
            // remaining count, so three ids show the first name plus a count of 2. No id clears
            // the name and switches the prompt to msg_enter_device.
            if (mSelectedItems.size()==  1) {
                cameraNameText.setText(deviceName);
                TextView tvPrompt = findViewById(R.id.tv_select_enter_cam);
                tvPrompt.setText(R.string.msg_spinner_enter_camera_prompt);
            } else if (mSelectedItems.size()>1) {
                String nameMore = ((mSelectedItems.size() != 1) ? String.format(getResources().getString(R.string.msg_enter_cameras_count), String.valueOf(mSelectedItems.size() - 1)) : "");
                cameraNameText.setText(deviceName + nameMore);
                TextView tvPrompt = findViewById(R.id.tv_select_enter_cam);
                tvPrompt.setText(R.string.msg_spinner_enter_camera_prompt);
            } else {
                cameraNameText.setText("");
                TextView tvPrompt = findViewById(R.id.tv_select_enter_cam);
                tvPrompt.setText(R.string.msg_enter_device);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Enables the date buttons by where selectedDate sits between 90 days ago and today.
     * goTodayArea is enabled whenever the day of year differs from today's. nextDateArea is off at
     * or after today. prevDateArea is off at or before the day 90 days back: with today being day
     * 100, it is off from day 10 down.
     */
    private void updateDateButtons() {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        if (selectedDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            setViewEnabled(goTodayArea, false);
        } else {
            setViewEnabled(goTodayArea, true);
        }
        int pageCountPre = daysSince(shopData.getRegDate());

        // A shop with one day or less since registration has nothing to browse. This branch
        // overrides the goTodayArea state set above and disables all four buttons.
        if (pageCountPre <= 1) {
            setViewEnabled(prevDateArea, false);
            setViewEnabled(nextDateArea, false);
            setViewEnabled(goTodayArea, false);
            setViewEnabled(goSelectArea, false);
        } else {
            if (selectedDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                if (selectedDate.get(Calendar.DAY_OF_YEAR) >= today.get(Calendar.DAY_OF_YEAR)) {
                    setViewEnabled(nextDateArea, false);
                } else {
                    setViewEnabled(nextDateArea, true);
                }
            }else if (selectedDate.get(Calendar.YEAR) < today.get(Calendar.YEAR)) {
                setViewEnabled(nextDateArea, true);
            }else if (selectedDate.get(Calendar.YEAR) > today.get(Calendar.YEAR)) {
                setViewEnabled(nextDateArea, false);
            }

            // today now holds the day 90 days back, matching showDatePicker's lower bound. A
            // selected day in an earlier year is always before it, and one in a later year is
            // always after it.
            today.add(Calendar.DAY_OF_YEAR, -90);
            if (selectedDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                if (selectedDate.get(Calendar.DAY_OF_YEAR) <= today.get(Calendar.DAY_OF_YEAR)) {
                    setViewEnabled(prevDateArea, false);
                } else {
                    setViewEnabled(prevDateArea, true);
                }
            }else if (selectedDate.get(Calendar.YEAR) < today.get(Calendar.YEAR)) {
                setViewEnabled(prevDateArea, false);
            }else if (selectedDate.get(Calendar.YEAR) > today.get(Calendar.YEAR)) {
                setViewEnabled(prevDateArea, true);
            }
        }
    }
    /**
     * Cleared by the first non-empty user-list response, or by an empty one that switches to
     * TAB_USER. After that, later responses leave the tab alone.
     */
    private boolean isFirstLoad = true;

    /**
     * Confirms or drops the delete started from the user-info result. OK sends the delete for
     * pendingUser and clears it; a null pendingUser, as after an earlier OK, sends nothing. If the
     * call throws, pendingUser stays set and a retry message is shown. Cancel only clears it.
     */
    private void onDialogButtonClick(DialogInterface dialog, int btType) {
        if (btType == DialogInterface.BUTTON_POSITIVE) {
            try {
                EnterUserInfo user = pendingUser;
                if (user != null) {
                    ShopNotiApi.deleteEnterUser(user.shopId, user.paycoId, user.userId);
                    pendingUser = null;
                }
            }catch (Exception ex) {
                ex.printStackTrace();
                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
            }
        } else if (btType == DialogInterface.BUTTON_NEGATIVE) {
            pendingUser = null;
        }
    }

    /**
     * With no BLE-capable controller, or before fetchShopInfo has stored shopInfo, only an
     * explanation dialog is shown. Otherwise a checklist dialog lists shopInfo's controllers with
     * the current beacon controllers pre-checked. OK hands the edited id list to
     * applyDeviceSelection; cancel discards it, since mSelectedItems is local to this call.
     */
    private void showDeviceSelectDialog(View v) {
        if (!hasBleController()) {
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

            dialogBuilder.setTitle(R.string.msg_spinner_enter_camera_prompt);
            dialogBuilder.setMessage(R.string.msg_nohave_ble_enter_camera);
            dialogBuilder.setPositiveButton(android.R.string.ok, null);
            dialogBuilder.show();

        } else {
            try {
                // 선택해야 하는 리스트
                List enterNameArray = new ArrayList();
                List enterIdArray = new ArrayList();
                for (int i = 0; i < shopInfo.getControllerList().size(); i++) {
                    if (shopInfo.getControllerList().get(i).isBleSupport()) {
                        enterNameArray.add(shopInfo.getControllerList().get(i).getDeviceName());
                        enterIdArray.add(shopInfo.getControllerList().get(i).getDeviceId());
                    }
                }
                // 선택된 리스트
                List<String> mSelectedItems = new ArrayList();
                final String[] arrays = (String[])((List)enterNameArray).toArray(new String[enterNameArray.size()]);
                if (shopInfo.getBeaconControllerList() != null) {
                    for (Controller item : shopInfo.getBeaconControllerList()) {
                        mSelectedItems.add(item.getDeviceId());
                    }
                }
                int placeholderColor = Color.parseColor("#f0f0f0");
                Drawable placeholder = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.tcui_iothub_img_device);
                // The adapter reads shopInfo.getControllerList() directly, so rows and item count
                // follow that list's order and size.
                RecyclerView.Adapter<UserItemViewHolder> deviceAdapter = new RecyclerView.Adapter<UserItemViewHolder>() {
                    @Override
                    public UserItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n_item_add_shop, parent, false);
                        return new UserItemViewHolder(EnterSetting5Activity.this, view);
                    }

                    @Override
                    public void onBindViewHolder(UserItemViewHolder holder, int position) {
                        Controller controller = shopInfo.getControllerList().get(position);

                        holder.nameText.setText(controller.getDeviceName());

                        // Clearing the image first keeps a recycled row from showing the previous
                        // camera's picture while its own loads.
                        holder.thumbImage.setImageResource(android.R.color.transparent);
                        // 이미지
                        if (controller.getCameraInfo() != null) {
                            holder.thumbImage.setBackgroundColor(Color.TRANSPARENT);
                            // The tag remembers which thumbnail path the row already requested; a
                            // rebind with the same path, compared case-insensitively, skips a
                            // second load.
                            if (holder.thumbImage.getTag() == null
                                    || !holder.thumbImage.getTag().toString()
                                    .equalsIgnoreCase(controller.getCameraInfo().getThumbnailPath())) {
                                holder.thumbImage.setTag(controller.getCameraInfo().getThumbnailPath());
                                ImageLoader.INSTANCE.loadBitmap(
                                        controller.getCameraInfo().getThumbnailPath(),
                                        (it) -> {
                                            // A holder rebound to another camera meanwhile keeps
                                            // its own image.
                                            if (!controller.getCameraInfo().getThumbnailPath().equals(holder.thumbImage.getTag())) {
                                                return null;
                                            }
                                            if (it != null) {
                                                holder.thumbImage.setScaleType(
                                                        ImageView.ScaleType.FIT_CENTER);
                                                holder.thumbImage.setImageBitmap(
                                                        it);
                                            } else {
                                                // A failed load clears the tag, so the next bind of
                                                // this row tries again.
                                                holder.thumbImage.setImageResource(android.R.color.transparent);
                                                holder.thumbImage.setTag(null);
                                            }

                                            return null;
                                        });
                            }
                        } else {
                            // With no camera info the tag is dropped, so a later bind that has a
                            // thumbnail loads it, and the placeholder is shown centred on the grey
                            // background.
                            holder.thumbImage.setTag(null);
                            holder.thumbImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            holder.thumbImage.setBackgroundColor(placeholderColor);
                            holder.thumbImage.setImageDrawable(placeholder);
                        }

                        // 체크박스
                        holder.checkBox.setOnCheckedChangeListener(null);
                        // The old listener was removed just before this setChecked. Restoring the
                        // state of a recycled row therefore cannot run a listener bound to another
                        // controller and change mSelectedItems.
                        holder.checkBox.setChecked(mSelectedItems.contains(controller.getDeviceId()));
                        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                // If the user checked the item, add it to the selected items
                                if (!mSelectedItems.contains(controller.getDeviceId())) {
                                    mSelectedItems.add(controller.getDeviceId());
                                }
                            } else {
                                // Else, if the item is already in the array, remove it
                                while (mSelectedItems.contains(controller.getDeviceId())) {
                                    mSelectedItems.remove(controller.getDeviceId());
                                }
                            }
                        });

                        // A tap anywhere on the row flips the box, which runs the check listener
                        // above.
                        holder.itemView.setOnClickListener(view -> holder.checkBox.setChecked(!holder.checkBox.isChecked()));

                    }

                    @Override
                    public int getItemCount() {
                        return shopInfo.getControllerList().size();
                    }
                };

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // 16 dp left margin converted to pixels, for example 48 px at density 3.0.
                layoutParams.leftMargin = (int)(16 * getResources().getDisplayMetrics().density);
                RecyclerView recyclerView = new RecyclerView(this);
                recyclerView.setLayoutParams(layoutParams);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(deviceAdapter);
                FrameLayout frameLayout = new FrameLayout(this);
                frameLayout.addView(recyclerView);
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
                dialogBuilder.setTitle(R.string.msg_enter_camera_select);
                dialogBuilder.setView(frameLayout);
                dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> applyDeviceSelection(mSelectedItems, dialog, which));
                dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                dialogBuilder.show();
            }catch (Exception ex) {

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4858 is the request code requestLocation uses for GoogleMapActivity. A successful return
        // reloads the shop position and starts the staff access logging on it.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 4858) {
            // 맵에서 돌아왔다.
            refreshShop();
            com.milevo.toastcamcore.access.AccessManagerKt.registAccessAPI(com.milevo.toastcambiz.api.shop.ShopAccessApi.INSTANCE, log -> kotlin.Unit.INSTANCE);
            com.milevo.toastcamcore.access.AccessManagerKt.init(this);
        } else if (requestCode == 9584) {
            // The add-user screen's code. The list is reloaded whatever the result code, so a
            // cancelled add also refreshes it.
            refreshUserList();
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_PICK_CONTACT) {
            // The picked URI is a phone data row, so column 0 is its display name and column 1 its
            // number, in the order of the projection. Null data or an empty cursor throws inside
            // the try and leaves both fields unchanged.
            try {
                Cursor cursor = getContentResolver().query(data.getData(), new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER
                }, null, null, null);
                cursor.moveToFirst();

                String id = cursor.getString(0);
                String phone = cursor.getString(1);

                cursor.close();

                String parseName = id;
                String parsePhone = phone;

                // Setting phoneEdit runs its attached watcher, so the clear button appears for the
                // filled number.
                nameEdit.setText(parseName);
                phoneEdit.setText(parsePhone);
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == REQUEST_ACCESS_DIALOG) {
            // Result 384 opens message dialog type 7 for the user and passes the payco_id extra on
            // as pay_id. Result 385 accepts the access request, 386 cancels it and 387 rejects it;
            // the accept and reject calls also send uuid.
            if (resultCode == 384) {
                try {
                    Intent intent = new Intent();
                    intent.putExtra("cam_id", data.getStringExtra("cam_id"));
                    intent.putExtra("pay_id", data.getStringExtra("payco_id"));
                    intent.putExtra("user_id", data.getStringExtra("user_id"));
                    startMessageDialog(
                            this,
                            7,
                            intent);
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (resultCode == 385) {
                try {
                    ShopNotiApi.acceptAccessRequest(data.getStringExtra("cam_id"), data.getStringExtra("payco_id"), data.getStringExtra("uuid"));
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (resultCode == 386) {
                ShopNotiApi.cancelAccessRequest(data.getStringExtra("cam_id"), data.getStringExtra("payco_id"));
            } else if (resultCode == 387) {
                ShopNotiApi.rejectAccessRequest(data.getStringExtra("cam_id"), data.getStringExtra("payco_id"), data.getStringExtra("uuid"));
            }
        } else if (requestCode == REQUEST_ADD_USER) {

        } else if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_USER_INFO) {
            // Parses the user JSON returned under "u_info". userId is optional: its presence is
            // tested by searching the JSON text for the quoted key, and "" is used without it.
            // shopName and regDate are not read from this JSON; they are the values the last case
            // 506 list response left in shopNameTemp and regDate.
            try {
                int cmd = data.getIntExtra("type", 0);
                final JSONObject jsonA = new JSONObject(data.getStringExtra("u_info"));
                EnterUserInfo userInfo =
                        new EnterUserInfo(jsonA.getString("shopId"),
                                shopNameTemp,
                                jsonA.getString("paycoId"),
                                jsonA.toString().contains("\"userId\"") ? jsonA.getString("userId") : "",
                                jsonA.getString("nickName"),
                                jsonA.getString("bleStatus"),
                                regDate,
                                "ok".equalsIgnoreCase(jsonA.getString("lbsAgreed")));
                // Type 1 opens SetEnterNotiActivity, 2 the access dialog and 3 a delete
                // confirmation. Type 0, the default when the extra is missing, and any other value
                // do nothing.
                switch (cmd) {
                    case 1:
                        // 이벤트 알림 변경 창을 띄운다.
                        Intent intent = new Intent(this, SetEnterNotiActivity.class);
                        intent.putExtra("shop_id", userInfo.shopId);
                        intent.putExtra("pay_id", userInfo.paycoId);
                        intent.putExtra("user_id", userInfo.userId);
                        intent.putExtra("user_name", userInfo.nickName);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, REQUEST_NOTI);
                        break;
                    case 2:
                        // 액세스 요청
                        openUserAccessDialog(userInfo);
                        break;
                    case 3:
                        // 삭제를 선택했을 경우
                        try {
                            // Kept in a field until the confirmation closes, because the dialog
                            // callback receives only the button.
                            pendingUser = userInfo;
                            AlertDialog.Builder builder = new AlertDialog.Builder(EnterSetting5Activity.this);
                            builder.setMessage(getResources().getString(R.string.msg_dialog_delete_enter_user_2)).setPositiveButton(getResources().getString(R.string.msg_button_ok), (dialog, which) -> onDialogButtonClick(dialog, which)).setNegativeButton(getResources().getString(R.string.msg_button_cancel), (dialog, which) -> onDialogButtonClick(dialog, which));
                            builder.show();
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Reached only when no branch above matched. REQUEST_ADD_USER, REQUEST_ACCESS_DIALOG
            // and 9584 are matched for any result code, so they never fall through to here.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Wraps the user in FamilyUserData inside AccessData and opens MessageAccessDialog, whose
     * answer comes back under REQUEST_ACCESS_DIALOG. The user counts as joined when userId has
     * more than one character, the same test the list rows use before reading enterStatus. Any
     * failure is printed and nothing opens.
     */
    private void openUserAccessDialog(EnterUserInfo userInfo) {
        try {
            AppStateManager.getInstance().setCurrentContent(null);

            FamilyUserData item = new FamilyUserData("", userInfo.paycoId, userInfo.nickName, userInfo.userId, userInfo.regDate);
            item.setShopId(userInfo.shopId);
            item.setShopName(userInfo.shopName);
            item.setPaycoId(userInfo.paycoId);
            // setAgreeGeo has its own try, so a failure there still lets the Bluetooth status be
            // set and the dialog open.
            try {
                item.setAgreeGeo(userInfo.lbsAgreed);
            }catch (Exception ex) {
                ex.printStackTrace();
            }
            item.setBluetoothStatus(userInfo.bleStatus);
            AccessData monitorAccessData = new AccessData();
            monitorAccessData.setFamilyUserData(item);
            monitorAccessData.setJoin(item.getUserId().length() > 1);
            // The dialog reads the Payco id, name and user id from the user data set above.
            Intent i = new Intent(EnterSetting5Activity.this, MessageAccessDialog.class);
            i.putExtra("access_data",
                    monitorAccessData);
            startActivityForResult(
                    i,
                    REQUEST_ACCESS_DIALOG);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * True as soon as one controller reports BLE support. False while shopInfo is not loaded or
     * has a null or empty controller list. The boxed result is never null, so callers can unbox it
     * in conditions.
     */
    private Boolean hasBleController() {
        if (shopInfo == null) {
            return Boolean.FALSE;
        }
        if (shopInfo.getControllerList() == null) {
            return Boolean.FALSE;
        }

        if (shopInfo.getControllerList().isEmpty()) {
            return Boolean.FALSE;
        }
        for (Controller item : shopInfo.getControllerList()) {
            if (item.isBleSupport()) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
    /**
     * True only when shopInfo is loaded and both the controller list and the beacon controller
     * list are non-empty. Unlike hasBleController, it does not look at BLE support.
     */
    private Boolean hasBeaconController() {
        if (shopInfo == null) {
            return Boolean.FALSE;
        }
        if (shopInfo.getControllerList() == null) {
            return Boolean.FALSE;
        }

        if (shopInfo.getControllerList().isEmpty()) {
            return Boolean.FALSE;
        }

        if (shopInfo.getBeaconControllerList() == null) {
            return Boolean.FALSE;
        }
        if (shopInfo.getBeaconControllerList().isEmpty()) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
    /**
     * OK on onShareAddClick's prompt switches to TAB_ADD and hides the keyboard.
     */
    private void onStateCheckOk(DialogInterface dialog, int which) {

        selectTab(TAB_ADD);
        hideKeyboard(nameEdit);
    }
    private void onAccessGuideClick(View v) {
        openAccessGuide();
    }
    /**
     * Posts loadScreen to run about 130 ms later on the calling thread's looper, so it runs after
     * onCreate has returned.
     */
    private void scheduleInit() {
        new Handler().postDelayed(() -> {
            loadScreen();
        }, 130);
    }

    /**
     * Starts the first data loads. For an active shop it fetches shop info, position and users. A
     * sel_tab extra of 2 or 3 is only stored in pendingTab, which the first non-empty user-list
     * response applies; any other value selects TAB_ADD at once. A disabled or paused shop instead
     * requests the shop state and shows the entry list.
     */
    private void loadScreen() {
        if (!shopData.isShopDisabled() && !shopData.isEnterPaused()) {
            showProgress4(true);
            fetchShopInfo();
            int pTab = getIntent().getIntExtra("sel_tab", 0);
            refreshShop();
            refreshUserList();

            if (pTab == 2) {
                pendingTab = TAB_USER;
            }
            else if (pTab == 3) {
                pendingTab = TAB_LIST;
            }
            else {
                pendingTab = TAB_ADD;
                selectTab(TAB_ADD);
            }
        } else {
            showProgress4(true);
            ShopNotiApi.requestShopState(shopId);
            refreshShop();
            selectTab(TAB_LIST);
            scrollToSelectedDate();
        }
        // Runs after either branch; a null dateFormat fails here and is only printed.
        try {
            updateDateButtons();
            dateText.setText(dateFormat.format(selectedDate.getTimeInMillis()));
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Positive button of showCloseTimeDialog. It opens SettingCameraTimeActivity with view_type 5,
     * like onEnterTimeClick, without waiting for a result.
     */
    private void openCameraTimeSettings(DialogInterface dialog, int which) {
        Intent i = new Intent(EnterSetting5Activity.this,
                SettingCameraTimeActivity.class);
        i.putExtra("view_type", 5);
        startActivity(i);
    }

    /**
     * Last shop details from fetchShopInfo. It is null until the first successful response, which
     * hasBleController and hasBeaconController treat as having no controllers.
     */
    private ShopV2 shopInfo = null;
    /**
     * Loads shop details through Retrofit. A response without a body only hides progress and keeps
     * the previous shopInfo. A success relabels the entry-camera row from the beacon controller
     * list, then stores the work time in shopData and sets shopData as appData's current shop. A
     * failure only hides progress.
     */
    private void fetchShopInfo() {
        APIKt.getShopService(API.INSTANCE).getShopV2(shopId).enqueue(new Callback<ShopV2>() {

            @Override
            public void onResponse(
                    Call<ShopV2> call,
                    Response<ShopV2> response) {
                showProgress4(false);
                if (response.body() == null) {
                    return;
                }
                shopInfo = response.body();

                if (shopInfo.getBeaconControllerList() == null || shopInfo.getBeaconControllerList().isEmpty()) {
                    cameraNameText.setText("");
                    TextView tvPrompt = findViewById(R.id.tv_select_enter_cam);
                    tvPrompt.setText(R.string.msg_enter_device);
                } else {
                    // One beacon controller shows its name. More show the first name plus
                    // msg_enter_cameras_count filled with the rest, so 4 controllers give a count
                    // of "3".
                    if (shopInfo.getBeaconControllerList().size() == 1) {
                        cameraNameText.setText(shopInfo.getBeaconControllerList().get(0).getDeviceName());
                    } else {
                        String nameMore = String.format(getString(R.string.msg_enter_cameras_count), ""+(shopInfo.getBeaconControllerList().size() - 1));
                        cameraNameText.setText(shopInfo.getBeaconControllerList().get(0).getDeviceName() +
                                (shopInfo.getBeaconControllerList().size() > 1 ? nameMore : ""));
                    }

                    TextView tvPrompt = findViewById(R.id.tv_select_enter_cam);
                    tvPrompt.setText(R.string.msg_spinner_enter_camera_prompt);
                }
                try {
                    // Missing fields default to open 24 hours and a work time of 0.
                    shopData.setWorkTime(shopInfo.getOpen24Hours() != null ? shopInfo.getOpen24Hours() : true,
                            shopInfo.getWorkTime() != null ? shopInfo.getWorkTime() : 0,
                            getString(R.string.msg_set_shop_close_time_24hr));
                    TextView desc = findViewById(R.id.tv_enter_time);
                    desc.setText(shopData.getWorkTimeText());
                    if (appData == null) {
                        appData = AppStateManager.getInstance();
                    }
                    appData.setCurrentShop(shopData);
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ShopV2> call, Throwable t) {
                showProgress4(false);
            }
        });
    }

    /**
     * Opens EnterOneActivity for one user at viewMs within the current shop. A user id or shop id
     * shorter than four characters after trimming ends the call silently, so "abc" opens nothing.
     * A null user_id throws and is only printed.
     */
    public void openEnterOne(final long viewMs, String user_id, String user_nick, String user_pay) {
        try {
            if (user_id.trim().length() < 4
                    || shopData.getShopId().trim().length() < 4) {
                return;
            }

            Intent intent = new Intent(getApplicationContext(), EnterOneActivity.class);
            intent.putExtra("u_uid", user_id);
            intent.putExtra("u_name", user_nick);
            intent.putExtra("u_acc", user_pay);
            intent.putExtra("s_uid", shopData.getShopId());
            intent.putExtra("s_name", shopData.getShopName());
            intent.putExtra("view_ms", viewMs);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, REQUEST_ENTER_ONE);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Opens message dialog type 22 with no extra data.
     */
    private void openNotiSettings(View v) {
        startMessageDialog(this, 22, null);
    }

    /**
     * Same launch as openCameraTimeSettings, reached straight from the row without the explanatory
     * dialog.
     */
    private void onEnterTimeClick(View v) {
        // 입장 시간 설정
        Intent i = new Intent(EnterSetting5Activity.this,
                SettingCameraTimeActivity.class);
        i.putExtra("view_type", 5);
        startActivity(i);
    }

    /**
     * Asks to flip the alarm without changing shopData. In this class the flag and toggle icon
     * change only when a user-list response (case 506) reads officeGoingAlarmOn. The spinner is
     * cleared for function code 2221 in both event branches.
     */
    private void onNotiToggleClick(View v) {
        showProgress(true);
        ShopNotiApi.setEnterAlarm(shopData.getShopId(), !shopData.isEnterAlarmOn());
    }

    /**
     * The message is rendered as HTML from msg_set_shop_close_time1; the settings button hands off
     * to openCameraTimeSettings.
     */
    private void showCloseTimeDialog(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EnterSetting5Activity.this);
        builder.setTitle(R.string.msg_set_shop_close_time).setMessage(Html.fromHtml(getString(R.string.msg_set_shop_close_time1))).setNegativeButton(R.string.msg_button_cancel, null).setPositiveButton(R.string.msg_button_setting, (dialog, which) -> openCameraTimeSettings(dialog, which)).show();
    }

    /**
     * A disabled or paused shop always shows the entry pager. An active shop shows the pager only
     * if it has a BLE-capable controller; otherwise it shows tv_noenter_list, whose long press
     * opens showShopInfoDialog.
     */
    private void onListTabClick(View v) {
        hideKeyboard(nameEdit);
        selectTab(TAB_LIST);
        if (shopData.isShopDisabled()
            || shopData.isEnterPaused()) {
            findViewById(R.id.view_tab3).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_noenter_list).setVisibility(View.GONE);
            scrollToSelectedDate();
        } else {
            if (hasBleController()) {
                findViewById(R.id.view_tab3).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_noenter_list).setVisibility(View.GONE);
                scrollToSelectedDate();
            } else {
                findViewById(R.id.view_tab3).setVisibility(View.GONE);
                findViewById(R.id.tv_noenter_list).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_noenter_list).setOnLongClickListener(this::showShopInfoDialog);
            }
        }
    }

    /**
     * Selects TAB_ADD. It is blocked with a message when the shop is disabled or entry is paused,
     * and the current tab stays as it was.
     */
    private void onUserTabClick(final View v) {
        hideKeyboard(nameEdit);
        if (shopData.isShopDisabled()) {
            showMessage(getResources().getString(R.string.msg_detail_disabled_shop_btn));
            return;
        }
        if (shopData.isEnterPaused()) { // 입장 잠시 멈춤
            showMessage(getResources().getString(R.string.msg_detail_disabled_enter_btn));
            return;
        }
        findViewById(R.id.tv_noenter_list).setVisibility(View.GONE);
        selectTab(TAB_ADD);
    }

    /**
     * Selects TAB_USER and reloads the user list, with the same blocks as onUserTabClick.
     */
    private void onAddTabClick(final View v) {
        hideKeyboard(nameEdit);
        if (shopData.isShopDisabled()) {
            showMessage(getResources().getString(R.string.msg_detail_disabled_shop_btn));
            return;
        }
        if (shopData.isEnterPaused()) { // 입장 잠시 멈춤
            showMessage(getResources().getString(R.string.msg_detail_disabled_enter_btn));
            return;
        }
        findViewById(R.id.tv_noenter_list).setVisibility(View.GONE);
        selectTab(TAB_USER);
        refreshUserList();
    }
    /**
     * Adding a user needs at least one beacon controller; without one, a prompt offers to go to
     * TAB_ADD. Otherwise AddUserActivity starts under code 9584, whose return always reloads the
     * list.
     */
    private void onShareAddClick(final View v) {
        if (!hasBeaconController()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(EnterSetting5Activity.this);
            builder.setMessage(getString(R.string.msg_check_enter_state)).setPositiveButton(getResources().getString(R.string.msg_button_ok), (dialog, which) -> onStateCheckOk(dialog, which)).setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
            builder.show();
        } else {
            Intent intent = new Intent(this, AddUserActivity.class);
            intent.putExtra("view", 1);
            startActivityForResult(intent, 9584);
        }
    }

    /**
     * Switching mode clears both fields, so a value typed for one kind of id is not kept under the
     * other. Tapping the mode that is already active does nothing and keeps the text.
     */
    private void onPhoneRadioClick(View v) {
        if (inputMode == TYPE_PHONE) {
            return;
        }
        inputMode = TYPE_PHONE;
        phoneEdit.setText("");
        mailEdit.setText("");
        phoneArea.setVisibility(View.VISIBLE);
        mailArea.setVisibility(View.GONE);
        phoneRadio.setImageResource(R.drawable.btn_radio_checked);
        mailRadio.setImageResource(R.drawable.btn_radio_unchecked);
        phoneEdit.requestFocus();
    }

    /**
     * Mail counterpart of onPhoneRadioClick, with the same early return and clearing.
     */
    private void onMailRadioClick(View v) {
        if (inputMode == TYPE_MAIL) {
            return;
        }
        inputMode = TYPE_MAIL;
        phoneEdit.setText("");
        mailEdit.setText("");
        phoneArea.setVisibility(View.GONE);
        mailArea.setVisibility(View.VISIBLE);
        phoneRadio.setImageResource(R.drawable.btn_radio_unchecked);
        mailRadio.setImageResource(R.drawable.btn_radio_checked);
        mailEdit.requestFocus();
    }

    /**
     * Matched in onActivityResult only together with RESULT_OK.
     */
    private int REQUEST_PICK_CONTACT = 12312;

    /**
     * Picking from the phone-number table makes the returned URI a phone data row, which is what
     * the name-and-number projection in onActivityResult expects.
     */
    private void pickContact(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    /**
     * Must run after bindViews, because it dereferences the bound fields, which start as null.
     */
    public void setClickListeners() {
        // Empty listeners make the progress overlays consume taps, so nothing beneath them can be
        // clicked while they are visible.
        progressArea.setOnClickListener((v) -> {});
        progressArea2.setOnClickListener((v) -> {});

        // The handlers are crossed against the tab ids: view_tab_add calls onUserTabClick, which
        // selects TAB_ADD, and view_tab_user calls onAddTabClick, which selects TAB_USER.
        findViewById(R.id.view_tab_add).setOnClickListener(this::onUserTabClick);
        findViewById(R.id.view_tab_user).setOnClickListener(this::onAddTabClick);
        findViewById(R.id.view_tab_list).setOnClickListener(this::onListTabClick);
        findViewById(R.id.view_spinner_area).setOnClickListener(this::showDeviceSelectDialog);
        // Each clear button empties its field and refocuses it; the field's watcher then hides the
        // button again.
        clearNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameEdit.setText("");
                nameEdit.requestFocus();
            }
        });
        clearMailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mailEdit.setText("");
                mailEdit.requestFocus();
            }
        });
        clearPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                phoneEdit.setText("");
                phoneEdit.requestFocus();
            }
        });
        findViewById(R.id.bt_share_add).setOnClickListener(this::onShareAddClick);
        selectPhoneArea.setOnClickListener(this::onPhoneRadioClick);
        selectMailArea.setOnClickListener(this::onMailRadioClick);
        findViewById(R.id.Button_Phone_Book).setOnClickListener(this::pickContact);
        findViewById(R.id.view_enter_time_detail).setOnClickListener(this::showCloseTimeDialog);
        findViewById(R.id.view_enter_noti_detail).setOnClickListener(this::openNotiSettings);
        findViewById(R.id.view_enter_time_area).setOnClickListener(this::onEnterTimeClick);
        notiToggle.setOnClickListener(this::onNotiToggleClick);
    }

    /**
     * Looks up the views the other methods use and attaches the text watchers and the
     * date-navigation clicks. These fields stay null until it runs, so onCreate calls it before
     * setClickListeners and before loadScreen is posted.
     */
    public void bindViews() {
        progressArea = findViewById(R.id.view_progress_area);
        progressArea2 = findViewById(R.id.view_progress_area2);
        nameEdit = findViewById(R.id.edittext_name);
        mailEdit = findViewById(R.id.edittext_payco_id_mail);
        phoneEdit = findViewById(R.id.edittext_payco_id_phone);
        clearNameButton = findViewById(R.id.view_clear_name);
        clearMailButton = findViewById(R.id.view_clear_payco_id_mail);
        clearPhoneButton = findViewById(R.id.view_clear_payco_id_phone);
        Button shareButton = findViewById(R.id.Button_Share_Complete);
        selectMailArea = findViewById(R.id.view_select_mail_area);
        selectPhoneArea = findViewById(R.id.view_select_phone_area);
        mailArea = findViewById(R.id.view_mail_area);
        phoneArea = findViewById(R.id.view_phone_area);
        mailRadio = findViewById(R.id.iv_select_mail);
        phoneRadio = findViewById(R.id.iv_select_phone);
        addressText = findViewById(R.id.textview_address);
        distanceText = findViewById(R.id.textview_distance);

        // Tapping the address goes straight to the map or to the location-settings prompt,
        // skipping the explanation that requestLocation shows when passed true.
        findViewById(R.id.ly_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocation(false);
            }
        });
        nameEdit.addTextChangedListener(nameWatcher);

        // Phone formatting is attached from Lollipop on and the plain watcher below that, so
        // exactly one watcher runs on the phone field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            phoneEdit.addTextChangedListener(phoneFormatWatcher);
        } else {
            phoneEdit.addTextChangedListener(phoneWatcher);
        }
        mailEdit.addTextChangedListener(mailWatcher);

        userListArea = findViewById(R.id.view_add_user_area);

        // enter tab
        cameraNameText = (TextView)findViewById(R.id.tv_camera_name);
        dateText = ((TextView)findViewById(R.id.tv_list_date));
        findViewById(R.id.view_enter_detail).setOnClickListener(this::showEnterDetailTip);

        prevDateArea = findViewById(R.id.iv_prev_date);
        nextDateArea = findViewById(R.id.iv_next_date);
        goTodayArea = findViewById(R.id.view_go_today_area);
        goSelectArea = findViewById(R.id.view_go_sel_area);

        prevDateArea.setOnClickListener(this::moveToPrevDay);
        nextDateArea.setOnClickListener(this::moveToNextDay);
        goTodayArea.setOnClickListener(this::moveToToday);
        goSelectArea.setOnClickListener(this::showDatePicker);

        notiToggle= findViewById(R.id.iv_noti_onoff);
    }

    /**
     * With a saved position it shows the radius, resolves a region name and enables the distance
     * row, which opens showDistanceDialog. Without one it clears the address, dims the row and,
     * unless the shop is disabled, opens requestLocation's explanation. Each update made while no
     * position is saved therefore prompts again.
     */
    public void updateLocationDisplay() {
        String state = "";
        if (latitude != 0 && longitude != 0) {
            if (distance != 0) {
                distanceText.setText(distance + "m");
            } else {
                distanceText.setText("-");
            }
            try {
                // When location is off, the address shows msg_location_gps_off instead of a
                // looked-up name.
                if (!isLocationEnabled()) {
                    state = getResources().getString(R.string.msg_location_gps_off);
                } else {
                    // Takes the first Geocoder match as its admin area, a space, then its
                    // locality. No match or a lookup exception leaves the address empty.
                    Geocoder mGeocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                    List<Address> addresses
                            = mGeocoder.getFromLocation(
                            latitude,
                            longitude,
                            1);

                    if (!addresses.isEmpty() && addresses.size() > 0) {
                        state = (addresses.get(0).getAdminArea() + " " + addresses.get(0).getLocality());
                    }

                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }

            findViewById(R.id.ly_distance).setAlpha(1);
            findViewById(R.id.ly_distance).setOnClickListener(this::onDistanceClick);
            addressText.setText(state);
        } else {
            addressText.setText("");
            if (!shopData.isShopDisabled()) {
                requestLocation(true);
            }
            findViewById(R.id.ly_distance).setAlpha(0.5f);
        }
    }

    /**
     * Both fields are set from each user-list response's top level and read only when building
     * EnterUserInfo from the user-info result, so that result uses the latest list loaded.
     */
    private String shopNameTemp = "";
    private long regDate = 0;
    /**
     * Main-thread handler for TaskParam events. Events of type 41 only stop the spinner by
     * function code, show the retry message for codes 303, 501, 503, 506 and 511, and then return.
     * Every other type is dispatched on the function code below, with each case parsing
     * event.jsonString. An exception anywhere is printed and ends handling of that event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam event) {
        if (event != null) {
            try {
                if (event.getType() == 41) {
                    switch (event.getFuntinType()) {
                        case 195:
                        case 301:
                        case 519:
                            showProgress4(false);
                            break;
                        case 303:
                        case 501:
                        case 503:
                        case 506:
                        case 511:
                            showProgress4(false);
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            break;
                        case 2221:
                            showProgress(false);
                            break;
                    }
                    return;
                }

                JSONObject jsonObject;

                switch (event.getFuntinType()) {
                    // Shop position. An empty text or "{}" resets position and radius to 0 and
                    // redraws, which prompts for a location. Otherwise a code of "nok" zeroes them
                    // without redrawing. A redraw happens only when the raw text contains both
                    // "distance" and "position" and position has a comma: "1.5,2.25" with distance
                    // "200" gives latitude 1.5, longitude 2.25 and 200 m.
                    case 301:
                        showProgress4(false);
                        if (event.jsonString.toString().equalsIgnoreCase("{}")
                                || event.jsonString.toString().equalsIgnoreCase("")) {
                            latitude = 0;
                            longitude = 0;
                            distance = 0;
                            updateLocationDisplay();
                        } else {
                            jsonObject = new JSONObject(event.jsonString);
                            try {
                                String code = jsonObject.getString("code");
                                if ("nok".equalsIgnoreCase(code)) {
                                    latitude = 0;
                                    longitude = 0;
                                    distance = 0;
                                }
                            }catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (event.jsonString.contains("distance")
                                    && event.jsonString.contains("position")) {
                                String position = jsonObject.getString("position");
                                String distanceWell = jsonObject.getString("distance");
                                if (position.contains(",")) {
                                    String[] splits = position.split(",");
                                    latitude = Double.parseDouble(splits[0]);
                                    longitude = Double.parseDouble(splits[1]);
                                    distance = Integer.parseInt(distanceWell);
                                    updateLocationDisplay();
                                }
                            }
                        }
                        break;
                    // Only asks for the shop position again.
                    case 303:
                        refreshShop();
                        break;
                    // Confirms success when codeLabel equals okLabel and shows the retry message
                    // for unparsable text. Shop info is reloaded afterwards in every case, even
                    // for an empty text.
                    case 501:
                        showProgress4(false);
                        if (event.jsonString.trim().length() > 0) {
                            try {
                                jsonObject = new JSONObject(event.jsonString);
                                if (jsonObject.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                    showMessage(getResources().getString(R.string.msg_setting_set_ok));
                                }
                            }catch (Exception ex) {
                                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                ex.printStackTrace();
                            }
                        }
                        fetchShopInfo();
                        break;
                    // Reports a completed or failed delete from the "code" field and reloads the
                    // list. Text that does not parse shows neither message and skips the reload.
                    case 503:
                        showProgress4(false);
                        try {
                            jsonObject = new JSONObject(event.jsonString);
                            if (event.jsonString.contains("code")
                                    && jsonObject.getString("code").equalsIgnoreCase("ok")) {
                                showMessage(getResources().getString(R.string.msg_cam_delete_comp));
                            } else {
                                showMessage(getResources().getString(R.string.msg_cam_delete_fail));
                            }
                            refreshUserList();
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    // The user list. Empty text or a parse failure shows the no-user message.
                    // Otherwise the alarm flag is read first, defaulting to off when
                    // officeGoingAlarmOn is missing, and the rows are rebuilt from scratch.
                    case 506:
                        showProgress4(false);

                        if (event.jsonString.trim().length() <= 0) {
                            findViewById(R.id.view_user_area).setVisibility(View.GONE);
                            findViewById(R.id.tv_no_user).setVisibility(View.VISIBLE);
                        } else {
                            try {
                                jsonObject = new JSONObject(event.jsonString);

                                JSONArray userArray = jsonObject.getJSONArray("list");

                                if (jsonObject.has("officeGoingAlarmOn")) {
                                    shopData.setEnterAlarmOn("on".equalsIgnoreCase(jsonObject.getString("officeGoingAlarmOn")));
                                } else {
                                    shopData.setEnterAlarmOn(false);
                                }
                                if (shopData.isEnterAlarmOn()) {
                                    notiToggle.setImageResource(R.drawable.btn_list_toggle_on);
                                } else {
                                    notiToggle.setImageResource(R.drawable.btn_list_toggle_off);
                                }
                                JSONObject jsonA;

                                userListArea.removeAllViews();

                                // An empty list still decides the first tab. With entry setting
                                // enabled, a BLE controller and a saved position, the first such
                                // response jumps to TAB_USER. The return skips the step below that
                                // makes the list visible.
                                if (userArray.length() <= 0) {
                                    findViewById(R.id.view_user_area).setVisibility(View.GONE);
                                    findViewById(R.id.tv_no_user).setVisibility(View.VISIBLE);

                                    if (shopData.isEnterSettingEnabled()) {
                                        if (hasBleController()
                                                && latitude != 0
                                                && longitude != 0) {
                                            if (isFirstLoad) {
                                                isFirstLoad = false;
                                                selectTab(TAB_USER);
                                            }
                                        }
                                    }

                                    return;
                                }
                                LayoutInflater vi;
                                View layout;
                                String userId = "";
                                String phoneMail = "";
                                String enterState = "";
                                SimpleDateFormat lastEnterFormat = new SimpleDateFormat("yyyy.MM.dd");
                                boolean phoneNum= false;
                                // shopNameTemp and regDate come from the top level, so every row
                                // stores the same pair.
                                for (int j = 0; j < userArray.length(); j++) {
                                    jsonA = userArray.getJSONObject(j);
                                    vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    layout = vi.inflate(R.layout.v3_item_fam_send2, null);
                                    // 이름

                                    shopNameTemp = jsonObject.getString("shopName");
                                    regDate = jsonObject.getLong("regDate");
                                    phoneMail = jsonA.getString("paycoId");
                                    // an id made only of digits (ignoring '.', '-' and '_') is a phone number
                                    phoneNum = true;
                                    // An id that is empty after stripping also counts as a phone
                                    // number, because the loop finds no non-digit.
                                    // Character.getType also accepts decimal digits from other
                                    // scripts.
                                    try {
                                        String digits = phoneMail.replace(".", "").replace("-", "").replace("_", "");
                                        for (int k = 0; k < digits.length(); k++) {
                                            if (Character.getType(digits.charAt(k)) != Character.DECIMAL_DIGIT_NUMBER) {
                                                phoneNum = false;
                                                break;
                                            }
                                        }
                                    }catch (Exception ex) {
                                        phoneNum = true;
                                    }

                                    if (phoneNum) {
                                        // A leading "82" becomes "0", so "8212345" shows as
                                        // "012345" before formatting by the device locale's
                                        // country.
                                        if (phoneMail.startsWith("82")) {
                                            phoneMail = "0"+phoneMail.substring(2);
                                        }
                                        String localeCountry = getResources().getConfiguration().locale.getCountry();
                                        // PhoneNumberUtils.formatNumber with a country argument
                                        // exists from Lollipop on; older versions show the digits
                                        // unformatted.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            ((TextView) layout.findViewById(R.id.tv_name)).setText(
                                                    "(" + resolveText(PhoneNumberUtils
                                                            .formatNumber(phoneMail, localeCountry)) + ")");
                                        } else {
                                            ((TextView) layout.findViewById(R.id.tv_name)).setText(
                                                    "(" + phoneMail + ")");
                                        }
                                    } else {
                                        ((TextView) layout.findViewById(R.id.tv_name)).setText(
                                                "(" + resolveText(phoneMail) + ")");
                                    }
                                    ((TextView) layout.findViewById(R.id.tv_id)).setText(
                                            jsonA.getString("nickName"));
                                    layout.findViewById(R.id.tv_wait).setVisibility(View.VISIBLE);

                                    // userId presence is tested on the row's JSON text, so any
                                    // occurrence of "userId" counts. Without one, the row shows
                                    // share_not_join2.
                                    userId = userArray.getString(j).contains("userId") ? jsonA
                                            .getString("userId") : "";
                                    // Users with an id get a state from enterStatus: n and h give
                                    // 0, o gives 1, f gives 2, w gives 3, t gives 6, and any other
                                    // letter stays 0. A lbsAgreed other than "ok" overrides all of
                                    // these with 4.
                                    if (userId.length() > 1) {
                                        enterState = jsonA.getString("enterStatus");
                                        int state = 0;

                                        if ("n".equalsIgnoreCase(enterState)) {
                                            state = 0;
                                        } else if ("w".equalsIgnoreCase(enterState)) {
                                            state = 3;
                                        } else if ("h".equalsIgnoreCase(enterState)) {
                                            state = 0;
                                        } else if ("o".equalsIgnoreCase(enterState)) {
                                            state = 1;
                                        } else if ("f".equalsIgnoreCase(enterState)) {
                                            state = 2;
                                        } else if ("t".equalsIgnoreCase(enterState)) {
                                            state = 6;
                                        }
                                        String gps = jsonA.getString("lbsAgreed");
                                        // location use not agreed
                                        if (!"ok".equalsIgnoreCase(gps)) {
                                            state = 4;
                                        }
                                        // States 1 and 6 hide the status line, and 3 and 4 show
                                        // fixed texts. State 2 shows the Bluetooth-off text only
                                        // when bleStatus is "off", and state 0 picks one of two
                                        // texts by bleStatus.
                                        switch (state) {
                                            case 1:
                                                ((TextView) layout.findViewById(R.id.tv_wait)).setVisibility(View.GONE);
                                                break;
                                            case 2:
                                                if (jsonA.getString("bleStatus")
                                                        .equalsIgnoreCase("off")) {
                                                    ((TextView) layout.findViewById(R.id.tv_wait)).setVisibility(View.VISIBLE);
                                                    ((TextView) layout.findViewById(R.id.tv_wait))
                                                            .setText(
                                                                    getResources()
                                                                            .getString(
                                                                                    R.string.msg_bluetooth_off));
                                                } else {
                                                    ((TextView) layout.findViewById(R.id.tv_wait)).setVisibility(View.GONE);
                                                }
                                                break;
                                            case 3:
                                                ((TextView) layout.findViewById(R.id.tv_wait)).setVisibility(View.VISIBLE);
                                                ((TextView) layout.findViewById(R.id.tv_wait)).setText(
                                                        getResources().getString(R.string.share_not_join2));
                                                break;
                                            case 6:
                                                ((TextView) layout.findViewById(R.id.tv_wait)).setVisibility(View.GONE);
                                                break;
                                            case 4:
                                                ((TextView) layout.findViewById(R.id.tv_wait)).setVisibility(View.VISIBLE);
                                                ((TextView) layout.findViewById(R.id.tv_wait)).setText(
                                                                getResources()
                                                                        .getString(
                                                                                R.string.msg_access_wait_gps_no_agree));
                                                break;
                                            case 0:
                                                ((TextView) layout.findViewById(R.id.tv_wait)).setVisibility(View.VISIBLE);
                                                if (jsonA.getString("bleStatus")
                                                        .equalsIgnoreCase("off")) {
                                                    ((TextView) layout.findViewById(R.id.tv_wait))
                                                            .setText(getResources()
                                                                            .getString(
                                                                                    R.string.msg_access_wait_bluetooth_off));
                                                } else {
                                                    ((TextView) layout.findViewById(R.id.tv_wait))
                                                            .setText(getResources()
                                                                    .getString(
                                                                            R.string.msg_access_wait_bluetooth_none));
                                                }
                                                break;
                                        }
                                    } else {
                                        // 액세스 요청
                                        ((TextView) layout.findViewById(R.id.tv_wait)).setVisibility(View.VISIBLE);
                                        ((TextView) layout.findViewById(R.id.tv_wait)).setText(
                                                getResources().getString(R.string.share_not_join2));
                                    }

                                    // The row's JSON is kept as the tag, so openUserEdit can pass
                                    // it as text to the user-info dialog.
                                    layout.findViewById(R.id.view_content_area).setTag(jsonA);
                                    layout.findViewById(R.id.view_content_area)
                                            .setOnClickListener((v) -> {
                                                openUserEdit(v);
                                            });

                                    userListArea.addView(layout);
                                }

                                findViewById(R.id.view_user_area).setVisibility(View.VISIBLE);
                                findViewById(R.id.tv_no_user).setVisibility(View.GONE);
                                // Only the first non-empty list applies pendingTab, which
                                // loadScreen set from the sel_tab extra.
                                if (isFirstLoad) {
                                    isFirstLoad = false;
                                    selectTab(pendingTab);
                                    scrollToSelectedDate();
                                }
                            }catch (Exception ex) {
                                ex.printStackTrace();
                                findViewById(R.id.view_user_area).setVisibility(View.GONE);
                                findViewById(R.id.tv_no_user).setVisibility(View.VISIBLE);
                            }

                        }
                        break;
                    // Reports whether the entry time change succeeded; an empty or unparsable text
                    // shows nothing.
                    case 511:
                        showProgress4(false);
                        if (event.jsonString.trim().length() > 0) {
                            try {
                                jsonObject = new JSONObject(event.jsonString);
                                if (jsonObject.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                    showMessage(getResources().getString(R.string.msg_enter_time_mod_comp));
                                } else {
                                    showMessage(getResources().getString(R.string.msg_enter_time_mod_error));
                                }
                            }catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        break;
                    // A non-empty text reloads the user list.
                    case 2221:
                        showProgress4(false);
                        if (event.jsonString.trim().length() > 0) {
                            try {
                                refreshUserList();
                            }catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        break;
                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Alias for showProgress, used by most calls in this class.
     */
    public void showProgress4(boolean isShow) {
        showProgress(isShow);
    }

    /**
     * Expects the clicked view to carry a row's JSONObject as its tag, as case 506 sets it; a view
     * without a tag would throw on toString.
     */
    private void openUserEdit(View view) {
        Intent intent = new Intent(this, EnterSettingUserDialog.class);
        intent.putExtra("u_info", view.getTag().toString());
        startActivityForResult(intent, REQUEST_USER_INFO);
    }

    public void openAccessGuide() {
        startActivity(new Intent(this, AccessGuideDialog.class));
    }

    /**
     * Only requests the stored position; latitude, longitude and distance change when case 301 of
     * onMessageEvent parses a response.
     */
    public void refreshShop() {
        ShopNotiApi.requestShopPosition(shopData.getShopId());
    }

    /**
     * Radius chosen in showDistanceDialog but not yet sent; it is reset to 0 after sending.
     */
    private int pendingDistance = 0;
    private void onDistanceClick(View v) {
        showDistanceDialog();
    }

    /**
     * Sends the current position as "latitude,longitude" with the chosen radius. The position
     * itself is not edited here, only on the map screen.
     */
    private void onDistanceConfirmed(DialogInterface dialog, int button) {
        showProgress4(true);
        ShopNotiApi.updateShopPosition(shopData.getShopId(), latitude + "," + longitude, pendingDistance);
        pendingDistance = 0;
    }
    /**
     * Preselects the item from the current radius as distance / 100 - 1. With integer division 150
     * and 200 map to items 0 and 1, 300 to 2, 400 to 3, and 0 to -1, which checks no item.
     * pendingDistance starts at the current radius, so confirming without a new choice resends it.
     */
    public void showDistanceDialog() {
        View mDialog = getLayoutInflater().inflate(R.layout.item_setting_gps_distance_msg, null);

        int currentSel = (distance / 100) - 1;
        pendingDistance = distance;

        String[] items = {
                getResources().getString(R.string.msg_location_geo_150),
                getResources().getString(R.string.msg_location_geo_200),
                getResources().getString(R.string.msg_location_geo_300),
                getResources().getString(R.string.msg_location_geo_400)};

        AlertDialog.Builder builder = new AlertDialog.Builder(EnterSetting5Activity.this);
        builder.setTitle(getResources().getString(R.string.msg_location_geo_title));
        builder.setCancelable(true);
        builder.setView(mDialog);
        builder.setSingleChoiceItems(items, currentSel, (dialog, which) -> {
            switch (which) {
                case 0:
                    pendingDistance = 150;
                    break;
                case 1:
                    pendingDistance = 200;
                    break;
                case 2:
                    pendingDistance = 300;
                    break;
                case 3:
                    pendingDistance = 400;
                    break;
            }
        });
        // The confirm action sits on the negative button slot with the OK label; closing the
        // dialog any other way sends nothing.
        builder.setNegativeButton(getResources().getString(R.string.msg_button_ok), (dialog, which) -> onDistanceConfirmed(dialog, which));

        builder.show();
    }

    /**
     * Leads to GoogleMapActivity under code 4858, after checking that location is on and otherwise
     * offering the system location settings. With showTip, an explanation dialog comes first, and
     * the map always gets saved_distance 300 and no saved coordinates. Without it, add mode
     * (either coordinate 0) sends 300 and edit mode sends the current radius, and both send the
     * saved coordinates.
     */
    private void requestLocation(boolean showTip) {
        try {
            if (showTip) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EnterSetting5Activity.this);
                builder.setTitle(getResources().getString(R.string.msg_location1));
                builder.setMessage(getResources().getString(R.string.msg_location2));
                builder.setPositiveButton(getResources().getString(R.string.msg_reg_short), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                        if (!isLocationEnabled()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(EnterSetting5Activity.this);
                            builder.setMessage(getResources().getString(R.string.msg_location9)).setCancelable(false).setPositiveButton(getResources().getString(R.string.msg_button_yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                                                    @SuppressWarnings("unused") final int id) {
                                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }
                            }).setNegativeButton(getResources().getString(R.string.msg_button_no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                }
                            });
                            final AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            Intent intent = new Intent(EnterSetting5Activity.this, GoogleMapActivity.class);
                            if (latitude == 0 || longitude == 0) {
                                intent.putExtra("is_add_mode", true);
                            } else {
                                intent.putExtra("is_add_mode", false);
                            }
                            intent.putExtra("saved_distance", 300);
                            startActivityForResult(intent, 4858);
                        }
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
                builder.show();
            } else {
                LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!isLocationEnabled()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getResources().getString(R.string.msg_location9)).setCancelable(false).setPositiveButton(getResources().getString(R.string.msg_button_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                                            @SuppressWarnings("unused") final int id) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    }).setNegativeButton(getResources().getString(R.string.msg_button_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog,
                                            @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                        }
                    });
                    final AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Intent intent = new Intent(this, GoogleMapActivity.class);
                    if (latitude == 0 || longitude == 0) {
                        intent.putExtra("is_add_mode", true);
                        intent.putExtra("saved_distance", 300);
                    } else {
                        intent.putExtra("is_add_mode", false);
                        intent.putExtra("saved_distance", distance);
                    }
                    intent.putExtra("saved_latitude", latitude);
                    intent.putExtra("saved_longitude", longitude);
                    startActivityForResult(intent, 4858);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tab that the first non-empty user list switches to; loadScreen sets it from the sel_tab
     * extra.
     */
    int pendingTab = TAB_ADD;
    /**
     * Sets up in a fixed order: shop from appData, title and date format, pageCount from the
     * registration date, selectedDate as now, the pager, then bindViews and setClickListeners.
     * Without a shop id and name it shows an error and finishes before any view is bound. Input
     * mode follows isJapanCountry: mail if true, phone otherwise. Data loading starts only in the
     * delayed loadScreen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_enter_setting);
        initActionBar(R.drawable.icon_top_arrow, "");
        getIconView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shopData = appData.getCurrentShop();
        if (shopData == null
                || shopData.getShopId() == null
                || shopData.getShopName() == null) {
            showMessage(getResources().getString(R.string.toast_message_error));
            finish();
            return;
        }
        try {
            shopId = shopData.getShopId();
            shopName = shopData.getShopName();
            setTitleText(shopName);
            dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_20));
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        accessGuideButton = addMenuButton(R.drawable.ic_aos_top_phone_acc_list_info);
        accessGuideButton.setOnClickListener(this::onAccessGuideClick);
        // Must come before setAdapter, since getCount returns pageCount and the page-to-day
        // formulas use it.
        pageCount = daysSince(shopData.getRegDate());
        selectedDate = Calendar.getInstance();
        selectedDate.setTimeZone(TimeZone.getDefault());
        selectedDate.setTime(new Date());

        pagerAdapter = new UserDatePagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.view_enter_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Turns the page back into a day: page p is now minus (pageCount - (p + 1)) days, so
            // with pageCount 91, page 90 is today and page 0 is 90 days ago. The time of day stays
            // now's until scrollToSelectedDate zeroes it.
            @Override
            public void onPageSelected(int position) {
                int tmpD = selectedDate.get(Calendar.DAY_OF_YEAR);
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                cal.add(Calendar.DATE, -(pageCount - (position + 1)));
                selectedDate.setTime(cal.getTime());
                updateDateButtons();
                dateText.setText(dateFormat.format(selectedDate.getTimeInMillis()));
            }
        });

        bindViews();
        setClickListeners();

        // A shop without entry setting starts on the list tab; selectTab would force TAB_LIST
        // anyway.
        if (!shopData.isEnterSettingEnabled()) {
            showProgress4(true);
            selectTab(TAB_LIST);
            scrollToSelectedDate();
        }

        // isJapanCountry shows the _j selector with mail input. Otherwise the _k selector is shown
        // with phone input and its radio checked.
        if (UserConfig.instance.isJapanCountry(this)) {
            findViewById(R.id.view_user_select_area_j).setVisibility(View.VISIBLE);
            findViewById(R.id.view_user_select_area_k).setVisibility(View.GONE);
            inputMode = TYPE_MAIL;
            phoneEdit.setText("");
            mailEdit.setText("");
            phoneArea.setVisibility(View.GONE);
            mailArea.setVisibility(View.VISIBLE);
            mailEdit.requestFocus();
        } else {
            findViewById(R.id.view_user_select_area_j).setVisibility(View.GONE);
            findViewById(R.id.view_user_select_area_k).setVisibility(View.VISIBLE);
            inputMode = TYPE_PHONE;
            phoneEdit.setText("");
            mailEdit.setText("");
            phoneArea.setVisibility(View.VISIBLE);
            mailArea.setVisibility(View.GONE);
            phoneRadio.setImageResource(R.drawable.btn_radio_checked);
            mailRadio.setImageResource(R.drawable.btn_radio_unchecked);
            phoneEdit.requestFocus();
        }
        scheduleInit();
    }

    /**
     * Both days are set to midnight before subtracting, so the difference is in whole days and
     * maps to page pageCount - (days + 1): 3 days back with pageCount 91 selects page 87. An index
     * outside the pager's range is clamped by ViewPager.
     */
    public void scrollToSelectedDate() {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);
        selectedDate.set(Calendar.MILLISECOND, 0);

        long difference = today.getTimeInMillis() - selectedDate.getTimeInMillis();
        viewPager.setCurrentItem(pageCount - (((int)TimeUnit.MILLISECONDS.toDays(difference)) + 1));
    }
    /**
     * Showing touches only progressArea2, while hiding removes both overlays. It does nothing
     * before bindViews sets progressArea2.
     */
    public void setProgressVisible(boolean vv) {
        if (progressArea2 != null) {
            if (vv) {
                progressArea2.setVisibility(View.VISIBLE);
            } else {
                progressArea2.setVisibility(View.GONE);
                if (progressArea != null) {
                    progressArea.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Records and shows a tab: the active label gets n_col_e, the others n_col_6, and only the
     * matching indicator and panel stay visible. Without entry setting enabled, every request
     * becomes TAB_LIST. An unknown id is stored but changes no view.
     */
    private void selectTab(int type) {
        tabMode = type;
        if (!shopData.isEnterSettingEnabled()) {
            tabMode = TAB_LIST;
        }
        if (tabMode == TAB_ADD) {
            ((TextView)findViewById(R.id.tv_tab_add)).setTextColor(getResources().getColor(R.color.n_col_e));
            ((TextView)findViewById(R.id.tv_tab_user)).setTextColor(getResources().getColor(R.color.n_col_6));
            ((TextView)findViewById(R.id.tv_tab_list)).setTextColor(getResources().getColor(R.color.n_col_6));
            findViewById(R.id.view_tab_add_tab).setVisibility(View.VISIBLE);
            findViewById(R.id.view_tab_user_tab).setVisibility(View.GONE);
            findViewById(R.id.view_tab_list_tab).setVisibility(View.GONE);

            findViewById(R.id.view_tab1).setVisibility(View.VISIBLE);
            findViewById(R.id.view_tab2).setVisibility(View.GONE);
            findViewById(R.id.view_tab3).setVisibility(View.GONE);
        } else if (tabMode == TAB_USER) {
            ((TextView)findViewById(R.id.tv_tab_add)).setTextColor(getResources().getColor(R.color.n_col_6));
            ((TextView)findViewById(R.id.tv_tab_user)).setTextColor(getResources().getColor(R.color.n_col_e));
            ((TextView)findViewById(R.id.tv_tab_list)).setTextColor(getResources().getColor(R.color.n_col_6));
            findViewById(R.id.view_tab_add_tab).setVisibility(View.GONE);
            findViewById(R.id.view_tab_user_tab).setVisibility(View.VISIBLE);
            findViewById(R.id.view_tab_list_tab).setVisibility(View.GONE);

            findViewById(R.id.view_tab1).setVisibility(View.GONE);
            findViewById(R.id.view_tab2).setVisibility(View.VISIBLE);
            findViewById(R.id.view_tab3).setVisibility(View.GONE);
        } else if (tabMode == TAB_LIST) {
            ((TextView)findViewById(R.id.tv_tab_add)).setTextColor(getResources().getColor(R.color.n_col_6));
            ((TextView)findViewById(R.id.tv_tab_user)).setTextColor(getResources().getColor(R.color.n_col_6));
            ((TextView)findViewById(R.id.tv_tab_list)).setTextColor(getResources().getColor(R.color.n_col_e));
            findViewById(R.id.view_tab_add_tab).setVisibility(View.GONE);
            findViewById(R.id.view_tab_user_tab).setVisibility(View.GONE);
            findViewById(R.id.view_tab_list_tab).setVisibility(View.VISIBLE);

            findViewById(R.id.view_tab1).setVisibility(View.GONE);
            findViewById(R.id.view_tab2).setVisibility(View.GONE);
            findViewById(R.id.view_tab3).setVisibility(View.VISIBLE);
        }
    }

    /**
     * While TAB_ADD is shown, returning to the screen reloads shop info, which refreshes the work
     * time and the camera label. On first start tabMode is still TAB_ADD, so this fetch runs
     * before loadScreen's own.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (tabMode == TAB_ADD) {
            fetchShopInfo();
        }
    }

    /**
     * Supplies one EnterListFragment per day since registration; FragmentStatePagerAdapter creates
     * each on demand and drops its instance when it leaves the offscreen range.
     */
    public class UserDatePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        public UserDatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "OBJECT " + (position + 1);
        }

        /**
         * Tracks the fragment the pager currently shows, exposed through getCurrentFragment.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (EnterSetting5Activity.UserDatePagerAdapter.this.getCurrentFragment() != object) {
                currentFragment = ((Fragment)object);
            }
            super.setPrimaryItem(container, position, object);
        }

        /**
         * Passes the page's day as "frgObj" millis: now minus (pageCount - (position + 1)) days,
         * keeping the current time of day. This is the same mapping onPageSelected uses.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment frgMent = new EnterListFragment();
            Bundle args = new Bundle();
            Calendar calendarT = Calendar.getInstance();
            calendarT.setTime(new Date());
            calendarT.add(Calendar.DAY_OF_MONTH, -(pageCount - (position + 1)));
            args.putLong("frgObj", calendarT.getTimeInMillis());
            frgMent.setArguments(args);
            return frgMent;
        }
        private Fragment currentFragment;
        public Fragment getCurrentFragment() {
            return currentFragment;
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes it possible to reload the PagerAdapter
            return -2;
        }
    }

}
