/*
 * Wraps the JSON reply of a settings request and reads typed values out of its "result" object.
 * Every getter walks down from the root object on each call; only the parsed JSONObject is kept.
 * Required keys are read with the throwing getX calls, so a missing section or flag surfaces as
 * JSONException. The few optional reads use optX and fall back instead. The three filter sections
 * are returned as small nested wrappers that share one "enable" read.
 */
package com.pridalio.android.logger.api;

import android.text.TextUtils;

import com.pridalio.android.logger.LogLevel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsResponse {

    private final JSONObject mJson;

    /**
     * The whole reply is parsed here, so malformed text fails at construction rather than at the
     * first getter.
     */
    SettingsResponse(String response) throws JSONException {
        mJson = new JSONObject(response);
    }

    public String getApiVersion() throws JSONException {
        JSONObject result = getResult();
        // Uses optString, so a missing "api-version" does not throw, unlike the feature flags
        // below.
        return result.optString("api-version");
    }

    public boolean isLogEnabled() throws JSONException {
        return isFeatureEnabled("log");
    }

    public boolean isSessionEnabled() throws JSONException {
        return isFeatureEnabled("session");
    }

    public boolean isCrashEnabled() throws JSONException {
        return isFeatureEnabled("crash");
    }

    public boolean isNetworkInsightsEnabled() throws JSONException {
        return isFeatureEnabled("networkinsights");
    }

    public LogLevelFilterSetting getLogLevelFilter() throws JSONException {
        JSONObject json = getFilterObject(getResult(), "logLevelFilter");
        return new LogLevelFilterSetting(json);
    }

    public LogTypeFilterSetting getLogTypeFilter() throws JSONException {
        JSONObject json = getFilterObject(getResult(), "logTypeFilter");
        return new LogTypeFilterSetting(json);
    }

    public DuplicateFilterSetting getDuplicateFilter() throws JSONException {
        JSONObject json = getFilterObject(getResult(), "logDuplicateFilter");
        return new DuplicateFilterSetting(json);
    }

    /**
     * A missing "urls" array yields an empty list, but a missing "networkinsights" object still
     * throws from getNetworkInsights.
     */
    public List<String> getNetworkInsightsUrls() throws JSONException {
        JSONArray urls = getNetworkInsights().optJSONArray("urls");
        List<String> result = new ArrayList<>();
        if(urls != null) {
            String url;
            for (int i=0; i<urls.length(); i+=1) {
                url = urls.optString(i);
                // Empty entries are dropped, so ["u1", ""] yields a list holding only u1.
                if (!TextUtils.isEmpty(url)) {
                    result.add(url);
                }
            }
        }
        return result;
    }

    /**
     * Reads result.<name>.enable; both the section and the flag are required.
     */
    private boolean isFeatureEnabled(String name) throws JSONException {
        JSONObject json = getResult().getJSONObject(name);
        return isEnabled(json);
    }

    /**
     * Shared with FilterSetting.isEnabled so feature sections and filter sections read the same
     * "enable" key.
     */
    private static boolean isEnabled(JSONObject json) throws JSONException {
        return json.getBoolean("enable");
    }

    private JSONObject getResult() throws JSONException {
        return mJson.getJSONObject("result");
    }

    private JSONObject getNetworkInsights() throws JSONException {
        return getResult().getJSONObject("networkinsights");
    }

    /**
     * Path is result.filter.<name>; a missing "filter" object or missing named filter throws.
     */
    private static JSONObject getFilterObject(JSONObject result, String name) throws JSONException{
        return result.getJSONObject("filter").getJSONObject(name);
    }

    /**
     * Holds one filter section object; subclasses add the reads specific to their section.
     */
    private static class FilterSetting {

        private final JSONObject json;

        FilterSetting(JSONObject json) {
            this.json = json;
        }

        public boolean isEnabled() throws JSONException {
            return SettingsResponse.isEnabled(json);
        }

        JSONObject getJson() {
            return this.json;
        }
    }

    public static class LogLevelFilterSetting extends FilterSetting {

        LogLevelFilterSetting(JSONObject json) {
            super(json);
        }

        public LogLevel getLogLevel() throws JSONException {
            final String levelStr = getJson().getString("logLevel");
            // A missing "logLevel" key throws; turning the string into a level is left to
            // LogLevel.fromString, with FILTER_DEFAULT as its second argument.
            return LogLevel.fromString(levelStr, LogLevel.FILTER_DEFAULT);
        }
    }

    public static class LogTypeFilterSetting extends FilterSetting {

        LogTypeFilterSetting(JSONObject json) {
            super(json);
        }

        public List<String> getLogTypes() throws JSONException {
            // Unlike the network insights URLs, this array is required and throws when absent;
            // empty entries are skipped.
            JSONArray logTypes = getJson().getJSONArray("logType");
            List<String> result = new ArrayList<>();
            String logType;
            for (int i = 0; i < logTypes.length(); i+=1) {
                logType = logTypes.optString(i);
                if (!TextUtils.isEmpty(logType)) {
                    result.add(logType);
                }
            }
            return result;
        }
    }

    public static class DuplicateFilterSetting extends FilterSetting {

        DuplicateFilterSetting(JSONObject json) {
            super(json);
        }

        public long getExpiredTime() throws JSONException {
            // Required key; a missing or non-numeric "expiredTime" throws.
            return getJson().getLong("expiredTime");
        }
    }
}
