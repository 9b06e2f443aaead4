/*
 * Runs a day-by-day POS event list inside a PosDetailActivity, made of a date bar with previous,
 * next, today and picker controls, filter buttons that hand off to the activity, and a list of
 * EventSummary rows. After construction, initViews must be called: it finds the views, attaches
 * the adapter, creates the calendar and calls refreshDate, and the other methods use those fields.
 * A change of day moves the calendar to midnight, updates the controls' enabled state and the date
 * label, and asks the activity to request sales for that time. refreshDate also clears the list.
 * Results come back through onEventsLoaded, which drops any response whose date key no longer
 * matches the selected day.
 */
package com.milevo.toastcambiz.data_v3;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.milevo.toastcam.player.timeline.model.EventSummary;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v3.PosDetailActivity;
import com.milevo.toastcambiz.common.AppStateManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class PosDetailListController{

	private PosDetailActivity activity;
	private View rootView = null;
	

	/**
	 * The activity passed in must be a PosDetailActivity, or the cast throws. The date label
	 * pattern comes from the date_str_20 resource, and the current shop is selected on the
	 * activity.
	 */
	public PosDetailListController(Activity activity_, View rootView_) {
		this.activity = (PosDetailActivity) activity_;
		rootView = rootView_;

		this.dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_20));
		
		activity.selectDevice(AppStateManager.getInstance().getCurrentShop().getShopId());
		
	}

	/**
	 * The sort filters only toggle state on the activity and do not reload the list here.
	 */
	private void onPosFilterTimeClick(View v) {
		activity.toggleTimeSort();
	}
	private void onPosFilterPayClick(View v) {
		activity.togglePaySort();
	}


	/**
	 * The today view is disabled when the selected year and day-of-year equal today's. The next
	 * button is disabled for today or any later day, judged by year first and then
	 * day-of-year.
	 */
	private void updateFilterState(){
		Calendar nowCal = Calendar.getInstance();
		nowCal.setTime(new Date());

		if(calendar.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR)){
			activity.setViewEnabled(goTodayArea, false);
		}else{
			activity.setViewEnabled(goTodayArea, true);
		}

		if (calendar.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)) {
			if (calendar.get(Calendar.DAY_OF_YEAR) >= nowCal.get(Calendar.DAY_OF_YEAR)) {
				activity.setViewEnabled(nextDateButton, false);
			} else {
				activity.setViewEnabled(nextDateButton, true);
			}
		} else if (calendar.get(Calendar.YEAR) < nowCal.get(Calendar.YEAR)) {
			activity.setViewEnabled(nextDateButton, true);
		} else if (calendar.get(Calendar.YEAR) > nowCal.get(Calendar.YEAR)) {
			activity.setViewEnabled(nextDateButton, false);
		}

	}


	/**
	 * Always returns an empty string, so the date label is the formatted date alone.
	 */
	private String getDateSuffix() {
		Date todayDate = new Date();
		Calendar todayCal = Calendar.getInstance();
		todayCal.setTime(todayDate);
		return "";
	}
	
	/**
	 * The list position indexes straight into the adapter's items, and the summary found there is
	 * passed to the activity to open its bill detail.
	 */
	private void onEventItemClick(AdapterView parent, View view, int position, long itemId){
		EventSummary summary = eventAdapter.getItem(position);
		activity.openBillDetail(summary);
	}
	private void showPrevDate(View v) {
		// January 1 is handled apart from other days: it moves back one year and then sets
		// December 31. Every other day simply subtracts one day.
		if (calendar.get(Calendar.DAY_OF_YEAR) <= 1) {
			calendar.add(Calendar.YEAR, -1);
			calendar.set(Calendar.DAY_OF_MONTH, 31);
			calendar.set(Calendar.MONTH, 11);
		} else {
			calendar.add(Calendar.DAY_OF_YEAR, -1);
		}

		refreshDate();
	}

	private void showNextDate(View v) {
		// This step is not bounded here. The next button is disabled for today or later by
		// updateFilterState.
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		refreshDate();
	}

	private void goToToday(View v) {
		// refreshDate then truncates the current moment to midnight.
		calendar.setTime(new Date());

		refreshDate();
	}
	/**
	 * Created once in initViews and kept across later initViews calls. onEventsLoaded appends to
	 * it and reloadList clears it.
	 */
	private PosEventListAdapter eventAdapter = null;
	private void showDatePicker(View v) {

		// Today at midnight, used to decide where the picker opens.
		Calendar todayCal = Calendar.getInstance();
		todayCal.setTime(new Date());
		todayCal.set(Calendar.HOUR_OF_DAY, 0);
		todayCal.set(Calendar.MINUTE, 0);
		todayCal.set(Calendar.SECOND, 0);
		todayCal.set(Calendar.MILLISECOND, 0);

		// When the selected day is later in the current year than today, the picker opens at
		// today. Otherwise it opens at the selected day. In both cases the latest selectable date
		// is now.
		if (todayCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && todayCal.get(Calendar.DAY_OF_YEAR) < calendar.get(Calendar.DAY_OF_YEAR)) {
			DatePickerDialog timePickerDialog = new DatePickerDialog(activity, dateSetListener, todayCal.get(Calendar.YEAR), todayCal.get(Calendar.MONTH),
					todayCal.get(Calendar.DAY_OF_MONTH));
			try {
				// Wrapped in a try so that a failure here still lets the dialog show.
				timePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
			} catch (Exception e) {
				e.printStackTrace();
			}
			timePickerDialog.show();
		} else {
			DatePickerDialog timePickerDialog = new DatePickerDialog(activity, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			try {
				timePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
			} catch (Exception e) {
				e.printStackTrace();
			}
			timePickerDialog.show();
		}

	}

	/**
	 * The picker's month is zero-based, like Calendar.MONTH, so it is passed to calendar.set
	 * unchanged. The time is set to 00:00:00.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			String date = String.format("%d / %d / %d", year, monthOfYear, dayOfMonth);
			
			calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);

			Calendar todayCal = Calendar.getInstance();
			todayCal.setTime(new Date());

			int deltaDay = 0;
			int year1 = -1;
			int year2 = -1;
			int day_of_year1 = -1;
			int day_of_year2 = -1;
			if (todayCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
				year1 = year2 = calendar.get(Calendar.YEAR);
				day_of_year1 = calendar.get(Calendar.DAY_OF_YEAR);
				day_of_year2 = todayCal.get(Calendar.DAY_OF_YEAR);
			} else if (todayCal.get(Calendar.YEAR) > calendar.get(Calendar.YEAR)) {
				Calendar lastYearCal = Calendar.getInstance();
				lastYearCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
				lastYearCal.set(Calendar.MONTH, 11);
				lastYearCal.set(Calendar.DAY_OF_MONTH, lastYearCal.getActualMaximum(Calendar.DAY_OF_MONTH));
				year1 = calendar.get(Calendar.YEAR);
				year2 = todayCal.get(Calendar.YEAR);
				day_of_year1 = calendar.get(Calendar.DAY_OF_YEAR);
				day_of_year2 = todayCal.get(Calendar.DAY_OF_YEAR);
			} else {
				long deltaTime = (todayCal.getTimeInMillis() - calendar.getTimeInMillis());
				deltaDay = (int) TimeUnit.MILLISECONDS.toDays(deltaTime);
			}

			// Refreshes the controls and the date label, then asks the activity for sales at the
			// picked day's start.
			updateFilterState();

			dateText.setText(dateFormat.format(calendar.getTimeInMillis()) + getDateSuffix());
			activity.requestPosSales(calendar.getTimeInMillis());
		}
	};
	
	private void onPosFilterSelect2Click(View v){
		activity.openPosEventZone();
	}

	/**
	 * Found in initViews and null before it runs. updateFilterState enables and disables
	 * nextDateButton and goTodayArea.
	 */
	View goTodayArea = null;
	View prevDateButton = null;
	View nextDateButton = null;
	View goSelArea = null;
	private View noListView = null;
	private ListView listView = null;

	private void onEventFilterSelect2Click(View v){
		activity.openZoneSelect();
	}


	/**
	 * Moves the calendar to midnight of its day, updates the controls and the label, requests that
	 * day's sales, and clears the list with progress shown. Any exception is printed and the later
	 * steps are skipped.
	 */
	public void refreshDate(){
		try{
			if (calendar ==null){
				calendar = Calendar.getInstance();
			}

			// Truncating to midnight makes the requested time the start of the day. It also makes
			// the yyyyMMdd key that onEventsLoaded compares refer to this day.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			
			updateFilterState();
			dateText.setText(dateFormat.format(calendar.getTimeInMillis()) + getDateSuffix());

			activity.requestPosSales(calendar.getTimeInMillis());
			reloadList(true);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Moves to the given time's midnight and updates only the controls and the label. It neither
	 * requests data nor clears the list.
	 */
	public void setDate(long time){
		try{
			if (calendar ==null){
				calendar = Calendar.getInstance();
			}
			calendar.setTimeInMillis(time);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);

			updateFilterState();
			dateText.setText(dateFormat.format(calendar.getTimeInMillis()) + getDateSuffix());

		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public void setProgressVisible(boolean visible){
		if(visible){
			findView(R.id.view_progress_area2).setVisibility(View.VISIBLE);
		}else{
			findView(R.id.view_progress_area2).setVisibility(View.GONE);
		}
		
	}

	/**
	 * Rows alternate backgrounds: even positions use n_col_0 and odd positions use n_col_f5. The
	 * type and count text are colored with the summary's color string.
	 */
	public class PosEventListAdapter extends ArrayAdapter<EventSummary>{
		private ArrayList<EventSummary> items;
		private SimpleDateFormat timeFormat = null;

		public PosEventListAdapter(Context context, ArrayList<EventSummary> items_in) {
			super(context, R.layout.item_pos_event_list, items_in);
		
			this.items = items_in;
			this.timeFormat = new SimpleDateFormat("HH:mm:ss");
		}

		@Override
		public EventSummary getItem(int i){
			return items.get(i);
		}

		@Override
		public int getCount(){
			return items.size();
		}

		class ViewHolder{
			TextView typeView;
			TextView nameView;
			TextView timeView;
			TextView cardNumberView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			View rowView = null;

			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.item_pos_event_list, null);
				holder = new ViewHolder();
				holder.typeView = (TextView) rowView.findViewById(R.id.tv_type);
				holder.nameView = (TextView) rowView.findViewById(R.id.tv_name);
				holder.timeView = (TextView) rowView.findViewById(R.id.tv_time);
				holder.cardNumberView = (TextView) rowView.findViewById(R.id.tv_c_number);
				rowView.setTag(holder);
			} else {
				rowView = convertView;
				holder = (ViewHolder) rowView.getTag();
			}

			try {
				final EventSummary summary = items.get(position);

				if(position % 2 == 0) {
					rowView.setBackgroundColor(getResources().getColor(R.color.n_col_0));
				}else {
					rowView.setBackgroundColor(getResources().getColor(R.color.n_col_f5));
				}

				if (summary != null) {
					holder.typeView.setText(summary.getTypeName());
					holder.nameView.setText(activity.getPosName(summary.getTitle()));
					holder.timeView.setText(timeFormat.format(summary.getStartTime()));

					// A count of "-" is shown as plain text, and any other count is underlined
					// through the msg_underline HTML format.
					if("-".equalsIgnoreCase(summary.getCountText())){
						holder.cardNumberView.setText(summary.getCountText());
					}else{
						holder.cardNumberView.setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_underline), summary.getCountText())));
					}
					try {
						// An unparsable color string throws and is caught, so a recycled row keeps
						// its earlier text color.
						int color = Color.parseColor(summary.getColor());
						holder.typeView.setTextColor(color);
						holder.cardNumberView.setTextColor(color);
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			
			} catch (Exception e) {
				e.printStackTrace();
			}

			return rowView;
		}

		@Override
		public long getItemId(int position) {
			// The row's position serves as its id.
			return position;
		}

	}

	public View findView(int viewId) {
		return rootView.findViewById(viewId);
	}

	SimpleDateFormat dateFormat ;
	private TextView dateText;
	private Calendar calendar; 
	/**
	 * Falls back to the current time when reading the calendar throws, for example before
	 * initViews has created it.
	 */
	public long getCurrentTimeMillis(){
		try{
			return calendar.getTimeInMillis();
		}catch (Exception e) {
			e.printStackTrace();
			return (new Date()).getTime();
		}
	}

	public Resources getResources() {
		return activity.getResources();
	}

	/**
	 * Gives the eight-digit year, month and day of the selected day, which is compared against the
	 * dateKey of each incoming response.
	 */
	DateFormat dateKeyFormat = new SimpleDateFormat("yyyyMMdd");
	public void onEventsLoaded(String dateKey, JSONObject jsonParam){
		try{
			
			// Drops a response for a day other than the one now selected, for example when the
			// user moved to another date before the reply arrived.
			if (!dateKeyFormat.format(calendar.getTimeInMillis()).equalsIgnoreCase(dateKey)) {
				return;
			}
			
			// A code containing "nok" shows a retry message and adds no events.
			if(jsonParam.getString("code").contains("nok")){
				activity.showMessage((getResources().getString(R.string.tcui_msg_loading_wait_retry)));
				return;
			}
			JSONArray jsonArr = jsonParam.getJSONArray("events");
			for(int i = 0 ; i < jsonArr.length() ; i++){
				
				try{
					JSONObject jsono = jsonArr.getJSONObject(i);
					
					// sime defaults to "0" and salesTm to "" when their names do not appear in the
					// object's JSON text. billNo defaults to "" when the key is absent.
					String sime="0";
						if(jsono.toString().contains("\"sime")) {
							sime = jsono.getString("sime");
						}
					
					// posId, start, end, eventTp, eventNm and color are required. If one is
					// missing, a JSONException is caught for that event only, and the other events
					// are still added.
					String posId = jsono.getString("posId");
					String salesTm = "";
					if(jsono.toString().contains("salesTm")) {
						salesTm = jsono.getString("salesTm");
					}
					long start = jsono.getLong("start");
					long end = jsono.getLong("end");
					String billNo = "";
					if(jsono.has("billNo") ) {
						billNo = jsono.getString("billNo");
					}
					String eventTp = jsono.getString("eventTp");
					String eventNm = jsono.getString("eventNm");
					String color = jsono.getString("color");
					
					EventSummary item = new EventSummary(posId, salesTm, start, end, billNo, eventTp, eventNm, color, 0, sime);
					
					// Events are appended. Clearing happens only in reloadList, which refreshDate
					// calls before requesting data.
					eventAdapter.add(item);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Shows the empty-list view when no events were added, including when every event
			// failed to parse.
			if(eventAdapter.getCount() <= 0){
				listView.setVisibility(View.GONE);
				noListView.setVisibility(View.VISIBLE);
			}else{
				listView.setVisibility(View.VISIBLE);
				noListView.setVisibility(View.GONE);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empties the adapter and hides the empty-list view, and shows the progress area only when
	 * bForce is true.
	 */
	public void reloadList(boolean bForce) {
		eventAdapter.clear();
		noListView.setVisibility(View.GONE);
		setProgressVisible(bForce);
	}
	/**
	 * The adapter and the calendar are created only when null, so calling this again keeps the
	 * selected day and the loaded rows. refreshDate runs before the click listeners are attached.
	 */
	public void initViews(int what) {
		prevDateButton = findView(R.id.iv_prev_date);
		nextDateButton = findView(R.id.iv_next_date);
		goTodayArea = findView(R.id.view_go_today_area);
		goSelArea = findView(R.id.view_go_sel_area);
		noListView =  findView(R.id.tv_no_enter_list);
		listView =  (ListView)findView(R.id.list_view);

		if(eventAdapter == null)
			eventAdapter =new PosEventListAdapter(activity, new ArrayList<EventSummary>());
		listView.setAdapter(eventAdapter);

		listView.setOnItemClickListener((parent, view, position, itemId) -> {onEventItemClick(parent, view, position, itemId);});

		dateText = (TextView) findView(R.id.tv_list_date);
		if (calendar == null) {
			calendar = Calendar.getInstance();
			calendar.setTimeZone(TimeZone.getDefault());
			calendar.setTimeInMillis((new Date()).getTime());
		}
		refreshDate();

		prevDateButton.setOnClickListener((v) -> { showPrevDate(v);});

		nextDateButton.setOnClickListener((v) -> { showNextDate(v);});

		goTodayArea.setOnClickListener((v) -> { goToToday(v);});

		goSelArea.setOnClickListener((v) -> { showDatePicker(v); });

		findView(R.id.view_pos_filter_select2).setOnClickListener((v) -> { onPosFilterSelect2Click(v);});
		findView(R.id.view_event_filter_select2).setOnClickListener((v) -> { onEventFilterSelect2Click(v);});

		findView(R.id.view_pos_filter_time).setOnClickListener((v) -> { onPosFilterTimeClick(v);});
		findView(R.id.view_pos_filter_pay).setOnClickListener((v) -> { onPosFilterPayClick(v);});
		
		((TextView)findView(R.id.tv_pos_filter_select2)).setPaintFlags(((TextView)findView(R.id.tv_pos_filter_select2)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		((TextView)findView(R.id.tv_event_filter_select2)).setPaintFlags(((TextView)findView(R.id.tv_event_filter_select2)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}
	
	
}
