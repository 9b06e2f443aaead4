/*
 * Shows one of several small message or settings dialogs as a full activity, picking which one
 * from the int extra "view_type" read in onCreate. onCreate keeps the launch intent as
 * resultIntent and then calls initViews, which fills in the title, message, check boxes, radio
 * buttons or POS input panel for that type and wires up the four buttons. On OK, OK2 or Cancel2,
 * applySettingsAndBuildResult either writes check box states into AppStateManager or replaces
 * resultIntent with a new intent holding the dialog's choices. Each button handler then adds
 * "view_type" and finishes with RESULT_OK or RESULT_CANCELED.
 */
package com.milevo.toastcambiz.activity_v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.config.UserConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 메시지 다이얼로그 액티비티
 */
public class MessageDialog extends BaseActivity {
    /**
     * Panel holding the standard title, message and check-box layout; initViews shows it for every
     * type and hides it only for type 20, where posView is shown instead.
     */
    private View originalView;
    /**
     * Read-only picker labels used for type 20: tapping either one opens a single-choice list, and
     * the chosen label becomes the text returned as pos_company or pos_type.
     */
    private TextView companyText;
    private TextView posTypeText;
    /**
     * Free-text POS ID and password for type 20, returned as pos_id and pos_pw exactly as typed.
     */
    private EditText posNameInput;
    private EditText posPasswordInput;
    /**
     * Assigned only in type 19 and null otherwise, so applySettingsAndBuildResult reads shopRadio
     * only in that same case.
     */
    private RadioButton shopRadio;
    private RadioButton otherRadio;
    // 페이지 타입
    private int viewType = -1;
    /**
     * Check boxes behind the check areas; there is no checkBox2. checkBox1 is read for types 1, 2,
     * 5, 9, 10 and 18, and the other three only for type 18.
     */
    private CheckBox checkBox1 = null;
    private CheckBox checkBox3 = null;
    private CheckBox checkBox4 = null;
    private CheckBox checkBox5 = null;
    private View posView = null;
    /**
     * Set from the launch extra "ids" for types 5, 17 and 18 and copied unchanged into the result;
     * it becomes null if that extra is absent and stays empty for other types.
     */
    private String ids = "";
    /**
     * Built only for type 19; uncheckOtherRadios iterates over it, so it is only valid once that
     * case has run.
     */
    private List<RadioButton> radioButtons = null;
    /**
     * Starts as the launch intent (set in onCreate), so a type that builds no result of its own
     * returns every incoming extra plus view_type; types 5, 17, 18, 19 and 20 replace it with a
     * new intent, which drops those incoming extras.
     */
    private Intent resultIntent = null;



    /**
     * 설정 변경값을 적용
     */
    private void applySettingsAndBuildResult() {
        // Re-fetches the shared state holder if it is still null, before any setter is called on
        // it.
        if (null == appData) {
            appData = AppStateManager.getInstance();
        }
        // Types 1, 2, 9 and 10 save checkBox1 into shared app state and leave resultIntent
        // unchanged; types 5, 17, 18, 19 and 20 build a new result intent; any other type changes
        // nothing. Cancel2 also calls this method, so the saved flags are written even when the
        // dialog is cancelled.
        switch (viewType) {
            case 1:// BLE 녹화 안함
                appData.setBleRecOff(checkBox1.isChecked());
                break;
            case 2:// BLE 연결 실패 - 재연결 dialog
                appData.setBleFamily(checkBox1.isChecked());
                break;
            case 9: // 스마트 클립 설정 변경 - 감성클립 dialog
                appData.setClipSmart(checkBox1.isChecked());
                break;
            case 10: // 공유 클립 공지 dialog
                appData.setShareClip(checkBox1.isChecked());
                break;

            case 5:// 권한 설정 dialog
                resultIntent = new Intent();
                resultIntent.putExtra("ids", ids);
                // opt1 is always returned as true, whatever the input.
                resultIntent.putExtra("opt1", true);
                resultIntent.putExtra("opt2", checkBox1.isChecked());
                break;
            case 17:// 그룹 권한 설정 dialog
                resultIntent = new Intent();
                resultIntent.putExtra("ids", ids);
                resultIntent.putExtra("opt1", true);
                break;
            case 18:// 권한 추가 dialog
                resultIntent = new Intent();
                resultIntent.putExtra("ids", ids);
                resultIntent.putExtra("opt1", true);
                resultIntent.putExtra("opt2", checkBox1.isChecked());
                // checkBox4 and checkBox5 are read even when their areas were hidden by
                // isShowFooter or isShowBanner; in that case their values are just the opt4 and
                // opt5 launch extras they were seeded from.
                resultIntent.putExtra("opt3", checkBox3.isChecked());
                resultIntent.putExtra("opt4", checkBox4.isChecked());
                resultIntent.putExtra("opt5", checkBox5.isChecked());
                break;

            case 19: // 홈 기본 화면 선택
                resultIntent = new Intent();
                // Only the shop flag is returned, and false means the other option. Example: the
                // user taps radioview2, uncheckOtherRadios clears radioview1, and
                // home_view_type_shop comes back false.
                resultIntent.putExtra("home_view_type_shop", shopRadio.isChecked());
                break;
            case 20: // POS 정보 입력
                resultIntent = new Intent();
                // Company and type are the picker labels exactly as shown, which may still be the
                // layout's initial text if the user never chose one.
                resultIntent.putExtra("pos_company", companyText.getText().toString());
                resultIntent.putExtra("pos_type", posTypeText.getText().toString());
                resultIntent.putExtra("pos_id", posNameInput.getText().toString());
                resultIntent.putExtra("pos_pw", posPasswordInput.getText().toString());
                break;


        }

    }



