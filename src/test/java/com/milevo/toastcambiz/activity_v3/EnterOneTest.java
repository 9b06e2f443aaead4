/*
 * Walks from the main dashboard to one staff member's entry summary: find the dashboard page
 * showing Lee, open the shop's entry screen, tap Lee in today's list, and build EnterOneActivity
 * from the intent that tap starts. Setup adds shop S1000 copied from S100, the staff Lee and Cho,
 * and one visit of Lee's today, so both the week and the month view should show one day with 8
 * hours 15 minutes. Pages are read through the pager's adapter, and shown() settles repeatedly
 * until the expected text appears or five rounds pass.
 */
package com.milevo.toastcambiz.activity_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcambiz.activity_v2.AccountTest;
import com.milevo.toastcambiz.activity_v5.EnterSetting5Activity;
import com.milevo.toastcambiz.common.AppStateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

import start.StartApp;
import stubs.server.StandInServer;

/** One staff member's week and month (EnterOneActivity), opened from the entry list of a shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole dashboard on the screen
public class EnterOneTest {

    @Before
    public void start() throws Exception {
        AccountTest.login();
        AppStateManager.getInstance().setNoticeId("1");
        // a shop whose id is long enough for EnterOneActivity, with Lee (a signed-up user) and Cho (invited, a short id)
        ObjectNode shop = StandInServer.store().find("shops", "S100").deepCopy();
        // deepCopy leaves S100 as it is; only the copy gets the id S1000 and its own name.
        StandInServer.store().add("shops", shop.put("id", "S1000").put("shopName", "Harbour Cafe"));
        // add returns the stored record, and its generated id is what ties Lee's visit to him.
        String lee = StandInServer.store().add("staffs", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode().put("shopId", "S1000")
                .put("paycoId", "lee@example.com").put("staffName", "Lee").put("userId", "30010001").put("enterStatus", "n")).path("id").asText();
        StandInServer.store().add("staffs", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode().put("shopId", "S1000")
                .put("paycoId", "cho@example.com").put("staffName", "Cho").put("userId", "3002").put("enterStatus", "n"));
        // Midnight today in the device's zone; the visit runs from 1,800,000 ms to 31,500,000 ms
        // after it, 29,700,000 ms, which is 8 h 15 min.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        StandInServer.store().add("staffVisits", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode() // today 0:30 to 8:45
                .put("staffId", lee).put("enterDate", today + 1800_000L).put("exitDate", today + 31500_000L));
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    /** The page a pager shows. */
    private static View page(ViewPager pager) {
        // The cast assumes a fragment-backed adapter; instantiateItem at the current position
        // yields the fragment for the page on screen.
        return ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** The page shown once it has the text (the network is slow under load). */
    private static String shown(EnterOneActivity screen, String text) throws Exception {
        // At most five settle rounds; whatever was last read is returned even if the text never
        // showed, so the caller's assert prints the page.
        String shown = "";
        for (int i = 0; i < 5 && !shown.contains(text); i++) {
            StartApp.settle();
            shown = StartApp.texts(page(screen.findViewById(R.id.view_enter_pager)));
        }
        return shown;
    }

    @Test
    public void entryListOpensAPersonsWeekAndMonth() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        View staff = null;
        // Pages from 1 upward are tried until a visible view with the text Lee appears; its parent
        // row is what gets clicked.
        for (int page = 1; staff == null; page++) { // the dashboard page showing Lee
            ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(page);
            StartApp.settle();
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            main.getWindow().getDecorView().findViewsWithText(found, "Lee", View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) if (v.isShown()) staff = (View) v.getParent();
        }
        // Drains the activities started so far, so the next one read is the one the click starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        staff.performClick();
        StartApp.settle();
        EnterSetting5Activity enter = Robolectric.buildActivity(EnterSetting5Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StartApp.settle();
        ListView people = page(enter.findViewById(R.id.view_enter_pager)).findViewById(R.id.list_enter); // today's list
        people.performItemClick(null, 1, 0); // Cho has not signed up
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_no_toastcam_user), ShadowToast.getTextOfLatestToast());
        // Position 0 is expected to be Lee, who has signed up, so the tap starts EnterOneActivity
        // for a result.
        people.performItemClick(null, 0, 0);
        Intent one = shadowOf(enter).getNextStartedActivityForResult().intent;
        EnterOneActivity week = Robolectric.buildActivity(EnterOneActivity.class, one).setup().get();
        StartApp.settle();
        // With 8 h 15 min the text sought is 8, this hour unit, then 15.
        String hours = RuntimeEnvironment.getApplication().getString(R.string.msg_enter_date_time_hour);
        String shown = shown(week, "8" + hours + "15");
        assertTrue(shown, shown.contains("[1" + week.getString(R.string.msg_enter_date_day) + "] [8" + hours + "15"));
        // Switching the range keeps today's visit inside it, so the same day count and hours are
        // expected.
        week.findViewById(R.id.view_toggle_range).performClick();
        shown = shown(week, "8" + hours + "15");
        assertTrue(shown, shown.contains("[1" + week.getString(R.string.msg_enter_date_day) + "] [8" + hours + "15"));
    }
}
