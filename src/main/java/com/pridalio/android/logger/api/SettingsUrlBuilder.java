/*
 * Builds the settings endpoint URL by picking a base host from the service zone, letting a system
 * property replace it, then appending the app key, the type and a fixed "logsconf" segment.
 */
package com.pridalio.android.logger.api;

import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.AppInfo;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class builds remote logging settings URL from service information.
 */
public class SettingsUrlBuilder {

    public static URL buildSettingsUrl(AppInfo appInfo, ServiceZone zone, String type) throws MalformedURLException {
        String settingUrl;
        if (ServiceZone.ALPHA == zone) {
            settingUrl = "http://alpha-setting.logs.example";
        } else {
            settingUrl = "https://setting.logs.example";
        }
        // When the "app.server" system property is set it replaces the zone's base for every zone.
        settingUrl = System.getProperty("app.server", settingUrl);
        return buildUrl(settingUrl, appInfo, type);
    }

    private static URL buildUrl(String baseUrl, AppInfo appInfo, String type) throws MalformedURLException {
        String urlString = String.format("%s/%s/%s/logsconf", baseUrl, appInfo.getAppKey(), type);
        return new URL(urlString);
    }
}
