/*
 * Draws a timeline that can be dragged sideways and pinched to zoom: a colored bar per event, OPEN
 * or CLOSE markers on the content's bottom edge, shaded spans from timeSegments, and a time scale
 * whose tick spacing follows the zoom. Every drawing step maps a time t to x = (t - leftTime) /
 * currentSpan * drawWidth, so leftTime, rightTime and currentSpan form a shared window. Touch
 * handling, moveToTime, setPlayTime and setVisibleRange change that window, and onDraw reads it.
 * Events arrive through addEvents into one of four lists keyed by time type 10, 1, 6 or 24, each
 * sorted by start time. Drawing picks the list for drawType, binary-searches a start index, and
 * stops at the first event starting after rightTime. setVisibleRange accepts spans from 600,000 to
 * 87,000,000 ms and may switch the event list, but only when setDrawType's checks on the new type
 * pass.
 */
package com.milevo.toastcam.player.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.milevo.toastcam.player.timeline.model.EventSummary;
import com.milevo.toastcam.player.timeline.model.TimeSpan;
import com.milevo.toastcamui.DrawableIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Most of the state used here is inherited from BaseTimeLine, including the window bounds,
 * drawWidth, minTimelineTime, the zone filter fields and the paints; this class moves the window
 * and reads it when drawing.
 */
public class PosTimeLine extends BaseTimeLine
{

	// 데이터 보유
	public ArrayList<EventSummary> eventsType10 = new ArrayList<EventSummary>();
	/**
	 * Each list holds events for one time type and is kept sorted by start time by addEvents,
	 * because findStartIndex and the early returns in the drawing loops depend on that order.
	 */
	public ArrayList<EventSummary> eventsType1 = new ArrayList<EventSummary>();
	public ArrayList<EventSummary> eventsType6 = new ArrayList<EventSummary>();
	public ArrayList<EventSummary> eventsType24 = new ArrayList<EventSummary>();
	private Paint openPaint;
	private Paint closePaint;
	private Paint markerTextPaint;
	/**
	 * Decoded once in init and drawn in every onDraw, horizontally centered with its bottom edge
	 * on contentHeight.
	 */
	private Bitmap rulerBitmap = null;
	// 이벤트 마커 크기(dp 단위)
	private float markerBaseSize = 13.0f;
	/**
	 * Scales only the marker line length (times density). The marker thickness comes from
	 * markerBaseSize, which is applied through the open and close paints' stroke width.
	 */
	private float markerSize = 13.0f;
	public PosTimeLineGestureListener gestureHandler = null;
	/**
	 * An empty or blank value turns the title filter off. Otherwise a bar is drawn only when
	 * Arrays.binarySearch over the event's comma-split title returns a non-negative index for this
	 * value.
	 */
	private String posFilter = "";
	private Paint whitePaint;

	public PosTimeLine(Context context,AttributeSet attributeSet)
	{
		super(context,attributeSet);
		init(context);
	}
	/**
	 * Builds the gesture detector, scroller, ruler bitmap, paints and calendar. It then opens a
	 * six-hour window centered on the current time, which sets the initial range and time type.
	 */
	private void init(Context context){
		gestureHandler = new PosTimeLineGestureListener(this);
		gestureDetector = new GestureDetector(context, gestureHandler);
		doubleTapListener = new GestureDetector.OnDoubleTapListener() {
			@Override
			public boolean onDoubleTap(MotionEvent event)
			{
				// Reads the listener once into a local, so the null check and the call act on the
				// same reference.
				TimeLineListener listener = PosTimeLine.this.listener;
				if (listener != null) {
					listener.onTap();
				}
				return true;
			}
			@Override
			public boolean onDoubleTapEvent(MotionEvent event)
			{
				return false;
			}
			@Override
			public boolean onSingleTapConfirmed(MotionEvent event)
			{
				return false;
			}
		};

		gestureDetector = new GestureDetector(context, gestureHandler);
		// Double taps are forwarded to the listener as onTap. Confirmed single taps and double-tap
		// follow-up events return false, leaving them to other handlers.
		gestureDetector.setOnDoubleTapListener(doubleTapListener);
		scroller = new Scroller(context);

		rulerBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.timeline_ruler);

		// init paint
		initAllPaints();

		// init vars
		calendar = new GregorianCalendar();

		// Selects eventsType6 for bars and markers until setDrawType picks another list.
		drawType = 6;

		// The window is 3 h on each side of now, 21,600,000 ms in total, which falls inside the
		// 600,000 to 87,000,000 ms span that setVisibleRange accepts.
		long start = new Date().getTime() - TimeUnit.HOURS.toMillis(3);
		long end = new Date().getTime() + TimeUnit.HOURS.toMillis(3);

