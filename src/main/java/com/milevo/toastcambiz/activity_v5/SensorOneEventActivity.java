/*
 * Shows one sensor's live status and its event history as a pager with one page per day, and sends
 * a tapped event to a player, asking for a camera password first when the camera's config requires
 * it. onCreate reads the sensor from the launching intent and requests the shop detail. Only a
 * successful answer stores the shop id and camera list and builds the pager; any other outcome
 * closes the screen. The shared calendar field holds the shown day: the arrow, today and
 * date-picker handlers change it and call scrollToDate, and the pager's selection callback writes
 * it back and refreshes the header and buttons. Status updates arrive through onMessageEvent, and
 * handleEvent, onActivityResult and openPlayer hand the chosen event along through pendingEvent
 * and request codes 155 and 156.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.player.SensorEventPlayerActivity;
import com.milevo.toastcambiz.activity.sensor.player.model.SensorEventPlayerItem;
import com.milevo.toastcambiz.activity_v2.SecurityPassDialog;
import com.milevo.toastcambiz.api.APIKt;
import com.milevo.toastcambiz.api.model.MainShopDetail;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.MyViewPager;
import com.milevo.toastcambiz.common.PlayerActivityUtil;
import com.milevo.toastcambiz.common.SensorErrorActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data_v5.Event5Data;
import com.milevo.toastcambiz.data_v5.SensorListItem;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.model.Camera;
import com.milevo.toastcamcore.net.model.Shop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Page index and date are tied by dayCount: page dayCount - 1 is today, each lower index is one
 * day earlier, and page 0 is the earliest day counted by daysSince.
 */
public class SensorOneEventActivity extends SensorErrorActivity {
	MyViewPager pager;
	private Calendar calendar;
	SensorPagerAdapter adapter;
	private SimpleDateFormat dateFormat;
	private TextView              dateText;
	/**
	 * Number of pager pages. It is 91 until onCreate replaces it with daysSince of the content
	 * group's creation time.
	 */
	public  int       dayCount    = 90 + 1;
	private View      prevDateView = null;
	private View      nextDateView = null;
	private View      todayView = null;

	private View contentsLayout = null;
	private View bracketLayout = null;

	/**
	 * Time from the "nowtime" extra. A value of 1000 or less makes initViewPager start on the
	 * current day, and every page fragment receives this value as "check_time".
	 */
	public long nowTime = 0L;
	public String eventId = "";
	/**
	 * Event being opened. It is kept so the config callbacks in handleEvent and the password
	 * result in onActivityResult can reach it after their asynchronous step.
	 */
	private Event5Data pendingEvent = null;

	/**
	 * Filled, together with cameras, from the shop detail response before the pager is built.
	 */
	public String      shopId     = "";
	private List<Shop.Camera> cameras = new ArrayList<Shop.Camera>();


	/**
	 * Must run before initViewPager and setClickListeners, which attach listeners to these views.
	 */
	private void findViews() {
		dateText = findViewById(R.id.tv_list_date);
		prevDateView = findViewById(R.id.iv_prev_date);
		nextDateView = findViewById(R.id.iv_next_date);
		todayView = findViewById(R.id.bt_today);

		errorView = findViewById(R.id.view_low_battery);

        contentsLayout = findViewById(R.id.ly_contents);
        bracketLayout = findViewById(R.id.ly_bracket);
	}

	/**
	 * Steps the shown day back by one. On the first day of a year the year is lowered first and
	 * the month and day are then set, so Jan 1 becomes Dec 31 of the year before. scrollToDate
	 * then moves the pager, and its page callback refreshes the header and buttons.
	 */
	private void onPrevDayClick(View v) {
		if (calendar.get(Calendar.DAY_OF_YEAR) <= 1) {
			calendar.add(Calendar.YEAR, -1);
			calendar.set(Calendar.DAY_OF_MONTH, 31);
			calendar.set(Calendar.MONTH, Calendar.DECEMBER);
		} else {
			calendar.add(Calendar.DAY_OF_YEAR, -1);
		}
		scrollToDate();
	}

