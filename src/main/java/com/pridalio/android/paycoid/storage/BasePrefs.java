/*
 * A key-value store over one SharedPreferences file, with an in-memory cache in front and optional
 * encryption of stored values. Subclasses must supply the file name and mode, because the base
 * versions throw. put writes through to the file when persistence is on, and always to the cache.
 * getValue serves from the cache, loading the whole file into it the first time a stored key is
 * missed, or reads the file directly when directRead is set. The Context comes from AuthState.
 */
package com.pridalio.android.paycoid.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.pridalio.android.paycoid.auth.AuthState;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.util.StringEncryptor;

import java.util.HashMap;
import java.util.Map;

public class BasePrefs
{
    private static final String TAG = "a";

    /**
     * Maps keys to plain values as callers see them: decrypted after loading, and the unencrypted
     * original after put.
     */
    private Map<String, Object> cache;
    /**
     * Receives only values loaded from the file in getValue; put leaves it unchanged and clear
     * empties it.
     */
    private Map<String, Object> shadowCache;

    private boolean persistEnabled = true;
    private boolean forceCommit = false;
    private boolean directRead = false;
    private boolean encrypted = false;

    public void clear()
    {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.clear();
        applyOrCommit(edit);

        getCache().clear();
        getShadowCache().clear();

        // Persistence is turned back on here, so the next put reaches the file again even if
        // setPersistEnabled(false) was in effect.
        setPersistEnabled(true);
    }

    protected String decrypt(String value)
    {
        try {
            return StringEncryptor.decrypt(value);
        } catch (Exception e) {
            Logger.errorWithException(TAG, e.getMessage(), e);
        }
        // When decryption fails, the error is logged and the stored text is handed back as is, so
        // callers may see ciphertext instead of an exception.
        return value;
    }

    protected String encrypt(String value)
    {
        try {
            return StringEncryptor.encrypt(value);
        } catch (Exception e) {
            Logger.errorWithException(TAG,e.getMessage(), e);
        }
        // When encryption fails, the plain value comes back and put stores it unencrypted.
        return value;
    }

    public int getPreferenceMode()
    {
        throw new NullPointerException();
    }

    public Object getValue(String key, Object defaultValue)
    {
        if (directRead) {

            SharedPreferences preference = getPreferences();
            // With encryption on, stored values are encrypted strings, so the typed getters are
            // bypassed. The decrypted text is returned as a String whatever the type of
            // defaultValue.
            if (isEncrypted()) {
                Object value = preference.getAll().get(key);
                if (value == null) {
                    return defaultValue;
                }else{
                    return decrypt(value.toString());
                }
            }
            if (defaultValue != null) {
                if (defaultValue instanceof String) {
                    return preference.getString(key, (String)defaultValue);
                }
                if (defaultValue instanceof Long) {
                    return preference.getLong(key, (Long)defaultValue);
                }
                if (defaultValue instanceof Integer) {
                    return preference.getInt(key, (Integer)defaultValue);
                }
                if (defaultValue instanceof Float) {
                    return preference.getFloat(key, (Float)defaultValue);
                }
                if (defaultValue instanceof Double) {
                    // A Double default is narrowed to float because the preference file has no
                    // double type, and the result comes back as a Float.
                    return preference.getFloat(key, ((Double)defaultValue).floatValue());
                }
            }
            return preference.getAll().get(key);
        }
        if (!getCache().containsKey(key)) {

            SharedPreferences preference = this.getPreferences();

            // A key absent from both the cache and the file loads nothing, so repeated misses keep
            // going to the file.
            if (preference.contains(key)) {

                for(Map.Entry<String, ?> entry: preference.getAll().entrySet())
                {
                    // Loads every stored entry at once. Keys already cached, such as ones set
                    // through put, are not overwritten by file contents.
                    if (!getCache().containsKey(entry.getKey())) {

                        Object value = entry.getValue();
                        if (isEncrypted() && value != null) {

                            if (value.toString().length() > 0) {
                                value = decrypt(value.toString());
                            }
                        }
                        getCache().put(entry.getKey(), value);
                        getShadowCache().put(entry.getKey(), value);
                    }
                }
            }
        }
        if (getCache().containsKey(key)) {
            return getCache().get(key);
        }

        // defaultValue is returned only when the key is not cached. A cached null, left by
        // put(key, null), is returned as null.
        return defaultValue;
    }

    public boolean isPersistEnabled()
    {
        return persistEnabled;
    }

    public Boolean getBoolean(String key) {
        Object value = getValue(key, null);
        if (value == null) {
            return null;
        } else if (value instanceof Boolean) {
            return (Boolean) value;
        }
        try {
            // parseBoolean gives true only for "true" in any letter case; every other text, such
            // as "1" or "yes", reads as false.
            return Boolean.parseBoolean(value.toString());
        } catch (Exception e) {
            Logger.errorWithException(TAG, e.getMessage(), e);
            return null;
        }
    }

    private void applyOrCommit(SharedPreferences.Editor editor)
    {
        // apply writes to disk in the background and exists from API level 9. commit blocks until
        // the write is done, and is used below that level or when forceCommit is set.
        if (9 <= Build.VERSION.SDK_INT && !isForceCommit()) {
            editor.apply();

        } else {
            editor.commit();

        }
    }

    public boolean isForceCommit()
    {
        return forceCommit;
    }

    public String getPreferenceName()
    {
        throw new NullPointerException();
    }

    public Context getContext()
    {
        return AuthState.getInstance().getContext();
    }

    public String getString(String key, String defaultValue) {
        Object value = getValue(key, defaultValue);
        // Returns defaultValue when the stored value is null. Any other type is turned into text,
        // so a stored Long 5 comes back as "5".
        return value != null ? value.toString() : defaultValue;
    }

    protected Map<String, Object> getCache()
    {
        if (cache == null) {
            cache = new HashMap<String, Object>();
        }
        return cache;
    }

    protected Map<String, Object> getShadowCache()
    {
        if (shadowCache == null) {
            shadowCache = new HashMap<String, Object>();
        }
        return shadowCache;
    }

    protected SharedPreferences getPreferences()
    {
        return  getContext().getSharedPreferences(getPreferenceName(), getPreferenceMode());
    }

    public boolean isEncrypted()
    {
        return encrypted;
    }
    public void put(String key, Object value)
    {
        if (isPersistEnabled()) {
            SharedPreferences.Editor edit = getPreferences().edit();
            // Encrypted values are always stored as strings. putBoolean(true) writes
            // encrypt("true") to the file while the cache keeps Boolean.TRUE. After a restart,
            // getValue loads the decrypted "true" text, which getBoolean parses back to true.
            if (isEncrypted() && value != null) {

                this.putValue(edit, key, encrypt(value.toString()));
            } else {
                this.putValue(edit, key, value);
            }

            applyOrCommit(edit);
        }

        // The cache is updated even when persistence is off, so such values live only until the
        // process ends or clear runs.
        getCache().put(key, value);
    }

    private void putValue(SharedPreferences.Editor edit, String key, Object value)
    {
        if (value instanceof Integer) {
            edit.putInt(key, (Integer)value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean)value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long)value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float)value);
        } else if(value != null){
            edit.putString(key, value.toString());
        } else {
            edit.putString(key, null);
        }
    }

    public void putBoolean(String key, boolean value)
    {
        put(key, Boolean.valueOf(value));
    }

    public void setPersistEnabled(final boolean persistEnabled)
    {
        this.persistEnabled = persistEnabled;
    }

    public void setEncrypted(boolean encrypted)
    {
        this.encrypted = encrypted;
    }
}
