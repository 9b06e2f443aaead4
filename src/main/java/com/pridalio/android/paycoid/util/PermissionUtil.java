package com.pridalio.android.paycoid.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

import com.pridalio.android.paycoid.ui.FragmentUtils;

public class PermissionUtil {
    public static boolean hasAllPermissions(Context context, String... strArr) {
        for (String hasPermission : strArr) {
            if (!hasPermission(context, hasPermission)) {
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
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        Activity activityOf = FragmentUtils.getActivityOf(fragment);
        if (activityOf == null) {
            return false;
        }
        if (hasAllPermissions(activityOf, permissionRequest.getPermissions())) {
            return false;
        }
        fragment.requestPermissions(permissionRequest.getPermissions(), permissionRequest.getRequestCode());
        return true;
    }

    public static boolean hasPermission(Context context, String str) {
        if (context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
            return true;
        }
        return false;
    }

    public static class PermissionRequest {
        private String[] permissions;
        private int requestCode;

        public PermissionRequest(int i, String... strArr) {
            this.requestCode = i;
            this.permissions = strArr;
        }

        private String[] getPermissions() {
            return this.permissions;
        }

        private int getRequestCode() {
            return this.requestCode;
        }
    }
}
