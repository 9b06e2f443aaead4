/*
 * Lets the user change the start and end times of a recorded entry and submit the change, shown as
 * a dialog-style activity. onCreate reads a reference time, the start and end times and two ids
 * from the launching intent, then fills the two time labels. Tapping a label opens a
 * TimePickerDialog at the stored hour and minute. Its listener copies the stored Calendar,
 * replaces the hour and minute, and keeps the change only if isValidTimeRange accepts the new
 * pair. Save passes both times to AccessRequester, and onMessageEvent later handles the reply on
 * the main thread.
 */
package com.milevo.toastcambiz.activity_v3;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class EnterEditDialog extends BaseActivity{
    TextView startTimeView;
    TextView endTimeView;
    /**
     * startTime and endTime hold full date-times, but the pickers change only the hour and minute,
     * so the dates taken from the intent stay as they were.
     */
    Calendar startTime;
    Calendar endTime;

    /**
     * Minimum range length in seconds. With 30, a range from 10:00 to 10:00 fails because 0 ms is
     * below 30000 ms, while 10:00 to 10:01 passes with 60000 ms.
     */
    public int minDurationSeconds = 30;
    String sessionId="";
    String userId="";

    public TimePickerDialog.OnTimeSetListener startTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            try {

                String timeText = String.format("%02d:%02d", hour, minute);
                // The change is made on a copy so that startTime is updated only after validation
                // passes; a rejected pick leaves both the stored time and the label unchanged.
                final Calendar picked = Calendar.getInstance();;
                picked.setTime(startTime.getTime());
                picked.set(Calendar.HOUR_OF_DAY, hour);
                picked.set(Calendar.MINUTE, minute);
                // Seconds and milliseconds are cleared so the comparison works on whole minutes,
                // matching what the label shows.
                picked.set(Calendar.SECOND, 0);
                picked.set(Calendar.MILLISECOND, 0);

                // The new start is checked against the current end. On rejection isValidTimeRange
                // has already shown the message, so the listener only returns.
                if(!isValidTimeRange(picked.getTimeInMillis(),endTime.getTimeInMillis())) {
                    return;
                }

                startTime.setTime(picked.getTime());
                startTimeView.setText(timeText);

            }catch(Exception e) {
                e.printStackTrace();
            }
        }
    };

    public TimePickerDialog.OnTimeSetListener endTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            try {
                String timeText = String.format("%02d:%02d", hour, minute);

                final Calendar picked = Calendar.getInstance();;
                picked.setTime(endTime.getTime());
                picked.set(Calendar.HOUR_OF_DAY, hour);
                picked.set(Calendar.MINUTE, minute);
                picked.set(Calendar.SECOND, 0);
                picked.set(Calendar.MILLISECOND, 0);


                // Works like the start listener, but checks the new end against the current start.
                if(!isValidTimeRange(startTime.getTimeInMillis(),picked.getTimeInMillis())) {
                    return;
                }
                endTime.setTime(picked.getTime());
                endTimeView.setText(timeText);

            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };

    // Rejects ranges that end before they start or are shorter than minDurationSeconds.
    private boolean isValidTimeRange(long start,long end){
        Calendar sc = Calendar.getInstance();
        Calendar ec = Calendar.getInstance();

        sc.setTimeInMillis(start);
        ec.setTimeInMillis(end);

        if(sc.get(Calendar.YEAR) != sc.get(Calendar.YEAR)){
            return false;
        }

        // Both checks compare raw milliseconds, so the stored dates count. If both times fall on
        // the same date, picking a 23:00 start and a 01:00 end gives end < start and is rejected.
        if(end < start){
            showMessage(getResources().getString(R.string.msg_enter_edit_time_check));
            return false;
        }
        // Equal start and end times fail here, since their difference of 0 ms is below the
        // minimum.
        if((end - start)  < TimeUnit.SECONDS.toMillis(minDurationSeconds)){
            showMessage(getResources().getString(R.string.msg_enter_edit_time_check));
            return false;

        }

        return true;
    }

    /**
     * Must run after setContentView, because findViewById searches the layout inflated there.
     */
    private void bindViews(){
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);

        try {
            startTimeView.setOnClickListener(v -> onStartTimeClicked(v));
            endTimeView.setOnClickListener(v -> onEndTimeClicked(v));
        }catch(Exception e){
            e.printStackTrace();
        }
        // Cancel and close both call finish without setResult, so the caller gets the default
        // cancelled result.
        findViewById(R.id.bt_cancel).setOnClickListener(v -> onCancelClicked(v));
        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClicked(v));
        findViewById(R.id.bt_save).setOnClickListener(v -> onSaveClicked(v));
    }

    private void onStartTimeClicked(View v){
        try {
            // If onCreate failed before startTime was set, startTime is null; the exception is
            // caught and printed, and no dialog opens.
            showStartTimeDialog(startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void onEndTimeClicked(View v){
        try {
            showEndTimeDialog(endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void onCancelClicked(View v){

        finish();
    }

    private void onCloseClicked(View v){
        finish();
    }

    private void onSaveClicked(View v){

        SimpleDateFormat df = new SimpleDateFormat(getResources().getString(R.string.date_str_7));
        sendTimeUpdate(startTime.getTimeInMillis(), endTime.getTimeInMillis());
    }

    private void showEndTimeDialog(int cHour, int cMinute) {

        // The final false selects the 12-hour picker display; the listener still receives hours in
        // the range 0 to 23.
        TimePickerDialog dialog = new TimePickerDialog(this, 3, endTimeListener, cHour, cMinute, false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        dialog.show();

    }
    private void showStartTimeDialog(int cHour,int cMinute)  {

        TimePickerDialog dialog = new TimePickerDialog(this,3,startTimeListener,cHour,cMinute,false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        dialog.show();
    }
    /**
     * Joins userId and both epoch-millisecond values with colons; for example, uid "u1", start
     * 1000 and end 61000 give "u1:1000:61000". The outcome arrives later through onMessageEvent.
     */
    private void sendTimeUpdate(long startMillis,long endMillis){
        String payload = userId + ":" + String.valueOf(startMillis) + ":" + String.valueOf(endMillis);
        AccessRequester.requestRecordTimeMod(sessionId, payload );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_dialog_enter_edit);

        bindViews();
        try {
            Calendar cal = Calendar.getInstance();

            // Each missing time extra defaults to 0, the epoch start.
            cal.setTimeInMillis(getIntent().getLongExtra("time0",0));
            DateFormat dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_22));

            ((TextView) findViewById(R.id.tv_view_time)).setText(dateFormat.format(cal.getTime()));

            startTime = Calendar.getInstance();
            startTime.setTimeInMillis(getIntent().getLongExtra("time1",0));

            endTime = Calendar.getInstance();
            endTime.setTimeInMillis(getIntent().getLongExtra("time2",0));

            // getStringExtra returns null for a missing extra, replacing the empty defaults;
            // string concatenation in sendTimeUpdate would then write "null" into the payload.
            sessionId = getIntent().getStringExtra("sid");
            userId = getIntent().getStringExtra("uid");

        }catch(Exception e){
            e.printStackTrace();
        }

        try {
            // Shows the initial times as zero-padded 24-hour "HH:mm"; for example, 9:05 becomes
            // "09:05", the same format the listeners use.
            String timeText = String.format("%02d:%02d",startTime.get(Calendar.HOUR_OF_DAY),startTime.get(Calendar.MINUTE));
            startTimeView.setText(timeText);
            timeText = String.format("%02d:%02d",endTime.get(Calendar.HOUR_OF_DAY),endTime.get(Calendar.MINUTE));
            endTimeView.setText(timeText);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(final TaskParam event) {
        if (event != null) {
            try {
                // Type 41 events with function 511 fall into an empty case and are ignored. An
                // event of any other type that carries function 511 is handled as the reply to the
                // time change.
                if ( event.getType() == 41) {
                    final int func = event.getFuntinType();
                    switch (func) {
                        case 511:
                            break;

                    }
                } else if ( event.getFuntinType() == 511) {

                    // Result of the time modification request
                    try {
                        // A body that is empty or only whitespace is skipped without any message;
                        // a null body throws, and the exception is caught below.
                        if (event.jsonString.trim().length() > 0) {
                            final JSONObject receivedData = new JSONObject(event.jsonString);

                            // codeLabel and okLabel come from BaseActivity. getString throws if
                            // the key is absent, and that is caught. Any code that differs from
                            // okLabel, ignoring case, shows the error message and leaves the
                            // dialog open.
                            String code = receivedData.getString(codeLabel);
                            if ( code.equalsIgnoreCase(okLabel)) {

                                showMessage(getResources().getString(R.string.msg_enter_time_mod_comp));
                                // RESULT_OK is set before finish so the launching activity
                                // receives it as the outcome.
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                showMessage(getResources().getString(R.string.msg_enter_time_mod_error));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
