/*
 * Builds a Play Store market intent for a package, flagged to start a new task so it works from a
 * non-activity context. It treats a package as installed when the package manager returns a launch
 * intent for it, so packages without a launcher activity report false.
 */
package com.pridalio.android.paycoid.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class IntentUtils {

    public static Intent createMarketIntent(final String packageName) {

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("market://details?id=" + packageName));

        return intent;
    }

    public static boolean isAppInstalled(final Context context, final String packageName) {

        final PackageManager pm = context.getPackageManager();
        final Intent intent = pm.getLaunchIntentForPackage(packageName);
        return intent != null;
    }
}
