/*
 * Drives the views of a sales statistics screen in four modes, 31 to 34: mode 31 summarises today,
 * the two days before, the week and the month, while modes 32 to 34 show totals, charts and lists,
 * with 34 adding a 42-cell month calendar. PosDetailActivity calls initCharts, then
 * showPeriodContent(mode) to reset the views to "-" placeholders and show a loading overlay, then
 * the bind methods with JSON results. bindSaleSummary hides the overlay and sets the y-axis maxima
 * that the chart binds and viewport resets read, so it should come before them. The list binds
 * fill containers that showPeriodContent looks up. Taps read SaleTag or EventSummary objects
 * stored as view tags and call back into the activity to change mode or open a day, item list,
 * bill or event filter.
 */
package com.milevo.toastcambiz.data_v3;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.milevo.toastcam.player.timeline.model.EventSummary;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v3.PosDetailActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.formatter.SimpleAxisValueFormatter;
import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 매출 통계 화면 (31 32 33 34) 의 요약, 차트, 목록 뷰 컨트롤러.
 */
public class PosSaleChartController {
	// 클릭 이벤트 레퍼런스 Context.
	private PosDetailActivity activity;

	// 베이스 레이아웃 뷰.
	private View rootView = null;
	/**
	 * Item rows container. Modes 32, 33 and 34 of showPeriodContent look it up again with its more
	 * button, and bindSaleSummary fills and tags them, so one of those modes must run first.
	 */
	private LinearLayout posContentList = null;
	private View posContentMoreButton = null;
	/**
	 * Overlay that showPeriodContent shows and that hideLoading or bindSaleSummary hides. It is
	 * found lazily, so it is null until the first showPeriodContent call.
	 */
	private View loadingArea = null;
	/**
	 * Shared container: bindEventList puts event rows in it and bindWeekList puts weekday rows in
	 * it. It is assigned only in modes 32 and 33.
	 */
	private LinearLayout eventList = null;
	private View eventListMoreButton = null;
	/**
	 * Month calendar cells, 42 = six rows of seven days, found from the views table_pos_01 to
	 * table_pos_42 in mode 34. bindWeekTable writes day d into index d - 1 + weekStartOffset.
	 */
	private View[] weekTableCells = new View[42];

	/**
	 * Empty cells before day 1 in the first calendar row. bindWeekTable replaces this default from
	 * the first entry's dayOfWeek, so 1 gives 0 and 7 gives 6.
	 */
	private int weekStartOffset = 6;
	private LineChartView lineChartSales;
	private LineChartView lineChartCount;
	private ColumnChartView columnChart;

	private LineChartData lineDataSales;
	private LineChartData lineDataCount;
	private ColumnChartData columnData;

    /**
     * x category count last given to either line chart. bindSalesChart and bindCountChart both
     * overwrite it, and both line viewport resets read it.
     */
    private int salesCategoryCount = 7;
    /**
     * x category count of the column chart, set by bindHistoryChart and read by
     * resetHistoryViewport.
     */
    private int historyCategoryCount = 7;
	/**
	 * Display switches that hideAndResetCharts restores. animate decides whether the chart binds
	 * attach axes at all; the others feed the Line and Column styling calls.
	 */
	private boolean animate = true;
	private boolean showLabels = true;
	private boolean showArea = false;
	private boolean pointsEnabled = false;
	private boolean filledEnabled = false;
	private boolean strokeEnabled = false;

	/**
	 * y-axis tops of the sales, count and history charts. bindSaleSummary replaces them from
	 * compareMax, compareCntMax and historyMax, and the y label loops and viewport resets read
	 * them.
	 */
	private long maxSalesValue = 100000;
	private long maxCountValue = 100;
	private long maxHistoryValue = 150000;

	/**
	 * Built once in the constructor from a resource pattern and used for the three day labels of
	 * mode 31.
	 */
	SimpleDateFormat dateFormat;

	/**
	 * Filter names that labelForIndex returns; they stay empty until setLabels is called.
	 */
	private String payLabel = "";
	private String cancelLabel = "";
	private String alertLabel = "";

