/*
 * Static entry point that filters each log record, adds the user fields and hands it to a
 * LogSender. initialize runs only once, since later calls return while a sender exists. It starts
 * the sender and then loads settings on a separate thread. Until that thread swaps in new filters,
 * logs are judged by filters built from DefaultSettings. A SessionTracker logs a session record
 * for each session id it reports, and an optional CrashHandler logs a crash report tagged with the
 * current session. Both callbacks end in log, which needs initialize to have set the sender first.
 */
package com.pridalio.android.logger;

import android.app.ActivityThread;
import android.app.Application;

import com.pridalio.android.audit.SdkUsageAudit;
import com.pridalio.android.crash.CrashHandler;
import com.pridalio.android.crash.CrashReport;
import com.pridalio.android.crash.SessionLog;
import com.pridalio.android.crash.SessionTracker;
import com.pridalio.android.device.ActivityTracker;
import com.pridalio.android.logger.filter.CrashLogFilter;
import com.pridalio.android.logger.filter.DuplicateLogFilter;
import com.pridalio.android.logger.filter.LogFilter;
import com.pridalio.android.logger.filter.LogLevelFilter;
import com.pridalio.android.logger.filter.LogTypeFilter;
import com.pridalio.android.logger.filter.NormalLogFilter;
import com.pridalio.android.logger.filter.SessionLogFilter;
import com.pridalio.android.logger.settings.ConsoleSettings;
import com.pridalio.android.logger.settings.DefaultSettings;
import com.pridalio.android.logger.settings.LoggerSettings;

import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The logger: loads the project's settings from the console (on a worker thread), filters logs by
 * them, reports crashes and the session, and sends through {@link LogSender} with its offline queue.
 */
public final class ToastLogger {
    static final String COLLECTOR_URL = "https://api-logncrash.cloud.pridalio.com";
    static final String VERSION = "0.16.1";
    static final String SETTINGS_TYPE = "logger";

    /**
     * Concurrent so setUserField on any thread can overlap the putAll in log; values are never
     * null because setUserField maps null to "".
     */
    private static final Map<String, Object> userFields = new ConcurrentHashMap<>();
    /**
     * The whole list is replaced, never changed in place; volatile makes the settings thread's
     * replacement visible to logging threads. Starting from DefaultSettings means logs sent before
     * the remote settings arrive are still filtered.
     */
    static volatile List<LogFilter> filters = createFilters(new DefaultSettings());
    private static Application application;
    private static LogSender sender;
    private static SessionTracker sessionTracker;

    /**
     * synchronized together with the sender check makes a second call a no-op, so the
     * configuration of any later call is ignored.
     */
    public static synchronized void initialize(ToastLoggerConfiguration configuration) {
        if (sender != null) {
            return;
        }
        // The application comes from the running process, not from the configuration.
        application = ActivityThread.currentApplication();
        final AppInfo appInfo = new AppInfo(configuration.getAppKey());
        try {
            sender = new LogSender(application, COLLECTOR_URL, LogEnvironment.PRODUCTION, appInfo.getAppKey(), VERSION);
        } catch (MalformedURLException e) {
            // Rethrown unchecked, so a malformed collector address fails initialize at once
            // instead of surfacing later.
            throw new IllegalArgumentException(e);
        }
        sender.start();
        // Settings load on their own thread so initialize returns without waiting; logs meanwhile
        // use whatever filter list is current.
        new Thread(() -> {
            LoggerSettings settings = new ConsoleSettings();
            settings.load(application, appInfo, configuration.getServiceZone(), SETTINGS_TYPE);
            // One volatile write swaps the list, so a concurrent isFiltered sees either the old
            // list or the new one, never a mix.
            filters = createFilters(settings);
        }, "ToastLogger-settings").start();

        ActivityTracker.init(application);
        sessionTracker = new SessionTracker() {
            @Override
            protected void onSessionId(String sessionId) {
                // Each session id the tracker reports becomes one session record through the same
                // filter path as other logs.
                log(new SessionLog.Builder().setSessionId(sessionId).build());
            }
        };
        sessionTracker.start();
        if (configuration.isEnabledCrashReporter()) {
            new CrashHandler() {
                @Override
                protected void onCrash(Throwable throwable, String crashId) {
                    // Whether a session had started is captured at crash time and passed to the
                    // report along with the current session id.
                    boolean inSession = sessionTracker.isStarted();
                    log(CrashReport.create(application, inSession).setThrowable(throwable)
                            .setTransactionId(crashId).setSessionId(sessionTracker.getSessionId()).build());
                }
            }.install();
        }
        SdkUsageAudit.logOnce(application, "ToastLogger.initialize");
    }

    /** Adds the field to every later log. */
    public static void setUserField(String key, Object value) {
        // ConcurrentHashMap rejects null values, hence the "" substitute; putting an existing key
        // replaces its earlier value.
        userFields.put(key, value == null ? "" : value);
    }

    /**
     * List order is check order: the three kind filters first, then level, type and duplicate. The
     * kind filters receive the negation of their enabled setting, while the other three receive
     * their enable flag directly.
     */
    static List<LogFilter> createFilters(LoggerSettings settings) {
        LogLevelFilter levelFilter = new LogLevelFilter(settings.isLevelFilterEnabled());
        levelFilter.setLevel(settings.getFilterLevel());
        LogTypeFilter typeFilter = new LogTypeFilter(settings.isTypeFilterEnabled());
        typeFilter.setTypes(settings.getFilterTypes());
        DuplicateLogFilter duplicateFilter = new DuplicateLogFilter(settings.isDuplicateFilterEnabled());
        // The setting is multiplied by 1000 before it is handed on, e.g. 60 becomes 60000.
        duplicateFilter.setExpireTime(settings.getExpireTime() * 1000);
        return Arrays.asList(new NormalLogFilter(!settings.isNormalEnabled()),
                new SessionLogFilter(!settings.isSessionEnabled()), new CrashLogFilter(!settings.isCrashEnabled()),
                levelFilter, typeFilter, duplicateFilter);
    }

    /**
     * User fields are added only after filtering, so filters never see them; requires initialize
     * to have set the sender.
     */
    static void log(LogData data) {
        if (!isFiltered(data)) {
            data.putAll(userFields);
            sender.send(data);
        }
    }

    /**
     * A filter result of 1 drops the record and stops the scan; any other value passes it to the
     * next filter. The volatile list is read once into the loop, so a swap mid-scan does not
     * matter.
     */
    static boolean isFiltered(LogData data) {
        for (LogFilter filter : filters) {
            if (filter.filter(data) == 1) {
                return true;
            }
        }
        return false;
    }
}
