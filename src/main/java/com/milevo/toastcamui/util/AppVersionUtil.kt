package com.milevo.toastcamui.util

import android.content.Context

object AppVersionUtil {

    /**
     * Any failure looking up this package's info yields the fallback text.
     */
    fun getVersionName(context: Context): String = runCatching<String> {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrElse { "Version not found" }

}
