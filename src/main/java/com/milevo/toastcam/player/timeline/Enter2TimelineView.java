/*
 * Draws a horizontal day timeline. It has hourly ticks and labels along a baseline, a shaded zone
 * per EventTiming from its enter to its exit time with on-duty and off-duty markers, an optional
 * selection band, and a dashed line at the current minute. Callers set the visible window with
 * setRange, which accepts spans from 10 minutes to 18 hours 10 minutes, and the items with
 * setDrawData; setTimeZone reapplies the range in a new zone. Drawing shares the calendar field:
 * onDraw moves it to 06:00 on the start date, drawHourTicks counts from there, and drawNowLine
 * compares its day. onSizeChanged places the baseline from the view height, replacing the value
 * set in init.
 */
package com.milevo.toastcam.player.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.milevo.toastcam.player.timeline.model.EventTiming;
import com.milevo.toastcamui.ColorIds;
import com.milevo.toastcamui.DrawableIds;
import com.milevo.toastcamui.ToastCamResourceIds;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Enter2TimelineView extends View {

	/**
	 * Both formatters use the default zone until setTimeZone gives them the view's zone;
	 * timeFormat renders the on-duty and off-duty times as hour and minute.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yy.MM.dd HH:mm:ss");
	private DateFormat timeFormat = new SimpleDateFormat("HH':'mm");

	/**
	 * Window bounds in epoch milliseconds, written only by setRange.
	 */
	long startMillis;
	long endMillis;

	/**
	 * Every x position is a fraction of this span times timelineWidth; scale below is pixels per
	 * millisecond, recomputed each onDraw.
	 */
	float rangeMillis;
	float scale;
	int timelineWidth;

	private float density;
	private int flingVelocity;
	private float scaledFlingVelocity;

	private int viewHeight;

	private int layoutMode = 0;
	public ArrayList<EventTiming> timeItems  = new ArrayList<>();

	private Paint backgroundPaint;//배경
	private Paint whiteLabelPaint;
	private Paint iconPaint;
	private Paint borderPaint;

	private Paint zonePaint;
	private Paint timelineBgPaint;// 타임라인 배경 색칠
	private TimeLineListener listener = null;
	private float labelGap;//배경 제일 아래 부분 큰 틀 하단 raw height
	private Paint startLabelPaint;
	private Paint endLabelPaint;
	private Paint highlightPaint;
	private Bitmap startMarkerBitmap = null;
	private Bitmap endMarkerBitmap = null;
	private Paint axisPaint;
	private Paint tickPaint;
	private Paint baselinePaint;// 이벤트 바닥 줄
	private float markerHeight = 31f;
	private float markerSpacing = 5.0f;//icon 간격
	private Paint selectionPaint;
	private float markerOffset = 25.0f;
	private Paint hourTextPaint;
	private Paint titlePaint;
	private Paint grayPaint;
	private int backgroundColor;
	private int fillColor;
	private Paint dashedPaint;
	private Paint timeLabelPaint;



	private int dataType = 1;

	/**
	 * This default is replaced in init and again in onSizeChanged, which measures from the view's
	 * bottom.
	 */
	private int timelineY = 165;
	private int topPadding = 10;
	private int hourLabelOffset = 45;
	private int longTickLength = 18;
	private Paint themePaint;
	private int shortTickLength = 13;
	private boolean animating = false;
	private float bottomMargin = 0;
	private Context context = null;
	float labelY = 0;

	/**
	 * Used by setDrawType when the current time lies outside the window; init sets it to 90 days
	 * before construction.
	 */
	private long minTimelineMillis = 0;

	private float nowX = 0f;
	private Paint currentTimePaint;// 빨간 현재시간 수직선

	private Calendar calendar;
	private TimeZone timeZone = TimeZone.getDefault();

	/**
	 * Static, so each instance's init overwrites it for all instances with 6 dp at that instance's
	 * density.
	 */
	public static float markerGap = 16f;
	private static int dayStartHour = 6;
	/**
	 * Hours from dayStartHour to midnight: (24 - 6) × 3,600,000 = 64,800,000 ms. dayStartHour is
	 * declared first, so it already holds 6 when this is computed.
	 */
	private static final long dayDurationMillis = (24 - dayStartHour) * 60 * 60 * 1000;
	private long endOfType10 = 0l;
	private long endOfType1 = 0l;
	private long endOfType6 = 0l;
	private long startOfType10 = 0l;
	private long startOfType1 = 0l;
	private long startOfType6 = 0l;
	private long startOfType24 = 0l;
	private long endOfType24 = 0l;
	private Paint alertPaint;

	private Paint whiteTextPaint;

	private Paint accentPaint;

	private Paint markerPaint;
	private int lineColor;//회색선 색
	private int textColor;//회색 텍스트 색
	private long selectionStart = 0;
	private long selectionEnd = 0;

	public Enter2TimelineView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}


	/**
	 * The calendar's zone changes only its field values; getTimeInMillis returns the instant just
	 * set, so the result equals currentMillis.
	 */
	public long toTimeZoneMillis(long currentMillis) {
		Calendar calendar = Calendar.getInstance();

		if (timeZone != null) {
			calendar.setTimeZone(timeZone);

		}
		calendar.setTimeInMillis(currentMillis);

		return calendar.getTimeInMillis();
	}

	public boolean isAnimating() {
		return animating;
	}


	public boolean setRange(long start, long end) {
		// The upper limit is dayDurationMillis plus 10 minutes, 65,400,000 ms. A 5-minute span
		// (300,000 ms) or a 19-hour span (68,400,000 ms) returns false and leaves the window
		// unchanged.
		long duration = dayDurationMillis + 10 * 60 * 1000l;
		long rangeMago = end - start;
		if (rangeMago < 10 * 60 * 1000l) {
			return false;
		}
		if (rangeMago > duration) {
			return false;
		}

		long nowStart = toTimeZoneMillis(start);
		long nowEnd = toTimeZoneMillis(end);
		startMillis = nowStart;
		endMillis = nowEnd;

		rangeMillis = endMillis - startMillis;

		// While animating, the draw type is not re-evaluated, but the view still redraws.
		if (!isAnimating()) {
			refreshDrawType();
		}
		this.invalidate();
		return true;
	}

	private void refreshDrawType() {

		// getTimeType returns 24 and setDataType stores 24, so only the first call (dataType
		// starts at 1) changes the type and notifies the listener; later calls do nothing.
		int type = getTimeType();

		if (type != dataType) {
			setDataType(type);
			setDrawType(type);

			notifyListener(type);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 140 px are held back, and content starts at x = 70. Example: a 1140 px view gives
		// timelineWidth 1000; with an 18-hour range that is 1000 / 64,800,000 px per ms, about
		// 55.6 px per hour.
		timelineWidth = getWidth() - 140;
		scale = timelineWidth / rangeMillis;// 한 스케일 화면 px

		float secondWidth = 1000.0f * scale;
		float secondWidth2 = (float) Math.ceil(secondWidth);

		float minuteWidth = 60.0f * 1000.0f * scale;

		float minuteWidth2 = (float) Math.ceil(minuteWidth);

		float hourWidth = 60.0f * 60.0f * 1000.0f * scale;
		float hourWidth2 = (float) Math.ceil(hourWidth);

		float dayWidth = dayDurationMillis * scale;
		float dayWidth2 = (float) Math.ceil(dayWidth);

		canvas.drawPaint(backgroundPaint);//배경

		canvas.drawRect(new RectF(30.0f, topPadding , timelineWidth, timelineY), timelineBgPaint);

		// The selection band is drawn only when both bounds are positive.
		if (selectionStart > 0 && selectionEnd > 0) {
			canvas.drawRect(new RectF(((selectionStart - startMillis) / rangeMillis) * timelineWidth, timelineY + 3, ((selectionEnd - startMillis) / rangeMillis) * timelineWidth, timelineY + 37 * density), selectionPaint);
		}
		// Must come before drawHourTicks and drawNowLine, which both read calendar: it becomes
		// 06:00 on the date of startMillis in the view's zone.
		calendar.setTimeInMillis(startMillis);
		calendar.set(Calendar.HOUR_OF_DAY, dayStartHour);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);

		// Recomputed each frame so the zones follow the current timelineY and markerGap, which
		// onSizeChanged and init can change.
		labelY = timelineY - markerGap;

		drawZones(canvas);// 이벤트 된 색칠 부분

		drawHourTicks(canvas);// 하단 text

		// The baseline runs from 70 to 70 + timelineWidth, the same span the ticks and zones map
		// onto.
		canvas.drawLine(70, timelineY, timelineWidth+70, timelineY, baselinePaint);//x좌표 이벤트 바닥 줄

		drawNowLine(canvas);
	}

	private void drawHourTicks(Canvas canvas) {
		// Counting starts at 06:00 of the start date rather than at startMillis. With a window
		// starting at 08:00, 06:00 maps to about 70 − 111 = −41 at 1000 px and 18 hours, so the
		// early ticks land left of the axis or off-screen.
		long time = calendar.getTimeInMillis();

		// Strict bound: a tick exactly at endMillis is skipped, so a 06:00–24:00 window shows
		// ticks from 06 through 23.
		while (time < endMillis) {
			float x = 70 + ((time - startMillis) / rangeMillis) * timelineWidth;
			Calendar tempCal = Calendar.getInstance();
			tempCal.setTimeInMillis(time);
			// Setting the zone after the instant keeps the instant and recomputes the fields, so
			// hour24 is the hour in the view's zone.
			if (timeZone != null) {
				tempCal.setTimeZone(timeZone);
			}

			int month = tempCal.get(Calendar.MONTH);
			int day = tempCal.get(Calendar.DAY_OF_MONTH);
			int hour24 = tempCal.get(Calendar.HOUR_OF_DAY);
			int hour = tempCal.get(Calendar.HOUR);

			// Hours 0 and 6 get a long tick starting 2 px above the baseline, other multiples of 3
			// get a long tick from the baseline, and the rest get a short tick. Only the first two
			// kinds are labelled.
			if (hour24 == 6 || hour24 == 0) {
				// 긴 선
				canvas.drawLine(x, timelineY - 2, x, timelineY + longTickLength, tickPaint);


				// A midnight on a later date than the window's start is labelled 24, so a window
				// ending at 00:10 shows 24 rather than 00 at its right edge.
				if (calendar.get(Calendar.DATE) != day && hour24 == 0) {
					drawHourLabel(canvas, x, timelineY + hourLabelOffset, 24);
				} else {
					drawHourLabel(canvas, x, timelineY + hourLabelOffset, hour24);
				}
			} else if (hour24 % 3 == 0) {
				// 긴 선으로 그린다.
				canvas.drawLine(x, timelineY, x, timelineY + longTickLength, tickPaint);

				if (calendar.get(Calendar.DATE) != day && hour24 == 0) {
					drawHourLabel(canvas, x, timelineY + hourLabelOffset, 24);
				} else {
					drawHourLabel(canvas, x, timelineY + hourLabelOffset, hour24);

				}
			} else {
				// 아닌경우 짧은 선
				canvas.drawLine(x, timelineY, x, timelineY + shortTickLength, tickPaint);

			}

			// Fixed one-hour step in milliseconds; across a daylight-saving change, hour24 read
			// back still follows the zone's clock.
			time = time + 60 * 60 * 1000;

		}

	}

	private void drawNowLine(Canvas canvas) {
		Calendar now = null;
		// Any exception inside is caught and ignored, so the now line is simply left out while the
		// rest of the frame stays drawn.
		try {
			// now uses the device's default zone while calendar uses timeZone; the line is drawn
			// only when their day-of-year values match.
			now = Calendar.getInstance();
			now.setTimeInMillis(System.currentTimeMillis());
			now.set(Calendar.SECOND, 0);
			now.set(Calendar.MILLISECOND, 0);

			int nowDay = now.get(Calendar.DAY_OF_YEAR);
			int timezoneDay = calendar.get(Calendar.DAY_OF_YEAR);

			if (nowDay != timezoneDay) {
				return;
			}

			// Example: window 06:00–24:00, now 15:00, fraction 9/18 = 0.5, timelineWidth 1000
			// gives x = 570. Seconds were zeroed, so the line moves only once per minute.
			nowX = (float) ((now.getTimeInMillis() - startMillis) / rangeMillis) * timelineWidth + 70;
			Path nowTimelinePath = new Path();
			nowTimelinePath.moveTo(nowX, 0);
			nowTimelinePath.lineTo(nowX, getHeight());
			canvas.drawPath(nowTimelinePath, currentTimePaint);
		} catch (Exception e) {

		}
	}

	/**
	 * The text comes from resources; its horizontal placement follows startLabelPaint's alignment,
	 * which drawZones sets to CENTER, and its baseline is 4 dp below y.
	 */
	private void drawStartLabel(Canvas canvas, float space, float y, float markerHeight) {
		String startText = getResources().getString(ToastCamResourceIds.timelineStartLabel);

		canvas.drawText(startText, space, y+ 4 * density, startLabelPaint);

	}

	private void drawEndLabel(Canvas canvas, float x, float y, float markerHeight) {
		String ended = getResources().getString(ToastCamResourceIds.timelineEndLabel);

		canvas.drawText(ended, x, y + 4 * density, endLabelPaint);

	}

	private void drawHourLabel(Canvas canvas, float x, float y, int hour) {

		String hourText = Integer.toString(hour);
		// Pads to two digits: 6 becomes "06", while 24 stays "24".
		canvas.drawText("" + (Integer.toString(hour).length() <= 1 ? "0" + hour : hourText), x, y, hourTextPaint);
	}

	private Paint getZonePaint() {
		// Built on first use and then reused on every frame.
		if (zonePaint == null) {
			zonePaint = new Paint();
			zonePaint.setColor(0xff9FC7F2);//이벤트 색
			zonePaint.setStyle(Paint.Style.FILL);
			zonePaint.setStrokeWidth(0);
		}
		return zonePaint;
	}

	private void drawZones(Canvas canvas) {

		// With a null or empty list no zones or markers are drawn.
		if (timeItems != null && timeItems.size() > 0) {

			for (int i = 0; i < timeItems.size(); i++) {
				EventTiming info = timeItems.get(i);

				Calendar from = Calendar.getInstance();
				Calendar to = Calendar.getInstance();

				from.setTimeInMillis(info.getEnterTime());
				to.setTimeInMillis(info.getExitTime());

				long longTypeStartTime = info.getEnterTime();
				long longTypeEndTime = info.getExitTime();

				// Each zone runs from its enter time to its exit time and is mapped like the
				// ticks, with the same 70 px offset.
				float startX = (longTypeStartTime - startMillis) / rangeMillis * timelineWidth + 70.0f;
				float endX = (longTypeEndTime - startMillis) / rangeMillis * timelineWidth+ 70.0f;

				// The zone fills from labelY (timelineY − markerGap) down to the baseline; with
				// timelineY 134 and markerGap 12 it covers y 122 to 134.
				canvas.drawRect(new RectF(startX, labelY, endX, timelineY), getZonePaint());

				long startTime = info.getOnDutyTime();
				long endTime = info.getOffDutyTime();

				endMarkerBitmap.getWidth();

				// On-duty items get a start marker, label and on-duty time. Off-duty items get the
				// same set at the end. An item can have both or neither.
				if(info.isOnDuty()) {
					startLabelPaint.setTextAlign(Paint.Align.CENTER);
					// Stacked bottom-up above the baseline: the bitmap, centred on startX, ends
					// markerGap plus 1 dp above it; the time text sits markerGap plus
					// markerSpacing dp above it; the label sits highest, the bitmap's height plus
					// markerOffset and markerSpacing dp up. markerGap is already in pixels, the
					// others are scaled by density.
					drawStartLabel(canvas, startX, timelineY - startMarkerBitmap.getHeight() - markerOffset * density - markerSpacing * density, markerHeight * density);

                    canvas.drawText(timeFormat.format(startTime), startX, timelineY - startMarkerBitmap.getHeight() - markerGap - markerSpacing * density, startLabelPaint);
					canvas.drawBitmap(startMarkerBitmap, startX - (startMarkerBitmap.getWidth() / 2), timelineY - startMarkerBitmap.getHeight() - markerGap - density, iconPaint);
				}

				// Same stack as the on-duty case, anchored at endX with the end bitmap and end
				// paint.
				if(info.isOffDuty()) {
					endLabelPaint.setTextAlign(Paint.Align.CENTER);
					drawEndLabel(canvas, endX, timelineY - endMarkerBitmap.getHeight() - markerOffset * density - markerSpacing * density, markerHeight * density);

					canvas.drawText(timeFormat.format(endTime), endX, timelineY - endMarkerBitmap.getHeight() - markerGap - markerSpacing * density, endLabelPaint);
					canvas.drawBitmap(endMarkerBitmap, endX - (endMarkerBitmap.getWidth() / 2), timelineY - endMarkerBitmap.getHeight() - markerGap - density, iconPaint);
				}

			}
		}

	}

	/**
	 * setDrawData uses this to order items ascending by enter time, which is the order drawZones
	 * paints them.
	 */
	static class StartTimeComparator implements Comparator<EventTiming> {
		@Override
		public int compare(EventTiming first, EventTiming second) {
			// Compares rather than subtracts, so a large long difference cannot overflow when
			// narrowed to int. Equal enter times count as equal.
			return first.getEnterTime() < second.getEnterTime() ? -1 : first.getEnterTime() > second.getEnterTime() ? 1 : 0;
		}
	}
	/**
	 * Returns the same list for every type.
	 */
	private ArrayList<EventTiming> getItems(int type) {
		return timeItems;
	}

	private long getStartBound(int type) {
		// Types 10, 1, 6 and 24 select their own bound; any other value falls back to the type-1
		// bound, as getEndBound does.
		return type == 10 ? this.startOfType10 : type == 1 ? this.startOfType1 : (type == 6 ? this.startOfType6 : (type == 24 ? this.startOfType24 : this.startOfType1));
	}

	private long getEndBound(int type) {
		return type == 10 ? this.endOfType10 : (type == 1 ? this.endOfType1 : (type == 6 ? this.endOfType6 : (type == 24 ? this.endOfType24 : this.endOfType1)));
	}

	public void setMinTimelineTime(long time) {
		minTimelineMillis = time;
	}

	/**
	 * Three exclusive cases, tried in order. If now lies strictly inside the window, the type's
	 * end bound must also lie inside. Otherwise, if minTimelineMillis lies inside, the start bound
	 * must. Otherwise the bounds must cover the whole window. Each case also needs at least one
	 * item; if none applies, nothing happens.
	 */
	public void setDrawType(int type) {
		if (new Date().getTime() > startMillis && new Date().getTime() < endMillis) {
			if (getEndBound(type) > startMillis && getEndBound(type) < endMillis) {
				if (getItems(type).size() > 0) {
					applyDrawType(type);
					return;
				}
			}
		} else if (minTimelineMillis > startMillis && minTimelineMillis < endMillis) {
			if (getStartBound(type) > startMillis && getStartBound(type) < endMillis) {
				if (getItems(type).size() > 0) {
					applyDrawType(type);
					return;
				}
			}
		} else if (getStartBound(type) <= startMillis && getEndBound(type) >= endMillis) {
			if (getItems(type).size() > 0) {
				applyDrawType(type);
				return;
			}
		}
	}


	private void init(Context context) {
		this.context = context;

		density = context.getResources().getDisplayMetrics().density;
		// The 6000 is replaced two lines later by the platform's scaled maximum fling velocity;
		// scaledFlingVelocity then becomes that value × 1500 / 3000, half of it.
		flingVelocity = 6000;
		ViewConfiguration viewConfig = ViewConfiguration.get(context);

		int minimumVelocity = viewConfig.getScaledMinimumFlingVelocity();
		flingVelocity = viewConfig.getScaledMaximumFlingVelocity();
		scaledFlingVelocity = 1500.0f;
		scaledFlingVelocity = flingVelocity * scaledFlingVelocity / 3000.0f;

		labelGap = 33f;
		backgroundColor = Color.TRANSPARENT;
		fillColor = Color.TRANSPARENT;
		lineColor = 0xff777777;//회색선
		textColor = 0xff777777;//회색 텍스트 색


		startMarkerBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.timelineStartMarker);
		endMarkerBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.timelineEndMarker);

		// layoutMode still holds its initial 0 here, so the first branch runs: baseline at 30 dp,
		// hour labels 20 dp below it.
		if (layoutMode == 0) {
			timelineY = (int) (density * 30);
			bottomMargin = labelGap;
			topPadding = getPaddingTop();
			markerGap = 6f * density;
			hourLabelOffset = (int) (20f * density);
		} else {
			timelineY = (int) (density * 15);
			bottomMargin = labelGap;
			topPadding = getPaddingTop();
			markerGap = 6f * density;
			hourLabelOffset = (int) (23f * density);
		}
		// 7 dp and 4 dp; at density 2 that is 14 and 8 px.
		longTickLength = (int) (7f * density);
		shortTickLength = (int) (4f * density);

		initPaints();

		// calendar must exist before onDraw or setTimeZone use it; it starts at today's 06:00 in
		// timeZone.
		calendar = new GregorianCalendar();
		calendar.setTimeZone(timeZone);

		Date date = new Date();
		calendar.setTime(date);

		calendar.set(Calendar.HOUR_OF_DAY, dayStartHour);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		// Now minus 90 × 86,400,000 ms.
		setMinTimelineTime(new Date().getTime() - TimeUnit.DAYS.toMillis(90));

	}

	private void initPaints() {

		//배경 paint
		backgroundPaint = new Paint();
		backgroundPaint.setColor(backgroundColor);

		//색칠 할 것 paint
		timelineBgPaint = new Paint();
		timelineBgPaint.setColor(fillColor);
		timelineBgPaint.setStyle(Paint.Style.FILL);

		axisPaint = new Paint();
		axisPaint.setColor(lineColor);

		float axisWidth = 0.5f * density;
		// At density 2 or less, 0.5 × density is at most 1 px, so the stroke is raised to 1.25 px;
		// at density 3 it stays 1.5 px.
		if (axisWidth <= 1.0f) {
			axisWidth = 1.25f;
		}
		axisPaint.setStrokeWidth(axisWidth);
		axisPaint.setAntiAlias(true);
		axisPaint.setStyle(Paint.Style.STROKE);

		//바닥 아래 긴 틱 페인트
		tickPaint = new Paint();
		tickPaint.setColor(lineColor);
		tickPaint.setStrokeWidth(1.25f * density);
		tickPaint.setAntiAlias(true);
		tickPaint.setStyle(Paint.Style.STROKE);

		baselinePaint = new Paint();
		baselinePaint.setColor(lineColor);
		baselinePaint.setStrokeWidth(2.0f * density);
		baselinePaint.setAntiAlias(true);
		baselinePaint.setStyle(Paint.Style.STROKE);

		selectionPaint = new Paint();
		selectionPaint.setColor(0x33E60012);
		selectionPaint.setStyle(Paint.Style.FILL);
		selectionPaint.setStrokeWidth(1);

		hourTextPaint = new Paint();
		hourTextPaint.setColor(textColor);
		hourTextPaint.setStrokeWidth(density * 0.5f);
		hourTextPaint.setAntiAlias(true);
		hourTextPaint.setTextAlign(Paint.Align.CENTER);
		hourTextPaint.setStyle(Paint.Style.FILL);
		hourTextPaint.setTextSize(density * 11);//타임라인 글씨 크기
		hourTextPaint.setTypeface(Typeface.SANS_SERIF);

		startLabelPaint = new Paint();
		startLabelPaint.setColor(0xff4B96E6);
		startLabelPaint.setStrokeWidth(density * 0.5f);
		startLabelPaint.setAntiAlias(true);
		startLabelPaint.setTextAlign(Paint.Align.CENTER);
		startLabelPaint.setStyle(Paint.Style.FILL);
		startLabelPaint.setTextSize(density * 11);
		startLabelPaint.setTypeface(Typeface.SANS_SERIF);

		endLabelPaint = new Paint();
		endLabelPaint.setColor(0xffEF351C);
		endLabelPaint.setStrokeWidth(density * 0.5f);
		endLabelPaint.setAntiAlias(true);
		endLabelPaint.setTextAlign(Paint.Align.CENTER);
		endLabelPaint.setStyle(Paint.Style.FILL);
		endLabelPaint.setTextSize(density * 11);
		endLabelPaint.setTypeface(Typeface.SANS_SERIF);

		highlightPaint = new Paint();
		highlightPaint.setColor(0xffffffff);
		highlightPaint.setStrokeWidth(density * 0.5f);
		highlightPaint.setAntiAlias(true);
		highlightPaint.setTextAlign(Paint.Align.CENTER);
		highlightPaint.setStyle(Paint.Style.FILL);
		highlightPaint.setTextSize(density * 11);
		highlightPaint.setTypeface(Typeface.SANS_SERIF);

		whiteLabelPaint = new Paint();
		whiteLabelPaint.setColor(0xffffffff);
		whiteLabelPaint.setStrokeWidth(density * 0.5f);
		whiteLabelPaint.setAntiAlias(true);
		whiteLabelPaint.setTextAlign(Paint.Align.CENTER);
		whiteLabelPaint.setStyle(Paint.Style.FILL);
		whiteLabelPaint.setTextSize(density * 11);
		whiteLabelPaint.setTypeface(Typeface.SANS_SERIF);

		whiteTextPaint = new Paint();
		whiteTextPaint.setColor(0xffffffff);
		whiteTextPaint.setAntiAlias(true);
		whiteTextPaint.setTextAlign(Paint.Align.CENTER);
		whiteTextPaint.setStyle(Paint.Style.FILL);
		whiteTextPaint.setTextSize(density * 11);
		whiteTextPaint.setTypeface(Typeface.SANS_SERIF);

		borderPaint = new Paint();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(0xff4B96E6);
		borderPaint.setStrokeWidth(1.0f * density);
		borderPaint.setAntiAlias(true);

		timeLabelPaint = new Paint();
		timeLabelPaint.setColor(0xff4B96E6);
		timeLabelPaint.setStrokeWidth(density * 0.5f);
		timeLabelPaint.setAntiAlias(true);
		timeLabelPaint.setTextAlign(Paint.Align.CENTER);
		timeLabelPaint.setStyle(Paint.Style.FILL);
		timeLabelPaint.setTextSize(density * 11);
		timeLabelPaint.setTypeface(Typeface.SANS_SERIF);

		titlePaint = new Paint();
		titlePaint.setColor(textColor);
		titlePaint.setStrokeWidth(density * 0.5f);
		titlePaint.setAntiAlias(true);
		titlePaint.setTextAlign(Paint.Align.LEFT);
		titlePaint.setStyle(Paint.Style.FILL);
		titlePaint.setTextSize(density * 13);
		titlePaint.setTypeface(Typeface.SANS_SERIF);

		grayPaint = new Paint();
		grayPaint.setColor(Color.GRAY);
		grayPaint.setStyle(Paint.Style.FILL);

		iconPaint = new Paint();
		iconPaint.setColor(0xffffffff);
		iconPaint.setStyle(Paint.Style.FILL);

		currentTimePaint = new Paint();
		currentTimePaint.setColor(0x88EF351C);//현재 수직선
		currentTimePaint.setStrokeWidth(1 * density);
		currentTimePaint.setDither(true);
		currentTimePaint.setStyle(Paint.Style.STROKE);
		// Dashes and gaps of 1 dp each.
		currentTimePaint.setPathEffect(new DashPathEffect(new float[]{1 * density, 1 * density}, 0));
		currentTimePaint.setAntiAlias(true);

		accentPaint = new Paint();
		accentPaint.setColor(0xffEF351C);
		accentPaint.setStyle(Paint.Style.FILL);

		alertPaint = new Paint();
		alertPaint.setColor(0xffff0000);
		alertPaint.setStrokeWidth(density * 0.5f);
		alertPaint.setAntiAlias(true);
		alertPaint.setStyle(Paint.Style.FILL);
		alertPaint.setTextSize(density * 11);
		alertPaint.setTypeface(Typeface.SANS_SERIF);

		markerPaint = new Paint();
		markerPaint.setColor(0xffff00ff);
		markerPaint.setStrokeWidth(density * 0.5f);
		markerPaint.setAntiAlias(true);
		markerPaint.setStyle(Paint.Style.STROKE);

		themePaint = new Paint();
		themePaint.setColor(getResources().getColor(ColorIds.theme));
		themePaint.setStyle(Paint.Style.FILL);
		themePaint.setStrokeWidth(0);

		dashedPaint = new Paint();
		dashedPaint.setColor(0xff999999);
		dashedPaint.setStrokeWidth(1.0f * density);
		dashedPaint.setStyle(Paint.Style.STROKE);
		// Dashes of 1 dp separated by 3 dp gaps.
		dashedPaint.setPathEffect(new DashPathEffect(new float[]{1.0f * density, 3.0f * density}, 0));
	}


	private void applyDrawType(int type) {

	}

	private void setDataType(int type) {
		dataType = 24;
	}

	private void notifyListener(int type) {
		if (listener != null) {
			listener.onStateChanged(type);
		}
	}

	private int getTimeType() {

		return 24;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		viewHeight = h;
		int padBottom = getPaddingBottom();

		// Replaces init's baseline with one measured from the bottom: bottomMargin (33) times
		// density plus bottom padding. Example: h 200, density 2, no padding gives 200 − 66 = 134.
		timelineY = h - (((int) (bottomMargin * density)) + padBottom);

		labelY = timelineY - markerGap;

		invalidate();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}

	public void setAnimation(boolean value) {
		animating = value;
	}

	public void setCamName(String camid) {

	}

	public void setDrawData(ArrayList<EventTiming> itemList) {//이벤트 item setting

		// Clearing first means null or empty input empties the timeline. Items are copied into the
		// view's own list and sorted; nothing calls invalidate here, so they appear on the next
		// draw.
		timeItems.clear();

		if (itemList != null && itemList.size() > 0) {

			timeItems.addAll(itemList);
			Collections.sort(timeItems, new StartTimeComparator());
		}

	}

	public void setFirst(boolean radioFocus) {
	}

	public void setListener(TimeLineListener timeLineListener) {
		this.listener = timeLineListener;
	}

	public void setTimeZone(TimeZone zone) {
		// Acts only on a non-null zone whose ID differs from the current one. setRange then reruns
		// validation and redraw; if no range was set yet (both bounds 0), it returns false and
		// nothing redraws.
		if (zone != null && (this.timeZone == null || !zone.getID().equals(timeZone.getID()))) {
			timeZone = zone;
			TimeFormatter.configure(context, zone, zone.getDisplayName(), true);
			dateFormat.setTimeZone(timeZone);
			timeFormat.setTimeZone(timeZone);
			calendar.setTimeZone(timeZone);

			setRange(startMillis, endMillis);
		}

	}

}
