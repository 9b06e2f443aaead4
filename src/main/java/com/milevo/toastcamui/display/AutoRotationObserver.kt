/*
 * Runs a callback whenever the system auto-rotate setting changes. The caller keeps the returned
 * observer and later passes it to unregisterRotationObserver with the same activity; a null
 * observer is ignored there.
 */
package com.milevo.toastcamui.display

import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.Settings

fun registerRotationObserver(
    activity: Activity,
    onChanged: () -> Unit
): ContentObserver {
    // Handler() uses the calling thread's Looper, so registration needs a looper thread, and
    // onChange runs on that thread.
    val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            onChanged()
        }

        override fun deliverSelfNotifications(): Boolean {
            return true
        }
    }

    val contentUri: Uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
    activity.contentResolver.registerContentObserver(contentUri, false, contentObserver)

    return contentObserver
}

fun unregisterRotationObserver(activity: Activity, observer: ContentObserver?) {
    observer?.also(activity.contentResolver::unregisterContentObserver)
}
