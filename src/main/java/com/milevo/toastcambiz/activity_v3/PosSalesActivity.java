/*
 * Drives a POS sales screen for one shop with three top tabs: a POS list with an add and edit
 * form, a detail list filtered by POS and zone, and a sales panel with today, day, week and month
 * periods. Start-up runs onCreate, then loadCameraInfo, then fetchCameraInfo. A successful reply
 * builds content and calls initAfterLoad, which finds the views, binds the listeners and opens the
 * first tab. Requests go out through taskDispatcher, and their replies return on the main thread
 * through onMessageEvent, keyed by function type; that handler fills posList, the detail list
 * controller and the chart controller. The calendar and calendarMode fields are the shared period
 * cursor: the date buttons move it, the labels format it, and the stale-reply check compares
 * against it. Subclasses supply detail loading and filter hooks through the abstract methods.
 */
package com.milevo.toastcambiz.activity_v3;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milevo.toastcam.player.timeline.model.EventFilter5Data;
import com.milevo.toastcam.player.timeline.model.EventSummary;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v5.ZoneSelectActivity;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.HangulChosungMatcher;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.PosData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.data_v3.PosDetailListController;
import com.milevo.toastcambiz.data_v3.PosSaleChartController;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.ShopTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;
import com.milevo.toastcamcore.net.ImageLoader;
import com.milevo.toastcamcore.util.Logger;
import com.milevo.toastcamui.util.MessageHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PosSalesActivity extends BaseActivity {
	/**
	 * Top-level tab: 1 shows the POS list panel (view1), 2 the detail panels (view2_1), and 3 the
	 * sales panel (view3). switchTab writes it and puts back the previous value when tab 2 or 3 is
	 * refused because content is null.
	 */
	public int currentTab = 1;
	/**
	 * Sub-mode of tab 1: 11 shows the POS list, 13 shows the form filled from selectedPos, and 12
	 * leaves the panels as they are. goBack turns 12 and 13 back into 11 before it touches
	 * navStack.
	 */
	public int addMode = 11;
	/**
	 * Detail sub-tab: 21 shows view2 and runs showDailyEvents, 22 shows the event panel and runs
	 * showWeeklyEvents.
	 */
	public int eventTab = 21;
	/**
	 * Sort column sent with requestShopPosts and requestShopEvents. toggleTimeSort sets "salesTm",
	 * togglePaySort sets "sime", and updateSortIcons highlights whichever one matches.
	 */
	public String sortKey = "salesTm";
	/**
	 * Each toggle flips its own flag and copies it into sortDesc, so the column toggled last
	 * decides the direction that is sent.
	 */
	private boolean timeSortAsc = true;
	private boolean paySortAsc = false;
	public boolean sortDesc = true;
	/**
	 * When true, the next 601 reply that has POS entries calls onPosListRefresh instead of
	 * rebuilding the list rows, and then clears this flag.
	 */
	public boolean pendingPosLoad = false;
	/**
	 * POS entries with names, built from a 601 reply whose bool1 is set. It stays null until then,
	 * and becomes an empty list if that reply leaves it null.
	 */
	public ArrayList<PosData> posList = null;
	/**
	 * POS entries from a 601 reply without bool1, built with empty names and handed to
	 * AddPosActivity as "unilist".
	 */
	public ArrayList<PosData> allPosList = null;
	/**
	 * Zone filters handed to ZoneSelectActivity and refilled in place from its result.
	 * applyEventFilter marks each one selected when its zone id is in eventFilterIds.
	 */
	public ArrayList<EventFilter5Data> eventFilters = null;
	/**
	 * Taken from AppStateManager in loadCameraInfo. content is built in fetchCameraInfo, and tabs
	 * 2 and 3 refuse to open while content is null.
	 */
	public ShopData shop = null;
	public ContentData content = null;
	private View alarmView = null;
	private int prevTab = 0;
	private PosData selectedPos = null;
	private List<RadioButton> radioButtons = null;
	/**
	 * Kept index-aligned with radioButtons, because both are appended together. The complete
	 * button reads the camera id at the index of the checked button.
	 */
	private ArrayList<CameraRow> radioItems = null;
	/**
	 * Label formats, created in onCreate because dateFormat's pattern comes from a string
	 * resource.
	 */
	SimpleDateFormat dateFormat;
	SimpleDateFormat monthDayFormat;
	SimpleDateFormat yearMonthFormat;
	/**
	 * yyyyMMdd stamp used for every sales request date and for matching 551 to 553 replies to the
	 * period on screen.
	 */
	SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
	/**
	 * POS id for the add and edit form. While it is empty the complete button refuses to submit.
	 */
	private String selectedPosId = "";
	/**
	 * Shared period cursor, moved by the date buttons, the picker and goBack. initTabView,
	 * updateNavButtons and getTimeForMode create it on demand; setCalendarTime and
	 * updateNavButtons zero its time of day.
	 */
	private Calendar calendar = null;
	/**
	 * Sales period: 31 is the summary shown by the today tab, 32 day, 33 week and 34 month.
	 * Replies 551 to 553 are dropped unless their mode equals this value.
	 */
	private int calendarMode = 31;
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		// Applies a date from the picker to the cursor and refreshes the current period around it.
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// monthOfYear is zero-based as DatePicker reports it. The time is set to midnight so
			// the day comparisons in updateNavButtons line up with today's midnight.
			PosSalesActivity.this.calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
			Calendar tempCalendar = Calendar.getInstance();
			Date now = new Date();
			tempCalendar.setTime(now);
			int daysAgo = 0;
			if (tempCalendar.get(1) == PosSalesActivity.this.calendar.get(1)) {
				daysAgo = tempCalendar.get(6) - PosSalesActivity.this.calendar.get(6);
			} else if (tempCalendar.get(1) > PosSalesActivity.this.calendar.get(1)) {
				Calendar yearEnd = Calendar.getInstance();
				yearEnd.set(1, PosSalesActivity.this.calendar.get(1));
				yearEnd.set(2, 11);
				yearEnd.set(5, yearEnd.getActualMaximum(5));
				daysAgo = yearEnd.get(6) - PosSalesActivity.this.calendar.get(6) + tempCalendar.get(6);
			} else {
				long diffMillis = tempCalendar.getTimeInMillis() - PosSalesActivity.this.calendar.getTimeInMillis();
				int diffDays = (int) TimeUnit.MILLISECONDS.toDays(diffMillis);
			}
			// Summary mode has no date label, so only the nav buttons update. The other modes
			// relabel from the period start and request that period's sales.
			switch (PosSalesActivity.this.calendarMode) {
			case 31:
			default:
				break;
			case 32:
				long dayStart = PosSalesActivity.this.getTimeForMode(PosSalesActivity.this.calendarMode);
				PosSalesActivity.this.dateText.setText(PosSalesActivity.this.dateFormat.format(dayStart) + PosSalesActivity.this.timeSuffix(dayStart));
				PosSalesActivity.this.taskDispatcher.requestPosDailySales(PosSalesActivity.this.shop.getShopId(), PosSalesActivity.this.dayFormat.format(PosSalesActivity.this.getTimeForMode(PosSalesActivity.this.calendarMode)));
				break;
			case 33:
				long weekStart = PosSalesActivity.this.getTimeForMode(PosSalesActivity.this.calendarMode);
				String weekStartText = PosSalesActivity.this.monthDayFormat.format(weekStart) + "~";
				tempCalendar.setTimeInMillis(weekStart);
				// Field 6 is DAY_OF_YEAR. The label's end is the start plus 6 days and rolls into
				// the next month as needed: a start on day 28 of a 31-day month ends on day 3.
				tempCalendar.add(6, 6);
				PosSalesActivity.this.dateText.setText(weekStartText + PosSalesActivity.this.monthDayFormat.format(tempCalendar.getTime()));
				PosSalesActivity.this.taskDispatcher.requestPosWeeklySales(PosSalesActivity.this.shop.getShopId(), PosSalesActivity.this.dayFormat.format(PosSalesActivity.this.getTimeForMode(PosSalesActivity.this.calendarMode)));
				break;
			case 34:
				PosSalesActivity.this.dateText.setText(PosSalesActivity.this.yearMonthFormat.format(PosSalesActivity.this.getTimeForMode(PosSalesActivity.this.calendarMode)));
				PosSalesActivity.this.taskDispatcher.requestPosMonthlySales(PosSalesActivity.this.shop.getShopId(), PosSalesActivity.this.dayFormat.format(PosSalesActivity.this.getTimeForMode(PosSalesActivity.this.calendarMode)));
			}
			// Runs for every mode, so the forward and today buttons match the new cursor.
			PosSalesActivity.this.updateNavButtons();
		}
	};
	/**
	 * True when no zone filter applies. getEventFilterIds then sends an empty string.
	 */
	public boolean allEventsChecked = true;
	/**
	 * Comma-separated zone ids, emptied once every zone is selected.
	 */
	public String eventFilterText = "";
	/**
	 * POS id for the detail filter; empty means every POS. It is sent by requestPosSales and
	 * requestSummary.
	 */
	public String selectedPosSelId = "";
	/**
	 * Set from the zone picker result: true only when some zone was left out.
	 */
	public boolean eventFilterActive = false;
	/**
	 * Zone ids split out of eventFilterText, rebuilt on each filter change.
	 */
	public ArrayList<String> eventFilterIds = new ArrayList();
	/**
	 * History read by goBack from index 0. It is created in initAfterLoad and cleared when a 601
	 * reply leaves posList null.
	 */
	List<NavStep> navStack = null;
	View nextDateButton;
	View prevDateButton;
	View goTodayArea;
	private EditText searchInput;
	private View titleBarView;
	private View tabSummaryView;
	private TextView tvTabSummary;
	private View viewTabSummaryTab;
	private View view1Panel;
	private View view21Panel;
	private View salesPanel;
	private TextView dateText;
	private View view1ListPanel;
	private View view1AddPanel;
	private View view2Panel;
	private View view2EventPanel;
	private View emptyView;
	private View tabListView;
	private View tabSalesView;
	private TextView tvTabList;
	private TextView tvTabSales;
	private View viewTabListTab;
	private View viewTabSalesTab;
	private Button addPosButton;
	private EditText nameInput;
	private TextView areaSpinner;
	private Button directInputButton;
	private Button completeButton;
	private Button cancelButton;
	private PosDetailListController eventView;
	private PosSaleChartController salesView;
	private LinearLayout posListLayout;
	private LinearLayout shopListLayout;
	private View todayArea;
	private View dayArea;

	/**
	 * Attaches a watcher to the search box that redraws the camera rows from the shop's camera
	 * list filtered by the typed text. Each call adds another watcher to the same box.
	 */
	private void addSearchWatcher(final boolean isAddMode) {
		this.searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					// With no cameras there is nothing to filter, so the current rows stay.
					if ((PosSalesActivity.this.shop.getCameraList() == null) || (PosSalesActivity.this.shop.getCameraList().size() == 0)) {
						return;
					}
					ArrayList<ContentData> filteredList = new ArrayList();
					for (int i = 0; i < PosSalesActivity.this.shop.getCameraList().size(); ++i) {
						ContentData item = PosSalesActivity.this.shop.getCameraList().get(i);
						// A camera is kept when HangulChosungMatcher.matchChosung accepts its
						// nickname against the typed text; the shop's order is kept.
						if (HangulChosungMatcher.matchChosung(item.getIpcamNickName(), s.toString())) {
							filteredList.add(PosSalesActivity.this.shop.getCameraList().get(i));
						}
					}
					// Redrawing rebuilds radioButtons and radioItems, so selection restarts at the
					// first filtered row, or, when editing, at the row for selectedPos's camera.
					PosSalesActivity.this.showShopCameras(filteredList, isAddMode);
					return;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	/**
	 * Rebuilds the zone selection from a comma-separated id string and sets the detail list date
	 * from the cursor.
	 */
	public void applyEventFilter(String filterText) {
		int mode = this.calendarMode;
		// In week mode the cursor first moves to the week start, so the detail list is dated to
		// that day.
		if (mode == 33) {
			setCalendarTime(getTimeForMode(mode));
		}
		this.eventView.setDate(getCalendarTime());
		// Blank text means all zones. For "3,7", eventFilterIds becomes ["3","7"] and only the
		// filters with zone 3 or 7 are marked selected.
		if (filterText.trim().length() > 0) {
			this.allEventsChecked = false;
			this.eventFilterText = filterText;
		} else {
			this.allEventsChecked = true;
			this.eventFilterText = filterText;
		}
		this.eventFilterIds.clear();
		if (!this.eventFilterText.isEmpty()) {
			this.eventFilterIds.addAll(Arrays.asList(this.eventFilterText.split(",")));
		}
		int index = 0;
		try {
			for (; index < this.eventFilters.size(); ++index) {
				int zoneId = ((EventFilter5Data) this.eventFilters.get(index)).getZoneId();
				if (this.eventFilterIds.contains(String.valueOf(zoneId))) {
					this.eventFilters.get(index).setIsSelect(true);
				} else {
					this.eventFilters.get(index).setIsSelect(false);
				}
			}
			// Clearing the text after the marking keeps an all-zones state from sending ids. The
			// filter icon shows as active only for a partial selection.
			boolean allChecked = this.allEventsChecked;
			if (allChecked) {
				this.eventFilterText = "";
			}
			if (allChecked) {
				updateFilterColor(2, false);
			} else {
				updateFilterColor(2, true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Binds the add button and the three tab headers. AddPosActivity gets the unnamed allPosList,
	 * which may still be null if no reply has filled it.
	 */
	private void bindHeaderListeners() {
		addPosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PosSalesActivity.this, AddPosActivity.class);
                intent.putExtra("unilist", allPosList);
                startActivity(intent);
            }
        });
        tabListView.setOnClickListener(this::onDetailTabClick);
        tabSalesView.setOnClickListener(this::onPosTabClick);
        tabSummaryView.setOnClickListener(this::onSummaryTabClick);
	}

	/**
	 * Binds the sales panel for a period mode: it finds the period views, highlights the matching
	 * period tab, shows the right area and requests that period's data.
	 */
	private void initTabView(int tab) {
		if (this.calendar == null) {
			this.calendar = Calendar.getInstance();
			this.calendar.setTime(new Date());
		}
		// Sets the chart layout for the period before the views are looked up.
		this.salesView.showPeriodContent(tab);
		this.todayArea = this.salesPanel.findViewById(R.id.view_today_area);
		this.dayArea = this.salesPanel.findViewById(R.id.view_daly_area);
		this.dateText = this.salesPanel.findViewById(R.id.tv_list_date);
		this.prevDateButton = this.salesPanel.findViewById(R.id.iv_prev_date);
		this.nextDateButton = this.salesPanel.findViewById(R.id.iv_next_date);
		this.goTodayArea = this.salesPanel.findViewById(R.id.view_go_today_area);
		// Stored before the switch so the helpers called below read the new mode. A mode outside
		// 31 to 34, such as the 0 from initAfterLoad, matches no case and only looks up views and
		// binds listeners.
		this.calendarMode = tab;
		((TextView) this.dayArea.findViewById(R.id.tv_go_today)).setText(getResources().getString(R.string.msg_pos_sales_cal_today1));
		switch (this.calendarMode) {
			case 31:
				// Summary mode requests the summary (reply 550) and shows the today area instead
				// of the date stepper.
				this.taskDispatcher.requestPosSalesSummary550(this.shop.getShopId());
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_today)).setTextColor(getResources().getColor(R.color.n_col_e));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_day)).setTextColor(getResources().getColor(R.color.n_col_6));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_week)).setTextColor(getResources().getColor(R.color.n_col_6));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_month)).setTextColor(getResources().getColor(R.color.n_col_6));
				this.todayArea.setVisibility(View.VISIBLE);
				this.dayArea.setVisibility(View.GONE);
				break;
			case 32:
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_today)).setTextColor(getResources().getColor(R.color.n_col_6));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_day)).setTextColor(getResources().getColor(R.color.n_col_e));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_week)).setTextColor(getResources().getColor(R.color.n_col_6));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_month)).setTextColor(getResources().getColor(R.color.n_col_6));
				this.todayArea.setVisibility(View.GONE);
				this.dayArea.setVisibility(View.VISIBLE);
				showTodayMode();
				break;
			case 33:
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_today)).setTextColor(getResources().getColor(R.color.n_col_6));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_day)).setTextColor(getResources().getColor(R.color.n_col_6));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_week)).setTextColor(getResources().getColor(R.color.n_col_e));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_month)).setTextColor(getResources().getColor(R.color.n_col_6));
				this.todayArea.setVisibility(View.GONE);
				this.dayArea.setVisibility(View.VISIBLE);
				showWeekMode();
				break;
			case 34:
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_today)).setTextColor(getResources().getColor(R.color.n_col_6));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_day)).setTextColor(getResources().getColor(R.color.n_col_6));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_week)).setTextColor(getResources().getColor(R.color.n_col_6));
				((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_month)).setTextColor(getResources().getColor(R.color.n_col_e));
				this.todayArea.setVisibility(View.GONE);
				this.dayArea.setVisibility(View.VISIBLE);
				showMonthMode();
		}
		// These listeners are bound again on every call; setOnClickListener replaces the previous
		// listener, so they do not pile up.
		this.salesPanel.findViewById(R.id.tv_sale_tab_today).setOnClickListener(this::onTodayTabClick);
		this.salesPanel.findViewById(R.id.tv_sale_tab_day).setOnClickListener(this::onDayTabClick);
		this.salesPanel.findViewById(R.id.tv_sale_tab_week).setOnClickListener(this::onWeekTabClick);
		this.salesPanel.findViewById(R.id.tv_sale_tab_month).setOnClickListener(this::onMonthTabClick);
		this.goTodayArea.setOnClickListener(this::onTodayClick);
		this.prevDateButton.setOnClickListener(this::onPrevDateClick);
		this.nextDateButton.setOnClickListener(this::onNextDateClick);
		this.dayArea.findViewById(R.id.view_go_sel_area).setOnClickListener(this::onDatePickClick);
		// Runs after the mode switch so the forward and today buttons reflect the new mode.
		updateNavButtons();
	}

	/**
	 * Loads one camera's details, from the owner or the shared-camera service, and turns the JSON
	 * reply into a ContentData that initAfterLoad needs. A failed call or non-success status shows
	 * a retry message and closes the screen.
	 */
	private void fetchCameraInfo(boolean ownCamera, String cameraId) {
		if (ownCamera) {
			Logger.info("CameraService : getCameraInfoForString");
			// The reply is read as a raw string and parsed with org.json, so each field can fall
			// back on its own.
			APIKt.getCameraService(API.INSTANCE).getCameraRaw(cameraId).enqueue(new Callback<String>() {

				@Override
				public void onFailure(Call<String> call, Throwable throwable) {
					// With no camera details nothing can be shown, so the screen closes.
					showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));

					finish();
				}

				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					if (response.isSuccessful()) {
						try {
							// Parse errors at this level are only printed, and initAfterLoad is
							// then never called.
							JSONObject cameraInfo = new JSONObject(response.body());
							boolean streamOn;
							try {
								// A missing or non-string streamStatus counts as off.
								streamOn = "on".equalsIgnoreCase(cameraInfo.getString("streamStatus").trim());
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");
								streamOn = false;

							}

							try {
								String recType = "";
								if (cameraInfo.has("recordType")) {
									recType = cameraInfo.getString("recordType");
								}
								// An "event" record type forces streamOn to true, whatever
								// streamStatus said.
								if (recType.equalsIgnoreCase("event")) {
									streamOn = true;
								}
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");
								e.printStackTrace();
							}

							boolean controlOn;
							boolean ptzOn;

							// Mapping of controlStatus, case-insensitive: on, CS and rds turn both
							// control and PTZ on; rde turns both off; any other value gives
							// control off and PTZ on; a missing field gives both off.
							try {
								if ("on".equalsIgnoreCase(cameraInfo.getString("controlStatus").trim())) {
									controlOn = true;
									ptzOn = true;
								} else if ("CS".equalsIgnoreCase(cameraInfo.getString("controlStatus").trim())) {
									controlOn = true;
									ptzOn = true;

								} else if ("rde".equalsIgnoreCase(cameraInfo.getString("controlStatus").trim())) {
									controlOn = false;
									ptzOn = false;
								} else if ("rds".equalsIgnoreCase(cameraInfo.getString("controlStatus").trim())) {
									controlOn = true;
									ptzOn = true;
								} else {
									controlOn = false;
									ptzOn = true;
								}
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");

								controlOn = false;
								ptzOn = false;
							}

							boolean streamConfigOn;
							try {
								streamConfigOn = "on".equalsIgnoreCase(cameraInfo.getString("streamStatusConfig").trim());
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");

								streamConfigOn = false;
							}

							String serviceType;
							// Presence is tested against the whole JSON text, so the word anywhere
							// in the reply counts.
							if (cameraInfo.toString().contains("serviceType")) {
								serviceType = cameraInfo.getString("serviceType");
							} else {
								serviceType = "";
							}

							long saveEndDate = 0L;
							if (cameraInfo.has("saveEndDate")) {
								saveEndDate = cameraInfo.getLong("saveEndDate");
							}

							// A cloud flag of false overrides both values: serviceType becomes
							// "n/a" and saveEndDate 0.
							if (cameraInfo.has("cloud") && !cameraInfo.getBoolean("cloud")) {
								serviceType = "n/a";
								saveEndDate = 0;
							}

							// id, labelName and regDate are required; without one, the outer catch
							// logs and returns. A regDate of 0 or less becomes the current time.
							ContentData content = new ContentData(cameraInfo.getString("id"), cameraInfo.getString("labelName"), cameraInfo.toString().contains("thumbnailPath") ? cameraInfo.getString("thumbnailPath") : "", streamOn, controlOn, streamConfigOn, ptzOn, 1, true, serviceType, saveEndDate, cameraInfo.getLong("regDate") > 0L ? new Date(cameraInfo.getLong("regDate")) : new Date());

							try {
								if (cameraInfo.toString().contains("isBleSupport")) {
									int bleResult = cameraInfo.getInt("isBleSupport");
									content.setUsesBle(bleResult == 1);
								}
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");
								e.printStackTrace();
								content.setUsesBle(false);
							}

							try {
								// A serialNo of 4 or fewer characters after trimming falls back to
								// the camera id; for example "AB12" gives ipcamId.
								if (cameraInfo.toString().contains("serialNo") && cameraInfo.getString("serialNo").trim().length() > 4) {
									content.setSerialId(cameraInfo.getString("serialNo"));
								} else {
									content.setSerialId(content.getIpcamId());
								}
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");
								e.printStackTrace();
								content.setSerialId(content.getIpcamId());
							}

							try {
								String recType = "";

								if (cameraInfo.has("recordType")) {
									recType = cameraInfo.getString("recordType");
								}

								// Without recorderType the content gets ("cvr", ""), even when
								// recordType is present.
								if (cameraInfo.has("recorderType")) {
									content.setRecType(cameraInfo.getString("recorderType"), recType);
								} else {
									content.setRecType("cvr", "");
								}
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");
								e.printStackTrace();
								content.setRecType("cvr", "");
							}

							// content must be set before initAfterLoad, which writes the shop id
							// and POS data into it.
							PosSalesActivity.this.content = content;
							PosSalesActivity.this.initAfterLoad();
							return;
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
					}
					// A non-success HTTP status also closes the screen.
					showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));

					finish();
					return;
				}
			});
		} else {
			Logger.info("SharedCameraService : getCameraInfo");
			// Shared cameras come from the shared-camera service. The reply is parsed with the
			// same field rules as the owner branch above.
			APIKt.getSharedCameraService(API.INSTANCE).getSharedCameraString(cameraId).enqueue(new Callback<String>() {

				@Override
				public void onFailure(Call<String> call, Throwable throwable) {
					showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));

					finish();
				}

				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					if (response.isSuccessful()) {
						try {
							JSONObject cameraInfo = new JSONObject(response.body());
							boolean streamOn;
							try {
								streamOn = "on".equalsIgnoreCase(cameraInfo.getString("streamStatus").trim());
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");
								streamOn = false;
							}

							try {
								String recType = "";
								if (cameraInfo.has("recordType")) {
									recType = cameraInfo.getString("recordType");
								}
								if (recType.equalsIgnoreCase("event")) {
									streamOn = true;
								}
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");

								e.printStackTrace();
							}

							boolean controlOn;
							boolean ptzOn;
							try {
								if ("on".equalsIgnoreCase(cameraInfo.getString("controlStatus").trim())) {
									controlOn = true;
									ptzOn = true;
								} else if ("CS".equalsIgnoreCase(cameraInfo.getString("controlStatus").trim())) {
									controlOn = true;
									ptzOn = true;
								} else if ("rde".equalsIgnoreCase(cameraInfo.getString("controlStatus").trim())) {
									controlOn = false;
									ptzOn = false;
								} else if ("rds".equalsIgnoreCase(cameraInfo.getString("controlStatus").trim())) {
									controlOn = true;
									ptzOn = true;
								} else {
									controlOn = false;
									ptzOn = true;
								}
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");
								controlOn = false;
								ptzOn = false;
							}

							boolean streamConfigOn;
							try {
								streamConfigOn = "on".equalsIgnoreCase(cameraInfo.getString("streamStatusConfig").trim());
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");

								streamConfigOn = false;
							}

							String serviceType;
							if (cameraInfo.toString().contains("serviceType")) {
								serviceType = cameraInfo.getString("serviceType");
							} else {
								serviceType = "";
							}

							long saveEndDate = 0L;
							if (cameraInfo.has("saveEndDate")) {
								saveEndDate = cameraInfo.getLong("saveEndDate");
							}

							if (cameraInfo.has("cloud") && !cameraInfo.getBoolean("cloud")) {
								serviceType = "n/a";
								saveEndDate = 0;
							}

							ContentData content = new ContentData(cameraInfo.getString("id"), cameraInfo.getString("labelName"), cameraInfo.toString().contains("thumbnailPath") ? cameraInfo.getString("thumbnailPath") : "", streamOn, controlOn, streamConfigOn, ptzOn, 1, true, serviceType, saveEndDate, cameraInfo.getLong("regDate") > 0L ? new Date(cameraInfo.getLong("regDate")) : new Date());

							try {
								if (cameraInfo.toString().contains("isBleSupport")) {
									int bleResult = cameraInfo.getInt("isBleSupport");
									content.setUsesBle(bleResult == 1);
								}
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");
								e.printStackTrace();
								content.setUsesBle(false);
							}

							try {
								if (cameraInfo.toString().contains("serialNo") && cameraInfo.getString("serialNo").trim().length() > 4) {
									content.setSerialId(cameraInfo.getString("serialNo"));
								} else {
									content.setSerialId(content.getIpcamId());
								}
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");
								e.printStackTrace();
								content.setSerialId(content.getIpcamId());
							}

							try {
								String recType = "";
								if (cameraInfo.has("recordType")) {
									recType = cameraInfo.getString("recordType");
								}

								if (cameraInfo.has("recorderType")) {
									content.setRecType(cameraInfo.getString("recorderType"), recType);
								} else {
									content.setRecType("cvr", "");
								}
							} catch (Exception e) {
								Logger.error("e.getLocalizedMessage()");
								e.printStackTrace();
								content.setRecType("cvr", "");
							}

							PosSalesActivity.this.content = content;
							PosSalesActivity.this.initAfterLoad();
							return;
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
					}
					showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));

					finish();
					return;
				}
			});
		}
	}

	/**
	 * Looks up every view the tabs use and builds the two panel controllers. It must run before
	 * bindHeaderListeners and initTabView, which read these fields.
	 */
	private void findViews() {
		// The alarm button added to the action bar goes to the main screen.
		this.alarmView = addMenuButton(R.drawable.ic_actionbar_alarm_home);
		this.alarmView.setOnClickListener(this::onAlarmClick);
		this.alarmView.setVisibility(View.VISIBLE);
		this.searchInput = findViewById(R.id.edit_input_pos_search);
		findViewById(R.id.linear_tab_bar);
		this.searchInput = findViewById(R.id.edit_input_pos_search);
		this.tabListView = findViewById(R.id.view_tab_list);
		this.tvTabList = ((TextView) findViewById(R.id.tv_tab_list));
		this.viewTabListTab = findViewById(R.id.view_tab_list_tab);
		this.tabSalesView = findViewById(R.id.view_tab_sales);
		this.tvTabSales = ((TextView) findViewById(R.id.tv_tab_sales));
		this.viewTabSalesTab = findViewById(R.id.view_tab_sales_tab);
		this.tabSummaryView = findViewById(R.id.view_tab_summary);
		this.tvTabSummary = ((TextView) findViewById(R.id.tv_tab_summary));
		this.viewTabSummaryTab = findViewById(R.id.view_tab_summary_tab);
		this.nameInput = ((EditText) findViewById(R.id.edit_input_pos_name));
		this.areaSpinner = ((TextView) findViewById(R.id.view_spinner_area));
		this.directInputButton = ((Button) findViewById(R.id.button_direct_input));
		this.completeButton = ((Button) findViewById(R.id.button_complete1));
		this.cancelButton = ((Button) findViewById(R.id.button_cancel1));
		this.view1Panel = findViewById(R.id.view1);
		this.view1ListPanel = findViewById(R.id.view1_list);
		this.view1AddPanel = findViewById(R.id.view1_add);
		this.emptyView = findViewById(R.id.view_pos_empty);
		this.view21Panel = findViewById(R.id.view2_1);
		this.view2Panel = findViewById(R.id.view2);
		this.view2EventPanel = findViewById(R.id.view2_eventlist);
		this.salesPanel = findViewById(R.id.view3);
		// The controllers wrap the sales and detail panels, so those panels must be found first.
		this.salesView = new PosSaleChartController(this, this.salesPanel);
		this.eventView = new PosDetailListController(this, this.view2EventPanel);
		this.posListLayout = ((LinearLayout) findViewById(R.id.view_pos_list_addview));
		this.addPosButton = ((Button) findViewById(R.id.LinearLayout_pos_add));
		this.shopListLayout = ((LinearLayout) findViewById(R.id.view_addview));
	}

	/**
	 * Handles the back arrow and the hardware back key. It first leaves the add and edit form,
	 * then steps back through navStack, and finishes the activity when nothing is left.
	 */
	private void goBack() {
		try {
			// On tab 1, modes 12 and 13 return to the list (11) without touching navStack.
			if ((currentTab == 1) && ((addMode == 12) || (addMode == 13))) {
				switchAddMode(11);
				return;
			}
			// The head entry is the screen now shown, so it is dropped and the new head is
			// restored: mode 1 reopens the list; 2 also restores the detail date when time is
			// positive; 3 restores the cursor and then the period in tab.
			this.navStack.remove(0);
			if ((this.navStack != null) && (this.navStack.size() > 0)) {
				NavStep step = (NavStep) this.navStack.get(0);
				if (step.mode == 1) {
					switchTab(step.mode);
				} else if (step.mode == 2) {
					switchTab(step.mode);
					if (step.time > 0L) {
						eventView.setDate(step.time);
					}
				} else if (step.mode == 3) {
					switchTab(step.mode);
					setCalendarTime(step.time);
					initTabView(step.tab);
				}
			} else {
				// With nothing to return to, the activity closes. An exception also ends in
				// finish.
				finish();
			}
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finish();
	}

	/**
	 * Second start-up stage, run once content is loaded: it publishes the content, builds the UI,
	 * requests the POS list and picks the opening tab.
	 */
	private void initAfterLoad() {

		this.navStack = new ArrayList();
		// The content is tied to this shop and its POS data before it is published to
		// AppStateManager.
		this.content.setShopId(this.shop.getShopId());
		this.content.setPosData(this.shop.getPosData());
		AppStateManager.getInstance().setCurrentContent(this.content);
		// Order matters: the action bar, then the views, then the listeners, then initTabView,
		// which reads the sales panel views found here.
		setupTitleBar();
		findViews();
		bindHeaderListeners();

		// Mode 0 matches no period, so this only wires the sales panel and creates the calendar.
		initTabView(0);

		// isFirst true: the reply fills posList and may redirect to tab 1 when there are no POS
		// entries.
		loadPosListData(true);

		try {
			// A push launch opens tab 2. Removing the extra from the activity's intent means the
			// flag is seen only once.
			if (getIntent().getBooleanExtra("push", false)) {
				getIntent().removeExtra("push");
				switchTab(2);
				return;
			}
			// A shop POS id of 4 characters or fewer is treated as no POS and opens the list tab;
			// otherwise the sales tab opens.
			if ((this.shop.getPosData() == null) || (this.shop.getPosData().getPosId().length() <= 4)) {
				switchTab(1);
				return;
			}
			this.calendarMode = 31;
			switchTab(3);
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Starts the camera load using the shop and content that AppStateManager already holds. The
	 * owner flag picks the service.
	 */
	private void loadCameraInfo() {
		this.shop = AppStateManager.getInstance().getCurrentShop();
		fetchCameraInfo(this.shop.isOwner(), AppStateManager.getInstance().getCurrentContent().getIpcamId());
	}

	private void onAlarmClick(View view) {
		goToMain();
	}

	private void onBackClick(View view) {
		finish();
	}

	/**
	 * Opens a date picker for the cursor. Dates after now can't be picked, and dateSetListener
	 * applies the choice.
	 */
	private void onDatePickClick(View view) {
		// Today at midnight (fields 11 to 14 are hour, minute, second and millisecond), for the
		// day-of-year comparison below.
		Calendar today = Calendar.getInstance();
		today.setTime(new Date());
		today.set(11, 0);
		today.set(12, 0);
		today.set(13, 0);
		today.set(14, 0);
		DatePickerDialog dialog;
		// If the cursor is later in the current year than today, the picker opens on today;
		// otherwise it opens on the cursor's date. Either way the latest pickable date is now.
		if ((today.get(1) == this.calendar.get(1)) && (today.get(6) < this.calendar.get(6))) {
			dialog = new DatePickerDialog(this, this.dateSetListener, today.get(1), today.get(2), today.get(5));
			try {
				dialog.getDatePicker().setMaxDate(new Date().getTime());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			dialog = new DatePickerDialog(this, this.dateSetListener, this.calendar.get(1), this.calendar.get(2), this.calendar.get(5));
			try {
				dialog.getDatePicker().setMaxDate(new Date().getTime());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		dialog.show();
	}

	private void onDayTabClick(View view) {
		showTodayMode();
	}

	/**
	 * A disabled shop can't open the list tab from here; switchTab(1) would send it to tab 2
	 * anyway.
	 */
	private void onDetailTabClick(View view) {
		if (this.shop.isDisabled()) {
			showMessage(getResources().getString(R.string.msg_detail_disabled_shop_btn));
			return;
		}
		try {
			switchTab(1);
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void onMonthTabClick(View view) {
		showMonthMode();
	}

	/**
	 * Moves the cursor one period forward: field 6 (DAY_OF_YEAR) by one day, field 3
	 * (WEEK_OF_YEAR) by one week, field 2 (MONTH) by one month. It then relabels and requests the
	 * new period. Summary mode only refreshes the chart layout.
	 */
	private void onNextDateClick(View view) {
		try {
			// Resets the chart to the current period's layout before the new data arrives.
			this.salesView.showPeriodContent(this.calendarMode);
			switch (this.calendarMode) {
				case 31:
				default:
					break;
				case 32:
					this.calendar.add(6, 1);
					long dayStart = getTimeForMode(this.calendarMode);
					this.dateText.setText(this.dateFormat.format(dayStart) + timeSuffix(dayStart));
					this.taskDispatcher.requestPosDailySales(this.shop.getShopId(), this.dayFormat.format(getTimeForMode(this.calendarMode)));
					break;
				case 33:
					this.calendar.add(3, 1);
					long weekStart = getTimeForMode(this.calendarMode);
					String weekStartText = this.monthDayFormat.format(weekStart) + "~";
					Calendar weekEnd = Calendar.getInstance();
					weekEnd.setTimeInMillis(weekStart);
					weekEnd.add(6, 6);
					this.dateText.setText(weekStartText + this.monthDayFormat.format(weekEnd.getTime()));
					this.taskDispatcher.requestPosWeeklySales(this.shop.getShopId(), this.dayFormat.format(getTimeForMode(this.calendarMode)));
					break;
				case 34:
					this.calendar.add(2, 1);
					this.dateText.setText(this.yearMonthFormat.format(getTimeForMode(this.calendarMode)));
					this.taskDispatcher.requestPosMonthlySales(this.shop.getShopId(), this.dayFormat.format(getTimeForMode(this.calendarMode)));
			}
			// Runs after the cursor moves; it disables forward and today once the new period
			// reaches today.
			updateNavButtons();
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void onPosTabClick(View view) {
		try {
			if ((this.posList == null) || (this.posList.size() <= 0)) {
				showMessage(getResources().getString(R.string.msg_pos_alert));
				return;
			}
			switchTab(2);
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Mirror of onNextDateClick that steps back one period. No lower bound applies.
	 */
	private void onPrevDateClick(View view) {
		try {
			this.salesView.showPeriodContent(this.calendarMode);
			switch (this.calendarMode) {
				case 31:
				default:
					break;
				case 32:
					this.calendar.add(6, -1);
					long dayStart = getTimeForMode(this.calendarMode);
					this.dateText.setText(this.dateFormat.format(dayStart) + timeSuffix(dayStart));
					this.taskDispatcher.requestPosDailySales(this.shop.getShopId(), this.dayFormat.format(getTimeForMode(this.calendarMode)));
					break;
				case 33:
					this.calendar.add(3, -1);
					long weekStart = getTimeForMode(this.calendarMode);
					String weekStartText = this.monthDayFormat.format(weekStart) + "~";
					Calendar weekEnd = Calendar.getInstance();
					weekEnd.setTimeInMillis(weekStart);
					weekEnd.add(6, 6);
					this.dateText.setText(weekStartText + this.monthDayFormat.format(weekEnd.getTime()));
					this.taskDispatcher.requestPosWeeklySales(this.shop.getShopId(), this.dayFormat.format(getTimeForMode(this.calendarMode)));
					break;
				case 34:
					this.calendar.add(2, -1);
					this.dateText.setText(this.yearMonthFormat.format(getTimeForMode(this.calendarMode)));
					this.taskDispatcher.requestPosMonthlySales(this.shop.getShopId(), this.dayFormat.format(getTimeForMode(this.calendarMode)));
			}
			updateNavButtons();
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Opens tab 3 in summary mode, after checking for content and a non-empty posList. switchTab
	 * then runs initTabView with the period saved in preferences, which applies its own mode,
	 * request and highlight.
	 */
	private void onSummaryTabClick(View view) {
		try {
			if ((this.content == null) || (this.posList == null) || (this.posList.size() <= 0)) {
				showMessage(getResources().getString(R.string.msg_pos_alert));
				return;
			}
			this.calendarMode = 31;
			this.todayArea.setVisibility(View.VISIBLE);
			this.dayArea.setVisibility(View.GONE);
			this.taskDispatcher.requestPosSalesSummary550(this.shop.getShopId());
			this.salesView.showPeriodContent(31);
			((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_today)).setTextColor(getResources().getColor(R.color.n_col_e));
			((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_day)).setTextColor(getResources().getColor(R.color.n_col_6));
			((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_week)).setTextColor(getResources().getColor(R.color.n_col_6));
			((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_month)).setTextColor(getResources().getColor(R.color.n_col_6));
			switchTab(3);
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Jumps the cursor to now and reloads the current period. The time of day left on the cursor
	 * does not affect the requests, which are formatted as yyyyMMdd, and updateNavButtons zeroes
	 * it at the end.
	 */
	private void onTodayClick(View view) {
		this.calendar.setTime(new Date());
		long dayStart;
		switch (this.calendarMode) {
			case 31:
			default:
				break;
			case 32:
				this.salesView.showPeriodContent(32);
				dayStart = getTimeForMode(this.calendarMode);
				this.dateText.setText(this.dateFormat.format(dayStart) + timeSuffix(dayStart));
				this.taskDispatcher.requestPosDailySales(this.shop.getShopId(), this.dayFormat.format(getTimeForMode(this.calendarMode)));
				break;
			case 33:
				this.salesView.showPeriodContent(33);
				long weekStart = getTimeForMode(this.calendarMode);
				String weekStartText = this.monthDayFormat.format(weekStart) + "~";
				Calendar weekEnd = Calendar.getInstance();
				weekEnd.setTimeInMillis(weekStart);
				weekEnd.add(6, 6);
				this.dateText.setText(weekStartText + this.monthDayFormat.format(weekEnd.getTime()));
				this.taskDispatcher.requestPosWeeklySales(this.shop.getShopId(), this.dayFormat.format(getTimeForMode(this.calendarMode)));
				break;
			case 34:
				this.salesView.showPeriodContent(34);
				this.dateText.setText(this.yearMonthFormat.format(getTimeForMode(this.calendarMode)));
				this.taskDispatcher.requestPosMonthlySales(this.shop.getShopId(), this.dayFormat.format(getTimeForMode(this.calendarMode)));
		}
		updateNavButtons();
	}

	/**
	 * Switches the sales panel to summary mode (31): it shows the today area, requests the 550
	 * summary and highlights the today tab. The nav buttons are left as they were.
	 */
	private void onTodayTabClick(View view) {
		this.calendarMode = 31;
		this.todayArea.setVisibility(View.VISIBLE);
		this.dayArea.setVisibility(View.GONE);
		this.taskDispatcher.requestPosSalesSummary550(this.shop.getShopId());
		this.salesView.showPeriodContent(31);
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_today)).setTextColor(getResources().getColor(R.color.n_col_e));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_day)).setTextColor(getResources().getColor(R.color.n_col_6));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_week)).setTextColor(getResources().getColor(R.color.n_col_6));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_month)).setTextColor(getResources().getColor(R.color.n_col_6));
	}

	private void onWeekTabClick(View view) {
		showWeekMode();
	}

	/**
	 * Applies addMode to tab 1. Mode 11 shows the list and reloads it with a progress indicator;
	 * 12 changes nothing; any other value opens the form to edit selectedPos, which must be set.
	 */
	private void refreshAddView() {
		if (addMode == 11) {
			this.view1ListPanel.setVisibility(View.VISIBLE);
			view1AddPanel.setVisibility(View.GONE);
			// The progress indicator is hidden again by the 601 reply handler.
			showProgress(true);
			this.posListLayout.removeAllViews();
			loadPosListData(true);
		} else if (this.addMode == 12) {
			return;
		} else {
			this.view1ListPanel.setVisibility(View.GONE);
			view1AddPanel.setVisibility(View.VISIBLE);
			setupAddView(false);
		}
	}

	/**
	 * Prepares the detail controller for the sub-tab and runs the subclass loader for it. A value
	 * other than 21 or 22 only refreshes the sort icons.
	 */
	private void refreshEventTab(int eventTab) {
		try {
			this.eventView.initViews(eventTab);
			if (eventTab == 21) {
				showDailyEvents();
			} else if (eventTab == 22) {
				showWeeklyEvents();
			}
			updateSortIcons();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only mode 12 clears the form: the name, the search text and the placeholder label that the
	 * complete button treats as no POS chosen.
	 */
	private void resetAddForm(int addMode) {
		if (addMode == 12) {
			this.nameInput.setText("");
			this.searchInput.setText("");
			this.areaSpinner.setText(getResources().getString(R.string.msg_pos_sel));
		}
	}

	/**
	 * Checks the button and marks its content selected. The other buttons are unchecked by the
	 * change listener or by uncheckOthers.
	 */
	private void selectCamera(RadioButton button, ContentData content) {
		try {
			button.setChecked(true);
			content.setSelected(button.isChecked());
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setAddMode(int addMode) {
		this.addMode = addMode;
	}

	/**
	 * Builds the camera picker and the form buttons. With isAddMode false it fills the form from
	 * selectedPos, which must be non-null.
	 */
	private void setupAddView(final boolean isAddMode) {
		try {
			showShopCameras(this.shop.getCameraList(), isAddMode);
			addSearchWatcher(isAddMode);
			if (!isAddMode) {
				this.nameInput.setText(this.selectedPos.getPosName());
				this.nameInput.requestFocus();
				selectedPosId = this.selectedPos.getPosId();
				this.areaSpinner.setText(this.selectedPos.getPosId());
			}
			// isFirst false: the reply refreshes allPosList rather than the visible list.
			loadPosListData(false);
			this.directInputButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					startMessageDialog(PosSalesActivity.this, 20, null);
				}
			});
			this.areaSpinner.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					return;
				}
			});
			this.completeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The name must be non-blank after trimming.
						if (PosSalesActivity.this.nameInput.getText().toString().trim().equalsIgnoreCase("")) {
							PosSalesActivity.this.showMessage(PosSalesActivity.this.getResources().getString(R.string.msg_pos_name_alert));
							return;
						}
						// A POS must be chosen: an empty selectedPosId or a label still showing
						// the placeholder text is rejected.
						if ((PosSalesActivity.this.selectedPosId.isEmpty()) || (PosSalesActivity.this.areaSpinner.getText().toString().trim().equalsIgnoreCase(PosSalesActivity.this.getResources().getString(R.string.msg_pos_sel)))) {
							PosSalesActivity.this.showMessage(PosSalesActivity.this.getResources().getString(R.string.msg_pos_select_alert));
							return;
						}
						String selectedCamera = "";
						// If several buttons are checked, the last one wins; uncheckOthers
						// normally leaves only one checked.
						for (int i = 0; i < PosSalesActivity.this.radioButtons.size(); ++i) {
							if (((RadioButton) PosSalesActivity.this.radioButtons.get(i)).isChecked()) {
								selectedCamera = PosSalesActivity.this.radioItems.get(i).content.getIpcamId();
							}
						}
						if (selectedCamera.isEmpty()) {
							PosSalesActivity.this.showMessage(PosSalesActivity.this.getResources().getString(R.string.msg_shop_cam_alert));
							return;
						}

						// The 611 reply hides the progress indicator, reports the result and
						// returns to the list. The final flag tells that reply which message to
						// show.
						PosSalesActivity.this.showProgress(true);
						if (isAddMode) {
							PosSalesActivity.this.taskDispatcher.requestSetPosName2(PosSalesActivity.this.shop.getShopId(), PosSalesActivity.this.selectedPosId, selectedCamera, PosSalesActivity.this.nameInput.getText().toString(), true);
						} else {
							PosSalesActivity.this.taskDispatcher.requestSetPosName2(PosSalesActivity.this.shop.getShopId(), PosSalesActivity.this.selectedPosId, selectedCamera, PosSalesActivity.this.nameInput.getText().toString(), false);
						}
						return;
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});
			// Cancel clears the form and leaves it through goBack, which on tab 1 returns to the
			// list.
			this.cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PosSalesActivity.this.resetAddForm(12);
					PosSalesActivity.this.goBack();
				}
			});
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the action bar title to the shop name, or an empty title when the name is null. The
	 * arrow icon goes back one step, while tapping the title closes the activity.
	 */
	private void setupTitleBar() {
		if (this.shop.getShopName() != null) {
			this.titleBarView = this.initActionBar(R.drawable.icon_top_arrow, this.shop.getShopName());
		} else {
			this.titleBarView = this.initActionBar(R.drawable.icon_top_arrow, "");
		}
		this.getIconView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		try {
			this.titleBarView.findViewById(R.id.tv_title).setOnClickListener(this::onBackClick);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Rebuilds the POS rows from scratch; a null or empty list leaves the layout empty. Tapping a
	 * row stores that POS and opens the edit form (mode 13).
	 */
	private void showPosList(ArrayList<PosData> posList) {
		try {
			this.posListLayout.removeAllViews();
			int index;
			if ((posList != null) && (posList.size() > 0)) {

				for (index = 0; index < posList.size(); ++index) {
					PosData pos = posList.get(index);
					View posView = getLayoutInflater().inflate(R.layout.n_item_pos_list, null, false);
					TextView posName = posView.findViewById(R.id.tv_top_name);
					TextView posId = posView.findViewById(R.id.tv_top_pos_id);


					posName.setText(pos.getPosName());
					posId.setText("(" + pos.getPosId() + ")");

					posView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							selectedPos = pos;
							switchAddMode(13);
						}
					});

					this.posListLayout.addView(posView);
				}
			}
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Redraws one radio row per camera, with a thumbnail and a divider between rows, and rebuilds
	 * radioButtons and radioItems in step.
	 */
	private void showShopCameras(ArrayList<ContentData> contentList, final boolean isAddMode) {
		try {
			this.shopListLayout.removeAllViews();
			this.radioItems = new ArrayList();
			this.radioButtons = new ArrayList();
			if ((contentList != null) && (contentList.size() > 0)) {
				for (int i = 0; i < contentList.size(); ++i) {

					final ContentData content = contentList.get(i);
					View cameraItemView = this.getLayoutInflater().inflate(R.layout.n_item_add_shop, null, false);
					View itemView = cameraItemView.findViewById(R.id.item_view);

					CheckBox selectCheckBox = cameraItemView.findViewById(R.id.check_box);
					selectCheckBox.setVisibility(View.GONE);
					final RadioButton radioButton = cameraItemView.findViewById(R.id.radio_btn);

					radioButton.setVisibility(View.VISIBLE);
					TextView camNickName = cameraItemView.findViewById(R.id.tv_cam_name);
					ImageView niv_thumb = cameraItemView.findViewById(R.id.niv_thumb);
					// The first row is checked by default. When editing, the row whose camera id
					// matches selectedPos (case-insensitive) is checked as well and the others are
					// unchecked, so the matching row wins.
					if ((i == 0) || (!isAddMode && content.getIpcamId().equalsIgnoreCase(this.selectedPos.getCameraId()))) {
						this.selectCamera(radioButton, content);
						this.uncheckOthers(radioButton);
					}

					this.radioButtons.add(radioButton);
					this.radioItems.add(new CameraRow(content, radioButton));
					// Checking any button unchecks the rest, so at most one stays checked after a
					// user tap.
					radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if (isChecked) {
								uncheckOthers(buttonView);
							}
						}
					});

					camNickName.setText(content.getIpcamNickName());
					String thumbPath = content.getThumbUrl();

					// A path ending in .jpg gets the current time as a query, so each load uses a
					// distinct URL. A path with no .jpg gets title_image.jpg appended, with a
					// slash added only when needed: "a/b/" gives "a/b/title_image.jpg".
					if (thumbPath.endsWith(".jpg")) {
						thumbPath = thumbPath + "?" + new Date().getTime();
					}

					if (!thumbPath.contains(".jpg")) {
						thumbPath = thumbPath + (thumbPath.endsWith("/") ? "title_image.jpg" : "/title_image.jpg");
					}
					final ImageView thumbView = niv_thumb;

					niv_thumb.setScaleType(ImageView.ScaleType.FIT_XY);
					// A failed load (null bitmap) clears the thumbnail to transparent.
					Function1<Bitmap, Unit> callback = new Function1<Bitmap, Unit>() {
						@Override
						public Unit invoke(Bitmap bitmap) {
							if (bitmap != null) {
								thumbView.setImageBitmap(bitmap);
							} else {
								thumbView.setImageResource(android.R.color.transparent);
							}
							return null;
						}
					};
					ImageLoader.INSTANCE.loadBitmap(thumbPath, callback);

					selectCheckBox.setChecked(false);

					content.setSelected(selectCheckBox.isChecked());

					// Tapping anywhere on the row checks its radio button.
					itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							try {
								selectCamera(radioButton, content);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					});

					this.shopListLayout.addView(cameraItemView);

					try {
						// Dividers go between rows only, never after the last. Their height is at
						// least 1 pixel even if the dimension rounds to 0.
						if (i != contentList.size() - 1) {
							RelativeLayout deviderView = new RelativeLayout(this);
							int height = this.getResources().getDimensionPixelSize(R.dimen.devider_1dp);
							if (height < 1) {
								height = 1;
							}
							deviderView.setLayoutParams(new LinearLayout.LayoutParams(-1, height, 0.0f));
							deviderView.setBackgroundColor(-789517);
							this.shopListLayout.addView(deviderView);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Compares by identity, so only the given button stays checked.
	 */
	private void uncheckOthers(CompoundButton button) {
		for (RadioButton other : this.radioButtons) {
			if (other != button) {
				other.setChecked(false);
			}
		}
	}

	private String timeSuffix(long time) {
		Calendar.getInstance().setTime(new Date());
		Calendar.getInstance().setTimeInMillis(time);
		return "";
	}

	/**
	 * Stores the sub-mode and applies it to the panels at once.
	 */
	private void switchAddMode(int addMode) {
		setAddMode(addMode);
		refreshAddView();
	}

	public abstract void showDailyEvents();

	public abstract void showWeeklyEvents();

	/**
	 * Switches the top tab: it restyles the headers, shows one panel and loads that tab's content.
	 * Tab 1 needs an enabled shop (otherwise it goes to tab 2), and tabs 2 and 3 need content; a
	 * refused switch restores currentTab and shows an alert.
	 */
	public void switchTab(int tab) {
		int savedTab;
		try {
			this.prevTab = currentTab;
			if (tab == 1) {
				// Redirects instead of refusing, so a disabled shop lands on the detail tab.
				if (this.shop.isDisabled()) {
					switchTab(2);
					return;
				}
				this.currentTab = tab;
				// Leaving tab 2 for any tab calls the subclass exit hook.
				if (this.prevTab == 2) {
					onPosTabExit();
				}
				this.tvTabList.setTextColor(getResources().getColor(R.color.n_col_a));
				this.tvTabSales.setTextColor(getResources().getColor(R.color.n_col_5));
				this.tvTabSummary.setTextColor(getResources().getColor(R.color.n_col_5));

				this.viewTabListTab.setVisibility(View.VISIBLE);
				this.viewTabSalesTab.setVisibility(View.GONE);
				this.viewTabSummaryTab.setVisibility(View.GONE);

				this.view1Panel.setVisibility(View.VISIBLE);
				this.view21Panel.setVisibility(View.GONE);
				this.salesPanel.setVisibility(View.GONE);

				refreshAddView();
				return;
			}
			if (tab == 2) {
				if (this.content == null) {
					this.currentTab = this.prevTab;
					Log.e("TC_CORE", "!!");
					showMessage(getResources().getString(R.string.msg_pos_alert));
					return;
				}
				this.currentTab = tab;
				// The detail sub-tab comes from per-shop preferences, 21 by default.
				savedTab = getSavedTab(2);
				if (this.prevTab == 2) {
					onPosTabExit();
				}
				this.tvTabList.setTextColor(getResources().getColor(R.color.n_col_5));
				this.tvTabSales.setTextColor(getResources().getColor(R.color.n_col_a));
				this.tvTabSummary.setTextColor(getResources().getColor(R.color.n_col_5));

				this.viewTabListTab.setVisibility(View.GONE);
				this.viewTabSalesTab.setVisibility(View.VISIBLE);
				this.viewTabSummaryTab.setVisibility(View.GONE);

				this.view1Panel.setVisibility(View.GONE);
				this.view21Panel.setVisibility(View.VISIBLE);
				this.salesPanel.setVisibility(View.GONE);

				// applyTab must run before refreshEventTab, so eventTab and the panel visibility
				// are set before the list loads.
				applyTab(savedTab);
				refreshEventTab(savedTab);
				return;
			}

			if (tab == 3) {
				if (this.content == null) {
					this.currentTab = this.prevTab;
					Log.e("TC_CORE", "@@");
					showMessage(getResources().getString(R.string.msg_pos_alert));
					return;
				}
				this.currentTab = tab;
				savedTab = getSavedTab(3);
				if (this.prevTab == 2) {
					onPosTabExit();
				}
				this.tvTabList.setTextColor(getResources().getColor(R.color.n_col_5));
				this.tvTabSales.setTextColor(getResources().getColor(R.color.n_col_5));
				this.tvTabSummary.setTextColor(getResources().getColor(R.color.n_col_a));

				this.viewTabListTab.setVisibility(View.GONE);
				this.viewTabSalesTab.setVisibility(View.GONE);
				this.viewTabSummaryTab.setVisibility(View.VISIBLE);

				this.view1Panel.setVisibility(View.GONE);
				this.view21Panel.setVisibility(View.GONE);
				this.salesPanel.setVisibility(View.VISIBLE);

				// The sales period comes from per-shop preferences, 31 by default.
				initTabView(savedTab);
			}
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sub-tab 21 shows view2; any other value shows the event list panel.
	 */
	public void updateEventViews() {
		if (this.eventTab == 21) {
			this.view2Panel.setVisibility(View.VISIBLE);
			this.view2EventPanel.setVisibility(View.GONE);
			return;
		}
		this.view2Panel.setVisibility(View.GONE);
		this.view2EventPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * Enables or disables the today and forward buttons for the current mode by comparing the
	 * cursor with today at midnight. As a side effect it zeroes the cursor's time of day. Summary
	 * mode changes nothing.
	 */
	private void updateNavButtons() {
		try {
			Calendar today = Calendar.getInstance();
			today.setTime(new Date());
			// Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
			today.set(11, 0);
			today.set(12, 0);
			today.set(13, 0);
			today.set(14, 0);
			if (this.calendar == null) {
				this.calendar = Calendar.getInstance();
				this.calendar.setTime(new Date());
			}
			this.calendar.set(11, 0);
			this.calendar.set(12, 0);
			this.calendar.set(13, 0);
			this.calendar.set(14, 0);
			switch (this.calendarMode) {
				case 31:
				default:
					break;
				case 32:
					// Day mode: today is disabled on the current day, and forward is disabled once
					// the cursor is at or after today's midnight.
					if ((today.get(1) == this.calendar.get(1)) && (today.get(6) == this.calendar.get(6))) {
						this.setViewEnabled(this.goTodayArea, false);
					} else {
						this.setViewEnabled(this.goTodayArea, true);
					}
					if (today.getTimeInMillis() <= this.calendar.getTimeInMillis()) {
						this.setViewEnabled(this.nextDateButton, false);
					} else {
						this.setViewEnabled(this.nextDateButton, true);
					}
					break;
				case 33:
					// Week mode compares WEEK_OF_YEAR (field 3) and the year. In the current week
					// both buttons are disabled; in any other week both are enabled.
					if ((today.get(1) == this.calendar.get(1)) && (today.get(3) == this.calendar.get(3))) {
						this.setViewEnabled(this.goTodayArea, false);
						this.setViewEnabled(this.nextDateButton, false);
					} else {
						this.setViewEnabled(this.goTodayArea, true);
						setViewEnabled(this.nextDateButton, true);
					}
					break;
				case 34:
					if ((today.get(1) == this.calendar.get(1)) && (today.get(2) == this.calendar.get(2))) {
						this.setViewEnabled(this.goTodayArea, false);
					} else {
						this.setViewEnabled(this.goTodayArea, true);
					}
					// Month mode disables forward when the cursor is at or after today, or when
					// neither its year nor its month index is less than today's. With today in
					// month 5 and the cursor on day 1 of month 5, the second test disables
					// forward.
					if (today.getTimeInMillis() <= this.calendar.getTimeInMillis()) {
						this.setViewEnabled(this.nextDateButton, false);
					} else if ((today.get(1) <= this.calendar.get(1)) && (today.get(2) <= this.calendar.get(2))) {
						this.setViewEnabled(this.nextDateButton, false);
					} else {
						this.setViewEnabled(this.nextDateButton, true);
					}
			}
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Opens the detail of a bill. The summary's group name goes in as the data id, its id as the
	 * data time and its title as the POS id. The camera comes from the POS whose id equals the
	 * title; a POS not in posList sends an empty camera id.
	 */
	public void openBillDetail(EventSummary summary) {
		Intent intent = new Intent(this, PosBillDetailActivity.class);

		intent.putExtra("data_id", summary.getGroupName());
		intent.putExtra("data_time", summary.getId());
		intent.putExtra("event_time", summary.getStartTime());
		intent.putExtra("pos_id", summary.getTitle());
		intent.putExtra("shop_id", this.shop.getShopId());
		PosData posData = this.posList != null ? findPosById(summary.getTitle()) : null;
		intent.putExtra("cam_id", posData != null ? posData.getCameraId() : "");
		intent.putExtra("bill_type", summary.getTypeName());
		startActivityForResult(intent, 1024);
	}

	/**
	 * Opens a day view with the given time and an opaque data string.
	 */
	public void openContentDay(long time, String str) {
		Intent intent = new Intent(this, PosContentDayActivity.class);
		intent.putExtra("data_time", time);
		intent.putExtra("data_array", str);
		startActivity(intent);
	}

	/**
	 * Opens a day event view with the totals, the shop id, posList and the zone filters. Either
	 * list may be null.
	 */
	public void openEventDay(long time, String totalAmt, String saleCnt) {
		Intent intent = new Intent(this, PosEventDayActivity.class);
		intent.putExtra("totalSales", totalAmt);
		intent.putExtra("paymentCnt", saleCnt);
		intent.putExtra("data_time", time);
		intent.putExtra("shop_id", this.shop.getShopId());
		intent.putExtra("arr_pos_sel", this.posList);
		intent.putExtra("arr_pos_event_sel", this.eventFilters);
		startActivity(intent);
	}

	/**
	 * Opens the POS picker with the current choice. Its result comes back under request 1253 with
	 * type "pos_sel".
	 */
	public void openPosEventZone() {
		try {
			Intent intent = new Intent(this, PosEventZoneActivity.class);
			intent.putExtra("type", "pos_sel");
			intent.putExtra("arr_pos_sel", this.posList);
			intent.putExtra("arr_pos_sel_id", this.selectedPosSelId);
			startActivityForResult(intent, 1253);
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Opens the zone picker once zone filters are loaded. Before that it calls requestPosEventTypeList604 for the
	 * first POS, and with no POS it shows an error.
	 */
	public void openZoneSelect() {
		try {
			if (this.eventFilters != null) {
				Intent intent = new Intent(this, ZoneSelectActivity.class);

				intent.putExtra("vtype", 3);
				intent.putExtra("type", "pos_event_sel");
				intent.putExtra("zone", this.eventFilters);
				startActivityForResult(intent, 1253);
			} else if ((this.posList != null) && (this.posList.size() > 0)) {
				this.taskDispatcher.requestPosEventTypeList604(this.shop.getShopId(), ((PosData) this.posList.get(0)).getPosId());
			} else {
				showMessage(getResources().getString(R.string.toast_message_error));
			}
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * One back step: mode is the top tab for switchTab, tab the sales period for initTabView, and
	 * time the date to restore.
	 */
	private class NavStep {
		public int mode;
		public int tab;
		public long time;
	}

	/**
	 * Sets the sub-tab, then runs the subclass filter hook, then shows the matching panel.
	 */
	public void applyTab(int tab) {
		setEventTab(tab);
		onFilterChanged();
		updateEventViews();
	}

	/**
	 * Current cursor time, or now when the cursor hasn't been created.
	 */
	public long getCalendarTime() {
		if (this.calendar == null) {
			return new Date().getTime();
		}
		return this.calendar.getTimeInMillis();
	}

	/**
	 * Reads the last sub-tab from a preferences file named after the shop id plus "_ptp": "tab2"
	 * defaults to 21 and "tab3" to 31. Any other argument, or an error, gives 0.
	 */
	public int getSavedTab(int value) {
		try {
			SharedPreferences prefs = getSharedPreferences(this.shop.getShopId() + "_ptp", 0);

			if (value == 2) {
				return prefs.getInt("tab2", 21);
			} else if (value == 3) {
				return prefs.getInt("tab3", 31);
			}
			return 0;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Start of the period holding the cursor, computed on a copy so the cursor itself is not
	 * moved. Day mode and summary return the cursor as is, week mode sets the day of week to
	 * Sunday, and month mode goes to day 1. The time of day is kept, so it is midnight only if the
	 * cursor was zeroed.
	 */
	public long getTimeForMode(int calendarMode) {
		if (this.calendar == null) {
			this.calendar = Calendar.getInstance();
			this.calendar.setTime(new Date());
		}
		Calendar periodStart = Calendar.getInstance();
		periodStart.setTime(this.calendar.getTime());
		switch (calendarMode) {
			case 31:
			default:
				break;
			case 32:
				return periodStart.getTimeInMillis();
			case 33:
				// Field 7 is DAY_OF_WEEK and 1 is SUNDAY. It resolves within the calendar's
				// current week, so whether that is earlier or later depends on the locale's first
				// day of week.
				periodStart.set(7, 1);
				break;
			case 34:
				// Field 5 is DAY_OF_MONTH: a cursor on day 17 gives day 1 of the same month.
				periodStart.set(5, 1);
		}
		return periodStart.getTimeInMillis();
	}

	/**
	 * Hides the empty notice before the request; the reply shows it again if no POS comes back.
	 */
	public void loadPosListData(boolean isFirst) {
		this.emptyView.setVisibility(View.GONE);
		this.taskDispatcher.requestAllPos2(this.shop.getShopId(), isFirst);
	}

	/**
	 * Reloads the detail list for the date the detail controller is showing.
	 */
	public void refreshSales() {
		requestPosSales(this.eventView.getCurrentTimeMillis());
	}

	/**
	 * Requests page 1 of up to 100 detail entries for the day, with the POS filter, zone filter
	 * and sort settings, tagged "per" so the 608 reply feeds the detail list.
	 */
	public void requestPosSales(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		this.taskDispatcher.requestShopPosts(format.format(time), 1, String.valueOf(100), getSelectedPosId(), this.getEventFilterIds(), this.shop.getShopId(), this.sortKey, this.sortDesc, "per");
	}

	/**
	 * Unfiltered day list for the sales panel: same page size, no POS or zone filter, time order,
	 * tagged "last" so its 608 reply goes to the chart's event list when tab 3 is shown.
	 */
	public void requestPosSalesAll(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		this.taskDispatcher.requestShopPosts(format.format(time), 1, String.valueOf(100), "", "", this.shop.getShopId(), "salesTm", true, "last");
	}

	/**
	 * Requests the event summary with the same POS filter, zone filter and sort settings as the
	 * detail list.
	 */
	public void requestSummary() {
		this.taskDispatcher.requestShopEvents(this.shop.getShopId(), this.getSelectedPosId(), this.getEventFilterIds(), this.sortKey, this.sortDesc);
		return;
	}

	/**
	 * Moves the cursor to the given instant at midnight. The cursor must already exist.
	 */
	public void setCalendarTime(long time) {
		this.calendar.setTimeInMillis(time);
		this.calendar.set(11, 0);
		this.calendar.set(12, 0);
		this.calendar.set(13, 0);
		this.calendar.set(14, 0);
	}

	public void setEventTab(int eventTab) {
		this.eventTab = eventTab;
	}

	/**
	 * Switches the sales panel to month mode (34), labels it with the month of the cursor,
	 * requests that month from its first day and highlights the month tab.
	 */
	public void showMonthMode() {
		this.calendarMode = 34;
		this.todayArea.setVisibility(View.GONE);
		this.dayArea.setVisibility(View.VISIBLE);
		((TextView) this.dayArea.findViewById(R.id.tv_go_today)).setText(getResources().getString(R.string.msg_pos_sales_cal_today3));
		salesView.showPeriodContent(34);
		dateText.setText(yearMonthFormat.format(getTimeForMode(calendarMode)));
		taskDispatcher.requestPosMonthlySales(shop.getShopId(), dayFormat.format(getTimeForMode(calendarMode)));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_today)).setTextColor(getResources().getColor(R.color.n_col_6));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_day)).setTextColor(getResources().getColor(R.color.n_col_6));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_week)).setTextColor(getResources().getColor(R.color.n_col_6));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_month)).setTextColor(getResources().getColor(R.color.n_col_e));
		updateNavButtons();
	}

	/**
	 * Switches the sales panel to day mode (32). The day needs no period shift, so the label uses
	 * the cursor directly, and the request uses the same day.
	 */
	public void showTodayMode() {
		this.calendarMode = 32;
		this.todayArea.setVisibility(View.GONE);
		this.dayArea.setVisibility(View.VISIBLE);
		((TextView) this.dayArea.findViewById(R.id.tv_go_today)).setText(getResources().getString(R.string.msg_pos_sales_cal_today1));
		this.salesView.showPeriodContent(32);
		this.dateText.setText(this.dateFormat.format(this.calendar.getTimeInMillis()) + timeSuffix(this.calendar.getTimeInMillis()));
		this.taskDispatcher.requestPosDailySales(this.shop.getShopId(), this.dayFormat.format(getTimeForMode(this.calendarMode)));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_today)).setTextColor(getResources().getColor(R.color.n_col_6));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_day)).setTextColor(getResources().getColor(R.color.n_col_e));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_week)).setTextColor(getResources().getColor(R.color.n_col_6));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_month)).setTextColor(getResources().getColor(R.color.n_col_6));
		updateNavButtons();
	}

	/**
	 * Switches the sales panel to week mode (33), labels it with start~end six days later, and
	 * requests the week by its start day.
	 */
	public void showWeekMode() {
		this.calendarMode = 33;
		this.todayArea.setVisibility(View.GONE);
		this.dayArea.setVisibility(View.VISIBLE);
		((TextView) this.dayArea.findViewById(R.id.tv_go_today)).setText(getResources().getString(R.string.msg_pos_sales_cal_today2));
		this.salesView.showPeriodContent(33);
		long weekStart = getTimeForMode(this.calendarMode);
		String weekStartText = this.monthDayFormat.format(weekStart) + "~";
		Calendar weekEnd = Calendar.getInstance();
		weekEnd.setTimeInMillis(weekStart);
		weekEnd.add(6, 6);
		this.dateText.setText(weekStartText + this.monthDayFormat.format(weekEnd.getTime()));
		this.taskDispatcher.requestPosWeeklySales(this.shop.getShopId(), this.dayFormat.format(this.getTimeForMode(this.calendarMode)));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_today)).setTextColor(getResources().getColor(R.color.n_col_6));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_day)).setTextColor(getResources().getColor(R.color.n_col_6));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_week)).setTextColor(getResources().getColor(R.color.n_col_e));
		((TextView) this.salesPanel.findViewById(R.id.tv_sale_tab_month)).setTextColor(getResources().getColor(R.color.n_col_6));
		updateNavButtons();
	}

	/**
	 * Sorts the detail list by the "sime" column, flipping its direction on each call.
	 */
	public void togglePaySort() {
		try {
			boolean isPaySortAsc;
			if (!this.paySortAsc) {
				isPaySortAsc = true;
			} else {
				isPaySortAsc = false;
			}
			this.paySortAsc = isPaySortAsc;
			this.sortKey = "sime";
			this.sortDesc = this.paySortAsc;
			this.updateSortIcons();
			// The list is reloaded only when the saved detail sub-tab isn't 21.
			if (getSavedTab(2) != 21) {
				this.refreshSales();
			}
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Main-thread handler for task replies, chosen by function type. Type 41 marks a failed task;
	 * otherwise the JSON body fills posList, the detail list or the sales charts. Each branch
	 * catches its own parse errors and shows a retry message or just logs.
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam param) {
		if (param == null) {
			return;
		}
		try {
			// On failure, the listed function types hide the progress indicator and ask the user
			// to retry; other failed types are ignored.
			if (param.getType() == 41) {
				switch (param.getFuntinType()) {
					case 601:
					case 608:
					case 611: {
						showProgress(false);
						showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
						return;
					}
					case 550:
					case 551:
					case 552:
					case 553: {
						showProgress(false);
						showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
						return;
					}
				}
			} else {
				switch (param.getFuntinType()) {
					case 601: {
						try {
							showProgress(false);
							JSONObject pos = new JSONObject(param.jsonString);
							if (pos.getString("code").equalsIgnoreCase("ok")) {
								// bool1 picks which list the reply fills: the named posList shown
								// on tab 1, or the unnamed allPosList.
								if (param.bool1) {
									JSONArray jArray = pos.getJSONArray("posLit");
									if (jArray.length() > 0) {
										this.posList = new ArrayList();
										for (int i = 0; i < jArray.length(); ++i) {
											JSONObject json = (JSONObject) jArray.get(i);
											String cameraId = "";
											if (json.toString().contains("cameraId")) {
												cameraId = json.getString("cameraId");
											}
											PosData posData = new PosData(json.getString("posId"),
													json.getString("posName"), cameraId);
											Log.v("TC_CORE",
													json.getString("posId") + "/" + json.getString("posName") + "/" + cameraId);
											this.posList.add(posData);
										}
										// A pending load hands the new list to the subclass
										// instead of drawing rows.
										if (this.pendingPosLoad) {
											this.pendingPosLoad = false;
											onPosListRefresh();
										} else {
											showPosList(this.posList);
										}
									} else {
										// An empty array clears the rows and shows the empty
										// notice, but keeps the previous posList.
										posListLayout.removeAllViews();
										emptyView.setVisibility(View.VISIBLE);
									}
								} else {
									JSONArray jArray = pos.getJSONArray("posLit");
									if (jArray.length() > 0) {
										this.allPosList = new ArrayList();
										for (int i = 0; i < jArray.length(); ++i) {
											JSONObject json = (JSONObject) jArray.get(i);
											String cameraId = "";
											if (json.toString().contains("cameraId")) {
												cameraId = json.getString("cameraId");
											}
											PosData posData = new PosData(json.getString("posId"),
													"", cameraId);
											this.allPosList.add(posData);
										}
									}
								}
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// After every 601 reply, a posList that is still null becomes empty,
						// clears navStack and opens tab 1. A non-empty posList calls requestPosEventTypeList604 for
						// its first POS. An empty but non-null posList triggers nothing further.
						if ((this.posList == null) || (this.posList.size() <= 0)) {
							if (this.posList == null) {
								this.posList = new ArrayList();
								this.navStack.clear();
								switchTab(1);
							}
						} else {
							try {
								this.taskDispatcher.requestPosEventTypeList604(this.shop.getShopId(), this.posList.get(0).getPosId());
								return;
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
						return;
					}
					case 608: {
						// Only the detail tab takes "per" replies, and only the sales tab takes
						// "last" replies. Anything else is dropped.
						if (this.currentTab == 2) {
							if ("per".equalsIgnoreCase(param.valString3)) {
								if (param.jsonString.trim().length() > 0) {
									try {
										JSONObject json = new JSONObject(param.jsonString);
										if (!json.getString("code").contains("nok")) {
											ShopTaskParam shopParam = (ShopTaskParam) param;
											// The first page replaces the list; later pages are
											// appended by onEventsLoaded.
											if (shopParam.next <= 1) {
												eventView.reloadList(false);
											}
											eventView.onEventsLoaded(shopParam.date, json);
											// A full page of 100 events asks for the next page
											// with the same parameters. valString2 equal to "desc"
											// restores the sort flag.
											if (json.getJSONArray("events").length() >= 100) {
												this.taskDispatcher.requestShopPosts(shopParam.date,
														shopParam.next + 1,
														shopParam.pageSize,
														shopParam.posId,
														shopParam.eventTps,
														shopParam.shopId,
														shopParam.valString,
														shopParam.valString2.equals("desc"),
														"per");
											}
											return;
										} else {
											showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
											return;
										}
									} catch (Exception ex) {
										ex.printStackTrace();
										return;
									}
								} else {
									showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
								}
							}
						} else if ((this.currentTab == 3) && (
							"last".equalsIgnoreCase(param.valString3))) {
							// A blank body is skipped; otherwise its events feed the chart's event
							// list.
							if ((param.jsonString.trim().length() > 0)) {
								JSONObject json = new JSONObject(param.jsonString);
								this.salesView.bindEventList(json.getJSONArray("events"));
							}
						}
						return;
					}
					case 611: {
						showProgress(false);
						JSONObject json = new JSONObject(param.jsonString);

						// On success, bool1 picks the added or the updated message, and the form
						// is cleared before the list reloads.
						if ((json.getString("code").equalsIgnoreCase(okLabel))) {
							if ((param.bool1)) {
								showMessage(getResources().getString(R.string.msg_complete_add_pos));
							} else {
								showMessage(getResources().getString(R.string.msg_complete_add_pos2));
							}
							resetAddForm(12);
							switchAddMode(11);
						} else {
							showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
						}
						return;
					}

					case 550: {
						showProgress(false);
						// A body of 4 characters or fewer counts as empty. A reply for another
						// shop (its valStr1 differs) is ignored without a message.
						if ((param.jsonString.length() > 4)) {
							if ((shop.getShopId().equalsIgnoreCase(((NormalTaskParam) param).valStr1))) {
								try {
									JSONObject json = new JSONObject(param.jsonString);
									if ("ok".equalsIgnoreCase(json.getString("code"))) {
										JSONObject salesInfo = json.getJSONObject("summary");
										this.salesView.bindSaleSummary(31, salesInfo);
										this.salesView.setLabels(salesInfo.getString("paymentFilter"), salesInfo.getString("cancelFilter"), salesInfo.getString("alertFilter"));
									} else {
										this.salesView.hideLoading();
										showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
									}
								} catch (Exception ex) {
									this.salesView.hideLoading();
									showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
								}
							}
						} else {
							this.salesView.hideLoading();
							this.showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
						}
						return;
					}
					case 551:
					case 552:
					case 553: {
						this.showProgress(false);
						// A body of 4 characters or fewer counts as empty and shows the retry
						// message.
						if (param.jsonString.length() <= 4) {
							showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
							return;
						}

						try {
							JSONObject json = new JSONObject(param.jsonString);
							if ("ok".equalsIgnoreCase(json.getString("code"))) {
								JSONObject salesInfo = json.getJSONObject("salesInfo");
								JSONArray compareCategories = salesInfo.getJSONArray("compareCategories");
								JSONArray compareSeries = salesInfo.getJSONArray("compareSeries");
								JSONArray comparecount = salesInfo.getJSONArray("compareCntSeries");
								// Function types 551, 552 and 553 map to periods 32, 33 and 34,
								// for the stale-reply check and the chart layout.
								int mode = 32;
								switch (param.getFuntinType()) {
									case 552:
										mode = 33;
										break;
									case 553:
										mode = 34;
										break;
								}

								// Ignore responses that no longer match the displayed period
								if (this.calendarMode != mode || !this.dayFormat.format(this.getTimeForMode(this.calendarMode)).equalsIgnoreCase(param.valString2)) {
									// For example, a 552 week reply arriving after the user
									// switched to month mode has mode 33 against 34 and is
									// dropped, as is one whose valString2 stamp differs from the
									// current week's start.
									return;
								}

								// Charts are reset before any data is bound, so values from the
								// previous period don't remain.
								salesView.initCharts();
								salesView.showPeriodContent(mode);
								salesView.bindSaleSummary(mode, salesInfo);
								salesView.bindSalesChart(compareCategories, compareSeries);
								salesView.resetSalesViewport();

								JSONArray historyCategories = salesInfo.getJSONArray("historyCategories");
								JSONArray historySeries = salesInfo.getJSONArray("historySeries");
								salesView.bindHistoryChart(historyCategories, historySeries);
								salesView.resetHistoryViewport();
								try {
									// Month mode adds a daily table with its unit; week mode adds
									// a daily list and a count chart; day mode adds only the count
									// chart. Errors here skip just these extras.
									if (mode == 34) {
										JSONArray posSalesDailies = salesInfo.getJSONArray("posSalesDailies");
										salesView.bindWeekTable(salesInfo.getString("unit"), posSalesDailies);
									} else if (mode == 33) {
										JSONArray posSalesDailies = salesInfo.getJSONArray("posSalesDailies");
										salesView.bindWeekList(posSalesDailies);
										salesView.bindCountChart(compareCategories, comparecount);
										salesView.resetCountViewport();
									} else {
										salesView.bindCountChart(compareCategories, comparecount);
										salesView.resetCountViewport();
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}

								// Day mode also fetches the unfiltered event list for that day
								// (tag "last").
								if (mode == 32) {
									try {
										this.requestPosSalesAll(this.getCalendarTime());
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}

								this.salesView.setLabels(salesInfo.getString("paymentFilter"), salesInfo.getString("cancelFilter"), salesInfo.getString("alertFilter"));

							} else {
								this.showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
							}
							return;
						} catch (Exception e) {
							this.showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
						}
						return;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Handles results from the bill detail (1024) and from the POS and zone pickers (1253); other
	 * codes go to the base class.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 1024) {
			// Result code 0 is RESULT_CANCELED: coming back cancelled from a bill opens the list
			// tab.
			if (resultCode == 0) {
				this.switchTab(1);
			}
		} else if (requestCode != 999 || resultCode != RESULT_OK) {
			if (requestCode == 1253 && resultCode == RESULT_OK) {
				try {
					if ((intent.getStringExtra("type")).equalsIgnoreCase("pos_sel")) {
						// With all POS chosen, the filter id is cleared and the label is shown as
						// inactive. A single POS becomes the filter and is published as the
						// current content.
						if (intent.getBooleanExtra("all_check", false)) {
							this.updateFilterColor(1, false);
							this.selectedPosSelId = "";
						} else {
							PosData posData = (PosData) intent.getSerializableExtra("pos_data");
							updateFilterColor(1, true);
							this.selectedPosSelId = posData.getPosId();
							ContentData content = AppStateManager.getInstance().findLatestContent(posData.getCameraId());
							content.setShopId(resolveText(content.getIpcamId()));
							content.setPosData(posData);
							AppStateManager.getInstance().setCurrentContent(content);
							onFilterChanged();
						}
					} else if ((intent.getStringExtra("type")).equalsIgnoreCase("pos_event_sel")) {
						ArrayList<EventFilter5Data> selectedList = (ArrayList<EventFilter5Data>) intent.getSerializableExtra("zone");
						StringBuffer filterBuffer = new StringBuffer();
						boolean allSelected = true;
						// Selected zones are joined with a trailing comma, e.g. zones 3 and 5 give
						// "3,5,". split drops trailing empty strings, so eventFilterIds becomes
						// ["3","5"]. An empty result list leaves allSelected true.
						for (int i = 0; i < selectedList.size(); ++i) {
							if (((EventFilter5Data) selectedList.get(i)).isSelect()) {
								filterBuffer.append(((EventFilter5Data) selectedList.get(i)).getZoneId());
								filterBuffer.append(",");
							} else {
								allSelected = false;
							}
						}
						this.allEventsChecked = allSelected;
						this.eventFilterText = filterBuffer.toString();
						if (this.allEventsChecked) {
							this.eventFilterActive = false;
							this.updateFilterColor(2, false);
						} else {
							this.eventFilterActive = true;
							this.updateFilterColor(2, true);
						}
						this.eventFilterIds.clear();
						if (!this.eventFilterText.isEmpty()) {
							this.eventFilterIds.addAll(Arrays.asList(this.eventFilterText.split(",")));
						}
						try {
							// The list handed to the picker is refilled in place with the picker's
							// result.
							this.eventFilters.clear();
							this.eventFilters.addAll(selectedList);
							if (allEventsChecked) {
								eventFilterText = "";
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					// Either kind of pick reloads the detail list for the controller's current
					// date.
					this.requestPosSales(this.eventView.getCurrentTimeMillis());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return;
			}
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	/**
	 * Sets the layout and the date formats, then starts the camera load. If it throws, a retry
	 * toast is shown and the screen closes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sales);
		if (this.appData == null) {
			this.appData = AppStateManager.getInstance();
		}
		this.dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_20));
		this.monthDayFormat = new SimpleDateFormat("MM.dd");
		// The month label keeps its leading space and trailing dot.
		this.yearMonthFormat = new SimpleDateFormat(" yyyy.MM.");
		try {
			loadCameraInfo();
		} catch (Exception ex) {
			MessageHelper.INSTANCE.showToastResource(this, R.string.tcui_msg_loading_wait_retry);
			finish();
		}
	}


	/**
	 * The hardware back key goes through goBack, the same as the action bar arrow.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public abstract void onFilterChanged();

	public abstract void onPosListRefresh();

	public abstract void onPosTabExit();

	/**
	 * Sorts the detail list by "salesTm", flipping its direction on each call. The list is
	 * reloaded only when the saved detail sub-tab isn't 21.
	 */
	public void toggleTimeSort() {
		try {
			boolean isTimeSortAsc;
			if (!this.timeSortAsc) {
				isTimeSortAsc = true;
			} else {
				isTimeSortAsc = false;
			}
			this.timeSortAsc = isTimeSortAsc;
			this.sortKey = "salesTm";
			this.sortDesc = this.timeSortAsc;
			this.updateSortIcons();
			if (this.getSavedTab(2) != 21) {
				this.refreshSales();
			}
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Type 1 recolours the POS filter label on both detail panels, and type 2 swaps the zone
	 * filter icon on view2 only. Any other type changes nothing.
	 */
	public void updateFilterColor(int filterType, boolean isFilterActive) {
		if (filterType != 1) {
			if (filterType == 2) {
				if (isFilterActive) {
					((ImageView) this.view2Panel.findViewById(R.id.iv_event_filter_select2)).setImageResource(R.drawable.btn_pos_filter_on);
				} else {
					((ImageView) this.view2Panel.findViewById(R.id.iv_event_filter_select2)).setImageResource(R.drawable.btn_pos_filter_default);
				}
			}
		} else if (isFilterActive) {
			((TextView) this.view2Panel.findViewById(R.id.tv_pos_filter_select2)).setTextColor(getResources().getColor(R.color.n_col_e));
			((TextView) this.view2EventPanel.findViewById(R.id.tv_pos_filter_select2)).setTextColor(getResources().getColor(R.color.n_col_e));
		} else {
			((TextView) this.view2Panel.findViewById(R.id.tv_pos_filter_select2)).setTextColor(getResources().getColor(R.color.n_col_8));
			((TextView) this.view2EventPanel.findViewById(R.id.tv_pos_filter_select2)).setTextColor(getResources().getColor(R.color.n_col_8));
		}
	}

	/**
	 * Points each column's arrow by its own flag (true shows the down arrow) and highlights the
	 * column named by sortKey. Other sortKey values leave the colours unchanged.
	 */
	public void updateSortIcons() {
		if (this.timeSortAsc) {
			((ImageView) this.view2Panel.findViewById(R.id.iv_pos_filter_time)).setImageResource(R.drawable.ic_pos_detailview_list_ar_down);
			((ImageView) this.view2EventPanel.findViewById(R.id.iv_pos_filter_time)).setImageResource(R.drawable.ic_pos_detailview_list_ar_down);
		} else {
			((ImageView) this.view2Panel.findViewById(R.id.iv_pos_filter_time)).setImageResource(R.drawable.ic_pos_detailview_list_ar_up);
			((ImageView) this.view2EventPanel.findViewById(R.id.iv_pos_filter_time)).setImageResource(R.drawable.ic_pos_detailview_list_ar_up);
		}
		if (this.paySortAsc) {
			((ImageView) this.view2Panel.findViewById(R.id.iv_pos_filter_pay)).setImageResource(R.drawable.ic_pos_detailview_list_ar_down);
			((ImageView) this.view2EventPanel.findViewById(R.id.iv_pos_filter_pay)).setImageResource(R.drawable.ic_pos_detailview_list_ar_down);
		} else {
			((ImageView) this.view2Panel.findViewById(R.id.iv_pos_filter_pay)).setImageResource(R.drawable.ic_pos_detailview_list_ar_up);
			((ImageView) this.view2EventPanel.findViewById(R.id.iv_pos_filter_pay)).setImageResource(R.drawable.ic_pos_detailview_list_ar_up);
		}
		if (this.sortKey.equalsIgnoreCase("salesTm")) {
			((TextView) this.view2Panel.findViewById(R.id.tv_pos_filter_time)).setTextColor(getResources().getColor(R.color.n_col_e));
			((TextView) this.view2EventPanel.findViewById(R.id.tv_pos_filter_time)).setTextColor(getResources().getColor(R.color.n_col_e));
			((TextView) this.view2Panel.findViewById(R.id.tv_pos_filter_pay)).setTextColor(getResources().getColor(R.color.n_col_8));
			((TextView) this.view2EventPanel.findViewById(R.id.tv_pos_filter_pay)).setTextColor(getResources().getColor(R.color.n_col_8));
		} else if (this.sortKey.equalsIgnoreCase("sime")) {
			((TextView) this.view2Panel.findViewById(R.id.tv_pos_filter_time)).setTextColor(getResources().getColor(R.color.n_col_8));
			((TextView) this.view2EventPanel.findViewById(R.id.tv_pos_filter_time)).setTextColor(getResources().getColor(R.color.n_col_8));
			((TextView) this.view2Panel.findViewById(R.id.tv_pos_filter_pay)).setTextColor(getResources().getColor(R.color.n_col_e));
			((TextView) this.view2EventPanel.findViewById(R.id.tv_pos_filter_pay)).setTextColor(getResources().getColor(R.color.n_col_e));
		}
	}

	/**
	 * Empty string when every zone is selected; otherwise the stored comma-separated ids.
	 */
	public String getEventFilterIds() {
		if (this.allEventsChecked) {
			return "";
		}
		return this.eventFilterText;
	}

	/**
	 * Case-insensitive id lookup in posList. It returns an empty string when the list is null or
	 * empty, or when no POS matches.
	 */
	public String getPosName(String posId) {
		if ((this.posList == null) || (this.posList.size() <= 0)) {
			return "";
		}
		for (int i = 0; i < this.posList.size(); ++i) {
			if (posId.equalsIgnoreCase(((PosData) this.posList.get(i)).getPosId())) {
				return ((PosData) this.posList.get(i)).getPosName();
			}
		}
		return "";
	}

	public String getSelectedPosId() {
		return this.selectedPosSelId;
	}

	/**
	 * Case-insensitive id lookup that returns the first match or null. posList must be non-null,
	 * as openBillDetail checks before calling.
	 */
	public PosData findPosById(String posTitle) {
		for (int i = 0; i < this.posList.size(); i++) {
			if (posTitle.equalsIgnoreCase(((PosData) this.posList.get(i)).getPosId())) {
				return (PosData) this.posList.get(i);
			}
		}
		return null;
	}

	/**
	 * Pairs a camera's content with its row. Only the content is kept, and it is looked up by the
	 * index of the checked button.
	 */
	private class CameraRow {
		public ContentData content;

		public CameraRow(ContentData content, RadioButton radioButton) {
			this.content = content;
		}
	}
}
