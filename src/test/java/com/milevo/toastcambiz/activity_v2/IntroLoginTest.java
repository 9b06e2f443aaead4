/*
 * Walks the intro screen's sign-in and join buttons through the login SDK's AuthActivity, and the
 * app's own policy page when the server asks for one, up to MainActivity and the shop picker,
 * against a StandInServer started in each test and stopped after it. Robolectric does not chain
 * activities, so each test reads the intent the intro started for a result, builds that screen
 * itself and acts on it. It then hands the screen's result code and data back with receiveResult
 * and checks which activity the intro starts next. post() plays the browser: it sends the sign-in
 * form without following its redirect, so the Location it returns can be given to the WebView
 * client as the page's navigation.
 */
package com.milevo.toastcambiz.activity_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcambiz.activity_v5.MainShopSelectActivity;
import com.pridalio.android.paycoid.ViewIds;
import com.pridalio.android.paycoid.account.AccountStore;
import com.pridalio.android.paycoid.auth.AuthActivity;
import com.milevo.toastcamcore.config.UserConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.DialogInterface;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import start.StartApp;
import stubs.server.StandInServer;

/** Login from the intro screen through the login SDK's web page against the stand-in, to the shop dashboard. */
@RunWith(RobolectricTestRunner.class)
public class IntroLoginTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** The browser's part: posts the sign-in form the WebView shows. */
    public static HttpURLConnection post(String page, String fields) throws Exception {
        HttpURLConnection form = (HttpURLConnection) new URL(page).openConnection();
        // Redirects are not followed, so the caller can read Location, the hand-back URL, and pass
        // it to the WebView client.
        form.setInstanceFollowRedirects(false);
        form.setRequestMethod("POST");
        form.setDoOutput(true);
        // Fields are written as given, so the caller must URL-encode them, as %40 for the at sign
        // in the tests; HttpURLConnection sends this body as form-urlencoded by default.
        form.getOutputStream().write(fields.getBytes(StandardCharsets.UTF_8));
        // The request goes out when the caller first reads a header or the body.
        return form;
    }

    @Test
    public void loginShowsTheShopDashboard() throws Exception {
        StandInServer.start("stubs/seed.json");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        StartApp.settle();
        intro.findViewById(R.id.view_payco).performClick();
        ShadowActivity.IntentForResult started = shadowOf(intro).getNextStartedActivityForResult();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        // The SDK's WebView is the first child of its container, and its last loaded URL is the
        // sign-in page the form is posted to.
        WebView web = (WebView) ((ViewGroup) auth.findViewById(ViewIds.CONTAINER)).getChildAt(0);
        String page = shadowOf(web).getLastLoadedUrl();

        HttpURLConnection wrong = post(page, "id=owner%40example.com&password=wrong");
        // A wrong password gets no redirect, only the page again with the error text.
        assertNull(wrong.getHeaderField("Location"));
        String html = new String(wrong.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("The ID or password is incorrect."));
        // The error page is shown under the sign-in URL as its base, and the SDK screen must stay
        // open.
        web.loadDataWithBaseURL(page, html, "text/html", "UTF-8", null);
        StartApp.settle();
        assertFalse(auth.isFinishing());

        // The right password answers with a redirect; passing its Location to
        // shouldOverrideUrlLoading acts as the WebView navigating there, which the SDK takes as
        // the sign-in result and finishes on.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, post(page, "id=owner%40example.com&password=shop1234").getHeaderField("Location"));
        StartApp.settle();
        assertTrue(auth.isFinishing());
        // Hands the SDK's result back to the intro, which must then start MainActivity.
        shadowOf(intro).receiveResult(started.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        StartApp.settle();
        Intent main = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity shops = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        StartApp.settle();
        String texts = StartApp.texts(shops.getWindow().getDecorView());
        // The settled dashboard must show the seeded shop, a lock device and its state.
        assertTrue(texts, texts.contains("[Hilltop Bakery]") && texts.contains("[Front door lock]") && texts.contains("[Locked]"));

        // The shop title opens the shop picker, which lists every shop of the account.
        shadowOf(shops).clearNextStartedActivities();
        ArrayList<View> title = new ArrayList<>();
        shops.getWindow().getDecorView().findViewsWithText(title, "Hilltop Bakery", View.FIND_VIEWS_WITH_TEXT);
        ((View) title.get(0).getParent()).performClick();
        StartApp.settle();
        // Earlier starts were cleared, so the next started intent must be the picker's.
        Intent picker = shadowOf(shops).getNextStartedActivity();
        assertEquals(MainShopSelectActivity.class.getName(), picker.getComponent().getClassName());
        MainShopSelectActivity select = Robolectric.buildActivity(MainShopSelectActivity.class, picker).setup().get();
        StartApp.settle();
        texts = StartApp.texts(select.getWindow().getDecorView());
        // Both shops of the account appear in the picker, not only the one on the dashboard.
        assertTrue(texts, texts.contains("[Hilltop Bakery]") && texts.contains("[Riverside Cafe]"));
    }

    /** Whether the sign-in server still takes the token (the member API's token exchange). */
    private static boolean tokenTaken(String base, String token) throws Exception {
        // The token is posted to the exchange endpoint; whether it still works is read from the
        // reply.
        HttpURLConnection exchange = (HttpURLConnection) new URL(base + "/payco/member/getTokenByOtherToken.json").openConnection();
        exchange.setRequestMethod("POST");
        exchange.setDoOutput(true);
        exchange.getOutputStream().write(("access_token=" + token).getBytes(StandardCharsets.UTF_8));
        // Only a returnCode of "0" in the JSON body counts as taken; any other body counts as not.
        return new String(exchange.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"returnCode\":\"0\"");
    }

    /**
     * Finds the row showing name in the SDK's account list and returns its child with the given
     * id, so one row gives both the delete button and the id text. It throws
     * IndexOutOfBoundsException when no row shows the name.
     */
    private static View row(AuthActivity auth, String name, int part) {
        ArrayList<View> found = new ArrayList<>();
        auth.findViewById(ViewIds.ACCOUNT_LIST).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return ((View) found.get(0).getParent()).findViewById(part);
    }

    @Test
    public void simpleLoginPicksAStoredAccount() throws Exception {
        // Two tokens from the server are stored under two account names, so the SDK opens its
        // stored-account picker.
        String base = StandInServer.start("stubs/seed.json");
        // spare is kept so its token can be checked at the server after the delete.
        String spare = AccountTest.token(base);
        AccountStore.saveAccount("owner@shop", AccountTest.token(base));
        AccountStore.saveAccount("spare@shop", spare);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        StartApp.settle();
        intro.findViewById(R.id.view_payco).performClick();
        ShadowActivity.IntentForResult started = shadowOf(intro).getNextStartedActivityForResult();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        StartApp.settle();

        // "Add" opens the web login over the picker; back returns to the picker.
        auth.findViewById(ViewIds.addLayout).performClick();
        StartApp.settle();
        ViewGroup screens = auth.findViewById(ViewIds.CONTAINER);
        // The newest screen is the container's last child, here the web login over the picker.
        WebView web = (WebView) screens.getChildAt(screens.getChildCount() - 1);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(base + "/oauth2.0/authorize"));
        auth.getFragmentManager().popBackStackImmediate();   // what Back does (Robolectric's onBackPressed only finishes)
        StartApp.settle();

        // Deleting an account, once confirmed, ends its token on the sign-in server.
        assertTrue(tokenTaken(base, spare));
        row(auth, "spare@shop", ViewIds.deleteLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertFalse(tokenTaken(base, spare));
        // Only the owner's account stays stored.
        assertEquals(1, AccountStore.getAccounts().length);

        // Picking the stored account signs in with its token, with no web page.
        row(auth, "owner@shop", ViewIds.idText).performClick();
        StartApp.settle();
        assertTrue(auth.isFinishing());
        shadowOf(intro).receiveResult(started.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        StartApp.settle();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the SDK screen the intro's button opens; returns it with the request it answers. */
    private static AuthActivity open(IntroActivity intro, int button, ShadowActivity.IntentForResult[] started) {
        intro.findViewById(button).performClick();
        // The array serves as an out-parameter, since the method returns the screen and the caller
        // also needs the request it answers.
        started[0] = shadowOf(intro).getNextStartedActivityForResult();
        return Robolectric.buildActivity(AuthActivity.class, started[0].intent).setup().get();
    }

    @Test
    public void joinEndsLoggedInAsTheNewMemberAndAFailedJoinSaysSo() throws Exception {
        StandInServer.start("stubs/seed.json");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        StartApp.settle();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AuthActivity join = open(intro, R.id.view_payco_join, started);
        WebView web = (WebView) ((ViewGroup) join.findViewById(ViewIds.CONTAINER)).getChildAt(0);
        // Navigating to the page's redirect_uri with error=access_denied acts as the join page
        // refusing; receiveResult follows with no settle.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, android.net.Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("redirect_uri") + "?error=access_denied");
        shadowOf(intro).receiveResult(started[0].intent, shadowOf(join).getResultCode(), shadowOf(join).getResultIntent());
        // The intro shows the SDK's join-failure text as a toast.
        assertEquals(intro.getString(com.pridalio.android.paycoid.StringIds.joinFail), ShadowToast.getTextOfLatestToast());

        // A second join on the same intro, this time completed.
        join = open(intro, R.id.view_payco_join, started);
        web = (WebView) ((ViewGroup) join.findViewById(ViewIds.CONTAINER)).getChildAt(0);
        // New credentials are posted to the join page, and its Location is handed to the WebView
        // client as in the sign-in test.
        HttpURLConnection form = post(shadowOf(web).getLastLoadedUrl(), "id=new%40example.com&password=new12345");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, form.getHeaderField("Location"));
        StartApp.settle();
        assertTrue(join.isFinishing());
        shadowOf(intro).receiveResult(started[0].intent, shadowOf(join).getResultCode(), shadowOf(join).getResultIntent());
        StartApp.settle();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // The intro stores the new member's id in UserConfig.
        assertEquals("new@example.com", UserConfig.INSTANCE.getUserId(intro));
    }

    @Test
    public void policyAgreementPageCompletesTheLogin() throws Exception {
        String base = StandInServer.start("stubs/seed.json");
        // Marking policyAgree as no on the seeded user makes the server ask for agreement after
        // sign-in.
        StandInServer.store().find("users", "owner@example.com").put("policyAgree", "no");
        AccountStore.saveAccount("owner@shop", AccountTest.token(base));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        StartApp.settle();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AuthActivity auth = open(intro, R.id.view_payco, started);
        StartApp.settle();
        // Signs in with the stored account.
        row(auth, "owner@shop", ViewIds.idText).performClick();
        StartApp.settle();
        shadowOf(intro).receiveResult(started[0].intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        StartApp.settle();

        // The server wants the policies agreed: the app's own policy page, from the stand-in, answers through its JS bridge.
        ShadowActivity.IntentForResult agree = shadowOf(intro).getNextStartedActivityForResult();
        com.milevo.toastcamui.auth.AuthActivity page = Robolectric.buildActivity(com.milevo.toastcamui.auth.AuthActivity.class, agree.intent).setup().get();
        WebView web = page.findViewById(com.milevo.toastcamui.ViewIds.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(base + "/login.nhn"));
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The page's agreement call is taken from its HTML, functionPolicyAgree with one quoted
        // argument, since Robolectric's WebView runs no JavaScript.
        java.util.regex.Matcher agreement = java.util.regex.Pattern.compile("functionPolicyAgree\\('([^']+)'\\)").matcher(html);
        assertTrue(html, agreement.find());
        // The bridge object registered under TCB2BInterface is called by reflection with that
        // argument, as the page's script would.
        Object bridge = shadowOf(web).getJavascriptInterface("TCB2BInterface");
        java.lang.reflect.Method answer = bridge.getClass().getMethod("functionPolicyAgree", String.class);
        answer.setAccessible(true);
        answer.invoke(bridge, agreement.group(1));
        StartApp.settle();
        // The page finishes once the server accepts the agreement; its result sends the intro on
        // to MainActivity, and the store then holds policyAgree as ok.
        assertTrue(page.isFinishing());
        shadowOf(intro).receiveResult(agree.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        StartApp.settle();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ok", StandInServer.store().find("users", "owner@example.com").path("policyAgree").asText());
    }
}
