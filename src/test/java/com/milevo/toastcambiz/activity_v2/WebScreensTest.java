package com.milevo.toastcambiz.activity_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.setting.agency.AgencyActivity;
import com.milevo.toastcambiz.activity_v5.WebGuideVodActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;
import stubs.server.StandInServer;

/** Issue 20 job 2: the web screens load the stand-in's pages (the app.server setting applied to their fixed hosts). */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** The page the screen's WebView loaded, fetched as the WebView would (redirects followed). */
    private static String page(Activity screen, String start) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(start));
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static <T extends Activity> T open(Class<T> screen, String extra, int value) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(extra, value)).setup().get();
    }

    @Test
    public void webScreensShowTheStandInsPages() throws Exception {
        String base = AccountTest.login();
        // Side menu: the notice list, and the customer centre's FAQ through the sign-in hand-over with the app's session.
        assertTrue(page(open(CustomerActivity.class, "type", CustomerActivity.TYPE_NOTICE), base + "/notice/list?lang=en").contains("/notice/list"));
        assertTrue(page(open(CustomerActivity.class, "type", CustomerActivity.TYPE_FAQ), base + "/payco/authorizeByOther?nextUrl=")
                .contains("/cam_biz/faq/list"));
        // Terms, location terms, policy agreement and the door lock manual.
        for (int view : new int[] {1, 5, 6, 7}) {
            assertTrue(page(open(WebActivity.class, "go_view", view), base + "/").contains("<h1>/"));
        }
        // The guide videos of the empty-screen guides.
        assertTrue(page(open(WebGuideVodActivity.class, "path", 4), base + "/guide/").contains("/guide/pos.webm"));
        // Japan's customer centre: the agency's contact from the stand-in.
        AgencyActivity agency = Robolectric.buildActivity(AgencyActivity.class).setup().get();
        StartApp.settle();
        ViewGroup rows = (ViewGroup) ((ViewGroup) agency.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Camera Support Desk", ((TextView) rows.getChildAt(1)).getText().toString());
    }
}
