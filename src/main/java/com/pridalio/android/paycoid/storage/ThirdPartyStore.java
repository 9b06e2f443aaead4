package com.pridalio.android.paycoid.storage;

import android.content.Context;

/**
 * Shares the same preference file as SessionStore but keeps its own cache. clear on either store
 * wipes both stores' stored keys.
 */
public class ThirdPartyStore extends BasePrefs
{
    private static ThirdPartyStore instance;

    private ThirdPartyStore()
    {
        setEncrypted(true);
    }

    public static synchronized ThirdPartyStore getInstance()
    {
        if (instance == null) {
            instance = new ThirdPartyStore();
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

    /**
     * Null means the flag was never stored.
     */
    public Boolean getThirdParty() {
        return getBoolean("third_party");
    }

    public void setThirdParty(boolean thirdParty) {
        putBoolean("third_party", thirdParty);
    }
}
