package com.pridalio.android.paycoid.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pridalio.android.paycoid.PaycoIdError;
import com.pridalio.android.paycoid.PaycoIdLoginListener;
import com.pridalio.android.paycoid.PaycoIdManager;
import com.pridalio.android.paycoid.PaycoIdResultHandler;
import com.pridalio.android.paycoid.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Login: the web screen opens the id server's authorize page; a return without a code fails the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaycoAuthScreenTest {

    @After
    public void clearServer() {
        System.clearProperty("app.server");
    }

    @Test
    public void loginPageAndFailedReturn() throws Exception {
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
        assertEquals("http://127.0.0.1:8123/oauth2.0/authorize", page.buildUpon().clearQuery().toString());
        assertEquals("mobile_app", page.getQueryParameter("viewType"));
        assertEquals("CLIENT", page.getQueryParameter("client_id"));
        assertEquals(PaycoAuthFragment.REDIRECT_URI, page.getQueryParameter("redirect_uri"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "payco://authorize?error=access_denied");
        assertTrue(auth.isFinishing());
        PaycoIdManager.getInstance().onActivityResult(host, started.requestCode, shadowOf(auth).getResultCode(), null);
        assertEquals("Login failed. Please try again.", error[0]);
    }
}
