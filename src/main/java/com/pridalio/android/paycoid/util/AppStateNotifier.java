/*
 * Forwards an activity's pause and resume events to AppStateManager by reflection. It calls the
 * method named after the state, with the activity as the Context argument. Pause is posted to the
 * activity's decor view so it runs later on the UI thread, while resume runs at once.
 */
package com.pridalio.android.paycoid.util;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;

public class AppStateNotifier {

    private Activity activity = null;

    public AppStateNotifier(Activity activity) {
        this.activity = activity;
    }

    protected final Runnable pauseRunnable = new Runnable() {
        @Override
        public void run() {
            invokeAppState("pause");
        }
    };

    // Calls AppStateManager.<state>(Context) when that class is available
    private void invokeAppState(final String state) {
        try {
            Class cls;
            Method method;

            cls = Class.forName("com.pridalio.android.nesystem.AppStateManager");
            if (null != cls) {
                method = cls.getMethod(state, Context.class);
                if (null != method) {
                    method.invoke(cls, this.activity);
                }
            }
        } catch (Exception e) {
            // Any failure, including an absent class or method, is swallowed so callers continue
            // normally.
            e.getStackTrace();
        }
    }

    public void postPause() {
        activity.getWindow().getDecorView().post(pauseRunnable);
    }
    public void resume() {
        invokeAppState("resume");
    }
}
