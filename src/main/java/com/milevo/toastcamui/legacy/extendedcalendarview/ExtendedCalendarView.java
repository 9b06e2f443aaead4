package com.milevo.toastcamui.legacy.extendedcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month calendar: a header with previous/next month buttons and the month title over a seven-column
 * grid of CalendarAdapter day cells. With gesture 1 a horizontal fling also changes the month.
 */
public class ExtendedCalendarView extends LinearLayout {

    public interface OnDayClickListener {
        void onDayClick(AdapterView<?> adapterView, View view, int position, long id, DayCell day);
    }

    private final Calendar month = Calendar.getInstance();
    private final ImageView previous;
    private final ImageView next;
    private final TextView title;
    private final GridView grid;
    private CalendarAdapter adapter;
    private OnDayClickListener dayClickListener;
    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MAX_VALUE;
    private long rangeStart;
    private long rangeEnd;
    private int gesture;
    private final GestureDetector detector;

    public ExtendedCalendarView(Context context) {
        this(context, null);
    }

    public ExtendedCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previous = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        next = new ImageView(context);
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new GridView(context);
        grid.setNumColumns(7);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        previous.setOnClickListener(v -> moveMonth(-1));
        next.setOnClickListener(v -> moveMonth(1));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            DayCell cell = (DayCell) adapter.getItem(position);
            if (cell.getDay() != 0 && dayClickListener != null) {
                dayClickListener.onDayClick(parent, view, position, id, cell);
            }
        });
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (gesture != 1 || e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                moveMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        month.set(Calendar.DAY_OF_MONTH, 1);
        refresh();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return detector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    private void moveMonth(int months) {
        month.add(Calendar.MONTH, months);
        refresh();
    }

    private void refresh() {
        adapter = new CalendarAdapter(getContext(), (Calendar) month.clone());
        if (minDate != Long.MIN_VALUE) {
            adapter.setMinDate(minDate);
        }
        if (maxDate != Long.MAX_VALUE) {
            adapter.setMaxDate(maxDate);
        }
        if (rangeStart != 0 || rangeEnd != 0) {
            adapter.setRange(rangeStart, rangeEnd);
        }
        grid.setAdapter(adapter);
        title.setText(new SimpleDateFormat("yyyy.MM", Locale.getDefault()).format(month.getTime()));
    }

    public void setGesture(int gesture) {
        this.gesture = gesture;
    }

    public void setPreviousMonthButtonImageDrawable(Drawable drawable) {
        previous.setImageDrawable(drawable);
    }

    public void setNextMonthButtonImageDrawable(Drawable drawable) {
        next.setImageDrawable(drawable);
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        dayClickListener = listener;
    }

    /** Shows the month of the given day with that day checked; null leaves the calendar as it is. */
    public void setSelectedDate(Calendar date) {
        if (date == null) {
            return;
        }
        month.setTimeInMillis(date.getTimeInMillis());
        month.set(Calendar.DAY_OF_MONTH, 1);
        refresh();
        grid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        grid.setItemChecked(adapter.getPositionOfDay(date.get(Calendar.DAY_OF_MONTH)), true);
    }

    public void setActiveDateRange(long start, long end) {
        rangeStart = start;
        rangeEnd = end;
        refresh();
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
        refresh();
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
        refresh();
    }
}
