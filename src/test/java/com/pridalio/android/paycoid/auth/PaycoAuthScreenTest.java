/*
 * Robolectric tests that drive the login flow from a plain host activity, without a device. Each
 * test resets the SDK through PaycoIdSessionTest.initSdk and calls PaycoIdManager.login with a
 * listener. It then builds the AuthActivity from the intent the host started for result and drives
 * it, either by tapping saved-account rows or by passing a redirect URL to the WebView's client.
 * Once that activity finishes, the test passes its result code back through onActivityResult, and
 * the listener records either the access token or an error message. signIn and the token request
 * read the server's base URL from the app.server system property.
 */
package com.pridalio.android.paycoid.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import com.pridalio.android.paycoid.PaycoIdError;
import com.pridalio.android.paycoid.PaycoIdLoginListener;
import com.pridalio.android.paycoid.PaycoIdManager;
import com.pridalio.android.paycoid.PaycoIdResultHandler;
import com.pridalio.android.paycoid.ViewIds;

import android.os.Looper;

import com.pridalio.android.paycoid.account.AccountStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubs.server.StandInServer;

/** Login: the web screen opens the id server's authorize page; a return without a code fails the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaycoAuthScreenTest {

    /**
     * Runs after every test, so a server or an app.server address from one test does not carry
     * into the next test's SDK init.
     */
    @After
    public void clearServer() {
        StandInServer.stop();
        System.clearProperty("app.server");
    }

    /** Signs in on the stand-in's form as the seeded owner; returns the redirect with the code. */
    private static String signIn() throws Exception {
        HttpURLConnection form = (HttpURLConnection) new URL(System.getProperty("app.server") + "/oauth2.0/authorize").openConnection();
        // With redirects off, the response stays the redirect itself, so its Location header,
        // which carries the authorization code, can be read. Otherwise the connection would fetch
        // the redirect target.
        form.setInstanceFollowRedirects(false);
        form.setRequestMethod("POST");
        form.setDoOutput(true);
        // The redirect_uri must be the fragment's own REDIRECT_URI, so the returned Location has
        // the form the WebView client handles. The result is null if the server sends no Location
        // header.
        form.getOutputStream().write(("redirect_uri=" + URLEncoder.encode(PaycoAuthFragment.REDIRECT_URI, "UTF-8")
                + "&id=owner%40example.com&password=shop1234").getBytes(StandardCharsets.UTF_8));
        return form.getHeaderField("Location");
    }

    /**
     * Polls up to 200 times at 25 ms each, about 5 s in total. Between sleeps it runs the main
     * looper, so results posted by network threads get delivered. On timeout it returns quietly
     * and leaves the next assertions to fail.
     */
    private static void waitForFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void simpleLoginWithSavedAccounts() throws Exception {
        StandInServer.start("stubs/seed.json");
        PaycoIdSessionTest.initSdk(RuntimeEnvironment.getApplication());
        // Gets a real code from the server, then swaps it at the token endpoint for an access
        // token. That token is saved as a working account next to one whose token is not valid.
        String code = Uri.parse(signIn()).getQueryParameter("code");
        HttpURLConnection token = (HttpURLConnection) new URL(System.getProperty("app.server")
                + "/oauth2.0/token?grant_type=authorization_code&client_id=c&client_secret=s&code=" + code).openConnection();
        token.setRequestMethod("POST");
        // The access_token field is read from the token endpoint's JSON body.
        AccountStore.saveAccount("owner@shop", new org.json.JSONObject(new String(token.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getString("access_token"));
        AccountStore.saveAccount("stale@shop", "expired-token");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener write a value the test can read
        // afterwards.
        final String[] result = {null};
        PaycoIdManager.getInstance().login(host, new PaycoIdLoginListener() {
            public void onSuccess() { }
            public void onResult(PaycoIdResultHandler handler) { result[0] = PaycoIdManager.getInstance().getAccessToken(); }
            public void onError(PaycoIdError e) { result[0] = "error " + e.getDisplayMessage(); }
        });
        // login started AuthActivity for result on the host. The shadow recorded that intent and
        // its request code, and both are reused to build the screen and to return its result.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        ViewGroup rows = (ViewGroup) auth.findViewById(ViewIds.ACCOUNT_LIST);
        // The list shows one row per saved account, so both saved accounts are expected.
        assertEquals(2, rows.getChildCount());

        rowOf(rows, "stale@shop").performClick();
        String expired = "The login information has expired. Please log in again.";
        // Waits, in the same way as waitForFinish, for the dialog that the invalid token's login
        // attempt shows.
        for (int i = 0; i < 200 && !expired.equals(dialogMessage()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expired, dialogMessage());

        rowOf(rows, "owner@shop").performClick();
        waitForFinish(auth);
        // Only the finished screen's result code is passed back, with null data. The manager then
        // calls the listener.
        PaycoIdManager.getInstance().onActivityResult(host, started.requestCode, shadowOf(auth).getResultCode(), null);
        // The value itself is the failure message, so a failed run shows the error text or null.
        assertFalse(result[0], result[0] == null || result[0].isEmpty() || result[0].startsWith("error"));
    }

    /**
     * Returns null until some alert dialog exists. String.valueOf turns a null message into the
     * text "null".
     */
    private static String dialogMessage() {
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Returns the matching TextView rather than its row, so the click goes to the text view. It
     * throws an AssertionError naming the account if no row shows that name.
     */
    private static View rowOf(ViewGroup rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(ViewIds.idText);
            if (text.getText().toString().equals(name)) {
                return text;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void loginThroughTheSignInServer() throws Exception {
        StandInServer.start("stubs/seed.json");
        PaycoIdSessionTest.initSdk(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] token = {null};
        PaycoIdManager.getInstance().login(host, new PaycoIdLoginListener() {
            public void onSuccess() { }
            public void onResult(PaycoIdResultHandler handler) { token[0] = PaycoIdManager.getInstance().getAccessToken(); }
            public void onError(PaycoIdError e) { token[0] = "error " + e.getDisplayMessage(); }
        });
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        WebView web = (WebView) ((ViewGroup) auth.findViewById(ViewIds.CONTAINER)).getChildAt(0);

        // Passing the signed-in redirect to shouldOverrideUrlLoading acts as the page navigating
        // there after the user submits the form.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, signIn());
        waitForFinish(auth);
        PaycoIdManager.getInstance().onActivityResult(host, started.requestCode, shadowOf(auth).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertFalse(token[0], token[0] == null || token[0].isEmpty() || token[0].startsWith("error"));
        // The first stored account is expected under its masked name, not the raw login id.
        assertEquals("own***@example.com", AccountStore.getAccounts()[0].name);
    }

    @Test
    public void loginPageAndFailedReturn() throws Exception {
        // No server is started here. The test checks only the URL the WebView was given and how
        // the screen handles a return that has no code.
        System.setProperty("app.server", "http://127.0.0.1:8123");
        PaycoIdSessionTest.initSdk(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] error = {null};
        PaycoIdManager.getInstance().login(host, new PaycoIdLoginListener() {
            public void onSuccess() { }
            public void onResult(PaycoIdResultHandler handler) { }
            public void onError(PaycoIdError e) { error[0] = e.getDisplayMessage(); }
        });
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        WebView web = (WebView) ((ViewGroup) auth.findViewById(ViewIds.CONTAINER)).getChildAt(0);
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // Removing the query compares the endpoint alone. The parameters are checked one by one
        // below.
        assertEquals("http://127.0.0.1:8123/oauth2.0/authorize", page.buildUpon().clearQuery().toString());
        assertEquals("mobile_app", page.getQueryParameter("viewType"));
        assertEquals("CLIENT", page.getQueryParameter("client_id"));
        assertEquals(PaycoAuthFragment.REDIRECT_URI, page.getQueryParameter("redirect_uri"));

        // A return with an error parameter and no code.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "payco://authorize?error=access_denied");
        // The screen finishes inside the call itself, so no polling is needed here.
        assertTrue(auth.isFinishing());
        PaycoIdManager.getInstance().onActivityResult(host, started.requestCode, shadowOf(auth).getResultCode(), null);
        assertEquals("Login failed. Please try again.", error[0]);
    }
}
