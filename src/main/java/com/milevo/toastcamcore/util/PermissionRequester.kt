/*
 * Splits permissions into granted and missing ones. Missing ones go to the system dialog, whose
 * outcome reaches the activity's permission-result handler under the given request code, while the
 * callback fires only when nothing is missing.
 */
package com.milevo.toastcamcore.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionRequester {
    companion object PermissionHelperCompanion {

        /**
         * @param callback 즉시 실행 가능한 권한 목록
         */
        fun requestPermissions(
            activity: Activity,
            permissions: Array<String>,
            PERMISSIONS_REQUEST_CODE: Int,
            callback: (instantPermissions: List<String>) -> Unit
        ) {
            val immutablePermissions = mutableListOf<String>()
            val shouldRequestPermissions = mutableListOf<String>()

            // Example: CAMERA granted and RECORD_AUDIO denied requests only RECORD_AUDIO and never
            // calls callback.
            for (permission in permissions) {
                val result = ContextCompat.checkSelfPermission(activity, permission)
                val isPermissionGrant = result == PackageManager.PERMISSION_GRANTED
                if (isPermissionGrant) {
                    immutablePermissions.add(permission)
                } else {
                    shouldRequestPermissions.add(permission)
                }
            }

            if (shouldRequestPermissions.isNotEmpty()) {
                ActivityCompat.requestPermissions(
                    activity,
                    shouldRequestPermissions.toTypedArray(),
                    PERMISSIONS_REQUEST_CODE
                )
            } else {
                // Reached only when all are granted, so the list equals the input; an empty array
                // gives an empty list.
                callback(immutablePermissions)
            }
        }
    }
}
