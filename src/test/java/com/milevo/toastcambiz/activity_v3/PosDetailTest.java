package com.milevo.toastcambiz.activity_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // setup() takes MainActivity through create, start and resume, and settle runs before the
        // lookup so work the dashboard queued has run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        // The POS row is taken as the second child, index 1, of the parent of tv_day0_sale, so a
        // layout change that reorders those children breaks this lookup.
        View sale = main.findViewById(R.id.tv_day0_sale);
        ((ViewGroup) sale.getParent()).getChildAt(1).performClick();
        StartApp.settle();
        // The dashboard can have queued other starts before this one, so the loop skips intents
        // until one names PosDetailActivity; if none was queued, getNextStartedActivity returns
        // null and the loop fails with a NullPointerException.
        Intent pos = shadowOf(main).getNextStartedActivity();
        while (!pos.getComponent().getClassName().endsWith("PosDetailActivity")) pos = shadowOf(main).getNextStartedActivity();
        // Building from the captured intent gives the screen the extras the dashboard put in it.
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
        assertTrue(StartApp.texts(screen.findViewById(R.id.view3)).contains("[152000 won] [54000]"));
    }

    /** The charts of today drill down to the items sold, the day's bills (by time or by amount) and a bill's receipt with its video. */
    @Test
    public void chartsOpenTheItemsTheDaysBillsAndAReceipt() throws Exception {
        // Today's 09:00 in the device's zone, in epoch milliseconds; the bill times below are
        // offsets from it, from 08:00 to 13:00, so they fall on today's date.
        long nine = java.time.LocalDate.now().atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (int i = 0; i < 5; i++) { // five bills of today, 9:00 to 13:00, of 1000 4000 2000 5000 3000; six items in all
            // Each amount is 1000 × (i × 3 % 5 + 1): i = 0 to 4 gives factors 1, 4, 2, 5 and 3,
            // and the bills are an hour apart.
            com.fasterxml.jackson.databind.node.ObjectNode bill = StandInServer.store().add("sales", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode()
                    .put("id", "T" + i).put("shopId", "S100").put("posId", "P100").put("salesTm", nine + i * 3600_000L).put("amount", 1000 * (i * 3 % 5 + 1)).put("eventTp", "PAY"));
            // Each bill has one item priced at the bill's amount, so Item3 is 5000 of a 15000
            // total, the 33.3% checked below.
            bill.putArray("items").addObject().put("itemName", "Item" + i).put("itemPrice", 1000 * (i * 3 % 5 + 1)).put("itemCnt", 1);
            // Bill T4 also gets a zero-priced Bag of count 2, which makes the sixth item row.
            if (i == 4) ((com.fasterxml.jackson.databind.node.ArrayNode) bill.get("items")).addObject().put("itemName", "Bag").put("itemPrice", 0).put("itemCnt", 2);
        }
        StandInServer.store().find("cameras", "C101").put("modelName", "TC-100").put("firmwareVersion", "1.0.0").put("needUpgrade", "NO").put("saveEndDate", 0L); // as the camera info comes from the server
        StandInServer.store().add("sales", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode() // and a cancel at 8:00
                .put("id", "T5").put("shopId", "S100").put("posId", "P100").put("salesTm", nine - 3600_000L).put("amount", 500).put("eventTp", "CANCEL"));
        PosDetailActivity screen = fromDashboard();
        screen.findViewById(R.id.view_tab_summary).performClick();
        StartApp.settle();
        screen.findViewById(R.id.tv_sale_tab_day).performClick();
        StartApp.settle();
        // The items' more button queues a start of PosContentDayActivity, which is built here from
        // that intent.
        screen.findViewById(R.id.bt_pos_content_list_more).performClick();
        PosContentDayActivity items = Robolectric.buildActivity(PosContentDayActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView itemRows = items.findViewById(R.id.list_view);
        // Six rows: the five ItemN rows plus the Bag.
        assertEquals(6, itemRows.getAdapter().getCount());
        View item = itemRows.getAdapter().getView(3, null, itemRows);
        assertEquals("Item3 (33.3%)", ((TextView) item.findViewById(R.id.tv_item_name)).getText() + " " + ((TextView) item.findViewById(R.id.tv_item_percent)).getText());

        screen.findViewById(R.id.bt_event_list_more).performClick();
        PosEventDayActivity day = Robolectric.buildActivity(PosEventDayActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        StartApp.settle();
        ListView bills = day.findViewById(R.id.list_view);
        // Trace by time: 13:00 3000, 12:00 5000, 11:00 2000, 10:00 4000, 09:00 1000, then the
        // 08:00 cancel of 500, with thousands separators.
        assertEquals("[3,000, 5,000, 2,000, 4,000, 1,000, 500]", amounts(bills)); // newest first
        // After view_pos_filter_pay is tapped, the same six rows come back ordered by amount,
        // largest first.
        day.findViewById(R.id.view_pos_filter_pay).performClick();
        StartApp.settle();
        assertEquals("[5,000, 4,000, 3,000, 2,000, 1,000, 500]", amounts(bills));
        // Row 0 after that sort is bill T3, 5000 at 12:00, so its receipt shows Item3 at 5000 with
        // a count of 1.
        bills.performItemClick(null, 0, 0);
        PosBillDetailActivity receipt = Robolectric.buildActivity(PosBillDetailActivity.class, shadowOf(day).getNextStartedActivity()).setup().get();
        StartApp.settle();
        View row = receipt.findViewById(R.id.view_add_item_area);
        assertEquals("Item3 5000 1 5000", String.join(" ", ((TextView) row.findViewById(R.id.tv_name)).getText(), ((TextView) row.findViewById(R.id.tv_price)).getText(),
                ((TextView) row.findViewById(R.id.tv_count)).getText(), ((TextView) row.findViewById(R.id.tv_pay)).getText()));
        assertEquals("Counter", ((TextView) receipt.findViewById(R.id.textview_camera_name)).getText().toString()); // the POS's camera
        receipt.findViewById(R.id.bt_view_video).performClick();
        StartApp.settle();
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.view_player_root_area).getVisibility());
        // The player view is the first child of the VLC container, and its private uri field is
        // read through reflection.
        View vv = ((ViewGroup) receipt.findViewById(R.id.VideoView_Player_VLC_n)).getChildAt(0);
        java.lang.reflect.Field uf = com.milevo.toastcamui.player.view.ToastCamVideoView.class.getDeclaredField("uri");
        uf.setAccessible(true);
        for (int i = 0; i < 10; i++) StartApp.settle();
        com.nhn.toastcamplayer.ToastCamUri u = (com.nhn.toastcamplayer.ToastCamUri) uf.get(vv);
        // Bill T3 is at 12:00:00, so the expected timestamp is 40 s earlier, 11:59:20.
        assertEquals(Long.valueOf(nine + 3 * 3600_000L - 10_000L - 30_000L), u.getTimestamp()); // 30 s before the bill's event, which starts 10 s before its sale
    }

    /** A bill of the shop's POS not yet on a camera (so not in the POS list) opens its receipt from the day's bills, with no camera to play. */
    @Test
    public void dayBillOfAPosWithoutACameraOpensItsReceipt() throws Exception {
        // Today's 10:00; the five bills below fall at 10:00 to 10:04, one minute apart.
        long ten = java.time.LocalDate.now().atTime(10, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        com.fasterxml.jackson.databind.ObjectMapper json = new com.fasterxml.jackson.databind.ObjectMapper();
        StandInServer.store().add("pos", json.createObjectNode().put("id", "P200").put("shopId", "S100").put("type", "POS"));
        for (int i = 0; i < 5; i++) { // five, so the day's list opens with its more button
            // Each of the five bills is 900 with one Tea item at 900, so whichever row is opened,
            // the receipt shows the same text.
            StandInServer.store().add("sales", json.createObjectNode().put("id", "T9" + i).put("shopId", "S100").put("posId", "P200").put("salesTm", ten + i * 60_000L).put("amount", 900).put("eventTp", "PAY"))
                    .putArray("items").addObject().put("itemName", "Tea").put("itemPrice", 900).put("itemCnt", 1);
        }
        PosDetailActivity screen = fromDashboard();
        screen.findViewById(R.id.view_tab_summary).performClick();
        StartApp.settle();
        screen.findViewById(R.id.tv_sale_tab_day).performClick();
        StartApp.settle();
        screen.findViewById(R.id.bt_event_list_more).performClick();
        PosEventDayActivity day = Robolectric.buildActivity(PosEventDayActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        StartApp.settle();
        ListView bills = day.findViewById(R.id.list_view);
        // Only the five P200 bills are listed, all of 900.
        assertEquals("[900, 900, 900, 900, 900]", amounts(bills));
        bills.performItemClick(null, 0, 0);
        PosBillDetailActivity receipt = Robolectric.buildActivity(PosBillDetailActivity.class, shadowOf(day).getNextStartedActivity()).setup().get();
        StartApp.settle();
        View row = receipt.findViewById(R.id.view_add_item_area);
        assertEquals("Tea 900", ((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_pay)).getText());
        // P200 has no cameraId, and the receipt's no-camera error view is visible.
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.view_player_error_no_camera).getVisibility());
    }

    /** The POS list's add button puts a POS of the shop not yet on a camera on one, under a name; no name, no POS or no camera is refused. */
    @Test
    public void addsAPosOnACamera() throws Exception {
        // P200 belongs to shop S100 and is stored with no cameraId, so it is the POS the add
        // screen can offer.
        StandInServer.store().add("pos", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode().put("id", "P200").put("shopId", "S100").put("type", "POS"));
        PosDetailActivity screen = fromDashboard();
        screen.findViewById(R.id.LinearLayout_pos_add).performClick();
        AddPosActivity add = Robolectric.buildActivity(AddPosActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        StartApp.settle();
        // Completing with an empty name is refused first, with the name alert.
        add.findViewById(R.id.button_complete1).performClick();
        assertEquals(add.getString(R.string.msg_pos_name_alert), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_input_pos_name)).setText("Terrace POS");
        // With a name but no POS chosen, the select alert comes instead.
        add.findViewById(R.id.button_complete1).performClick();
        assertEquals(add.getString(R.string.msg_pos_select_alert), ShadowToast.getTextOfLatestToast());
        // The loop settles up to ten times until P200 appears in addedPosList; the bound stops a
        // missing P200 from looping forever, and the spinner assertion below then fails.
        for (int i = 0; i < 10 && add.addedPosList.stream().noneMatch(p -> "P200".equals(p.getPosId())); i++) StartApp.settle(); // the shop's POSes not on a camera
        // Tapping the spinner area opens an AlertDialog, and its positive button accepts the
        // choice it opens on.
        add.findViewById(R.id.view_spinner_area).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle(); // the dialog's button answers through the main looper
        // The latest toast is the assertion's message, so a failure shows what the screen last
        // reported.
        assertEquals(ShadowToast.getTextOfLatestToast(), "P200", ((TextView) add.findViewById(R.id.view_spinner_area)).getText().toString()); // the one POS not on a camera
        ((ViewGroup) add.findViewById(R.id.view_addview)).getChildAt(0).findViewById(R.id.item_view).performClick(); // the Counter camera
        EditText search = add.findViewById(R.id.edit_input_pos_search);
        search.setText("zzz"); // a search matching no camera leaves no row to choose
        add.findViewById(R.id.button_complete1).performClick();
        assertEquals(add.getString(R.string.msg_shop_cam_alert), ShadowToast.getTextOfLatestToast());
        // After the search is cleared, the first camera row is tapped again before completing.
        search.setText("");
        ((ViewGroup) add.findViewById(R.id.view_addview)).getChildAt(0).findViewById(R.id.item_view).performClick();
        add.findViewById(R.id.button_complete1).performClick();
        StartApp.settle();
        assertTrue(ShadowToast.getTextOfLatestToast() + StandInServer.store().list("pos"), add.isFinishing());
        // P200 is now stored on camera C101 under the typed name.
        assertEquals("C101 Terrace POS", StandInServer.store().find("pos", "P200").path("cameraId").asText() + " " + StandInServer.store().find("pos", "P200").path("posName").asText());
    }

    /**
     * Builds each row through the adapter with no recycled view and reads its tv_c_number;
     * List.toString gives the bracketed, comma-separated form the assertions compare.
     */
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
        // Two shop rows, with Riverside Cafe first.
        assertEquals(2, rows.getAdapter().getCount());
        View cafe = rows.getAdapter().getView(0, null, rows);
        assertEquals("Riverside Cafe", ((TextView) cafe.findViewById(R.id.tv_title)).getText().toString());
        // the POS summary of today, up from yesterday
        assertTrue(((TextView) cafe.findViewById(R.id.tv_today2)).getText().toString().startsWith("152000"));
        assertEquals("54000", ((TextView) cafe.findViewById(R.id.tv_today1)).getText().toString());
        assertEquals("CANCEL", ((TextView) cafe.findViewById(R.id.tv_item_name1)).getText().toString()); // its last bill
    }

    /** The events tab's zone filter (ZoneSelectActivity) with PAY only leaves the paid bill on the timeline. */
    @Test
    public void eventsTabZoneFilterLeavesThePaidBills() throws Exception {
        // Z1, a PAY of 700, sits two hours before now, and Z2, a CANCEL of 300, one hour before.
        long now = System.currentTimeMillis();
        StandInServer.store().add("sales", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode()
                .put("id", "Z1").put("shopId", "S100").put("posId", "P100").put("salesTm", now - 7200_000L).put("amount", 700).put("eventTp", "PAY"));
        StandInServer.store().add("sales", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode()
                .put("id", "Z2").put("shopId", "S100").put("posId", "P100").put("salesTm", now - 3600_000L).put("amount", 300).put("eventTp", "CANCEL"));
        PosDetailActivity screen = fromDashboard();
        screen.findViewById(R.id.view_tab_sales).performClick();
        StartApp.settle();
        com.milevo.toastcam.player.timeline.PosTimeLine bar = screen.findViewById(R.id.view_time_bar);
        // Only the second list, eventsType6, holds events: the two bills, with zone ids 1 and 2.
        assertEquals(" [] [1 2 ] [] []", bars(bar));
        // Drains every start-for-result queued so far, so the next one read is the filter
        // picker's.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) { }
        screen.findViewById(R.id.view2).findViewById(R.id.view_event_filter_select2).performClick();
        StartApp.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult f = shadowOf(screen).getNextStartedActivityForResult();
        com.milevo.toastcambiz.activity_v5.ZoneSelectActivity zones = Robolectric.buildActivity(com.milevo.toastcambiz.activity_v5.ZoneSelectActivity.class, f.intent).setup().get();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The CANCEL row is found by its text, and the check box unchecked is the one in that text
        // view's parent.
        zones.getWindow().getDecorView().findViewsWithText(found, "CANCEL", View.FIND_VIEWS_WITH_TEXT);
        ((android.widget.CheckBox) ((View) found.get(0).getParent()).findViewById(R.id.check_box)).setChecked(false);
        zones.findViewById(R.id.bt_conf).performClick();
        // The picker's result code and intent are handed back to the screen, as onActivityResult
        // would receive them.
        shadowOf(screen).receiveResult(f.intent, shadowOf(zones).getResultCode(), shadowOf(zones).getResultIntent());
        StartApp.settle();
        // With CANCEL unchecked, the filter text is "1," and the type-6 list keeps only zone 1,
        // the PAY bill.
        assertEquals("1, [] [1 ] [] []", screen.eventFilterText + bars(bar));
    }

    /** The charts' count link applies its zone ids, listed in the picker's zone order, to the events tab's zones. */
    @Test
    public void chartFilterSelectsEachListedZone() throws Exception {
        PosDetailActivity screen = fromDashboard();
        // Zones 1, 2 and 12 replace the screen's filters before the link's ids are applied.
        screen.eventFilters = new java.util.ArrayList<>();
        for (int zone : new int[]{1, 2, 12}) screen.eventFilters.add(new com.milevo.toastcam.player.timeline.model.EventFilter5Data(zone, "" + zone, "" + zone, "Z" + zone, "", true));
        // The ids string ends with a comma; zone 1 comes out unselected although "1" is inside
        // "12", so ids match whole, and the listed zones 2 and 12 are selected.
        screen.applyEventFilter("2,12,");
        assertEquals("[false, true, true]", java.util.Arrays.toString(screen.eventFilters.stream().map(z -> z.isSelect()).toArray()));
    }

    /** The events tab's POS filter (PosEventZoneActivity) with Counter POS leaves only its bills on the timeline. */
    @Test
    public void eventsTabPosFilterLeavesOnePosBills() throws Exception {
        long now = System.currentTimeMillis();
        com.fasterxml.jackson.databind.ObjectMapper json = new com.fasterxml.jackson.databind.ObjectMapper();
        // P200, Bar POS, sits on camera C102, so both POSes of the shop have a camera.
        StandInServer.store().add("pos", json.createObjectNode().put("id", "P200").put("shopId", "S100").put("posName", "Bar POS").put("cameraId", "C102").put("type", "POS"));
        // One PAY bill per POS, placed two hours and one hour before now.
        StandInServer.store().add("sales", json.createObjectNode().put("id", "Z1").put("shopId", "S100").put("posId", "P100").put("salesTm", now - 7200_000L).put("amount", 700).put("eventTp", "PAY"));
        StandInServer.store().add("sales", json.createObjectNode().put("id", "Z2").put("shopId", "S100").put("posId", "P200").put("salesTm", now - 3600_000L).put("amount", 300).put("eventTp", "PAY"));
        PosDetailActivity screen = fromDashboard();
        screen.findViewById(R.id.view_tab_sales).performClick();
        StartApp.settle();
        com.milevo.toastcam.player.timeline.PosTimeLine bar = screen.findViewById(R.id.view_time_bar);
        // The type-6 events carry the POS id as their title, one event per bill.
        assertEquals("P100 P200 ", posBars(bar));
        // Drains earlier start-for-result intents so the next one read is the POS picker's.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) { }
        screen.findViewById(R.id.view2).findViewById(R.id.view_pos_filter_select2).performClick();
        StartApp.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult f = shadowOf(screen).getNextStartedActivityForResult();
        PosEventZoneActivity pick = Robolectric.buildActivity(PosEventZoneActivity.class, f.intent).setup().get();
        android.widget.ListView rows = pick.findViewById(R.id.list_vew);
        // populateItems lays out the list's rows so that getChildAt can reach them.
        shadowOf(rows).populateItems();
        assertTrue(StartApp.texts(rows).endsWith("[Counter POS] [Bar POS]"));
        // Tapping the Bar POS row drops it from the selection, as the P100-only timeline after OK
        // shows.
        rows.getChildAt(1).findViewById(R.id.view_filter_item).performClick();
        shadowOf(rows).populateItems();
        pick.findViewById(R.id.bt_ok).performClick();
        // The picker's result goes back to the screen, which rebuilds the timeline from it.
        shadowOf(screen).receiveResult(f.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        StartApp.settle();
        assertEquals("P100 ", posBars(bar));
    }

    /**
     * Joins the titles of the eventsType6 events, each followed by a space.
     */
    private static String posBars(com.milevo.toastcam.player.timeline.PosTimeLine bar) {
        StringBuilder b = new StringBuilder();
        for (com.milevo.toastcam.player.timeline.model.EventSummary e : bar.eventsType6) b.append(e.getTitle()).append(' ');
        return b.toString();
    }

    /**
     * Renders eventsType1, 6, 10 and 24 in that order, each as " [", then each event's zone ids
     * followed by a space, then "]"; an empty list gives " []".
     */
    private static String bars(com.milevo.toastcam.player.timeline.PosTimeLine bar) {
        StringBuilder b = new StringBuilder();
        for (java.util.List<com.milevo.toastcam.player.timeline.model.EventSummary> l : java.util.List.of(bar.eventsType1, bar.eventsType6, bar.eventsType10, bar.eventsType24)) {
            b.append(" [");
            for (com.milevo.toastcam.player.timeline.model.EventSummary e : l) b.append(e.getZoneIds()).append(' ');
            b.append(']');
        }
        return b.toString();
    }

    /** The week chart steps back to the previous week, whose sales the stand-in sums. */
    @Test
    public void weekChartStepsBackAWeek() throws Exception {
        // Noon seven days ago, which always falls in the previous Sunday-to-Saturday week.
        long lastWeek = java.time.LocalDate.now().minusDays(7).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        StandInServer.store().add("sales", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode()
                .put("id", "W1").put("shopId", "S100").put("posId", "P100").put("salesTm", lastWeek).put("amount", 7777).put("eventTp", "PAY"));
        PosDetailActivity screen = fromDashboard();
        screen.findViewById(R.id.view_tab_summary).performClick();
        StartApp.settle();
        screen.findViewById(R.id.tv_sale_tab_week).performClick();
        StartApp.settle();
        View charts = screen.findViewById(R.id.view3);
        charts.findViewById(R.id.iv_prev_date).performClick();
        StartApp.settle();
        // getDayOfWeek runs from 1 for Monday to 7 for Sunday, so % 7 counts the days since
        // Sunday; on a Wednesday that is 3, and 10 days back is the previous week's Sunday.
        java.time.LocalDate sunday = java.time.LocalDate.now().minusDays(7 + java.time.LocalDate.now().getDayOfWeek().getValue() % 7);
        java.time.format.DateTimeFormatter md = java.time.format.DateTimeFormatter.ofPattern("MM.dd");
        // The range label runs from that Sunday to the Saturday six days later, and the total is
        // the one seeded bill of 7777.
        assertEquals(sunday.format(md) + "~" + sunday.plusDays(6).format(md) + " 7777", ((TextView) charts.findViewById(R.id.tv_list_date)).getText() + " "
                + ((TextView) charts.findViewById(R.id.tv_sale_tot_sum)).getText());
    }
}
