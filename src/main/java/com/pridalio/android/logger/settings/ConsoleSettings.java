/*
 * Loads settings from the remote settings service, with stored preferences and then fixed defaults
 * as fallbacks. load calls fetchSettings, which fills this object's fields from a SettingsResponse
 * and must not run on the main thread. On success the values are saved to preferences under the
 * type key. On failure the last saved values, or DefaultSettings when none are stored, are copied
 * in.
 */
package com.pridalio.android.logger.settings;

import android.content.Context;

import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.AppInfo;
import com.pridalio.android.logger.api.SettingsClient;
import com.pridalio.android.logger.api.SettingsException;
import com.pridalio.android.logger.api.SettingsResponse;
import com.pridalio.android.paycoid.util.Preconditions;

import org.json.JSONException;

public class ConsoleSettings extends BaseSettings {

    public ConsoleSettings() {
        super("Console");
    }

    /**
     * Fields are set one by one, so an exception partway leaves some changed; load then overwrites
     * all of them through copyFrom.
     */
    private boolean fetchSettings(AppInfo appInfo, ServiceZone zone, String type) {
        // Checked before any request is made.
        Preconditions.checkNotMainThread(ConsoleSettings.class.getCanonicalName()
                + "#getSettingsFromConsole() method should be called from the worker thread");
        try {
            SettingsResponse response = SettingsClient.requestSettings(appInfo, zone, type);

            apiVersion = response.getApiVersion();

            normalEnabled = response.isLogEnabled();
            sessionEnabled = response.isSessionEnabled();
            crashEnabled = response.isCrashEnabled();

            SettingsResponse.LogLevelFilterSetting levelFilter = response.getLogLevelFilter();
            levelFilterEnabled = levelFilter.isEnabled();
            filterLevel = levelFilter.getLogLevel();

            SettingsResponse.LogTypeFilterSetting typeFilter = response.getLogTypeFilter();
            typeFilterEnabled = typeFilter.isEnabled();
            filterTypes = typeFilter.getLogTypes();

            SettingsResponse.DuplicateFilterSetting duplicateFilter = response.getDuplicateFilter();
            duplicateFilterEnabled = duplicateFilter.isEnabled();
            expireTime = duplicateFilter.getExpiredTime();

            networkInsightsEnabled = response.isNetworkInsightsEnabled();
            networkInsightsUrls = response.getNetworkInsightsUrls();

            return true;
        } catch (SettingsException | JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void load(Context context, AppInfo appInfo, ServiceZone zone, String type) {
        if (fetchSettings(appInfo, zone, type)) {
            try {
                // If saving fails, the fetched values stay in this object and only persistence is
                // skipped.
                PreferencesSettings.saveToPreferences(context, type, this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LoggerSettings settings = null;
            try {
                settings = PreferencesSettings.fromPreferences(context, type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Null when nothing is stored for the type, the stored text is empty, or parsing it
            // threw.
            if (settings == null) {
                settings = new DefaultSettings();
            }
            // This also replaces the name, so getName no longer returns "Console".
            copyFrom(settings);
        }
    }
}
