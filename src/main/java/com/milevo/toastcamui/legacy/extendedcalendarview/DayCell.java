/*
 * Holds one grid cell's day, month (0-based, as Calendar.MONTH) and year, plus a Calendar set to
 * midnight of that date. The adapter uses day 0 for padding cells and compares getDate against its
 * min and max bounds.
 */
package com.milevo.toastcamui.legacy.extendedcalendarview;

import android.content.Context;
import android.text.format.Time;
import android.widget.BaseAdapter;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DayCell {

    int day;
    int month;
    int year;

    Calendar date = null;

    DayCell(Context context, int day, int year, int month) {
        this.day = day;
        this.year = year;
        this.month = month;

        // Only hours, minutes and seconds are zeroed; milliseconds keep whatever the current
        // instant had.
        date = Calendar.getInstance();
        date.set(year, month, day, 0, 0, 0);
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        c.set(year, month, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        TimeZone tz = TimeZone.getDefault();
        Time.getJulianDay(c.getTimeInMillis(), TimeUnit.MILLISECONDS.toSeconds(tz.getOffset(c.getTimeInMillis())));
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public Calendar getDate() {
        return date;
    }

    public int getYear() {
        return year;
    }

    public void setAdapter(BaseAdapter adapter) {

    }

    public void setJulianDay(int julianday) {
    }

}
