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
