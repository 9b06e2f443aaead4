/*
 * When the live state turns true, restarts the UI auto-hide and, once a camera config is loaded,
 * resets the timeline offset to the current time.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer

class LiveStateObserver(
    private val model: PlayerFragmentViewModel,
    private val fragment: PlayerFragment) : Observer<Boolean> {

    override fun onChanged(visible: Boolean?) {
        if (visible != true) {
            return
        }

        fragment.uiVisibilityController.refreshHide()
        model.cameraConfig.value ?: return

        model.timelineOffset.value = System.currentTimeMillis()
    }
}
