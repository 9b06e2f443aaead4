/*
 * Shows one user's entry records at a shop as a swipeable pager of weeks or months that ends at
 * the current period. onCreate reads the user id, shop id and a view time from the launching
 * intent, then derives weekCount and monthCount from the shop's start time; both adapters build
 * one fragment per page, each stamped with a time counted back from now. The shared calendar holds
 * the selected date, and mode decides which adapter the pager shows. updateDateLabel must install
 * the adapter before moveToDate positions it. Load results arrive over EventBus on the main thread
 * and are re-posted under this screen's request codes.
 */
package com.milevo.toastcambiz.activity_v3;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.MyViewPager;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class EnterOneActivity extends BaseActivity {

    /**
     * Mode flags compared against mode. The same values are also written into each fragment's
     * pageIndex.
     */
    public int MODE_WEEK = 7;
    public int MODE_MONTH = 30;
    /**
     * Passed to the NormalTaskParam constructor when a weekly or monthly result is re-posted on
     * EventBus.
     */
    public int WEEKLY_REQUEST_CODE = 1315;
    public int MONTHLY_REQUEST_CODE = 1316;

    View excelDownArea;
    MyViewPager pager;
    View prevDateView;
    View nextDateView;
    View goTodayArea;
    TextView goTodayText;
    TextView toggleEditText;

    /**
     * Selected date shared by every handler. It is set from the intent, then overwritten by page
     * selection, the date picker and the today button; toggleRange and the back key reposition the
     * pager from it.
     */
    Calendar calendar;
    String shopId;
    String userId;

    WeekPagerAdapter weekAdapter;
    MonthPagerAdapter monthAdapter;

    /**
     * The quoted slash is a literal, so 3 March formats as "03/03" and a week label reads like
     * "03/03~03/09".
     */
    DateFormat dateFormat = new SimpleDateFormat("MM'/'dd");
    /**
     * Field initializers run in declaration order, so MODE_WEEK already holds 7 here and the
     * screen opens in week mode.
     */
    private int mode = MODE_WEEK;

    /**
     * Placeholder counts; onCreate replaces both from the shop's start time before either adapter
     * is asked for its count.
     */
    int monthCount = 3;
    int weekCount = 12;

    public ShopData shopData = null;
    private boolean editing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_activity_enter_one);

        try {
            // A failure while building the action bar is only printed, so the rest of setup still
            // runs.
            initActionBar(R.drawable.icon_top_arrow,getIntent().getStringExtra("s_name"));

            View view = addMenuButton(R.drawable.ic_actionbar_alarm_home);
            view.setOnClickListener(this::onAlarmClick);
            view.setVisibility(View.VISIBLE);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });

        try {
            calendar = Calendar.getInstance();
            userId = getIntent().getStringExtra("u_uid");
            shopId = getIntent().getStringExtra("s_uid");
            // Without a "view_ms" extra the screen opens on the current time.
            calendar.setTimeInMillis(getIntent().getLongExtra("view_ms",new Date().getTime()));
            shopData = AppStateManager.getInstance().getCurrentShop();

            ((TextView)findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("u_name"));

            // Ids shorter than five characters after trimming close the screen. finish() does not
            // return from onCreate, so the setup below still runs.
            if(userId.trim().length() < 5 || shopId.trim().length() < 5){
                closeActivity();
            }
        }catch(Exception ex){
            // Any failure while reading the extras, such as a missing id making trim() throw, also
            // closes the screen.
            ex.printStackTrace();
            closeActivity();
        }

        Calendar todayCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();

        todayCal.setTime(new Date());
        startCal.setTime(new Date());
        // startCal becomes today moved back by daysSince(start time) days, and its year, month and
        // week are compared with today's below.
        startCal.add(Calendar.DATE,-daysSince(shopData.getStartTime()));

        if(startCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR)){
            // Same year: for a start in March (MONTH 2) and today in June (MONTH 5), monthCount is
            // 5 - 2 + 1 = 4, covering March through June. Weeks are counted the same way from
            // WEEK_OF_YEAR.
            monthCount = (todayCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH)) + 1;
            weekCount = Math.abs((todayCal.get(Calendar.WEEK_OF_YEAR) - startCal.get(Calendar.WEEK_OF_YEAR)) + 1);
        }else{
            Calendar yearEndCal = Calendar.getInstance();
            yearEndCal.set(Calendar.YEAR, startCal.get(Calendar.YEAR));
            yearEndCal.set(Calendar.MONTH, Calendar.DECEMBER);
            yearEndCal.set(Calendar.DAY_OF_MONTH, 31);
            // A December 31 that already counts as week 1 of the next year is replaced by the day a
            // week earlier, which lies in the start year's last week.
            if(yearEndCal.get(Calendar.WEEK_OF_YEAR) == 1) {
                yearEndCal.add(Calendar.DATE, -7);
            }

            // Start in an earlier year: for a start in November (10) and today in February (1),
            // monthCount is 1 + (12 - 10) + 1 = 4, covering Nov, Dec, Jan and Feb.
            monthCount =  (todayCal.get(Calendar.MONTH) + (12-startCal.get(Calendar.MONTH))) + 1 ;
            // Weeks left in the start year plus weeks so far this year. For example, a last week
            // of 52, a start week of 48 and today's week 3 give 52 - 48 + 3 + 1 = 8 pages.
            weekCount = Math.abs((yearEndCal.get(Calendar.WEEK_OF_YEAR) - startCal.get(Calendar.WEEK_OF_YEAR) + todayCal.get(Calendar.WEEK_OF_YEAR))+1);
        }

        prevDateView = findViewById(R.id.iv_prev_date);
        nextDateView = findViewById(R.id.iv_next_date);
        goTodayArea = findViewById(R.id.view_go_today_area);
        goTodayText = findViewById(R.id.tv_go_today);

        toggleEditText = findViewById(R.id.tv_toggle_enter_modify);
        // The toggle starts on the "start editing" string, rendered as HTML.
        toggleEditText.setText(Html.fromHtml(getResources().getString(R.string.msg_enter_user_mod_start_u)));
        excelDownArea = findViewById(R.id.view_excel_down_area);


        // Editing is offered only when the shop is neither edit-restricted nor read-only.
        if(!AppStateManager.getInstance().getCurrentShop().isEditRestricted() && !AppStateManager.getInstance().getCurrentShop().isReadOnly())
            toggleEditText.setVisibility(View.VISIBLE);
        else
            toggleEditText.setVisibility(View.GONE);

        // Both adapters are built once; updateDateLabel swaps between them when the mode changes.
        weekAdapter = new WeekPagerAdapter(getSupportFragmentManager());
        monthAdapter = new MonthPagerAdapter(getSupportFragmentManager());
        pager = findViewById(R.id.view_enter_pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());

                if(mode == MODE_WEEK) {
                    cal.add(Calendar.WEEK_OF_YEAR, -(weekCount - (position + 1)));
                    // Stepping a Sunday back to Saturday makes the MONDAY set below land on the
                    // Monday before it, whichever day the locale treats as the first day of the
                    // week.
                    if(cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, -1);
                    }
                    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

                    String startDay = dateFormat.format(cal.getTime())+"~";

                    // Six days after Monday gives the Sunday that closes the label's range.
                    cal.add(Calendar.DATE, 6);

                    TextView dateLabel = findViewById(R.id.tv_list_date);
                    dateLabel.setText(startDay+dateFormat.format(cal.getTime()));
                }else{
                    cal.add(Calendar.MONTH, -(monthCount - (position + 1)));

                    TextView dateLabel = findViewById(R.id.tv_list_date);
                    // Calendar.MONTH is zero-based, hence the +1 in the label.
                    dateLabel.setText((cal.get(Calendar.MONTH)+1)+getResources().getString(R.string.msg_enter_date_month));
                }

                // The selected page's date becomes the shared calendar, and the navigation buttons
                // are re-evaluated for the new position.
                calendar.setTime(cal.getTime());
                updateNavVisibility();
            }
        });

        findViewById(R.id.view_toggle_range).setOnClickListener(this::onToggleRangeClick);
        findViewById(R.id.view_go_today_area).setOnClickListener(this::onLatestPageClick);
        findViewById(R.id.view_go_sel_area).setOnClickListener(this::onDatePickClick);
        toggleEditText.setOnClickListener(this::onToggleEditClick);
        excelDownArea.setOnClickListener(this::onExcelDownClick);
        prevDateView.setOnClickListener(this::onPrevDateClick);
        nextDateView.setOnClickListener(this::onNextDateClick);
        goTodayArea.setOnClickListener(this::onTodayClick);

        // The adapter has to be installed before moveToDate can move the pager to the page for the
        // intent's date.
        updateDateLabel();
        moveToDate(calendar.getTimeInMillis());

        try {
            updateNavVisibility();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    private void closeActivity(){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mode != MODE_WEEK) {
                    // The loading area stays visible until a 508 or 509 result or error hides it
                    // in onMessageEvent.
                    showProgress(true);
                    mode = MODE_WEEK;
                    excelDownArea.setVisibility(View.GONE);
                    if(!AppStateManager.getInstance().getCurrentShop().isEditRestricted() && !AppStateManager.getInstance().getCurrentShop().isReadOnly()) {
                        toggleEditText.setVisibility(View.VISIBLE);
                    }
                    ((TextView) findViewById(R.id.tv_toggle_range)).setText(
                            getResources().getString(R.string.msg_view_user_one_enterlist_month)
                    );
                    goTodayText.setText(
                            getResources().getString(R.string.action_view_user_one_enterlist_week_now)
                    );
                    updateDateLabel();
                    moveToDate(calendar.getTimeInMillis());
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }else{
                return super.onKeyDown(keyCode, event);
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Rebinds the pager to the adapter for the current mode and labels the range of page 0.
     * onPageSelected replaces the label once moveToDate lands on another page.
     */
    private void updateDateLabel(){
        try {
            // Old pages are removed before the adapter is swapped, so views from the other mode
            // are not left in the pager.
            pager.removeAllViews();
            if (mode == MODE_WEEK) {
                pager.setAdapter(weekAdapter);
            } else {
                pager.setAdapter(monthAdapter);
            }
            // Keeps two pages on each side of the current one alive.
            pager.setOffscreenPageLimit(2);
        }catch(Exception ex){
            ex.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        if(mode == MODE_WEEK) {

            // weekCount - 1 weeks back from today is the week of page 0; the Sunday step and
            // Monday snap match onPageSelected.
            cal.add(Calendar.WEEK_OF_YEAR, -(weekCount - 1));
            if(cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                cal.add(Calendar.DATE, -1);
            }
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

            String startDay = dateFormat.format(cal.getTime())+"~";

            cal.add(Calendar.DATE, 6);

            TextView dateLabel = findViewById(R.id.tv_list_date);
            dateLabel.setText(startDay+dateFormat.format(cal.getTime()));
        }else{
            cal.add(Calendar.MONTH, -(monthCount-1));

            TextView dateLabel = findViewById(R.id.tv_list_date);
            dateLabel.setText((cal.get(Calendar.MONTH)+1)+getResources().getString(R.string.msg_enter_date_month));
        }
    }

    /**
     * If the shop started at most one day ago, every navigation control is disabled. Otherwise, on
     * the first page only "previous" is off; on the last page, which is the current period, "next"
     * and "today" are off. The last index depends on which count the active mode uses.
     */
    private void updateNavVisibility() {
        try {
            int dayOffset = daysSince(shopData.getStartTime());
            if (dayOffset <= 1) {
                setViewEnabled(prevDateView, false);
                setViewEnabled(nextDateView, false);
                setViewEnabled(goTodayArea, false);
                setViewEnabled(findViewById(R.id.view_go_sel_area), false);
            } else {
                if (pager.getCurrentItem() == 0) {
                    setViewEnabled(prevDateView, false);
                    setViewEnabled(nextDateView, true);
                    setViewEnabled(goTodayArea, true);
                } else if (pager.getCurrentItem() + 1 == (mode == MODE_WEEK ? weekCount : monthCount)) {
                    setViewEnabled(prevDateView, true);
                    setViewEnabled(nextDateView, false);
                    setViewEnabled(goTodayArea, false);
                } else {
                    setViewEnabled(prevDateView, true);
                    setViewEnabled(nextDateView, true);
                    setViewEnabled(goTodayArea, true);
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Inclusive: a time equal to the shop's start time counts as on or after it.
     */
    public boolean isOnOrAfterStart(long millis){
        return millis >= shopData.getStartTime();
    }

    /**
     * Returns the same daysSince value that onCreate uses to size the pager.
     */
    public int getStartOffset(){
        return daysSince(shopData.getStartTime());
    }

    /**
     * event methods
     ******************************************************************************/
    private void onAlarmClick(View view) {
        goToMain();
    }

    private void onToggleRangeClick(View v){
        showProgress(true);
        toggleRange(calendar.getTimeInMillis());
    }

    private void onLatestPageClick(View v) {
        // Zero is the moveToDate signal for "go to the last page".
        moveToDate(0);
    }

    /**
     * Both dates are truncated to midnight. If the selected date falls later this year than today,
     * the picker opens on today; otherwise it opens on the selected date. In both cases it allows
     * nothing after now and nothing before the later of 90 days ago and the shop's start day.
     */
    private void onDatePickClick(View v) {
        Calendar nowDate = Calendar.getInstance();
        nowDate.setTime(new Date());
        nowDate.set(Calendar.HOUR_OF_DAY,0);
        nowDate.set(Calendar.MINUTE,0);
        nowDate.set(Calendar.SECOND,0);
        nowDate.set(Calendar.MILLISECOND,0);

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(shopData.getStartTime());
        startDate.set(Calendar.HOUR_OF_DAY,0);
        startDate.set(Calendar.MINUTE,0);
        startDate.set(Calendar.SECOND,0);
        startDate.set(Calendar.MILLISECOND, 0);

        if(nowDate.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && nowDate.get(Calendar.DAY_OF_YEAR) < calendar.get(Calendar.DAY_OF_YEAR)) {
            DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener
                    , nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DAY_OF_MONTH));

            dialog.getDatePicker().setMaxDate(new Date().getTime());
            dialog.getDatePicker().setMinDate(Math.max(new Date().getTime()-TimeUnit.DAYS.toMillis(90), startDate.getTimeInMillis()));

            dialog.show();
        }else{
            DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener
                    , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            dialog.getDatePicker().setMaxDate(new Date().getTime());
            dialog.getDatePicker().setMinDate(Math.max(new Date().getTime()-TimeUnit.DAYS.toMillis(90), startDate.getTimeInMillis()));

            dialog.show();
        }
    }

    private void onToggleEditClick(View v) {
        setEditing(!editing);
    }

    /**
     * Opens EditTextDialog with a 90-day window ending now, passing the start and end as epoch
     * milliseconds.
     */
    private void onExcelDownClick(View v) {

        Intent nextIntent = new Intent(this, EditTextDialog.class);
        nextIntent.putExtra("start", new Date().getTime()-TimeUnit.DAYS.toMillis(90));
        nextIntent.putExtra("end", new Date().getTime());
        startActivity(nextIntent);
    }

    private void onPrevDateClick(View v){
        // The pager moves one page. If the page changes, onPageSelected then overwrites calendar
        // with that page's date.
        calendar.add(Calendar.DATE, -1);
        pager.setCurrentItem(pager.getCurrentItem()-1);
    }

    private void onNextDateClick(View v){
        calendar.add(Calendar.DATE, 1);
        pager.setCurrentItem(pager.getCurrentItem()+1);
    }

    private void onTodayClick(View v){
        // Resets the selection to now and jumps to the last page.
        calendar.setTime(new Date());
        moveToDate(0);
    }

    @Override
    public void showProgress(boolean show){
        findViewById(R.id.view_loading_area).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the time, flips the mode and swaps the labels. Month mode hides the edit toggle and
     * turns editing off, and shows the Excel area unless the shop is read-only. Week mode hides
     * the Excel area and restores the edit toggle under the same rule as onCreate. Afterwards the
     * pager is rebuilt and returned to the same date.
     */
    public void toggleRange(long time){
        calendar.setTimeInMillis(time);

        if(mode == MODE_WEEK) {
            mode = MODE_MONTH;
            ((TextView)findViewById(R.id.tv_toggle_range)).setText(
                    getResources().getString(R.string.msg_view_user_one_enterlist_week)
            );
            goTodayText.setText(
                    getResources().getString(R.string.action_view_user_one_enterlist_month_now)
            );
            toggleEditText.setVisibility(View.GONE);
            if(!AppStateManager.getInstance().getCurrentShop().isReadOnly()) {
                excelDownArea.setVisibility(View.VISIBLE);
            }else{
                excelDownArea.setVisibility(View.GONE);
            }

            setEditing(false);
        }else{
            mode = MODE_WEEK;
            ((TextView)findViewById(R.id.tv_toggle_range)).setText(
                    getResources().getString(R.string.msg_view_user_one_enterlist_month)
            );
            goTodayText.setText(
                    getResources().getString(R.string.action_view_user_one_enterlist_week_now)
            );
            excelDownArea.setVisibility(View.GONE);
            if(!AppStateManager.getInstance().getCurrentShop().isEditRestricted() && !AppStateManager.getInstance().getCurrentShop().isReadOnly()) {
                toggleEditText.setVisibility(View.VISIBLE);
            }else{
                toggleEditText.setVisibility(View.GONE);
            }
        }

        try {
            updateDateLabel();
            moveToDate(calendar.getTimeInMillis());
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Shows the loading area, then hands the JSON to AccessRequester together with this screen's
     * shop and user ids.
     */
    public void sendUpdateRequest(String jsonString){
        showProgress(true);
        AccessRequester.sendUpdate(shopId,userId,jsonString);
    }

    public void sendNewRequest(String jsonString){
        showProgress(true);
        AccessRequester.sendNew(shopId,userId,jsonString);
    }

    public boolean isEditing(){
        return this.editing;
    }

    public String getEnterUserId(){
        return this.userId;
    }

    /**
     * A zero time jumps to the last page. In week mode, both today and the target are snapped to
     * Monday 00:00 before they are compared. In month mode, the months are compared directly. For
     * example, today February (1) with a November (10) target gives 12 - 10 + 1 = 3, so with
     * monthCount 4 the pager goes to page 0.
     */
    public void moveToDate(long timeInMills){

        // In week mode the last page is weekCount - 1; in month mode it is monthCount - 1.
        if(timeInMills == 0) {
            if (mode == MODE_WEEK) {
                pager.setCurrentItem(weekCount - 1);
            } else {
                pager.setCurrentItem(monthCount - 1);
            }
        }else{
            Calendar todayCal = Calendar.getInstance();
            todayCal.setTime(new Date());
            if(todayCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                todayCal.add(Calendar.DATE, -1);
            }
            todayCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            todayCal.set(Calendar.HOUR_OF_DAY,0);
            todayCal.set(Calendar.MINUTE, 0);
            todayCal.set(Calendar.SECOND, 0);
            todayCal.set(Calendar.MILLISECOND, 0);

            Calendar targetCal = Calendar.getInstance();
            targetCal.setTimeInMillis(timeInMills);

            if(targetCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                targetCal.add(Calendar.DATE, -1);
            }
            targetCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            targetCal.set(Calendar.HOUR_OF_DAY,0);
            targetCal.set(Calendar.MINUTE, 0);
            targetCal.set(Calendar.SECOND, 0);
            targetCal.set(Calendar.MILLISECOND, 0);

            if(mode == MODE_WEEK){
                // Both dates were truncated to Monday 00:00, so the difference is a whole number
                // of weeks, give or take a daylight-saving hour, and rounding turns it into a page
                // offset. For example, a target two weeks back gives weekDiff 2 and page weekCount - 3.
                int weekDiff = (int)Math.round((todayCal.getTimeInMillis()-targetCal.getTimeInMillis()) / 1000.0 / 60.0 / 60.0 / 24.0 / 7.0);
                pager.setCurrentItem(weekCount - weekDiff - 1);
            }else{
                int monthDiff = 0;
                // Months are compared on the dates before the Monday snap.
                todayCal.setTime(new Date());
                targetCal.setTimeInMillis(timeInMills);
                if(todayCal.get(Calendar.YEAR) == targetCal.get(Calendar.YEAR)){
                    monthDiff =  todayCal.get(Calendar.MONTH) - targetCal.get(Calendar.MONTH);
                }else{
                    monthDiff = (12 - targetCal.get(Calendar.MONTH)) + todayCal.get(Calendar.MONTH);
                }
                pager.setCurrentItem(monthCount - monthDiff - 1);
            }
        }

        // Runs even when the page did not change, because setCurrentItem on the same page does not
        // fire onPageSelected.
        updateNavVisibility();

    }

    public String getShopId(){
        return this.shopId;
    }

    /**
     * Only year, month and day are replaced, so calendar keeps its time of day before the pager is
     * moved to the picked date.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            calendar.set(year, monthOfYear, dayOfMonth);
            moveToDate(calendar.getTimeInMillis());

        }
    };

    /**
     * Stores the flag and asks the week adapter's current page to refresh its modify controls. A
     * missing page or a cast failure is printed and does not stop the toggle text from updating.
     * Only the week adapter is consulted because month mode hides the toggle and turns editing
     * off.
     */
    public void setEditing(boolean editing){
        this.editing = editing;
        try {
            EnterListOneFragment enterFragment = (EnterListOneFragment) weekAdapter.getCurrentFragment();
            enterFragment.updateModifyVisibility();
        }catch(Exception ex){
            ex.printStackTrace();
        }
        if(editing){
            toggleEditText.setText(Html.fromHtml(getResources().getString(R.string.msg_enter_user_mod_comp_u)));
        }else{
            toggleEditText.setText(Html.fromHtml(getResources().getString(R.string.msg_enter_user_mod_start_u)));
        }
    }

    @Override
    protected void onResume() {
        // The month adapter marks every page as changed, so this rebuilds the month pages on each
        // resume. The week pages are not refreshed here.
        super.onResume();
        try {
            if (monthAdapter != null)
                monthAdapter.notifyDataSetChanged();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TaskParam param) {
        if (param == null) return;
        try {
            // 41: error result
            if(param.getType() == 41){
                switch(param.getFuntinType()){
                    case 508:
                    case 509:{
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        showProgress(false);
                    }
                    break;
                }
                return;
            }
            switch (param.getFuntinType()) {
                // monthly access list
                case 509:{
                    try{
                        showProgress(false);
                        try{
                            NormalTaskParam taskParam = (NormalTaskParam)param;
                            // valStr1 and valStr2 must match this screen's shop and user ids
                            // (ignoring case), so results requested for another shop or user are
                            // dropped. valStr3 is carried over to the re-posted event.
                            if(shopId.equalsIgnoreCase(taskParam.valStr1) && userId.equalsIgnoreCase(taskParam.valStr2)) {
                                // Only the "accessInfoMonthly" object is re-posted, as a string,
                                // under MONTHLY_REQUEST_CODE.
                                JSONObject dataObj = (new JSONObject(param.jsonString)).getJSONObject("accessInfoMonthly");

                                NormalTaskParam newParam = new NormalTaskParam(MONTHLY_REQUEST_CODE);
                                newParam.valStr3 = taskParam.valStr3;
                                newParam.jsonString = dataObj != null ? dataObj.toString() : "";

                                EventBus.getDefault().post(newParam);
                            }
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
                break;
                // weekly access list
                case 508:{
                    try{
                        showProgress(false);
                        // Unlike the monthly branch, an empty or blank result is skipped before
                        // any parsing.
                        if(param.jsonString.trim().length() > 0) {
                            try {

                                NormalTaskParam taskParam = (NormalTaskParam)param;
                                if(shopId.equalsIgnoreCase(taskParam.valStr1) && userId.equalsIgnoreCase(taskParam.valStr2)) {
                                    // Only the "accessInfoWeekly" object is re-posted, as a
                                    // string, under WEEKLY_REQUEST_CODE.
                                    JSONObject dataObj = (new JSONObject(param.jsonString)).getJSONObject("accessInfoWeekly");

                                    NormalTaskParam newParam = new NormalTaskParam(WEEKLY_REQUEST_CODE);
                                    newParam.valStr3 = taskParam.valStr3;

                                    newParam.jsonString = dataObj != null ? dataObj.toString() : "";

                                    EventBus.getDefault().post(newParam);
                                }
                            }catch(Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
                break;
                // excel send result
                case 205:{
                    if(param.jsonString.trim().length() > 0){
                        try {
                            JSONObject resultJson = new JSONObject(param.jsonString);

                            // The field named by codeLabel is compared with okLabel, ignoring
                            // case. A match shows the sent message; anything else shows the retry
                            // message. The loading area is not changed here.
                            if(resultJson.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                showMessage(getResources().getString(R.string.msg_send_excel_complite));
                            }else {
                                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            }
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies monthCount pages. Page i gets a time monthCount - 1 - i months before now under
     * "frgObj"; for example, with monthCount 4, page 0 is three months back.
     */
    public class MonthPagerAdapter extends FragmentStatePagerAdapter {

        private Fragment currentFragment;

        public MonthPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return monthCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "OBJECT " + (position + 1);
        }

        @Override
        public Fragment getItem(int i) {
            EnterListOneFragment fragment = new EnterListOneFragment();
            Bundle args = new Bundle();

            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.MONTH, -(monthCount - (i + 1)));
            args.putLong("frgObj", cal.getTimeInMillis());

            fragment.setArguments(args);
            // The fragment is told it shows a month through pageIndex.
            fragment.pageIndex = MODE_MONTH;

            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getCurrentFragment() != object) {
                currentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        // always recreate pages (POSITION_NONE)
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }
    }

    /**
     * Supplies weekCount pages. Page i gets a time 7 × (weekCount - 1 - i) days before now under
     * "frgObj"; with weekCount 12, page 11 is now and page 10 is seven days ago.
     */
    public class WeekPagerAdapter extends FragmentStatePagerAdapter {

        private Fragment currentFragment;

        public WeekPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return weekCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "OBJECT " + (position + 1);
        }

        @Override
        public Fragment getItem(int i) {
            EnterListOneFragment fragment = new EnterListOneFragment();
            Bundle args = new Bundle();

            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());

            cal.add(Calendar.DATE, -(7*(weekCount - (i+1))) );
            args.putLong("frgObj", cal.getTimeInMillis());

            fragment.setArguments(args);
            // The fragment is told it shows a week through pageIndex.
            fragment.pageIndex = MODE_WEEK;

            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Each newly shown week page refreshes its modify controls, so it reflects the editing
            // state set while another page was in front.
            if (getCurrentFragment() != object) {
                currentFragment = ((Fragment) object);

                try {
                    ((EnterListOneFragment) currentFragment).updateModifyVisibility();
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
            super.setPrimaryItem(container, position, object);
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }
    }
}
