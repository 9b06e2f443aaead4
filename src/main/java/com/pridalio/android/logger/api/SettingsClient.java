/*
 * Makes one blocking request to the settings URL built from the app info, zone and settings type,
 * waiting up to 5 s to connect and 5 s per read. It reads the whole body as UTF-8 and wraps it in
 * a SettingsResponse. Any non-200 status, I/O error or JSON error comes out as SettingsException
 * with the original cause.
 */
package com.pridalio.android.logger.api;

import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.AppInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONException;

/**
 * Fetches the remote logging settings of a project.
 */
public class SettingsClient {

    public static SettingsResponse requestSettings(AppInfo appInfo, ServiceZone zone, String type) throws SettingsException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) SettingsUrlBuilder.buildSettingsUrl(appInfo, zone, type).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Only 200 counts as success, e.g. a 204 or 304 also becomes an exception.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new SettingsResponse(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new SettingsException(e);
        } finally {
            // Disconnect runs on success and on every failure path alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
