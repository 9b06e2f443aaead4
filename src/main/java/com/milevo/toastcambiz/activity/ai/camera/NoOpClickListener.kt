/*
 * A shared click listener that ignores every click, used to swallow taps.
 */
package com.milevo.toastcambiz.activity.ai.camera

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Do nothing...
    }
}
