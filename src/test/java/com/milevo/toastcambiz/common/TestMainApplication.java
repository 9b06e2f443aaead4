package com.milevo.toastcambiz.common;

import com.pridalio.android.paycoid.PaycoIdTestHost;

/** The app under Robolectric: each test's application starts as a new process would (see PaycoIdTestHost). */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        try {
            PaycoIdTestHost.newProcess(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