		setVisibleRange(start, end);
	}

	/**
	 * Must run after the base class sets density, because each stroke width and the text size are
	 * multiplied by it.
	 */
	private void initAllPaints(){
		initPaints();
		this.whitePaint = new Paint();
		this.whitePaint.setColor(-1);
		this.whitePaint.setStyle(Paint.Style.FILL);
		this.openPaint = new Paint();
		this.openPaint.setStyle(Paint.Style.FILL);
		this.openPaint.setColor(-11823386);
		this.openPaint.setStrokeWidth(this.markerBaseSize * this.density);
		// Round caps turn the thick stroke into a pill shape behind the OPEN or CLOSE text. With
		// markerBaseSize 13 and density 3, the stroke is 39 px thick.
		this.openPaint.setStrokeCap(Paint.Cap.ROUND);
		this.openPaint.setAntiAlias(true);
		this.closePaint = new Paint();
		this.closePaint.setStyle(Paint.Style.FILL);
		this.closePaint.setColor(-1100516);
		this.closePaint.setStrokeWidth(this.markerBaseSize * this.density);
		this.closePaint.setStrokeCap(Paint.Cap.ROUND);
		this.closePaint.setAntiAlias(true);
		this.markerTextPaint = new Paint();
		this.markerTextPaint.setColor(-1);
		this.markerTextPaint.setStrokeWidth(0.5f * this.density);
		this.markerTextPaint.setAntiAlias(true);
		this.markerTextPaint.setTextAlign(Paint.Align.CENTER);
		this.markerTextPaint.setStyle(Paint.Style.FILL);
		this.markerTextPaint.setTextSize(8.0f * this.density);
		this.markerTextPaint.setTypeface(Typeface.SANS_SERIF);
	}

	/**
	 * Changes the time type only when getTimeType differs from the current dataType. setDrawType
	 * can still decline to switch the event list, but listeners are notified in either case.
	 */
	private void refreshTimeType() {
		int timeType = getTimeType();
		if (timeType != this.dataType)
		{
			setDataType(timeType);
			setDrawType(timeType);
			notifyStateChanged(timeType);
		}
	}

	/**
	 * Fills each span from edgeTop down to contentHeight. Spans lying wholly before
	 * minTimelineTime are skipped, and off-screen parts fall outside the canvas rather than being
	 * clipped here.
	 */
	private void drawCvrRanges(Canvas canvas) {
		if (this.timeSegments == null)
			return;

		for (int i = 0; i < this.timeSegments.size(); i++) {
			TimeSpan span = this.timeSegments.get(i);

			if ((span.getStartTime() >= this.minTimelineTime) || (span.getEndTime() >= this.minTimelineTime)) {
				// Clips the left edge to minTimelineTime only when that time falls inside the
				// span. For example, a span from 100 to 200 with minTimelineTime 150 is drawn from
				// 150.
				long min = this.minTimelineTime <= span.getStartTime() || this.minTimelineTime >= span.getEndTime() ? span.getStartTime() : this.minTimelineTime;
				long max = span.getEndTime();
				canvas.drawRect(new RectF((min - this.leftTime) / this.currentSpan * this.drawWidth, this.edgeTop, (max - this.leftTime) / this.currentSpan * this.drawWidth, this.contentHeight), this.fillPaint);
			}
		}
	}

	/**
	 * Draws bars for the list matching drawType; for any other drawType nothing is drawn. An
	 * exception while drawing one event skips only that event, while one from the list itself ends
	 * the whole pass.
	 */
	private void drawEventBars(Canvas canvas) {
		ArrayList<EventSummary> events = null;
		if (this.drawType == 10)
			events = this.eventsType10;
		else if (this.drawType == 1)
			events = this.eventsType1;
		else if (this.drawType == 6)
			events = this.eventsType6;
		else if (this.drawType == 24)
			events = this.eventsType24;
		if (events != null)
		{
			try
			{
				for (int index = findStartIndex(events); index < events.size(); index++)
				{
					EventSummary event = events.get(index);

					// Events ending before leftTime are passed over, which also covers entries
					// that findStartIndex placed before the first visible event.
					if (event.getEndTime() >= this.leftTime)
					{
						// 화면 밖이면 그리기를 멈추고, 최소 시간 이전이거나 필터와 맞지 않으면 건너뛴다.
						if (event.getStartTime() > this.rightTime)
							return;
						if (((event.getStartTime() < this.minTimelineTime) && (event.getEndTime() < this.minTimelineTime))
								|| ((this.posFilter.trim().length() > 0) && (Arrays.binarySearch(event.getTitle().split(","), this.posFilter) < 0)))
							continue;
						long max;
						long min;
						// The clipped start is minTimelineTime when that time lies inside the
						// event. Otherwise it is leftTime when the event crosses the left edge,
						// and otherwise the event's own start.
						if ((this.minTimelineTime <= event.getStartTime()) || (this.minTimelineTime >= event.getEndTime()))
						{
							if (event.getStartTime() < this.leftTime)
							{
								if (event.getEndTime() > this.leftTime)
									min = this.leftTime;
								else
									min = event.getStartTime();
							}
							else
								min = event.getStartTime();
						}
						else
							min = this.minTimelineTime;
						// The clipped end is rightTime when the event runs past it, so the
						// computed width stays within the window.
						if (event.getStartTime() < this.rightTime)
						{
							if (event.getEndTime() > this.rightTime)
								max = this.rightTime;
							else
								max = event.getEndTime();
						}
						else
							max = event.getEndTime();
						long duration = max - min;
						// Bar width is at least one pixel. With 1080 px over 6 h (20,000 ms per
						// pixel), a 10 s event measures 0.5 px and is drawn 1 px wide.
						float left = Math.round((min - this.leftTime) / this.currentSpan * this.drawWidth);
						int right = Math.round(left + Math.max(1.0f, (float)duration / this.currentSpan * this.drawWidth));
						float margin = 4.0f * this.density;
						// The bar spans from 4 dp below topPadding to 4 dp above edgeTop.
						float top = this.topPadding + margin;
						try
						{
							// With the zone filter on, a multi-zone event draws if any of its
							// codes is in filterSetting, while a single-zone event needs its whole
							// zoneIds string found there. An empty filterList draws no bars.
							if (zoneFilterEnabled)
							{
								if (filterList.size() > 0)
								{
									if (event.getZoneIdCount() > 1)
									{
										// findFirstMatchingCode returns the empty string when none
										// of the event's codes appears in filterSetting, and in
										// that case no bar is drawn.
										if (!"".equalsIgnoreCase(findFirstMatchingCode(event.getZoneIds())))
											canvas.drawRect(left, top, right, this.edgeTop - margin, createPaint(event.getColor()));
									}
									else if (Arrays.asList(filterSetting.split(",")).contains(event.getZoneIds()))
										canvas.drawRect(left, top, right, this.edgeTop - margin, createPaint(event.getColor()));
								}
							}
							else
								canvas.drawRect(left, top, right, this.edgeTop - margin, createPaint(event.getColor()));
						}
						catch (Exception drawException)
						{
						}
					}
				}
			}
			catch (Exception listException)
			{
			}
		}
	}

	/**
	 * Draws markers on the contentHeight line, each centered on the visible part of its event.
	 * Markers are drawn last in onDraw so they sit above the edge line and the bars.
	 */
	private void drawEventMarkers(Canvas canvas) {
		ArrayList<EventSummary> events = null;
		if (this.drawType == 10)
			events = this.eventsType10;
		else if (this.drawType == 1)
			events = this.eventsType1;
		else if (this.drawType == 6)
			events = this.eventsType6;
		else if (this.drawType == 24)
			events = this.eventsType24;

		if (events != null)
		{
			try
			{
				for (int index = findStartIndex(events); index < events.size(); index++)
				{
					EventSummary event = events.get(index);
					try
					{
						// Events typed "none" get no marker. Because the list is in start-time
						// order, the loop returns at the first event starting past rightTime;
						// events lying wholly before minTimelineTime are skipped.
						if (("none".equalsIgnoreCase(event.getTypeName().trim().toLowerCase())) || (event.getEndTime() < this.leftTime)) {
							continue;
						}
						if (event.getStartTime() > this.rightTime)
							return;
						if ((event.getStartTime() < this.minTimelineTime) && (event.getEndTime() < this.minTimelineTime))
							continue;
						// Any type name other than "open" or "none", compared without case, draws
						// a CLOSE marker.
						boolean isOpen = "open".equalsIgnoreCase(event.getTypeName().trim().toLowerCase());
						long min;
						long max;
						if ((this.minTimelineTime <= event.getStartTime()) || (this.minTimelineTime >= event.getEndTime()))
						{
							if (event.getStartTime() < this.leftTime)
							{
								if (event.getEndTime() > this.leftTime)
									min = this.leftTime;
								else
									min = event.getStartTime();
							}
							else
								min = event.getStartTime();
						}
						else
							min = this.minTimelineTime;
						if (event.getStartTime() < this.rightTime)
						{
							if (event.getEndTime() > this.rightTime)
								max = this.rightTime;
							else
								max = event.getEndTime();
						}
						else
							max = event.getEndTime();
						// Unlike the bars, these positions are not rounded. A clipped range of 200
						// to 300 px puts the marker center at 250 px.
						float left = (min - this.leftTime) / this.currentSpan * this.drawWidth;
						float right = (max - this.leftTime) / this.currentSpan * this.drawWidth;
						if (this.zoneFilterEnabled)
						{
							// With the zone filter on, the marker kind comes from zone codes, not
							// the type name. "203" in both filterSetting and the event's zoneIds
							// gives OPEN; otherwise "204" in both gives CLOSE; any other event
							// gets no marker.
							if (Arrays.asList(filterSetting.split(",")).contains("203") && Arrays.asList(event.getZoneIds().split(",")).contains("203"))
								drawOpenMarker(canvas, left + (right - left) / 2.0f, this.contentHeight, this.markerSize * this.density);
							else if (Arrays.asList(filterSetting.split(",")).contains("204") && Arrays.asList(event.getZoneIds().split(",")).contains("204"))
								drawCloseMarker(canvas, left + (right - left) / 2.0f, this.contentHeight, this.markerSize * this.density);
						}
						else if (isOpen)
							drawOpenMarker(canvas, left + (right - left) / 2.0f, this.contentHeight, this.markerSize * this.density);
						else
							drawCloseMarker(canvas, left + (right - left) / 2.0f, this.contentHeight, this.markerSize * this.density);
					}
					catch (Exception drawException)
					{
					}
				}
			}
			catch (Exception listException)
			{
			}
		}
	}

	// 시간 범위에 맞는 눈금을 그린다.
	private void drawTimeScale(Canvas canvas) {
		// Chooses the scale from getTimeType rather than drawType, so ticks follow the zoom even
		// when setDrawType keeps the old event list. Type 10 steps by 30 s, type 1 by 5 min, type
		// 6 by 30 min, and any other type by 1 h.
		if (getTimeType() == 10)
			drawTimeScaleMinSec(canvas);
		else if (getTimeType() == 1)
			drawTimeScaleHour(canvas);
		else if (getTimeType() == 6)
			drawTimeScaleAllData(canvas);
		else
			drawTimeScaleDay(canvas);
	}

	// 30분 간격 눈금 그리기.
	private void drawTimeScaleAllData(Canvas canvas) {
		// Starts from the top of the hour at or before leftTime, so the first ticks may lie left
		// of the view.
		this.calendar.setTimeInMillis(this.leftTime);
		this.calendar.set(Calendar.MILLISECOND, 0);
		this.calendar.set(Calendar.SECOND, 0);
		this.calendar.set(Calendar.MINUTE, 0);

		// Steps 30 minutes (1,800,000 ms) at a time, stopping at the first tick at or past
		// rightTime.
		for (long time = this.calendar.getTimeInMillis(); ; time += 1800000L)
		{
			if (time >= this.rightTime)
				return;
			float x = (time - this.leftTime) / this.currentSpan * this.drawWidth;
			Calendar tickCalendar = Calendar.getInstance();
			tickCalendar.setTimeInMillis(time);
			if (this.timeZone != null) {
				tickCalendar.setTimeZone(this.timeZone);
			}

			tickCalendar.get(Calendar.MONTH);
			tickCalendar.get(Calendar.DAY_OF_MONTH);
			int hourOfDay = tickCalendar.get(Calendar.HOUR_OF_DAY);
			int hour = tickCalendar.get(Calendar.HOUR);
			int minute = tickCalendar.get(Calendar.MINUTE);
			// Calendar.HOUR runs from 0 to 11, so 0 is shown as 12. This keeps midnight and noon
			// out of the 2, 6 and 10 test below.
			if (hour == 0) {
				hour = 12;
			}
			if (minute == 0) {
				canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelSize, this.strokePaint);
				// 02, 06, 10, 14, 18 and 22 o'clock always get a time-and-date label. Other whole
				// hours get an hour label only above 56 dp per hour; half hours get a short
				// unlabeled tick.
				if ((hour != 2) && (hour != 6) && (hour != 10)) {
					if (this.pixelsPerHour > this.density * 56.0F) {
						drawHourLabel(canvas, x, this.contentHeight + this.labelOffset, hourOfDay);
					}

				}
				else
				{
					drawTimeAndDate(canvas, x, this.contentHeight + this.labelOffset, tickCalendar);
				}

			}
			else if (minute == 30) {
				canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelMargin, this.linePaint);
			}
		}
	}

	// 1시간 간격 눈금 그리기.
	private void drawTimeScaleDay(Canvas canvas) {
		this.calendar.setTimeInMillis(this.leftTime);
		this.calendar.set(Calendar.MILLISECOND, 0);
		this.calendar.set(Calendar.SECOND, 0);
		this.calendar.set(Calendar.MINUTE, 0);

		for (long time = this.calendar.getTimeInMillis(); ; time += 3600000L)
		{
			if (time >= this.rightTime)
				return;
			float x = (time - this.leftTime) / this.currentSpan * this.drawWidth;
			Calendar tickCalendar = Calendar.getInstance();
			tickCalendar.setTimeInMillis(time);
			if (this.timeZone != null) {
				tickCalendar.setTimeZone(this.timeZone);
			}
			tickCalendar.get(Calendar.MONTH);
			tickCalendar.get(Calendar.DAY_OF_MONTH);
			int hourOfDay = tickCalendar.get(Calendar.HOUR_OF_DAY);
			int hour = tickCalendar.get(Calendar.HOUR);

			// Hourly ticks. 04 and 16 o'clock carry the time and date; 00, 08, 12 and 20 o'clock
			// carry an hour label; the rest are short ticks.
			if (hour == 4) {
				canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelSize, this.strokePaint);
				drawTimeAndDate(canvas, x, this.contentHeight + this.labelOffset, tickCalendar);
			}
			else if ((hourOfDay == 0) || (hourOfDay == 12) || (hour == 8))
			{
				canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelSize, this.strokePaint);
				drawHourLabel(canvas, x, this.contentHeight + this.labelOffset, hourOfDay);
			}
			else
			{
				canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelMargin, this.linePaint);
			}
		}
	}

	/**
	 * Steps 5 minutes from the top of the hour, using three density tiers. For example, 1080 px
	 * per hour at density 3 exceeds 750, so every 10 minutes is labeled and 30 minutes past shows
	 * the time and date.
	 */
	private void drawTimeScaleHour(Canvas canvas) {
		this.calendar.setTimeInMillis(this.leftTime);
		this.calendar.set(Calendar.MILLISECOND, 0);
		this.calendar.set(Calendar.SECOND, 0);
		this.calendar.set(Calendar.MINUTE, 0);

		for (long time = this.calendar.getTimeInMillis(); ; time += 300000L)
		{
			if (time >= this.rightTime)
				return;
			float x = (time - this.leftTime) / this.currentSpan * this.drawWidth;
			Calendar tickCalendar = Calendar.getInstance();
			tickCalendar.setTimeInMillis(time);
			if (this.timeZone != null) {
				tickCalendar.setTimeZone(this.timeZone);
			}
			int hour = tickCalendar.get(Calendar.HOUR_OF_DAY);
			int minute = tickCalendar.get(Calendar.MINUTE);
			if (this.pixelsPerHour > this.density * 250.0F) {
				if (minute == 0) {
					canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelSize, this.strokePaint);
					drawHourMinute(canvas, x, this.contentHeight + this.labelOffset, hour, minute);
				}
				else if (minute % 10 == 0){
					canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelSize, this.strokePaint);

					if (minute == 30)
					{
						drawTimeAndDate(canvas, x, this.contentHeight + this.labelOffset, tickCalendar);
					}
					else
					{
						drawHourMinute(canvas, x, this.contentHeight + this.labelOffset, hour, minute);
					}

				}
				else
				{
					canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelMargin, this.linePaint);
				}
			}
			else if (this.pixelsPerHour > this.density * 150.0F)
			{
				// Middle tier (over 150 dp per hour): 20-minute marks are labeled, 10-minute marks
				// get long unlabeled ticks, and the remaining 5-minute marks get short ticks.
				if (minute % 20 == 0)
				{
					canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelSize, this.strokePaint);
					drawHourMinute(canvas, x, this.contentHeight + this.labelOffset, hour, minute);
				}
				else if (minute % 10 == 0)
				{
					canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelSize, this.strokePaint);
				} else {
					if (minute % 5 == 0)
						canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelMargin, this.linePaint);
				}
			}
			else if (minute % 30 == 0)
			{
				canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelSize, this.strokePaint);
				drawHourMinute(canvas, x, this.contentHeight + this.labelOffset, hour, minute);
			}
			else if (minute % 10 == 0)
			{
				canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelMargin, this.linePaint);
			}
		}
	}

	/**
	 * Steps 30 s from the top of the hour. Above 1300 dp per hour, every minute gets a long tick
	 * and half minutes a short one; otherwise only whole minutes are drawn, and every fifth one is
	 * labeled.
	 */
	private void drawTimeScaleMinSec(Canvas canvas) {
		this.calendar.setTimeInMillis(this.leftTime);
		this.calendar.set(Calendar.MILLISECOND, 0);
		this.calendar.set(Calendar.SECOND, 0);
		this.calendar.set(Calendar.MINUTE, 0);

		for (long time = this.calendar.getTimeInMillis(); ; time += 30000L)
		{
			if (time >= this.rightTime)
				return;
			float x = (time - this.leftTime) / this.currentSpan * this.drawWidth;
			Calendar tickCalendar = Calendar.getInstance();
			tickCalendar.setTimeInMillis(time);
			if (this.timeZone != null) {
				tickCalendar.setTimeZone(this.timeZone);
			}
			int hour = tickCalendar.get(Calendar.HOUR_OF_DAY);
			int minute = tickCalendar.get(Calendar.MINUTE);
			int second = tickCalendar.get(Calendar.SECOND);
			if (this.pixelsPerHour > this.density * 1300.0F) {
				if (second == 0)
				{
					canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelSize, this.strokePaint);

					// Minutes divisible by 10 and other even minutes show hh:mm, except minutes
					// ending in 6, which show time and date; odd minutes stay unlabeled.
					if (minute % 10 == 0){
						drawHourMinute(canvas, x, this.contentHeight + this.labelOffset, hour, minute);
					}
					else if (minute % 2 == 0)
					{
						if (minute % 10 != 6)
						{
							drawHourMinute(canvas, x, this.contentHeight + this.labelOffset, hour, minute);
						}
						else
						{
							drawTimeAndDate(canvas, x, this.contentHeight + this.labelOffset, tickCalendar);
						}
					}
				}
				else if (second == 30)
				{
					canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelMargin, this.linePaint);
				}
			}
			else if (second == 0)
			{
				if (minute % 5 == 0)
				{
					canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelSize, this.strokePaint);
					drawHourMinute(canvas, x, this.contentHeight + this.labelOffset, hour, minute);
				}
				else
				{
					canvas.drawLine(x, this.contentHeight, x, this.contentHeight + this.labelMargin, this.linePaint);
				}
			}
		}
	}

	/**
	 * Unlike the drawing methods, an unknown type falls back to eventsType1, so setDrawType always
	 * has a list whose size it can test.
	 */
	private ArrayList<EventSummary> getEventList(int type)
	{
		ArrayList<EventSummary> events;
		if (type == 10)
			events = this.eventsType10;
		else if (type == 1)
			events = this.eventsType1;
		else if (type == 6)
			events = this.eventsType6;
		else if (type == 24)
			events = this.eventsType24;
		else
			events = this.eventsType1;

		return events;
	}

	// 화면 왼쪽 끝 이후에 끝나는 첫 이벤트의 위치를 이진 탐색으로 찾는다.
	private int findStartIndex(ArrayList<EventSummary> events)
	{
		int searching;
		int high;
		int mid;
		int low = 0;
		if (events.size() > 0){
			low = 0;
			searching = 1;
			high = events.size();
			while (searching != 0){
				mid = (low + high) / 2;

				if (low >= high)
				{
					// When high has dropped below low, the smaller value is kept; it can be -1,
					// which the return clamps.
					if (low != high)
						low = Math.min(low, high);
					searching = 0;
				}
				else{
					if (events.get(mid).getEndTime() < this.leftTime)
						low = mid + 1;
					else
						high = mid -1;
				}
			}
		}

		// Example: a single event ending after leftTime drives high to -1 and low to -1, and the
		// method returns 0. An empty list also returns 0.
		return low < 0 ? 0 : low;
	}

	private Paint createPaint(String color)
	{
		// A null color, or one shorter than six characters after trimming, is drawn black. A
		// string that Color.parseColor rejects makes this method return null.
		String colorString = color == null || color.trim().length() < 6 ? "#000000" : color;
		try {
			Paint paint = new Paint();
			paint.setColor(Color.parseColor(colorString));
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(0.0F);
			return paint;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the group name of the first event, in list order, whose time range widened by 1 s on
	 * each side contains the time. For an event from 10,000 to 20,000 ms, any time from 9,000 to
	 * 21,000 matches; with no match the result is "".
	 */
	public String getEventTitleAt(int type, long time)
	{
		ArrayList<EventSummary> events = null;
		if (type == 10)
			events = this.eventsType10;
		else if (type == 1)
			events = this.eventsType1;
		else if (type == 6)
			events = this.eventsType6;
		else if (type == 24)
			events = this.eventsType24;

		for (EventSummary event : events)
		{
			if ((event.getStartTime() - 1000L <= time) && (event.getEndTime() + 1000L >= time))
				return event.getGroupName();
		}
		return "";
	}

	/**
	 * Returns the first of the event's comma-separated codes, in the event's own order, that
	 * appears in filterSetting. For codes "a,b" and filterSetting "b,a" the result is "a".
	 */
	private  String findFirstMatchingCode(String filterData){
		String filteredStr = "";
		String[] filterArray = filterData.split(",");

		for(int i =0; i<filterArray.length; i++){

			String[] filter = filterSetting.split(",");

			if(Arrays.asList(filter).contains(filterArray[i])){
				filteredStr = filterArray[i];
				break;
			}
		}

		return filteredStr;
	}


	/**
	 * Orders events by ascending start time. Equal starts compare equal, and Collections.sort is
	 * stable, so such events keep their prior relative order.
	 */
	static class StartTimeComparator implements Comparator<EventSummary>
	{
		@Override
		public int compare(EventSummary first, EventSummary second)
		{
			return first.getStartTime() < second.getStartTime() ? -1 : first.getStartTime() > second.getStartTime() ? 1 : 0;
		}
	}

	/**
	 * Pads the hour and minute to two digits each: 9 and 5 become "09:05".
	 */
	private void drawHourMinute(Canvas canvas, float x, float y, int hour, int minute)
	{
		StringBuilder hourText = new StringBuilder(Integer.toString(hour));
		if (hourText.length() <= 1)
		{
			hourText.insert(0, "0");
		}
		StringBuilder minuteText = new StringBuilder(Integer.toString(minute));
		if (minuteText.length() <= 1)
		{
			minuteText.insert(0, "0");
		}

		canvas.drawText(new StringBuilder().append(hourText.toString()).append(":").append(minuteText.toString()).toString(), x, y, this.timeTextPaint);
	}

	/**
	 * Expects a 0 to 23 hour from HOUR_OF_DAY. For example, 7 is drawn as "07:00".
	 */
	private void drawHourLabel(Canvas canvas, float x, float y, int hour)
	{
		StringBuilder hourText = new StringBuilder(Integer.toString(hour));
		if (Integer.toString(hour).length() <= 1)
		{
			hourText.insert(0, "0");
		}

		canvas.drawText(new StringBuilder().append(hourText.toString()).append(":00").toString(), x, y, this.timeTextPaint);
	}

	/**
	 * Takes effect on the next draw; no redraw is requested here.
	 */
	public void setPosFilterSetting(String posFilter)
	{
		this.posFilter = posFilter;
	}

	/**
	 * Re-centers the window on the zone-converted time and keeps the span. Because it sets the
	 * bounds directly, it skips setVisibleRange's span check and any time type change.
	 */
	public void moveToTime(boolean useCurrentTime, long time)
	{
		if (useCurrentTime)
			time = toZoneTime(new Date().getTime());
		else
			time = toZoneTime(time);

		this.leftTime = (time - (long) this.currentSpan / 2L);
		this.rightTime = (time + (long) this.currentSpan / 2L);
		invalidate();
	}

	/**
	 * Draws a horizontal line of length size centered on x, with the text centered on it 3 dp
	 * lower. With markerSize 13 and density 3, the line runs from x - 19.5 to x + 19.5.
	 */
	private void drawOpenMarker(Canvas canvas, float x, float y, float size)
	{
		float halfSize = size / 2.0F;
		canvas.drawLine(x - halfSize, y, x + halfSize, y, this.openPaint);
		canvas.drawText("OPEN", x, y + 3.0f * this.density, this.markerTextPaint);
	}

	private void drawCloseMarker(Canvas canvas, float x, float y, float size)
	{
		float halfSize = size / 2.0F;
		canvas.drawLine(x - halfSize, y, x + halfSize, y, this.closePaint);
		canvas.drawText("CLOSE", x, y + 3.0f * this.density, this.markerTextPaint);
	}

	/**
	 * Null or empty input and unknown types change nothing. Within the incoming batch, duplicates
	 * are removed through EventSummary's equals and hashCode. The field is then replaced by a
	 * newly sorted list, so a reference to the old list taken earlier no longer tracks this field.
	 */
	public void addEvents(int type, ArrayList<EventSummary> events)
	{

		if ((events == null) || (events.size() <= 0)) {
			return;
		}

		switch (type)
		{
		case 1:
			this.eventsType1.addAll(events);
			HashSet<EventSummary> set1 = new HashSet<EventSummary>(events);
			this.eventsType1 = new ArrayList<EventSummary>(set1);
			Collections.sort(this.eventsType1, new PosTimeLine.StartTimeComparator());
			break;
		case 6:
			this.eventsType6.addAll(events);
			HashSet<EventSummary> set6 = new HashSet<EventSummary>(events);
			this.eventsType6 = new ArrayList<EventSummary>(set6);
			Collections.sort(this.eventsType6, new PosTimeLine.StartTimeComparator());
			break;
		case 10:
			this.eventsType10.addAll(events);
			HashSet<EventSummary> set10 = new HashSet<EventSummary>(events);
			this.eventsType10 = new ArrayList<EventSummary>(set10);
			Collections.sort(this.eventsType10, new PosTimeLine.StartTimeComparator());
			break;
		case 24:
			this.eventsType24.addAll(events);
			HashSet<EventSummary> set24 = new HashSet<EventSummary>(events);
			this.eventsType24 = new ArrayList<EventSummary>(set24);
			Collections.sort(this.eventsType24, new PosTimeLine.StartTimeComparator());
			break;
		}
	}

	/**
	 * Empties the lists in place and does not redraw.
	 */
	public void clearAllData()
	{
		if (this.eventsType10 != null) {
			this.eventsType10.clear();
		}

		if (this.eventsType1 != null) {
			this.eventsType1.clear();
		}

		if (this.eventsType6 != null) {
			this.eventsType6.clear();
		}
		if (this.eventsType24 != null) {
			this.eventsType24.clear();
		}
		if (this.timeSegments != null)
			this.timeSegments.clear();
	}

	/**
	 * The span is checked before zone conversion. For example, 9 minutes (540,000 ms) is rejected
	 * and returns false with the window unchanged. The time type is refreshed here only when
	 * animation is disabled.
	 */
	public boolean setVisibleRange(long start, long end)
	{
		if (((end - start) < 600000L) || ((end - start) > 87000000L)) {
			return false;
		}

		long zoneStart = toZoneTime(start);
		long zoneEnd =  toZoneTime(end);

		this.leftTime = zoneStart;
		this.rightTime = zoneEnd;
		this.currentSpan = (zoneEnd - zoneStart);

		if (!isAnimationEnabled()) {
			refreshTimeType();
		}

		invalidate();
		return true;
	}

	/**
	 * Public form of refreshTimeType with the same logic, for callers that must re-check the type
	 * after the window has changed.
	 */
	public void refreshTimeTypeAgain()
	{
		int timeType = getTimeType();
		if (timeType != this.dataType)
		{
			setDataType(timeType);
			setDrawType(timeType);
			notifyStateChanged(timeType);
		}
	}

	/**
	 * Converts pixels to time and negates, so dragging right moves the window earlier. With 1080
	 * px over 6 h (20,000 ms per pixel), +54 px shifts the window by -1,080,000 ms. The scroller's
	 * state decides whether the move counts as a scroll or a fling.
	 */
	public void scrollByDelta(float delta)
	{
		long timeDelta = 0L - (long)(delta * this.currentSpan / this.drawWidth);

		if (this.scroller.isFinished()) {
			this.isScrolling = true;
			this.isFlinging = false;
		}
		else	{
			this.isScrolling = false;
			this.isFlinging = true;
		}

		scrollBy(timeDelta);
	}

	@Override
	public void computeScroll()
	{
		if (this.scroller.computeScrollOffset())
		{
			// Each frame moves by a tenth of (finalX - startX - currX). For example, start 0,
			// final 1000 and current 400 give a 60 px step.
			float delta = (this.scroller.getFinalX() - this.scroller.getStartX() - this.scroller.getCurrX()) / 10.0F;

			// Within one pixel of the end, the fling is finished. Because touching is set true on
			// every moving frame, onScrollEnd runs once here and touching is then cleared.
			if (Math.abs(this.scroller.getCurrX() - this.scroller.getFinalX()) <= 1)
			{
				if (this.gestureHandler.isTouching())
				{
					this.isFlinging = false;
					onScrollEnd();
					this.gestureHandler.setTouching(false);
				}

				postInvalidate();
			} else {

				scrollByDelta(delta);
				this.gestureHandler.setTouching(true);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Width is read on every draw, so the mapping (t - leftTime) / currentSpan * drawWidth
		// always uses the current size.
		this.drawWidth = getWidth();
		// Recomputed on each draw; the tick methods read pixelsPerHour to pick their label
		// density.
		this.pixelsPerMilli = (this.drawWidth / this.currentSpan);

		Math.ceil(1000.0F * this.pixelsPerMilli);
		Math.ceil(60000.0F * this.pixelsPerMilli);
		// pixelsPerHour sets label density in the scale methods. For example,
		// 1080 px over 6 h gives 180 px per hour.
		this.pixelsPerHour = (float)Math.ceil(3600000.0F * this.pixelsPerMilli);
		Math.ceil(8.64E+007F * this.pixelsPerMilli);

		// drawfullz
		canvas.drawPaint(this.backgroundPaint);

		// drawContent
		canvas.drawRect(new RectF(0.0F, this.topPadding, this.drawWidth, this.contentHeight), this.highlightPaint);

		// The startTime to endTime range is shaded under the content edge, from 3 px to 37 dp
		// below contentHeight. It is drawn only when both bounds are positive.
		if ((this.startTime > 0L) && (this.endTime > 0L))
		{
			float left = (this.startTime - this.leftTime) / this.currentSpan * this.drawWidth;
			float right = (this.endTime - this.leftTime) / this.currentSpan * this.drawWidth;

			canvas.drawRect(new RectF(left, 3.0f + this.contentHeight, right, this.contentHeight + 37.0f * this.density), this.shadowPaint);
		}

		// Draw order sets layering: the scale goes first, bars next, recorded spans over the bars,
		// then the ruler and edge line.
		drawTimeScale(canvas);
		drawEventBars(canvas);
		drawCvrRanges(canvas);
		canvas.drawBitmap(this.rulerBitmap, getWidth() / 2 - this.rulerBitmap.getWidth() / 2, this.contentHeight - this.rulerBitmap.getHeight(), this.whitePaint); 		// 하단 중앙...
		canvas.drawLine(0.0F, this.contentHeight, this.drawWidth, this.contentHeight, this.edgePaint); 		// 콘택트 하단 상단 라인.

		drawEventMarkers(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Handles drag scrolling with one pointer and pinch zoom with two, tracking the first and
		// second pointer ids and their last positions in startX/startY and endX/endY.
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				this.gestureDetector.onTouchEvent(event);

				this.isScrolling = false;
				this.isFlinging = false;
				if (this.scroller.isFinished())
				{
					// On a fresh touch, the center time is kept in maxTimelineTime so a later move
					// can tell whether the view has drifted more than 10 s. A running fling is
					// stopped instead and reported as ended.
					this.maxTimelineTime = getCenterTime();
					this.updateEnabled = false;
				}
				else
				{
					this.scroller.abortAnimation();
					onScrollEnd();
				}
				this.pointerCount = 1;
				this.firstPointerId = event.getPointerId(event.getActionIndex());
				this.startX = event.getX();
				this.startY = event.getY();
				invalidate();
				break;

			case MotionEvent.ACTION_MOVE:
				this.gestureDetector.onTouchEvent(event);
				this.updateEnabled = false;

				if (this.pointerCount == 0)
					return false;

				int firstIndex = event.findPointerIndex(this.firstPointerId);
				float x1;
				float y1;
				// When a tracked pointer is not in this event, its last stored position is used,
				// so the deltas below stay defined.
				if (firstIndex == -1)
				{
					x1 = this.startX;
					y1 = this.startY;
				}
				else
				{
					x1 = event.getX(firstIndex);
					y1 = event.getY(firstIndex);
				}

				int secondIndex = event.findPointerIndex(this.secondPointerId);
				float x2;
				float y2;
				if (secondIndex == -1)
				{
					x2 = this.endX;
					y2 = this.endY;
				}
				else
				{
					x2 = event.getX(secondIndex);
					y2 = event.getY(secondIndex);
				}

				if (this.pointerCount == 1)
				{
					// deltaX is measured from the previous event's position, since startX is
					// updated after each move, so scrolling is applied in increments.
					if ((this.gestureHandler.isTouching()) && (this.gestureHandler.isFlingEnabled()))
					{
						float deltaX = x1 - this.startX;
						if ((this.maxTimelineTime != 0L) && (Math.abs(this.maxTimelineTime - getCenterTime()) > 10000L))
						{
							this.scrollRequested = true;
							scrollByDelta(deltaX);
						}
						else if (Math.abs(deltaX) > 0.0F)
						{
							this.scrollRequested = false;
							scrollByDelta(deltaX);
						}
						else
						{
							this.scrollRequested = false;
						}
					}
				}
				else if (this.pointerCount == 2)
				{
					this.gestureHandler.setTouching(false);
					this.gestureHandler.setFlingEnabled(false);

					// A pinch is ignored while the fingers are under 100 px apart, after they have
					// swapped sides, or when either finger has moved less than 600 ms of time.
					if (Math.abs(x1 - x2) < 100.0F)
						return true;
					if ((this.startX > this.endX) && (x1 < x2))
						return true;
					if ((this.startX < this.endX) && (x1 > x2))
						return true;
					double msPerPixel = (double) this.currentSpan / this.drawWidth;
					double prevTime1 = this.leftTime + this.startX * msPerPixel;
					double prevTime2 = this.leftTime + this.endX * msPerPixel;

					double curTime1 = this.leftTime + x1 * msPerPixel;
					if ((Math.abs(prevTime1 - curTime1) < 600.0D) || (Math.abs(prevTime2 - (this.leftTime + x2 * msPerPixel)) < 600.0D))
						return true;
					double scale;
					// Only the first finger's movement sets the direction. Moving it toward the
					// other finger gives 0.975, which widens the span about 2.5% per event (zoom
					// out); moving it away gives 1.025 (zoom in).
					if (prevTime1 > prevTime2)
						if (prevTime1 > curTime1)
							scale = 0.975D;
						else
							scale = 1.025D;
					else if (prevTime1 > curTime1)
						scale = 1.025D;
					else {
						scale = 0.975D;
					}

					double scaledMsPerPixel = this.currentSpan / (scale * this.drawWidth);

					double anchor1 = scaledMsPerPixel * this.startX + this.leftTime;
					double anchor2 = scaledMsPerPixel * this.endX + this.leftTime;

					// Maps the new range linearly so x1 lands on anchor1 and x2 on anchor2, giving
					// a span of drawWidth * (anchor2 - anchor1) / (x2 - x1). With 1080 px and
					// fingers 540 px apart over 3 h of anchors, the span becomes 6 h.
					double startOffset = (0.0F - x1) * (anchor2 - anchor1) / (x2 - x1);
					double endOffset = (this.drawWidth - x1) * (anchor2 - anchor1) / (x2 - x1);

					setVisibleRange((long)(anchor1 + startOffset), (long)(anchor1 + endOffset));
					// The second call keeps the new span but re-centers it on lastTimelineTime,
					// the center taken when the second finger touched. If the first call was
					// rejected, the old span is simply re-centered.
					setVisibleRange(this.lastTimelineTime - Math.abs((long)this.currentSpan) / 2L, this.lastTimelineTime + (long)(Math.abs(this.currentSpan) / 2.0F));
				}

				// Stores this event's positions so the next move computes deltas from them.
				this.startX = x1;
				this.startY = y1;
				this.endX = x2;
				this.endY = y2;
				invalidate();
				break;

			case MotionEvent.ACTION_UP:
				this.gestureDetector.onTouchEvent(event);

				if (this.isScrolling) {
					this.isScrolling = false;
					onScrollEnd();
				}

				if (getTimeineMoving() == 3) {
					this.updateEnabled = true;
				}

				// A zero count makes later moves return false until the next ACTION_DOWN.
				this.pointerCount = 0;
				this.gestureHandler.setFlingEnabled(true);

				invalidate();
				break;

			case MotionEvent.ACTION_POINTER_DOWN:
				this.updateEnabled = false;
				// Only one extra finger is tracked; further pointers go to the base class. A
				// failed pointer lookup keeps the previous endX and endY.
				if (this.pointerCount != 2)
				{
					this.pointerCount = 2;
					try
					{
						this.secondPointerId = event.getPointerId(event.getActionIndex());
						this.endX = event.getX(event.getActionIndex());
						this.endY = event.getY(event.getActionIndex());
					}
					catch (Exception e)
					{
					}

					this.lastTimelineTime = getCenterTime();
					invalidate();
				}
				else {
					return super.onTouchEvent(event);
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				int actionIndex = event.getActionIndex();
				int pointerId = event.getPointerId(actionIndex);
				this.updateEnabled = false;

				// If the first finger lifts, the second takes its id and position. In either
				// branch the count falls to 1 only while gestureHandler reports touching;
				// otherwise it stays at 2.
				if (pointerId == this.firstPointerId){
					this.firstPointerId = this.secondPointerId;
					this.startX = this.endX;
					this.startY = this.endY;
					if (this.gestureHandler.isTouching())
						this.pointerCount = 1;
				}
				else if (pointerId == this.secondPointerId){
					if (this.gestureHandler.isTouching())
						this.pointerCount = 1;
				}
				else{
					return false;
				}

				invalidate();
				break;
			case MotionEvent.ACTION_CANCEL:
				this.updateEnabled = true;
				break;
			default:
				return super.onTouchEvent(event);
		}
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
		super.onWindowFocusChanged(hasWindowFocus);
	}

	public void setDrawCVRData(ArrayList<TimeSpan> timeSpans)
	{
		try {
			// Once more than 500 spans are held, the list is cleared before the new spans are
			// appended. Any exception leaves the list as it stood, and no redraw is requested.
			if(timeSegments.size() > 500) {
				timeSegments.clear();
			}
			this.timeSegments.addAll(timeSpans);
		}catch (Exception e){

		}
	}

	/**
	 * When now lies outside the window, the list switches only if minTimelineTime is also outside
	 * and the type's range covers the whole window, or if minTimelineTime is inside and the range
	 * start falls inside the window. Every path also needs a non-empty list.
	 */
	public void setDrawType(int type) {
		if (((new Date().getTime() <= this.leftTime) || (new Date().getTime() >= this.rightTime)))
		{
			if ((this.minTimelineTime <= this.leftTime) || (this.minTimelineTime >= this.rightTime))
			{
				if ((getRangeStart(type) <= this.leftTime) && (getRangeEnd(type) >= this.rightTime) && (getEventList(type).size() > 0))
					applyDrawType(type);
			}
			else
			{
				if ((getRangeStart(type) > this.leftTime) && (getRangeStart(type) < this.rightTime) && (getEventList(type).size() > 0))
					applyDrawType(type);
			}
		}
		else
		{
			// When now lies inside the window, the switch needs the type's range end strictly
			// inside the window and a non-empty list.
			if ((getRangeEnd(type) <= this.leftTime) || (getRangeEnd(type) >= this.rightTime) || (getEventList(type).size() <= 0)) {
				return;
			}

			applyDrawType(type);
		}
	}

	/**
	 * Centers the window on the zone-converted time like moveToTime, then calls onScrollStart. If
	 * the listener is null, the resulting exception is swallowed after the window has already
	 * moved.
	 */
	public void setPlayTime(long time) {
		try {
			long zoneTime = toZoneTime(time);
			this.leftTime = (zoneTime - (long) this.currentSpan / 2L);
			this.rightTime = (zoneTime + (long) this.currentSpan / 2L);
			invalidate();
			this.listener.onScrollStart();
		}catch (Exception e){
		}

	}

	public void setTimeZone(TimeZone timeZone) {
		if (timeZone == null)
			return;

		// A null zone or one with the same ID is ignored. Otherwise the formatter, date format and
		// calendar take the zone, and the current bounds pass through setVisibleRange, which
		// converts them again with toZoneTime.
		if ((this.timeZone == null) || (!timeZone.getID().equals(this.timeZone.getID()))){

			this.timeZone = timeZone;
			TimeFormatter.configure(context, timeZone, timeZone.getDisplayName(), true);
			this.dateFormat.setTimeZone(this.timeZone);
			this.calendar.setTimeZone(this.timeZone);
			setVisibleRange(this.leftTime,this.rightTime);
		}
	}
}
