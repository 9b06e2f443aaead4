/*
 * Gets a package's storage statistics by calling PackageManager's getPackageSizeInfo through
 * reflection, then blocking the calling thread up to one second for the asynchronous observer
 * callback. Null comes back on timeout, failed lookup or interruption.
 */
package com.pridalio.android.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import android.content.pm.IPackageStatsObserver;

public class PackageSizeFetcher {
    /**
     * Get {@link android.content.pm.PackageStats} from the package name given.
     *
     * @param context Calling context
     * @param packageName Package name
     * @return {@link android.content.pm.PackageStats} object
     */
    public static PackageStats getPackageStats(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            Method getPackageSizeInfo = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);

            // A one-element array lets the anonymous callback, which can capture only final
            // locals, hand back its value.
            final PackageStats[] results = new PackageStats[1];
            final Object lock = new Object();

            getPackageSizeInfo.invoke(packageManager, packageName, new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats pStats, boolean succeed) {
                    synchronized (lock) {
                        // Stored whatever the succeed flag says.
                        results[0] = pStats;
                        lock.notify();
                    }
                }
            });

            // Wait up to one second for the callback
            synchronized (lock) {
                // If the callback ran before this wait began, no notify arrives and the full
                // second passes, but results[0] is already set and is still returned.
                lock.wait(1000);
            }

            if (results[0] != null) {
                return results[0];
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the wait cleared.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }

        return null;
    }
}
