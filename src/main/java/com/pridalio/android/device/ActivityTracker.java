/*
 * init registers one platform lifecycle listener on the Application. That listener updates a count
 * of live activities and forwards each event to every registered ActivityCallback. Callbacks can
 * be added or removed at any time with register and unregister, before or after init. Events reach
 * them only once init has run, and only the activities created after that point are counted.
 */
package com.pridalio.android.device;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the live activities of the app and passes their lifecycle on to registered callbacks.
 */
public final class ActivityTracker {

    /**
     * Mirrors six of the platform's lifecycle events. Saving instance state has no method here.
     */
    public interface ActivityCallback {
        void onActivityCreated(Activity activity);
        void onActivityDestroyed(Activity activity);
        void onActivityStarted(Activity activity);
        void onActivityResumed(Activity activity);
        void onActivityPaused(Activity activity);
        void onActivityStopped(Activity activity);
    }

    /**
     * Copy-on-write, so register or unregister during dispatch doesn't disturb the loop, which
     * runs over a snapshot.
     */
    private static final List<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Non-null once init has run; later init calls return early and register nothing.
     */
    private static Application application;
    /**
     * Goes up on create and down on destroy; start and stop leave it alone. Two created and one
     * destroyed gives 1.
     */
    private static int activityCount;

    /**
     * synchronized with the null check, so only the first Application passed in gets the listener.
     */
    public static synchronized void init(Application app) {
        if (application != null) {
            return;
        }
        application = app;
        // Only lifecycle events that happen after this registration reach the listener.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { activityCount++; for (ActivityCallback c : callbacks) c.onActivityCreated(a); }
            public void onActivityDestroyed(Activity a) { activityCount--; for (ActivityCallback c : callbacks) c.onActivityDestroyed(a); }
            public void onActivityStarted(Activity a) { for (ActivityCallback c : callbacks) c.onActivityStarted(a); }
            public void onActivityResumed(Activity a) { for (ActivityCallback c : callbacks) c.onActivityResumed(a); }
            public void onActivityPaused(Activity a) { for (ActivityCallback c : callbacks) c.onActivityPaused(a); }
            public void onActivityStopped(Activity a) { for (ActivityCallback c : callbacks) c.onActivityStopped(a); }
            // Not forwarded, because ActivityCallback has no method for it.
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    public static int getActivityCount() {
        return activityCount;
    }

    /**
     * Duplicates are kept, so a callback registered twice is called twice, and unregister removes
     * only one entry.
     */
    public static void register(ActivityCallback callback) {
        callbacks.add(callback);
    }

    public static void unregister(ActivityCallback callback) {
        callbacks.remove(callback);
    }
}
