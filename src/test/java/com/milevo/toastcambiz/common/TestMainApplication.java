package com.milevo.toastcambiz.common;

import com.pridalio.android.paycoid.PaycoIdTestHost;

/**
 * The app under Robolectric: each test's application starts as a new process would (see PaycoIdTestHost),
 * on a VM that names itself as a device's does, so Retrofit hands its callbacks to the main thread.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        try {
            PaycoIdTestHost.newProcess(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