	/**
	 * Counts calendar days, not 24-hour spans: today and the timestamp are both cut to local
	 * midnight before subtracting, and the result is the number of pages needed to reach today.
	 * Example: a timestamp from three days ago at 23:00 gives 3, then 4 after the increment. If
	 * anything throws, the result is 1, a single page for today.
	 */
	@Override
	public int daysSince(long timestamp) {

		int daysSince = 0;

		try {

			Calendar currCal = new GregorianCalendar();
			currCal.set(Calendar.HOUR_OF_DAY, 0);
			currCal.set(Calendar.MINUTE, 0);
			currCal.set(Calendar.SECOND, 0);
			currCal.set(Calendar.MILLISECOND, 0);
			long currTimeMS = currCal.getTimeInMillis();

			currCal.setTimeInMillis(timestamp);
			currCal.set(Calendar.HOUR_OF_DAY, 0);
			currCal.set(Calendar.MINUTE, 0);
			currCal.set(Calendar.SECOND, 0);
			currCal.set(Calendar.MILLISECOND, 0);

			long timeDiffMS = currTimeMS - currCal.getTimeInMillis();


			daysSince = (int) TimeUnit.MILLISECONDS.toDays(timeDiffMS);

		} catch (Throwable tr) {

		}
		daysSince++; // 현재 기준으로 보는 것이므로 오늘이 0일. 더해준다.
		return daysSince;
	}



	/**
	 * Moves the pager to the page for calendar's day. Both dates are set to midnight first, which
	 * also clears calendar's time of day. Example: with dayCount 91 and calendar three days back,
	 * daysSince is 3 and page 91 - 4 = 87 is shown.
	 */
	public void scrollToDate() {
		Calendar currCal = GregorianCalendar.getInstance();
		currCal.setTime(new Date());
		currCal.set(Calendar.HOUR_OF_DAY, 0);
		currCal.set(Calendar.MINUTE, 0);
		currCal.set(Calendar.SECOND, 0);
		currCal.set(Calendar.MILLISECOND, 0);

		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		long timeDiffMS = currCal.getTimeInMillis() - calendar.getTimeInMillis();

		int daysSince = (int) TimeUnit.MILLISECONDS.toDays(timeDiffMS);

		pager.setCurrentItem(dayCount - (daysSince + 1));
	}

	/**
	 * Enables the next, today and prev buttons from calendar's place in the allowed range. It
	 * compares the year first and then the day of year, so the check holds across a change of
	 * year. Next and today are off on or after today, and with one page or fewer all three are
	 * off.
	 */
	private void updateNavState() {
		Calendar currCal = GregorianCalendar.getInstance();
		currCal.setTime(new Date());

		if (dayCount > 1) {
			if (calendar.get(Calendar.YEAR) == currCal.get(Calendar.YEAR)) {
				if (calendar.get(Calendar.DAY_OF_YEAR) >= currCal.get(Calendar.DAY_OF_YEAR)) {
					nextDateView.setEnabled(false);
					todayView.setEnabled(false);
				} else {
					nextDateView.setEnabled(true);
					todayView.setEnabled(true);
				}
			} else if (calendar.get(Calendar.YEAR) < currCal.get(Calendar.YEAR)) {
				nextDateView.setEnabled(true);
				todayView.setEnabled(true);
			} else if (calendar.get(Calendar.YEAR) > currCal.get(Calendar.YEAR)) {
				nextDateView.setEnabled(false);
				todayView.setEnabled(false);
			}

			// The earliest day allowed is dayCount - 1 days back, the pager's first page
			// (dayCount - 1 past days plus today). Prev is disabled on or before that day.
			currCal.add(Calendar.DAY_OF_YEAR, -(dayCount - 1));

			if (calendar.get(Calendar.YEAR) == currCal.get(Calendar.YEAR)) {
				if (calendar.get(Calendar.DAY_OF_YEAR) <= currCal.get(Calendar.DAY_OF_YEAR)) {
					prevDateView.setEnabled(false);
				} else {
					prevDateView.setEnabled(true);
				}
			} else if (calendar.get(Calendar.YEAR) < currCal.get(Calendar.YEAR)) {
				prevDateView.setEnabled(false);
			} else if (calendar.get(Calendar.YEAR) > currCal.get(Calendar.YEAR)) {
				prevDateView.setEnabled(true);
			}
		} else {
			prevDateView.setEnabled(false);
			nextDateView.setEnabled(false);
			todayView.setEnabled(false);
		}
	}

