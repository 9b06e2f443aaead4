package com.milevo.toastcamcore.util

import android.app.ActivityManager
import android.content.Context

object ServiceUtils {
    /** Whether a service of this class runs in this app now. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
}
