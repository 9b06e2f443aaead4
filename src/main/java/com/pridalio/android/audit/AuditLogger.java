/*
 * Builds one process-wide audit logger that tags each record with app, device, session and country
 * fields and hands it to a LogSender. getInstance creates the single instance under a static lock
 * on first use, and the constructor gathers every identifier then, so later calls reuse those
 * values and ignore the context they pass. log copies the cached fields plus caller data into a
 * LogData and sends it; if sender creation failed, client stays null and each log call does
 * nothing.
 */
package com.pridalio.android.audit;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pridalio.android.SdkIdentifiers;
import com.pridalio.android.carrier.CarrierUtils;
import com.pridalio.android.logger.LogData;
import com.pridalio.android.logger.LogEnvironment;
import com.pridalio.android.logger.LogLevel;
import com.pridalio.android.logger.LogSender;
import com.pridalio.android.util.BuildInfoUtils;

import java.net.MalformedURLException;
import java.util.Map;

public class AuditLogger {
    // Log configurations
    private static final LogEnvironment logEnvironment = LogEnvironment.PRODUCTION;
    /**
     * Read once when the class loads and shared by all records.
     */
    private static final String osVersion = Build.VERSION.RELEASE;
    // Other configurations including app id, name, version
    private String appId;
    private String appName;
    private String appVersion;
    private String deviceId;
    private String setupId;
    private String launchedId;
    private String countryCode;

    private LogSender client;
    private static AuditLogger instance;
    private static final Object lock = new Object();

    /**
     * Runs only from getInstance, so identifiers come from the first context given and are never
     * refreshed.
     */
    private AuditLogger(Context context) {
        client = createClient(context);

        appId = com.pridalio.android.device.AppInfo.getPackageName(context);
        appName = com.pridalio.android.device.AppInfo.getAppName(context);
        appVersion = com.pridalio.android.device.AppInfo.getVersionName(context);
        deviceId = SdkIdentifiers.getInstance().getDeviceId(context);
        setupId = SdkIdentifiers.getInstance().getSetupId(context);
        launchedId = SdkIdentifiers.getInstance().getLaunchedId();
        countryCode = CarrierUtils.getCountryCode(context);

        // TextUtils.isEmpty treats both null and "" as missing, so either result from the carrier
        // lookup falls back to the build-derived code.
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = BuildInfoUtils.getCountryCode();
        }
    }

    /**
     * Get logger instance.
     *
     * @param context
     * @return Logger instance
     */
    public static AuditLogger getInstance(Context context) {
        // Check and creation share one lock, so two threads racing on first use cannot build two
        // instances or two senders.
        synchronized (lock) {
            if (instance == null) {
                instance = new AuditLogger(context);
            }
        }
        return instance;
    }

    /**
     * Returns null when LogSender rejects the URL with MalformedURLException; otherwise the sender
     * is started here, before any record reaches it.
     */
    private static LogSender createClient(Context context) {
        LogSender logSender = null;
        try {
            String url = "https://api-logncrash.cloud.pridalio.com";
            String appKey = "YOUR_LOGNCRASH_APP_KEY";
            String version = "0.16.1";
            // Passes the application context rather than the caller's.
            logSender = new LogSender(context.getApplicationContext(), url, logEnvironment, appKey, version);
            logSender.start();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return logSender;
    }

    /**
     * Logging the log data with the SDK function information.
     *
     * @param type          Log type
     * @param level         Log level
     * @param message       Log message
     * @param extraData Log params for SDK function usage
     */
    public void log(String type, LogLevel level, String message, Map<String, Object> extraData) {
        // A null client means sender creation failed, and the record is dropped without notice.
        if (client != null) {
            LogData data = new LogData();
            data.setLogType(type);                   // logType
            data.setLogLevel(level);                 // logLevel
            data.setLogMessage(message);             // logMessage

            data.putField("appID", appId);
            data.putField("appName", appName);
            data.putField("appVersion", appVersion);
            data.putField("os", "Android");
            data.putField("osVersion", osVersion);
            data.putField("deviceID", deviceId);
            data.putField("setupID", setupId);
            data.putField("launchedID", launchedId);
            data.putField("countryCode", countryCode);

            // Caller data is added after the fixed fields; a null map is allowed and skipped.
            if (extraData != null) {
                data.putAll(extraData);
            }

            client.send(data);
        }
    }

}
