/*
 * Treats each non-null Unit as a PTZ request and opens PtzActivity for the view model's current
 * camera, doing nothing while no camera is loaded.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.milevo.toastcamui.ptz.PtzActivity

class PtzObserver(
    private val model: PlayerFragmentViewModel,
    private val fragment: PlayerFragment,
) : Observer<Unit?> {

    override fun onChanged(unit: Unit?) {
        if (unit == null) {
            return
        }

        val camera = model.camera.value
        if (camera != null) {
            PtzActivity.start(fragment.requireActivity(), camera)
        }
    }
}
