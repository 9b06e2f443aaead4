/*
 * Drives IntroActivity under Robolectric through the states a start can meet: a saved session from
 * AccountTest.login, server settings that demand or offer a newer app, no active network, a
 * login-token deep link, and a device reported as rooted. Each test builds the activity, then
 * calls StartApp.settle so queued work finishes before it asserts on the next started activity,
 * the latest dialog's text, or whether the intro is finishing. Dialogs are read and pressed
 * through ShadowDialog.getLatestDialog, so each helper acts on the dialog shown last.
 */
package com.milevo.toastcambiz.activity_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamcore.net.interceptor.CookieStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;
import stubs.server.StandInServer;

/** The intro with a saved session: the login check, the server's version demands, and no network. */
@RunWith(RobolectricTestRunner.class)
public class IntroSessionTest {

    /**
     * Runs after every test, failing ones included, so a server started by one test, whichever way
     * it was started, does not carry into the next.
     */
    @After
    public void stop() {
        StandInServer.stop();
    }

    /**
     * setup runs the full lifecycle up to visible, and settle lets the work the start queued run,
     * so the intro's checks and their dialogs or navigation have happened before the caller
     * asserts.
     */
    private static IntroActivity intro() throws InterruptedException {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        StartApp.settle();
        return intro;
    }

    /**
     * Callers also pass this text as the assert message, so a failure shows what the dialog
     * actually said.
     */
    private static String dialogText() {
        return StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * The latest dialog must be an AlertDialog or the cast fails; settling afterwards makes the
     * click's follow-up, finishing or going on, visible to the asserts.
     */
    private static void cancel() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StartApp.settle();
    }

    @Test
    public void savedSessionGoesStraightToTheMainScreen() throws Exception {
        // With a session already saved, the checks are the navigation, the stored user id, and the
        // device token recorded by the server's deviceToken register call.
        AccountTest.login();
        IntroActivity intro = intro();
        Intent main = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("owner@example.com", UserConfig.INSTANCE.getUserId(intro));
        assertEquals("stand-in-push-token", StandInServer.store().doc("json/biz/deviceToken/register").path("deviceToken").asText());
    }

    @Test
    public void minimumVersionAboveTheAppForcesTheUpdate() throws Exception {
        AccountTest.login();
        // A minimum of 99.0.0 is above the app's version, so the update is mandatory; cancelling
        // it must finish the intro and start nothing.
        StandInServer.store().settings("app").put("aosMinimumVersion", "99.0.0").put("aosLastVersion", "99.0.0");
        IntroActivity intro = intro();
        assertTrue(dialogText(), dialogText().contains(intro.getString(R.string.dialog_msg_app_update_must)));
        cancel();
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void newerLastVersionOffersTheUpdateAndGoesOn() throws Exception {
        AccountTest.login();
        // Only the latest version is raised and the minimum is left as seeded, so the update is
        // optional and cancelling lets the intro carry on to the main screen.
        StandInServer.store().settings("app").put("aosLastVersion", "99.0.0");
        IntroActivity intro = intro();
        assertTrue(dialogText(), dialogText().contains(intro.getString(R.string.dialog_msg_app_update_need)));
        cancel();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkSaysSoAndOffersNoLogin() throws Exception {
        // A null active network makes the connectivity service report no connection; no login is
        // done first.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        IntroActivity intro = intro();
        assertTrue(dialogText(), dialogText().contains(intro.getString(R.string.msg_intro_net_err_msg)));
        // The login view must stay hidden behind the error, and the dialog's positive button then
        // closes the intro.
        assertFalse(intro.findViewById(R.id.view_payco).isShown());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void loginTokenLinkSignsInAndGoesToTheMainScreen() throws Exception {
        String token = AccountTest.token(StandInServer.start("stubs/seed.json"));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("toastcambiz://login?logintoken=" + token));
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).setup().get();
        StartApp.settle();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // A non-empty cookie store shows the token exchange left a session behind.
        assertTrue(CookieStore.INSTANCE.isNotEmpty());
    }

    /** A device where BaseActivity's own check (kept as it is) finds `su`. */
    @Implements(BaseActivity.class)
    public static class RootedDevice extends ShadowActivity {
        /**
         * Returning true sends activities extending BaseActivity down the rooted branch in any
         * test run with this shadow.
         */
        @Implementation
        protected static boolean isRooted() {
            return true;
        }
    }

    @Test
    @Config(shadows = RootedDevice.class)
    public void rootedDeviceIsRefused() throws Exception {
        // RootedDevice applies only to this test through @Config; the other tests use
        // BaseActivity's own check.
        IntroActivity intro = intro();
        assertTrue(dialogText(), dialogText().contains(intro.getString(R.string.msg_rooting_alart)));
        assertFalse(intro.findViewById(R.id.view_payco).isShown());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertTrue(intro.isFinishing());
    }
}
