/*
 * Static lookups of this app's package name, label and version through the context's
 * PackageManager. Label and version queries go through getApplicationInfo or getPackageInfo. When
 * the package is not found, those print the stack trace and yield null. Callers then return null,
 * or 0 for the version code.
 */
package com.pridalio.android.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfo {

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = getApplicationInfo(context);
        if (applicationInfo == null) {
            return null;
        } else {
            return (String) context.getPackageManager().getApplicationLabel(applicationInfo);
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static PackageInfo getPackageInfo(Context context) {
        String packageName = getPackageName(context);

        try {
            // GET_SIGNATURES makes the returned PackageInfo include signing signatures, which the
            // lint suppression above acknowledges.
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);

        if (packageInfo == null) {
            // 0 is returned when package info could not be read.
            return 0;
        } else {
            return packageInfo.versionCode;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return null;
        } else {
            return packageInfo.versionName;
        }
    }

    private static ApplicationInfo getApplicationInfo(Context context)
    {
        String packageName = getPackageName(context);

        // Stays null if the lookup throws, which getAppName passes on as a null name.
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return applicationInfo;
    }

}
