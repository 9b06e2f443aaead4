/*
 * Lays out one month as a Sunday-first grid for a list-style view. buildDays fills the parallel
 * cells and dayLabels lists with blank leading cells followed by one DayCell per day. getView
 * inflates a view per position, marking today and greying days outside the min/max bounds. The
 * constructor pins the given month to its first day, builds the grid, and only then creates the
 * locale-bound temp, min and max calendars, so setMinDate and setMaxDate work only after
 * construction has finished.
 */
package com.milevo.toastcamui.legacy.extendedcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CalendarAdapter extends BaseAdapter {

    Context context;
    /**
     * Parallel to dayLabels: index i in both describes grid position i, and padding cells carry
     * day 0.
     */
    ArrayList<DayCell> cells = new ArrayList<DayCell>(); //group of cells (days)
    /**
     * Shared with the caller, not copied; the constructor moves it to day 1 in place.
     */
    Calendar currentMonth;//represented month - set at class initialization
    private Locale locale;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");

    private Calendar minCalendar;
    private Calendar maxCalendar;

    /**
     * Scratch calendar that setMinDate and setMaxDate load with the new bound so it can be
     * compared by calendar day with the stored one.
     */
    private Calendar tempCalendar;

    /**
     * getCount returns its length, so this array decides how many grid positions exist.
     */
    public String[] dayLabels;

    private Calendar rangeStart = null;
    private Calendar rangeEnd = null;
    private boolean useLargeCells = false;

    public CalendarAdapter(Context _context, Calendar _currentMonth) {
        currentMonth = _currentMonth;
        context = _context;

        currentMonth.set(Calendar.DAY_OF_MONTH, 1);
        buildDays();
        updateLocale(Locale.getDefault());
    }

    /**
     * Copies only the instant. A null source yields the current moment in the given locale, which
     * is how the min and max bounds get their first values.
     */
    private Calendar cloneCalendar(Calendar calendarToBeCloned, Locale locale) {
        if (calendarToBeCloned == null) {
            return Calendar.getInstance(locale);
        } else {
            long timeInMillis = calendarToBeCloned.getTimeInMillis();
            Calendar newCal = Calendar.getInstance(locale);
            newCal.setTimeInMillis(timeInMillis);
            return newCal;
        }
    }

    private boolean isSameDay(Calendar cal1, Calendar cal2) {
        return (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    }

    /**
     * The first call always proceeds because this.locale starts null; later calls with an equal
     * locale keep the existing calendars.
     */
    private void updateLocale(Locale locale) {
        if (locale.equals(this.locale)) {
            return;
        }
        this.locale = locale;

        tempCalendar = cloneCalendar(tempCalendar, locale);
        minCalendar = cloneCalendar(minCalendar, locale);
        maxCalendar = cloneCalendar(maxCalendar, locale);
    }

    /**
     * Returns the grid index of a day number, or -1. Each real day appears once, so both scan
     * directions find the same index. Asking for 0 scans backward and hits the last padding cell,
     * or gives -1 when the month starts on Sunday.
     */
    public int getPositionOfDay(int day) {
        try {
            if (day > 15) {
                for (int i = 0; i < cells.size(); i++) {
                    if (day == cells.get(i).getDay()) {
                        return i;

                    }
                }
            } else {
                for (int i = cells.size() - 1; i >= 0; i--) {
                    if (day == cells.get(i).getDay()) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {

        }
        return -1;
    }

    public void buildDays() {
        cells.clear();

        int month = currentMonth.get(Calendar.MONTH);
        int year = currentMonth.get(Calendar.YEAR);
        int daysInMonth = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

        int whatDayOfTheWeekFirst = currentMonth.get(Calendar.DAY_OF_WEEK);
        int adjustedDaysInMonth = 0;
        TimeZone tz = TimeZone.getDefault();

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the grid needs DAY_OF_WEEK - 1 blank cells.
        // Example: a 30-day month starting on Wednesday (4) gets 4 + 30 - 1 = 33 labels.
        if (whatDayOfTheWeekFirst == 1) {
            adjustedDaysInMonth = 0;
            dayLabels = new String[((adjustedDaysInMonth) + daysInMonth)];
        } else {
            adjustedDaysInMonth = whatDayOfTheWeekFirst;
            dayLabels = new String[((adjustedDaysInMonth) + daysInMonth - 1)];
        }

        //feed the array
        int startArrayAt = 1;
        // Adds one blank cell more than needed, and the removal below drops it. In the Wednesday
        // example 4 cells are added and index 3 is removed. Day 1 then lands at index 3, and its
        // empty label there is overwritten.
        if (whatDayOfTheWeekFirst > 1) {
            for (int x = 0; x < adjustedDaysInMonth; x++) {
                dayLabels[x] = ""; //clears the days not belonging to the month
                DayCell dc = new DayCell(context, 0, 0, 0);
                cells.add(dc);
            }
            startArrayAt = adjustedDaysInMonth;
        } else {
            startArrayAt = 1;
        }

        if (startArrayAt > 0 && cells.size() > 0 && startArrayAt != 1) {
            cells.remove(startArrayAt - 1);
        }

        int day = 1;
        // Runs exactly daysInMonth times, so cells and dayLabels end with equal length and getItem
        // is valid for every counted position.
        for (int x = startArrayAt - 1; x < dayLabels.length; x++) {
            DayCell dc = new DayCell(context, day, year, month);

            // Keeps the current time of day. The Julian day uses the default zone's offset at that
            // instant, converted to seconds.
            Calendar now = Calendar.getInstance();
            now.set(year, month, day);
            int julianday = Time.getJulianDay(now.getTimeInMillis(), TimeUnit.MILLISECONDS.toSeconds(tz.getOffset(now.getTimeInMillis())));

            dc.setAdapter(CalendarAdapter.this);
            dc.setJulianDay(julianday);

            dayLabels[x] = day + "";
            day++;
            cells.add(dc);

        }
    }

    public void setLargeCells(boolean b) {
        useLargeCells = b;
    }

    /**
     * A new bound on the same calendar day as the stored one is ignored, so only a change of date
     * takes effect and the stored time of day is kept.
     */
    public void setMaxDate(long maxDate) {
        tempCalendar.setTimeInMillis(maxDate);
        if (isSameDay(tempCalendar, maxCalendar)) {
            return;
        }
        maxCalendar.setTimeInMillis(maxDate);
    }

    @Override
    public int getCount() {
        return dayLabels.length;
    }

    @Override
    public Object getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressWarnings("ResourceType")
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        LayoutInflater l = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates a fresh layout on every call instead of reusing convertView, so no indicator or
        // colour state carries over between positions.
        convertView = l.inflate(LayoutIds.calendarDay, null);

        FrameLayout todayIndicator = (FrameLayout) convertView.findViewById(ViewIds.todayIndicator);

        Calendar today = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());

        DayCell dc = cells.get(pos);

        // Compares year, month and day against now in the default zone and locale.
        if (dc.getYear() == today.get(Calendar.YEAR) && dc.getMonth() == today.get(Calendar.MONTH) && dc.getDay() == today.get(Calendar.DATE)) {
            todayIndicator.setVisibility(View.VISIBLE);
        } else {
            todayIndicator.setVisibility(View.GONE);
        }

        if (useLargeCells) {
            View cellFrame = convertView.findViewById(ViewIds.cellFrame);
            // 41 x 43 dp converted to pixels. At density 2.0 that is 82 x 86 px, truncated by the
            // int cast.
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams((int) (41 * context.getResources().getDisplayMetrics().density), (int) (43 * context.getResources().getDisplayMetrics().density));
            cellFrame.setLayoutParams(p);
        }

        final TextView dayText = (TextView) convertView.findViewById(ViewIds.dayText);
        RelativeLayout dayContainer = (RelativeLayout) convertView.findViewById(ViewIds.dayContainer);
        dayText.setVisibility(View.GONE);
        dayContainer.setVisibility(View.VISIBLE);
        dc = cells.get(pos);
        // Padding cells hide their whole container.
        if (dc.getDay() == 0) {
            dayContainer.setVisibility(View.GONE);
        } else {
            // Day dates sit at midnight while the bounds keep their time of day, so a day on a
            // bound's own date is compared against that time. Days outside the bounds get grey
            // text on white.
            if (dc.getDate().after(maxCalendar) || dc.getDate().before(minCalendar)) {
                dayText.setTextColor(Color.parseColor("#cccccc"));
                dayText.setBackgroundColor(Color.WHITE);
            }
            dayText.setVisibility(View.VISIBLE);
            dayText.setText(String.valueOf(dc.getDay()));
        }

        return convertView;
    }

    /**
     * Mirrors setMaxDate for the lower bound, with the same same-day skip.
     */
    public void setMinDate(long minDate) {
        tempCalendar.setTimeInMillis(minDate);
        if (isSameDay(tempCalendar, minCalendar)) {
            return;
        }
        minCalendar.setTimeInMillis(minDate);
    }


    public void setRange(long rangeMin, long rangeMax) {
        rangeStart = Calendar.getInstance();
        rangeStart.setTimeInMillis(rangeMin);
        rangeEnd = Calendar.getInstance();
        rangeEnd.setTimeInMillis(rangeMax);
    }
}
