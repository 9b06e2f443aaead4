/*
 * Lets the user pick one day from a calendar and returns it to the caller as epoch milliseconds
 * under the "select" extra. onCreate builds the views, then reads the caller's extras: start time,
 * cloud day count, activation and end stamps, and type. It counts the days since activation and
 * limits both the calendar's range and the accepted taps to the smaller of that count and the
 * cloud count. Taps update mTimeSelect, which the confirm button returns only when type is 12.
 * Tapping the first tab shows its panel and, for other types, switches the button label.
 */
package com.milevo.toastcamui.legacy;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milevo.toastcamui.ColorIds;
import com.milevo.toastcamui.DrawableIds;
import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.ToastCamResourceIds;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.legacy.extendedcalendarview.DayCell;
import com.milevo.toastcamui.legacy.extendedcalendarview.ExtendedCalendarView;
import com.milevo.toastcamui.util.MessageHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimelinePickActivity extends AppCompatActivity {

    private SimpleDateFormat dfYMD = new SimpleDateFormat("yyyy.MM.dd EEE");

    /**
     * Holds the day chosen so far; the confirm button returns it, and a rejected tap puts the
     * calendar back on it. Its time of day comes from the "time" extra (seconds zeroed) or from
     * the moment it was created.
     */
    private Calendar mTimeSelect = null;
    private Calendar mTime = null;
    private int mCloudDate = 0;
    /**
     * Counts the days from the activation day through today, with both ends included; the smaller
     * of this and mCloudDate is how many days back a tap may reach.
     */
    private int mPollingDate = 0;

    private long mActivateDateTimeStamp =0;

    private long mEndDateTimeStamp = 0;

    /**
     * Holds 12 while initViews runs, then onCreate overwrites it from the "type" extra, or 0 when
     * the extra is absent. The listeners read it at click time, so they see the extra's value.
     */
    private int type = 12;
    private ExtendedCalendarView calendarView;
    private Button mConfirmButton = null;

    private TextView mFirstTabItem;
    private TextView mSecondTabItem;
    private View mFirstTabListPannel;
    private View mFirstTabView;

    private void updateConfirmButtonText() {
        // type 12일때는 버튼텍스트를 바꾸지 않음
        if (type == 12) {
            return;
        }
        // For other types the label follows the first tab's panel: the tab label while it is
        // visible, the confirm label while it is hidden.
        if (mFirstTabListPannel.getVisibility() == View.VISIBLE) {
            mConfirmButton.setText(getResources().getString(ToastCamResourceIds.timelinePickTabButtonText));
        } else {
            mConfirmButton.setText(getResources().getString(ToastCamResourceIds.timelinePickConfirmButtonText));
        }
    }

    private void initViews() {
        calendarView = (ExtendedCalendarView) this.findViewById(ViewIds.calendar);
        calendarView.setGesture(1);
        Drawable l = getResources().getDrawable(DrawableIds.previousMonthArrow);
        calendarView.setPreviousMonthButtonImageDrawable(l);

        Drawable r = getResources().getDrawable(DrawableIds.nextMonthArrow);
        calendarView.setNextMonthButtonImageDrawable(r);
        calendarView.setOnDayClickListener(new ExtendedCalendarView.OnDayClickListener() {
            @Override
            public void onDayClick(AdapterView<?> adapterView, View view, int i, long l, DayCell item) {
                try {
                    Calendar cal = Calendar.getInstance();

                    cal.set(Calendar.YEAR, item.getYear());
                    cal.set(Calendar.MONTH, item.getMonth());
                    cal.set(Calendar.DAY_OF_MONTH, item.getDay());
                    // Midnight of the tapped day is used, so a tap on today passes the future
                    // check below.
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);

                    Calendar now = Calendar.getInstance();

                    now.setTime(new Date());
                    now.set(Calendar.SECOND, 0);
                    now.set(Calendar.MILLISECOND, 0);

                    // 미래
                    if (cal.after(now)) {
                        MessageHelper.INSTANCE.showToastResource(TimelinePickActivity.this, ToastCamResourceIds.timelinePickInvalidDate);
                        // This puts the calendar's highlight back on the previous choice, which
                        // may still be null.
                        calendarView.setSelectedDate(mTimeSelect);
                        return;
                    }

                    // Moves now back by the allowed day count while keeping the time of day. For
                    // example, at 14:30 with min(7, 3) = 3, the bound is three days ago at 14:30,
                    // so that day's midnight is rejected and the last two days plus today are
                    // accepted. With a count of 0 the bound is now itself.
                    now.add(Calendar.DATE, - Math.min(mCloudDate, mPollingDate));

                    // 이전
                    if (cal.before(now)) {
                        MessageHelper.INSTANCE.showToastResource(TimelinePickActivity.this, ToastCamResourceIds.timelinePickInvalidDate);
                        calendarView.setSelectedDate(mTimeSelect);
                        return;
                    }

                    if (mTimeSelect == null) {
                        mTimeSelect = Calendar.getInstance();
                    }

                    // Only the date changes; the hour and minute already in mTimeSelect stay in
                    // the returned value.
                    mTimeSelect.set(Calendar.YEAR, item.getYear());
                    mTimeSelect.set(Calendar.MONTH, item.getMonth());
                    mTimeSelect.set(Calendar.DAY_OF_MONTH, item.getDay());

                } catch (Exception e) {
                }
            }
        });

        mFirstTabView = this.findViewById(ViewIds.firstTab);
        mFirstTabListPannel = this.findViewById(ViewIds.firstTabListPanel);
        mFirstTabItem = (TextView) this.findViewById(ViewIds.firstTabText);
        mSecondTabItem = (TextView) this.findViewById(ViewIds.secondTabText);

        this.findViewById(ViewIds.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mConfirmButton = (Button) this.findViewById(ViewIds.confirmButton);
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only type 12 returns a result, once mTimeSelect is set, either from a
                // positive "time" or by an accepted tap; until then the press does nothing.
                if (type == 12 && mTimeSelect != null) {
                    Intent intent = new Intent();
                    intent.putExtra("select", mTimeSelect.getTimeInMillis());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        mFirstTabView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectTab(1);
            }
        });
    }

    private void selectTab(int index) {
        // Only index 1 is handled; any other index just refreshes the button text.
        if (index == 1) {
            if (mFirstTabListPannel != null)
                mFirstTabListPannel.setVisibility(View.VISIBLE);

            if (mFirstTabItem != null && mSecondTabItem != null && getResources() != null) {
                mFirstTabItem.setTextColor(getResources().getColor(ColorIds.tabTextSelected));
                mSecondTabItem.setTextColor(getResources().getColor(ColorIds.tabTextUnselected));
            }
        }

        updateConfirmButtonText();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityTimelinePick);
        // initViews must run first, because the code below uses calendarView and mConfirmButton.
        initViews();

        long baseTime = 0;
        try {
            // When "time" is absent the current moment is used, so the baseTime block below
            // normally runs and mTimeSelect starts out set.
            baseTime = this.getIntent().getLongExtra("time", new Date().getTime());
            mCloudDate = this.getIntent().getIntExtra("cloud", 0);
            mActivateDateTimeStamp = this.getIntent().getLongExtra("add", 0);
            mEndDateTimeStamp = this.getIntent().getLongExtra("end", 0);
            type = this.getIntent().getIntExtra("type", 0);

            calendarView.setActiveDateRange(mActivateDateTimeStamp, mEndDateTimeStamp);

        } catch (Exception e) {}
        try {
            // Sets the initial label: type 12 gets the confirm text and other types get the tab
            // text.
            if (type == 12) {
                mConfirmButton.setText(getResources().getString(ToastCamResourceIds.timelinePickConfirmButtonText));
            } else {
                mConfirmButton.setText(getResources().getString(ToastCamResourceIds.timelinePickTabButtonText));
            }
        } catch (Exception e) {

        }
        Calendar calActivate = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();

        try {
            calActivate.setTimeInMillis(mActivateDateTimeStamp);
            calActivate.set(Calendar.HOUR_OF_DAY, 0);
            calActivate.set(Calendar.MINUTE, 0);
            calActivate.set(Calendar.SECOND, 0);
            calActivate.set(Calendar.MILLISECOND, 0);

            // calEnd is never set from mEndDateTimeStamp, so it becomes today's midnight.
            calEnd.set(Calendar.HOUR_OF_DAY, 0);
            calEnd.set(Calendar.MINUTE, 0);
            calEnd.set(Calendar.SECOND, 0);
            calEnd.set(Calendar.MILLISECOND, 0);

            long endDate = calEnd.getTimeInMillis();
            long startDate = calActivate.getTimeInMillis();

            // Takes the whole days between the two midnights plus one, counting both ends; an
            // activation three days ago gives 3 + 1 = 4. The ceil rounds up a partial day, such as
            // one left by a daylight-saving shift.
            mPollingDate = (int) Math.ceil((endDate - startDate) / 1000d / 86400d + 1d);
        } catch (Exception e) {
            // 혹시 모를 Error 대비
            // 예외시 mActivateDateTimeStamp ~ 현재 날짜까지 이다.
            long cal_now = (Calendar.getInstance()).getTimeInMillis();
            // The division is done on longs, so it drops any partial day before ceil runs; the
            // result is 1 plus the full days from the activation stamp to now.
            mPollingDate =  1 + (int) Math.ceil((cal_now - mActivateDateTimeStamp) / 1000L / 24L / 60L / 60L);
        }
        if (baseTime > 0) {
            mTime = Calendar.getInstance();
            mTimeSelect = Calendar.getInstance();
            mTime.setTimeInMillis(baseTime);
            mTimeSelect.setTimeInMillis(baseTime);
            mTimeSelect.set(Calendar.SECOND, 0);
            mTimeSelect.set(Calendar.MILLISECOND, 0);
            // The calendar highlights the exact base time, while mTimeSelect drops its seconds.
            calendarView.setSelectedDate(mTime);

            Calendar calendarMaxDate = Calendar.getInstance();

            calendarMaxDate.setTime(new Date());
            calendarMaxDate.set(Calendar.SECOND, 0);
            calendarMaxDate.set(Calendar.MILLISECOND, 0);

            // The maximum is now and the minimum is now minus the same day count the tap handler
            // uses, so the calendar's range and the tap checks agree.
            calendarView.setMaxDate(calendarMaxDate.getTimeInMillis());
            calendarMaxDate.add(Calendar.DATE, - Math.min(mCloudDate, mPollingDate));
            calendarView.setMinDate(calendarMaxDate.getTimeInMillis());

            int hour = mTimeSelect.get(Calendar.HOUR_OF_DAY);
            int minute = mTimeSelect.get(Calendar.MINUTE);
        }
    }
}
