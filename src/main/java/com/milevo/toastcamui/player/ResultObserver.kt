/*
 * Turns a finished Boolean result into feedback: true shows the camera-change dialog for the
 * current camera's ID, and false shows a request-failed toast.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.milevo.toastcamui.R
import com.milevo.toastcamui.component.livedata.Result
import com.milevo.toastcamui.util.MessageHelper

class ResultObserver(
    private val model: PlayerFragmentViewModel,
    private val fragment: PlayerFragment) : Observer<Result<Boolean>> {

    override fun onChanged(result: Result<Boolean>?) {
        // Loading or absent results and a detached fragment are ignored. A finished result with
        // null data is dropped below as well.
        if (result == null || result.isLoading || fragment.context == null) {
            return
        }

        val changed = result.data
        if (changed == null) {
            return
        }

        if (changed) {
            val camera = model.camera.value
            val cameraId = camera?.id ?: return

            fragment.showCameraChangeDialog(cameraId)
        }
        else {
            MessageHelper.showToastResource(fragment.context!!, R.string.request_failed)
        }
    }
}
