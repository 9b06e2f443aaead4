/*
 * One shared instance serves all three ids. The launch id is fixed when the class loads, the setup
 * id is made once and kept in the "com.pridalio.SdkIdentifiers" preferences, and the device id is
 * read from the platform on each call.
 */
package com.pridalio.android;

import android.content.Context;
import android.provider.Settings;

import com.pridalio.android.util.PreferenceStore;

import java.util.UUID;

/**
 * Ids of the device (Android id), of this install (kept in preferences) and of this launch.
 */
public class SdkIdentifiers {
    private static final SdkIdentifiers instance = new SdkIdentifiers();
    /**
     * Made once with the singleton, so it is the same value for the whole process and new on each
     * start.
     */
    private final String launchedId = UUID.randomUUID().toString();

    public static SdkIdentifiers getInstance() {
        return instance;
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * synchronized, so two first calls can't each create and store a different id.
     */
    public synchronized String getSetupId(Context context) {
        PreferenceStore store = new PreferenceStore(context, "com.pridalio.SdkIdentifiers");
        String setupId = store.getString("setupId", null);
        // Only when nothing is stored yet is a new UUID made and saved; after that the saved one
        // is returned.
        if (setupId == null) {
            setupId = UUID.randomUUID().toString();
            store.putString("setupId", setupId);
        }
        return setupId;
    }

    public String getLaunchedId() {
        return launchedId;
    }
}
