/*
 * Fixed fallback settings: all three log kinds on, every filter off, null type and URL lists, and
 * a load that does nothing.
 */
package com.pridalio.android.logger.settings;

import android.content.Context;

import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.AppInfo;

public class DefaultSettings extends BaseSettings {

    public DefaultSettings() {
        super("Default");

        apiVersion = "0.0.0";
        normalEnabled = true;
        sessionEnabled = true;
        crashEnabled = true;

        levelFilterEnabled = false;
        typeFilterEnabled = false;
        duplicateFilterEnabled = false;

        filterLevel = DEFAULT_LOG_LEVEL;
        filterTypes = DEFAULT_TYPES;
        // Same value PreferencesSettings uses when no expire time is stored.
        expireTime = 2L;

        networkInsightsEnabled = false;
        networkInsightsUrls = DEFAULT_URLS;
    }

    @Override
    public void load(Context context, AppInfo appInfo, ServiceZone zone, String type) {
        // no-op
    }
}
