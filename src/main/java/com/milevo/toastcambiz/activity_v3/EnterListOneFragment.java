/*
 * Shows one month of enter and exit records, either as a 42-cell month grid or as a seven-row
 * weekly list with timelines, chosen by comparing pageIndex with the host's MODE_WEEK.
 * onCreateView reads the month from the "frgObj" argument, binds the cells and rows, and works out
 * the first-day offset and the month length. onActivityCreated then picks the visible area, asks
 * the host to send a request keyed by the month's yyyyMMdd string, and tags each day cell with its
 * millis. Responses arrive as TaskParam events on the EventBus while the fragment is resumed:
 * function type 1316 fills the grid and 1315 fills the week rows. Each week row's modify area
 * carries an EnterTimeSlot built by setupCellRange, and tapping it opens EnterEditDialog with
 * request code 3151. A successful result reloads the week data, and the host must be an
 * EnterOneActivity because every path goes through that cast.
 */
package com.milevo.toastcambiz.activity_v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.milevo.toastcam.player.timeline.Enter2TimelineView;
import com.milevo.toastcam.player.timeline.model.EventTiming;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v5.EnterSetting5Activity;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Per-instance state includes monthCalendar from the arguments and baseDate, which is today minus
 * the host's start offset. It also holds the 42 grid cells, six rows of seven with Sunday first,
 * and the 7 week rows stored Monday first as bound in onCreateView.
 */
public class EnterListOneFragment extends Fragment {

    // 페이지 인덱스
    public int pageIndex = 0;
    // 월(Month) 정보
    Calendar monthCalendar;
    // 객체
    private EnterOneActivity activity = null;
    // 기준 날짜 (오늘 - 오프셋)
    Calendar baseDate;
    // Date Format - 날짜키값 (yyyyMMdd)
    DateFormat dateKeyFormat = new SimpleDateFormat("yyyyMMdd");
    // Date Format - 날짜 표시용 (MM'/'dd EEE)
    DateFormat dateLabelFormat = new SimpleDateFormat("MM'/'dd EEE");
    // Date Format - 날짜 표시용 (yyyy.MM.dd)
    DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    // Date Format - 시간 표시용 (HH:mm)
    DateFormat timeFormat = new SimpleDateFormat("HH:mm");
    // Date Format - 날짜/시간 표시용 (yyyy.MM.dd HH:mm)
    DateFormat lengthFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    //
    // # Month Mode
    //
    // view - Table(Month) Cell List
    View dayCells[] = new View[42];
    // 달력 시작 위치
    int firstDayOffset = 6; // default : 토요일
    // 월 일수
    int daysInMonth = 31; // default : 최대일수
    // view - List Area
    View listArea = null;
    // view - Table Area
    View tableArea = null;
    // view - Weekly Cell
    View weekRows[] = new View[7];
    // view - fifth week
    View fifthWeekRow = null;
    // view - sixth week
    View sixthWeekRow = null;
    // EventListener - Cell Click Event
    View.OnClickListener cellClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                // The tag is either the Integer 0 set in onCreateView or the Long millis set in
                // onActivityCreated, so parsing its string form handles both types.
                long tagTime = Long.valueOf(v.getTag().toString());

                // Cells outside the month keep tag 0, because onActivityCreated only retags
                // indices firstDayOffset to firstDayOffset + daysInMonth - 1. Clicks on those
                // blank leading and trailing cells do nothing.
                if (tagTime == 0) {
                    return;
                }

