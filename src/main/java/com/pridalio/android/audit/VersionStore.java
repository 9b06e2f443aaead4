/*
 * Persists, for each SDK function name, the last app version code and name seen, in a dedicated
 * preference file under keys made by appending the function name to a fixed prefix.
 */
package com.pridalio.android.audit;

import android.content.Context;

import com.pridalio.android.util.PreferenceStore;

class VersionStore {
    private final PreferenceStore prefs;
    
    VersionStore(Context context) {
        this.prefs = new PreferenceStore(context, "com.pridalio.Audit.Preferences");
    }
    
    private String versionCodeKey(String functionName) {
        return "app.version.code." + functionName;
    }
    
    private String versionNameKey(String functionName) {
        return "app.version.name." + functionName;
    }
    
    /**
     * Returns 0 when nothing is saved yet.
     */
    int getSavedVersionCode(String functionName) {
        String key = versionCodeKey(functionName);
        return prefs.getInt(key, 0);
    }

    void saveVersionCode(String functionName, int versionCode) {
        String key = versionCodeKey(functionName);
        prefs.putInt(key, versionCode);
    }
    
    void saveVersionName(String functionName, String versionName) {
        String key = versionNameKey(functionName);
        prefs.putString(key, versionName);
    }
    
    /**
     * Returns null when nothing is saved, so a first run compares as a mismatch.
     */
    String getSavedVersionName(String functionName) {
        String key = versionNameKey(functionName);
        return prefs.getString(key, null);
    }
}
