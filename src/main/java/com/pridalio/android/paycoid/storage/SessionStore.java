/*
 * A lazily created single instance of BasePrefs for session fields, where each accessor pairs one
 * fixed key with put or getString.
 */
package com.pridalio.android.paycoid.storage;

import android.content.Context;

/**
 * Session values are kept encrypted in the shared "com.pridalio.android.paycoid" file. Each getter
 * supplies the value returned when the key is absent.
 */
public class SessionStore extends BasePrefs
{
    private static SessionStore instance;

    private SessionStore()
    {
        // Encryption is turned on here, before any read or write, so every non-null value this
        // store writes is an encrypted string.
        setEncrypted(true);
    }

    public static synchronized SessionStore getInstance()
    {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    public String getPreferenceName()
    {
        return "com.pridalio.android.paycoid";
    }

    public int getPreferenceMode()
    {
        return Context.MODE_PRIVATE;
    }

    public String getId() {
        return getString("id", "");
    }

    public void setId(String id) {
        // put(key, null) stores a null string, which SharedPreferences treats as removing the key,
        // and caches null. getString then sees null and returns its default, so setId(null) makes
        // getId return "".
        put("id", id);
    }

    public String getAccessToken() {
        return getString("access_token", "");
    }

    public void setAccessToken(String accessToken) {
        put("access_token", accessToken);
    }

    public String getLoginType() {
        return getString("login_type", "simple");
    }

    public void setLoginType(String loginType) {
        put("login_type", loginType);
    }

    public String getAmCreated() {
        return getString("am_created", "");
    }

    public void setAmCreated(String amCreated) {
        put("am_created", amCreated);
    }

    public String getVersion() {
        return getString("version", "1.6.5");
    }

    public void setVersion(String version) {
        put("version", version);
    }

    public String getExtraInfo() {
        return getString("extra_info", "");
    }

    public void setExtraInfo(String extraInfo) {
        put("extra_info", extraInfo);
    }
}
