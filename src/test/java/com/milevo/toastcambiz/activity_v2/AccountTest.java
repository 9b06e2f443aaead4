/*
 * Robolectric tests of the account settings screen. The file also holds the login helpers the
 * other test classes call. login() starts StandInServer from the seed file and gets an access
 * token through the server's authorize and token endpoints. It then calls the cookie login with
 * the app's own HTTP client, so the session lands in CookieStore. meWith() sends a bare request
 * with a given session cookie to see whether the server still accepts it. post() plays the
 * browser's part on a web page's password form. The tests cover logout, account delete, the policy
 * and account pages, and player options that must survive a second visit.
 */
package com.milevo.toastcambiz.activity_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.interceptor.CookieStore;
import com.milevo.toastcamui.player.util.PlayerPreferences;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import start.StartApp;
import stubs.server.StandInServer;

/** The account settings screen: logout and account delete end at the intro with the session gone; its options, policies and account page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Base URL of the server started for this test, used for requests that bypass the app.
     */
    private String base;

    @Before
    public void start() throws Exception {
        // Each test gets a freshly started server and a new session.
        base = login();
    }

    /** Starts the stand-in and signs in as the seeded owner; the app's client keeps the session cookies. */
    public static String login() throws Exception {
        return login("owner@example.com", "shop1234");
    }

    /** Signs in a seeded account (the owner, or the member "mina@example.com", "mina1234"). */
    public static String login(String id, String password) throws Exception {
        // start() loads the seed and returns the base URL that every later request is built on.
        String base = StandInServer.start("stubs/seed.json");
        // CookieStore is initialised before the app's client makes its first call, so the session
        // cookie from the login response can be kept.
        CookieStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Goes through API's client rather than a plain one, so the cookies are stored in
        // CookieStore. The response body is not needed and is closed.
        API.INSTANCE.createHttpClient().newCall(new Request.Builder().url(base + "/json/biz/handyLogin/cookie?deviceType=phone&accessToken=" + token(base, id, password)).build()).execute().close();
        return base;
    }

    /** The sign-in server's access token for the seeded owner, as the web login gets it. */
    static String token(String base) throws Exception {
        return token(base, "owner@example.com", "shop1234");
    }

    private static String token(String base, String id, String password) throws Exception {
        // Redirects are not followed, so the authorize response's Location header can be read
        // instead of followed.
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        String location;
        try (Response r = http.newCall(new Request.Builder().url(base + "/oauth2.0/authorize").post(new FormBody.Builder()
                .add("redirect_uri", "payco://login").add("id", id).add("password", password).build()).build()).execute()) {
            // Location holds the redirect URI with the authorization code as its code parameter.
            location = r.header("Location");
        }
        // The code is everything after "code=": for "…?code=abc" the substring starts 5 characters
        // past the match and gives "abc".
        try (Response r = http.newCall(new Request.Builder().url(base + "/oauth2.0/token?grant_type=authorization_code&client_id=c&client_secret=s&code="
                + location.substring(location.indexOf("code=") + 5)).post(new FormBody.Builder().build()).build()).execute()) {
            // The token endpoint answers with JSON, and only access_token is taken.
            return new JSONObject(r.body().string()).getString("access_token");
        }
    }

    @After
    public void stop() {
        // Stops the server that login() started for this test.
        StandInServer.stop();
    }

    /**
     * Clicks the positive button of the dialog shown last, then waits for what that click starts.
     */
    private static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
    }

    /** The server's answer to a request carrying the given session cookie. */
    private int meWith(String session) throws Exception {
        // Uses a plain connection with an explicit cookie, so the app's CookieStore plays no part.
        // A 200 means the server still accepts the session, a 401 that it ended it.
        HttpURLConnection me = (HttpURLConnection) new URL(base + "/json/biz/v2/users/me").openConnection();
        me.setRequestProperty("Cookie", "TOASTCAM_SES=" + session);
        return me.getResponseCode();
    }

    /** The browser's part: posts the password form of the account page with the session. */
    private static HttpURLConnection post(String page, String session, String password) throws Exception {
        HttpURLConnection form = (HttpURLConnection) new URL(page).openConnection();
        // Redirects are not followed: whether the response has a Location header tells whether the
        // password was accepted.
        form.setInstanceFollowRedirects(false);
        form.setRequestMethod("POST");
        form.setRequestProperty("Cookie", "TOASTCAM_SES=" + session);
        form.setDoOutput(true);
        // Writing the form body sends the POST. The response is read by the caller's
        // getHeaderField.
        form.getOutputStream().write(("go_view=3&password=" + password).getBytes(StandardCharsets.UTF_8));
        return form;
    }

    private static void assertBackAtIntro(SettingAccountActivity screen) {
        // Read from the application, since the intro is started after the settings screen has
        // gone.
        Intent intro = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intro);
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // The intro must clear the task, so nothing from the signed-in session stays behind it.
        assertTrue((intro.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(CookieStore.INSTANCE.isEmpty());
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheSettings() throws Exception {
        // Taken before logout, so meWith can test the same session afterwards.
        String session = CookieStore.INSTANCE.getCookieValue("TOASTCAM_SES");
        assertEquals(200, meWith(session));
        SettingAccountActivity screen = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        StartApp.settle();
        // The Wi-Fi-only option is flipped before logout. After logout it must read its value from
        // before the flip.
        boolean wifiOnly = PlayerPreferences.INSTANCE.getPlayOnlyOnWifi(screen);
        screen.findViewById(R.id.ImageView_Wifi_OnOff).performClick();
        assertEquals(!wifiOnly, PlayerPreferences.INSTANCE.getPlayOnlyOnWifi(screen));

        screen.findViewById(R.id.LinearLayout_Logout).performClick();
        confirm();
        // The server has ended the session, not just the app.
        assertEquals(401, meWith(session));
        assertEquals(wifiOnly, PlayerPreferences.INSTANCE.getPlayOnlyOnWifi(screen));
        assertBackAtIntro(screen);
    }

    @Test
    public void accountDeleteRemovesTheUserAfterThePasswordCheck() throws Exception {
        String session = CookieStore.INSTANCE.getCookieValue("TOASTCAM_SES");
        SettingAccountActivity screen = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        StartApp.settle();
        screen.findViewById(R.id.LinearLayout_Delete_Account).performClick();
        // Delete first opens a password check page for a result.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        ScrollerActivity check = Robolectric.buildActivity(ScrollerActivity.class, started.intent).setup().get();
        WebView web = check.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();

        // A wrong password gets no redirect.
        assertNull(post(page, session, "wrong").getHeaderField("Location"));
        // The correct password's redirect URL is handed to the page's WebViewClient. It must claim
        // the URL (true) and finish the check page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, post(page, session, "shop1234").getHeaderField("Location")));
        assertTrue(check.isFinishing());
        // The check page's result is passed back to the screen, which then asks for a final
        // confirmation.
        shadowOf(screen).receiveResult(started.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        confirm();
        // The user is gone from the server's store.
        assertNull(StandInServer.store().find("users", "owner@example.com"));
        assertEquals(401, meWith(session));
        assertBackAtIntro(screen);
    }

    @Test
    public void policiesAndTheAccountPageOpenFromTheAccountScreen() throws Exception {
        String session = CookieStore.INSTANCE.getCookieValue("TOASTCAM_SES");
        SettingAccountActivity screen = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        StartApp.settle();
        screen.findViewById(R.id.LinearLayout_Payco_privacy).performClick();
        SettingAccPriActivity policies = Robolectric.buildActivity(SettingAccPriActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        policies.findViewById(R.id.view_area2).performClick();
        WebActivity privacy = Robolectric.buildActivity(WebActivity.class, shadowOf(policies).getNextStartedActivity()).setup().get();
        // The privacy page URL is the base, then /privateTerms, then the default_location string.
        assertEquals(base + "/privateTerms" + privacy.getString(R.string.default_location),
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());

        // The login service's account page (password change): the password confirmed there closes it.
        screen.findViewById(R.id.LinearLayout_Payco_User).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(13590, started.requestCode);
        PaycoWebActivity account = Robolectric.buildActivity(PaycoWebActivity.class, started.intent).setup().get();
        WebView web = account.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        // The account page is served from the server's base and opens with go_view=2.
        assertTrue(page, page.startsWith(base) && page.endsWith("app/account?go_view=2"));
        assertNull(post(page, session, "wrong").getHeaderField("Location"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, post(page, session, "shop1234").getHeaderField("Location")));
        assertTrue(account.isFinishing());
        // Confirming the password there closes the page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
    }

    /**
     * Picks the list item at the given position in the dialog shown last, then settles.
     */
    private static void choose(int item) throws InterruptedException {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(item);
        StartApp.settle();
    }

    private static int image(Activity screen, int id) {
        // The drawable resource an icon was created from, so on and off states compare without
        // naming the icons.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playerOptionsAreKeptForTheNextVisit() throws Exception {
        // The controller is kept so this first visit can be paused, stopped and destroyed before
        // the second one.
        ActivityController<SettingAccountActivity> first = Robolectric.buildActivity(SettingAccountActivity.class).setup();
        SettingAccountActivity screen = first.get();
        StartApp.settle();
        int wifi = image(screen, R.id.ImageView_Wifi_OnOff), firmware = image(screen, R.id.ImageView_FirmwareUpgrade_OnOff),
                popup = image(screen, R.id.ImageView_popup_play_OnOff);
        screen.findViewById(R.id.LinearLayout_main_auto_play).performClick();
        // Position 2 is expected back as the setting_account_main_auto_play_3 label, and position
        // 3 below as setting_account_main_tab_seek_4.
        choose(2);
        screen.findViewById(R.id.LinearLayout_player_seek).performClick();
        choose(3);
        screen.findViewById(R.id.ImageView_Wifi_OnOff).performClick();
        screen.findViewById(R.id.ImageView_FirmwareUpgrade_OnOff).performClick();
        // Popup play asks for the overlay permission first, and is turned on once it is granted.
        screen.findViewById(R.id.ImageView_popup_play_OnOff).performClick();
        ShadowActivity.IntentForResult overlay = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        // The permission is granted before the result is delivered, so the screen finds it granted
        // when it handles the result.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        // Destroying the first screen makes the second one build its views only from the stored
        // values.
        first.pause().stop().destroy();

        SettingAccountActivity again = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        StartApp.settle();
        assertEquals(again.getString(R.string.setting_account_main_auto_play_3), ((TextView) again.findViewById(R.id.tv_main_auto_play)).getText().toString());
        assertEquals(again.getString(R.string.setting_account_main_tab_seek_4), ((TextView) again.findViewById(R.id.tv_player_seek)).getText().toString());
        // Each of the three icons must differ from its state at the first visit, so each toggle
        // was kept.
        assertNotEquals(wifi, image(again, R.id.ImageView_Wifi_OnOff));
        assertNotEquals(firmware, image(again, R.id.ImageView_FirmwareUpgrade_OnOff));
        assertNotEquals(popup, image(again, R.id.ImageView_popup_play_OnOff));
    }
}
