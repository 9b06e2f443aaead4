/*
 * Drives the staff entry settings screen (EnterSetting5Activity) under Robolectric and checks each
 * user action against StandInServer's store. start logs in through AccountTest, sets the notice
 * id, gives shop S100 the beacon camera C102, and adds one staff visit for ST1 with only staffId
 * and enterDate set. stop shuts the server down after each test. Most tests reach the screen
 * through fromDashboard, build each screen it starts from the recorded intent, and hand that
 * screen's result back with receiveResult, because Robolectric only records started activities and
 * does not run them. kimsMenu and answerGps wrap the two dialog paths that several tests pass
 * through.
 */
package com.milevo.toastcambiz.activity_v5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcambiz.activity_v2.AccountTest;
import com.milevo.toastcambiz.common.AppStateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;
import stubs.server.StandInServer;

/** Staff entry settings, opened from the staff row of Riverside Cafe's dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole dashboard on the screen
public class EnterSettingTest {

    @Before
    public void start() throws Exception {
        AccountTest.login();
        AppStateManager.getInstance().setNoticeId("1");
        // beaconCameraId starts as one id, and settingsTabAddsABeaconCamera expects the added
        // camera after it as "C102,C101". The visit added next takes the later of one hour ago and
        // today's midnight. For a run at 00:20, one hour ago falls on the previous day, so
        // midnight is used and the visit still counts in today's list, where
        // usersTabAddsAStaffMember expects one entry.
        StandInServer.store().find("shops", "S100").put("beaconCameraId", "C102"); // the entrance camera counts entries
        // Kim came in an hour ago (or at midnight, if later) and is still in
        StandInServer.store().add("staffVisits", new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode().put("staffId", "ST1")
                .put("enterDate", Math.max(System.currentTimeMillis() - 3600_000L, java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())));
    }

    @After
    public void stop() {
        // JUnit runs this after each test, whether the test passes or fails.
        StandInServer.stop();
    }

    /** Turns the main screen to Riverside Cafe and taps its staff row (Kim is in). */
    private static EnterSetting5Activity fromDashboard() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the pager is turned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Both setup and the page turn are settled before any row is searched for.
        StartApp.settle();
        // Empties Robolectric's queue of started intents, so the getNextStartedActivity after the
        // tap returns the entry settings intent and not one queued during setup or the page turn.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        View staff = null;
        // The search covers only the window's decor view. findViewsWithText with
        // FIND_VIEWS_WITH_TEXT matches text containment without regard to case, so every view
        // showing the name is found. The loop keeps the last one that is shown and takes its
        // parent as the row to tap.
        for (View page : new View[]{main.getWindow().getDecorView()}) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            page.findViewsWithText(found, "Kim", View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) if (v.isShown()) staff = (View) v.getParent();
        }
        // If no shown view carries the name, staff is still null here, and the click throws and
        // fails the test before any intent is read.
        staff.performClick();
        StartApp.settle();
        // The tap only queues the intent. Building EnterSetting5Activity from it is what runs the
        // screen, with the extras the dashboard row put in.
        Intent intent = shadowOf(main).getNextStartedActivity();
        EnterSetting5Activity enter = Robolectric.buildActivity(EnterSetting5Activity.class, intent).setup().get();
        StartApp.settle();
        return enter;
    }

    @Test
    public void usersTabAddsAStaffMember() throws Exception {
        EnterSetting5Activity enter = fromDashboard();
        // the entry list tab opens on today: one in (Kim), none out
        String list = StartApp.texts(enter.findViewById(R.id.view_enter_pager));
        assertTrue(list, list.contains("[1] [0] ["));
        enter.findViewById(R.id.view_tab_user).performClick();
        StartApp.settle();
        // bt_share_add starts AddUserActivity for a result, so its intent comes from the
        // for-result queue and is kept to hand the result back later.
        enter.findViewById(R.id.bt_share_add).performClick();
        Intent add = shadowOf(enter).getNextStartedActivityForResult().intent;
        AddUserActivity user = Robolectric.buildActivity(AddUserActivity.class, add).setup().get();
        ((EditText) user.findViewById(R.id.edit_user_input)).setText("park@example.com");
        // Adding takes two steps: bt_input_comp submits the typed id, then the nickname is typed
        // and bt_add_comp adds the member.
        user.findViewById(R.id.bt_input_comp).performClick();
        ((EditText) user.findViewById(R.id.edit_user_nick)).setText("Park");
        user.findViewById(R.id.bt_add_comp).performClick();
        StartApp.settle();
        assertTrue(user.isFinishing());
        // The new staffs row is looked up by its paycoId field and must hold enterStatus "w".
        // get(0) needs where to return at least one row.
        assertEquals("w", StandInServer.store().where("staffs", "paycoId", "park@example.com").get(0).path("enterStatus").asText());
        // Delivers AddUserActivity's result code, with no data intent, to EnterSetting5Activity's
        // onActivityResult. The users list assertion below depends on this delivery.
        shadowOf(enter).receiveResult(add, shadowOf(user).getResultCode(), null);
        StartApp.settle();
        // the list asked again shows Park invited
        assertTrue(StartApp.texts(enter.findViewById(R.id.view_add_user_area)).endsWith("[Park] [()] [Waiting to join]"));
    }

    /** Taps Kim's row in the users tab and the given item of the menu it opens. */
    private static void kimsMenu(EnterSetting5Activity enter, int item) throws Exception {
        enter.findViewById(R.id.view_tab_user).performClick();
        StartApp.settle();
        // findViewById returns the first view_content_area found depth first inside the users
        // area, which is the top row of the list.
        enter.findViewById(R.id.view_add_user_area).findViewById(R.id.view_content_area).performClick();
        // The row starts EnterSettingUserDialog for a result. item is the id of one of its menu
        // entries; these tests use tv_menu1 to tv_menu3.
        Intent menu = shadowOf(enter).getNextStartedActivityForResult().intent;
        EnterSettingUserDialog dialog = Robolectric.buildActivity(EnterSettingUserDialog.class, menu).setup().get();
        dialog.findViewById(item).performClick();
        // The dialog's own result code and data go back to the screen, which then acts on the
        // chosen item. Callers read what follows either from the for-result queue or, for
        // deletion, from the latest dialog.
        shadowOf(enter).receiveResult(menu, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /** Kim's access state (MessageAccessDialog) sends Kim the access request again. */
    @Test
    public void accessDialogSendsTheRequestAgain() throws Exception {
        EnterSetting5Activity enter = fromDashboard();
        // tv_menu2 leads to MessageAccessDialog, which the screen starts for a result once the
        // menu's result arrives.
        kimsMenu(enter, R.id.tv_menu2);
        Intent access = shadowOf(enter).getNextStartedActivityForResult().intent;
        com.milevo.toastcambiz.activity_v3.MessageAccessDialog dialog = Robolectric.buildActivity(com.milevo.toastcambiz.activity_v3.MessageAccessDialog.class, access).setup().get();
        // bt_ok confirms, and the push is expected only after the dialog's result is handed back
        // and settled.
        dialog.findViewById(R.id.bt_ok).performClick();
        shadowOf(enter).receiveResult(access, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        StartApp.settle();
        // Reads the first accessPushes row twice and joins shopId and receiver into one string, so
        // a failure shows both values.
        assertEquals("S100 kim@example.com", StandInServer.store().list("accessPushes").get(0).path("shopId").asText() + " " + StandInServer.store().list("accessPushes").get(0).path("receiver").asText());
    }

    /** A staff member's menu in the users tab deletes them once confirmed. */
    @Test
    public void usersTabDeletesAStaffMember() throws Exception {
        EnterSetting5Activity enter = fromDashboard();
        // tv_menu3 shows a confirmation AlertDialog rather than a new screen, and its positive
        // button is pressed on the latest dialog Robolectric recorded.
        kimsMenu(enter, R.id.tv_menu3);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        // Both the store and the visible list must lose the member: no staffs row may match the
        // paycoId, and the area's texts may no longer hold the name.
        assertTrue(StandInServer.store().where("staffs", "paycoId", "kim@example.com").isEmpty());
        assertFalse(StartApp.texts(enter.findViewById(R.id.view_add_user_area)).contains("Kim"));
    }

    /** The map (GoogleMapActivity) for the given start asks to use GPS (MessageGpsDialog), answered with the given button. */
    private static com.milevo.toastcambiz.activity_v3.GoogleMapActivity answerGps(Intent mapIntent, int answer) throws Exception {
        // setup() and a settle make the map start MessageGpsDialog for a result. answer is the
        // button id on that dialog: the caller passes bt_2 to refuse and bt_1 to agree.
        com.milevo.toastcambiz.activity_v3.GoogleMapActivity map = Robolectric.buildActivity(com.milevo.toastcambiz.activity_v3.GoogleMapActivity.class, mapIntent).setup().get();
        StartApp.settle();
        Intent askIntent = shadowOf(map).getNextStartedActivityForResult().intent;
        com.milevo.toastcambiz.activity_v3.MessageGpsDialog ask = Robolectric.buildActivity(com.milevo.toastcambiz.activity_v3.MessageGpsDialog.class, askIntent).setup().get();
        ask.findViewById(answer).performClick();
        // Only the result code goes back, with no data. The map then either finishes or carries
        // on, depending on that code.
        shadowOf(map).receiveResult(askIntent, shadowOf(ask).getResultCode(), null);
        return map;
    }

    /** The settings tab's place: the map, once GPS use is agreed (refused, it closes), shows the phone's fix and saves it with a 200 m radius, which the tab then shows. */
    @Test
    public void settingsTabSetsTheShopsPlaceOnTheMap() throws Exception {
        EnterSetting5Activity enter = fromDashboard();
        enter.findViewById(R.id.view_tab_add).performClick();
        StartApp.settle();
        // Location permission and enabled GPS and network providers are put in place on the
        // shadows before the map is opened.
        shadowOf(enter.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager gps = enter.getSystemService(android.location.LocationManager.class);
        shadowOf(gps).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        // Drains the for-result intents started so far, so the next read returns the map started
        // by the address row tap.
        while (shadowOf(enter).getNextStartedActivityForResult() != null) { }
        enter.findViewById(R.id.ly_address).performClick();
        // The first attempt answers bt_2 and must leave that map finishing. The second tap starts
        // a fresh map for the rest of the test.
        assertTrue(answerGps(shadowOf(enter).getNextStartedActivityForResult().intent, R.id.bt_2).isFinishing());
        enter.findViewById(R.id.ly_address).performClick();
        Intent mapIntent = shadowOf(enter).getNextStartedActivityForResult().intent;
        com.milevo.toastcambiz.activity_v3.GoogleMapActivity map = answerGps(mapIntent, R.id.bt_1);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.566);
        fix.setLongitude(126.978);
        // The simulated fix's coordinates are what the store's position must equal later, latitude
        // first, as "37.566,126.978".
        shadowOf(gps).simulateLocation(fix);
        StartApp.settle();
        assertEquals(map.getString(R.string.msg_location_address_set), ((android.widget.TextView) map.findViewById(R.id.textview_address)).getText().toString());
        map.findViewById(R.id.btn_location_save).performClick();
        android.app.AlertDialog radius = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(radius).clickOnItem(1); // 200 m
        // After item 1 is chosen, the radius dialog is closed with its negative button. The next
        // latest dialog is a separate confirmation, read only after the main looper has run.
        radius.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the button's click runs on the main thread
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertTrue(map.isFinishing());
        // distance is stored as the chosen item's metres, 200 for item 1. Once the map's result is
        // delivered, the tab shows the value with an m suffix.
        assertEquals("37.566,126.978 200", StandInServer.store().find("shops", "S100").path("position").asText() + " " + StandInServer.store().find("shops", "S100").path("distance").asText());
        shadowOf(enter).receiveResult(mapIntent, shadowOf(map).getResultCode(), null);
        StartApp.settle();
        assertEquals("200m", ((android.widget.TextView) enter.findViewById(R.id.textview_distance)).getText().toString());
    }

    /** The menu's all-shops list shows who is in today per shop; a shop's row opens its entry settings. */
    @Test
    public void allListShowsTodaysEntriesPerShop() throws Exception {
        // The MainActivity instance is not kept; only its loading of the shops is needed before
        // the all-shops list opens.
        Robolectric.buildActivity(MainActivity.class).setup(); // the menu's screen, with the shops loaded
        StartApp.settle();
        AllListEnterActivity list = Robolectric.buildActivity(AllListEnterActivity.class).setup().get();
        StartApp.settle();
        android.widget.ListView rows = list.findViewById(R.id.view_list);
        // There are two rows, one per shop, and the first is the shop that has the visit from
        // start().
        assertEquals(2, rows.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row outside the list, so its texts can
        // be read without laying the ListView out.
        View cafe = rows.getAdapter().getView(0, null, rows);
        assertEquals("Riverside Cafe 1 Kim", ((android.widget.TextView) cafe.findViewById(R.id.tv_title)).getText() + " " + ((android.widget.TextView) cafe.findViewById(R.id.tv_board_enter_count)).getText()
                + " " + ((android.widget.TextView) cafe.findViewById(R.id.tv_board_enter_name)).getText());
        assertEquals(View.VISIBLE, rows.getAdapter().getView(1, null, rows).findViewById(R.id.view_no_content).getVisibility()); // no staff at the bakery
        // Tapping the detached row's content area must still start EnterSetting5Activity, which is
        // checked by class name only.
        cafe.findViewById(R.id.view_content_area).performClick();
        StartApp.settle();
        assertEquals(EnterSetting5Activity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** The settings tab's alarm switch turns the shop's entry alarm on, and once the stand-in answers on, off again. */
    @Test
    public void settingsTabSwitchesTheEntryAlarm() throws Exception {
        EnterSetting5Activity enter = fromDashboard();
        enter.findViewById(R.id.view_tab_add).performClick();
        StartApp.settle();
        // Each tap on the same iv_noti_onoff is settled before the store is read, so each
        // assertion sees the value that tap saved.
        enter.findViewById(R.id.iv_noti_onoff).performClick();
        StartApp.settle();
        assertEquals("on", StandInServer.store().find("shops", "S100").path("officeGoingAlarmOn").asText());
        enter.findViewById(R.id.iv_noti_onoff).performClick();
        StartApp.settle();
        assertEquals("off", StandInServer.store().find("shops", "S100").path("officeGoingAlarmOn").asText());
    }

    /** The title bar's guide button shows the access guide, whose button opens the guide pages. */
    @Test
    public void guideButtonShowsTheAccessGuide() throws Exception {
        EnterSetting5Activity enter = fromDashboard();
        // Drains the intents started while the screen opened, so the next read is the guide.
        while (shadowOf(enter).getNextStartedActivity() != null) { }
        ((android.view.ViewGroup) enter.findViewById(R.id.view_menu_area)).getChildAt(0).findViewById(R.id.bt_view).performClick();
        // The guide button is bt_view inside the first child of view_menu_area. The dialog is
        // built from the plain started queue, not the for-result one.
        com.milevo.toastcambiz.activity_v3.AccessGuideDialog guide = Robolectric.buildActivity(com.milevo.toastcambiz.activity_v3.AccessGuideDialog.class, shadowOf(enter).getNextStartedActivity()).setup().get();
        guide.findViewById(R.id.bt_2).performClick();
        Intent pages = shadowOf(guide).getNextStartedActivity();
        // The int extra go_view must be 10. The default of 0 given to getIntExtra makes a missing
        // extra fail the comparison.
        assertEquals(com.milevo.toastcambiz.activity_v2.ScrollerActivity.class.getName() + " 10", pages.getComponent().getClassName() + " " + pages.getIntExtra("go_view", 0));
    }

    /** Kim's notification times (SetEnterNotiActivity) get Monday at 8:30 added on SetEnterNotiTimeActivity; no day chosen is refused. */
    @Test
    public void notificationTimeIsAddedForADay() throws Exception {
        EnterSetting5Activity enter = fromDashboard();
        kimsMenu(enter, R.id.tv_menu1);
        Intent list = shadowOf(enter).getNextStartedActivityForResult().intent;
        SetEnterNotiActivity times = Robolectric.buildActivity(SetEnterNotiActivity.class, list).setup().get();
        StartApp.settle();
        // bt_ok on the times list starts SetEnterNotiTimeActivity for a result rather than
        // confirming anything.
        times.findViewById(R.id.bt_ok).performClick();
        Intent add = shadowOf(times).getNextStartedActivityForResult().intent;
        SetEnterNotiTimeActivity time = Robolectric.buildActivity(SetEnterNotiTimeActivity.class, add).setup().get();
        android.widget.TimePicker picker = time.findViewById(R.id.timePicker);
        picker.setHour(8);
        picker.setMinute(30);
        time.findViewById(R.id.bt_time_set).performClick();
        // With no weekday chosen, bt_time_set only shows the msg_enter_noti_week_empty toast, and
        // the screen stays open.
        assertEquals(time.getString(R.string.msg_enter_noti_week_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        time.findViewById(R.id.view_week_mon).performClick();
        // view_week_mon selects Monday, and the same 8:30 is saved. The stored row holds the day
        // id MON and the time as zero-padded HH:mm.
        time.findViewById(R.id.bt_time_set).performClick();
        StartApp.settle();
        assertTrue(time.isFinishing());
        com.fasterxml.jackson.databind.JsonNode set = StandInServer.store().list("workingTimes").get(0);
        assertEquals("MON 08:30", set.path("dayOfWeekId").asText() + " " + set.path("officeGoingTime").asText());
    }

    /** The settings tab's entry cameras (Bluetooth beacons) get the Counter camera added to the entrance one. */
    @Test
    public void settingsTabAddsABeaconCamera() throws Exception {
        EnterSetting5Activity enter = fromDashboard();
        enter.findViewById(R.id.view_tab_add).performClick();
        StartApp.settle();
        // view_spinner_area opens an androidx AlertDialog that holds the camera list.
        enter.findViewById(R.id.view_spinner_area).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The RecyclerView is found by type in the dialog's decor view. Measuring and laying it
        // out at 1000 by 1000 px gives it room to create rows, so getChildAt(0) is not null.
        RecyclerView list = recycler(dialog.getWindow().getDecorView());
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick(); // Counter
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        // The new camera is appended after the existing one with a comma, so start()'s C102 stays
        // first.
        assertEquals("C102,C101", StandInServer.store().find("shops", "S100").path("beaconCameraId").asText());
    }

    /**
     * Depth-first, pre-order search. It returns v itself if v is a RecyclerView, otherwise the
     * first one among its descendants in child order, or null if there is none. A view that is not
     * a ViewGroup fails the loop condition at once.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = recycler(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
