package com.pridalio.android.paycoid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.lang.reflect.Field;

/**
 * What a device gives the app before the SDK starts, for Robolectric: a new process (the SDK's and
 * logger's singletons empty) and the app's signing certificate (the SMS hash comes from it).
 * An app test calls it first, e.g. in TestMainApplication.onCreate before super.onCreate().
 */
public final class PaycoIdTestHost {
    public static void newProcess(Context context) throws Exception {
        for (String[] field : new String[][]{{"com.pridalio.android.paycoid.storage.SessionStore", "instance"},
                {"com.pridalio.android.paycoid.storage.ThirdPartyStore", "instance"},
                {"com.pridalio.android.paycoid.auth.AuthState", "instance"},
                {"com.pridalio.android.paycoid.auth.AuthState", "accountManager"},
                {"com.pridalio.android.paycoid.PaycoIdManager", "sInstance"},
                {"com.pridalio.android.logger.ToastLogger", "sender"},
                {"com.pridalio.android.device.ActivityTracker", "application"}}) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[]{new Signature("3082010a0282010100c0ffee")};
    }
}
