/*
 * Draws a horizontally scrollable, pinch-zoomable timeline of events and recording ranges, and
 * turns touch input into changes of its visible time window. setTimeRange and setPlayTime move the
 * window from leftTime to rightTime. onDraw maps every time to an x position as (t - leftTime) /
 * currentSpan * drawWidth and paints the ruler, event bars, recording ranges, playhead, icons and
 * access markers in that order. Four event lists, one for each draw type 10, 1, 6 and 24, are
 * chosen by drawType. Zone filter data from setFilterData feeds lazily built maps that give each
 * bar its paint. onTouchEvent and computeScroll drive scrolling and zooming, which end in scrollBy
 * or setTimeRange and then a redraw.
 */
package com.milevo.toastcam.player.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnDoubleTapListener;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.milevo.toastcam.player.timeline.model.EventFilter5Data;
import com.milevo.toastcam.player.timeline.model.TimeSpan;
import com.milevo.toastcam.player.timeline.model.TimelineItem;
import com.milevo.toastcamui.DrawableIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * leftTime, rightTime, currentSpan, drawWidth, the paints, scroller and listener are not declared
 * here; they come from the superclass chain and are read and written directly.
 */
public class TimeLine extends BaseTimeLine {

    /**
     * Event lists for draw types 10, 1, 6 and 24. The draw methods read only the list that matches
     * drawType. Each draw loop returns at the first item starting after rightTime, so a list must
     * be in ascending start-time order for its later items to be drawn.
     */
    public ArrayList<TimelineItem> events10 = new ArrayList<TimelineItem>();
    public ArrayList<TimelineItem> events1 = new ArrayList<TimelineItem>();
    public ArrayList<TimelineItem> events6 = new ArrayList<TimelineItem>();
    public ArrayList<TimelineItem> events24 = new ArrayList<TimelineItem>();
    /**
     * Drawn centered horizontally with its bottom edge on contentHeight, marking the time under
     * the middle of the view.
     */
    private Bitmap playheadBitmap = null;
    /**
     * Icon bitmaps that drawEventIcons picks by an item's zone id; init decodes each of them once.
     */
    private Bitmap iconBitmap10333 = null;
    private Bitmap iconBitmap10555 = null;
    private Bitmap iconBitmap10777 = null;
    private Bitmap iconBitmap10666 = null;
    private Bitmap iconBitmap10888 = null;
    private Bitmap iconBitmap11555 = null;
    private Bitmap iconBitmap11666 = null;
    private Bitmap iconBitmap11333 = null;
    /**
     * Access marker stroke width in density-independent units; initAllPaints multiplies it by
     * density, so 13 × 2.0 gives 26 px.
     */
    private float strokeWidthBase = 13F;
    /**
     * Access marker line length, also multiplied by density before drawEnterMarker and
     * drawExitMarker use it.
     */
    private float markerSize = 9F;
    /**
     * Its touching and fling-enabled flags gate single-finger scrolling in onTouchEvent, and both
     * computeScroll and the two-finger path set them.
     */
    public TimeLineGestureListener gestureListener = null;
    private Paint iconPaint;
    private Paint inPaint;
    private Paint outPaint;
    private Paint textPaint;
    /**
     * Id for an unresolved zone: resolveFilterId returns it and getLabelForType maps it to
     * defaultFilterValue.
     */
    private static int unsetValue = -1;

    /**
     * Zone list set by setFilterData. It may be set to null, which resolveFilterId,
     * getColorForType and getLabelForType all test for.
     */
    private ArrayList<EventFilter5Data> filterData = new ArrayList<EventFilter5Data>();
    /**
     * Built from filterData by buildIdMap, buildColorMap and buildLabelMap, each keyed by zone id.
     */
    private Map<Integer, Integer> filterIds = new HashMap<Integer, Integer>();
    private Map<Integer, String> filterLabels = new HashMap<Integer, String>();
    private Map<Integer, String> filterColors = new HashMap<Integer, String>();
    /**
     * Label for a zone with no known index. As the string "9" it matches none of the numbered
     * cases in getFilterPaint, so it gets the fixed light-gray wPaint.
     */
    private static int defaultFilterValue = 9;


    public TimeLine(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        init(context);
    }

    /**
     * Zero-pads both fields to two digits, so hour 9 and minute 5 print as "09:05", while hour 14
     * and minute 30 stay "14:30".
     */
    private void drawTimeLabel(Canvas canvas, float x, float y, int hourOfDay, int minuteOfHour) {

        String hour = Integer.toString(hourOfDay);
        String minute = Integer.toString(minuteOfHour);

        if (hour.length() <= 1) {
            hour = "0" + hour;
        }

        if (minute.length() <= 1) {
            minute = "0" + minute;
        }

        String time = hour + ":" + minute;

        canvas.drawText(time, x, y, timeTextPaint);

    }

    /**
     * Prints a whole-hour label and pads single-digit hours: 7 becomes "07:00" and 18 stays
     * "18:00".
     */
    private void drawHourLabel(Canvas canvas, float x, float y, int hourOfDay) {

        String hour = String.valueOf(hourOfDay) + ":00";
        if (Integer.toString(hourOfDay).length() <= 1) {
            hour = "0" + String.valueOf(hourOfDay) + ":00";
        }

        canvas.drawText(hour, x, y, timeTextPaint);
    }

    /**
     * Maps an event's zone id to one the bar filter can match. 0, unsetValue and the access ids
     * 10000 and 20000 pass through unchanged. Any other id is kept only when filterData has a zone
     * with that id; otherwise unsetValue is returned. With no filter data every other id resolves
     * to unsetValue, so the comma test in drawEventBars then searches for ",-1,".
     */
    private int resolveFilterId(int id) {
        int ret = id;
        if (id == 0 || id == unsetValue || id == 10000 || id == 20000) {
            return ret;
        }
        if (filterData != null && filterData.size() > 0) {
            buildIdMap();

            ret = unsetValue;
            try {
                if (filterIds.get(id) != null) {
                    ret = (int) filterIds.get(id);
                }

            } catch (Exception exception) {
            }
        } else {
            ret = unsetValue;
        }

        return ret;
    }

    /**
     * Used only by setDrawType, to check that the target type has events before switching to it.
     */
    private ArrayList<TimelineItem> getEventsByType(int type) {
        ArrayList<TimelineItem> arraylist = null;

        if (type == 10) {
            arraylist = events10;
        } else if (type == 1) {
            arraylist = events1;
        } else if (type == 6) {
            arraylist = events6;
        } else if (type == 24) {
            arraylist = events24;
        } else {
            // Unknown types fall back to the one-hour list here, while the draw methods draw
            // nothing for an unknown drawType.
            arraylist = events1;
        }

        return arraylist;
    }

    // Binary search for the first item that does not end before leftTime
    private int findStartIndex(ArrayList<TimelineItem> arraylist) {
        int index = 0;

        // An empty list gives 0, and each caller's for loop then runs no iterations.
        if (arraylist.size() <= 0) {
            return index;
        }

        // high starts at size, one past the last index. Example with end times 10, 20, 30, 40 and
        // leftTime 15: mid 2 ends at 30, so high becomes 1; mid 0 ends at 10, so low becomes 1;
        // low now equals high and the index is 1.
        int low = 0;
        int high = arraylist.size();
        boolean flag = true;

        while (flag) {
            int mid = (low + high) / 2;
            if (low < high) {
                if (arraylist.get(mid).getEndTime() < leftTime) {
                    low = mid + 1;
                } else {
                    high = mid - 1;
                }
            } else {
                flag = false;
                if (low == high) {
                    index = low;
                } else {
                    index = Math.min(low, high);
                }
            }
        }

        // high can drop to -1 when mid is 0 and the first item already reaches leftTime, for
        // example in a one-item list, so the result is clamped to 0.
        if (index < 0) {
            index = 0;
        }

        return index;
    }

