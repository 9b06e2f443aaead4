/*
 * Exercises AuthActivity, the WebView screen for the account pages, by playing both sides: the app
 * screens run under Robolectric, and the browser is plain HttpURLConnection requests to the URL
 * the WebView last loaded. A login result reaches the app through the JavaScript interface
 * registered as TCB2BInterface, whose functionLogin method is called by reflection with a token
 * taken from the server's HTML. Most tests run intro or settings screen, then the AuthActivity it
 * started for a result, then feed that result back with receiveResult and settle before asserting
 * where the app went or what the server stored.
 */
package com.milevo.toastcambiz.activity_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamcore.net.interceptor.CookieStore;
import com.milevo.toastcamui.ToastCamResourceIds;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.auth.AuthActivity;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdk.auth.core.account.idp.WebIdentityProvider;
import shared.core.auth.login.idp.JapanIdp;
import start.StartApp;
import stubs.server.StandInServer;

/** The service's own web account pages on webDomain (toastcamui's AuthActivity): login, sign-up, the password check and change. */
@RunWith(RobolectricTestRunner.class)
public class WebAccountPagesTest {

    /**
     * Runs after each test whichever way it started the server, so server data never leaks between
     * tests.
     */
    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void webLoginOnTheServicesOwnPageHandsTheTokenToTheApp() throws Exception {
        StandInServer.start("stubs/seed.json");
        // The login provider is set before the intro is built, so the login button it wires leads
        // to AuthActivity.
        UserConfig.INSTANCE.setLoginIdp(RuntimeEnvironment.getApplication(), WebIdentityProvider.instance);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        StartApp.settle();
        // The click starts AuthActivity for a result; the captured request is kept so its result
        // can be delivered back to the intro later.
        intro.findViewById(R.id.view_payco_ex).performClick();
        ShadowActivity.IntentForResult started = shadowOf(intro).getNextStartedActivityForResult();
        // Building AuthActivity from the captured intent gives it exactly the extras the intro
        // passed.
        AuthActivity page = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        WebView web = page.findViewById(ViewIds.webView);
        // The bridge is only reachable through the WebView's shadow; functionLogin is looked up by
        // name, and setAccessible lets the call through even if the bridge's class is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("TCB2BInterface");
        Method login = bridge.getClass().getMethod("functionLogin", String.class);
        login.setAccessible(true);
        // An unknown token must bring the auth_error toast while the page stays open, so the same
        // page can then carry the real login.
        login.invoke(bridge, "unknown-token");
        StartApp.settle();
        assertEquals(page.getString(ToastCamResourceIds.auth_error), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // The at sign is URL-encoded as %40 because the fields are sent as a form body.
        submit(intro, started, page, "id=owner%40example.com&password=shop1234");
    }

    /** The browser's part: posts the page's form; the token in the answer goes to the app through the JS bridge, and the intro goes on to the main screen. */
    private static void submit(IntroActivity intro, ShadowActivity.IntentForResult started, AuthActivity page, String fields) throws Exception {
        WebView web = page.findViewById(ViewIds.webView);
        // The form goes to the page the WebView last loaded, as a browser would post it.
        String url = shadowOf(web).getLastLoadedUrl();
        String html = new String(IntroLoginTest.post(url, fields).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The answer is expected to contain a script call such as functionLogin("abc123"); the
        // group captures the token between the quotes, abc123 in that case.
        Matcher token = Pattern.compile("functionLogin\\(\"([^\"]+)\"").matcher(html);
        // The URL and HTML form the assert message, so a page without the call shows what came
        // back.
        assertTrue(url + "\n" + html, token.find());
        Object bridge = shadowOf(web).getJavascriptInterface("TCB2BInterface");
        Method login = bridge.getClass().getMethod("functionLogin", String.class);
        login.setAccessible(true);
        // Passing the server's token through the bridge does what the page's own script would do
        // in a browser.
        login.invoke(bridge, token.group(1));
        StartApp.settle();
        // A good token must finish the page; its result code and intent are then handed to the
        // intro by hand with receiveResult, and the intro must go on to the main screen.
        assertTrue(page.isFinishing());
        shadowOf(intro).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        StartApp.settle();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The title tells which page AuthActivity opened, since the same activity shows login, sign-up
     * and password pages.
     */
    private static String title(AuthActivity page) {
        return ((TextView) page.findViewById(ViewIds.tv_title)).getText().toString();
    }

    @Test
    public void registerPageJoinsTheNewMemberLoggedIn() throws Exception {
        StandInServer.start("stubs/seed.json");
        UserConfig.INSTANCE.setLoginIdp(RuntimeEnvironment.getApplication(), WebIdentityProvider.instance);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        StartApp.settle();
        // The join button's branch where default_location is "jp" (this build's is "en").
        Method join = IntroActivity.class.getDeclaredMethod("startAuthJoin");
        join.setAccessible(true);
        join.invoke(intro);
        ShadowActivity.IntentForResult started = shadowOf(intro).getNextStartedActivityForResult();
        AuthActivity page = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        // The register title and the /signup? path together show the sign-up page opened.
        assertEquals(page.getString(ToastCamResourceIds.register_title), title(page));
        String url = shadowOf((WebView) page.findViewById(ViewIds.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("/signup?"));
        // Posting an id already in the seed must be refused with the server's own text before a
        // new id goes through submit.
        assertTrue(new String(IntroLoginTest.post(url, "id=owner%40example.com&password=x").getInputStream().readAllBytes(),
                StandardCharsets.UTF_8).contains("This ID cannot be used."));

        submit(intro, started, page, "id=new%40example.com&password=new1234");
        // The new member's record holds the posted password, showing the sign-up reached the users
        // store.
        assertEquals("new1234", StandInServer.store().find("users", "new@example.com").path("password").asText());
    }

    @Test
    public void passwordChangePageOpensOnTheSignedInAccount() throws Exception {
        AccountTest.login();
        // Country jp and JapanIdp are set after login so the settings screen's account rows open
        // AuthActivity pages.
        UserConfig.INSTANCE.setCountry(RuntimeEnvironment.getApplication(), "jp");
        UserConfig.INSTANCE.setLoginIdp(RuntimeEnvironment.getApplication(), JapanIdp.INSTANCE);
        SettingAccountActivity screen = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        StartApp.settle();
        // This row uses a plain start, so the intent comes from getNextStartedActivity rather than
        // the for-result queue.
        screen.findViewById(R.id.LinearLayout_Payco_User).performClick();
        AuthActivity page = Robolectric.buildActivity(AuthActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(page.getString(ToastCamResourceIds.password_change_title), title(page));
        String url = shadowOf((WebView) page.findViewById(ViewIds.webView)).getLastLoadedUrl();
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        get.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        assertTrue(url, new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("owner@example.com"));
    }

    /** The browser's part: posts the password form of the check page with the session the app gave the WebView. */
    private static HttpURLConnection postPassword(String page, String password) throws Exception {
        HttpURLConnection form = (HttpURLConnection) new URL(page).openConnection();
        // Redirects are not followed so the caller can read the Location header the server sends
        // after a correct password.
        form.setInstanceFollowRedirects(false);
        form.setRequestMethod("POST");
        // TOASTCAM_SES is copied from the app's CookieStore, which holds the session after login.
        form.setRequestProperty("Cookie", "TOASTCAM_SES=" + CookieStore.INSTANCE.getCookieValue("TOASTCAM_SES"));
        form.setDoOutput(true);
        form.getOutputStream().write(("nextUrl=tc%3A%2F%2Fvalid-password&password=" + password).getBytes(StandardCharsets.UTF_8));
        return form;
    }

    @Test
    public void passwordCheckPageLetsTheAccountDeleteGoOn() throws Exception {
        AccountTest.login();
        UserConfig.INSTANCE.setCountry(RuntimeEnvironment.getApplication(), "jp");
        UserConfig.INSTANCE.setLoginIdp(RuntimeEnvironment.getApplication(), JapanIdp.INSTANCE);
        SettingAccountActivity screen = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        StartApp.settle();
        // The delete row starts the password check page for a result.
        screen.findViewById(R.id.LinearLayout_Delete_Account).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        AuthActivity check = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        WebView web = check.findViewById(ViewIds.webView);
        String page = shadowOf(web).getLastLoadedUrl();

        // A wrong password must bring no redirect and an error page instead.
        HttpURLConnection wrong = postPassword(page, "wrong");
        assertNull(wrong.getHeaderField("Location"));
        assertTrue(new String(wrong.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("The password is incorrect."));
        // The correct password's redirect target goes to the page's WebViewClient, which must
        // claim it by returning true and then finish the check page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, postPassword(page, "shop1234").getHeaderField("Location")));
        assertTrue(check.isFinishing());
        // The check's result goes back to the settings screen, whose confirmation dialog's
        // positive button deletes the account, so the user disappears from the server.
        shadowOf(screen).receiveResult(started.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        StartApp.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertNull(StandInServer.store().find("users", "owner@example.com"));
    }
}
