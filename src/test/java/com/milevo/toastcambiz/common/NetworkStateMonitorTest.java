/*
 * Sets the shadow ConnectivityManager's active network, broadcasts CONNECTIVITY_ACTION and reads
 * the value AppStateManager then reports. It does this first while an IntroActivity is running and
 * again after that activity is destroyed. The readings map wifi to 1, no network to 0 and mobile
 * to 2. After the activity is gone, a broadcast no longer changes the stored 2.
 */
package com.milevo.toastcambiz.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.milevo.toastcambiz.activity_v2.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A screen's NetworkStateMonitor follows connectivity broadcasts while the screen lives. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateMonitorTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private int networkTypeAfter(NetworkInfo info) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper lets the broadcast reach its receivers before the value is read
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        return AppStateManager.getInstance().getSelectedPosition();
    }

    @Test
    public void networkTypeFollowsConnectivityChanges() {
        ActivityController<IntroActivity> screen = Robolectric.buildActivity(IntroActivity.class).setup();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        assertEquals(1, networkTypeAfter(wifi));
        assertEquals(0, networkTypeAfter(null));
        assertEquals(2, networkTypeAfter(mobile));

        screen.pause().stop().destroy();
        // A null network would give 0 if a receiver still listened, so the value staying at 2
        // shows that the screen's teardown unhooked it.
        assertEquals(2, networkTypeAfter(null));
    }
}
