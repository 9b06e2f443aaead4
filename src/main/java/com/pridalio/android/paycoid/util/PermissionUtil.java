/*
 * Checks runtime permissions against the current process and asks for missing ones through a
 * Fragment. requestPermissions stops early below Android M, when the fragment has no activity, or
 * when everything is already granted. Otherwise it issues one request for the whole
 * PermissionRequest array, and the answer comes back to the fragment's permission-result callback
 * under the request code.
 */
package com.pridalio.android.paycoid.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pridalio.android.paycoid.ui.FragmentUtils;

public class PermissionUtil {
    /**
     * An empty permission list counts as granted and returns true.
     */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the missing permissions through the fragment.
     * Returns true only when a request was actually issued.
     */
    public static boolean requestPermissions(Fragment fragment, PermissionRequest permissionRequest) {
        // Before Android M, permissions are granted at install time, so there is nothing to
        // request at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Activity activity = FragmentUtils.getActivityOf(fragment);
        if (activity == null) {
            return false;
        }
        if (hasAllPermissions(activity, permissionRequest.getPermissions())) {
            return false;
        }
        fragment.requestPermissions(permissionRequest.getPermissions(), permissionRequest.getRequestCode());
        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        // The check uses this process's pid and uid, so the answer describes the running app
        // itself.
        if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public static class PermissionRequest {
        private String[] permissions;
        private int requestCode;

        /**
         * The varargs array is kept as passed, not copied.
         */
        public PermissionRequest(int requestCode, String... permissions) {
            this.requestCode = requestCode;
            this.permissions = permissions;
        }

        private String[] getPermissions() {
            return this.permissions;
        }

        private int getRequestCode() {
            return this.requestCode;
        }
    }
}
