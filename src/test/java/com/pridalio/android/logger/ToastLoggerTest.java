/*
 * Runs the logger against a local HTTP server whose address goes into the app.server system
 * property. The server answers the KEY settings path with SETTINGS and records each body posted to
 * /v2/log as one JSONArray batch. The tests check that filters follow the console settings and
 * fall back to a saved copy, that logs stay queued on disk while the collector is unreachable,
 * what a crash report carries, and that initialize sends session and crash logs sharing a session
 * id.
 */
package com.pridalio.android.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.pridalio.android.ServiceZone;
import com.pridalio.android.crash.CrashReport;
import com.pridalio.android.logger.settings.ConsoleSettings;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Logger: console settings and filters, the offline queue, session and crash logs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastLoggerTest {
    /**
     * Lenient JSON with unquoted keys and single quotes: log and crash on, session off, level
     * WARN, type SPAM filtered, and duplicates filtered with expiredTime 60.
     */
    static final String SETTINGS = "{result:{'api-version':'1',log:{enable:true},session:{enable:false},crash:{enable:true},"
            + "networkinsights:{enable:false,urls:[]},filter:{logLevelFilter:{enable:true,logLevel:'WARN'},"
            + "logTypeFilter:{enable:true,logType:['SPAM']},logDuplicateFilter:{enable:true,expiredTime:60}}}}";
    /**
     * The server's handler thread adds batches while the test thread reads them, hence a
     * copy-on-write list.
     */
    private final List<JSONArray> received = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = new byte[0];
            if (exchange.getRequestURI().getPath().equals("/KEY/logger/logsconf")) {
                reply = SETTINGS.getBytes(StandardCharsets.UTF_8);
            } else if (exchange.getRequestURI().getPath().equals("/v2/log")) {
                try {
                    // Android's JSONException is checked and the handler may only throw
                    // IOException, so it is wrapped.
                    received.add(new JSONArray(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                } catch (org.json.JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the property keeps a later test from reaching a stopped server.
        System.clearProperty("app.server");
    }

    private static LogData log(String type, LogLevel level, String message) {
        LogData data = new LogData();
        data.setLogType(type);
        data.setLogLevel(level);
        data.setLogMessage(message);
        return data;
    }

    private ConsoleSettings loadSettings() throws InterruptedException {
        ConsoleSettings settings = new ConsoleSettings();
        // load runs on its own thread and join waits for it, so the caller gets filled-in
        // settings.
        Thread worker = new Thread(() -> settings.load(context, new AppInfo("KEY"), ServiceZone.REAL, "logger"));
        worker.start();
        worker.join();
        return settings;
    }

    private void waitFor(int logs) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s, until the logs summed over all batches reach
        // the count; on timeout it returns quietly and the caller's asserts report it.
        for (int i = 0; i < 100 && received.stream().mapToInt(JSONArray::length).sum() < logs; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void filtersFollowConsoleSettingsAndSavedCopy() throws Exception {
        ToastLogger.filters = ToastLogger.createFilters(loadSettings());
        // INFO is below the WARN level, SPAM is a filtered type, and session logs are disabled.
        assertTrue(ToastLogger.isFiltered(log("NORMAL", LogLevel.INFO, "below level")));
        assertTrue(ToastLogger.isFiltered(log("SPAM", LogLevel.ERROR, "filtered type")));
        assertTrue(ToastLogger.isFiltered(log("SESSION", LogLevel.SESSION, "session logs off")));
        // The first ERROR with this text passes; an identical one right after is a duplicate
        // within the expiry and is dropped.
        assertFalse(ToastLogger.isFiltered(log("NORMAL", LogLevel.ERROR, "once")));
        assertTrue(ToastLogger.isFiltered(log("NORMAL", LogLevel.ERROR, "once")));
        assertFalse(ToastLogger.isFiltered(log("CRASH", LogLevel.CRASH, "crash")));

        server.stop(0);   // console unreachable: the copy saved in preferences applies
        // Expects the first load to have saved its values: the fallback is named Preferences and
        // still holds WARN and 60.
        ConsoleSettings saved = loadSettings();
        assertEquals("Preferences", saved.getName());
        assertEquals(LogLevel.WARN, saved.getFilterLevel());
        assertEquals(60, saved.getExpireTime());
    }

    @Test
    public void offlineQueueKeepsLogsUntilTheCollectorTakesThem() throws Exception {
        String live = System.getProperty("app.server");
        // Port 1 is expected to refuse, so both sends fail and stay queued.
        System.setProperty("app.server", "http://127.0.0.1:1");
        LogSender offline = new LogSender(context, "https://unused", LogEnvironment.PRODUCTION, "QUEUE", "1");
        offline.send(log("NORMAL", LogLevel.INFO, "first"));
        offline.send(log("NORMAL", LogLevel.INFO, "second"));
        // Undelivered logs are files in a directory named after the project.
        File dir = new File(context.getFilesDir(), "toast/logger/QUEUE");
        assertTrue(dir.list().length > 0);

        System.setProperty("app.server", live);
        LogSender online = new LogSender(context, "https://unused", LogEnvironment.PRODUCTION, "QUEUE", "1");
        for (int i = 0; i < 100 && received.stream().mapToInt(JSONArray::length).sum() < 2; i++) {
            online.start();   // again, in case the offline sender still held a batch
            Thread.sleep(50);
        }
        // Exactly two, so the queued logs are not delivered twice.
        assertEquals(2, received.stream().mapToInt(JSONArray::length).sum());
        assertTrue(received.toString().contains("\"body\":\"first\"") && received.toString().contains("\"body\":\"second\""));
        assertEquals("QUEUE", received.get(0).getJSONObject(0).getString("projectName"));
        // Files may go a moment after delivery, so this waits up to 50 times 20 ms.
        for (int i = 0; i < 50 && dir.list().length > 0; i++) Thread.sleep(20);
        assertEquals(0, dir.list().length);
    }

    @Test
    public void crashReportHoldsDeviceTextStackAndSession() {
        CrashReport report = CrashReport.create(context, true).setThrowable(new IllegalStateException("boom"))
                .setTransactionId("tx").setSessionId("s1").build();
        assertEquals("CRASH", report.getLogType());
        assertEquals(LogLevel.CRASH, report.getLogLevel());
        assertEquals("s1", report.getFields().get("SessionID"));
        assertEquals("android-java", report.getFields().get("CrashStyle"));
        // dmpData is Base64 without line wraps; the decoded text holds a DiskInfo section and the
        // exception line.
        String dump = new String(Base64.decode((String) report.getFields().get("dmpData"), Base64.NO_WRAP), StandardCharsets.UTF_8);
        assertTrue(dump.contains("[DiskInfo") && dump.contains("java.lang.IllegalStateException: boom"));

        assertEquals("CRASH_FROM_INACTIVATED_STATE", CrashReport.create(context, false)
                .setThrowable(new RuntimeException()).setTransactionId("tx").build().getLogType());
        // With the active flag but no session id, build throws IllegalArgumentException; the
        // AssertionError is outside that catch and fails the test if build returns.
        try {
            CrashReport.create(context, true).setThrowable(new RuntimeException()).setTransactionId("tx").build();
            throw new AssertionError("a session is required");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void initializeSendsSessionAndCrashWithUserFields() throws Exception {
        // The original handler is saved and restored after the wait, with a no-op default in place
        // before initialize runs.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        // The server serves SETTINGS only under KEY, not under this APP key, so filters are taken
        // from DefaultSettings.
        ToastLogger.filters = ToastLogger.createFilters(new com.pridalio.android.logger.settings.DefaultSettings());
        // Clears the SDK and logger singletons, the logger's sender among them, and sets a signing
        // certificate, as at the start of a new process.
        com.pridalio.android.paycoid.PaycoIdTestHost.newProcess(context);
        ToastLogger.initialize(ToastLoggerConfiguration.newBuilder().setAppKey("APP").setServiceZone(ServiceZone.REAL)
                .setEnabledCrashReporter(true).build());
        ToastLogger.setUserField("username", "owner1");
        Robolectric.buildActivity(Activity.class).create();
        // Calls the current default handler directly rather than throwing, so the test thread goes
        // on.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("fatal"));
        waitFor(3);   // audit, session, crash
        Thread.setDefaultUncaughtExceptionHandler(original);
        String session = null;
        boolean crash = false;
        // The crash counts only if a SESSION log came earlier in the scan with the same SessionID
        // and the crash carries username owner1.
        for (JSONArray batch : received) {
            for (int i = 0; i < batch.length(); i++) {
                if (batch.getJSONObject(i).getString("logType").equals("SESSION")) {
                    session = batch.getJSONObject(i).getString("SessionID");
                } else if (batch.getJSONObject(i).getString("logType").equals("CRASH")) {
                    crash = batch.getJSONObject(i).getString("SessionID").equals(session)
                            && batch.getJSONObject(i).getString("username").equals("owner1");
                }
            }
        }
        assertTrue(received.toString(), crash);
    }
}
