package com.milevo.toastcambiz.activity_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcambiz.activity_v2.AccountTest;
import com.milevo.toastcambiz.activity_v5.AllListPosActivity;
import com.milevo.toastcambiz.common.AppStateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.StartApp;
import stubs.server.StandInServer;

/** POS sales: the dashboard's POS row opens the POS list and the charts; the all-shops list shows today's sales. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the POS row below the shop's device rows on the screen
public class PosDetailTest {

    @Before
    public void start() throws Exception {
        AccountTest.login();
        AppStateManager.getInstance().setNoticeId("1");
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    /** Taps the POS row of the Riverside Cafe dashboard and opens the screen it starts. */
    private static PosDetailActivity fromDashboard() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        View sale = main.findViewById(R.id.tv_day0_sale);
        ((ViewGroup) sale.getParent()).getChildAt(1).performClick();
        StartApp.settle();
        Intent pos = shadowOf(main).getNextStartedActivity();
        while (!pos.getComponent().getClassName().endsWith("PosDetailActivity")) pos = shadowOf(main).getNextStartedActivity();
        PosDetailActivity screen = Robolectric.buildActivity(PosDetailActivity.class, pos).setup().get();
        StartApp.settle();
        return screen;
    }

    @Test
    public void dashboardPosRowOpensTheListAndTheCharts() throws Exception {
        PosDetailActivity screen = fromDashboard();
        assertTrue(StartApp.texts(screen.findViewById(R.id.view_pos_list_addview)).contains("[Counter POS] [(P100)]"));
        // the charts tab opens on today's sales from the stand-in
        screen.findViewById(R.id.view_tab_summary).performClick();
        StartApp.settle();
        assertTrue(StartApp.texts(screen.findViewById(R.id.view3)).contains("[152000POS sale cash per] [54000]"));
    }

    /** The charts of today drill down to the items sold, the day's bills (by time or by amount). */
    @Test
    public void chartsOpenTheItemsAndTheDaysBills() throws Exception {
        long nine = java.time.LocalDate.now().atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (int i = 0; i < 5; i++) { // five bills of today, 9:00 to 13:00, of 1000 4000 2000 5000 3000; six items in all
            com.fasterxml.jackson.databind.node.ObjectNode bill = StandInServer.store().add("sales", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode()
                    .put("id", "T" + i).put("shopId", "S100").put("posId", "P100").put("salesTm", nine + i * 3600_000L).put("amount", 1000 * (i * 3 % 5 + 1)).put("eventTp", "PAY"));
            bill.putArray("items").addObject().put("itemName", "Item" + i).put("itemPrice", 1000 * (i * 3 % 5 + 1)).put("itemCnt", 1);
            if (i == 4) ((com.fasterxml.jackson.databind.node.ArrayNode) bill.get("items")).addObject().put("itemName", "Bag").put("itemPrice", 0).put("itemCnt", 2);
        }
        PosDetailActivity screen = fromDashboard();
        screen.findViewById(R.id.view_tab_summary).performClick();
        StartApp.settle();
        screen.findViewById(R.id.tv_sale_tab_day).performClick();
        StartApp.settle();
        screen.findViewById(R.id.bt_pos_content_list_more).performClick();
        PosContentDayActivity items = Robolectric.buildActivity(PosContentDayActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView itemRows = items.findViewById(R.id.list_view);
        assertEquals(6, itemRows.getAdapter().getCount());
        View item = itemRows.getAdapter().getView(3, null, itemRows);
        assertEquals("Item3 (33.3%)", ((TextView) item.findViewById(R.id.tv_item_name)).getText() + " " + ((TextView) item.findViewById(R.id.tv_item_percent)).getText());

        screen.findViewById(R.id.bt_event_list_more).performClick();
        PosEventDayActivity day = Robolectric.buildActivity(PosEventDayActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        StartApp.settle();
        ListView bills = day.findViewById(R.id.list_view);
        assertEquals("[3,000, 5,000, 2,000, 4,000, 1,000]", amounts(bills)); // newest first
        day.findViewById(R.id.view_pos_filter_pay).performClick();
        StartApp.settle();
        assertEquals("[5,000, 4,000, 3,000, 2,000, 1,000]", amounts(bills));
        bills.performItemClick(null, 0, 0);
        assertEquals("T3", shadowOf(day).getNextStartedActivity().getStringExtra("data_id")); // its receipt
    }

    private static String amounts(ListView rows) {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) list.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_c_number)).getText().toString());
        return list.toString();
    }

    @Test
    public void allListShowsTodaysSalesPerShop() throws Exception {
        AllListPosActivity list = Robolectric.buildActivity(AllListPosActivity.class).setup().get();
        StartApp.settle();
        ListView rows = list.findViewById(R.id.view_list);
        assertEquals(2, rows.getAdapter().getCount());
        View cafe = rows.getAdapter().getView(0, null, rows);
        assertEquals("Riverside Cafe", ((TextView) cafe.findViewById(R.id.tv_title)).getText().toString());
        // the POS summary of today, up from yesterday
        assertTrue(((TextView) cafe.findViewById(R.id.tv_today2)).getText().toString().startsWith("152000"));
        assertEquals("54000", ((TextView) cafe.findViewById(R.id.tv_today1)).getText().toString());
        assertEquals("CANCEL", ((TextView) cafe.findViewById(R.id.tv_item_name1)).getText().toString()); // its last bill
    }
}
