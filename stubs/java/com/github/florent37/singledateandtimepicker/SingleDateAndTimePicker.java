package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for com.github.florent37:singledateandtimepicker (not served): a plain view that holds
 * the picked date and tells its listeners when setDefaultDate or selectDate changes it.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Date date = new Date();
    private int stepMinutes = 1;

    public SingleDateAndTimePicker(Context context) {
        super(context);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void setDefaultDate(Date date) {
        this.date = date;
    }

    public void setStepMinutes(int minutes) {
        stepMinutes = minutes;
    }

    public Date getDate() {
        return date;
    }

    /** What a user's scroll to [date] would do: the listeners hear the new date. */
    public void selectDate(Date date) {
        this.date = date;
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(DateFormat.getDateTimeInstance().format(date), date);
        }
    }
}
