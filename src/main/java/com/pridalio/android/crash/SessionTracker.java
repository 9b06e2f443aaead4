/*
 * Creates one random session id per tracker and reports it to the subclass through onSessionId. If
 * an activity already exists, start generates the id at once. Otherwise it waits for the first
 * activity creation through a one-shot ActivityTracker callback. The started flag makes repeated
 * start calls or callbacks keep the first id.
 */
package com.pridalio.android.crash;

import android.app.Activity;

import com.pridalio.android.device.ActivityTracker;

import java.util.UUID;

public abstract class SessionTracker {

    private String sessionId;
    private boolean started;

    public SessionTracker() {
        started = false;
    }

    /**
     * started is set only after onSessionId returns. Inside onSessionId, getSessionId is already
     * non-null while isStarted still reports false.
     */
    private void generateSessionId() {
        if (this.started) {
            return;
        }

        this.sessionId = UUID.randomUUID().toString();
        onSessionId(this.sessionId);
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public String getSessionId() {
        return sessionId;
    }

    protected abstract void onSessionId(String sessionId);

    public void start() {
        if (ActivityTracker.getActivityCount() > 0) {
            generateSessionId();
            return;
        }

        // 아직 액티비티가 없으면 첫 액티비티 생성 시 세션을 시작
        ActivityTracker.register(new ActivityTracker.ActivityCallback() {
            @Override
            public void onActivityCreated(Activity activity) {
                // The callback unregisters itself before generating, so later activity creations
                // do not trigger it again.
                ActivityTracker.unregister(this);
                generateSessionId();
            }

            @Override
            public void onActivityDestroyed(Activity activity) { }

            @Override
            public void onActivityStarted(Activity activity) { }

            @Override
            public void onActivityResumed(Activity activity) { }

            @Override
            public void onActivityPaused(Activity activity) { }

            @Override
            public void onActivityStopped(Activity activity) { }
        });
    }

}