    /**
     * Returns one cached Paint per label. "10000" and "20000" share one paint, "1" to "8" each
     * have their own, and every other label, including "0" and the default "9", gets a fixed
     * light-gray paint that ignores color. A paint's color is set only when the paint is first
     * created, so a later call for the same label with another color reuses the first color.
     */
    private Paint getFilterPaint(String filterId, String color) {

        // A missing color, or one shorter than six characters after trimming, becomes mid gray.
        // For example, "#fff" is replaced.
        if (color == null || color.trim().length() < 6) {
            color = "#777777";
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot read. That call
        // then returns null, and every caller draws inside its own try block.
        try {
            if ("10000".equalsIgnoreCase(filterId) || "20000".equalsIgnoreCase(filterId)) {

                if (borderPaint == null) {
                    borderPaint = new Paint();
                    borderPaint.setColor(Color.parseColor(color));
                    borderPaint.setStyle(Style.FILL);
                    borderPaint.setStrokeWidth(0.0F);
                }

                return borderPaint;

            } else if (("1").equalsIgnoreCase(filterId)) {

                if (xPaint == null) {
                    xPaint = new Paint();
                    xPaint.setColor(Color.parseColor(color));
                    xPaint.setStyle(Style.FILL);
                    xPaint.setStrokeWidth(0.0F);
                }

                return xPaint;

            } else if (("2").equalsIgnoreCase(filterId)) {

                if (yPaint == null) {
                    yPaint = new Paint();
                    yPaint.setColor(Color.parseColor(color));
                    yPaint.setStyle(Style.FILL);
                    yPaint.setStrokeWidth(0.0F);
                }

                return yPaint;

            } else if (("3").equalsIgnoreCase(filterId)) {

                if (zPaint == null) {
                    zPaint = new Paint();
                    zPaint.setColor(Color.parseColor(color));
                    zPaint.setStyle(Style.FILL);
                    zPaint.setStrokeWidth(0.0F);
                }

                return zPaint;

            } else if (("4").equalsIgnoreCase(filterId)) {

                if (dividerPaint == null) {
                    dividerPaint = new Paint();
                    dividerPaint.setColor(Color.parseColor(color));
                    dividerPaint.setStyle(Style.FILL);
                    dividerPaint.setStrokeWidth(0.0F);
                }

                return dividerPaint;

            } else if (("5").equalsIgnoreCase(filterId)) {

                if (gridPaint == null) {
                    gridPaint = new Paint();
                    gridPaint.setColor(Color.parseColor(color));
                    gridPaint.setStyle(Style.FILL);
                    gridPaint.setStrokeWidth(0.0F);
                }

                return gridPaint;

            } else if (("6").equalsIgnoreCase(filterId)) {

                if (axisPaint == null) {
                    axisPaint = new Paint();
                    axisPaint.setColor(Color.parseColor(color));
                    axisPaint.setStyle(Style.FILL);
                    axisPaint.setStrokeWidth(0.0F);
                }

                return axisPaint;

            } else if (("7").equalsIgnoreCase(filterId)) {

                if (tickPaint == null) {
                    tickPaint = new Paint();
                    tickPaint.setColor(Color.parseColor(color));
                    tickPaint.setStyle(Style.FILL);
                    tickPaint.setStrokeWidth(0.0F);
                }

                return tickPaint;

            } else if (("8").equalsIgnoreCase(filterId)) {

                if (labelPaint == null) {
                    labelPaint = new Paint();
                    labelPaint.setColor(Color.parseColor(color));
                    labelPaint.setStyle(Style.FILL);
                    labelPaint.setStrokeWidth(0.0F);
                }

                return labelPaint;

            } else {

                if (wPaint == null) {
                    wPaint = new Paint();
                    wPaint.setColor(0xFFE8E8E8);
                    wPaint.setStyle(Style.FILL);
                    wPaint.setStrokeWidth(0.0F);
                }

                return wPaint;
            }
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Runs after initPaints has set up the superclass paints. The access marker paints use round
     * caps and a stroke strokeWidthBase × density wide, with inPaint blue and outPaint red.
     */
    private void initAllPaints() {
        initPaints();
        iconPaint = new Paint();
        iconPaint.setColor(Color.WHITE);
        iconPaint.setStyle(Style.FILL);
        iconPaint.setAntiAlias(true);


        inPaint = new Paint();
        inPaint.setStyle(Style.FILL);
        inPaint.setColor(0xFF4B96E6);
        inPaint.setStrokeWidth(strokeWidthBase * density);
        inPaint.setStrokeCap(Cap.ROUND);
        inPaint.setAntiAlias(true);


        outPaint = new Paint();
        outPaint.setStyle(Style.FILL);
        outPaint.setColor(0xFFEF351C);
        outPaint.setStrokeWidth(strokeWidthBase * density);
        outPaint.setStrokeCap(Cap.ROUND);
        outPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(density * 0.5F);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setStyle(Style.FILL);
        // Marker text is 8 units times density and centered on the marker's x, so "IN" and "OUT"
        // sit under the middle of the line.
        textPaint.setTextSize(density * 8);
        textPaint.setTypeface(Typeface.SANS_SERIF);
    }

    /**
     * Fills the zone id to color map from filterData. It is only called after getColorForType has
     * found non-empty filterData. A failure partway through leaves a partial map, which is not
     * refilled because filling happens only while the map is empty.
     */
    private void buildColorMap() {
        try {
            if (filterColors.size() == 0) {
                for (int i = 0; i < filterData.size(); i++) {
                    filterColors.put(filterData.get(i).getZoneId(), filterData.get(i).getZoneColor());
                }
            }
        } catch (Exception localException) {
        }
    }

    private void buildIdMap() {
        try {
            // The map is filled only while empty, so it reflects filterData as it was on first
            // use after setFilterData. The same holds for the color and label maps.
            if (filterIds.size() == 0) {
                for (int i = 0; i < filterData.size(); i++) {
                    // Key and value are both the zone id, so the map works as a membership set for
                    // resolveFilterId.
                    filterIds.put(filterData.get(i).getZoneId(), filterData.get(i).getZoneId());
                }
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Maps zone id to the zone's index string. getLabelForType returns that string, and
     * getFilterPaint uses it to pick one of the numbered paints.
     */
    private void buildLabelMap() {
        try {
            if (filterLabels.size() == 0) {
                for (int i = 0; i < filterData.size(); i++) {
                    filterLabels.put(filterData.get(i).getZoneId(), filterData.get(i).getZoneIndex());
                }
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Called from setTimeRange when animation is off, and does work only when the time type
     * differs from dataType. setDataType and notifyStateChanged then always run, but setDrawType
     * may keep the old drawType if its checks fail.
     */
    private void refreshTimeType() {
        int timeType = getTimeType();
        if (timeType != dataType) {
            setDataType(timeType);
            setDrawType(timeType);
            notifyStateChanged(timeType);
        }
    }

    /**
     * Sets up touch handling, resources and initial state. Paints, bitmaps and calendar are all
     * created before setTimeRange asks for the first redraw, and onDraw and drawTimeRuler depend
     * on them.
     */
    private void init(Context context) {

        gestureListener = new TimeLineGestureListener(this);
        gestureDetector = new GestureDetector(context, gestureListener);

        // A double tap reports through listener.onTap and consumes the event; single taps are left
        // unconsumed.
        doubleTapListener = new OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onTap();
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        };

        gestureDetector = new GestureDetector(context, gestureListener);
        // The double-tap listener is attached to the detector stored last, which is the one
        // onTouchEvent feeds.
        gestureDetector.setOnDoubleTapListener(doubleTapListener);

        scroller = new Scroller(context);

        playheadBitmap = BitmapFactory.decodeResource(this.getResources(), DrawableIds.playhead);
        iconBitmap10333 = BitmapFactory.decodeResource(this.getResources(), DrawableIds.icon10333);
        iconBitmap10555 = BitmapFactory.decodeResource(this.getResources(), DrawableIds.icon10555);
        iconBitmap10777 = BitmapFactory.decodeResource(this.getResources(), DrawableIds.icon10777);
        iconBitmap10666 = BitmapFactory.decodeResource(this.getResources(), DrawableIds.icon10666);
        iconBitmap10888 = BitmapFactory.decodeResource(this.getResources(), DrawableIds.icon10888);
        iconBitmap11555 = BitmapFactory.decodeResource(this.getResources(), DrawableIds.icon11555);
        iconBitmap11666 = BitmapFactory.decodeResource(this.getResources(), DrawableIds.icon11666);
        iconBitmap11333 = BitmapFactory.decodeResource(this.getResources(), DrawableIds.icon11333);

        initAllPaints();

        calendar = new GregorianCalendar();
        // Starts on the one-hour event list.
        drawType = 1;

        // 0x1b7740 is 1,800,000 ms, so the first window spans one hour centered on the current
        // time. That lies inside the 10-minute to roughly 24-hour span that setTimeRange accepts.
        long now = (new Date()).getTime();
        setTimeRange(now - 0x1b7740L, 0x1b7740L + now);
    }

    /**
     * Draws each recorded span in the band from edgeTop to contentHeight. A span is drawn when it
     * starts or ends at or after minTimelineTime, and its start moves up to minTimelineTime when
     * that time falls inside it. Each span has its own try, so one failing entry does not stop the
     * rest. Example: leftTime 0, currentSpan 3,600,000 and drawWidth 1200 put a span from 900,000
     * to 1,800,000 at x 300 to 600.
     */
    private void drawCvrRanges(Canvas canvas) {

        try {
            if (timeSegments != null) {
                for (int i = 0; i < timeSegments.size(); i++) {
                    try {
                        TimeSpan timeSpan = timeSegments.get(i);

                        if (timeSpan.getStartTime() >= minTimelineTime || timeSpan.getEndTime() >= minTimelineTime) {
                            long startTime;
                            if (minTimelineTime > timeSpan.getStartTime() && minTimelineTime < timeSpan.getEndTime()) {
                                startTime = minTimelineTime;
                            } else {
                                startTime = timeSpan.getStartTime();
                            }

                            long endTime = timeSpan.getEndTime();
                            canvas.drawRect(new RectF((float) (startTime - leftTime) / currentSpan * drawWidth, edgeTop, (float) (endTime - leftTime) / currentSpan * drawWidth, contentHeight), fillPaint);

                        }
                    } catch (Exception e) {
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Draws plain event bars for the current drawType, from topPadding + 4 dp down to edgeTop - 4
     * dp. Special-type and selected items are skipped here. An unknown drawType leaves the list
     * null, so nothing is drawn.
     */
    private void drawEventBars(Canvas canvas) {
        ArrayList<TimelineItem> arraylist = null;
        if (drawType == 10) {
            arraylist = events10;
        } else if (drawType == 1) {
            arraylist = events1;
        } else if (drawType == 6) {
            arraylist = events6;
        } else if (drawType == 24) {
            arraylist = events24;
        } else {
            arraylist = null;
        }


        if (arraylist != null) {
            try {

                int startIndex = findStartIndex(arraylist);

                for (int i = startIndex; i < arraylist.size(); i++) {
                    TimelineItem timelineItem = arraylist.get(i);
                    // Skips items that ended before the window and stops at the first one that
                    // starts after it. Items lying wholly before minTimelineTime are also skipped.
                    if (timelineItem.getEndTime() < leftTime) {
                        continue;
                    }

                    if (timelineItem.getStartTime() > rightTime) {
                        return;
                    }
                    if (timelineItem.getStartTime() < minTimelineTime && timelineItem.getEndTime() < minTimelineTime) {
                        continue;
                    }

                    if (!timelineItem.hasSpecialType() && !timelineItem.isSelected()) {
                        long startTime;

                        // The visible start is minTimelineTime when that time cuts through the
                        // item, otherwise leftTime when the item starts off-screen to the left.
                        // The end is clipped to rightTime in the same way.
                        if (minTimelineTime > timelineItem.getStartTime() && minTimelineTime < timelineItem.getEndTime()) {
                            startTime = minTimelineTime;
                        } else if (timelineItem.getStartTime() < leftTime && timelineItem.getEndTime() > leftTime) {
                            startTime = leftTime;
                        } else {
                            startTime = timelineItem.getStartTime();
                        }

                        long endTime;

                        if (timelineItem.getStartTime() < rightTime && timelineItem.getEndTime() > rightTime) {
                            endTime = rightTime;
                        } else {
                            endTime = timelineItem.getEndTime();
                        }

                        float itemDuration = endTime - startTime;

                        // Pixel edges are rounded and each bar is at least 1 px wide. Example:
                        // drawWidth 1000, currentSpan 3,600,000, and an item starting leftTime +
                        // 36,000 and lasting 1,800 ms give left 10 and a width of 0.5, which is
                        // raised to 1, so right is 11.
                        float left = Math.round((float) (startTime - leftTime) / currentSpan * drawWidth);
                        float right = Math.round(left + Math.max(1.0F, (itemDuration / currentSpan) * (float) drawWidth));
                        float dFour = 4.0f * density;
                        float top = (topPadding + dFour);
                        float bottom = (edgeTop - dFour);

                        try {
                            // With zone filtering on, bars draw only when filterList is non-empty.
                            // With it off, every bar draws with its own label and color.
                            if (zoneFilterEnabled) {

                                if (filterList.size() > 0) {

                                    // An item with several ids draws with the paint for the id
                                    // that matchId picks from filterSetting; an empty result means
                                    // no id matched, so nothing is drawn. The id goes through
                                    // Integer.parseInt, so a non-numeric result throws and the
                                    // catch below skips the bar.
                                    if (timelineItem.getIdCount() > 1) {
                                        String matchId = timelineItem.matchId(filterSetting);
                                        if (!"".equalsIgnoreCase(matchId)) {
                                            canvas.drawRect(left, top, right, bottom, getFilterPaint(getLabelForType(Integer.parseInt(matchId)), getColorForType(Integer.parseInt(matchId))));
                                        }
                                    } else {
                                        // Single-id items are tested by wrapping the resolved id
                                        // in commas and searching "," + filterSetting. An id
                                        // therefore matches only when filterSetting lists it with
                                        // a comma after it: for "3,7," the text ",3,7," contains
                                        // both ",3," and ",7,". The paint still comes from the
                                        // item's own label and color.
                                        String id = String.valueOf(resolveFilterId(timelineItem.getZoneId()));
                                        id = "," + id + ",";
                                        String filterSet = "," + filterSetting;
                                        if (filterSet.contains(id)) {
                                            canvas.drawRect(left, top, right, bottom, getFilterPaint(timelineItem.getLabel(), timelineItem.getColor()));
                                        }
                                    }
                                }
                            } else {
                                canvas.drawRect(left, top, right, bottom, getFilterPaint(timelineItem.getLabel(), timelineItem.getColor()));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception localException) {
            }
        }
    }

    /**
     * Draws a bitmap for each special-type item of the current drawType, near the top of the view
     * and centered between the item's visible start and its end. Unlike in the bars, the end is
     * not clipped to rightTime.
     */
    private void drawEventIcons(Canvas canvas) {

        ArrayList<TimelineItem> arraylist = null;
        if (drawType == 10) {
            arraylist = events10;
        } else if (drawType == 1) {
            arraylist = events1;
        } else if (drawType == 6) {
            arraylist = events6;
        } else if (drawType == 24) {
            arraylist = events24;
        } else {
            arraylist = null;
        }

        if (arraylist != null) {
            try {
                int startIndex = findStartIndex(arraylist);
                for (int i = startIndex; i < arraylist.size(); i++) {
                    TimelineItem timelineItem = arraylist.get(i);
                    try {
                        if (timelineItem.getEndTime() < leftTime) {
                            continue;
                        }

                        if (timelineItem.getStartTime() > rightTime) {
                            return;
                        }
                        if (timelineItem
                                .getStartTime() < minTimelineTime && timelineItem
                                .getEndTime() < minTimelineTime) {
                            continue;
                        }

                        boolean flag1 = false;
                        // With filtering on, an icon shows only when filterList is non-empty and
                        // filterSetting contains the item's label as plain text, without the comma
                        // wrapping used for bars.
                        if (timelineItem.hasSpecialType()) {

                            flag1 = true;

                            if (zoneFilterEnabled) {
                                if (filterList.size() <= 0
                                        || !filterSetting.contains(String.valueOf(timelineItem
                                        .getLabel()))) {
                                    flag1 = false;
                                }
                            } else {
                                flag1 = true;
                            }
                        }

                        if (!flag1) {
                            continue;
                        }

                        long startTime;
                        if (minTimelineTime > timelineItem.getStartTime()
                                && minTimelineTime < timelineItem.getEndTime()) {
                            startTime = minTimelineTime;
                        } else {
                            startTime = timelineItem.getStartTime();
                        }

                        long endTime = timelineItem.getEndTime();

                        float left = Math
                                .round((float) (startTime - leftTime)
                                        / currentSpan * drawWidth);
                        float right = Math.round(left
                                + Math.max(
                                1.0F,
                                ((float) (endTime - startTime) / currentSpan)
                                        * (float) drawWidth));
                        // Icons start 2 dp below topPadding. Zone 10555 sits two label heights
                        // lower, 10333 stays at the top, and the other listed zones sit one label
                        // height lower. A zone id with no bitmap here draws nothing.
                        float top = 4.0F * density + topPadding - 2.0F
                                * density;
                        // x centers the bitmap on the span as left + (span width / 2 - bitmap
                        // width / 2), and the bitmap half-width uses integer division. Example:
                        // left 100, right 140 and a 24 px bitmap give 100 + (20 - 12) = 108.
                        if (timelineItem.getZoneId() == 10777) {
                            canvas.drawBitmap(iconBitmap10777, left + ((right - left) / 2.0F - (float) (iconBitmap10777.getWidth() / 2)), top + labelSize, iconPaint);
                        } else if (timelineItem.getZoneId() == 10666) {
                            canvas.drawBitmap(iconBitmap10666, left + ((right - left) / 2.0F - (float) (iconBitmap10666.getWidth() / 2)), top + labelSize, iconPaint);
                        } else if (timelineItem.getZoneId() == 10888) {
                            canvas.drawBitmap(iconBitmap10888, left + ((right - left) / 2.0F - (float) (iconBitmap10888.getWidth() / 2)), top + labelSize, iconPaint);
                        } else if (timelineItem.getZoneId() == 10555) {
                            canvas.drawBitmap(iconBitmap10555, left + ((right - left) / 2.0F - (float) (iconBitmap10555.getWidth() / 2)), top + labelSize * 2, iconPaint);
                        } else if (timelineItem.getZoneId() == 10333) {
                            canvas.drawBitmap(iconBitmap10333, left + ((right - left) / 2.0F - (float) (iconBitmap10333.getWidth() / 2)), top, iconPaint);
                        } else if (timelineItem.getZoneId() == 11666) {
                            canvas.drawBitmap(iconBitmap11666, left + ((right - left) / 2.0F - (float) (iconBitmap11666.getWidth() / 2)), top + labelSize, iconPaint);
                        } else if (timelineItem.getZoneId() == 11555) {
                            canvas.drawBitmap(iconBitmap11555, left + ((right - left) / 2.0F - (float) (iconBitmap11555.getWidth() / 2)), top + labelSize, iconPaint);
                        } else if (timelineItem.getZoneId() == 11333) {
                            canvas.drawBitmap(iconBitmap11333, left + ((right - left) / 2.0F - (float) (iconBitmap11333.getWidth() / 2)), top + labelSize, iconPaint);
                        }
                    } catch (Exception exception1) {
                    }
                }
            } catch (Exception localException) {
            }
        }
    }

    /**
     * Draws IN and OUT markers for items with zone id 10000 (enter) or 20000 (exit). Each marker
     * is centered on the clipped span and sits on the contentHeight line, and the start and end
     * are clipped as in drawEventBars.
     */
    private void drawAccessMarkers(Canvas canvas) {
        ArrayList<TimelineItem> arraylist = null;

        if (drawType == 10) {
            arraylist = events10;
        } else if (drawType == 1) {
            arraylist = events1;
        } else if (drawType == 6) {
            arraylist = events6;
        } else if (drawType == 24) {
            arraylist = events24;
        } else {
            arraylist = null;
        }

        if (arraylist != null) {
            try {
                int startIndex = findStartIndex(arraylist);

                for (int i = startIndex; i < arraylist.size(); i++) {
                    TimelineItem timelineItem = arraylist.get(i);
                    if (timelineItem.getEndTime() < leftTime) {
                        continue;
                    }

                    if (timelineItem.getStartTime() > rightTime) {
                        return;
                    }
                    if (timelineItem.getStartTime() < minTimelineTime && timelineItem.getEndTime() < minTimelineTime) {
                        continue;
                    }
                    long startTime;

                    if (minTimelineTime > timelineItem.getStartTime()
                            && minTimelineTime < timelineItem.getEndTime()) {
                        startTime = minTimelineTime;
                    } else if (timelineItem.getStartTime() < leftTime
                            && timelineItem.getEndTime() > leftTime) {
                        startTime = leftTime;
                    } else {
                        startTime = timelineItem.getStartTime();
                    }

                    long endTime;

                    if (timelineItem.getStartTime() < rightTime
                            && timelineItem.getEndTime() > rightTime) {
                        endTime = rightTime;
                    } else {
                        endTime = timelineItem.getEndTime();
                    }

                    float startX = (float) (startTime - leftTime)
                            / currentSpan * drawWidth;
                    float endX = (float) (endTime - leftTime)
                            / currentSpan * drawWidth;

                    try {

                        // A special-type item is skipped, and markers after it in the list are
                        // still drawn.
                        if (timelineItem.hasSpecialType()) {
                            continue;
                        }
                        if (timelineItem.getZoneId() == 10000
                                || timelineItem.getZoneId() == 20000) {
                            boolean enter = false;

                            if (timelineItem.getZoneId() == 10000) {
                                enter = true;
                            }

                            // With filtering on, markers need a non-empty filterList and an
                            // "ACCESS_" entry in filterSetting. "ACCESS_ENTER" and "ACCESS_EXIT"
                            // then turn each kind of marker on separately.
                            if (zoneFilterEnabled) {
                                if (filterList.size() > 0 && filterSetting.contains("ACCESS_")) {
                                    if (enter && filterSetting.contains("ACCESS_ENTER")) {
                                        drawEnterMarker(canvas, startX + (endX - startX) / 2.0F, contentHeight, markerSize * density);
                                    } else if (!enter && filterSetting.contains("ACCESS_EXIT")) {
                                        drawExitMarker(canvas, startX + (endX - startX) / 2.0F, contentHeight, markerSize * density);
                                    }
                                }
                            } else {
                                if (enter) {
                                    drawEnterMarker(canvas, startX + (endX - startX) / 2.0F, contentHeight, markerSize * density);
                                } else {
                                    drawExitMarker(canvas, startX + (endX - startX) / 2.0F, contentHeight, markerSize * density);
                                }
                            }
                        }
                    } catch (Exception exception1) {
                    }
                }
            } catch (Exception localException) {
            }
        }

    }

    /**
     * Draws ticks and labels below contentHeight for the scale getTimeType reports, which can
     * differ from drawType when setDrawType refused a change. Each step builds a Calendar, set to
     * timeZone when one exists, to read the hour, minute and second shown. Long ticks use
     * strokePaint, reach labelSize and carry labels at labelOffset; short ticks use linePaint and
     * reach labelMargin.
     */
    private void drawTimeRuler(Canvas canvas) {
        calendar.setTimeInMillis(leftTime);
        // Ticks start at the top of the hour containing leftTime, so the tick times fall on
        // whole-hour multiples of the step.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);

        long startTime = calendar.getTimeInMillis();
        if (getTimeType() == 10) {
            // Type 10 steps every 30 seconds. Above 1300 dp per hour, each whole minute gets a
            // long tick, even minutes get a label, and minutes ending in 6 (6, 16, 26 and so on)
            // also show the date; half minutes get short ticks. Otherwise every fifth minute gets
            // a long tick and a label, other minutes get a short tick, and half minutes get
            // nothing.
            for (; startTime < rightTime; startTime += 30000L) {
                float left = (float) (startTime - leftTime) / currentSpan
                        * drawWidth;
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(startTime);

                if (timeZone != null) {
                    cal.setTimeZone(timeZone);
                }
                Object time10hour = cal.get(Calendar.HOUR_OF_DAY);
                Object time10minute = cal.get(Calendar.MINUTE);
                Object time10second = cal.get(Calendar.SECOND);

                if (pixelsPerHour > 1300.0f * density) {

                    if (time10second.toString().equals("0")) {
                        canvas.drawLine(left, contentHeight, left, contentHeight + labelSize, strokePaint);
                        int minute = Integer.valueOf(time10minute.toString());
                        if (minute % 10 == 0) {
                            drawTimeLabel(canvas, left, contentHeight + labelOffset, (Integer) time10hour, (Integer) time10minute);
                        } else if (minute % 2 == 0) {
                            if (minute % 10 == 6) {
                                drawTimeAndDate(canvas, left, contentHeight + labelOffset, cal);
                            } else {
                                drawTimeLabel(canvas, left, contentHeight + labelOffset, (Integer) time10hour, (Integer) time10minute);
                            }
                        }

                    } else if (time10second.toString().equals("30")) {
                        canvas.drawLine(left, contentHeight, left, (contentHeight + labelMargin), linePaint);
                    }
                } else if (time10second.toString().equals("0")) {
                    if (Integer.valueOf(time10minute.toString()) % 5 == 0) {
                        canvas.drawLine(left, contentHeight, left, contentHeight + labelSize, strokePaint);
                        drawTimeLabel(canvas, left, contentHeight + labelOffset, (Integer) time10hour, (Integer) time10minute);
                    } else {
                        canvas.drawLine(left, contentHeight, left, (contentHeight + labelMargin), linePaint);
                    }
                }
            }

        } else if (getTimeType() == 1) {

            // Type 1 steps every 5 minutes (0x493e0 is 300,000 ms). Above 250 dp per hour: a label
            // on the hour, labels every 10 minutes with the date at :30, and short ticks at the
            // other 5-minute marks. From 150 to 250 dp: labels every 20 minutes, unlabelled long
            // ticks at the other 10-minute marks, and short ticks at 5-minute marks. Lower: labels
            // every 30 minutes and short ticks at the other 10-minute marks only.
            for (; startTime < rightTime; startTime += 0x493e0L) {
                float left = (float) (startTime - leftTime) / currentSpan
                        * drawWidth;

                Calendar cal = Calendar.getInstance();

                cal.setTimeInMillis(startTime);

                if (timeZone != null) {
                    cal.setTimeZone(timeZone);
                }

                Object time1hour = cal.get(Calendar.HOUR_OF_DAY);
                Object time1minute = cal.get(Calendar.MINUTE);

                if (pixelsPerHour > 250.0F * density) {

                    if (Integer.valueOf(time1minute.toString()) == 0) {

                        canvas.drawLine(left, contentHeight, left, contentHeight + labelSize, strokePaint);
                        drawTimeLabel(canvas, left, contentHeight + labelOffset, (Integer) time1hour, (Integer) time1minute);

                    } else if (Integer.valueOf(time1minute.toString()) % 10 == 0) {
                        canvas.drawLine(left, contentHeight, left, contentHeight + labelSize, strokePaint);
                        if (Integer.valueOf(time1minute.toString()) == 30) {
                            drawTimeAndDate(canvas, left, contentHeight + labelOffset, cal);
                        } else {
                            drawTimeLabel(canvas, left, contentHeight + labelOffset, (Integer) time1hour, (Integer) time1minute);
                        }

                    } else {
                        canvas.drawLine(left, contentHeight, left, (contentHeight + labelMargin), linePaint);
                    }
                } else if (pixelsPerHour > 150.0F * density) {
                    if (Integer.valueOf(time1minute.toString()) % 20 == 0) {
                        canvas.drawLine(left, contentHeight, left, contentHeight + labelSize, strokePaint);
                        drawTimeLabel(canvas, left, contentHeight + labelOffset, (Integer) time1hour, (Integer) time1minute);
                    } else if (Integer.valueOf(time1minute.toString()) % 10 == 0) {
                        canvas.drawLine(left, contentHeight, left, contentHeight + labelSize, strokePaint);
                    } else if (Integer.valueOf(time1minute.toString()) % 5 == 0) {
                        canvas.drawLine(left, contentHeight, left, (contentHeight + labelMargin), linePaint);
                    }
                } else {
                    if (Integer.valueOf(time1minute.toString()) % 30 == 0) {
                        canvas.drawLine(left, contentHeight, left, contentHeight + labelSize, strokePaint);
                        drawTimeLabel(canvas, left, contentHeight + labelOffset, (Integer) time1hour, (Integer) time1minute);
                    } else if (Integer.valueOf(time1minute.toString()) % 10 == 0) {
                        canvas.drawLine(left, contentHeight, left, (contentHeight + labelMargin), linePaint);
                    }
                }
            }

        } else if (getTimeType() == 6) {

            // Type 6 steps every 30 minutes. Calendar.HOUR reports 12 o'clock as 0, so that value
            // is turned into 12 for the tests. On the hour, 2, 6 and 10 o'clock (morning or
            // evening) show time and date; other hours get an hour label only above 56 dp per
            // hour. Half hours get short ticks.
            for (; startTime < rightTime; startTime += 0x1b7740L) {
                float left = (float) (startTime - leftTime) / currentSpan
                        * drawWidth;
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(startTime);

                if (timeZone != null) {
                    cal.setTimeZone(timeZone);
                }
                cal.get(Calendar.MONTH);
                cal.get(Calendar.DAY_OF_MONTH);
                Object time6hour = cal.get(Calendar.HOUR_OF_DAY);
                Object time6hour12 = cal.get(Calendar.HOUR);
                Object time6minute = cal.get(Calendar.MINUTE);

                if (Integer.valueOf(time6hour12.toString()) == 0) {
                    time6hour12 = 12;
                }
                if (Integer.valueOf(time6minute.toString()) == 0) {
                    canvas.drawLine(left, contentHeight, left, contentHeight + labelSize, strokePaint);

                    if (Integer.valueOf(time6hour12.toString()) == 2 || Integer.valueOf(time6hour12.toString()) == 6 || Integer.valueOf(time6hour12.toString()) == 10) {
                        drawTimeAndDate(canvas, left, contentHeight + labelOffset, cal);
                    } else if (pixelsPerHour > 56.0F * density) {
                        drawHourLabel(canvas, left, contentHeight + labelOffset, (Integer) time6hour);
                    }
                } else if (Integer.valueOf(time6minute.toString()) == 30) {
                    canvas.drawLine(left, contentHeight, left, (contentHeight + labelMargin), linePaint);
                }
            }
        } else {
            // Other time types step one hour (0x36ee80 is 3,600,000 ms). 4 and 16 o'clock show
            // time and date, 0, 8, 12 and 20 o'clock show an hour label, and other hours get a
            // short tick.
            for (; startTime < rightTime; startTime += 0x36ee80L) {
                float left = (float) (startTime - leftTime) / currentSpan
                        * drawWidth;
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(startTime);
                if (timeZone != null) {
                    cal.setTimeZone(timeZone);
                }
                cal.get(Calendar.MONTH);
                cal.get(Calendar.DAY_OF_MONTH);
                Object time24hour = cal.get(Calendar.HOUR_OF_DAY);
                Object time24hour12 = cal.get(Calendar.HOUR);

                if (Integer.valueOf(time24hour12.toString()) == 4) {
                    canvas.drawLine(left, contentHeight, left, contentHeight + labelSize, strokePaint);
                    drawTimeAndDate(canvas, left, contentHeight + labelOffset, cal);
                } else if (Integer.valueOf(time24hour.toString()) == 0 || Integer.valueOf(time24hour.toString()) == 12 || Integer.valueOf(time24hour12.toString()) == 8) {
                    canvas.drawLine(left, contentHeight, left, contentHeight + labelSize, strokePaint);
                    drawHourLabel(canvas, left, contentHeight + labelOffset, (Integer) time24hour);
                } else {
                    canvas.drawLine(left, contentHeight, left, (contentHeight + labelMargin), linePaint);
                }
            }
        }


    }

    /**
     * Draws a horizontal line of length s centered on x, then "IN" centered on x with its baseline
     * 3 dp below y. With markerSize 9 and density 2, s is 18 px and the line runs from x - 9 to x
     * + 9, plus the round caps.
     */
    private void drawEnterMarker(Canvas canvas, float x, float y, float s) {
        canvas.drawLine(x - s / 2, y, x + s / 2, y,
                inPaint);
        canvas.drawText("IN", x, y + density * 3, textPaint);
    }

    /**
     * Same layout as drawEnterMarker, with the red outPaint and the text "OUT".
     */
    private void drawExitMarker(Canvas canvas, float x, float y, float s) {
        canvas.drawLine(x - s / 2, y, x + s / 2, y,
                outPaint);
        canvas.drawText("OUT", x, y + density * 3, textPaint);
    }


    /**
     * Sets the visible window. The span is checked on the given times before toZoneTime converts
     * them: below 600,000 ms (10 minutes) or above 87,000,000 ms (about 24 hours 10 minutes) the
     * call returns false and changes nothing. Otherwise currentSpan becomes the converted span,
     * the time type is refreshed unless isAnimationEnabled() is true, and a redraw is requested.
     * Example: 3,600,000 ms is accepted and 300,000 ms is refused.
     */
    public boolean setTimeRange(long leftTime, long rightTime) {

        long range = rightTime - leftTime;

        if (range < 600000L || range > 87000000L) {
            return false;
        }

        long zoneLeftTime = toZoneTime(leftTime);
        long zoneRightTime = toZoneTime(rightTime);

        this.leftTime = zoneLeftTime;
        this.rightTime = zoneRightTime;

        currentSpan = zoneRightTime - zoneLeftTime;
        if (!isAnimationEnabled())
            refreshTimeType();
        invalidate();
        return true;
    }

    /**
     * Returns the color string for a type or zone id. 0 is green whether or not filter data
     * exists, and with no filter data every other id is light gray. The access ids are red and the
     * listed special zones white. Any other id takes its zone color from filterColors, or light
     * gray when the zone is unknown.
     */
    public String getColorForType(int type) {
        if (type == 0)
            return "#18b57b";

        if (filterData == null || filterData.size() <= 0) {
            return "#d3d3d3";
        } else if (type == 10000 || type == 20000) {
            return "#ff1e00";
        } else if (type == 10888) {
            return "#ffffff";
        } else if (type == 10777) {
            return "#ffffff";
        } else if (type == 10666) {
            return "#ffffff";
        } else if (type == 10555) {
            return "#ffffff";
        } else if (type == 10333) {
            return "#ffffff";
        } else if (type == 10222) {
            return "#ffffff";
        } else {
            buildColorMap();

            try {
                if (filterColors.get(type) != null) {
                    return filterColors.get(type);
                }
            } catch (Exception localException) {
            }
        }
        return "#d3d3d3";
    }

    /**
     * Returns the label string that getFilterPaint uses to pick a paint. 0 and the access ids map
     * to themselves, and unsetValue or missing filter data map to defaultFilterValue. Other ids
     * map to their zone index, or to defaultFilterValue when the zone is unknown. Example: with no
     * filter data, id 5 yields "9", which gets the fixed gray paint.
     */
    public String getLabelForType(int type) {

        String ret = "";

        if (type == 0) {
            ret = String.valueOf(type);
        } else if (type == unsetValue) {
            ret = String.valueOf(defaultFilterValue);
        } else if (type == 10000 || type == 20000) {
            ret = String.valueOf(type);
        } else if (filterData == null || filterData.size() <= 0) {
            ret = String.valueOf(defaultFilterValue);
        } else {
            buildLabelMap();

            ret = String.valueOf(defaultFilterValue);
            try {
                if (filterLabels.get(type) != null) {
                    ret = filterLabels.get(type);
                }

            } catch (Exception localException) {
            }
        }

        return ret;
    }

    public void scrollByDelta(float deltaX) {
        // Converts a pixel delta into milliseconds and negates it, so dragging right shows earlier
        // times. With width 1000, span 3,600,000 and deltaX = 100, the view moves 360,000 ms (6
        // minutes) earlier.
        long deltaMillis = (long) (deltaX * currentSpan / drawWidth);
        long timeDelta = 0L - deltaMillis;
        // An unfinished scroller means the delta comes from a fling step in computeScroll,
        // otherwise from a drag. The flags record which one before scrollBy moves the window.
        if (scroller.isFinished()) {
            isScrolling = true;
            isFlinging = false;
        } else {
            isScrolling = false;
            isFlinging = true;

        }
        scrollBy(timeDelta);


    }


    /**
     * Advances a running fling in small steps. step is (finalX - startX) - currX, and a tenth of
     * it goes to scrollByDelta; for example, startX 0, finalX 500 and currX 100 give 400, so 40
     * px. Once currX is within 1 px of finalX, a fling still marked as touching is ended through
     * onScrollEnd and a redraw is posted. The touching flag set on each step makes that ending run
     * once.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            float step = ((float) scroller.getFinalX() - (float) scroller
                    .getStartX()) - (float) scroller.getCurrX();
            step /= 10F;
            if (Math.abs(scroller.getCurrX() - scroller.getFinalX()) <= 1.0F) {

                if (gestureListener.isTouching()) {
                    isFlinging = false;
                    onScrollEnd();
                    gestureListener.setTouching(false);
                }
                postInvalidate();
            } else {
                scrollByDelta(step);
                gestureListener.setTouching(true);

            }
        }
    }

    /**
     * Recomputes drawWidth and the pixels-per-time values from the current width, then paints back
     * to front. Example: width 1080 and currentSpan 3,600,000 give pixelsPerMilli 0.0003 and
     * pixelsPerHour 1080, which the ruler compares against its dp thresholds.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        drawWidth = getWidth();


        pixelsPerMilli = (float) drawWidth / currentSpan;
        double dFmsPerPixel = Math.ceil(pixelsPerMilli * 1000.0f);

        double dMinutePerPixel = Math.ceil(pixelsPerMilli * 60000.0f);
        pixelsPerHour = (float) Math.ceil(pixelsPerMilli * 3600000.0f);

        double dDayPerPixel = Math.ceil(pixelsPerMilli * 86400000.0f);

        canvas.drawPaint(backgroundPaint);
        canvas.drawRect(new RectF(0.0F, topPadding, drawWidth, contentHeight), highlightPaint);

        // The strip runs from setCvrStartTime to setCvrEndTime, from 3 px to 37 dp below
        // contentHeight; a bound of 0 or less hides it.
        if (startTime > 0 && endTime > 0) {
            canvas.drawRect(new RectF((float) (startTime - leftTime) / currentSpan * drawWidth, contentHeight + 3, (float) (endTime - leftTime) / currentSpan * drawWidth, contentHeight + 37 * density), shadowPaint);
        }

        // Icons and access markers come after the playhead and edge line, so they are drawn on top
        // of both.
        drawTimeRuler(canvas);

        drawEventBars(canvas);
        drawCvrRanges(canvas);
        canvas.drawBitmap(playheadBitmap, getWidth() / 2 - (playheadBitmap.getWidth() / 2), contentHeight - playheadBitmap.getHeight(), iconPaint);
        canvas.drawLine(0.0F, contentHeight, drawWidth, contentHeight, edgePaint);

        drawEventIcons(canvas);
        drawAccessMarkers(canvas);

    }


    /**
     * Tracks up to two pointers by id: one finger scrolls through scrollByDelta, and two fingers
     * zoom around lastTimelineTime through setTimeRange. startX/startY hold the first pointer's
     * last position and endX/endY the second's, and both are updated after each accepted move.
     * updateEnabled is cleared during touches and set again on cancel, or on up when
     * getTimeineMoving() returns 3.
     */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent motionevent) {

        int action = motionevent.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                gestureDetector.onTouchEvent(motionevent);
                isScrolling = false;
                isFlinging = false;
                // A finished scroller means a fresh touch, so the center time is saved in
                // maxTimelineTime for the drag-distance test in ACTION_MOVE. If a fling is still
                // running, it is stopped and ended instead.
                if (scroller.isFinished()) {
                    maxTimelineTime = getCenterTime();
                    updateEnabled = false;

                } else {
                    scroller.abortAnimation();
                    onScrollEnd();
                }

                pointerCount = 1;
                firstPointerId = motionevent.getPointerId(motionevent.getActionIndex());
                startX = motionevent.getX();
                startY = motionevent.getY();

                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                gestureDetector.onTouchEvent(motionevent);
                if (isScrolling) {
                    isScrolling = false;
                    onScrollEnd();
                }

                if (getTimeineMoving() == 3) {
                    updateEnabled = true;
                }


                pointerCount = 0;
                // Turns the single-finger path back on after the two-finger path turned it off.
                gestureListener.setFlingEnabled(true);

                invalidate();
                return true;

            case MotionEvent.ACTION_POINTER_DOWN:
                updateEnabled = false;
                // Only the first extra pointer is tracked. A third finger finds pointerCount already
                // 2, reaches the break and goes to the superclass handler.
                if (pointerCount != 2) {
                    pointerCount = 2;
                    try
                    {
                        int pointerIndex = motionevent.getActionIndex();
                        secondPointerId = motionevent.getPointerId(pointerIndex);
                        endX = (motionevent.getX(pointerIndex));
                        endY = (motionevent.getY(pointerIndex));
                    }
                    catch (Exception ex)
                    {
                    }
                    // The center time when the second finger lands is the anchor that every pinch
                    // step re-centers on.
                    lastTimelineTime = getCenterTime();

                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:

                gestureDetector.onTouchEvent(motionevent);
                updateEnabled = false;
                if (pointerCount == 0) {
                    return false;
                }

                float newStartX = startX;
                float newStartY = startY;

                // A pointer whose id is no longer in the event keeps its last known position.
                int index = motionevent.findPointerIndex(firstPointerId);
                if (index == -1) {
                    newStartX = startX;
                    newStartY = startY;
                } else {
                    newStartX = motionevent.getX(index);
                    newStartY = motionevent.getY(index);
                }

                float newEndX = endX;
                float newEndY = endY;

                int index2 = motionevent.findPointerIndex(secondPointerId);

                if (index2 == -1) {
                    newEndX = endX;
                    newEndY = endY;
                } else {
                    newEndX = motionevent.getX(index2);
                    newEndY = motionevent.getY(index2);
                }

                if (pointerCount == 1) {
                    // Single-finger scrolling needs the gesture listener to report touching with
                    // fling enabled. scrollRequested becomes true once the center has drifted more
                    // than 10,000 ms from where the touch began.
                    if (gestureListener.isTouching() && gestureListener.isFlingEnabled()) {
                        float dX = newStartX - startX;
                        if (maxTimelineTime != 0 && Math.abs(maxTimelineTime - getCenterTime()) > 10000L) {

                            scrollRequested = true;
                            scrollByDelta(dX);
                        } else if (Math.abs(dX) > 0) {

                            scrollRequested = false;
                            scrollByDelta(dX);
                        } else {
                            scrollRequested = false;
                        }
                    }
                } else if (pointerCount == 2) {

                    gestureListener.setTouching(false);
                    gestureListener.setFlingEnabled(false);

                    // A pinch step is ignored when the fingers are under 100 px apart
                    // horizontally, when they have crossed, or when either finger moved less than
                    // 600 ms worth of time. The stored positions are then left as they were, so
                    // the motion builds up until a later move passes.
                    if (Math.abs(newStartX - newEndX) < 100.0F) {
                        return true;
                    }
                    if ((startX > endX && newStartX < newEndX)
                            || (startX < endX && newStartX > newEndX)) {
                        return true;
                    }

                    double dTimePerPixel = (double) currentSpan
                            / (double) drawWidth;
                    double dT0 = (double) leftTime + dTimePerPixel * (double) startX;
                    double dT1 = (double) leftTime + dTimePerPixel * (double) endX;
                    double dT2 = (double) leftTime + dTimePerPixel
                            * (double) newStartX;
                    double dT3 = (double) leftTime + dTimePerPixel
                            * (double) newEndX;

                    if (Math.abs(dT0 - dT2) < 600.0D
                            || Math.abs(dT1 - dT3) < 600.0D) {
                        return true;
                    }
                    // The zoom factor is 1.025 when the first finger moved away from the second,
                    // and 0.975 otherwise. The new span is currentSpan × old gap / (scale × new
                    // gap). With a span of 3,600,000, a gap growing from 200 px to 400 px and
                    // scale 1.025, that is about 1,756,098 ms.
                    double dScale = 0.975D;
                    if ((dT0 > dT1 && dT0 <= dT2) || (dT0 <= dT1 && dT0 > dT2)) {
                        dScale = 1.025D;
                    }
                    dTimePerPixel = (double) currentSpan
                            / ((double) drawWidth * dScale);
                    dT0 = (double) leftTime + dTimePerPixel * (double) startX;
                    dT1 = (double) leftTime + dTimePerPixel * (double) endX;
                    double dTimeScale = dT1 - dT0;
                    double dNewLeft0 = dT0
                            + dTimeScale * (0.0F - newStartX)
                            / (newEndX - newStartX);
                    double dNewLeft1 = dT0
                            + dTimeScale * ((float) drawWidth - newStartX)
                            / (newEndX - newStartX);

                    // The first call sets the new span, and the second keeps that span while
                    // centering the window on lastTimelineTime. If the first call is refused for
                    // leaving the allowed range, currentSpan is unchanged and the window only
                    // re-centers.
                    setTimeRange((long) dNewLeft0, (long) dNewLeft1);

                    setTimeRange(lastTimelineTime - Math.abs((long) currentSpan) / 2, lastTimelineTime + (long) (Math
                            .abs(currentSpan) / 2.0F));
                }

                startX = newStartX;
                startY = newStartY;
                endX = newEndX;
                endY = newEndY;

                invalidate();
                return true;

            case MotionEvent.ACTION_CANCEL:
                updateEnabled = true;
                return true;

            // When the first finger lifts, the second finger's id and position take its place. The
            // count drops to 1 only while the gesture listener reports touching.
            case MotionEvent.ACTION_POINTER_UP:
                updateEnabled = false;
                int actionIndex = motionevent.getActionIndex();
                int pointerId = motionevent.getPointerId(actionIndex);
                if (pointerId == firstPointerId) {
                    firstPointerId = secondPointerId;
                    startX = endX;
                    startY = endY;
                    if (gestureListener.isTouching()) {
                        pointerCount = 1;
                    }
                } else if (pointerId == secondPointerId) {
                    if (gestureListener.isTouching()) {
                        pointerCount = 1;
                    }
                } else {
                    // An id that matches neither tracked pointer is not handled.
                    return false;
                }
                invalidate();
                return true;

        }

        return super.onTouchEvent(motionevent);

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Sets the end of the shadow strip drawn in onDraw; the strip shows only when both ends are
     * above 0.
     */
    public void setCvrEndTime(long time) {
        endTime = time;
    }

    /**
     * Sets the start of the same shadow strip.
     */
    public void setCvrStartTime(long time) {
        startTime = time;
    }

    /**
     * Appends recording spans for drawCvrRanges. When more than 500 are already held, the list is
     * cleared first, so it can pass 500 by one batch before a later call resets it. A null list
     * throws inside the try and is ignored.
     */
    public void setDrawCVRData(ArrayList<TimeSpan> data) {

        try {
            if (timeSegments.size() > 500) {
                timeSegments.clear();
            }
            timeSegments.addAll(data);
        } catch (Exception e) {
        }
    }

    /**
     * The camera's zones, from which zone filtering resolves each bar's id, color and label. The
     * maps built from the previous zones are dropped and rebuilt on next use.
     */
    public void setFilterData(ArrayList<EventFilter5Data> data) {
        filterData = data;
        filterIds.clear();
        filterColors.clear();
        filterLabels.clear();
    }

    /**
     * Changes drawType only through applyDrawType, and only when the list for the type holds at
     * least one item and the type's range fits the visible window as the branches below require.
     * Otherwise the current drawType stays.
     */
    public void setDrawType(int type) {

        long current = new Date().getTime();
        // 현재 시간이 화면에 나와있을 때
        if (current > leftTime && current < rightTime) {
            // 종료 시간이 화면 내에 있고 데이터가 있어야 타입 변경 가능
            if (getRangeEnd(type) > leftTime && getRangeEnd(type) < rightTime) {
                if (getEventsByType(type).size() > 0) {
                    applyDrawType(type);
                }
            }
        } else if (minTimelineTime > leftTime && minTimelineTime < rightTime) {
            // 최소 시간이 화면 안에 있을 때는 시작 시간이 화면 안에 있고 데이터가 있어야 타입 변경 가능
            if (getRangeStart(type) > leftTime && getRangeStart(type) < rightTime) {
                if (getEventsByType(type).size() > 0) {
                    applyDrawType(type);
                }
            }
        }
        // 그외에는 화면 전체를 덮을 때만 타입 변경 가능
        else {
            if (getRangeStart(type) <= leftTime && getRangeEnd(type) >= rightTime) {
                if (this.getEventsByType(type).size() > 0) {
                    applyDrawType(type);
                }
            }
        }
    }

    /**
     * Centers the window on time after toZoneTime, keeping currentSpan, then tells the listener a
     * scroll started. It bypasses setTimeRange, so there is no span check and no time-type
     * refresh. Example: a span of 3,600,000 puts leftTime 1,800,000 ms before the converted time.
     * Any exception, such as one from a null listener, is swallowed.
     */
    public void setPlayTime(long time) {

        try {
            long convertToTime = toZoneTime(time);

            leftTime = convertToTime - (long) currentSpan / 2;
            rightTime = convertToTime + (long) currentSpan / 2;

            invalidate();

            listener.onScrollStart();

        } catch (Exception e) {
        }
    }

    /**
     * Ignores null and any zone with the same ID as the current one. A new zone goes to
     * TimeFormatter, dateFormat and calendar. The current window is then passed through
     * setTimeRange again, which converts it with toZoneTime, refreshes the time type and redraws.
     */
    public void setTimeZone(TimeZone timezone) {

        if (timezone == null) {
            return;
        }
        if (this.timeZone == null || !timezone.getID().equals(this.timeZone.getID())) {
            this.timeZone = timezone;
            TimeFormatter.configure(context, this.timeZone,
                    this.timeZone.getDisplayName(), true);
            dateFormat.setTimeZone(this.timeZone);
            calendar.setTimeZone(this.timeZone);

            setTimeRange(leftTime, rightTime);
        }
    }
}
