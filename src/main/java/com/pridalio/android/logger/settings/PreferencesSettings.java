/*
 * Persists settings as one JSON string per type key in a private SharedPreferences file, and
 * rebuilds them. saveToPreferences serialises any LoggerSettings. fromPreferences reads the string
 * back and parses it into a new instance, applying a default for each missing key. Instances are
 * created only through fromPreferences, and their load does nothing.
 */
package com.pridalio.android.logger.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.AppInfo;
import com.pridalio.android.logger.LogLevel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PreferencesSettings extends BaseSettings {

    /**
     * Malformed stored text throws JSONException here, which fromPreferences passes on to its
     * caller.
     */
    private PreferencesSettings(String settings) throws JSONException {
        this(new JSONObject(settings));
    }

    public void load(Context context, AppInfo appInfo, ServiceZone zone, String type) {
    }

    private static SharedPreferences getPreferences(Context context) {
        String name = "com.pridalio.logger.LoggerSettings.Preferences";
        // One file holds the entries for all types, each keyed by its type string.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static LoggerSettings fromPreferences(Context context, String type) throws JSONException {
        String settings = getPreference(context, type);
        // Returning null instead of throwing lets ConsoleSettings substitute DefaultSettings.
        if (TextUtils.isEmpty(settings)) {
            return null;
        }
        return new PreferencesSettings(settings);
    }

    static void saveToPreferences(Context context, String type, LoggerSettings settings) throws JSONException {
        JSONObject json = new JSONObject();
        // putOpt skips null values, so a null API version writes no key and reads back as "0.0.0".
        json.putOpt("apiVersion", settings.getApiVersion());

        json.putOpt("enabledNormalLog", settings.isNormalEnabled());
        json.putOpt("enabledSessionLog", settings.isSessionEnabled());
        json.putOpt("enabledCrashLog", settings.isCrashEnabled());

        json.putOpt("enabledLogLevelFilter", settings.isLevelFilterEnabled());
        json.putOpt("enabledLogTypeFilter", settings.isTypeFilterEnabled());
        json.putOpt("enabledDuplicateLogFilter", settings.isDuplicateFilterEnabled());

        // Reading this back goes through LogLevel.fromString, with DEFAULT_LOG_LEVEL as the
        // fallback.
        json.putOpt("filterLogLevel", settings.getFilterLevel());
        json.putOpt("duplicateLogExpireTime", settings.getExpireTime());

        List<String> logTypes = settings.getFilterTypes();
        // A null list writes no key, so reading back leaves filterTypes null rather than empty.
        if (logTypes != null) {
            JSONArray jsonLogTypes = new JSONArray();
            for (String logType : logTypes) {
                jsonLogTypes.put(logType);
            }
            json.putOpt("filterLogTypes", jsonLogTypes);
        }

        json.putOpt("enabledNetworkInsights", settings.isNetworkInsightsEnabled());

        List<String> urls = settings.getNetworkInsightsUrls();
        if (urls != null) {
            JSONArray jsonUrls = new JSONArray();
            for (String url : urls) {
                jsonUrls.put(url);
            }
            json.putOpt("networkInsightsUrls", jsonUrls);
        }

        putPreference(context, type, json.toString());
    }

    private static void putPreference(Context context, String type, String settings) {
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putString(type, settings);
        // apply updates the in-memory copy at once and writes to disk in the background, so no
        // write error reaches the caller.
        edit.apply();
    }

    private static String getPreference(Context context, String type) {
        return getPreferences(context).getString(type, null);
    }

    private PreferencesSettings(JSONObject json) {
        super("Preferences");

        // Defaults for missing keys match DefaultSettings field by field.
        apiVersion = json.optString("apiVersion", "0.0.0");

        normalEnabled = json.optBoolean("enabledNormalLog", true);
        sessionEnabled = json.optBoolean("enabledSessionLog", true);
        crashEnabled = json.optBoolean("enabledCrashLog", true);

        levelFilterEnabled = json.optBoolean("enabledLogLevelFilter", false);
        typeFilterEnabled = json.optBoolean("enabledLogTypeFilter", false);
        duplicateFilterEnabled = json.optBoolean("enabledDuplicateLogFilter", false);

        // A missing key falls back to the default level's name, which is then parsed like any
        // stored value.
        filterLevel = LogLevel.fromString(json.optString("filterLogLevel", DEFAULT_LOG_LEVEL.getName()), DEFAULT_LOG_LEVEL);
        expireTime = json.optLong("duplicateLogExpireTime", 2L);

        JSONArray jsonLogTypes = json.optJSONArray("filterLogTypes");
        if (jsonLogTypes != null) {
            List<String> logTypes = new ArrayList<>();
            for (int i = 0; i < jsonLogTypes.length(); i++) {
                // Every entry is kept, empty strings included, unlike the settings response, which
                // drops them.
                logTypes.add(jsonLogTypes.optString(i));
            }
            filterTypes = logTypes;
        }

        networkInsightsEnabled = json.optBoolean("enabledNetworkInsights", false);

        JSONArray jsonUrls = json.optJSONArray("networkInsightsUrls");
        if (jsonUrls != null) {
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < jsonUrls.length(); i++) {
                // An element that getString rejects is skipped with a stack trace, and the rest
                // are kept.
                try {
                    urls.add(jsonUrls.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            networkInsightsUrls = urls;
        }
    }
}