	/**
	 * One page per day. Fragments are built fresh in getItem, and returning POSITION_NONE from
	 * getItemPosition makes every existing page rebuild whenever notifyDataSetChanged is called.
	 */
	public class SensorPagerAdapter extends FragmentStatePagerAdapter {
		private Fragment mCurrentFragment;

		public SensorPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override public CharSequence getPageTitle(int position) {
			return "OBJECT " + (position + 1);
		}

		@Override public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override public int getCount() {
			return dayCount;
		}

		@Override public Fragment getItem(int position) {
			// Each page's date is today minus dayCount - (position + 1) days. The fragment gets that
			// date as "frgObj" and the opening time as "check_time".
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(new Date());
			// Example: with dayCount 91, position 90 subtracts 0 days (today) and position 0
			// subtracts 90.
			calendar.add(Calendar.DAY_OF_YEAR, -(dayCount - (position + 1)));
			Fragment f = new SensorEventListFragment();
			Bundle b = new Bundle();
			b.putLong("frgObj", calendar.getTimeInMillis());
			b.putLong("check_time",nowTime);
			f.setArguments(b);
			return f;
		}

		/**
		 * Remembers the fragment the pager currently shows so getPrimaryFragment can return it.
		 * The reference changes only when a different fragment becomes primary.
		 */
		@Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
			if (getPrimaryFragment() != object) {
				mCurrentFragment = (Fragment) object;
			}
			super.setPrimaryItem(container, position, object);
		}

