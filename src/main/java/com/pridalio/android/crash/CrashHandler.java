/*
 * Installs a process-wide uncaught-exception hook. On the first crash it creates a fresh random
 * crash id and passes the throwable and id to the subclass's onCrash. It then hands the crash to
 * whichever default handler was in place when install ran. The crashing flag makes any later or
 * concurrent crash only log and return, so onCrash runs at most once per instance.
 */
package com.pridalio.android.crash;

import android.util.Log;

import com.pridalio.android.paycoid.log.Logger;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CrashHandler {

    private static final String TAG = "c";

    /**
     * Default handler captured at install time; the wrapper delegates to it after onCrash. Stays
     * null until install is called.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private String crashId;
    /**
     * Set by the first uncaught exception and never reset.
     */
    private AtomicBoolean crashing = new AtomicBoolean(false);

    protected CrashHandler() {
    }

    private void installHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler());
    }

    public void install() {
        installHandler();
    }

    /**
     * Null until a crash has been handled; afterwards it is the same string that was passed to
     * onCrash.
     */
    protected String getCrashId() {
        return crashId;
    }

    protected abstract void onCrash(Throwable throwable, String crashId);

    private class UncaughtHandler implements Thread.UncaughtExceptionHandler {

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Logger.info(TAG, "uncaughtException: {\n"
                    + "Thread: " + thread + "\n"
                    + "Throwable: " + throwable + "\n"
                    + "StackTrace: " + Log.getStackTraceString(throwable) + "\n"
                    + "}");

            // 이미 크래시 처리 중이면 무시
            if (crashing.getAndSet(true)) {
                return;
            }

            // 크래시 로깅
            crashId = UUID.randomUUID().toString();
            // The id is stored before onCrash runs, so getCrashId called from inside onCrash
            // already returns it.
            onCrash(throwable, crashId);

            // 기본 UncaughtExceptionHandler 동작 수행
            defaultHandler.uncaughtException(thread, throwable);
        }

    }

}
