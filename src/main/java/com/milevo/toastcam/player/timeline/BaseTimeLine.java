/*
 * A custom View that draws a time axis you can scroll sideways. The visible window is held in
 * leftTime and rightTime, in milliseconds, centred on a span of currentSpan. scrollToTime and
 * scrollBy move that window and report each change to a TimeLineListener. init() works out the
 * density-scaled sizes and fling limits, initPaints() builds the paints that drawTimeAndDate and
 * subclass drawing use, and onSizeChanged() turns the view height into the content height. Loaded
 * ranges are kept per zoom code (10, 1, 6, 24); getTimeType() picks the code from currentSpan, and
 * setRange/getRangeStart/getRangeEnd store and read the ranges. The scroll flags isScrolling,
 * isFlinging, updateEnabled and scrollRequested are shared by scrollBy, stopScroll and
 * onScrollEnd.
 */
package com.milevo.toastcam.player.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.milevo.toastcam.player.timeline.model.TimeSpan;
import com.milevo.toastcamui.ColorIds;
import com.milevo.toastcamui.IntegerIds;
import com.milevo.toastcamui.ToastCamResourceIds;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class BaseTimeLine
  extends View
{
  int drawWidth;
  /**
   * Edges of the visible window in milliseconds; scrollToTime and scrollBy keep them about
   * currentSpan apart, and getCenterTime reads their midpoint.
   */
  long leftTime;
  long rightTime;
  int pointerCount;
  int firstPointerId;
  int secondPointerId;
  float startX;
  float startY;
  float endX;
  float endY;
  public DateFormat dateFormat;
  protected float density;
  protected int backgroundColor;
  protected int highlightColor;
  protected int lineColor;
  protected int textColor;
  protected int viewWidth;
  protected int viewHeight;
  protected int minFlingVelocity;
  protected float flingFactor;
  protected int maxFlingVelocity;
  protected float pixelsPerMilli;
  protected float pixelsPerHour;
  protected Paint backgroundPaint;
  protected Paint highlightPaint;
  protected Paint linePaint;
  protected Paint strokePaint;
  protected Paint edgePaint;
  protected Paint shadowPaint;
  protected Paint timeTextPaint;
  protected Paint centerTextPaint;
  protected Paint rightTextPaint;
  protected Paint leftLabelPaint;
  protected Paint labelBgPaint;
  protected Paint alertPaint;
  protected Paint redFillPaint;
  protected Paint pinkPaint;
  protected Paint fillPaint;
  protected Paint xPaint;
  protected Paint yPaint;
  protected Paint zPaint;
  protected Paint tickPaint;
  protected Paint wPaint;
  protected Paint gridPaint;
  protected Paint borderPaint;
  protected Paint dividerPaint;
  protected Paint axisPaint;
  protected Paint labelPaint;
  /**
   * Width of the visible window in milliseconds; getTimeType divides it by 1000 to choose a zoom
   * code, and the scrolling methods use half of it to centre the window.
   */
  protected float currentSpan;
  /**
   * 0 selects the stacked layout in drawTimeAndDate, with the date under the time; any other value
   * puts the date in a box to the right of the time.
   */
  protected int displayMode;
  protected Calendar calendar;
  protected GestureDetector.OnDoubleTapListener doubleTapListener;
  protected float edgeMargin;
  /**
   * Recorded spans tested by isInSegment; a null or empty list means no time falls inside a
   * segment.
   */
  protected ArrayList<TimeSpan> timeSegments;
  protected TimeLineListener listener;
  protected float baseBottomInset;
  protected int contentHeight;
  protected int topPadding;
  protected int labelOffset;
  protected int labelSize;
  protected int labelMargin;
  protected float textSize;
  protected GestureDetector gestureDetector;
  protected Scroller scroller;
  protected float bottomInset;
  protected Context context;
  protected TimeZone timeZone;
  protected float edgeTop;
  protected int dataType;
  protected long minTimelineTime;
  protected long maxTimelineTime;
  protected long lastTimelineTime;
  /**
   * While false, scrollToTime ignores its calls; onScrollEnd sets it back to true.
   */
  protected boolean updateEnabled;
  /**
   * Gate in onScrollEnd: unless this is set, the scroll flags keep their values and
   * onScrollFinished is not sent.
   */
  protected boolean scrollRequested;
  protected boolean isScrolling;
  protected boolean isFlinging;
  protected boolean animationEnabled;
  protected int drawType;
  protected long startTime;
  protected long endTime;
  protected boolean zoneFilterEnabled;
  /**
   * Start and end of the loaded range for each zoom code; setRange writes them and
   * getRangeStart/getRangeEnd read them.
   */
  protected long rangeStart10;
  protected long rangeStart1;
  protected long rangeStart6;
  protected long rangeStart24;
  protected long rangeEnd10;
  protected long rangeEnd1;
  protected long rangeEnd6;
  protected long rangeEnd24;
  protected ArrayList<String> filterList;
  /**
   * Filter string framed by commas, built by setFilter.
   */
  protected String filterSetting;

  /**
   * Defaults set here are overwritten by init(), which therefore has to run last. It replaces
   * edgeMargin, labelOffset, labelSize, labelMargin, topPadding and bottomInset with
   * density-scaled values and sets context.
   */
  public BaseTimeLine(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.dateFormat = new SimpleDateFormat("yy.MM.dd HH:mm:ss");
    new SimpleDateFormat("HH':'mm");
    this.displayMode = 0;
    this.edgeMargin = 7.0F;
    this.timeSegments = new ArrayList();
    this.listener = null;
    this.contentHeight = 165;
    this.topPadding = 10;
    this.labelOffset = 45;
    this.labelSize = 18;
    this.labelMargin = 13;
    this.textSize = 10.0F;
    this.gestureDetector = null;
    this.scroller = null;
    this.bottomInset = 0.0F;
    this.context = null;
    this.timeZone = TimeZone.getDefault();
    this.edgeTop = 0.0F;
    this.dataType = 1;
    this.minTimelineTime = 0L;
    this.maxTimelineTime = 0L;
    this.lastTimelineTime = 0L;
    this.updateEnabled = true;
    this.scrollRequested = false;
    this.isScrolling = false;
    this.isFlinging = false;
    this.animationEnabled = false;
    this.drawType = 1;
    this.startTime = 0L;
    this.endTime = 0L;
    this.zoneFilterEnabled = false;
    this.rangeStart10 = 0L;
    this.rangeStart1 = 0L;
    this.rangeStart6 = 0L;
    this.rangeStart24 = 0L;
    this.rangeEnd10 = 0L;
    this.rangeEnd1 = 0L;
    this.rangeEnd6 = 0L;
    this.rangeEnd24 = 0L;
    this.filterList = new ArrayList();
    this.filterSetting = "";
    init(context);
  }

  /**
   * Package-level static getters; the gesture listeners' onFling uses them to read the fling
   * limits, the shared Scroller and the view width.
   */
  static int getMinFlingVelocity(BaseTimeLine timeLine)
  {
    return timeLine.minFlingVelocity;
  }

  static float getFlingFactor(BaseTimeLine timeLine)
  {
    return timeLine.flingFactor;
  }

  static Scroller getScroller(BaseTimeLine timeLine)
  {
    return timeLine.scroller;
  }

  static int getViewWidth(BaseTimeLine timeLine)
  {
    return timeLine.viewWidth;
  }

  /**
   * Reads display density, fling velocities and insets from the context; the constructor calls
   * this last, so these values replace the constructor's defaults.
   */
  private void init(Context context)
  {
    this.context = context;
    this.density = context.getResources().getDisplayMetrics().density;
    this.scroller = new Scroller(context);

    this.minFlingVelocity = 75;
    this.maxFlingVelocity = 6000;
    // The 75 and 6000 set above are replaced here by the platform's density-scaled fling limits.
    this.minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    this.maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    float flingRatio = 3000.0F;
    // Works out to half the maximum fling velocity, e.g. 8000 px/s gives 1500*8000/3000 = 4000;
    // onFling divides by this to size a fling.
    this.flingFactor = (1500.0F * this.maxFlingVelocity / flingRatio);
    // Stored unscaled, in dp; onSizeChanged multiplies bottomInset by density.
    this.baseBottomInset = context.getResources().getInteger(IntegerIds.timelineBottomInset);

    context.getResources().getInteger(IntegerIds.timelineTopInset);

    context.getResources().getInteger(IntegerIds.timelineLabelInset);

    this.backgroundColor = 0;
    this.highlightColor = -1;
    this.lineColor = getResources().getColor(ColorIds.timelineText);
    this.textColor = getResources().getColor(ColorIds.timelineText);

    // The constructor sets displayMode to 0 before it calls init, so this first branch is the one
    // taken during construction.
    if (this.displayMode == 0) {
      this.bottomInset = this.baseBottomInset;
      this.topPadding = getPaddingTop();
      this.edgeMargin = (7.0F * this.density);
      this.labelOffset = ((int)(22.0F * this.density));
    } else {
      this.bottomInset = this.baseBottomInset;
      this.topPadding = getPaddingTop();
      this.edgeMargin = (7.0F * this.density);
      this.labelOffset = ((int)(22.0F * this.density));
    }

    // Converted to pixels and truncated, e.g. density 2 gives labelSize 22 and labelMargin 14.
    this.labelSize = ((int)(11.0F * this.density));
    this.labelMargin = ((int)(7.0F * this.density));
  }

  /**
   * Draws hh:mm centred at centerX, with a day or night label to its right. The date goes under
   * the time when displayMode is 0, otherwise into a right-aligned box after the label. Requires
   * initPaints() to have run.
   */
  protected void drawTimeAndDate(Canvas canvas, float centerX, float y, Calendar calendar)
  {
    int iHour = calendar.get(Calendar.HOUR_OF_DAY);
    int iMin = calendar.get(Calendar.MINUTE);
    String hourStr = Integer.toString(iHour);
    // Pads to two digits, so 9:05 is drawn as 09:05.
    if (Integer.toString(iHour).length() <= 1) {
      hourStr = "0" + iHour;
    }
    String minStr = Integer.toString(iMin);
    if (minStr.length() <= 1) {
      minStr = "0" + minStr;
    }
    String calendarString = hourStr + ":" + minStr;
    canvas.drawText(calendarString, centerX, y, this.timeTextPaint);

    // The width is measured on the hour with ':00' rather than the real minutes, so where the
    // label goes depends only on the hour digits.
    float timeTextWidth = this.timeTextPaint.measureText(hourStr + ":00");
    timeTextWidth += this.density * 1.5F;

    getResources().getString(ToastCamResourceIds.labelDaytime);

    // Daytime label between 06:00 and 17:59, night label otherwise
    String dayPartLabel;
    if (iHour > 5 && iHour < 18) {
      dayPartLabel = getResources().getString(ToastCamResourceIds.labelDaytime);
    } else {
      dayPartLabel = getResources().getString(ToastCamResourceIds.labelNighttime);
    }

    // Right edge of the time text, since timeTextPaint centres text on centerX.
    float dayPartX = centerX + timeTextWidth / 2.0F;
    canvas.drawText(dayPartLabel, dayPartX + this.density * 1.5F, y, this.leftLabelPaint);

    float dayPartWidth = this.leftLabelPaint.measureText(dayPartLabel);
    dayPartWidth += this.density;

    // Left edge of the right-hand date box used when displayMode is not 0, placed 3dp past the
    // day-part label.
    float dateX = dayPartX + this.density * 3.0F + dayPartWidth;

    SimpleDateFormat monthFormat = new SimpleDateFormat("MM.dd");

    SimpleDateFormat weekFormat = new SimpleDateFormat("(E)");

    String dateText = "";

    if (this.displayMode == 0) {
      // The date line sits below the time by an offset read from resources, scaled by density.
      float dateY = y + getResources().getInteger(IntegerIds.timelineDateOffset) * this.density;
      try {
        Calendar currentCalendar = Calendar.getInstance();
        // A relative-day word is chosen only when both dates fall in the same calendar year, by
        // comparing DAY_OF_YEAR. A label of one character or less counts as absent and adds
        // nothing.
        if ((currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) && (currentCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)))
        {
          String todayLabel = getResources().getString(ToastCamResourceIds.labelToday);
          if (todayLabel.length() > 1) {
            dateText = " " + getResources().getString(ToastCamResourceIds.labelToday);
          }
        }
        else
        {
          if ((currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) && (currentCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) + 1))
          {
            String yesterdayLabel = getResources().getString(ToastCamResourceIds.labelYesterday);
            if (yesterdayLabel.length() > 1)
              dateText = " " + getResources().getString(ToastCamResourceIds.labelYesterday);
          }
          else
          {
            if ((currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) && (currentCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) - 1))
            {
              String tomorrowLabel = getResources().getString(ToastCamResourceIds.labelTomorrow);
              if (tomorrowLabel.length() > 1)
                dateText = " " + getResources().getString(ToastCamResourceIds.labelTomorrow);
            }
          }
        }
        // Reads as month.day, then the weekday in parentheses, then any relative word. The box
        // behind it is 8dp wider than the text and runs from textSize dp above the baseline to 3dp
        // below.
        String dateStr = monthFormat.format(calendar.getTime()) + " " + weekFormat.format(calendar.getTime()) + dateText;
        float dateBoxWidth = this.centerTextPaint.measureText(dateStr);
        dateBoxWidth += 8.0F * this.density;

        canvas.drawRect(centerX - dateBoxWidth / 2.0F, dateY - this.textSize * this.density, centerX + dateBoxWidth / 2.0F, dateY + 3.0F * this.density, this.labelBgPaint);
        canvas.drawText(dateStr, centerX, dateY, this.centerTextPaint);
      } catch (Exception e) { }

    } else {
      try
      {
        Calendar currentCalendar = Calendar.getInstance();
        // In this layout the relative word replaces the month.day part instead of being added
        // after it, so today reads as the label followed by the weekday.
        if ((currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) && (currentCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)))
        {
          String todayLabel = getResources().getString(ToastCamResourceIds.labelToday);

          String dayText = monthFormat.format(calendar.getTime());
          if (todayLabel.length() > 1)
            dayText = "" + getResources().getString(ToastCamResourceIds.labelToday);
          dateText = dayText + " " + weekFormat.format(calendar.getTime());
        }
        else
        {
          if ((currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) && (currentCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) + 1))
          {
            String yesterdayLabel = getResources().getString(ToastCamResourceIds.labelYesterday);

            String dayText = monthFormat.format(calendar.getTime());
            if (yesterdayLabel.length() > 1) {
              dayText = "" + getResources().getString(ToastCamResourceIds.labelYesterday);
            }
            dateText = dayText + " " + weekFormat.format(calendar.getTime());
          }
          else
          {
            if ((currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) && (currentCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) - 1))
            {
              String tomorrowLabel = getResources().getString(ToastCamResourceIds.labelTomorrow);

              String dayText = monthFormat.format(calendar.getTime());
              if (tomorrowLabel.length() > 1) {
                dayText = "" + getResources().getString(ToastCamResourceIds.labelTomorrow);
              }
              dateText = dayText + " " + weekFormat.format(calendar.getTime());
            }
            else {
              dateText = monthFormat.format(calendar.getTime()) + " " + weekFormat.format(calendar.getTime());
            }
          }
        }

        // The box starts at dateX and grows to the right; rightTextPaint aligns text to the right,
        // so the text is anchored 2dp inside the box's right edge and 1dp above y.
        float dateBoxWidth = this.rightTextPaint.measureText(dateText);
        dateBoxWidth += 4.0F * this.density;
        canvas.drawRect(dateX, y - this.textSize * this.density, dateX + dateBoxWidth, y + 2.0F * this.density, this.labelBgPaint);

        canvas.drawText(dateText, dateX + dateBoxWidth - 2.0F * this.density, y - 1.0F * this.density, this.rightTextPaint);
      } catch (Exception e) {
      }
    }
  }

  /**
   * Centres the window on time and sends onTimeChanged; does nothing while updateEnabled is false.
   */
  public void scrollToTime(long time)
  {
    try
    {
      if (this.updateEnabled) {
        long zoneTime = toZoneTime(time);
        // currentSpan is cast to long before halving, so a span of 3600000.0 gives leftTime = t -
        // 1800000 and rightTime = t + 1800000.
        this.leftTime = (zoneTime - (long)this.currentSpan / 2L);
        this.rightTime = ((long)this.currentSpan / 2L + zoneTime);
        postInvalidate();
        // With no listener set this call throws, and the empty catch swallows the exception after
        // the redraw has already been posted.
        this.listener.onTimeChanged(zoneTime);
      }
    }
    catch (Exception e) {
    }
  }

  /**
   * setTimeInMillis followed by getTimeInMillis gives back the same instant, so the result equals
   * time whatever timeZone holds; the zone changes only calendar fields, which this method does
   * not read.
   */
  public long toZoneTime(long time)
  {
    Calendar calendar = Calendar.getInstance();
    if (this.timeZone != null) {
      calendar.setTimeZone(this.timeZone);
    }
    calendar.setTimeInMillis(time);
    return calendar.getTimeInMillis();
  }

  /**
   * Codes other than 10, 1, 6 and 24 fall back to the range stored for code 1.
   */
  protected long getRangeStart(int dataType)
  {
    if (dataType == 10) {
      return this.rangeStart10;
    }
    if (dataType == 1) {
      return this.rangeStart1;
    }
    if (dataType == 6) {
      return this.rangeStart6;
    }
    if (dataType == 24) {
      return this.rangeStart24;
    }
    return this.rangeStart1; // default
  }

  /**
   * Same fallback to code 1 as getRangeStart.
   */
  protected long getRangeEnd(int dataType)
  {
    if (dataType == 10) {
      return this.rangeEnd10;
    }
    if (dataType == 1) {
      return this.rangeEnd1;
    }
    if (dataType == 6) {
      return this.rangeEnd6;
    }
    if (dataType == 24) {
      return this.rangeEnd24;
    }
    return this.rangeEnd1;
  }

  public long getCenterTime()
  {
    // Left edge plus half the width, using integer division: 1000 and 3001 give 2000.
    return this.leftTime + (this.rightTime - this.leftTime) / 2L;
  }

  public float getCurrentSpan() {
    return this.currentSpan;
  }

  public long getLefts() {
    return this.leftTime;
  }

  public long getRights() {
    return this.rightTime;
  }

  protected int getTimeType() {
    // currentSpan is in ms. In seconds, up to 2100 (35 min) gives 10, up to 12600 (3.5 h) gives 1,
    // up to 54000 (15 h) gives 6, and anything wider gives 24. A 2 h span, 7200 s, gives 1.
    if (this.currentSpan / 1000.0F <= 2100.0F) {
      return 10;
    }
    if (this.currentSpan / 1000.0F <= 12600.0F) {
      return 1;
    }
    if (this.currentSpan / 1000.0F <= 54000.0F) {
      return 6;
    }
    return 24;
  }

  /**
   * Returns 1 while only scrolling, 2 while only flinging, 3 when neither flag is set, and 0 when
   * both are set.
   */
  public int getTimeineMoving()
  {
    int result = 0;
    if ((this.isScrolling) && (!this.isFlinging))
      result = 1;
    else if ((!this.isScrolling) && (this.isFlinging))
      result = 2;
    else if ((!this.isScrolling) && (!this.isFlinging)) {
      result = 3;
    }
    return result;
  }

  protected boolean isAnimationEnabled() {
    return this.animationEnabled;
  }

  /**
   * Both ends are inclusive, so a span starting at 1000 with duration 500 contains both 1000 and
   * 1500; returns true at the first match.
   */
  public boolean isInSegment(long time) {
    if (this.timeSegments != null) {
      if (this.timeSegments.size() <= 0) {
        return false;
      }
      for (int i = 0; i < this.timeSegments.size(); i++) {
        TimeSpan ts = this.timeSegments.get(i);
        if ((time >= ts.getStartTime()) && (time <= ts.getStartTime() + ts.getDuration())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Builds the paints from the colors and density set in init, so it must run after init and
   * before any drawing. drawTimeAndDate needs timeTextPaint, leftLabelPaint, centerTextPaint,
   * rightTextPaint and labelBgPaint from here.
   */
  protected void initPaints() {
    this.backgroundPaint = new Paint();
    this.backgroundPaint.setColor(this.backgroundColor);

    this.highlightPaint = new Paint();
    this.highlightPaint.setColor(this.highlightColor);
    this.highlightPaint.setStyle(Paint.Style.FILL);

    this.linePaint = new Paint();
    this.linePaint.setColor(this.lineColor);
    // At least 1.5 px: density 1 gives 1.5, density 3 gives 3.
    this.linePaint.setStrokeWidth(1.0F * this.density <= 1.0F ? 1.5F : 1.0F * this.density);
    this.linePaint.setAntiAlias(true);
    this.linePaint.setStyle(Paint.Style.STROKE);

    this.strokePaint = new Paint();
    this.strokePaint.setColor(this.lineColor);
    this.strokePaint.setStrokeWidth(2.0F * this.density);
    this.strokePaint.setAntiAlias(true);
    this.strokePaint.setStyle(Paint.Style.STROKE);

    this.edgePaint = new Paint();
    this.edgePaint.setColor(this.lineColor);
    this.edgePaint.setStrokeWidth(2.0F * this.density);
    this.edgePaint.setAntiAlias(true);
    this.edgePaint.setStyle(Paint.Style.STROKE);

    this.shadowPaint = new Paint();
    this.shadowPaint.setColor(870711314);
    this.shadowPaint.setStyle(Paint.Style.FILL);
    this.shadowPaint.setStrokeWidth(1.0F);

    this.timeTextPaint = new Paint();
    this.timeTextPaint.setColor(this.textColor);
    this.timeTextPaint.setStrokeWidth(0.5F * this.density);
    this.timeTextPaint.setAntiAlias(true);
    this.timeTextPaint.setTextAlign(Paint.Align.CENTER);
    this.timeTextPaint.setStyle(Paint.Style.FILL);
    this.timeTextPaint.setTextSize(11.0F * this.density);
    this.timeTextPaint.setTypeface(Typeface.SANS_SERIF);

    this.centerTextPaint = new Paint();
    this.centerTextPaint.setColor(-1);
    this.centerTextPaint.setStrokeWidth(0.5F * this.density);
    this.centerTextPaint.setAntiAlias(true);
    this.centerTextPaint.setTextAlign(Paint.Align.CENTER);
    this.centerTextPaint.setStyle(Paint.Style.FILL);
    // textSize is in dp, so it is scaled by density here; drawTimeAndDate uses the same product
    // for the height of its date boxes.
    this.centerTextPaint.setTextSize(this.textSize * this.density);
    this.centerTextPaint.setTypeface(Typeface.SANS_SERIF);

    this.rightTextPaint = new Paint();
    this.rightTextPaint.setColor(-1);
    this.rightTextPaint.setStrokeWidth(0.5F * this.density);
    this.rightTextPaint.setAntiAlias(true);
    this.rightTextPaint.setTextAlign(Paint.Align.RIGHT);
    this.rightTextPaint.setStyle(Paint.Style.FILL);
    this.rightTextPaint.setTextSize(this.textSize * this.density);
    this.rightTextPaint.setTypeface(Typeface.SANS_SERIF);

    this.leftLabelPaint = new Paint();
    this.leftLabelPaint.setColor(this.textColor);
    this.leftLabelPaint.setStrokeWidth(0.5F * this.density);
    this.leftLabelPaint.setAntiAlias(true);
    this.leftLabelPaint.setTextAlign(Paint.Align.LEFT);
    this.leftLabelPaint.setStyle(Paint.Style.FILL);
    this.leftLabelPaint.setTextSize(11.0F * this.density);
    this.leftLabelPaint.setTypeface(Typeface.SANS_SERIF);

    this.labelBgPaint = new Paint();
    this.labelBgPaint.setColor(-8947849);
    this.labelBgPaint.setStyle(Paint.Style.FILL);

    this.alertPaint = new Paint();
    this.alertPaint.setColor(-65536);
    this.alertPaint.setStrokeWidth(1.0F * this.density);
    this.alertPaint.setAntiAlias(true);
    this.alertPaint.setStyle(Paint.Style.STROKE);

    this.redFillPaint = new Paint();
    this.redFillPaint.setColor(-65536);
    this.redFillPaint.setStrokeWidth(0.5F * this.density);
    this.redFillPaint.setAntiAlias(true);
    this.redFillPaint.setStyle(Paint.Style.FILL);
    this.redFillPaint.setTextSize(10.0F * this.density);
    this.redFillPaint.setTypeface(Typeface.SANS_SERIF);

    this.pinkPaint = new Paint();
    this.pinkPaint.setColor(-65281);
    this.pinkPaint.setStrokeWidth(0.5F * this.density);
    this.pinkPaint.setAntiAlias(true);
    this.pinkPaint.setStyle(Paint.Style.STROKE);

    this.fillPaint = new Paint();
    this.fillPaint.setColor(getResources().getColor(ColorIds.timelineFill));
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.fillPaint.setStrokeWidth(0.0F);
  }

  /**
   * Forwarded only when a listener is set.
   */
  protected void notifyStateChanged(int state) {
    if (this.listener != null)
      this.listener.onStateChanged(state);
  }

  /**
   * Type codes other than 10, 1, 6 and 24 are ignored, and no range changes.
   */
  public void setRange(int dataType, long start, long end)
  {
    if (dataType == 10) {
      this.rangeStart10 = start;
      this.rangeEnd10 = end;
    } else if (dataType == 1) {
      this.rangeStart1 = start;
      this.rangeEnd1 = end;
    } else if (dataType == 6) {
      this.rangeStart6 = start;
      this.rangeEnd6 = end;
    } else if (dataType == 24) {
      this.rangeStart24 = start;
      this.rangeEnd24 = end;
    }
  }

  /**
   * Recomputes the layout from the new size: contentHeight is the height minus the density-scaled
   * bottomInset and the bottom padding. For example 300 - ((int)(40*2) + 0) = 220 at density 2
   * with an inset of 40; edgeTop sits edgeMargin above that.
   */
  @Override
  protected void onSizeChanged(int nw, int nh, int ow, int oh)
  {
    super.onSizeChanged(nw, nh, ow, oh);
    this.viewWidth = nw;
    this.viewHeight = nh;
    this.contentHeight = (nh - ((int)(this.bottomInset * this.density) + getPaddingBottom()));
    this.edgeTop = (this.contentHeight - this.edgeMargin);
    invalidate();
  }

  /**
   * Adds a leading comma so entries can be matched as ",n,". If 9 appears as a whole entry, "-1,"
   * is appended: "9,3," becomes ",9,3,-1,". An entry needs a comma after it to match, so "3,9"
   * becomes ",3,9" with nothing appended.
   */
  public void setFilter(ArrayList<String> list, String filter) {
    this.filterList = list;
    filter = "," + filter;
    if (filter.contains(",9,")) {
      this.filterSetting = (filter + "-1,");
    } else {
      this.filterSetting = filter;
    }
  }

  /**
   * Always re-enables updates first. The scroll flags are cleared only when scrollRequested is
   * set, and onScrollFinished also needs a listener.
   */
  protected void onScrollEnd() {
    if (!this.updateEnabled) {
      this.updateEnabled = true;
    }
    if (!this.scrollRequested) {
      return;
    }
    this.isScrolling = false;
    this.isFlinging = false;
    if (this.listener != null)
      this.listener.onScrollFinished();
  }

  /**
   * Does nothing when the scroller has already finished, so onScrollEnd runs only for a scroll
   * that was cut short.
   */
  public void stopScroll()
  {
    if (!this.scroller.isFinished()) {
      this.scroller.abortAnimation();
      onScrollEnd();
    }
  }

  // Moves the visible range, clamped between the minimum timeline time and now
  protected void scrollBy(long distanceX) {
    long timeDiff = distanceX;
    long halfSpan = (long)this.currentSpan / 2L;
    Date currentDay = new Date();
    long today = this.toZoneTime(currentDay.getTime());
    // Upper clamp: the right edge may not pass now plus half the span, so the newest position is
    // centred on the current time.
    if (this.rightTime + timeDiff > today + halfSpan) {
      this.rightTime = (today + halfSpan);
      this.leftTime = (today - halfSpan);
      stopScroll();
    } else if (this.leftTime + timeDiff < this.minTimelineTime + 10000L - halfSpan) {
      this.rightTime = (this.toZoneTime(this.minTimelineTime + 10000L) + halfSpan);
      this.leftTime = (this.toZoneTime(this.minTimelineTime + 10000L) - halfSpan);
      stopScroll();
    } else {
      this.leftTime += timeDiff;
      this.rightTime += timeDiff;
    }
    // The redraw and the range notification happen on every call, whether or not the window was
    // clamped.
    invalidate();
    if (this.listener != null)
      this.listener.onRangeChanged(this.leftTime, this.rightTime, getCenterTime());
  }

  public void setAnimation(boolean useAnimation)
  {
    this.animationEnabled = useAnimation;
  }

  /**
   * Values other than 1, 6, 10 and 24 leave dataType unchanged.
   */
  protected void setDataType(int type)
  {
    if (type == 1) {
      this.dataType = 1;
    } else if (type == 6) {
      this.dataType = 6;
    } else if (type == 10) {
      this.dataType = 10;
    } else if (type == 24) {
      this.dataType = 24;
    }
  }

  /**
   * Values other than 1, 6, 10 and 24 leave drawType unchanged.
   */
  protected void applyDrawType(int type) {
    if (type == 1) {
      this.drawType = 1;
    } else if (type == 6) {
      this.drawType = 6;
    } else if (type == 10) {
      this.drawType = 10;
    } else if (type == 24) {
      this.drawType = 24;
    }
  }

  public void setListener(TimeLineListener listener)
  {
    this.listener = listener;
  }

  public void setMinTimelineTime(long minTime) {
    this.minTimelineTime = minTime;
  }

  public void setTimelineLoading(boolean loading)
  {
  }

  public void setZoneFilterSetting(boolean bActive)
  {
    this.zoneFilterEnabled = bActive;
  }
}
