/*
 * Contract for a logger settings source: load fills the values for a context, app, service zone
 * and type, and the getters expose the log-kind flags plus the level, type and duplicate filter
 * settings and network insights.
 */
package com.pridalio.android.logger.settings;

import android.content.Context;

import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.AppInfo;
import com.pridalio.android.logger.LogLevel;

import java.util.List;

public interface LoggerSettings {
    void load(Context context, AppInfo appInfo, ServiceZone zone, String type);
    String getName();
    String getApiVersion();

    boolean isNormalEnabled();
    boolean isSessionEnabled();
    boolean isCrashEnabled();

    boolean isLevelFilterEnabled();
    LogLevel getFilterLevel();

    boolean isTypeFilterEnabled();
    List<String> getFilterTypes();

    boolean isDuplicateFilterEnabled();
    long getExpireTime();

    boolean isNetworkInsightsEnabled();
    List<String> getNetworkInsightsUrls();
}
