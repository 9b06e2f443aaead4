package com.milevo.toastcambiz.activity.camera

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The install tests' steps: let the main looper run (until the condition holds, if one is given), and tap a view of the wizard once it shows. */
internal fun settle(until: (() -> Boolean)? = null) {
    for (i in 1..if (until == null) 20 else 200) {
        if (until?.invoke() == true) return
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    if (until == null) return
    // On a loaded machine the device's and the server's threads may still be on their way: wait for them, the clock held.
    val end = System.currentTimeMillis() + 30_000
    while (!until() && System.currentTimeMillis() < end) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
}

internal fun FragmentActivity.tap(id: Int) {
    settle()
    settle { findViewById<View>(id) != null }
    findViewById<View>(id)!!.performClick()
    settle()
}