		public Fragment getPrimaryFragment() {
			return mCurrentFragment;
		}
	}

	/**
	 * The picked day is stored at 00:00:00 (the month is zero-based, as Calendar expects), and the
	 * pager then moves to it.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
			scrollToDate();
		}
	};

    /**
     * Shows progress and asks for the sensor's status again. onMessageEvent hides the progress
     * when a 2012 result for this sensor arrives, or when a type 41 error for 2011 or 2012
     * arrives.
     */
    private void onLowBatteryClick(View v) {
        showProgress(true);
        taskDispatcher.requestSensorEventList4(sensorItem.getSensorId());
    }

	/**
	 * The picker opens on the shown day and only offers days from the shop's start time up to now,
	 * so a future day cannot be chosen.
	 */
	private void onCalendarClick(View v) {
		DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
		                                               calendar.get(Calendar.DATE));
		dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		dialog.getDatePicker().setMinDate(shopData.getStartTime());
		dialog.show();
	}

	private void onTodayClick(View v) {
		// Goes back to the current day; scrollToDate clears the time of day.
		calendar.setTimeInMillis(System.currentTimeMillis());
		scrollToDate();
	}

	/**
	 * updateNavState disables this button on today, so from the button this never moves past the
	 * last page.
	 */
	private void onNextDayClick(View v) {
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		scrollToDate();
	}

	/**
	 * Closes the tamper panel that onMessageEvent shows and brings back the event contents. A
	 * later status with bracketStatus false shows the panel again.
	 */
	private void onOffEventClick(View v) {
        contentsLayout.setVisibility(View.VISIBLE);
        bracketLayout.setVisibility(View.GONE);
    }

	private void onBackClick(View v) {
		this.finish();
	}

	/**
	 * The title is the sensor name followed by its type name. A settings button is added for every
	 * type except doorlock and PLUG, compared without case. Any failure only prints the stack
	 * trace, which can leave the toolbar partly set up.
	 */
	private void setupToolbar() {
		try {
			initActionBar(R.drawable.icon_top_arrow, sensorItem.getName() + getSensorTypeName(sensorItem.getType()));
			getIconView().setOnClickListener(v -> onBackClick(v));

			if (!"doorlock".equalsIgnoreCase(sensorItem.getType()) && !"PLUG".equalsIgnoreCase(sensorItem.getType())) {
				setupSettingButton();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called only from initViewPager, so the date controls react only after the shop detail has
	 * loaded and calendar and pager exist.
	 */
	private void setClickListeners() {
		prevDateView.setOnClickListener(v -> onPrevDayClick(v));
		nextDateView.setOnClickListener(v -> onNextDayClick(v));
		findViewById(R.id.view_go_off_event).setOnClickListener(v -> onOffEventClick(v));
        errorView.setOnClickListener(v -> onLowBatteryClick(v));
		findViewById(R.id.bt_calendar).setOnClickListener(v -> onCalendarClick(v));
		todayView.setOnClickListener(v -> onTodayClick(v));
	}

	/**
	 * Builds the shared calendar and the pager. The calendar starts at nowTime when that is above
	 * 1000 ms and otherwise at now. An offscreen limit of 1 keeps one day on each side of the
	 * shown one.
	 */
	private void initViewPager() {
		calendar = GregorianCalendar.getInstance();
		calendar.setTimeZone(TimeZone.getDefault());
		calendar.setTime((nowTime <= 1000) ? new Date() : new Date(nowTime));

		adapter = new SensorPagerAdapter(getSupportFragmentManager());
		pager = findViewById(R.id.view_enter_pager);
		pager.setAdapter(adapter);
		pager.setOffscreenPageLimit(1);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			// Turns the page index back into a date the same way getItem does and writes it into
			// calendar, so swipes and button taps keep calendar and the shown page in step.
			// Example: dayCount 91 and page 88 give 2 days back.
			@Override
			public void onPageSelected(int i) {
				int daysSince;
				Calendar currCal = GregorianCalendar.getInstance();
				currCal.setTime(new Date());
				daysSince = dayCount - (i + 1);
				currCal.add(Calendar.DAY_OF_YEAR, -daysSince);
				calendar.setTime(currCal.getTime());
				updateNavState();

				Calendar nowCal = GregorianCalendar.getInstance();
				nowCal.setTime(new Date());

				dateText.setText("" + dateFormat.format(calendar.getTimeInMillis()));

			}
		});
		setClickListeners();
		// Moves to the starting day before the header is set below.
		scrollToDate();

		// The header and buttons are also set here directly, so they match the starting day
		// without waiting for a page change.
		try {
			updateNavState();
			Calendar nowCal = GregorianCalendar.getInstance();
			nowCal.setTime(new Date());

			dateText.setText("" + dateFormat.format(calendar.getTimeInMillis()));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Order matters. dayCount must be set before the adapter asks getCount, and the sensor item
	 * must exist before setupToolbar reads its name and type. The pager is built only inside the
	 * shop detail callback, and an unsuccessful, empty or failed response finishes the activity.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v6_activity_sensor_one_event);

		shopData = AppStateManager.getInstance().getCurrentShop();
		dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_20));

		// One page per calendar day since the shop's content group was created, today included.
		dayCount = daysSince(AppStateManager.getInstance().findContentGroup(shopData.getShopId()).getCreatedTime());
		nowTime = getIntent().getLongExtra("nowtime",0L);
		eventId = getIntent().getStringExtra("event");

		// The "_controller" flag becomes "alive" or "dead", and "_time" defaults to the current
		// time when it is absent.
		sensorItem = new SensorListItem(getIntent().getStringExtra("_id"), getIntent().getStringExtra("_name"),
                getIntent().getStringExtra("_status"), getIntent().getStringExtra("_statusStr"),
                getIntent().getStringExtra("_detect"), getIntent().getStringExtra("_type"),
                getIntent().getLongExtra("_time", new Date().getTime()), getIntent().getStringExtra("_seStatus"),
                getIntent().getBooleanExtra("_controller", false) ? "alive" : "dead");
		sensorItem.shopId = DeviceFeatures.getCurrentShop().getShopId();
		sensorItem.shopOwner = DeviceFeatures.getCurrentShop().isOwner();


		setupToolbar();

		findViews();

		APIKt.getShopService(API.INSTANCE).getBoardShopDetail(shopData.getShopId(), 5).enqueue(new Callback<MainShopDetail>() {
			@Override
			public void onResponse(Call<MainShopDetail> call, Response<MainShopDetail> response) {
				// shopId and cameras are stored before initViewPager, so handleEvent and
				// openPlayer have them once pages can show events.
				if (response.isSuccessful() && response.body() != null) {
					shopId = response.body().getShop().getShopId();
					cameras = response.body().getShop().getCameraList();

					initViewPager();
				} else {
					finish();
				}
			}

			@Override
			public void onFailure(Call<MainShopDetail> call, Throwable t) {
				finish();
			}
		});
	}

	/**
	 * EventBus delivers this on the main thread. Type 41 events count as request errors: for
	 * function 2011 or 2012 the progress is hidden and a retry toast is shown, and every type 41
	 * event stops here. Other events matter only for function 2012 with a body longer than four
	 * characters.
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam event) {
		if (event != null) {
			try {
				if (event.getType() == 41) {
					switch (event.getFuntinType()) {
						case 2011:
							showProgress(false);
							showToast(getString(R.string.tcui_msg_loading_wait_retry));
							break;
						case 2012:
							showProgress(false);
							showToast(getString(R.string.tcui_msg_loading_wait_retry));
							break;
					}
					return;
				}

				if (event.getFuntinType()==2012 && event.jsonString.length() > 4) {

					// Results for other sensors (compared without case) are dropped before the
					// progress is hidden.
					if (!event.valString.equalsIgnoreCase(sensorItem.getSensorId())) return;

                    showProgress(false);

					try{
						JSONObject json = new JSONObject(event.jsonString);

						// The per-type view updates run only when code is "ok", but the bracket
						// check below runs for any body that parses. Each getString throws when
						// its key is missing, and the catch below then skips the rest of the
						// update, including the bracket panel.
						if ("ok".equalsIgnoreCase(json.getString("code"))) {

							// Stored before the type branches, which then read the controller
							// state through sensorItem when calling showStatusIcon.
							sensorItem.setStController(json.getString("controllerStatus"));

							if ("MAGNETIC".equalsIgnoreCase(json.getString("sensorType"))) {

								((TextView)findViewById(R.id.view_state_oc)).setText( json.getString("status"));

                                // Magnetic: "close" gets the blue fill and any other eventStatus
                                // the red fill. Without the key, the background stays as it was.
                                if(json.has("eventStatus")) {
                                    if ("close".equalsIgnoreCase(json.getString("eventStatus"))) {
                                        findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_bluefill);
                                    } else {
                                        findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_redfill);
                                    }
                                }

								((TextView)findViewById(R.id.tv_top_message2)).setText(json.getString("detectTime"));

								showStatusIcon(sensorItem.isControllerOn(), sensorItem.getSensorStatusCode(), false, json.has("statusMessage") ? json.getString("statusMessage") : "");

								// When disconnected, only the message text is dimmed; the status
								// background set above stays.
								if(!sensorItem.isConnectedOn()) {
									((TextView)findViewById(R.id.tv_top_message2)).setTextColor(getResources().getColor(R.color.n_col_c));
								}

							} else if ("MOTION".equalsIgnoreCase(json.getString("sensorType"))) {

								((TextView)findViewById(R.id.view_state_oc)).setText( json.getString("status"));
								((TextView)findViewById(R.id.tv_top_message2)).setText(json.getString("detectTime"));

								showStatusIcon(sensorItem.isControllerOn(), sensorItem.getSensorStatusCode(), false, json.has("statusMessage") ? json.getString("statusMessage") : "");

								// For motion, a disconnected sensor gets the gray fill and its
								// status text is set again.
								if(!sensorItem.isConnectedOn()) {
									((TextView)findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
									((TextView)findViewById(R.id.view_state_oc)).setText( json.getString("status"));
									((TextView)findViewById(R.id.tv_top_message2)).setTextColor(getResources().getColor(R.color.n_col_c));
								}

							} else if ("DOORLOCK".equalsIgnoreCase(json.getString("sensorType"))) {

								((TextView)findViewById(R.id.view_state_oc)).setText( json.getString("status"));

								// Door lock colors apply only while the sensor is connected and
								// the controller is on. eventStatus is read here without a has
								// check, so a body without it throws and the catch skips the rest.
								if(sensorItem.isConnectedOn() && sensorItem.isControllerOn()) {
									if ("close".equalsIgnoreCase(json.getString("eventStatus"))) {
										findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_bluefill);
									} else {
										findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_redfill);
									}
								} else {
									((TextView)findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
									((TextView)findViewById(R.id.tv_top_message2)).setTextColor(getResources().getColor(R.color.n_col_c));
								}
								((TextView)findViewById(R.id.tv_top_message2)).setText(json.getString("detectTime"));
							} else if ("GAS".equalsIgnoreCase(json.getString("sensorType"))) {

								((TextView)findViewById(R.id.view_state_oc)).setText( json.getString("status"));
								((TextView)findViewById(R.id.tv_top_message2)).setText(json.getString("detectTime"));

                                if(json.has("eventStatus")) {
                                    // Gas and smoke use the opposite colors to magnetic: "detect"
                                    // gets the red fill and any other value the blue fill.
                                    if ("detect".equalsIgnoreCase(json.getString("eventStatus"))) {
                                        findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_redfill);
                                    } else {
                                        findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_bluefill);
                                    }
                                }

								// GAS and PLUG pass true as the third showStatusIcon argument; the
								// other types pass false.
								showStatusIcon(sensorItem.isControllerOn(), sensorItem.getSensorStatusCode(), true, json.has("statusMessage") ? json.getString("statusMessage") : "");

								if(!sensorItem.isConnectedOn()) {
									((TextView)findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
									((TextView)findViewById(R.id.view_state_oc)).setText( json.getString("status"));
									((TextView)findViewById(R.id.tv_top_message2)).setTextColor(getResources().getColor(R.color.n_col_c));
								}
							} else if ("SMOKE".equalsIgnoreCase(json.getString("sensorType"))) {

								((TextView)findViewById(R.id.view_state_oc)).setText( json.getString("status"));
								((TextView)findViewById(R.id.tv_top_message2)).setText(json.getString("detectTime"));

                                if(json.has("eventStatus")) {
                                    if ("detect".equalsIgnoreCase(json.getString("eventStatus"))) {
                                        findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_redfill);
                                    } else {
                                        findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_bluefill);
                                    }
                                }

								showStatusIcon(sensorItem.isControllerOn(), sensorItem.getSensorStatusCode(), false, json.has("statusMessage") ? json.getString("statusMessage") : "");

								if(!sensorItem.isConnectedOn()) {
									((TextView)findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
									((TextView)findViewById(R.id.view_state_oc)).setText( json.getString("status"));
									((TextView)findViewById(R.id.tv_top_message2)).setTextColor(getResources().getColor(R.color.n_col_c));
								}

							} else if ("PLUG".equalsIgnoreCase(json.getString("sensorType"))) {

								((TextView)findViewById(R.id.view_state_oc)).setText( json.getString("status"));
								((TextView)findViewById(R.id.tv_top_message2)).setText(json.getString("detectTime"));

								showStatusIcon(sensorItem.isControllerOn(), sensorItem.getSensorStatusCode(), true, json.has("statusMessage") ? json.getString("statusMessage") : "");

                                // Plug: "off" gets the red fill and any other value the blue fill,
                                // while connected with the controller on. Otherwise it gets the
                                // gray fill and a dimmed message.
                                if(sensorItem.isConnectedOn() && sensorItem.isControllerOn()) {
									if ("off".equalsIgnoreCase(json.getString("eventStatus"))) {
										findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_redfill);
									} else {
										findViewById(R.id.view_state_oc).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_bluefill);
									}
								} else {
									((TextView)findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
									((TextView)findViewById(R.id.tv_top_message2)).setTextColor(getResources().getColor(R.color.n_col_c));
								}

							} else if ("TEMP_HUMID".equalsIgnoreCase(json.getString("sensorType"))) {

							}
						}

						// bracketStatus false opens the tamper panel: magnetic sensors get the
						// magnetic image and any other type the motion image. The contents stay
						// hidden until onOffEventClick, or until a later status with bracketStatus
						// true or absent.
						if (json.has("bracketStatus") && !json.getBoolean("bracketStatus")) {
							if ("MAGNETIC".equalsIgnoreCase(json.getString("sensorType"))) {
								((ImageView)findViewById(R.id.iv_bracket)).setImageResource(R.drawable.img_tamper_magnatic);
							} else {
								((ImageView)findViewById(R.id.iv_bracket)).setImageResource(R.drawable.img_tamper_motion);
							}

							bracketLayout.setVisibility(View.VISIBLE);
							contentsLayout.setVisibility(View.GONE);
						} else {
                            bracketLayout.setVisibility(View.GONE);
                            contentsLayout.setVisibility(View.VISIBLE);
                        }
					} catch(Exception e) {
						e.printStackTrace();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * The sensor status is requested each time the screen comes forward, and the result arrives
     * through onMessageEvent. No progress is shown for this request.
     */
    @Override protected void onResume() {
        super.onResume();
        try {
            refreshEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


	/**
	 * Request 156 is the sensor event player opened by openPlayer. When it returns RESULT_OK (-1)
	 * with a "camera" extra, the camera player starts for that camera at "go_time" (0 when
	 * absent). Request 155 is the password dialog from handleEvent; on success handleEvent runs
	 * again for the saved event. Any other result goes to the superclass.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 156 && resultCode == -1) {
			try {
				Camera cam = data.getParcelableExtra("camera");
				PlayerActivityUtil.INSTANCE.startNewInstance(this, cam.getId(), shopId, shopData.getShopName(), data.getLongExtra("go_time", 0L), null, null, null, result -> Unit.INSTANCE);
			} catch (Exception e) {
				e.printStackTrace();
				showToast(getResources().getString(R.string.tcui_msg_loading_wait_retry));
			}
		} else if (requestCode == 155 && resultCode == -1) {
			if (pendingEvent != null) handleEvent(pendingEvent);
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}


	/**
	 * Opens the sensor event player for this shop, event and sensor. The second flag is set when
	 * the user does not own the shop, and the result comes back to onActivityResult as request
	 * 156.
	 */
	private void openPlayer(String sensorId, String eventType, String eventStatus, String eventId) {
		Intent goLiveIntent = SensorEventPlayerActivity.Launcher.createIntent(SensorOneEventActivity.this, !sensorItem.shopOwner, false, new SensorEventPlayerItem(shopId, eventId, eventType, sensorId));

		startActivityForResult(goLiveIntent, 156);
	}

	/**
	 * Shows progress and sends the shop, sensor and event ids to the task dispatcher.
	 */
	public void deleteEvent(String eventId) {
		showProgress(true);
		taskDispatcher.requestSensorEventList3(shopData.getShopId(), sensorItem.getSensorId(), eventId);
	}

	public void refreshEvent() {
		taskDispatcher.requestSensorEventList4(sensorItem.getSensorId());
	}

	/**
	 * Opens the live player for the event's camera. If the selected content already has the
	 * event's camera id it is reused; otherwise the shop's content list is scanned and the last
	 * entry with a matching id (compared without case) becomes the selection. The player uses the
	 * monitoring camera id when it is non-empty and the content's camera id otherwise.
	 */
	public void openEvent(Event5Data event) {

		try {

			if (DeviceFeatures.getSelectedContent() != null && event.getCameraId().equalsIgnoreCase(DeviceFeatures.getSelectedContent().getIpcamId())) {
				PlayerActivityUtil.INSTANCE.startNewInstance(this,  (event.getMonitoringCameraId()!=null && !event.getMonitoringCameraId().isEmpty()) ? event.getMonitoringCameraId() : DeviceFeatures.getSelectedContent().getIpcamId() , shopId, DeviceFeatures.getSelectedContent().getShopNamePrefix(), null, null, null, null, result -> Unit.INSTANCE);

			} else {
				ArrayList<ContentData> list = DeviceFeatures.getCurrentShop().getContentList();
				for (int i = 0; i < list.size(); i++) {
					if (event.getCameraId().equalsIgnoreCase(list.get(i).getIpcamId())) {
						DeviceFeatures.setSelectedContent(list.get(i));
					}
				}

				if (DeviceFeatures.getSelectedContent() != null) {
					// The chosen content is given this shop's id before the player starts.
					DeviceFeatures.getSelectedContent().setShopId(shopData.getShopId());
					PlayerActivityUtil.INSTANCE.startNewInstance(this,  (event.getMonitoringCameraId()!=null && !event.getMonitoringCameraId().isEmpty()) ? event.getMonitoringCameraId() : DeviceFeatures.getSelectedContent().getIpcamId() , shopId, DeviceFeatures.getSelectedContent().getShopNamePrefix(), null, null, null, null, result -> Unit.INSTANCE);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decides whether an event can play at once. With no monitoring camera, or one missing from
	 * the shop's camera list, the sensor event player opens directly. Otherwise the camera's
	 * config is fetched (through the shared-camera service for shared cameras, the camera config
	 * service for others), and its secureMode decides whether the password dialog comes first.
	 */
	public void handleEvent(Event5Data event) {

		try {

			if ("SENSOR_TEMP".equalsIgnoreCase(event.getEventType())) {

			} else if ("SENSOR_HUMID".equalsIgnoreCase(event.getEventType())) {

			}

			// Saved before any asynchronous step, because the config callbacks and the password
			// result read it back.
			pendingEvent = event;

			if(!event.getMonitoringCameraId().isEmpty()) {
				Shop.Camera targetCam = null;
				// The scan keeps the last match, compared without case.
				for(int i=0; i<cameras.size(); i++) {
					if(event.getMonitoringCameraId().equalsIgnoreCase(cameras.get(i).getId())) {
						targetCam = cameras.get(i);
					}
				}

				if(targetCam==null) {
					openPlayer(sensorItem.getSensorId(), event.getEventType(), event.getEStatus(), event.getEventId());
				} else {	// config 읽어서 secure 있으면 비번 받고 아니면 바로 재생.
					if(targetCam.isShared()) {
						com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getShareConfig(targetCam.getId()).enqueue(new Callback<String>() {
							@Override public void onResponse(Call<String> call, Response<String> response) {
								if (response.isSuccessful() && response.body() != null) {
									try {
										JSONObject json = new JSONObject(response.body());
										// getString throws when secureMode is missing; the catch
										// only prints, and nothing opens.
										boolean secureMode = json.getString("secureMode").equalsIgnoreCase("on");
										if(json.getString("secureMode").equalsIgnoreCase("on")) {
											AppStateManager.getInstance().putBooleanIfAbsent(pendingEvent.getCameraId() , true);
										}
										if(secureMode&&DeviceFeatures.isPasswordRequired(pendingEvent.getMonitoringCameraId())) { // 현재 세션에서 비번 inputed 된 상태가 아니면.
											Intent passwordIntent = new Intent(getApplicationContext(), SecurityPassDialog.class);
											passwordIntent.putExtra("cam_id", pendingEvent.getMonitoringCameraId());
											// This shared-camera path tells the dialog the camera
											// is not the user's own; the branch below for other
											// cameras passes true.
											passwordIntent.putExtra("cam_owner", false);
											passwordIntent.putExtra("vtype", 3);
											passwordIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
											startActivityForResult(passwordIntent, 155);
										} else {
											openPlayer(sensorItem.getSensorId(), event.getEventType(), event.getEStatus(), event.getEventId());
										}
									} catch(Exception e) {
										e.printStackTrace();
									}
								}
							}

							// A failed request, like an unsuccessful response above, opens
							// nothing, and the event stays in pendingEvent.
							@Override public void onFailure(Call<String> call, Throwable t) {

							}
						});
					} else {
						com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).getConfigRaw(targetCam.getId()).enqueue(new Callback<String>() {
							@Override public void onResponse(Call<String> call, Response<String> response) {
								if (response.isSuccessful() && response.body() != null) {
									try {
										JSONObject json = new JSONObject(response.body());
										boolean secureMode = json.getString("secureMode").equalsIgnoreCase("on");
										if(json.getString("secureMode").equalsIgnoreCase("on")) {
											AppStateManager.getInstance().putBooleanIfAbsent(pendingEvent.getMonitoringCameraId() , true);
										}
										if(secureMode&&DeviceFeatures.isPasswordRequired(pendingEvent.getMonitoringCameraId())) { // 현재 세션에서 비번 inputed 된 상태가 아니면.
											Intent passwordIntent = new Intent(getApplicationContext(), SecurityPassDialog.class);
											passwordIntent.putExtra("cam_id", pendingEvent.getMonitoringCameraId());
											passwordIntent.putExtra("cam_owner", true);
											passwordIntent.putExtra("vtype", 3);
											passwordIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
											startActivityForResult(passwordIntent, 155);
										} else {
											openPlayer(sensorItem.getSensorId(), event.getEventType(), event.getEStatus(), event.getEventId());
										}
									} catch(Exception e) {
										e.printStackTrace();
									}
								}
							}

							@Override public void onFailure(Call<String> call, Throwable t) {

							}
						});

					}
				}
			} else {
				openPlayer(sensorItem.getSensorId(), event.getEventType(), event.getEStatus(), event.getEventId());
			}



		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