    /**
     * initViews
     *
     * 각 뷰들을 초기화 한다.
     */
    private void initViews() {
        // Every type starts from the same baseline: original panel shown, POS panel hidden, button
        // row 1 shown, row 2 hidden, and check areas 3 and 4 and the radio container hidden. Each
        // case below then changes only what differs.
        originalView = findViewById(R.id.view_original);
        posView = findViewById(R.id.view_pos);

        originalView.setVisibility(View.VISIBLE);
        posView.setVisibility(View.GONE);

        companyText = findViewById(R.id.view_spinner_area1);
        posTypeText = findViewById(R.id.view_spinner_area2);
        posNameInput = findViewById(R.id.edit_input_pos_name3);
        posPasswordInput = findViewById(R.id.edit_input_pos_name4);



        checkBox1 = findViewById(R.id.checkview1);
        checkBox3 = findViewById(R.id.checkview3);
        checkBox4 = findViewById(R.id.checkview4);
        checkBox5 = findViewById(R.id.checkview5);

        Button btOk2 = findViewById(R.id.bt_ok2);
        findViewById(R.id.view_bt1).setVisibility(View.VISIBLE);
        findViewById(R.id.view_bt2).setVisibility(View.GONE);
        findViewById(R.id.view_check_area3).setVisibility(View.GONE);
        findViewById(R.id.view_check_area4).setVisibility(View.GONE);

        findViewById(R.id.view_radio_area_container).setVisibility(View.GONE);

        // Each case sets its title and message from resources and toggles areas; check areas 1 and
        // 2 keep the layout's default visibility unless a case hides them.
        switch (viewType) {
            case 1:// BLE 녹화 안함
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.dialog_cst_return_rec_off_tit));
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(getResources().getString(R.string.dialog_cst_return_rec_off_msg));
                break;
            // Uses the two-button row with Cancel2 relabelled as a more-info action and OK2 as a
            // turn-on action. Both still go through the shared handlers and return view_type 25
            // with RESULT_CANCELED or RESULT_OK, and nothing extra is applied for this type.
            case 25: // GPS off 안내창 dialog
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.tit_dialog_gps));
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(getResources().getString(R.string.msg_dialog_gps));
                findViewById(R.id.view_bt1).setVisibility(View.GONE);
                findViewById(R.id.view_bt2).setVisibility(View.VISIBLE);
                findViewById(R.id.view_check_area1).setVisibility(View.GONE);
                findViewById(R.id.view_check_area2).setVisibility(View.GONE);
                ((Button) findViewById(R.id.bt_cancel2)).setText(getResources().getString(R.string.setting_account_gps_more));
                ((Button) findViewById(R.id.bt_ok2)).setText(getResources().getString(R.string.setting_account_gps_on));
                // When UserConfig reports the Japan country setting, only the OK2 button stays
                // visible.
                if (UserConfig.INSTANCE.isJapanCountry(this)) {
                    findViewById(R.id.bt_cancel2).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.bt_cancel2).setVisibility(View.VISIBLE);
                }
                break;
            case 9: // 스마트 클립 설정 변경 - 감성클립 dialog
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.title_clip_smart_dialog));
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(getResources().getString(R.string.msg_clip_smart_dialog));
                break;
            case 10: // 공유 클립 공지 dialog
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.title_share_clip_notice_dialog));
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(getResources().getString(R.string.msg_share_clip_notice_dialog));
                // Adds a tappable second message line that opens the share-clip detail page
                // through openDetailUrl.
                TextView detailText1 = findViewById(R.id.tv_dialog_message2);
                detailText1.setText(getResources().getString(R.string.msg_share_clip_notice_more_dialog));
                detailText1.setVisibility(View.VISIBLE);
                detailText1.setOnClickListener(v -> openDetailUrl(v));
                break;
            case 11: // 공유 클립 dialog
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.title_share_clip_dialog));
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(getResources().getString(R.string.msg_share_clip_dialog));
                findViewById(R.id.view_bt1).setVisibility(View.VISIBLE);
                findViewById(R.id.view_bt2).setVisibility(View.GONE);
                findViewById(R.id.view_check_area1).setVisibility(View.GONE);
                findViewById(R.id.view_check_area2).setVisibility(View.GONE);
                break;

            // Types 8 and 7 are plain confirmation prompts with no check boxes and the two-button
            // row.
            case 8:
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.title_family_delete_dialog));
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(getResources().getString(R.string.msg_family_delete_me_dialog));
                findViewById(R.id.view_bt1).setVisibility(View.GONE);
                findViewById(R.id.view_bt2).setVisibility(View.VISIBLE);
                findViewById(R.id.view_check_area1).setVisibility(View.GONE);
                findViewById(R.id.view_check_area2).setVisibility(View.GONE);
                break;

            case 7:
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.title_dialog_delete_enter_user2));
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(getResources().getString(R.string.msg_dialog_delete_enter_user));
                findViewById(R.id.view_bt1).setVisibility(View.GONE);
                findViewById(R.id.view_bt2).setVisibility(View.VISIBLE);
                findViewById(R.id.view_check_area1).setVisibility(View.GONE);
                findViewById(R.id.view_check_area2).setVisibility(View.GONE);
                break;
            // The message is parsed as HTML, so markup inside the string resource is rendered
            // rather than shown as text.
            case 22:
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getString(R.string.msg_check_enter_noti_onoff));
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(Html.fromHtml(getString(R.string.msg_enter_noti_detail)));
                findViewById(R.id.view_check_area1).setVisibility(View.GONE);
                findViewById(R.id.view_check_area2).setVisibility(View.GONE);
                findViewById(R.id.view_check_area3).setVisibility(View.GONE);
                findViewById(R.id.view_check_area4).setVisibility(View.GONE);
                break;
            case 2:// BLE 연결 실패 - 재연결 dialog
                // These flags come from resultIntent, which at this point is still the launch
                // intent stored in onCreate.
                boolean isBle = resultIntent.getBooleanExtra("ble", false);
                boolean isGps = resultIntent.getBooleanExtra("gps", false);
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.dialog_cst_ble_tit));
                // When both flags are true no branch runs, so only the title is set and the
                // message keeps the layout's text. Example: ble=false and gps=true picks
                // msg_check_device2 plus the second line; ble=true and gps=false switches to title
                // 2; both false uses title 3 with the second line.
                if (!isBle || !isGps) {
                    if (isGps && !isBle) {
                        ((TextView) findViewById(R.id.tv_dialog_message)).setText(getResources().getString(R.string.msg_check_device2));
                        TextView tv = findViewById(R.id.tv_dialog_message2);
                        tv.setText(getResources().getString(R.string.dialog_cst_ble_msg2));
                        tv.setVisibility(View.VISIBLE);
                    } else if (!isGps && isBle) {
                        ((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.dialog_cst_ble_tit2));
                        ((TextView) findViewById(R.id.tv_dialog_message)).setText(getResources().getString(R.string.msg_check_device3));
                    } else {
                        ((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.dialog_cst_ble_tit3));
                        ((TextView) findViewById(R.id.tv_dialog_message)).setText(getResources().getString(R.string.msg_check_device1));
                        TextView tv = findViewById(R.id.tv_dialog_message2);
                        tv.setText(getResources().getString(R.string.dialog_cst_ble_msg2));
                        tv.setVisibility(View.VISIBLE);
                    }
                }
                findViewById(R.id.view_bt1).setVisibility(View.GONE);
                findViewById(R.id.view_bt2).setVisibility(View.VISIBLE);
                break;

            // checkBox1 is seeded from the opt2 extra and returned as opt2; check area 2 is made
            // visible with its text, but no value is read from it.
            case 5:// 권한 설정 dialog
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getString(R.string.title_share_power));
                ((TextView) findViewById(R.id.tv_dialog_message)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_checkview1)).setTextColor(0xFF666666);
                ((TextView) findViewById(R.id.tv_checkview2)).setTextColor(0xFF666666);
                ((TextView) findViewById(R.id.tv_checkview1)).setText(getString(R.string.msg_share_power2));
                ((TextView) findViewById(R.id.tv_checkview2)).setText(getString(R.string.msg_share_power1));
                ids = getIntent().getStringExtra("ids");
                getIntent().getBooleanExtra("opt1", true);
                boolean opt2 = getIntent().getBooleanExtra("opt2", false);
                checkBox1.setChecked(opt2);
                findViewById(R.id.view_check_area2).setVisibility(View.VISIBLE);
                findViewById(R.id.view_check_area3).setVisibility(View.GONE);
                findViewById(R.id.view_check_area4).setVisibility(View.GONE);
                break;
            // Only check area 2 is shown, with the "group_name" extra inserted into its text
            // through String.format; no check box value is returned for this type.
            case 17:// 그룹 권한 설정 dialog
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getString(R.string.title_share_power));
                ((TextView) findViewById(R.id.tv_dialog_message)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_checkview2)).setTextColor(0xFF666666);
                ((TextView) findViewById(R.id.tv_checkview2)).setText(String.format(getString(R.string.msg_share_power1_cam_group), getIntent().getStringExtra("group_name")));
                ids = getIntent().getStringExtra("ids");
                getIntent().getBooleanExtra("opt1", true);
                findViewById(R.id.view_check_area2).setVisibility(View.VISIBLE);
                findViewById(R.id.view_check_area1).setVisibility(View.GONE);
                findViewById(R.id.view_check_area3).setVisibility(View.GONE);
                findViewById(R.id.view_check_area4).setVisibility(View.GONE);
                findViewById(R.id.view_check_area5).setVisibility(View.GONE);
                break;
            // Four options are seeded from the opt2 to opt5 extras and returned under the same
            // keys.
            case 18:// 권한 추가 dialog
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getString(R.string.title_share_power));
                ((TextView) findViewById(R.id.tv_dialog_message)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_checkview1)).setTextColor(0xFF666666);
                ((TextView) findViewById(R.id.tv_checkview2)).setTextColor(0xFF666666);
                ((TextView) findViewById(R.id.tv_checkview3)).setTextColor(0xFF666666);
                ((TextView) findViewById(R.id.tv_checkview1)).setText(getString(R.string.msg_share_power2));
                ((TextView) findViewById(R.id.tv_checkview2)).setText(getString(R.string.msg_share_power1));
                ((TextView) findViewById(R.id.tv_checkview3)).setText(getString(R.string.msg_share_power3));
                ids = getIntent().getStringExtra("ids");
                getIntent().getBooleanExtra("opt1", true);
                boolean opt22 = getIntent().getBooleanExtra("opt2", false);
                boolean opt33 = getIntent().getBooleanExtra("opt3", false);
                boolean opt44 = getIntent().getBooleanExtra("opt4", false);
                boolean opt55 = getIntent().getBooleanExtra("opt5", false);
                checkBox1.setChecked(opt22);
                checkBox3.setChecked(opt33);
                checkBox4.setChecked(opt44);
                checkBox5.setChecked(opt55);
                findViewById(R.id.view_check_area2).setVisibility(View.VISIBLE);
                findViewById(R.id.view_check_area3).setVisibility(View.VISIBLE);
                // Areas 4 and 5 appear only when shared state reports that the footer or the
                // banner is enabled.
                if (appData.isShowFooter()) {
                    findViewById(R.id.view_check_area4).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.view_check_area4).setVisibility(View.GONE);
                }
                if (appData.isShowBanner()) {
                    findViewById(R.id.view_check_area5).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.view_check_area5).setVisibility(View.GONE);
                }
                break;

            case 19: // 홈 기본 화면 선택
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getString(R.string.title_defalt_home_view_type));
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(getResources().getString(R.string.msg_defalt_home_view_type));
                // Swaps the check area container for the radio container.
                findViewById(R.id.view_check_area_container).setVisibility(View.GONE);
                findViewById(R.id.view_radio_area_container).setVisibility(View.VISIBLE);
                shopRadio = findViewById(R.id.radioview1);
                otherRadio = findViewById(R.id.radioview2);
                radioButtons =  new ArrayList<>();
                radioButtons.add(shopRadio);
                radioButtons.add(otherRadio);

                // Both radios are seeded from one extra, which defaults to the shop option. This
                // happens before the listeners are attached, so seeding does not call
                // uncheckOtherRadios.
                shopRadio.setChecked(getIntent().getBooleanExtra("home_view_type_shop", true));
                otherRadio.setChecked(!getIntent().getBooleanExtra("home_view_type_shop", true));
                // The buttons act as a single-choice group by hand: checking one calls
                // uncheckOtherRadios. Unchecking the others fires this listener again with b
                // false, which does nothing, so there is no recursion.
                for(RadioButton checkBox : radioButtons) {
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                // 체크된 버튼 이외의 라디오 버튼을 해제합니다.
                                uncheckOtherRadios(compoundButton);
                            }
                        }
                    });
                }
                findViewById(R.id.view_bt1).setVisibility(View.GONE);
                findViewById(R.id.view_bt2).setVisibility(View.VISIBLE);
                break;
            // Shows the second message line with its layout text; nothing is read back, so the
            // result is the launch intent plus view_type.
            case 21:
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getString(R.string.msg_set_shop_close_time));
                ((TextView) findViewById(R.id.tv_dialog_message)).setText(getString(R.string.msg_set_shop_close_time1));
                ((TextView) findViewById(R.id.tv_dialog_message2)).setVisibility(View.VISIBLE);
                findViewById(R.id.view_check_area1).setVisibility(View.GONE);
                findViewById(R.id.view_check_area2).setVisibility(View.GONE);
                findViewById(R.id.view_check_area3).setVisibility(View.GONE);
                findViewById(R.id.view_check_area4).setVisibility(View.GONE);
                break;
            case 20: // POS 정보 입력
                ((TextView) findViewById(R.id.tv_dialog_title)).setText(getString(R.string.msg_pos_info_input));
                // Replaces the standard panel with the POS input panel and uses the two-button
                // row.
                originalView.setVisibility(View.GONE);
                posView.setVisibility(View.VISIBLE);
                findViewById(R.id.view_bt1).setVisibility(View.GONE);
                findViewById(R.id.view_bt2).setVisibility(View.VISIBLE);
                companyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The choice list is rebuilt on every tap.
                        ArrayList<String> list = new ArrayList<>();
                        list.add("company1");
                        list.add("company2");
                        list.add("company3");
                        final String[] c = list.toArray(new String[list.size()]);
                        int checkItem = 0;

                        // Preselects the entry that matches the current label, ignoring case, and
                        // falls back to the first entry. Example: a label of "COMPANY2" gives
                        // checkItem 1; an unmatched label gives 0.
                        for (int i = 0; i < c.length; i++) {
                            if (companyText.getText().toString().equalsIgnoreCase(c[i])) {
                                checkItem = i;
                            }
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(MessageDialog.this);
                        builder.setTitle(getResources().getString(R.string.msg_pos_company));

                        // Tapping an item only moves the selection; the label changes only when
                        // the positive button is pressed.
                        builder.setSingleChoiceItems(c, checkItem, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                            }
                        });

                        builder.setPositiveButton(getResources().getString(R.string.msg_button_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // Reads the selected row from the dialog's list; a row is checked
                                // from the start because checkItem is always a valid index.
                                ListView lw = ((AlertDialog) dialog).getListView();
                                companyText.setText(c[lw.getCheckedItemPosition()].toString());

                            }
                        });
                        // Cancel closes the picker and leaves the label unchanged.
                        builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
                        builder.show();
                    }

                });

                // Same picker pattern as the company label, this time for the POS type.
                posTypeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add("pos type1");
                        list.add("pos type2");
                        list.add("pos type3");
                        final String[] c = list.toArray(new String[list.size()]);
                        int checkItem = 0;

                        for (int i = 0; i < c.length; i++) {
                            if (posTypeText.getText().toString().equalsIgnoreCase(c[i])) {
                                checkItem = i;
                            }
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(MessageDialog.this);
                        builder.setTitle(getResources().getString(R.string.msg_pos_type));

                        builder.setSingleChoiceItems(c, checkItem, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                            }
                        });

                        builder.setPositiveButton(getResources().getString(R.string.msg_button_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                ListView lw = ((AlertDialog) dialog).getListView();
                                posTypeText.setText(c[lw.getCheckedItemPosition()].toString());

                            }
                        });
                        builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
                        builder.show();
                    }

                });

                break;
            // An unknown or missing view_type (default -1) closes the activity without calling
            // setResult, so the caller gets the default cancelled result with no data; the
            // listener wiring below still runs.
            default:
                finish();
                break;
        }

        // All four buttons are wired for every type, and visibility decides which ones the user
        // can reach. OK, OK2 and Cancel2 apply settings first; the close icon does not.
        findViewById(R.id.bt_ok).setOnClickListener(v -> onOkClick(v));
        findViewById(R.id.bt_ok2).setOnClickListener(v -> onOk2Click(v));
        findViewById(R.id.bt_cancel2).setOnClickListener(v -> onCancel2Click(v));
        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * 공유클립 공지팝업의 상세보기 텍스트 클릭 시 웹페이지 열기
     *
     * @param v view
     */
    private void openDetailUrl(View v) {
        // The path string resource is turned into a full address by the networking Configuration
        // helper and opened by whatever app handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(com.milevo.toastcamcore.net.API.Configuration.server(getResources().getString(R.string.url_share_clip_detail_path))));
        startActivity(intent);
    }


    /**
     * ok 버튼 클릭
     *
     * @param v view
     */
    private void onOkClick(View v) {
        // Settings are applied first because for some types this replaces resultIntent; the null
        // check then ensures there is an intent to attach view_type to.
        applySettingsAndBuildResult();
        if (null == resultIntent) {
            resultIntent = new Intent();
        }
        resultIntent.putExtra("view_type", viewType);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * ok2 버튼 클릭
     *
     * @param v view
     */
    private void onOk2Click(View v) {
        // Same steps as onOkClick, bound to the OK button of the second row.
        applySettingsAndBuildResult();
        if (null == resultIntent) {
            resultIntent = new Intent();
        }
        resultIntent.putExtra("view_type", viewType);
        setResult(RESULT_OK, resultIntent);
        finish();

    }

    /**
     * cancel2 버튼 클릭
     *
     * @param v view
     */
    private void onCancel2Click(View v) {
        // Applies settings just as OK does, so shared flags and built extras are still saved and
        // returned; only the result code differs.
        applySettingsAndBuildResult();
        if (null == resultIntent) {
            resultIntent = new Intent();
        }
        resultIntent.putExtra("view_type", viewType);
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    /**
     * 닫기 버튼 클릭
     *
     * @param v view
     */
    private void onCloseClick(View v) {
        // Skips applySettingsAndBuildResult, so no shared flags are written and the result is the
        // launch intent (or a new one) plus view_type.
        if (null == resultIntent) {
            resultIntent = new Intent();
        }
        resultIntent.putExtra("view_type", viewType);
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }


    /**
     * SingleChoiceMode RadioButton >> 자신의 버튼 이외의 버튼 상태 체크 해제.
     * @param current 체크된 버튼
     */
    private void uncheckOtherRadios(CompoundButton current) {
        // Compares by identity, so only the tapped button stays checked.
        for(RadioButton radioButton : radioButtons) {
            if (radioButton != current) radioButton.setChecked(false);
        }
    }
    @Override
    public void finish() {
        // Simply defers to the platform's finish.
        super.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Locks the orientation to portrait; any exception from this request is swallowed so
            // the dialog still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } catch (Exception e) {
        }
        // Order matters: the layout must be set before initViews looks up views, and viewType and
        // resultIntent must be set before initViews reads them. A failure anywhere in this block
        // is logged, and the activity stays open in whatever state it reached.
        try {
            setContentView(R.layout.v3_dialog_message);
            appData = AppStateManager.getInstance();
            viewType = getIntent().getIntExtra("view_type", -1);
            resultIntent = getIntent();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives TaskParam events on the main thread through EventBus; this activity takes no action
     * on them.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskParam) {

    }

}