                // Hands the host that day's millis, which come from monthCalendar with only the
                // day of month replaced, so they carry that calendar's time of day; the host
                // decides what toggling means.
                getEnterActivity().toggleRange(Long.valueOf(v.getTag().toString()));
            } catch (Exception ex) {
                // Any failure, such as a cell with no tag, is printed and the click is dropped.
                ex.printStackTrace();
            }
        }
    };
    // view - Days in Week TextView (In)
    TextView inDayText;
    // view - Time in Week TextView (In)
    TextView inHourText;

    /**
     * The framework uses this empty public constructor to recreate the fragment; all input comes
     * through the arguments bundle read in onCreateView.
     */
    public EnterListOneFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so listArea, tableArea, monthCalendar, firstDayOffset and
        // daysInMonth are already set when the code below uses them.
        super.onActivityCreated(savedInstanceState);

        // # Week Mode
        if (pageIndex == getEnterActivity().MODE_WEEK) {
            // Table Hide/Show Control
            listArea.setVisibility(View.VISIBLE);
            // Week mode shows the seven-row list and asks the host for data keyed by the month's
            // yyyyMMdd string. The 1315 branch of onMessageEvent later keeps only a response whose
            // valStr3 equals a key formatted the same way.
            tableArea.setVisibility(View.GONE);
            //
            getEnterActivity().sendNewRequest(dateKeyFormat.format(monthCalendar.getTime()));
            //
        } else {
            // Table Hide/Show Control
            listArea.setVisibility(View.GONE);
            // Any pageIndex other than week mode shows the month grid and uses the host's update
            // request with the same key.
            tableArea.setVisibility(View.VISIBLE);
            //
            getEnterActivity().sendUpdateRequest(dateKeyFormat.format(monthCalendar.getTime()));
            //
        }

        //
        try {
            //
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(new Date());
            //
            Calendar intoCalendar = Calendar.getInstance();
            // Works on a copy so the loop can change the day of month without moving the page's
            // own monthCalendar.
            intoCalendar.setTime(monthCalendar.getTime());
            //
            for (int i = 0; i < daysInMonth; i++) {
                //
                TextView dateText = dayCells[i + firstDayOffset].findViewById(R.id.tv_date);
                // Day i + 1 lands in cell i + firstDayOffset. Example: a 31-day month starting on
                // Wednesday has offset 3, so day 1 fills cell 3 and day 31 fills cell 33. The
                // largest index ever reached is 6 + 31 - 1 = 36, inside the 42 cells.
                dateText.setText(String.valueOf(i + 1));
                //
                intoCalendar.set(Calendar.DAY_OF_MONTH, i + 1);
                // cellClickListener reads this millis tag. Because the copy keeps monthCalendar's
                // time of day, each tag holds that time on the given day rather than midnight.
                dayCells[i + firstDayOffset].setTag(intoCalendar.getTimeInMillis());
            }
            //
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Request code 3151 matches the one used in openEditDialog, so this only reacts to the edit
     * dialog closing. A successful edit in week mode reloads the list through sendNewRequest,
     * while month mode ignores the result here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //
        if (requestCode == 3151) {
            //
            if (resultCode == Activity.RESULT_OK && pageIndex == getEnterActivity().MODE_WEEK) {
                //
                getEnterActivity().sendNewRequest(dateKeyFormat.format(monthCalendar.getTime()));
                //
            }
        }
        //
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the views and the month layout numbers. It calls getEnterActivity, so it needs an
     * attached EnterOneActivity host.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_enter_list_one, container, false);
        // 전달 객체
        Bundle tempBuddle = getArguments();
        // 월(Month) 정보
        try {

            monthCalendar = Calendar.getInstance();
            // The "frgObj" argument is the month's time in millis. If the arguments are missing,
            // the exception is printed and monthCalendar keeps the current time from the line
            // above.
            monthCalendar.setTimeInMillis(tempBuddle.getLong("frgObj"));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //
        baseDate = Calendar.getInstance();
        baseDate.setTime(new Date());
        // baseDate is today moved back by the host's start offset in days, and the 1316 branch
        // shows "-" for earlier days of the same year. Example: an offset of 3 puts baseDate three
        // days before today.
        baseDate.add(Calendar.DAY_OF_YEAR, -getEnterActivity().getStartOffset());
        //
        // table type code
        try {

            for (int i = 0; i < 42; i++) {
                // The names table_enter_01 to table_enter_42 are resolved at runtime, so the
                // layout must define all 42 ids. Any failure inside the loop ends it through the
                // catch and leaves the remaining cells unbound.
                String resName = "table_enter_" + String.format("%02d", (i + 1));
                int resID = getEnterActivity().getResources().getIdentifier(resName, "id", getEnterActivity().getPackageName());
                dayCells[i] = view.findViewById(resID);
                dayCells[i].setOnClickListener(cellClickListener);
                // Tag 0 marks a cell as holding no day; onActivityCreated overwrites it only for
                // cells inside the month.
                dayCells[i].setTag(0);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // list type code
        try {

            // Index 0 is Monday and 6 is Sunday, which is the order in which the 1315 branch fills
            // the rows from the response array.
            weekRows[0] = view.findViewById(R.id.view_week_mon);
            weekRows[1] = view.findViewById(R.id.view_week_tue);
            weekRows[2] = view.findViewById(R.id.view_week_wed);
            weekRows[3] = view.findViewById(R.id.view_week_thu);
            weekRows[4] = view.findViewById(R.id.view_week_fri);
            weekRows[5] = view.findViewById(R.id.view_week_sat);
            weekRows[6] = view.findViewById(R.id.view_week_sun);

            // Each modify area opens the edit dialog with the EnterTimeSlot that setupCellRange
            // stores in its tag. If that tag is absent, the failure happens inside the handler's
            // try and is only printed.
            weekRows[0].findViewById(R.id.view_modify_area).setOnClickListener(v -> onMondayModifyClick(v));

            weekRows[1].findViewById(R.id.view_modify_area).setOnClickListener(v -> onTuesdayModifyClick(v));

            weekRows[2].findViewById(R.id.view_modify_area).setOnClickListener(v -> onWednesdayModifyClick(v));

            weekRows[3].findViewById(R.id.view_modify_area).setOnClickListener(v -> onThursdayModifyClick(v));

            weekRows[4].findViewById(R.id.view_modify_area).setOnClickListener(v -> onFridayModifyClick(v));

            weekRows[5].findViewById(R.id.view_modify_area).setOnClickListener(v -> onSaturdayModifyClick(v));

            weekRows[6].findViewById(R.id.view_modify_area).setOnClickListener(v -> onSundayModifyClick(v));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //
        try {
            // Copies year and month onto a fresh calendar and sets day 1, which gives the first
            // day of the page's month.
            Calendar firstCal = Calendar.getInstance();
            firstCal.set(Calendar.YEAR, monthCalendar.get(Calendar.YEAR));
            firstCal.set(Calendar.MONTH, monthCalendar.get(Calendar.MONTH));
            // getActualMaximum on this calendar then gives the month length, for example 28 or 29
            // for February and 30 or 31 otherwise.
            firstCal.set(Calendar.DAY_OF_MONTH, 1);
            //
            daysInMonth = firstCal.getActualMaximum(Calendar.DATE);
            //
            switch (firstCal.get(Calendar.DAY_OF_WEEK)) {
                // Maps the weekday of day 1 to its column in the Sunday-first grid, from 0 for
                // Sunday to 6 for Saturday. The offset is therefore also the number of blank cells
                // before day 1.
                case Calendar.SUNDAY:
                    firstDayOffset = 0;
                    break;
                case Calendar.MONDAY:
                    firstDayOffset = 1;
                    break;
                case Calendar.TUESDAY:
                    firstDayOffset = 2;
                    break;
                case Calendar.WEDNESDAY:
                    firstDayOffset = 3;
                    break;
                case Calendar.THURSDAY:
                    firstDayOffset = 4;
                    break;
                case Calendar.FRIDAY:
                    firstDayOffset = 5;
                    break;
                case Calendar.SATURDAY:
                    firstDayOffset = 6;
                    break;
            }
            //
            fifthWeekRow = view.findViewById(R.id.table_week_5);
            // The fifth and sixth grid rows are shown or hidden later by the 1316 branch, based on
            // how many weeks the month spans.
            sixthWeekRow = view.findViewById(R.id.table_week_6);
            //
        } catch (Exception e) {
            e.printStackTrace();
        }
        //
        try {
            //
            inDayText = view.findViewById(R.id.tv_in_day);
            // These hold the month totals of work days and work time, and both response branches
            // fill them.
            inHourText = view.findViewById(R.id.tv_in_hour);
            //
            listArea = view.findViewById(R.id.view_list_area);
            // Only one of these two areas is visible at a time, and onActivityCreated makes the
            // choice.
            tableArea = view.findViewById(R.id.view_table_area);

        } catch (Exception e) {
            e.printStackTrace();
        }
        //
        return view;
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the view updates below need no extra
     * posting. Events arrive only between onResume and onPause, and every registered instance
     * receives each event, which is why both branches check that the response belongs to this
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam event) {
        //
        if (event != null) {

            // # 입/퇴실 정보 월 단위 조회
            try {
                //
                if (event.getType() == 41) {
                    // Events of type 41 end processing here, before the function-type dispatch.
                    event.getFuntinType();
                    return;
                }
                //
                switch (event.getFuntinType()) {
                    //
                    case 1316:
                        //
                        try {

                            // An empty or blank body is skipped. A null jsonString throws instead,
                            // and the outer catch prints it.
                            if (event.jsonString.trim().length() > 0) {

                                try {

                                    JSONObject result = new JSONObject(event.jsonString);
                                    //
                                    NormalTaskParam taskParam = (NormalTaskParam) event;
                                    Calendar requestCal = Calendar.getInstance();
                                    // valStr3 is read as yyyyMMdd, and the month digits at
                                    // positions 4 to 6 are reduced by 1 because Calendar months
                                    // start at 0. Example: month digits "03" give MONTH 2.
                                    requestCal.set(Integer.valueOf(taskParam.valStr3.substring(0, 4)), Integer.valueOf(taskParam.valStr3.substring(4, 6)) - 1, Integer.valueOf(taskParam.valStr3.substring(6, 8)));
                                    // Only the month field is compared, and a response for any
                                    // other month is dropped, so each page keeps its own data.
                                    if (requestCal.get(Calendar.MONTH) != monthCalendar.get(Calendar.MONTH)) {
                                        return;
                                    }
                                    //
                                    inDayText.setText(result.getString("workDays") + getResources().getString(R.string.msg_enter_date_day));
                                    //
                                    inHourText.setText(result.getJSONObject("workTime").getString("workHour") + getResources().getString(R.string.msg_enter_date_time_hour) + result.getJSONObject("workTime").getString("workMin") + getResources().getString(R.string.msg_enter_date_time_min));
                                    //
                                    JSONArray dateInfoList = result.getJSONArray("shopAccessDays");
                                    //
                                    Calendar accessDate = null;
                                    //
                                    Calendar nowDate = Calendar.getInstance();
                                    // nowDate is the reference point for the today, future and
                                    // past decisions made for every cell in the loop.
                                    nowDate.setTime(new Date());
                                    //
                                    int weekLineCounter = 1;
                                    //
                                    for (int i = 0; i < daysInMonth; i++) {
                                        //
                                        try {
                                            // Entry i of shopAccessDays is drawn into grid cell i
                                            // + firstDayOffset, so the array is read in day order
                                            // starting at day 1. A shorter array makes
                                            // getJSONObject throw for the missing days, and the
                                            // per-day catch skips them.
                                            View targetCell = dayCells[i + firstDayOffset];
                                            //
                                            accessDate = Calendar.getInstance();
                                            //
                                            JSONObject dateInfo = dateInfoList.getJSONObject(i);
                                            // Each day goes through these cases in order. A day
                                            // after today, in a later year or later in the same
                                            // year, is blanked. A day in baseDate's year before
                                            // baseDate shows "-". A day whose enterDate and
                                            // exitDate are both 0 shows the no-data message. Any
                                            // other day shows enter time, exit time and duration,
                                            // while today takes its own branch with the must-check
                                            // message and a visible background line.
                                            accessDate.setTimeInMillis(dateInfo.getLong("shopAccessDate"));

                                            //
                                            if (accessDate.get(Calendar.DAY_OF_MONTH) > 1 && accessDate.get(Calendar.DAY_OF_WEEK) == 1) {
                                                // weekLineCounter starts at 1 for the row holding
                                                // day 1 and grows on every Sunday after day 1.
                                                // Example: a 31-day month starting Saturday has
                                                // Sundays on days 2, 9, 16, 23 and 30, giving 6. A
                                                // 28-day month starting Sunday counts days 8, 15 and
                                                // 22, giving 4.
                                                weekLineCounter += 1;
                                            }
                                            //
                                            if (accessDate.get(Calendar.YEAR) != nowDate.get(Calendar.YEAR) || accessDate.get(Calendar.DAY_OF_YEAR) != nowDate.get(Calendar.DAY_OF_YEAR)) {
                                                //
                                                if (accessDate.get(Calendar.YEAR) > nowDate.get(Calendar.YEAR)) {
                                                    ((TextView) targetCell.findViewById(R.id.tv_hour)).setText("");
                                                    ((TextView) targetCell.findViewById(R.id.tv_enter_time)).setText("");
                                                    ((TextView) targetCell.findViewById(R.id.tv_exit_time)).setText("");
                                                    //
                                                    ((TextView) targetCell.findViewById(R.id.tv_duration_time)).setText("");
                                                    //
                                                    continue;
                                                }
                                                //
                                                if (accessDate.get(Calendar.YEAR) == nowDate.get(Calendar.YEAR) && accessDate.get(Calendar.DAY_OF_YEAR) > nowDate.get(Calendar.DAY_OF_YEAR)) {
                                                    ((TextView) targetCell.findViewById(R.id.tv_hour)).setText("");
                                                    ((TextView) targetCell.findViewById(R.id.tv_enter_time)).setText("");
                                                    ((TextView) targetCell.findViewById(R.id.tv_exit_time)).setText("");
                                                    //
                                                    ((TextView) targetCell.findViewById(R.id.tv_duration_time)).setText("");
                                                    //
                                                    continue;
                                                }
                                                //
                                                if (accessDate.get(Calendar.YEAR) == baseDate.get(Calendar.YEAR) && accessDate.get(Calendar.DAY_OF_YEAR) < baseDate.get(Calendar.DAY_OF_YEAR)) {
                                                    ((TextView) targetCell.findViewById(R.id.tv_hour)).setText("-");
                                                    ((TextView) targetCell.findViewById(R.id.tv_enter_time)).setText("");
                                                    ((TextView) targetCell.findViewById(R.id.tv_exit_time)).setText("");
                                                    //
                                                    ((TextView) targetCell.findViewById(R.id.tv_duration_time)).setText("");
                                                    //
                                                    continue;
                                                }
                                                //
                                                if (dateInfo.getJSONObject("workDuration").getLong("enterDate") == 0 && dateInfo.getJSONObject("workDuration").getLong("exitDate") == 0) {
                                                    ((TextView) targetCell.findViewById(R.id.tv_hour)).setText(getResources().getString(R.string.msg_enter_list_no_data_nl));
                                                    ((TextView) targetCell.findViewById(R.id.tv_enter_time)).setText("");
                                                    ((TextView) targetCell.findViewById(R.id.tv_exit_time)).setText("");
                                                    //
                                                    ((TextView) targetCell.findViewById(R.id.tv_duration_time)).setText("");
                                                    //
                                                    continue;
                                                }
                                                //
                                                ((TextView) targetCell.findViewById(R.id.tv_hour)).setText("");
                                                ((TextView) targetCell.findViewById(R.id.tv_enter_time)).setText(timeFormat.format(dateInfo.getJSONObject("workDuration").getLong("enterDate")));
                                                //
                                                try {
                                                    //
                                                    boolean exitNextDay = false;
                                                    // exitNextDay starts as false and stays false when
                                                    // the key is absent or not a boolean, because the
                                                    // empty catch swallows the error.
                                                    try {
                                                        exitNextDay = dateInfo.getJSONObject("workDuration").getBoolean("exitNextDay");
                                                    } catch (Exception ex) {
                                                    }
                                                    // An exit that formats as 00:00 is written as 24:00,
                                                    // so a shift ending at midnight reads as the end of
                                                    // the day. A true exitNextDay adds "+", as in
                                                    // "+24:00" or "+02:15". The duration then follows as
                                                    // (hours:minutes) with minutes padded to two digits,
                                                    // so 8 and 5 give (8:05).
                                                    if ("00:00".equalsIgnoreCase(timeFormat.format(dateInfo.getJSONObject("workDuration").getLong("exitDate")))) {
                                                        ((TextView) targetCell.findViewById(R.id.tv_exit_time)).setText((exitNextDay ? "+" : "") + "24:00");
                                                    } else {
                                                        ((TextView) targetCell.findViewById(R.id.tv_exit_time)).setText((exitNextDay ? "+" : "") + timeFormat.format(dateInfo.getJSONObject("workDuration").getLong("exitDate")));
                                                    }
                                                    //
                                                    String durationHour = "(" + dateInfo.getJSONObject("workTime").getLong("workHour") + ":" + String.format("%02d", dateInfo.getJSONObject("workTime").getLong("workMin")) + ")";
                                                    //
                                                    ((TextView) targetCell.findViewById(R.id.tv_duration_time)).setText(durationHour);
                                                } catch (Exception ex) {
                                                    // If this part fails, the enter time has already
                                                    // been written and the exit and duration texts keep
                                                    // whatever they showed before.
                                                    ex.printStackTrace();
                                                }
                                            } else {
                                                //
                                                ((TextView) targetCell.findViewById(R.id.tv_hour)).setText(getResources().getString(R.string.msg_today_must));
                                                ((TextView) targetCell.findViewById(R.id.tv_enter_time)).setText("");
                                                ((TextView) targetCell.findViewById(R.id.tv_exit_time)).setText("");
                                                //
                                                ((TextView) targetCell.findViewById(R.id.tv_duration_time)).setText("");
                                                //
                                                targetCell.findViewById(R.id.view_bg_line).setVisibility(View.VISIBLE);
                                            }
                                        } catch (Exception ex) {
                                            // Errors for one day, such as a missing JSON key, are
                                            // printed and the loop moves on to the next day.
                                            ex.printStackTrace();
                                        }
                                        //
                                    }
                                    //
                                    try {
                                        // Grid rows 5 and 6 appear only as needed. A count of 5
                                        // shows row 5, 6 shows both, and any other count, such as
                                        // 4 for a Sunday-start 28-day month, hides both.
                                        if (weekLineCounter == 5) {
                                            fifthWeekRow.setVisibility(View.VISIBLE);
                                            sixthWeekRow.setVisibility(View.GONE);
                                        } else if (weekLineCounter == 6) {
                                            fifthWeekRow.setVisibility(View.VISIBLE);
                                            sixthWeekRow.setVisibility(View.VISIBLE);
                                        } else {
                                            fifthWeekRow.setVisibility(View.GONE);
                                            sixthWeekRow.setVisibility(View.GONE);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        break;
                    //
                    case 1315:
                        //
                        try {

                            if (event.jsonString.trim().length() > 0) {

                                try {

                                    JSONObject result = new JSONObject(event.jsonString);
                                    //
                                    NormalTaskParam taskParam = (NormalTaskParam) event;
                                    // The week branch needs an exact match between monthCalendar's
                                    // full yyyyMMdd key and valStr3. That is the same formatting
                                    // used for the key passed to sendNewRequest.
                                    if (!dateKeyFormat.format(monthCalendar.getTime()).equalsIgnoreCase(taskParam.valStr3)) {
                                        return;
                                    }
                                    //
                                    inDayText.setText(result.getString("workDays") + getResources().getString(R.string.msg_enter_date_day));
                                    //
                                    inHourText.setText(result.getJSONObject("workTime").getString("workHour") + getResources().getString(R.string.msg_enter_date_time_hour) + result.getJSONObject("workTime").getString("workMin") + getResources().getString(R.string.msg_enter_date_time_min));
                                    //
                                    JSONArray dateInfoList = result.getJSONArray("shopAccessDays");
                                    //
                                    Calendar accessDate = null;
                                    //
                                    Calendar nowDate = Calendar.getInstance();
                                    // nowDate splits the rows below into today, future and past.
                                    nowDate.setTime(new Date());
                                    //
                                    for (int i = 0; i < weekRows.length; i++) {
                                        //
                                        JSONObject dateInfo = dateInfoList.getJSONObject(i);
                                        //
                                        accessDate = Calendar.getInstance();
                                        //
                                        accessDate.setTimeInMillis(dateInfo.getLong("shopAccessDate"));
                                        //
                                        weekRows[i].findViewById(R.id.tv_list_inout_time).setVisibility(View.GONE);
                                        // The same row views are reused for every response. Each
                                        // row is therefore first reset by hiding its in/out time,
                                        // background line and no-entry mark, and the branches
                                        // below turn back on only what that day needs.
                                        weekRows[i].findViewById(R.id.view_bg_line).setVisibility(View.GONE);
                                        weekRows[i].findViewById(R.id.view_no_enter).setVisibility(View.GONE);
                                        //
                                        ((TextView) weekRows[i].findViewById(R.id.tv_user_name)).setText(dateLabelFormat.format(dateInfo.getLong("shopAccessDate")));
                                        //
                                        ((TextView) weekRows[i].findViewById(R.id.tv_user_name)).setTextColor(getResources().getColor(R.color.n_col_10));
                                        //
                                        int itemCount = 0;
                                        //
                                        try {
                                            // items ends up holding only the kept staff events in
                                            // sorted order. The timeline draws this list and
                                            // setupCellRange scans it.
                                            ArrayList<EventTiming> items = new ArrayList<>();
                                            ArrayList<EventTiming> staffItems = new ArrayList<>();
                                            JSONArray staffEvents = dateInfo.getJSONArray("staffEvent");
                                            //
                                            for (int j = 0; j < staffEvents.length(); j++) {
                                                try {
                                                    // 입실 시간이 퇴실 시간보다 빠른 이벤트만 사용
                                                    if (staffEvents.getJSONObject(j).getLong("enterDate") < staffEvents.getJSONObject(j).getLong("exitDate")) {
                                                        // An event is kept only when enterDate is before
                                                        // exitDate, so zero-length or reversed entries never
                                                        // reach the timeline. A malformed event is skipped
                                                        // without dropping the others.
                                                        staffItems.add(new EventTiming(staffEvents.getJSONObject(j).getString("userId"), staffEvents.getJSONObject(j).getBoolean("onDuty"), staffEvents.getJSONObject(j).getLong("onDutyDisplayDate"), staffEvents.getJSONObject(j).getBoolean("offDuty"), staffEvents.getJSONObject(j).getLong("offDutyDisplayDate"), staffEvents.getJSONObject(j).getLong("enterDate"), staffEvents.getJSONObject(j).getLong("exitDate")));
                                                    }
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            //
                                            Collections.sort(staffItems, new EnterSetting5Activity.TimelineItemComparator());
                                            // The order comes from
                                            // EnterSetting5Activity.TimelineItemComparator.
                                            // setupCellRange reads the first item as the starting
                                            // event and the last as the ending one, so it relies
                                            // on this order.
                                            items.addAll(staffItems);
                                            //
                                            Calendar dayCal = Calendar.getInstance();
                                            // dayCal is the row's day taken from shopAccessDate.
                                            // setupCellRange changes its hour and minute when
                                            // there are no events, so it is not used again after
                                            // that call.
                                            dayCal.setTimeInMillis(dateInfo.getLong("shopAccessDate"));
                                            //
                                            Enter2TimelineView timelineView = weekRows[i].findViewById(R.id.view_time_bar);
                                            // The window below is offset from dayCal's millis by 6
                                            // hours and by 24 hours plus 1000 ms. When
                                            // shopAccessDate is midnight, it runs from 06:00 to
                                            // just past the end of the day, so an event ending at
                                            // 24:00 still falls inside.
                                            timelineView.setCamName("");
                                            // 06:00 ~ 24:00 구간 표시
                                            timelineView.setRange(dayCal.getTimeInMillis() + TimeUnit.HOURS.toMillis(6), dayCal.getTimeInMillis() + TimeUnit.HOURS.toMillis(24) + 1000);
                                            timelineView.setDrawData(items);
                                            //
                                            itemCount = items.size();
                                            //
                                            try {
                                                // Stores the row's default edit range as the modify
                                                // area's tag. If this fails, any tag from an earlier
                                                // response stays in place.
                                                setupCellRange(dayCal, items, weekRows[i].findViewById(R.id.view_modify_area));
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        //
                                        if (accessDate.get(Calendar.YEAR) == nowDate.get(Calendar.YEAR) && accessDate.get(Calendar.DAY_OF_YEAR) == nowDate.get(Calendar.DAY_OF_YEAR)) {
                                            //
                                            ((TextView) weekRows[i].findViewById(R.id.tv_user_account)).setText(getResources().getString(R.string.msg_today_must));
                                            //
                                            weekRows[i].findViewById(R.id.view_bg_line).setVisibility(View.VISIBLE);

                                            // no data set
                                            if (itemCount <= 0) {
                                                // Today always gets its must-check label and
                                                // background line. The no-entry mark appears when no
                                                // valid staff event was kept.
                                                weekRows[i].findViewById(R.id.view_no_enter).setVisibility(View.VISIBLE);
                                            } else {
                                                weekRows[i].findViewById(R.id.view_no_enter).setVisibility(View.GONE);
                                            }
                                            ((Enter2TimelineView) weekRows[i].findViewById(R.id.view_time_bar)).setFirst(true);
                                            // Only today's timeline gets setFirst(true); future
                                            // and past rows get false.
                                            weekRows[i].setVisibility(View.VISIBLE);
                                        } else {
                                            //
                                            if (accessDate.get(Calendar.YEAR) > nowDate.get(Calendar.YEAR) || (accessDate.get(Calendar.YEAR) == nowDate.get(Calendar.YEAR) && accessDate.get(Calendar.DAY_OF_YEAR) > nowDate.get(Calendar.DAY_OF_YEAR))) {
                                                //
                                                ((Enter2TimelineView) weekRows[i].findViewById(R.id.view_time_bar)).setFirst(false);
                                                // Days after today hide the whole row, so the
                                                // current week lists days only up to today.
                                                weekRows[i].setVisibility(View.GONE);
                                                weekRows[i].findViewById(R.id.view_no_enter).setVisibility(View.GONE);
                                            } else {
                                                //
                                                ((Enter2TimelineView) weekRows[i].findViewById(R.id.view_time_bar)).setFirst(false);
                                                //
                                                if (dateInfo.getJSONObject("workTime").getLong("workTimeInMin") > 59) {
                                                    ((TextView) weekRows[i].findViewById(R.id.tv_user_account)).setText(dateInfo.getJSONObject("workTime").getString("workHour") + getResources().getString(R.string.msg_enter_date_time_hour) + dateInfo.getJSONObject("workTime").getString("workMin") + getResources().getString(R.string.msg_enter_date_time_min));
                                                } else if (dateInfo.getJSONObject("workTime").getLong("workTimeInMin") <= 0) {
                                                    ((TextView) weekRows[i].findViewById(R.id.tv_user_account)).setText(dateInfo.getJSONObject("workTime").getLong("workTimeInMin") + getResources().getString(R.string.msg_enter_date_time_min));
                                                } else {
                                                    ((TextView) weekRows[i].findViewById(R.id.tv_user_account)).setText(dateInfo.getJSONObject("workTime").getLong("workTimeInMin") + getResources().getString(R.string.msg_enter_date_time_min));
                                                }
                                                //
                                                if (itemCount <= 0) {
                                                    // By this point the past-day branch has written the
                                                    // work time, as hours and minutes when workTimeInMin
                                                    // exceeds 59 and otherwise as the raw minute count
                                                    // with the minute label, so 45 gives "45" plus that
                                                    // label. Here the no-entry mark follows the number
                                                    // of kept events.
                                                    weekRows[i].findViewById(R.id.view_no_enter).setVisibility(View.VISIBLE);
                                                } else {
                                                    weekRows[i].findViewById(R.id.view_no_enter).setVisibility(View.GONE);
                                                }
                                                //
                                                weekRows[i].setVisibility(View.VISIBLE);
                                            }
                                        }
                                        //
                                        weekRows[i].findViewById(R.id.view_time_bar).setVisibility(View.VISIBLE);
                                        //
                                    }
                                    //
                                } catch (Exception ex) {
                                    // Unlike the month grid there is no per-row catch, so a
                                    // failure in one row stops the loop. The remaining rows keep
                                    // what a previous response drew.
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //
        try {
            // Pairs with the register call in onResume, so events reach this fragment only while
            // it is resumed.
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //
        try {
            // Registration starts here, so a response posted while the fragment was paused is not
            // delivered when it comes back.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * All seven day handlers behave the same way: each passes its view's EnterTimeSlot tag to
     * openEditDialog and prints any error, such as a missing tag.
     */
    private void onMondayModifyClick(View view) {
        try {
            openEditDialog((EnterTimeSlot) view.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onTuesdayModifyClick(View view) {
        try {
            openEditDialog((EnterTimeSlot) view.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onWednesdayModifyClick(View view) {
        try {
            openEditDialog((EnterTimeSlot) view.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onThursdayModifyClick(View view) {
        try {
            openEditDialog((EnterTimeSlot) view.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onFridayModifyClick(View view) {
        try {
            openEditDialog((EnterTimeSlot) view.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onSaturdayModifyClick(View view) {
        try {
            openEditDialog((EnterTimeSlot) view.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onSundayModifyClick(View view) {
        try {
            openEditDialog((EnterTimeSlot) view.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Refuses today and any day before the host's start point, each with a message. Otherwise it
     * opens EnterEditDialog with shop id, user id, the day's millis and the proposed start and
     * end.
     */
    private void openEditDialog(EnterTimeSlot timeSlot) {
        //
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(new Date());
        //
        if (timeSlot.date.get(Calendar.YEAR) == rightNow.get(Calendar.YEAR) && timeSlot.date.get(Calendar.DAY_OF_YEAR) == rightNow.get(Calendar.DAY_OF_YEAR)) {
            // Editing today is refused here, which matches the dimmed modify area that
            // setupCellRange gives today.
            getEnterActivity().showMessage(getResources().getString(R.string.msg_err_enter_edit_today));
            return;
        }
        //
        if (!getEnterActivity().isOnOrAfterStart(timeSlot.date.getTimeInMillis())) {
            // Days the host reports as before its start are refused as well, matching the other
            // dimmed case in setupCellRange.
            getEnterActivity().showMessage(getResources().getString(R.string.msg_err_enter_edit_before_shop));
            return;
        }
        //
        Intent myIntent = new Intent(getEnterActivity(), EnterEditDialog.class);
        myIntent.putExtra("sid", getEnterActivity().getShopId()); // 1: KEY, 2: Value
        myIntent.putExtra("uid", getEnterActivity().getEnterUserId()); // 1: KEY, 2: Value
        // time0 carries the day exactly as stored in the slot, taken from shopAccessDate. time1
        // and time2 carry the default range worked out by setupCellRange.
        myIntent.putExtra("time0", timeSlot.date.getTimeInMillis()); // 1: KEY, 2: Value
        myIntent.putExtra("time1", timeSlot.startMillis); // 1: KEY, 2: Value
        myIntent.putExtra("time2", timeSlot.endMillis); // 1: KEY, 2: Value
        // Request code 3151 links the result back to onActivityResult, which reloads the week list
        // on RESULT_OK.
        startActivityForResult(myIntent, 3151); // 2: request value
    }

    /**
     * Works out the default edit range for one week row and stores it as an EnterTimeSlot in the
     * cell's tag, which the modify click handlers read. With events it takes the first item's
     * getEnterTime as start and the last item's getExitTime as end, then clamps each to the
     * target day. With no events it falls back to 09:30 to 18:30.
     */
    private void setupCellRange(Calendar scanCal, ArrayList<EventTiming> timeList, View cellView) {
        //
        EnterTimeSlot myRange = new EnterTimeSlot();
        //
        myRange.date.setTime(scanCal.getTime());
        //
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(new Date());
        //
        if (myRange.date.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR) && myRange.date.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR)) {
            // Today and days before the host's start are drawn at half opacity, the same two cases
            // openEditDialog refuses. Nothing in this class sets the alpha back, so a reused view
            // keeps it.
            cellView.setAlpha(0.5f);
        }
        //
        if (!getEnterActivity().isOnOrAfterStart(myRange.date.getTimeInMillis())) {
            cellView.setAlpha(0.5f);
        }
        //
        if (timeList.size() > 0) {
            //
            Calendar targetCal = Calendar.getInstance();
            // Starts from the first item's enter time and the last item's exit time. Either value
            // that falls on a different day than the target is then pulled onto the target day,
            // and values already on the target day stay unchanged.
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            //
            targetCal.setTime(myRange.date.getTime());
            //
            startCal.setTimeInMillis(timeList.get(0).getEnterTime());
            endCal.setTimeInMillis(timeList.get(timeList.size() - 1).getExitTime());
            //
            if (targetCal.get(Calendar.YEAR) == startCal.get(Calendar.YEAR)) {
                //
                if (targetCal.get(Calendar.DAY_OF_YEAR) != startCal.get(Calendar.DAY_OF_YEAR)) {
                    //
                    try {
                        // When the start is on an earlier day, as with an event crossing midnight
                        // into the target, the second item's enter time is used if it is on the
                        // target day; otherwise midnight of the target is used. Example: with
                        // items entering day 9 at 22:00 and day 10 at 09:00 and a target of day
                        // 10, the start becomes 09:00.
                        if (targetCal.get(Calendar.DAY_OF_YEAR) > startCal.get(Calendar.DAY_OF_YEAR)) {
                            Calendar tvalCal = Calendar.getInstance();
                            // With a single item get(1) throws, and the catch below falls back to
                            // midnight of the target day.
                            tvalCal.setTimeInMillis(timeList.get(1).getEnterTime());
                            //
                            if (targetCal.get(Calendar.DAY_OF_YEAR) == tvalCal.get(Calendar.DAY_OF_YEAR)) {
                                startCal.setTime(tvalCal.getTime());
                            } else {
                                startCal.setTime(targetCal.getTime());
                                startCal.set(Calendar.HOUR_OF_DAY, 0);
                                startCal.set(Calendar.MINUTE, 0);
                                startCal.set(Calendar.SECOND, 0);
                                startCal.set(Calendar.MILLISECOND, 0);
                            }
                        } else if (targetCal.get(Calendar.DAY_OF_YEAR) < startCal.get(Calendar.DAY_OF_YEAR)) {
                            // A start on a later day than the target is clamped to midnight of the
                            // target.
                            startCal.setTime(targetCal.getTime());
                            startCal.set(Calendar.HOUR_OF_DAY, 0);
                            startCal.set(Calendar.MINUTE, 0);
                            startCal.set(Calendar.SECOND, 0);
                            startCal.set(Calendar.MILLISECOND, 0);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        //
                        startCal.setTime(targetCal.getTime());
                        startCal.set(Calendar.HOUR_OF_DAY, 0);
                        startCal.set(Calendar.MINUTE, 0);
                        startCal.set(Calendar.SECOND, 0);
                        startCal.set(Calendar.MILLISECOND, 0);
                    }
                }
            } else {
                //
                try {
                    // Day-of-year numbers from different years cannot be compared, so only the
                    // second item is tried here, with midnight of the target as the fallback.
                    Calendar tvalCal = Calendar.getInstance();
                    tvalCal.setTimeInMillis(timeList.get(1).getEnterTime());
                    //
                    if (targetCal.get(Calendar.YEAR) == tvalCal.get(Calendar.YEAR) && targetCal.get(Calendar.DAY_OF_YEAR) == tvalCal.get(Calendar.DAY_OF_YEAR)) {
                        startCal.setTime(tvalCal.getTime());
                    } else {
                        startCal.setTime(targetCal.getTime());
                        startCal.set(Calendar.HOUR_OF_DAY, 0);
                        startCal.set(Calendar.MINUTE, 0);
                        startCal.set(Calendar.SECOND, 0);
                        startCal.set(Calendar.MILLISECOND, 0);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    //
                    startCal.setTime(targetCal.getTime());
                    startCal.set(Calendar.HOUR_OF_DAY, 0);
                    startCal.set(Calendar.MINUTE, 0);
                    startCal.set(Calendar.SECOND, 0);
                    startCal.set(Calendar.MILLISECOND, 0);
                }
            }
            //
            if (targetCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)) {
                //
                if (targetCal.get(Calendar.DAY_OF_YEAR) != endCal.get(Calendar.DAY_OF_YEAR)) {
                    //
                    if (targetCal.get(Calendar.DAY_OF_YEAR) > endCal.get(Calendar.DAY_OF_YEAR)) {
                        // An end on an earlier day than the target is clamped to 23:59 of the
                        // target.
                        endCal.setTime(targetCal.getTime());
                        endCal.set(Calendar.HOUR_OF_DAY, 23);
                        endCal.set(Calendar.MINUTE, 59);
                        endCal.set(Calendar.SECOND, 0);
                        endCal.set(Calendar.MILLISECOND, 0);
                    } else if (targetCal.get(Calendar.DAY_OF_YEAR) < endCal.get(Calendar.DAY_OF_YEAR)) {
                        try {
                            Calendar tvalCal = Calendar.getInstance();
                            // For an end on a later day, the second-to-last item's exit time is
                            // used if it is on the target day; otherwise 23:59 is used. Example:
                            // with a target of day 10, a last item exiting day 11 at 01:00 and the
                            // one before exiting day 10 at 18:00, the end becomes 18:00. With one
                            // item, index size - 2 is -1, and the catch picks 23:59.
                            tvalCal.setTimeInMillis(timeList.get(timeList.size() - 2).getExitTime());
                            //
                            if (targetCal.get(Calendar.YEAR) == tvalCal.get(Calendar.YEAR) && targetCal.get(Calendar.DAY_OF_YEAR) == tvalCal.get(Calendar.DAY_OF_YEAR)) {
                                endCal.setTime(tvalCal.getTime());
                            } else {
                                endCal.setTime(targetCal.getTime());
                                endCal.set(Calendar.HOUR_OF_DAY, 23);
                                endCal.set(Calendar.MINUTE, 59);
                                endCal.set(Calendar.SECOND, 0);
                                endCal.set(Calendar.MILLISECOND, 0);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            //
                            endCal.setTime(targetCal.getTime());
                            endCal.set(Calendar.HOUR_OF_DAY, 23);
                            endCal.set(Calendar.MINUTE, 59);
                            endCal.set(Calendar.SECOND, 0);
                            endCal.set(Calendar.MILLISECOND, 0);
                        }
                    }
                }
            } else {
                //
                try {
                    Calendar tvalCal = Calendar.getInstance();
                    // When the years differ, only the second-to-last item is tried, with 23:59 of
                    // the target as the fallback.
                    tvalCal.setTimeInMillis(timeList.get(timeList.size() - 2).getExitTime());
                    //
                    if (targetCal.get(Calendar.YEAR) == tvalCal.get(Calendar.YEAR) && targetCal.get(Calendar.DAY_OF_YEAR) == tvalCal.get(Calendar.DAY_OF_YEAR)) {
                        endCal.setTime(tvalCal.getTime());
                    } else {
                        endCal.setTime(targetCal.getTime());
                        endCal.set(Calendar.HOUR_OF_DAY, 23);
                        endCal.set(Calendar.MINUTE, 59);
                        endCal.set(Calendar.SECOND, 0);
                        endCal.set(Calendar.MILLISECOND, 0);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    //
                    endCal.setTime(targetCal.getTime());
                    endCal.set(Calendar.HOUR_OF_DAY, 23);
                    endCal.set(Calendar.MINUTE, 59);
                    endCal.set(Calendar.SECOND, 0);
                    endCal.set(Calendar.MILLISECOND, 0);
                }
            }
            //
            myRange.startMillis = startCal.getTimeInMillis();
            myRange.endMillis = endCal.getTimeInMillis();
        } else {
            // This sets hours and minutes directly on the caller's scanCal, so the caller's
            // calendar changes. Seconds and milliseconds from shopAccessDate stay in both values,
            // while myRange.date was copied earlier and keeps the original time.
            scanCal.set(Calendar.HOUR_OF_DAY, 9);
            scanCal.set(Calendar.MINUTE, 30);
            myRange.startMillis = scanCal.getTimeInMillis();
            scanCal.set(Calendar.HOUR_OF_DAY, 18);
            scanCal.set(Calendar.MINUTE, 30);
            myRange.endMillis = scanCal.getTimeInMillis();

        }
        //
        cellView.setTag(myRange);
    }

    /**
     * Caches the host after the first successful lookup, and the cast needs an EnterOneActivity.
     * Before the fragment is attached, getActivity returns null, so nothing is cached and a later
     * call tries again.
     */
    private EnterOneActivity getEnterActivity() {
        if (activity == null) {
            activity = (EnterOneActivity) getActivity();
        }

        return activity;
    }

    /**
     * Public hook that lets the host switch all seven rows between the work-time text and the
     * modify area, following its isEditing flag.
     */
    public void updateModifyVisibility() {
        //
        try {
            // monthCalendar is first set in onCreateView, so this returns early when the fragment
            // has not built its views yet.
            if (monthCalendar == null) {
                return;
            }
            //
            boolean eStatus = getEnterActivity().isEditing();
            //
            for (int i = 0; i < weekRows.length; i++) {
                if (eStatus) {
                    weekRows[i].findViewById(R.id.tv_user_account).setVisibility(View.GONE);
                    weekRows[i].findViewById(R.id.view_modify_area).setVisibility(View.VISIBLE);
                } else {
                    weekRows[i].findViewById(R.id.tv_user_account).setVisibility(View.VISIBLE);
                    weekRows[i].findViewById(R.id.view_modify_area).setVisibility(View.GONE);
                }
            }
            //
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Holds one week row's edit proposal: the day, plus start and end in epoch millis. Being a
     * non-static inner class, each instance is tied to this fragment.
     */
    public class EnterTimeSlot {
        /**
         * Starts at the current time; setupCellRange overwrites it with the row's day.
         */
        Calendar date = Calendar.getInstance();
        /**
         * Both bounds stay 0 until setupCellRange fills them from the events or the default range.
         */
        long startMillis = 0;
        long endMillis = 0;
    }


}
