/*
 * Holds the values shared by every LoggerSettings source in package-visible fields. Subclasses
 * fill these fields from the remote service, stored preferences or fixed defaults, and the
 * interface getters read them back unchanged. copyFrom overwrites every field, the name included,
 * from another settings object; ConsoleSettings uses it when falling back. toString prints all the
 * values as a multi-line block. Subclasses still supply load.
 */
package com.pridalio.android.logger.settings;

import com.pridalio.android.logger.LogLevel;

import java.util.List;

abstract class BaseSettings implements LoggerSettings {
    /**
     * Fallback level used by DefaultSettings and by PreferencesSettings when its stored level is
     * missing.
     */
    static final LogLevel DEFAULT_LOG_LEVEL = LogLevel.SETTINGS_DEFAULT;
    /**
     * A null list means no list at all; PreferencesSettings then writes no key for it, and reading
     * back leaves the field null.
     */
    static final List<String> DEFAULT_TYPES = null;
    static final List<String> DEFAULT_URLS = null;

    /**
     * Not final because copyFrom replaces it, so after a fallback getName reports the source's
     * name, such as "Default".
     */
    private String name;
    @SuppressWarnings("WeakerAccess")
    String apiVersion = null;

    @SuppressWarnings("WeakerAccess")
    boolean normalEnabled;
    @SuppressWarnings("WeakerAccess")
    boolean sessionEnabled;
    @SuppressWarnings("WeakerAccess")
    boolean crashEnabled;

    @SuppressWarnings("WeakerAccess")
    LogLevel filterLevel;
    @SuppressWarnings("WeakerAccess")
    boolean levelFilterEnabled;

    /**
     * Names of log types; may be null, as the defaults show.
     */
    @SuppressWarnings("WeakerAccess")
    List<String> filterTypes;
    @SuppressWarnings("WeakerAccess")
    boolean typeFilterEnabled;

    @SuppressWarnings("WeakerAccess")
    boolean duplicateFilterEnabled;
    @SuppressWarnings("WeakerAccess")
    long expireTime;

    @SuppressWarnings("WeakerAccess")
    boolean networkInsightsEnabled;
    /**
     * May be null when no URL list was loaded.
     */
    @SuppressWarnings("WeakerAccess")
    List<String> networkInsightsUrls;

    BaseSettings(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getApiVersion() {
        return apiVersion;
    }

    @Override
    public boolean isNormalEnabled() {
        return normalEnabled;
    }

    @Override
    public boolean isSessionEnabled() {
        return sessionEnabled;
    }

    @Override
    public boolean isCrashEnabled() {
        return crashEnabled;
    }

    @Override
    public boolean isLevelFilterEnabled() {
        return levelFilterEnabled;
    }

    @Override
    public LogLevel getFilterLevel() {
        return filterLevel;
    }

    @Override
    public boolean isTypeFilterEnabled() {
        return typeFilterEnabled;
    }

    @Override
    public List<String> getFilterTypes() {
        return filterTypes;
    }

    @Override
    public boolean isDuplicateFilterEnabled() {
        return duplicateFilterEnabled;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public boolean isNetworkInsightsEnabled() {
        return networkInsightsEnabled;
    }

    @Override
    public List<String> getNetworkInsightsUrls() {
        return networkInsightsUrls;
    }

    /**
     * Overwrites all thirteen fields, so nothing from a partly failed fetch survives.
     */
    void copyFrom(LoggerSettings src) {
        name = src.getName();
        apiVersion = src.getApiVersion();
        normalEnabled = src.isNormalEnabled();
        sessionEnabled = src.isSessionEnabled();
        crashEnabled = src.isCrashEnabled();
        levelFilterEnabled = src.isLevelFilterEnabled();
        typeFilterEnabled = src.isTypeFilterEnabled();
        duplicateFilterEnabled = src.isDuplicateFilterEnabled();
        filterLevel = src.getFilterLevel();
        // The list fields take whatever list the source getter returns; no copy is made here.
        filterTypes = src.getFilterTypes();
        expireTime = src.getExpireTime();
        networkInsightsEnabled = src.isNetworkInsightsEnabled();
        networkInsightsUrls = src.getNetworkInsightsUrls();
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "========================= Logger Settings =========================" + '\n' +
                "Name: " + name + '\n' +
                "-------------------------------------------------------------------" + '\n' +
                "ApiVersion: " + apiVersion + '\n' +
                "-------------------------------------------------------------------" + '\n' +
                "Enabled Normal Log: " + normalEnabled + '\n' +
                "Enabled Session Log: " + sessionEnabled + '\n' +
                "Enabled Crash Log: " + crashEnabled + '\n' +
                "-------------------------------------------------------------------" + '\n' +
                "Enabled Log Level Filter: " + levelFilterEnabled + '\n' +
                "Filter Log Level: " + filterLevel + '\n' +
                "-------------------------------------------------------------------" + '\n' +
                "Enabled Log Type Filter: " + typeFilterEnabled + '\n' +
                "Filter Log Types: " + filterTypes + '\n' +
                "-------------------------------------------------------------------" + '\n' +
                "Enabled Duplicate Log Filter: " + duplicateFilterEnabled + '\n' +
                "Duplicated Log Expired Time: " + expireTime + '\n' +
                "-------------------------------------------------------------------" + '\n' +
                "Enabled Network Insights: " + networkInsightsEnabled + '\n' +
                "NetworkInsights Urls: " + networkInsightsUrls + '\n' +
                "===================================================================" + '\n';
    }
}
