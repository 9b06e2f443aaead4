/*
 * Lets a shop user set the time of entry notifications, either adding a time for chosen weekdays
 * or editing the time of a single day. onCreate reads the intent extras, picks add or edit mode,
 * binds the day toggles and the save button, presets the time picker and then limits its minute
 * spinner to 00 and 30. On save, onSaveClicked builds an "HH:MM" string and a day list and passes
 * them to ShopNotiApi.setEnterNotiTime. The reply comes back through onMessageEvent as function
 * 2223, and a successful reply closes the screen. selectedTime is shared state: onTimeChanged
 * writes it, and onSaveClicked fills it only while it is still empty.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SetEnterNotiTimeActivity extends BaseActivity {

    /////////////////////////////////////
    //  UI
    private TimePicker timePicker;
    /**
     * The platform's own minute spinner inside timePicker, found by setupMinutePicker; while it
     * stays null, getSelectedMinute derives the half hour from the picker's minute instead.
     */
    private NumberPicker minutePicker;

    /**
     * The selected state of these views is the only record of the chosen days; isAnyWeekSelected
     * and onSaveClicked read it directly.
     */
    private TextView monView,tueView,wedView,thuView,friView,satView,SunView;

    private String shopId;
    private String userId;

    /**
     * In edit mode these hold the day code (for example "MON") and its "HH:MM" time from the
     * intent; viewWeek is sent back unchanged on save.
     */
    private String viewWeek;
    private String viewTime;
    /**
     * Stays empty until the picker changes or save computes it; once set, save does not recompute
     * it, so the last onTimeChanged value is what gets sent.
     */
    private String selectedTime = "";
    /**
     * Read from the "view_mode" extra; true shows the day toggles and sends the chosen days, false
     * edits one existing day.
     */
    private boolean addMode = false;

    private boolean isAnyWeekSelected(){
        return monView.isSelected() || tueView.isSelected() || wedView.isSelected() || thuView.isSelected() || friView.isSelected() || satView.isSelected() || SunView.isSelected();
    }

    /**
     * Matches the three-letter code ignoring case; a null or unknown code matches nothing and
     * gives "", which leaves the title blank.
     */
    private String getWeekName(String week){

        if("MON".equalsIgnoreCase(week)){
            return getResources().getString(R.string.msg_mon);
        }else if("TUE".equalsIgnoreCase(week)){
            return getResources().getString(R.string.msg_tue);
        }else if("WED".equalsIgnoreCase(week)){
            return getResources().getString(R.string.msg_wed);
        }else if("THU".equalsIgnoreCase(week)){
            return getResources().getString(R.string.msg_thu);
        }else if("FRI".equalsIgnoreCase(week)){
            return getResources().getString(R.string.msg_fri);
        }else if("SAT".equalsIgnoreCase(week)){
            return getResources().getString(R.string.msg_sat);
        }else if("SUN".equalsIgnoreCase(week)){
            return getResources().getString(R.string.msg_sun);
        }

        return "";
    }

    /**
     * Must run after bindViews, because the day view fields it uses are null until then.
     */
    private void bindListeners(){

        monView.setOnClickListener(v -> toggleMon(v));
        tueView.setOnClickListener(v -> toggleTue(v));
        wedView.setOnClickListener(v -> toggleWed(v));
        thuView.setOnClickListener(v -> toggleThu(v));
        friView.setOnClickListener(v -> toggleFri(v));
        satView.setOnClickListener(v -> toggleSat(v));
        SunView.setOnClickListener(v -> toggleSun(v));

        findViewById(R.id.bt_time_set).setOnClickListener(v -> onSaveClicked(v));

    }

    private void bindViews(){
        timePicker = findViewById(R.id.timePicker);

        monView = findViewById(R.id.view_week_mon);

        tueView = findViewById(R.id.view_week_tue);

        wedView = findViewById(R.id.view_week_wed);

        thuView = findViewById(R.id.view_week_thu);

        friView = findViewById(R.id.view_week_fri);

        satView = findViewById(R.id.view_week_sat);

        SunView = findViewById(R.id.view_week_sun);

    }

    /**
     * Each toggle only flips the view's selected state; nothing else is updated until save reads
     * the states.
     */
    private void toggleMon(View v){

        monView.setSelected(!monView.isSelected());

    }
    private void toggleTue(View v){

        tueView.setSelected(!tueView.isSelected());

    }
    private void toggleWed(View v){

        wedView.setSelected(!wedView.isSelected());

    }
    private void toggleThu(View v){

        thuView.setSelected(!thuView.isSelected());

    }
    private void toggleFri(View v){

        friView.setSelected(!friView.isSelected());

    }
    private void toggleSat(View v){

        satView.setSelected(!satView.isSelected());

    }
    private void toggleSun(View v){

        SunView.setSelected(!SunView.isSelected());

    }

    private void onSaveClicked(View View){

        // When the picker was never moved, the time is taken from the picker now, for example hour
        // 9 and minute index 1 give "09:30".
        if(selectedTime.isEmpty()){
            // Above SDK 23 the getHour accessor is used; older devices use the getCurrentHour
            // getter.
            if (Build.VERSION.SDK_INT > 23) {
                selectedTime = String.format("%02d:%02d", timePicker.getHour(), getSelectedMinute());
            } else {
                selectedTime = String.format("%02d:%02d", timePicker.getCurrentHour(), getSelectedMinute());
            }
        }

        if(addMode){

            // In add mode at least one day must be chosen, otherwise a message is shown and
            // nothing is sent.
            if(!isAnyWeekSelected()){
                showMessage(getResources().getString(R.string.msg_enter_noti_week_empty));
                return;
            }

            // Days are appended in a fixed Monday-to-Sunday order, each with a trailing comma, so
            // Tue and Fri selected give "TUE,FRI,".
            StringBuilder sb = new StringBuilder();

            sb.append(monView.isSelected()?"MON,":"");
            sb.append(tueView.isSelected()?"TUE,":"");
            sb.append(wedView.isSelected()?"WED,":"");
            sb.append(thuView.isSelected()?"THU,":"");
            sb.append(friView.isSelected()?"FRI,":"");
            sb.append(satView.isSelected()?"SAT,":"");
            sb.append(SunView.isSelected()?"SUN,":"");

            // The result arrives later as a function 2223 event in onMessageEvent, which shows the
            // outcome and closes on success.
            ShopNotiApi.setEnterNotiTime(shopId,userId,sb.toString(),selectedTime);

        }else{
            ShopNotiApi.setEnterNotiTime(shopId,userId,viewWeek,selectedTime);
        }
    }

    private void onBackClicked(View v){

        finish();
    }

    /**
     * The minute argument is ignored and getSelectedMinute is used, so hour 14 becomes "14:00" or
     * "14:30".
     */
    private void onTimeChanged(TimePicker timePicker1,int hour, int minute){

        selectedTime = String.format("%02d:%02d", hour, getSelectedMinute());
    }

    // the minute picker works in 30-minute steps
    public int getSelectedMinute(){
        // With the spinner, its value is index 0 or 1; otherwise the current minute is
        // integer-divided by 30, so 44 gives 1 (30) and 29 gives 0.
        int minuteIndex = (minutePicker != null) ? minutePicker.getValue() : (int) Math.floor(timePicker.getCurrentMinute() / 30);

        return minuteIndex * 30;
    }

    private static final DecimalFormat TWO_DIGIT_FORMAT = new DecimalFormat("00");

    // limits the system minute picker to "00" and "30"
    public void setupMinutePicker() {

        try {

            // Two labels are built from i*30 with two digits: "00" and "30", matching spinner
            // values 0 and 1.
            int loopLimit = 2;
            String[] displayedValues = new String[loopLimit];
            for (int i = 0; i < displayedValues.length; i++) {
                displayedValues[i] = TWO_DIGIT_FORMAT.format(i * 30);
            }

            // The spinner is looked up by the framework's "minute" id; only a NumberPicker found
            // this way is narrowed to indexes 0..1, and any exception is only printed.
            int id = Resources.getSystem().getIdentifier("minute", "id", "android");
            View v = timePicker.findViewById(id);
            if (v != null && v instanceof NumberPicker) {
                minutePicker = (NumberPicker) v;
                minutePicker.setMinValue(0);
                minutePicker.setMaxValue(1);
                minutePicker.setDisplayedValues(displayedValues);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /////////////////////////////////////
    //  Override Function


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_set_enter_noti_time);

        initActionBar(R.drawable.icon_top_arrow,"");

        getIconView().setOnClickListener(v -> onBackClicked(v));

        // Reading the extras is guarded; a failure is only printed and leaves the fields null or
        // false.
        try {

            shopId = getIntent().getStringExtra("shop_id");
            userId = getIntent().getStringExtra("user_id");
            viewWeek = getIntent().getStringExtra("view_week");
            viewTime = getIntent().getStringExtra("view_time");
            addMode = getIntent().getBooleanExtra("view_mode",false);

        }catch(Exception e){
            e.printStackTrace();
        }

        bindViews();
        bindListeners();

        // Add mode shows a title formatted with the "user_name" extra, reveals the day toggles and
        // starts the minute at 0.
        if(addMode){

            setTitleText(String.format(getResources().getString(R.string.title_enter_noti_add),getIntent().getStringExtra("user_name")));

            findViewById(R.id.view_week_area).setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT > 23) {
                timePicker.setMinute(0);

            }else{
                timePicker.setCurrentMinute(0);

            }

        }else{

            // Edit mode titles the screen with the day name, hides the day toggles and presets the
            // picker from viewTime, for example "08:30" gives hour 8 and minute 30.
            setTitleText(getWeekName(viewWeek));
            findViewById(R.id.view_week_area).setVisibility(View.GONE);

            String[] times = viewTime.split(":");

            if (Build.VERSION.SDK_INT > 23) {

                timePicker.setHour(Integer.valueOf(times[0]));
                timePicker.setMinute(Integer.valueOf(times[1]));
            }else{

                timePicker.setCurrentHour(Integer.valueOf(times[0]));
                timePicker.setCurrentMinute(Integer.valueOf(times[1]));
            }
        }

        timePicker.setIs24HourView(false);

        // The listener is added after the presets, so presetting the picker does not fill
        // selectedTime.
        timePicker.setOnTimeChangedListener((timePicker1,  hour,  minute) -> onTimeChanged(timePicker1,  hour,  minute));
        // Runs last, once timePicker is bound and preset.
        setupMinutePicker();

    }

    /////////////////////////////////////
    //  event bus
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam state) {

        if (state != null) {
            try {

                // Type 41 events are handled on their own: for 2223 they hide the progress and
                // show the retry message, then return before the JSON branch.
                if (state.getType() == 41) {
                    int cmdType = state.getFuntinType();

                    switch (cmdType) {

                        case 2223:


                            showProgress(false);
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));

                            break;
                    }

                    return;

                }

                int cmdType = state.getFuntinType();

                switch (cmdType) {

                    case 2223:

                        try {

                            showProgress(false);

                            // A "code" of "ok" (ignoring case) shows the completion message and
                            // closes the screen; any other code or a parse failure shows the retry
                            // message.
                            JSONObject obj = new JSONObject(state.jsonString);

                            if (obj.getString("code").equalsIgnoreCase("ok")) {

                                showMessage(getResources().getString(R.string.msg_enter_time_mod_comp));

                                finish();

                            }else{
                                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            }

                        }catch(Exception e){
                            e.printStackTrace();
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        }
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
