/*
 * Shows one family user's access status in a dialog and returns the user's choice to the caller as
 * an activity result. onCreate reads an AccessData from the intent, and initViews fills in the
 * fixed fields. For long user ids, initViews then asks taskDispatcher for the current enter
 * status; for short ids it draws at once with an empty status. Replies arrive through EventBus in
 * onMessageEvent, which stores the enter status on the family user data and calls
 * updateButtonState to redraw. Events are received only between onResume and onPause.
 */
package com.milevo.toastcambiz.activity_v3;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.AccessData;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MessageAccessDialog extends BaseActivity {
    private View contentAreaView = null;
    private View contentArea2View = null;
    private TextView stateText = null;
    private TextView dateText = null;
    private TextView titleText = null;
    private TextView phoneText = null;
    private TextView userIdText = null;
    private View waitDetailView = null;
    private View button1AreaView = null;
    private View button2AreaView = null;
    private Button button1 = null;
    private Button button2 = null;
    private View statusAreaView = null;
    private TextView statusText = null;
    private View statusDetailAreaView = null;
    private TextView statusDetailText = null;

    private View retryAreaView = null;
    private TextView phoneBleStatusText = null;
    private TextView geofenceStatusText = null;

    /**
     * Deserialized from the "access_data" extra in onCreate. Every handler below dereferences it
     * and its family user data, and initViews closes the dialog when it is null.
     */
    private AccessData accessData = null;

    /**
     * Binds all views, sets placeholder texts, then fills them from accessData. An exception
     * anywhere inside is printed, and the remaining setup steps, including the click listeners at
     * the end, are skipped.
     */
    private void initViews() {
        try {
            titleText = findViewById(R.id.tv_dialog_title);
            findViewById(R.id.view_title_area);
            contentAreaView = findViewById(R.id.view_content_area);
            contentArea2View = findViewById(R.id.view_content_area2);

            dateText = findViewById(R.id.tv_date);
            stateText = findViewById(R.id.tv_state);
            phoneText = findViewById(R.id.tv_name);
            userIdText = findViewById(R.id.tv_id);

            waitDetailView = findViewById(R.id.view_wait_detail);

            button1AreaView = findViewById(R.id.view_bt1);
            button2AreaView = findViewById(R.id.view_bt2);
            button1 = findViewById(R.id.bt_1);
            button2 = findViewById(R.id.bt_2);

            statusAreaView = findViewById(R.id.textview_status_area);
            statusText = findViewById(R.id.textview_status);
            statusDetailAreaView = findViewById(R.id.textview_status1_area);
            statusDetailText = findViewById(R.id.textview_status2);

            // The status area and the retry area start hidden; updateButtonState makes the status
            // area visible once it has something to show.
            statusAreaView.setVisibility(View.GONE);

            retryAreaView = findViewById(R.id.iv_retry_area);
            retryAreaView.setVisibility(View.GONE);

            phoneBleStatusText = findViewById(R.id.tv_phone_ble_status2);
            geofenceStatusText = findViewById(R.id.tv_geofence_status2);
            // Phone Bluetooth and geofence statuses show a dash in the neutral colour, and nothing
            // in this class changes them afterwards.
            phoneBleStatusText.setText("-");
            geofenceStatusText.setText("-");
            phoneBleStatusText.setTextColor(getResources().getColor(R.color.n_col_b));
            geofenceStatusText.setTextColor(getResources().getColor(R.color.n_col_b));

            titleText.setText(getResources().getString(R.string.msg_family_access_user_status));

            // Every line after this dereferences accessData, so a missing extra closes the dialog
            // here; finish() only schedules closing, hence the return.
            if (accessData == null) {
                finish();
                return;
            }

            ((TextView) findViewById(R.id.tv_camera_name)).setText(accessData.getFamilyUserData().getShopName());

            button1AreaView.setVisibility(View.VISIBLE);
            button2AreaView.setVisibility(View.GONE);

            contentAreaView.setVisibility(View.VISIBLE);
            contentArea2View.setVisibility(View.GONE);
            // button2 is rebound from bt_2 to bt_ok before updateButtonState and the listener
            // wiring below, so both the label changes and the action click apply to bt_ok.
            button2 = findViewById(R.id.bt_ok);
            // Ids longer than four characters after trimming send a request whose reply reaches
            // onMessageEvent, and the status is drawn only then. Shorter ids, such as "abc", skip
            // the request and draw at once with an empty enter status.
            if (accessData.getFamilyUserData().getUserId().trim().length() > 4) {
                taskDispatcher.requestResendAccessMessage(accessData.getFamilyUserData().getShopId(), accessData.getFamilyUserData().getUserId());
            } else {
                accessData.getFamilyUserData().setEnterStatus("");
                updateButtonState();
            }

            // Classifies the id as text or as a phone number. After '.', '-' and '_' are removed,
            // any non-decimal-digit character makes it text. For example, "010-1234-5678" leaves
            // "01012345678" and counts as a number, while "user@mail" counts as text. An empty id
            // has nothing to test and is handled as a number.
            String phone = accessData.getFamilyUserData().getPaycoId();
            boolean dataIsText = false;
            try {
                String digits = phone.replace(".", "");
                digits = digits.replace("-", "");
                digits = digits.replace("_", "");

                for (int i = 0; i < digits.length(); i++) {
                    if (Character.getType(digits.charAt(i)) != Character.DECIMAL_DIGIT_NUMBER) {
                        dataIsText = true;
                        break;
                    }
                }
            } catch (Exception err) {
                err.printStackTrace();
            }

            // Text ids are shown in parentheses through resolveText, without any number
            // formatting.
            if (dataIsText) {
                phoneText.setText("(" + resolveText(phone) + ")");
            } else {
                // A leading "82" is replaced by a single "0" before formatting, e.g.
                // "821012345678" becomes "01012345678".
                if (phone.startsWith("82")) {
                    phone = "0" + phone.substring(2);
                }

                // Formatting uses the country of the current resource locale. formatNumber(String,
                // String) exists from API 21, so older devices show the digits unformatted.
                String country = getResources().getConfiguration().locale.getCountry();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    phoneText.setText("(" + resolveText(PhoneNumberUtils.formatNumber(phone, country)) + ")");
                } else {
                    phoneText.setText("(" + phone + ")");
                }
            }
            // The registration date is appended to the msg_reg_date text as year, month and day
            // separated by dots.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
            dateText.setText(getResources().getString(R.string.msg_reg_date) + dateFormat.format(accessData.getFamilyUserData().getRegDate()));
            userIdText.setText(accessData.getFamilyUserData().getName());

            // Listeners are attached last, so they exist only when every earlier step finished
            // without an exception.
            button1.setOnClickListener(v -> onConfirmClick(v));
            button2.setOnClickListener(v -> onActionClick(v));
            findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Returns result code 384 with the shop id as cam_id, the user's ids and the access uuid;
     * unlike onActionClick, it also includes user_id.
     */
    private void onConfirmClick(View v) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("cam_id", accessData.getFamilyUserData().getShopId());
        resultIntent.putExtra("payco_id", accessData.getFamilyUserData().getPaycoId());
        resultIntent.putExtra("user_id", accessData.getFamilyUserData().getUserId());
        resultIntent.putExtra("uuid", accessData.getUuid());
        setResult(384, resultIntent);
        finish();
    }

    /**
     * Chooses the result code from the same two flags that set button2's label in
     * updateButtonState: joined and geofence-agreed gives 385, joined but not agreed gives 387,
     * and not joined gives 386. Each result carries the same three extras, without user_id.
     */
    private void onActionClick(View v) {
        if (accessData.isJoin()) {
            if (accessData.getFamilyUserData().isAgreeGeo()) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("cam_id", accessData.getFamilyUserData().getShopId());
                resultIntent.putExtra("payco_id", accessData.getFamilyUserData().getPaycoId());
                resultIntent.putExtra("uuid", accessData.getUuid());
                setResult(385, resultIntent);
            } else {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("cam_id", accessData.getFamilyUserData().getShopId());
                resultIntent.putExtra("payco_id", accessData.getFamilyUserData().getPaycoId());
                resultIntent.putExtra("uuid", accessData.getUuid());
                setResult(387, resultIntent);
            }
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("cam_id", accessData.getFamilyUserData().getShopId());
            resultIntent.putExtra("payco_id", accessData.getFamilyUserData().getPaycoId());
            resultIntent.putExtra("uuid", accessData.getUuid());
            setResult(386, resultIntent);
        }
        finish();
    }

    /**
     * Closing returns RESULT_CANCELED with no extras.
     */
    private void onCloseClick(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Redraws the state label, the status texts and button2's label from isJoin, isAgreeGeo,
     * getNowStateNew and the enter status. Each caller in this class sets the enter status just
     * before calling, so the comparisons below read that value.
     */
    private void updateButtonState() {

        if (accessData.isJoin()) {

            waitDetailView.setVisibility(View.GONE);

            // This label stays only for geofence-agreed users; the branch below replaces it.
            button2.setText(getResources().getString(R.string.msg_access_request));

            // Without geofence agreement, only the state label follows getNowStateNew. The status
            // texts always ask for agreement, and the early return skips the enter-status-based
            // texts.
            if (!accessData.getFamilyUserData().isAgreeGeo()) {

                // State 1 is blue, 2 and 3 are red, and any other value, such as 0, falls back to
                // the gray waiting label; the cases below use the same colours.
                switch (accessData.getFamilyUserData().getNowStateNew()) {
                    case 1:
                        stateText.setText(getResources().getString(R.string.tag_timeline_enter_in_s));
                        stateText.setBackground(getResources().getDrawable(R.drawable.back_round_blue));
                        break;
                    case 2:
                        stateText.setText(getResources().getString(R.string.tag_timeline_enter_out_s));
                        stateText.setBackground(getResources().getDrawable(R.drawable.back_round_red));
                        break;
                    case 3:
                        stateText.setText(getResources().getString(R.string.tag_timeline_enter_inout_s));
                        stateText.setBackground(getResources().getDrawable(R.drawable.back_round_red));
                        break;
                    default:
                        stateText.setText(getResources().getString(R.string.msg_family_enter_wait));
                        stateText.setBackground(getResources().getDrawable(R.drawable.back_round_gray));
                }

                button2.setText(getResources().getString(R.string.msg_access_gps_agree_title));

                statusAreaView.setVisibility(View.VISIBLE);
                statusText.setText(getResources().getString(R.string.msg_access_gps_agree_state));
                statusDetailText.setText(getResources().getString(R.string.msg_access_gps_agree_detail));

                return;
            }

            // With agreement, the enter status selects the status texts. Comparisons ignore case,
            // so "ON" matches like "on".
            switch (accessData.getFamilyUserData().getNowStateNew()) {
                case 1: // 입장
                    stateText.setText(getResources().getString(R.string.tag_timeline_enter_in_s));
                    statusAreaView.setVisibility(View.VISIBLE);
                    // State 1 hides the detail area and leaves statusText as it was.
                    statusDetailAreaView.setVisibility(View.GONE);
                    statusDetailText.setText(getResources().getString(R.string.msg_access_in_detail));
                    stateText.setBackground(getResources().getDrawable(R.drawable.back_round_blue));
                    break;

                case 2: // 퇴장
                    stateText.setText(getResources().getString(R.string.tag_timeline_enter_out_s));
                    statusAreaView.setVisibility(View.VISIBLE);
                    // Only "off" shows the Bluetooth-off texts. Any other value, including "" and
                    // "on", takes the in-detail path with the detail area hidden.
                    if (accessData.getFamilyUserData().getEnterStatus().equalsIgnoreCase("off")) {
                        statusText.setText(getResources().getString(R.string.msg_bluetooth_off));
                        statusDetailText.setText(getResources().getString(R.string.msg_bluetooth_off_detail));
                    } else {
                        statusAreaView.setVisibility(View.VISIBLE);
                        statusDetailAreaView.setVisibility(View.GONE);
                        statusDetailText.setText(getResources().getString(R.string.msg_access_in_detail));
                    }
                    stateText.setBackground(getResources().getDrawable(R.drawable.back_round_red));
                    break;

                case 3: // 출입반복
                    stateText.setText(getResources().getString(R.string.tag_timeline_enter_inout_s));
                    statusAreaView.setVisibility(View.VISIBLE);
                    // Case 3 and the default share one three-way rule: "" gives the no-Bluetooth
                    // texts, "on" the Bluetooth-on texts, and any other value, such as "off", the
                    // Bluetooth-off texts. They differ only in label and background colour.
                    if (accessData.getFamilyUserData().getEnterStatus().equalsIgnoreCase("")) {
                        statusText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_none));
                        statusDetailText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_none_detail));
                    } else if (accessData.getFamilyUserData().getEnterStatus().equalsIgnoreCase("on")) {
                        statusText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_on));
                        statusDetailText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_on_detail));
                    } else {
                        statusText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_off));
                        statusDetailText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_off_detail));
                    }
                    stateText.setBackground(getResources().getDrawable(R.drawable.back_round_red));
                    break;

                default:
                    stateText.setText(getResources().getString(R.string.msg_family_enter_wait));
                    statusAreaView.setVisibility(View.VISIBLE);
                    if (accessData.getFamilyUserData().getEnterStatus().equalsIgnoreCase("")) {
                        statusText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_none));
                        statusDetailText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_none_detail));
                    } else if (accessData.getFamilyUserData().getEnterStatus().equalsIgnoreCase("on")) {
                        statusText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_on));
                        statusDetailText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_on_detail));
                    } else {
                        statusText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_off));
                        statusDetailText.setText(getResources().getString(R.string.msg_access_wait_bluetooth_off_detail));
                    }
                    stateText.setBackground(getResources().getDrawable(R.drawable.back_round_gray));
                    break;
            }

        } else { // 공유계정 아님

            // Not joined: a fixed not-joined message, a resend label on button2 and the gray
            // waiting label, regardless of state or enter status.
            statusText.setText(getResources().getString(R.string.share_not_join2));
            statusAreaView.setVisibility(View.VISIBLE);
            statusDetailText.setText(getResources().getString(R.string.share_not_join_detail));
            waitDetailView.setVisibility(View.GONE);
            button2.setText(getResources().getString(R.string.msg_access_re_send));
            stateText.setText(getResources().getString(R.string.msg_family_enter_wait));
            stateText.setBackground(getResources().getDrawable(R.drawable.back_round_gray));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The layout is set before initViews binds views. An exception in either step is
            // printed, and the dialog stays open.
            setContentView(R.layout.v3_dialog_access);

            // Fills the appData field inherited from BaseActivity.
            appData = AppStateManager.getInstance();
            accessData = (AccessData) getIntent().getSerializableExtra("access_data");

            initViews();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TaskParam taskParam) {
        try {
            if (taskParam != null) {

                // Type 41 events are handled separately. With function type 350, the enter status
                // is reset to empty and the view redrawn; any other type 41 event is ignored, and
                // neither goes further.
                if (taskParam.getType() == 41) {

                    if (taskParam.getFuntinType() == 350) {
                        accessData.getFamilyUserData().setEnterStatus("");
                        updateButtonState();
                    }

                    return;
                }

                switch (taskParam.getFuntinType()) {

                    // Any other type with function type 350 carries JSON with an "enterStatus"
                    // string, e.g. {"enterStatus":"on"} stores "on". A parse failure or missing
                    // key stores "" instead, and the view is redrawn either way.
                    case 350: { // 접근 데이터
                        try {
                            JSONObject accessDataObj = new JSONObject(taskParam.jsonString);
                            String accessType = accessDataObj.getString("enterStatus");
                            accessData.getFamilyUserData().setEnterStatus(accessType);
                        } catch (Exception err) {
                            err.printStackTrace();
                            accessData.getFamilyUserData().setEnterStatus("");
                        }

                        updateButtonState();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        try {
            // Unsubscribes while paused; the isRegistered checks here and in onResume keep
            // EventBus from being registered or unregistered twice.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
