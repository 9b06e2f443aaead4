/*
 * Runs IntroActivity.checkErrorResponse on two failure replies and checks how each one affects the
 * screen. An ordinary failure with errorCode -1 returns true and starts nothing. The -10000 reply
 * returns false, shows its msg in a toast, finishes the screen and starts IntroActivity with
 * FLAG_ACTIVITY_CLEAR_TASK set.
 */
package com.milevo.toastcambiz.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.milevo.toastcambiz.activity_v2.IntroActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A reply with errorCode -10000 ends the session: its message is shown and the app restarts at the intro. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Test
    public void errorCodeMinus10000RestartsAtTheIntro() throws Exception {
        IntroActivity screen = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(screen.checkErrorResponse(new JSONObject("{\"code\":\"fail\",\"errorCode\":-1,\"msg\":\"Try again\"}")));
        // Null here shows that the -1 reply started no activity, so the restart intent read below
        // is the only one queued.
        assertNull(shadowOf(screen).getNextStartedActivity());

        assertFalse(screen.checkErrorResponse(new JSONObject("{\"code\":\"fail\",\"errorCode\":-10000,\"msg\":\"Signed in on another device\"}")));
        assertEquals("Signed in on another device", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), restart.getComponent().getClassName());
        // Masking with the flag checks that it is set, whatever other flags the intent carries.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
