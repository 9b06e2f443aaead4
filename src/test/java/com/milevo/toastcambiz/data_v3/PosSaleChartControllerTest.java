/*
 * Creates a PosDetailActivity, wraps its view3 panel in a PosSaleChartController and feeds one
 * JSON week reply through the controller's bind and viewport calls. The charts are then read back
 * from the hellocharts views. The test checks axis labels, point and column values, legend text
 * and colors, y ticks, maximum viewports, and the toast that a column touch raises. legendColor,
 * labels and points flatten chart objects into plain lists for assertEquals.
 */
package com.milevo.toastcambiz.data_v3;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v3.PosDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/** The POS sales charts of a week reply (552): labelled x axes, points and columns, y ticks in thousands. */
@RunWith(RobolectricTestRunner.class)
public class PosSaleChartControllerTest {

    @Test
    public void weekReplyBuildsTheAxesAndValuesOfTheCharts() throws Exception {
        // Only create() is called, not setup(), so the activity is never started or resumed; its
        // views already exist after create.
        PosDetailActivity screen = Robolectric.buildActivity(PosDetailActivity.class).create().get();
        View panel = screen.findViewById(R.id.view3);
        PosSaleChartController charts = new PosSaleChartController(screen, panel);
        // org.json's lenient parser accepts the unquoted keys and single-quoted strings used here.
        JSONObject info = new JSONObject("{totalSales:'42000',totalCompare:'+2000',paymentCnt:'7',cancelCnt:0,alertCnt:1,"
                + "compareMax:30000,compareCntMax:0,historyMax:150000,posItems:[],compareCategories:['SUN','MON','TUE'],"
                + "compareSeries:[{name:'this week',color:'#3478F6',data:[12000,0,30000]},{name:'last week',color:'#B2B2B2',data:[9000,1000,0]}],"
                + "compareCntSeries:[{name:'this week',color:'#3478F6',data:[3,0,4]}],historyCategories:['11.24','12.01'],"
                + "historySeries:[{name:'sales',color:'#3478F6',data:[1234567,42000]}]}");
        // PosSalesActivity's order for a 551-553 reply
        charts.initCharts();
        charts.showPeriodContent(33);
        charts.bindSaleSummary(33, info);
        charts.bindSalesChart(info.getJSONArray("compareCategories"), info.getJSONArray("compareSeries"));
        charts.resetSalesViewport();
        charts.bindHistoryChart(info.getJSONArray("historyCategories"), info.getJSONArray("historySeries"));
        charts.resetHistoryViewport();
        charts.bindCountChart(info.getJSONArray("compareCategories"), info.getJSONArray("compareCntSeries"));
        charts.resetCountViewport();

        LineChartView sales = panel.findViewById(R.id.chart_line);
        assertEquals(View.VISIBLE, sales.getVisibility());
        assertEquals(List.of("SUN", "MON", "TUE"), labels(sales.getLineChartData().getAxisXBottom()));
        List<Line> lines = sales.getLineChartData().getLines();
        // Points are flattened as x, y pairs, so x runs 0, 1, 2 over the three categories and y is
        // each series' data value.
        assertEquals(List.of(0f, 12000f, 1f, 0f, 2f, 30000f), points(lines.get(0)));
        assertEquals(List.of(0f, 9000f, 1f, 1000f, 2f, 0f), points(lines.get(1)));
        // series 1 names the first legend slot, series 0 the second
        assertEquals("last week", ((TextView) panel.findViewById(R.id.tv_chart_line_cat_1)).getText().toString());
        assertEquals("this week", ((TextView) panel.findViewById(R.id.tv_chart_line_cat_2)).getText().toString());
        assertEquals(0xFFB2B2B2, legendColor(panel, R.id.iv_chart_line_cat_1));
        assertEquals(0xFF3478F6, legendColor(panel, R.id.iv_chart_line_cat_2));
        // compareMax 30000: ticks every 3000, labelled in thousands
        Axis salesY = sales.getLineChartData().getAxisYLeft();
        // Eleven ticks run from 0 to compareMax: 30000 / 10 gives steps of 3000, and each label is
        // divided by 1000. Tick 9 is therefore 9 × 3000 = 27000.
        assertEquals(List.of("0", "3", "6", "9", "12", "15", "18", "21", "24", "27", "30"), labels(salesY));
        assertEquals(27000f, salesY.getValues().get(9).getValue(), 0f);
        assertEquals(30000f, sales.getMaximumViewport().top, 0f);
        // With three categories at x 0..2, the right edge sits half a step past the last point, at
        // 2.5. The two history columns give 1.5 the same way.
        assertEquals(2.5f, sales.getMaximumViewport().right, 0f);

        ColumnChartView history = panel.findViewById(R.id.chart_bar);
        assertEquals(List.of("11.24", "12.01"), labels(history.getColumnChartData().getAxisXBottom()));
        List<Column> columns = history.getColumnChartData().getColumns();
        assertEquals(2, columns.size());
        assertEquals(1234567f, columns.get(0).getValues().get(0).getValue(), 0f);
        assertEquals(42000f, columns.get(1).getValues().get(0).getValue(), 0f);
        // historyMax 150000 gives ten steps of 15000, so the eleventh label reads 150 in
        // thousands.
        assertEquals("150", labels(history.getColumnChartData().getAxisYLeft()).get(10));
        assertEquals(1.5f, history.getMaximumViewport().right, 0f);
        // touching a column names its x label and the whole amount
        history.getOnValueTouchListener().onValueSelected(0, 0, new SubcolumnValue(1234567));
        // The toast joins column 0's x label with the amount, written with thousands separators.
        assertEquals("11.24 : 1,234,567", ShadowToast.getTextOfLatestToast());

        // no count maximum (0): 50, ticks every 5, plain counts
        LineChartView counts = panel.findViewById(R.id.chart_cnt);
        assertEquals(List.of(0f, 3f, 1f, 0f, 2f, 4f), points(counts.getLineChartData().getLines().get(0)));
        // With the fallback maximum of 50, ten steps of 5 give eleven labels, so index 10 holds
        // the top label.
        List<String> countY = labels(counts.getLineChartData().getAxisYLeft());
        assertEquals(List.of("0", "5"), countY.subList(0, 2));
        assertEquals("50", countY.get(10));
        assertEquals(50f, counts.getMaximumViewport().top, 0f);
    }

    private static int legendColor(View panel, int id) {
        // Reads the solid color given to the legend swatch's GradientDrawable. The expected values
        // are the series' hex colors with full alpha added.
        return ((GradientDrawable) panel.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    private static List<String> labels(Axis axis) {
        List<String> labels = new ArrayList<>();
        // getLabelAsChars returns a char array, so each label is turned into a String before the
        // lists are compared.
        for (AxisValue value : axis.getValues()) labels.add(new String(value.getLabelAsChars()));
        return labels;
    }

    private static List<Float> points(Line line) {
        List<Float> xy = new ArrayList<>();
        for (PointValue point : line.getValues()) {
            xy.add(point.getX());
            xy.add(point.getY());
        }
        return xy;
    }
}
