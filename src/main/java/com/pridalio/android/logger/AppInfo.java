package com.pridalio.android.logger;

/**
 * The logger's project: its app key names the settings and the log queue.
 */
public class AppInfo {
    private final String appKey;

    public AppInfo(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