	// 생성자.
	public PosSaleChartController(Activity activity, View rootView) {
	    // 액티비티 레퍼런스
		this.activity = (PosDetailActivity) activity;
		// 레이아웃 최상단
		this.rootView = rootView;
		// The cast ties this controller to PosDetailActivity; any other Activity throws
		// ClassCastException here.
		this.dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_25));
	}

	// 뷰 태그로 넘기는 날짜별 매출 정보.
	public class SaleTag {
		/**
		 * A timeMillis of 0 marks a day with nothing to open, and onWeekListItemClick and
		 * countClickListener then show a message instead.
		 */
		public long timeMillis = 0;
		/**
		 * Holds the whole posItems array as JSON text when bindSaleSummary builds the tag.
		 */
		public String payload = "";

		/**
		 * Display text, not numbers. bindWeekTable appends ",000" to sales, so "12" is passed on
		 * as "12,000".
		 */
		public String sales = "";
		public String count = "";

		/**
		 * Used for the item-list more button; sales and count stay empty.
		 */
		public SaleTag(long timeMillis, String payload) {
			this.timeMillis = timeMillis;
			this.payload = payload;
		}

		/**
		 * Used for calendar cells, weekday rows and the event-list more button; payload stays
		 * empty.
		 */
		public SaleTag(long timeMillis, String sales, String count) {
			this.timeMillis = timeMillis;
			this.sales = sales;
			this.count = count;
		}
	}

	/**
	 * Both this and goToThisMonth set the shared calendar time to now before switching mode, so
	 * the new mode opens on the current week or month.
	 */
	private void goToThisWeek(View view) {
		activity.setCalendarTime(new Date().getTime());
		activity.showWeekMode();
	}

	private void goToThisMonth(View view) {
		activity.setCalendarTime(new Date().getTime());
		activity.showMonthMode();
	}

	/**
	 * Reads the SaleTag that bindSaleSummary sets only when there are more than five items.
	 * Without it the field access throws and the tap is only logged.
	 */
	private void onPosContentMoreClick(View view) {
		try {
			SaleTag tag = (SaleTag) view.getTag();
			activity.openContentDay(tag.timeMillis, tag.payload);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The tag comes from bindEventList, which sets it only when at least five events were
	 * returned.
	 */
	private void onEventListMoreClick(View view) {
            try {
                SaleTag tag = (SaleTag) view.getTag();
                activity.openEventDay(tag.timeMillis, tag.sales, tag.count);
            } catch (Exception e) {
                e.printStackTrace();
		}
	}

	/**
	 * Mode 33's handler for the item-list more button. It opens the item detail the same way
	 * onPosContentMoreClick does.
	 */
	private void onWeekdayDetailClick(View view) {
		try {
			SaleTag tag = (SaleTag) view.getTag();
			activity.openContentDay(tag.timeMillis, tag.payload);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 34's handler for the same button, again passing the tag's time and JSON payload.
	 */
	private void onMonthDetailClick(View view) {
            try {
                SaleTag tag = (SaleTag) view.getTag();
                activity.openContentDay(tag.timeMillis, tag.payload);
            } catch (Exception e) {
                e.printStackTrace();
            }
	}

	/**
	 * The tag is the EventSummary that bindEventList built for this row.
	 */
	private void onTimelineEventClick(View view) {
        activity.openBillDetail((EventSummary) view.getTag());
	}

	// 요일별 목록 항목 클릭. 데이터가 없는 날은 안내 메시지.
	private void onWeekListItemClick(View view) {
		// A null tag, or time 0 (which bindWeekList gives days with no sales), leads to the
		// message. Any other tag opens that day with its sales and count text.
		try {
			SaleTag tag = (SaleTag) view.getTag();
			if (tag != null && tag.timeMillis != 0) {
				activity.openEventDay(tag.timeMillis, tag.sales, tag.count);
				return;
			}
			activity.showMessage(getResources().getString(R.string.msg_pos_detail_month_cnt_click));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run before the bind*Chart methods, because they use the three chart fields without null
	 * checks. The views are looked up only once, but the column touch listener is replaced on
	 * every call.
	 */
	public void initCharts() {
		if (lineChartSales == null) {
			lineChartSales = (LineChartView) findChildView(R.id.chart_line);
		}

		if (lineChartCount == null) {
			lineChartCount = (LineChartView) findChildView(R.id.chart_cnt);
		}

		if (columnChart == null) {
			columnChart = (ColumnChartView) findChildView(R.id.chart_bar);
		}		

		columnChart.setOnValueTouchListener(new ValueTouchListener());

		// All charts start hidden with reset viewports until data is bound.
		hideAndResetCharts();

	}

	// 모드(31 32 33 34) 별 화면 초기화.
	public void showPeriodContent(int mode) {

		// Each view group below has its own try, so a failing lookup skips only that group.
		try {
			ScrollView scrollView = (ScrollView) findChildView(R.id.view_scrollview);
			// The screen returns to the top whenever the mode changes.
			scrollView.fullScroll(ScrollView.FOCUS_UP);

			// The overlay is found only once. The empty click listener makes it clickable, so taps
			// land on it while data loads instead of reaching the views below.
			if (loadingArea == null) {
				loadingArea = findChildView(R.id.view_loading_area);

				loadingArea.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						return;
					}
				});
			}
			// Stays visible until hideLoading or bindSaleSummary runs.
			loadingArea.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 31 fills the summary area. 32 and 33 reset chart and list placeholders with different
		// titles and click handlers, and 34 also prepares the month calendar. Any other value only
		// shows the overlay.
		switch (mode) {
		case 31: {
			java.util.Calendar calendar;
			// Labels for today, yesterday and the day before, each one calendar day earlier than
			// the last. A failure here skips the rest of mode 31 through the break below.
			try {
                calendar = java.util.Calendar.getInstance();
				calendar.setTime(new Date());
                ((TextView) findChildView(R.id.tv_date_day0)).setText(dateFormat.format(calendar.getTime()));

				calendar.add(java.util.Calendar.DAY_OF_YEAR, -1);
                ((TextView) findChildView(R.id.tv_date_day1)).setText(dateFormat.format(calendar.getTime()));

				calendar.add(java.util.Calendar.DAY_OF_YEAR, -1);
                ((TextView) findChildView(R.id.tv_date_day2)).setText(dateFormat.format(calendar.getTime()));

                // Appends the current time as HH:mm to a resource prefix, so the label shows when
                // the screen was prepared.
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                ((TextView) findChildView(R.id.tv_today_time)).setText(getString2(R.string.msg_today_must) + " " + sdf2.format(new Date()));
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}

			try {
                SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
                // The week label runs from the mode 33 start time to six days later: a start on
                // 03.04 gives "03.04~03.10" followed by the resource suffix.
                long time = activity.getTimeForMode(33);
                ((TextView) findChildView(R.id.tv_date_week)).setText(sdf.format(time) + "~" + sdf.format(time + TimeUnit.DAYS.toMillis(6)) + getResources().getString(R.string.msg_pos_sales_summ_txt));

                // The month label formats the current date, not the mode 34 time, with a resource
                // pattern.
                SimpleDateFormat sdf2 = new SimpleDateFormat(getResources().getString(R.string.date_str_23));
                ((TextView) findChildView(R.id.tv_date_month)).setText(sdf2.format(new Date()) + getResources().getString(R.string.msg_pos_sales_summ_txt));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
                // The three day areas open the day mode at now, now minus one day and now minus
                // two days. The week and month areas open those modes at now. The pay counts then
                // show "-" until bindSaleSummary runs, and the five sale figures get an underline
                // OR-ed into their existing paint flags, which keeps their other flags.
                findChildView(R.id.view_go_day0_area).setOnClickListener(v -> goToToday(v));
                findChildView(R.id.view_go_day1_area).setOnClickListener(v -> goToYesterday(v));
                findChildView(R.id.view_go_day2_area).setOnClickListener(v -> goToDayBeforeYesterday(v));
                findChildView(R.id.view_go_week_area).setOnClickListener(v -> goToThisWeek(v));			
                findChildView(R.id.view_go_month_area).setOnClickListener(v -> goToThisMonth(v));
                ((TextView) findChildView(R.id.tv_pay_cnt_day0)).setText(String.format(getResources().getString(R.string.msg_pos_sales_summ_main_cnt), "-"));
                ((TextView) findChildView(R.id.tv_pay_cnt_day1)).setText(String.format(getResources().getString(R.string.msg_pos_sales_summ_main_cnt), "-"));
                ((TextView) findChildView(R.id.tv_pay_cnt_day2)).setText(String.format(getResources().getString(R.string.msg_pos_sales_summ_main_cnt), "-"));

                ((TextView) findChildView(R.id.tv_day0_sale)).setPaintFlags(((TextView) findChildView(R.id.tv_day0_sale)).getPaintFlags() | TextPaint.UNDERLINE_TEXT_FLAG);
                ((TextView) findChildView(R.id.tv_day1_sale)).setPaintFlags(((TextView) findChildView(R.id.tv_day1_sale)).getPaintFlags() | TextPaint.UNDERLINE_TEXT_FLAG);
                ((TextView) findChildView(R.id.tv_day2_sale)).setPaintFlags(((TextView) findChildView(R.id.tv_day2_sale)).getPaintFlags() | TextPaint.UNDERLINE_TEXT_FLAG);
                ((TextView) findChildView(R.id.tv_week_sale)).setPaintFlags(((TextView) findChildView(R.id.tv_week_sale)).getPaintFlags() | TextPaint.UNDERLINE_TEXT_FLAG);
                ((TextView) findChildView(R.id.tv_month_sale)).setPaintFlags(((TextView) findChildView(R.id.tv_month_sale)).getPaintFlags() | TextPaint.UNDERLINE_TEXT_FLAG);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}

		// Titles, legends, totals and counts go back to "-" placeholders before new data is bound.
		case 32:
			try {
                ((TextView) findChildView(R.id.tv_chart_line_text)).setText(getString2(R.string.msg_pos_sales_chart_line_title_1));
                ((TextView) findChildView(R.id.tv_chart_line_cat_1)).setText("-");
                ((TextView) findChildView(R.id.tv_chart_line_cat_2)).setText("-");

                ((TextView) findChildView(R.id.tv_chart_bar_text)).setText(getString2(R.string.msg_pos_sales_chart_bar_title_1));

                ((TextView) findChildView(R.id.tv_chart_cnt_text)).setText(getString2(R.string.msg_pos_sales_chart_line_title_1_1));
                ((TextView) findChildView(R.id.tv_chart_cnt_cat_1)).setText("-");
                ((TextView) findChildView(R.id.tv_chart_cnt_cat_2)).setText("-");

                ((TextView) findChildView(R.id.tv_sale_tot_sum)).setText("-");
                ((TextView) findChildView(R.id.tv_sale_tot_per)).setText("-");
                ((ImageView) findChildView(R.id.iv_sale_tot)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_none));

                ((TextView) findChildView(R.id.tv_pos_sale_pay_cnt)).setText("-");
                ((TextView) findChildView(R.id.tv_pos_sale_cancel_cnt)).setText("-");
                ((TextView) findChildView(R.id.tv_pos_sale_err_cnt)).setText("-");

                // Modes 32 and 33 show the count line chart and hide the calendar table; mode 34
                // does the reverse.
                findChildView(R.id.view_chart_cnt_area).setVisibility(View.VISIBLE);
                findChildView(R.id.view_table_cnt_area).setVisibility(View.GONE);

                ((TextView) findChildView(R.id.tv_event_list)).setText(getResources().getString(R.string.msg_pos_sales_chart_event));

                // Re-found and emptied on every mode change. In this mode the more button opens
                // the item detail through onPosContentMoreClick.
                posContentList = (LinearLayout) findChildView(R.id.view_pos_content_list_area);
                posContentMoreButton = findChildView(R.id.bt_pos_content_list_more);
				posContentList.removeAllViews();
				posContentMoreButton.setOnClickListener(v -> onPosContentMoreClick(v));

                // The event list area stays hidden until bindEventList or bindWeekList adds rows.
                findChildView(R.id.view_event_list_area).setVisibility(View.GONE);
                eventList = (LinearLayout) findChildView(R.id.view_event_list);
                eventListMoreButton = findChildView(R.id.bt_event_list_more);
				eventListMoreButton.setVisibility(View.GONE);
                eventList.removeAllViews();

                // Only mode 32 wires the event-list more button; mode 33 leaves whatever listener
                // was set before.
                eventListMoreButton.setOnClickListener(v -> onEventListMoreClick(v));

				// Charts stay invisible until the bind*Chart calls for the new data.
				hideAndResetCharts();
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		// Mode 33 follows mode 32 but uses its own titles, the weekday list header, and
		// onWeekdayDetailClick on the item more button.
		case 33:
			try {
                ((TextView) findChildView(R.id.tv_chart_line_text)).setText(getString2(R.string.msg_pos_sales_chart_line_title_2));
                ((TextView) findChildView(R.id.tv_chart_line_cat_1)).setText("-");
                ((TextView) findChildView(R.id.tv_chart_line_cat_2)).setText("-");

                ((TextView) findChildView(R.id.tv_chart_bar_text)).setText(getString2(R.string.msg_pos_sales_chart_bar_title_2));

                ((TextView) findChildView(R.id.tv_chart_cnt_text)).setText(getString2(R.string.msg_pos_sales_chart_line_title_2_1));
                ((TextView) findChildView(R.id.tv_chart_cnt_cat_1)).setText("-");
                ((TextView) findChildView(R.id.tv_chart_cnt_cat_2)).setText("-");

                ((TextView) findChildView(R.id.tv_sale_tot_sum)).setText("-");
                ((TextView) findChildView(R.id.tv_sale_tot_per)).setText("-");
                ((ImageView) findChildView(R.id.iv_sale_tot)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_none));

                ((TextView) findChildView(R.id.tv_pos_sale_pay_cnt)).setText("-");
                ((TextView) findChildView(R.id.tv_pos_sale_cancel_cnt)).setText("-");
                ((TextView) findChildView(R.id.tv_pos_sale_err_cnt)).setText("-");

                findChildView(R.id.view_chart_cnt_area).setVisibility(View.VISIBLE);
                findChildView(R.id.view_table_cnt_area).setVisibility(View.GONE);

                ((TextView) findChildView(R.id.tv_event_list)).setText(getResources().getString(R.string.msg_pos_sales_chart_weekday));

                posContentList = (LinearLayout) findChildView(R.id.view_pos_content_list_area);
                posContentMoreButton = findChildView(R.id.bt_pos_content_list_more);
				posContentList.removeAllViews();
                posContentMoreButton.setOnClickListener(v -> onWeekdayDetailClick(v));

                findChildView(R.id.view_event_list_area).setVisibility(View.GONE);
                eventList = (LinearLayout) findChildView(R.id.view_event_list);
                eventListMoreButton = findChildView(R.id.bt_event_list_more);
				eventListMoreButton.setVisibility(View.GONE);
				eventList.removeAllViews();

				hideAndResetCharts();
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		case 34:

			try {
                SimpleDateFormat sdfx = new SimpleDateFormat("yyyy.MM.");
                ((TextView) findChildView(R.id.tv_chart_line_text)).setText(getString2(R.string.msg_pos_sales_chart_line_title_3));
                ((TextView) findChildView(R.id.tv_chart_line_cat_1)).setText("-");
                ((TextView) findChildView(R.id.tv_chart_line_cat_2)).setText("-");

                java.util.Calendar clickCal = java.util.Calendar.getInstance();
                clickCal.setTimeInMillis(activity.getTimeForMode(34));
                java.util.Calendar curCal = java.util.Calendar.getInstance();
				curCal.setTime(clickCal.getTime());
                curCal.add(java.util.Calendar.MONTH, -5);

                ((TextView) findChildView(R.id.tv_chart_bar_text)).setText(getString2(R.string.msg_pos_sales_chart_bar_title_3));

                ((TextView) findChildView(R.id.tv_chart_cnt_text)).setText(getString2(R.string.msg_pos_sales_chart_line_title_3_1));
                ((TextView) findChildView(R.id.tv_chart_cnt_cat_1)).setText("-");
                ((TextView) findChildView(R.id.tv_chart_cnt_cat_2)).setText("-");

                ((TextView) findChildView(R.id.tv_sale_tot_sum)).setText("-");
                ((TextView) findChildView(R.id.tv_sale_tot_per)).setText("-");
                ((ImageView) findChildView(R.id.iv_sale_tot)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_none));

                ((TextView) findChildView(R.id.tv_pos_sale_pay_cnt)).setText("-");
                ((TextView) findChildView(R.id.tv_pos_sale_cancel_cnt)).setText("-");
                ((TextView) findChildView(R.id.tv_pos_sale_err_cnt)).setText("-");

                findChildView(R.id.view_chart_cnt_area).setVisibility(View.GONE);
                findChildView(R.id.view_table_cnt_area).setVisibility(View.VISIBLE);

                // In this mode the item more button uses onMonthDetailClick.
                posContentList = (LinearLayout) findChildView(R.id.view_pos_content_list_area);
                posContentMoreButton = findChildView(R.id.bt_pos_content_list_more);
				posContentList.removeAllViews();
                posContentMoreButton.setOnClickListener(v -> onMonthDetailClick(v));

                findChildView(R.id.view_event_list_area).setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
				// If the header setup fails, the calendar cells below are not prepared.
				break;
			}

			try {
                // The sixth row starts hidden; bindWeekTable later shows rows five and six when
                // the month needs them.
                findChildView(R.id.table_week_6).setVisibility(View.GONE);
                // Each cell is found by a generated id name: i = 0 gives table_pos_01 and i = 41
                // gives table_pos_42. It is cleared and gets countClickListener with a null tag,
                // so a cell that is never filled shows the no-data message when tapped.
                for (int i = 0; i < 42; i++) {
					// A per-cell try keeps the other cells working if one lookup fails.
					try {
	                    String id = "table_pos_" + String.format("%02d", (i + 1));
						int resID = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
	                    weekTableCells[i] = findChildView(resID);
	                    weekTableCells[i].setOnClickListener(countClickListener);
	                    weekTableCells[i].setTag(null);
	                    ((TextView) weekTableCells[i].findViewById(R.id.tv_date)).setText("");
	                    ((TextView) weekTableCells[i].findViewById(R.id.tv_event_pay)).setText("");
	                    ((TextView) weekTableCells[i].findViewById(R.id.tv_event_count)).setText("");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				hideAndResetCharts();
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Today, yesterday and the day before all open the day mode. The two earlier days are now
	 * minus 24 or 48 hours.
	 */
	private void goToToday(View v) {
		activity.setCalendarTime(new Date().getTime());
		activity.showTodayMode();
	}

	private void goToYesterday(View v) {
		activity.setCalendarTime(new Date().getTime() - TimeUnit.DAYS.toMillis(1));
		activity.showTodayMode();
	}

	private void goToDayBeforeYesterday(View v) {
		activity.setCalendarTime(new Date().getTime() - TimeUnit.DAYS.toMillis(2));
		activity.showTodayMode();
	}

	/**
	 * Must be called before filter taps, or labelForIndex returns empty names.
	 */
	public void setLabels(String payStr, String cancelStr, String alertStr) {
		this.payLabel = payStr;
		this.cancelLabel = cancelStr;
		this.alertLabel = alertStr;
	}

	/**
	 * Maps the numeric view tag to a label: 1 or 11 gives payLabel, 2 gives cancelLabel, 3 gives
	 * alertLabel, and anything else gives an empty string.
	 */
	private String labelForIndex(int index) {
		switch (index) {
			case 1:
			case 11:
				return payLabel;
			case 2:
				return cancelLabel;
			case 3:
				return alertLabel;
			default:
				return "";
		}
	}

	// 취소/에러 건수 클릭 -> 해당 이벤트 필터로 이동.
	View.OnClickListener filterClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Reads back, through its text, the Integer tag that bindSaleSummary set. Only the
			// cancel view (2) and the alert view (3) get this listener.
			int uiIndex = Integer.valueOf(v.getTag().toString());

            // Applies the label as the event filter first, then selects event tab 22 and switches
            // to tab 2.
            activity.applyEventFilter(labelForIndex(uiIndex));
            activity.setEventTab(22);
            activity.switchTab(2);
		}
	};

	// 월별 달력 셀 클릭.
	View.OnClickListener countClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				// Cells for future or empty days have a null tag, and a tag with time 0 is treated
				// the same way: both show the message.
				SaleTag view = (SaleTag) v.getTag();
				if (view == null || view.timeMillis == 0) {
                    activity.showMessage(getResources().getString(R.string.msg_pos_detail_month_cnt_click));
					return;
				}
                activity.openEventDay(view.timeMillis, view.sales, view.count);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// 월별 달력 테이블 바인딩.
	public void bindWeekTable(String countTotal, JSONArray array) {

		// The first entry's dayOfWeek sets the leading blanks. A month starting on dayOfWeek 4
		// gives offset 3, so day 1 lands in cell 3. On failure the previous offset is kept.
		try {
            weekStartOffset = array.getJSONObject(0).getInt("dayOfWeek") - 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Now is the cutoff: every day after today is left blank.
        java.util.Calendar todayCal = java.util.Calendar.getInstance();
        todayCal.setTime(new Date());

		// 하단 total 건수표시
		if (countTotal.trim().length() > 0) {
            ((TextView) findChildView(R.id.tv_table_cnt_per)).setText(String.format(getResources().getString(R.string.msg_pos_sales_table_cnt_0), countTotal));
		}

		// Entries must be the month's days in order from day 1, because entry i is treated as date
		// i + 1 of the calendar month.
		try {

            // cal starts at midnight of the selected calendar time, so each tag holds the start of
            // its day.
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTimeInMillis(activity.getCalendarTime());
			cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
			cal.set(java.util.Calendar.MINUTE, 0);
			cal.set(java.util.Calendar.SECOND, 0);
			cal.set(java.util.Calendar.MILLISECOND, 0);

			// Counts calendar rows. It starts at 1 and adds one for each Sunday (dayOfWeek 1),
			// since each Sunday opens a new row.
			int weekLineCount = 1;

            View tableCell = null;
			for (int i = 0; i < array.length(); i++) {

                // The largest index is 6 + 31 - 1 = 36, inside the 42 cells.
                tableCell = weekTableCells[i + weekStartOffset];

				cal.set(java.util.Calendar.DATE, i + 1);

				if (array.getJSONObject(i).getInt("dayOfWeek") == 1) {
					// 일요일
                    ((TextView) tableCell.findViewById(R.id.tv_date)).setTextColor(getResources().getColor(R.color.n_col_c));
					weekLineCount++;
				} else {
                    ((TextView) tableCell.findViewById(R.id.tv_date)).setTextColor(getResources().getColor(R.color.n_col_6));
				}
                ((TextView) tableCell.findViewById(R.id.tv_date)).setText(String.valueOf(i + 1));

				// 오늘 이후 날짜는 비워둔다.
				if (todayCal.get(java.util.Calendar.YEAR) < cal.get(java.util.Calendar.YEAR)
						|| (todayCal.get(java.util.Calendar.YEAR) == cal.get(java.util.Calendar.YEAR)
						&& todayCal.get(java.util.Calendar.DAY_OF_YEAR) < cal.get(java.util.Calendar.DAY_OF_YEAR))) {
                    ((TextView) tableCell.findViewById(R.id.tv_event_pay)).setText("");
                    ((TextView) tableCell.findViewById(R.id.tv_event_count)).setText("");
                    tableCell.setTag(null);
				} else if (array.getJSONObject(i).getInt("cnt") == 0 && "0".equalsIgnoreCase(array.getJSONObject(i).getString("sales").trim())) {
                    ((TextView) tableCell.findViewById(R.id.tv_event_pay)).setText(getResources().getString(R.string.msg_enter_list_no_data_nl));
                    ((TextView) tableCell.findViewById(R.id.tv_event_count)).setText("");
                    // A day with cnt 0 and sales "0" shows the no-data text and also gets a null
                    // tag, so tapping it shows the message.
                    tableCell.setTag(null);
				} else {
                    ((TextView) tableCell.findViewById(R.id.tv_event_pay)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_detail_month_pay_c), array.getJSONObject(i).getString("sales"))));
                    ((TextView) tableCell.findViewById(R.id.tv_event_count)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_detail_month_cnt_c), String.valueOf(array.getJSONObject(i).getInt("cnt")))));
                    // Any other past or current day shows its formatted sales and count. Its
                    // SaleTag holds the day start, the sales text plus ",000", and the count,
                    // which are passed on to openEventDay.
                    tableCell.setTag(new SaleTag(cal.getTimeInMillis(), array.getJSONObject(i).getString("sales") + ",000", array.getJSONObject(i).getString("cnt")));
				}
			}
            // If day 1 is a Sunday, the loop counted it though it sits in the first row, so one is
            // taken back. For example, 31 days from a Saturday have Sundays on 2, 9, 16, 23 and
            // 30, giving 6 rows; 28 days from a Sunday give 5 - 1 = 4.
            if (array.getJSONObject(0).getInt("dayOfWeek") == 1) {
                weekLineCount--;
            }

			// 5 rows show row five only, 6 rows show both, and any other count (4 in the example)
			// hides both.
			switch (weekLineCount) {
			case 5:
                findChildView(R.id.table_week_5).setVisibility(View.VISIBLE);
                findChildView(R.id.table_week_6).setVisibility(View.GONE);
				break;
			case 6:
                findChildView(R.id.table_week_5).setVisibility(View.VISIBLE);
                findChildView(R.id.table_week_6).setVisibility(View.VISIBLE);
				break;
			default:
                findChildView(R.id.table_week_5).setVisibility(View.GONE);
                findChildView(R.id.table_week_6).setVisibility(View.GONE);
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 이벤트 목록 (최대 5개) 바인딩.
	public void bindEventList(JSONArray array) {
		try {
            // Rows show the event start time as HH:mm:ss.
            SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm:ss");

			// Old rows are removed first, so an empty result leaves the list empty and its area
			// hidden.
			eventList.removeAllViews();

			if (array == null || array.length() <= 0) {
                findChildView(R.id.view_event_list_area).setVisibility(View.GONE);
				return;
			}

			EventSummary eventSummary;
			// At most five rows are built. The full array length only decides the more button.
			for (int i = 0; i < Math.min(array.length(), 5); i++) {
				JSONObject value = array.getJSONObject(i);
				// salesTm is used when the object's JSON text contains that string; otherwise an
				// empty string is passed. Every other key is required, and a missing one ends the
				// whole loop in the outer catch.
				eventSummary = new EventSummary(value.getString("posId")
						, value.toString().contains("salesTm")? value.getString("salesTm") : ""
						, value.getLong("start")
						, value.getLong("end")
						, value.getString("billNo")
						, value.getString("eventTp")
						, value.getString("eventNm")
						, value.getString("color")
						, 0
						, value.getString("sime"));

                // Inflated without a parent and added to eventList below.
                View timelineEvent = activity.getLayoutInflater().inflate(R.layout.item_pos_event_list_24, null, false);

                TextView typeView = timelineEvent.findViewById(R.id.tv_type);
                TextView nameView = timelineEvent.findViewById(R.id.tv_name);
                TextView timeView = timelineEvent.findViewById(R.id.tv_time);
                TextView cNumberView = timelineEvent.findViewById(R.id.tv_c_number);
				
                typeView.setText(eventSummary.getTypeName());
                nameView.setText(activity.getPosName(eventSummary.getTitle()));
                timeView.setText(timeSdf.format(eventSummary.getStartTime()));
				// A count of "-" is shown as it is. Any other count goes through the msg_underline
				// format and is rendered as HTML.
				if ("-".equalsIgnoreCase(eventSummary.getCountText())) {
                    cNumberView.setText(eventSummary.getCountText());
				} else {
                    cNumberView.setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_underline), eventSummary.getCountText())));
				}

                // If the color cannot be parsed, the rows keep their default text colors.
                try {
                    int color = Color.parseColor(eventSummary.getColor());

					typeView.setTextColor(color);
					cNumberView.setTextColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                timelineEvent.setTag(eventSummary);

                timelineEvent.setOnClickListener(v -> onTimelineEventClick(v));

				if (i < 5) {
                    eventList.addView(timelineEvent);
				}
			}

            eventListMoreButton = findChildView(R.id.bt_event_list_more);

            findChildView(R.id.view_event_list_area).setVisibility(View.VISIBLE);

			// With five or more events the more button appears. Its tag copies the text currently
			// shown in the total-sales and pay-count views, so bindSaleSummary should have filled
			// them first.
			if (array.length() >= 5) {
                eventListMoreButton.setTag(new SaleTag(activity.getCalendarTime()
                        , ((TextView) findChildView(R.id.tv_sale_tot_sum)).getText().toString()
                        , ((TextView) findChildView(R.id.tv_pos_sale_pay_cnt)).getText().toString()));

                eventListMoreButton.setVisibility(View.VISIBLE);
			} else {
                eventListMoreButton.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 요일별 매출 목록 바인딩.
	public void bindWeekList(JSONArray array) {
		try {
			// Empties the list and returns on an empty array. A null array throws and also
			// returns.
			eventList.removeAllViews();

			if (array.length() <= 0) {
                findChildView(R.id.view_event_list_area).setVisibility(View.GONE);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		try {
			for (int i = 0; i < array.length(); i++) {
                // One row per entry: date and sales text as given, count through a resource HTML
                // format.
                View weekRow = activity.getLayoutInflater().inflate(R.layout.item_sale_pos_week, null, false);
                JSONObject obj = array.getJSONObject(i);
                ((TextView) weekRow.findViewById(R.id.tv_date)).setText(obj.getString("date"));
                ((TextView) weekRow.findViewById(R.id.tv_price)).setText(obj.getString("sales"));
                ((TextView) weekRow.findViewById(R.id.tv_count)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_sales_chart_total_count_per), obj.getString("cnt"))));
                java.util.Calendar dayCal = java.util.Calendar.getInstance();

				// 매출이 없는 날은 시각 0 으로 태그.
				long timeMillis;
				// Each path computes the day as the mode 33 start plus dayOfWeek - 1 days, so
				// dayOfWeek 3 is two days after the start. Only a day with cnt 0 and sales "0"
				// gets time 0 in its tag.
				try {
					if (obj.getInt("cnt") == 0 && "0".equalsIgnoreCase(obj.getString("sales").trim())) {
						dayCal.setTimeInMillis(activity.getTimeForMode(33));
						dayCal.add(java.util.Calendar.DAY_OF_YEAR, obj.getInt("dayOfWeek") - 1);
						timeMillis = 0;
					} else {
						dayCal.setTimeInMillis(activity.getTimeForMode(33));
						dayCal.add(java.util.Calendar.DAY_OF_YEAR, obj.getInt("dayOfWeek") - 1);
						timeMillis = dayCal.getTimeInMillis();
					}
				} catch (Exception e) {
					dayCal.setTimeInMillis(activity.getTimeForMode(33));
					dayCal.add(java.util.Calendar.DAY_OF_YEAR, obj.getInt("dayOfWeek") - 1);
					timeMillis = dayCal.getTimeInMillis();
				}

				try {
                    java.util.Calendar todayCal = java.util.Calendar.getInstance();
                    todayCal.setTime(new Date());
					// A day in a later year is always in the future. A row in an earlier year
					// always gets the normal colors.
					if (dayCal.get(java.util.Calendar.YEAR) >= todayCal.get(java.util.Calendar.YEAR)) {
						if (dayCal.get(java.util.Calendar.YEAR) > todayCal.get(java.util.Calendar.YEAR)
								|| dayCal.get(java.util.Calendar.DAY_OF_YEAR) > todayCal.get(java.util.Calendar.DAY_OF_YEAR)) {
							// 오늘 이후 날짜는 회색.
                            ((TextView) weekRow.findViewById(R.id.tv_date)).setTextColor(0xFFB2B2B2);
                            ((TextView) weekRow.findViewById(R.id.tv_price)).setTextColor(0xFFB2B2B2);
                            ((TextView) weekRow.findViewById(R.id.tv_count)).setTextColor(0xFFB2B2B2);
                            ((TextView) weekRow.findViewById(R.id.tv_bar)).setTextColor(0xFFB2B2B2);
						} else {
                            ((TextView) weekRow.findViewById(R.id.tv_date)).setTextColor(getResources().getColor(R.color.n_col_8));
                            ((TextView) weekRow.findViewById(R.id.tv_price)).setTextColor(getResources().getColor(R.color.n_col_e));
                            ((TextView) weekRow.findViewById(R.id.tv_count)).setTextColor(getResources().getColor(R.color.n_col_6));
                            ((TextView) weekRow.findViewById(R.id.tv_bar)).setTextColor(getResources().getColor(R.color.n_col_6));
						}
					} else {
                        ((TextView) weekRow.findViewById(R.id.tv_date)).setTextColor(getResources().getColor(R.color.n_col_8));
                        ((TextView) weekRow.findViewById(R.id.tv_price)).setTextColor(getResources().getColor(R.color.n_col_e));
                        ((TextView) weekRow.findViewById(R.id.tv_count)).setTextColor(getResources().getColor(R.color.n_col_6));
                        ((TextView) weekRow.findViewById(R.id.tv_bar)).setTextColor(getResources().getColor(R.color.n_col_6));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

                // The tag keeps the raw sales and cnt text for openEventDay.
                weekRow.setTag(new SaleTag(timeMillis, obj.getString("sales"), obj.getString("cnt")));
                weekRow.setOnClickListener(v -> onWeekListItemClick(v));
                eventList.addView(weekRow);
			}

            // The area is shown only after every row has been added.
            findChildView(R.id.view_event_list_area).setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every lookup is scoped to the root view given to the constructor.
	 */
	public View findChildView(int resID) {
		return rootView.findViewById(resID);
	}

    public Resources getResources() {
        return activity.getResources();
    }

	/**
	 * Same result as getResources().getString.
	 */
	public String getString2(int resID) {
        return activity.getResources().getString(resID);
	}

	/**
	 * showPeriodContent must have found the overlay first.
	 */
	public void hideLoading() {
        loadingArea.setVisibility(View.GONE);
	}

	/**
	 * Hides the loading overlay first. Mode 31 then fills the five-period summary; any other mode
	 * fills the totals, the three counts, the axis maxima and the item list.
	 */
	public void bindSaleSummary(int mode, JSONObject data) {
        loadingArea.setVisibility(View.GONE);

		if (mode == 31) {
			try {
                ((TextView) findChildView(R.id.tv_day0_sale)).setText(data.getString("todaySales") + getResources().getString(R.string.msg_pos_sale_cash_per));
				// The first character of the compare string picks icon and color. "+12.5%" gives
				// the up icon, the text "12.5%" and color n_col_d. "-3%" gives the down icon, "3%"
				// and n_col_e. Anything else gives the neutral icon, the trimmed text and n_col_6.
				// The same rule repeats for each period below.
				String per0 = data.getString("todayCompare");
				if (per0.startsWith("+")) {
                    ((ImageView) findChildView(R.id.iv_day0_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_up));
                    ((TextView) findChildView(R.id.tv_day0_sale_per)).setText(per0.substring(1).trim());
                    ((TextView) findChildView(R.id.tv_day0_sale)).setTextColor(getResources().getColor(R.color.n_col_d));
				} else if (per0.startsWith("-")) {
                    ((ImageView) findChildView(R.id.iv_day0_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_down));
                    ((TextView) findChildView(R.id.tv_day0_sale_per)).setText(per0.substring(1).trim());
                    ((TextView) findChildView(R.id.tv_day0_sale)).setTextColor(getResources().getColor(R.color.n_col_e));
				} else {
                    ((ImageView) findChildView(R.id.iv_day0_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_none));
                    ((TextView) findChildView(R.id.tv_day0_sale_per)).setText(per0.trim());
                    ((TextView) findChildView(R.id.tv_day0_sale)).setTextColor(getResources().getColor(R.color.n_col_6));
				}

                ((TextView) findChildView(R.id.tv_day1_sale)).setText(data.getString("yesterdaySales") + getResources().getString(R.string.msg_pos_sale_cash_per));
				String per1 = data.getString("yesterdayCompare");
				if (per1.startsWith("+")) {
                    ((ImageView) findChildView(R.id.iv_day1_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_up));
                    ((TextView) findChildView(R.id.tv_day1_sale_per)).setText(per1.substring(1).trim());
                    ((TextView) findChildView(R.id.tv_day1_sale)).setTextColor(getResources().getColor(R.color.n_col_d));
				} else if (per1.startsWith("-")) {
                    ((ImageView) findChildView(R.id.iv_day1_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_down));
                    ((TextView) findChildView(R.id.tv_day1_sale_per)).setText(per1.substring(1).trim());
                    ((TextView) findChildView(R.id.tv_day1_sale)).setTextColor(getResources().getColor(R.color.n_col_e));
				} else {
                    ((ImageView) findChildView(R.id.iv_day1_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_none));
                    ((TextView) findChildView(R.id.tv_day1_sale_per)).setText(per1.trim());
                    ((TextView) findChildView(R.id.tv_day1_sale)).setTextColor(getResources().getColor(R.color.n_col_6));
				}

				((TextView) findChildView(R.id.tv_day2_sale)).setText(data.getString("beforeYesterdaySales") + getResources().getString(R.string.msg_pos_sale_cash_per));
				String per2 = data.getString("beforeYesterdayCompare");
				if (per2.startsWith("+")) {
                    ((ImageView) findChildView(R.id.iv_day2_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_up));
                    ((TextView) findChildView(R.id.tv_day2_sale_per)).setText(per2.substring(1).trim());
                    ((TextView) findChildView(R.id.tv_day2_sale)).setTextColor(getResources().getColor(R.color.n_col_d));
				} else if (per2.startsWith("-")) {
                    ((ImageView) findChildView(R.id.iv_day2_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_down));
                    ((TextView) findChildView(R.id.tv_day2_sale_per)).setText(per2.substring(1).trim());
                    ((TextView) findChildView(R.id.tv_day2_sale)).setTextColor(getResources().getColor(R.color.n_col_e));
				} else {
                    ((ImageView) findChildView(R.id.iv_day2_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_none));
                    ((TextView) findChildView(R.id.tv_day2_sale_per)).setText(per2.trim());
                    ((TextView) findChildView(R.id.tv_day2_sale)).setTextColor(getResources().getColor(R.color.n_col_6));
				}

                ((TextView) findChildView(R.id.tv_week_sale)).setText(data.getString("weekSales") + getResources().getString(R.string.msg_pos_sale_cash_per));
				String per3 = data.getString("weekCompare");
				if (per3.startsWith("+")) {
                    ((ImageView) findChildView(R.id.iv_week_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_up));
                    ((TextView) findChildView(R.id.tv_week_sale_per)).setText(per3.substring(1).trim());
                    ((TextView) findChildView(R.id.tv_week_sale)).setTextColor(getResources().getColor(R.color.n_col_d));
				} else if (per3.startsWith("-")) {
                    ((ImageView) findChildView(R.id.iv_week_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_down));
                    ((TextView) findChildView(R.id.tv_week_sale_per)).setText(per3.substring(1).trim());
                    ((TextView) findChildView(R.id.tv_week_sale)).setTextColor(getResources().getColor(R.color.n_col_e));
				} else {
                    ((ImageView) findChildView(R.id.iv_week_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_none));
                    ((TextView) findChildView(R.id.tv_week_sale_per)).setText(per3.trim());
                    ((TextView) findChildView(R.id.tv_week_sale)).setTextColor(getResources().getColor(R.color.n_col_6));
				}

                ((TextView) findChildView(R.id.tv_month_sale)).setText(data.getString("monthSales") + getResources().getString(R.string.msg_pos_sale_cash_per));
				String per4 = data.getString("monthCompare");
				if (per4.startsWith("+")) {
                    ((ImageView) findChildView(R.id.iv_month_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_up));
                    ((TextView) findChildView(R.id.tv_month_sale_per)).setText(per4.substring(1).trim());
                    ((TextView) findChildView(R.id.tv_month_sale)).setTextColor(getResources().getColor(R.color.n_col_d));
				} else if (per4.startsWith("-")) {
                    ((ImageView) findChildView(R.id.iv_month_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_down));
                    ((TextView) findChildView(R.id.tv_month_sale_per)).setText(per4.substring(1).trim());
                    ((TextView) findChildView(R.id.tv_month_sale)).setTextColor(getResources().getColor(R.color.n_col_e));
				} else {
                    ((ImageView) findChildView(R.id.iv_month_sale)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_none));
                    ((TextView) findChildView(R.id.tv_month_sale_per)).setText(per4.trim());
                    ((TextView) findChildView(R.id.tv_month_sale)).setTextColor(getResources().getColor(R.color.n_col_6));
				}

                ((TextView) findChildView(R.id.tv_pay_cnt_day0)).setText(String.format(getResources().getString(R.string.msg_pos_sales_summ_main_cnt), data.getString("todaySalesCnt")));
                ((TextView) findChildView(R.id.tv_pay_cnt_day1)).setText(String.format(getResources().getString(R.string.msg_pos_sales_summ_main_cnt), data.getString("yesterdaySalesCnt")));
                ((TextView) findChildView(R.id.tv_pay_cnt_day2)).setText(String.format(getResources().getString(R.string.msg_pos_sales_summ_main_cnt), data.getString("beforeYesterdaySalesCnt")));
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {

			// A failure outside the guarded count blocks jumps to the end and skips everything
			// after it.
			try {
                ((TextView) findChildView(R.id.tv_sale_tot_sum)).setText(data.getString("totalSales"));
				// Same sign rule as mode 31, but the total's text color is left unchanged.
				String per = data.getString("totalCompare");
				if (per.startsWith("+")) {
                    ((ImageView) findChildView(R.id.iv_sale_tot)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_up));
                    ((TextView) findChildView(R.id.tv_sale_tot_per)).setText(per.substring(1).trim());
				} else if (per.startsWith("-")) {
                    ((ImageView) findChildView(R.id.iv_sale_tot)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_down));
                    ((TextView) findChildView(R.id.tv_sale_tot_per)).setText(per.substring(1).trim());
				} else {
                    ((ImageView) findChildView(R.id.iv_sale_tot)).setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_none));
                    ((TextView) findChildView(R.id.tv_sale_tot_per)).setText(per.trim());
				}

				// 결제건수
				try {
                    // The pay count is always shown in color and never clickable. A missing
                    // paymentCnt shows "0".
                    findChildView(R.id.view_pos_sale_pay_cnt).setTag(1);
                    ((TextView) findChildView(R.id.tv_pos_sale_pay_cnt)).setTextColor(getResources().getColor(R.color.n_col_e));
                    ((TextView) findChildView(R.id.tv_pos_sale_pay_cnt)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_sales_chart_total_count_per), data.getString("paymentCnt"))));
                    findChildView(R.id.view_pos_sale_pay_cnt).setOnClickListener(null);
				} catch (Exception e) {
                    ((TextView) findChildView(R.id.tv_pos_sale_pay_cnt)).setTextColor(getResources().getColor(R.color.n_col_e));
                    ((TextView) findChildView(R.id.tv_pos_sale_pay_cnt)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_sales_chart_total_count_per), "0")));
                    findChildView(R.id.view_pos_sale_pay_cnt).setOnClickListener(null);
				}

				// 취소건수
				try {
                    // Tags 2 and 3 pick the cancel and alert filters in labelForIndex. A count of
                    // zero or less is grey and not clickable. A positive count is colored and,
                    // outside mode 34, underlined and wired to filterClickListener.
                    findChildView(R.id.view_pos_sale_cancel_cnt).setTag(2);
					if (data.getInt("cancelCnt") <= 0) {
                        ((TextView) findChildView(R.id.tv_pos_sale_cancel_cnt)).setTextColor(getResources().getColor(R.color.n_col_5));
                        ((TextView) findChildView(R.id.tv_pos_sale_cancel_cnt)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_sales_chart_total_count_per), data.getString("cancelCnt"))));
                        findChildView(R.id.view_pos_sale_cancel_cnt).setOnClickListener(null);
					} else {
                        ((TextView) findChildView(R.id.tv_pos_sale_cancel_cnt)).setTextColor(getResources().getColor(R.color.n_col_e));
						if(mode == 34) {
                            ((TextView) findChildView(R.id.tv_pos_sale_cancel_cnt)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_sales_chart_total_count_per), data.getString("cancelCnt"))));
                            findChildView(R.id.view_pos_sale_cancel_cnt).setOnClickListener(null);
						} else {
                            ((TextView) findChildView(R.id.tv_pos_sale_cancel_cnt)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_sales_chart_total_count_per_underline), data.getString("cancelCnt"))));
                            findChildView(R.id.view_pos_sale_cancel_cnt).setOnClickListener(filterClickListener);
						}
					}
				} catch (Exception e) {
                    ((TextView) findChildView(R.id.tv_pos_sale_cancel_cnt)).setTextColor(getResources().getColor(R.color.n_col_5));
                    ((TextView) findChildView(R.id.tv_pos_sale_cancel_cnt)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_sales_chart_total_count_per), "0")));
                    // A missing or non-numeric cancelCnt shows a grey "0" with no listener; the
                    // alert block below does the same.
                    findChildView(R.id.view_pos_sale_cancel_cnt).setOnClickListener(null);
				}

				// 에러건수
				try {
                    findChildView(R.id.view_pos_sale_err_cnt).setTag(3);
					if (data.getInt("alertCnt") <= 0) {
                        ((TextView) findChildView(R.id.tv_pos_sale_err_cnt)).setTextColor(getResources().getColor(R.color.n_col_5));
                        ((TextView) findChildView(R.id.tv_pos_sale_err_cnt)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_sales_chart_total_count_per), data.getString("alertCnt"))));
                        findChildView(R.id.view_pos_sale_err_cnt).setOnClickListener(null);
					} else {
                        ((TextView) findChildView(R.id.tv_pos_sale_err_cnt)).setTextColor(getResources().getColor(R.color.n_col_e));
						if(mode == 34) {
                            ((TextView) findChildView(R.id.tv_pos_sale_err_cnt)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_sales_chart_total_count_per), data.getString("alertCnt"))));
                            findChildView(R.id.view_pos_sale_err_cnt).setOnClickListener(null);
						} else {
                            ((TextView) findChildView(R.id.tv_pos_sale_err_cnt)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_sales_chart_total_count_per_underline), data.getString("alertCnt"))));
                            findChildView(R.id.view_pos_sale_err_cnt).setOnClickListener(filterClickListener);
						}
					}
				} catch (Exception e) {
                    ((TextView) findChildView(R.id.tv_pos_sale_err_cnt)).setTextColor(getResources().getColor(R.color.n_col_5));
                    ((TextView) findChildView(R.id.tv_pos_sale_err_cnt)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_pos_sales_chart_total_count_per), "0")));
                    findChildView(R.id.view_pos_sale_err_cnt).setOnClickListener(null);
				}

				// 차트 y 축 최대값.
				if (data.getLong("compareMax") > 0) {
					this.maxSalesValue = data.getLong("compareMax");
				} else this.maxSalesValue = 100000;
				if (data.getLong("compareCntMax") > 0) {
					this.maxCountValue = data.getLong("compareCntMax");
				} else this.maxCountValue = 50;
				if (data.getLong("historyMax") > 0) {
					this.maxHistoryValue = data.getLong("historyMax");
				} else this.maxHistoryValue = 100000;

				// 매출 라인 차트
				if (lineChartSales != null) {
                    lineChartSales.setVisibility(View.INVISIBLE);
					resetSalesViewport();
				}

				// 건수 라인 차트
				if (lineChartCount != null) {
                    lineChartCount.setVisibility(View.INVISIBLE);
					resetCountViewport();
				}

				// 히스토리 차트
				if (columnChart != null) {
                    columnChart.setVisibility(View.INVISIBLE);
					resetHistoryViewport();
				}

                // Items: more than five shows the first five and tags the more button with the
                // time and the whole posItems array as JSON text. One to five shows all and hides
                // the button. None hides the items area.
                posContentList.removeAllViews();

                JSONArray array = data.getJSONArray("posItems");
				if (array.length() > 5) {
                    for (int i = 0; i < 5; i++) {
                        View posContentRow = activity.getLayoutInflater().inflate(R.layout.item_sale_pos_content, null, false);
                        TextView nameView = (TextView) posContentRow.findViewById(R.id.tv_item_name);
                        TextView priceView = (TextView) posContentRow.findViewById(R.id.tv_item_price);
                        TextView percentView = (TextView) posContentRow.findViewById(R.id.tv_item_percent);
                        TextView countView = (TextView) posContentRow.findViewById(R.id.tv_item_count);
                        JSONObject obj = array.getJSONObject(i);
                        nameView.setText(obj.getString("itemName"));
                        priceView.setText(obj.getString("itemSales"));
                        percentView.setText("(" + obj.getString("itemPercent") + ")");
                        countView.setText(String.format(getResources().getString(R.string.msg_pos_sales_item_cnt), obj.getString("itemCnt")));
                        posContentList.addView(posContentRow);
                    }
                    posContentMoreButton.setTag(new SaleTag(activity.getCalendarTime(), array.toString()));
                    posContentMoreButton.setVisibility(View.VISIBLE);
                    findChildView(R.id.view_items_area).setVisibility(View.VISIBLE);
				} else if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        View posContentRow = activity.getLayoutInflater().inflate(R.layout.item_sale_pos_content, null, false);
                        TextView nameView = (TextView) posContentRow.findViewById(R.id.tv_item_name);
                        TextView priceView = (TextView) posContentRow.findViewById(R.id.tv_item_price);
                        TextView percentView = (TextView) posContentRow.findViewById(R.id.tv_item_percent);
                        TextView countView = (TextView) posContentRow.findViewById(R.id.tv_item_count);
                        JSONObject obj = array.getJSONObject(i);
                        nameView.setText(obj.getString("itemName"));
                        priceView.setText(obj.getString("itemSales"));
                        percentView.setText("(" + obj.getString("itemPercent") + ")");
                        countView.setText(String.format(getResources().getString(R.string.msg_pos_sales_item_cnt), obj.getString("itemCnt")));
                        posContentList.addView(posContentRow);
                    }
                    posContentMoreButton.setVisibility(View.GONE);
                    findChildView(R.id.view_items_area).setVisibility(View.VISIBLE);
				} else {
                    findChildView(R.id.view_items_area).setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds one straight line per series, with x as the index in the series data, y as the raw
	 * value, and x labels from xValues. It reads maxSalesValue for the y labels, so
	 * bindSaleSummary should set it first.
	 */
	public void bindSalesChart(JSONArray xValues, JSONArray series) {

		List<AxisValue> axisValues = new ArrayList<AxisValue>();

		for (int i = 0; i < xValues.length(); i++) {
			try {
				AxisValue xValue = new AxisValue(i);
				xValue.setLabel(xValues.getString(i));
				axisValues.add(xValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Shared with bindCountChart; the next resetSalesViewport spans these categories.
		salesCategoryCount = axisValues.size();

		List<Line> linesX = new ArrayList<Line>();

		for (int j = 0; j < series.length(); j++) {
			try {
				JSONObject s = series.getJSONObject(j);
				JSONArray values = s.getJSONArray("data");
				List<PointValue> pValues = new ArrayList<PointValue>();
				for (int t = 0; t < values.length(); t++) {
					PointValue pointValue = new PointValue(t, values.getLong(t));
					pValues.add(pointValue);
				}
				// Only the first two series get a legend: series 1 fills cat_1 and series 0 fills
				// cat_2, each swatch recolored through its GradientDrawable background. If the
				// background is not a GradientDrawable, the cast throws and that series is
				// dropped.
				if (j == 1) {
                    ((TextView) findChildView(R.id.tv_chart_line_cat_1)).setText(s.getString("name"));        
				} else if (j == 0) {
                    ((TextView) findChildView(R.id.tv_chart_line_cat_2)).setText(s.getString("name"));
				}
				if (j == 1) {
                    ((GradientDrawable) ((ImageView) findChildView(R.id.iv_chart_line_cat_1)).getBackground()).setColor(Color.parseColor(s.getString("color")));
				} else if (j == 0) {
                    ((GradientDrawable) ((ImageView) findChildView(R.id.iv_chart_line_cat_2)).getBackground()).setColor(Color.parseColor(s.getString("color")));
				}

				// With the values hideAndResetCharts sets, each line is drawn with segments but no
				// fill, labels or points.
				Line line = new Line(pValues);
				line.setStrokeWidth(2);
				line.setColor(Color.parseColor(s.getString("color")));
				line.setCubic(false);
				line.setFilled(pointsEnabled);
				line.setHasLabels(filledEnabled);
				line.setHasLabelsOnlyForSelected(strokeEnabled);
				line.setHasLines(showLabels);
				line.setHasPoints(showArea);
				linesX.add(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Also kept in lineDataSales.
		LineChartData data = lineDataSales = new LineChartData(linesX);

		// Axes are attached only while animate is true, which hideAndResetCharts always restores.
		if (animate) {

			List<AxisValue> axisYValues = new ArrayList<AxisValue>();
			// Ten steps up to the top: 100000 gives a step of 10000 and labels 0, 10, ... 100 from
			// formatThousands. Math.max keeps the step at 1 or more for tops under 10, so the loop
			// ends.
			long frame = Math.max(1, maxSalesValue / 10);
			for (float i = 0; i <= maxSalesValue; i += frame) {
				AxisValue yValue = new AxisValue(i);
				yValue.setLabel(formatThousands(i));
				axisYValues.add(yValue);
			}

			Axis axisY = new Axis();
			axisY.setHasLines(true);
			axisY.setTextColor(0xFF777777);
			axisY.setLineColor(0xFFB7B7B7);
            axisY.setFormatter(new ScaledValueFormatter(1000, 0, 0));
			axisY.setValues(axisYValues);
			axisY.setHasTiltedLabels(false);
			axisY.setTextSize(10);
			axisY.setMaxLabelChars(6);

			Axis axisX = new Axis(axisValues);
			axisX.setTextColor(0xFF777777);
			axisX.setLineColor(0xFFB7B7B7);
			axisX.setTextSize(10);
			axisX.setMaxLabelChars(5);

			data.setAxisXBottom(axisX);
			data.setAxisYLeft(axisY);

		} else {
			data.setAxisXBottom(null);
			data.setAxisYLeft(null);
		}
		data.setBaseValue(Float.NEGATIVE_INFINITY);

		// The chart becomes visible only after its data is set.
		lineChartSales.setLineChartData(data);
		lineChartSales.setZoomEnabled(false);
		lineChartSales.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws only the first series, as one single-color column per value. If there is no first
	 * series, no columns are built, but the empty chart is still shown.
	 */
	public void bindHistoryChart(JSONArray xValues, JSONArray series) {
        List<AxisValue> axisValues = new ArrayList<AxisValue>();

		for (int i = 0; i < xValues.length(); i++) {
			try {
				AxisValue xValue = new AxisValue(i);
				xValue.setLabel(xValues.getString(i));
				axisValues.add(xValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

        // Read by resetHistoryViewport.
        historyCategoryCount = axisValues.size();

		List<Column> columns = new ArrayList<Column>();
		List<SubcolumnValue> values;

		try {
            JSONObject page = series.getJSONObject(0);
            JSONArray pageData = page.getJSONArray("data");
			for (int i = 0; i < pageData.length(); i++) {

				try {
					values = new ArrayList<SubcolumnValue>();
                    // The color is parsed per value, so a bad color drops only that column.
                    values.add(new SubcolumnValue(pageData.getLong(i), Color.parseColor(page.getString("color"))));

					Column column = new Column(values);
					column.setHasLabels(filledEnabled);
					column.setHasLabelsOnlyForSelected(strokeEnabled);
					columns.add(column);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Kept in columnData so that ValueTouchListener can read the x labels.
		ColumnChartData data = columnData = new ColumnChartData(columns);

		if (animate) {

			List<AxisValue> axisYValues = new ArrayList<AxisValue>();
			// Same ten-step y labels as the sales chart, taken from maxHistoryValue.
			long frame = Math.max(1, maxHistoryValue / 10);
			for (float i = 0; i <= maxHistoryValue; i+= frame) {
				AxisValue yValue = new AxisValue(i);
				yValue.setLabel(formatThousands(i));
				axisYValues.add(yValue);
			}

			Axis yAxis = new Axis();
			yAxis.setHasLines(true);
			yAxis.setTextColor(0xFF777777);
			yAxis.setLineColor(0xFFB7B7B7);
            yAxis.setFormatter(new ScaledValueFormatter(1000, 0, 0));
			yAxis.setValues(axisYValues);
			yAxis.setHasTiltedLabels(false);
			yAxis.setHasLines(true);
			yAxis.setHasSeparationLine(true);
			yAxis.setTextSize(10);
			yAxis.setMaxLabelChars(6);

			Axis axisX = new Axis(axisValues);
			axisX.setTextColor(0xFF777777);
			axisX.setLineColor(0xFFB7B7B7);
			axisX.setTextSize(10);
			axisX.setMaxLabelChars(5);

			data.setAxisXBottom(axisX);
			data.setAxisYLeft(yAxis);

		} else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
		}

        columnChart.setColumnChartData(data);
        columnChart.setZoomEnabled(false);
        columnChart.setVisibility(View.VISIBLE);
	}

	/**
	 * Same build as bindSalesChart, but for the count chart: y labels use maxCountValue and
	 * formatCount, so a top of 50 gives a step of 5 and labels 0 to 50.
	 */
	public void bindCountChart(JSONArray xValues, JSONArray series) {
        List<AxisValue> axisValues = new ArrayList<AxisValue>();

		for (int i = 0; i < xValues.length(); i++) {
			try {
				AxisValue xValue = new AxisValue(i);
				xValue.setLabel(xValues.getString(i));
				axisValues.add(xValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

        // Overwrites the count the sales chart also uses.
        salesCategoryCount = axisValues.size();

		List<Line> linesX = new ArrayList<Line>();

		for (int j = 0; j < series.length(); j++) {
			try {
				JSONObject s = series.getJSONObject(j);
				JSONArray values = s.getJSONArray("data");
				List<PointValue> pValues = new ArrayList<PointValue>();
				for (int t = 0; t < values.length(); t++) {
					PointValue pointValue = new PointValue(t, values.getLong(t));
					pValues.add(pointValue);
				}
				if (j == 1) {
					((TextView)findChildView(R.id.tv_chart_cnt_cat_1)).setText(s.getString("name"));
				} else if (j == 0) {
					((TextView)findChildView(R.id.tv_chart_cnt_cat_2)).setText(s.getString("name"));
				}
				if (j == 1) {
					((GradientDrawable)((ImageView)findChildView(R.id.iv_chart_cnt_cat_1)).getBackground()).setColor(Color.parseColor(s.getString("color")));
				} else if (j == 0) {
					((GradientDrawable)((ImageView)findChildView(R.id.iv_chart_cnt_cat_2)).getBackground()).setColor(Color.parseColor(s.getString("color")));
				}

				Line line = new Line(pValues);
				line.setStrokeWidth(2);
				line.setColor(Color.parseColor(s.getString("color")));
				line.setCubic(false);
				line.setFilled(pointsEnabled);
				line.setHasLabels(filledEnabled);
				line.setHasLabelsOnlyForSelected(strokeEnabled);
				line.setHasLines(showLabels);
				line.setHasPoints(showArea);
				linesX.add(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		LineChartData data = lineDataCount = new LineChartData(linesX);

		if (animate) {

			List<AxisValue> axisYValues = new ArrayList<AxisValue>();
			long frame = Math.max(1, maxCountValue / 10);
			for (float i = 0; i <= maxCountValue; i += frame) {
				AxisValue yValue = new AxisValue(i);
				yValue.setLabel(formatCount(i));
				axisYValues.add(yValue);
			}

			Axis axisY = new Axis();
			axisY.setHasLines(true);
			axisY.setTextColor(0xFF777777);
			axisY.setLineColor(0xFFB7B7B7);
			axisY.setValues(axisYValues);
			// Unlike the sales and history axes, there is no thousands scaling here.
			axisY.setFormatter(new SimpleAxisValueFormatter());
			axisY.setTextSize(10);
			axisY.setMaxLabelChars(6);

			Axis axisX = new Axis(axisValues);
			axisX.setTextColor(0xFF777777);
			axisX.setLineColor(0xFFB7B7B7);
			axisX.setTextSize(10);
			axisX.setMaxLabelChars(5);

			data.setAxisXBottom(axisX);
			data.setAxisYLeft(axisY);

		} else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
		}
		data.setBaseValue(Float.NEGATIVE_INFINITY);

        lineChartCount.setLineChartData(data);
        lineChartCount.setZoomEnabled(false);
        lineChartCount.setVisibility(View.VISIBLE);
	}

	// 막대 터치 시 x 축 라벨과 값을 메시지로 보여준다.
	private class ValueTouchListener implements ColumnChartOnValueSelectListener {

        @Override
		public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {

			try {
                // Shows "label : value" with grouping, so a value of 1234567 appears as
                // "1,234,567" after the label. It needs columnData with an x axis; otherwise the
                // exception is only logged.
                DecimalFormat df = new DecimalFormat("#,###,###,##0");
                AxisValue xValue = columnData.getAxisXBottom().getValues().get(columnIndex);
                activity.showMessage(String.valueOf(xValue.getLabelAsChars()) + " : " + df.format(value.getValue()));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * Deselecting needs no action.
		 */
		@Override
		public void onValueDeselected() {
		}
	}

    // 축 값을 (값 + offset) / scale 로 변환해 표시.
    private static class ScaledValueFormatter extends SimpleAxisValueFormatter {
        /**
         * decimals replaces the count the library passes in.
         */
        private float scale;
        private float offset;
        private int decimals;

        public ScaledValueFormatter(float scale, float offset, int decimals) {
            this.scale = scale;
            this.offset = offset;
            this.decimals = decimals;
        }

        @Override
        public int formatValueForAutoGeneratedAxis(char[] formattedValue, float rawValue, int decimals) {
            // With scale 1000 and offset 0, 25000 is shown as 25.
            return super.formatValueForAutoGeneratedAxis(formattedValue, (rawValue + offset) / scale, this.decimals);
        }
    }

	/**
	 * Sets y from 0 to maxSalesValue and x from 0 to salesCategoryCount - 0.5, so 7 categories
	 * span 0 to 6.5. The result is applied as both the maximum and the current viewport.
	 */
	public void resetSalesViewport() {
		try {
            // reset y axis range
            Viewport v = lineChartSales.getMaximumViewport();
            v.bottom = 0;
            v.top = this.maxSalesValue;
            v.left = 0;
            v.right = salesCategoryCount - 0.5f;
            lineChartSales.setMaximumViewport(v);
            lineChartSales.setCurrentViewport(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Columns sit at 0 to n - 1, so the range -0.5 to n - 0.5 gives each a half-column margin; 7
     * categories span -0.5 to 6.5. Unlike the line resets there is no try, so callers check
     * columnChart for null first.
     */
    public void resetHistoryViewport() {
        Viewport v = new Viewport(columnChart.getMaximumViewport());

        v.bottom = 0;
        v.top = this.maxHistoryValue;
        v.left = -0.5f;
        v.right = historyCategoryCount - 0.5f;

        columnChart.setMaximumViewport(v);
        columnChart.setCurrentViewport(v);
    }

	/**
	 * Like resetSalesViewport but with maxCountValue, and it shares salesCategoryCount with the
	 * sales chart.
	 */
	public void resetCountViewport() {
		Viewport v = new Viewport(lineChartCount.getMaximumViewport());
        try {
            v.bottom = 0;
            v.top = this.maxCountValue;
            v.left = 0;
            v.right = salesCategoryCount - 0.5f;

            lineChartCount.setMaximumViewport(v);
            lineChartCount.setCurrentViewport(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Restores the display switches, then hides each chart that exists with INVISIBLE, which keeps
	 * its layout space, and resets its viewport to the current maxima.
	 */
	private void hideAndResetCharts() {
		animate = true;
		showLabels = true;
		showArea = false;
		pointsEnabled = false;
		filledEnabled = false;
		strokeEnabled = false;

		if (lineChartSales != null) {
            lineChartSales.setVisibility(View.INVISIBLE);
			resetSalesViewport();
		}

		if (lineChartCount != null) {
            lineChartCount.setVisibility(View.INVISIBLE);
			resetCountViewport();
		}

		if (columnChart != null) {
            columnChart.setVisibility(View.INVISIBLE);
            resetHistoryViewport();
		}

	}

	/**
	 * Grouped whole number, so 1234 gives "1,234".
	 */
	private String formatCount(float value) {
		DecimalFormat df = new DecimalFormat("#,###,###,##0");
		return df.format(value);
	}

	/**
	 * Divides by 1000 before grouping, so 1500000 gives "1,500". Fractions follow DecimalFormat's
	 * default half-even rounding, so 10500 gives "10".
	 */
	private String formatThousands(float value) {
		DecimalFormat df = new DecimalFormat("#,###,###,##0");
		return df.format(value / 1000);
	}

}
