package com.milevo.toastcambiz.activity_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.milevo.toastcam.player.timeline.Enter2TimelineView;
import com.milevo.toastcam.player.timeline.model.EventTiming;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A staff member's visits of one day (the 515 reply's staffEvent) as spans on the 06:00-24:00
 * entry timeline: a finished visit has an in and an out mark, an open one (no out yet) only an in
 * mark, a visit that does not end after it starts is dropped, and visits draw left to right.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterTimelineSpanTest {
    private final long six = at(6, 0);

    @Test
    public void visitsBecomeSpansWithInAndOutMarks() throws Exception {
        // as the server sends them: an open visit ends at the day's end and has offDuty false
        JSONArray visits = new JSONArray()
                .put(visit(at(13, 0), true, at(24, 0), false))
                .put(visit(at(9, 0), true, at(12, 0), true))
                .put(visit(at(15, 0), true, at(15, 0), true));
        Method parse = EnterListFragment.class.getDeclaredMethod("parseEvents", JSONObject.class);
        parse.setAccessible(true);
        @SuppressWarnings("unchecked")
        ArrayList<EventTiming> spans = (ArrayList<EventTiming>) parse.invoke(new EnterListFragment(), new JSONObject().put("staffEvent", visits));

        // EnterUserListAdapter's range and data; 1140 px wide gives a 1000 px timeline from x 70
        Enter2TimelineView timeline = new Enter2TimelineView(RuntimeEnvironment.getApplication(), null);
        timeline.setRange(six, six + 18 * 3600_000L + 1000);
        timeline.setDrawData(spans);
        timeline.layout(0, 0, 1140, 200);
        Recorder canvas = new Recorder();
        timeline.draw(canvas);

        assertEquals(List.of("span 237..403", "in 09:00 at 237", "out 12:00 at 403", "span 459..1070", "in 13:00 at 459"), canvas.drawn);
        // a range past 18 h 10 min is refused
        assertFalse(timeline.setRange(six, six + 19 * 3600_000L));
    }

    private static JSONObject visit(long enter, boolean onDuty, long exit, boolean offDuty) throws Exception {
        return new JSONObject().put("userId", "staff-1").put("onDuty", onDuty).put("onDutyDisplayDate", enter)
                .put("offDuty", offDuty).put("offDutyDisplayDate", exit).put("enterDate", enter).put("exitDate", exit);
    }

    private static long at(int hour, int minute) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MARCH, 4, hour, minute);
        return day.getTimeInMillis();
    }

    /** Keeps the zone rectangles and the in (blue) and out (red) time labels, in drawing order. */
    private static class Recorder extends Canvas {
        final List<String> drawn = new ArrayList<>();

        Recorder() {
            super(Bitmap.createBitmap(1140, 200, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawRect(RectF rect, Paint paint) {
            if (paint.getColor() == 0xff9FC7F2) drawn.add(String.format(Locale.US, "span %.0f..%.0f", rect.left, rect.right));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            if (!text.matches("\\d\\d:\\d\\d")) return;
            String mark = paint.getColor() == 0xff4B96E6 ? "in " : paint.getColor() == 0xffEF351C ? "out " : "? ";
            drawn.add(String.format(Locale.US, "%s%s at %.0f", mark, text, x));
        }
    }
}
