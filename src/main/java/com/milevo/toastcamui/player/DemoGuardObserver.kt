/*
 * Each event reads the current camera: a demo camera gets an unsupported-feature toast, any other
 * goes to fragment.openEventList(), and a null camera is ignored.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.Observer
import com.milevo.toastcamui.R
import com.milevo.toastcamui.util.MessageHelper

/**
 * 데모 카메라가 아닌 경우에만 이벤트 목록을 연다.
 */
internal class DemoGuardObserver(private val viewModel: PlayerFragmentViewModel, private val fragment: PlayerFragment) : Observer<Unit?> {
    override fun onChanged(it: Unit?) {
        viewModel.camera.value?.let { camera ->
            if(camera.isDemo) {
                MessageHelper.showToastResource(fragment.requireContext(), R.string.demo_camera_unsupported)
                // This return leaves onChanged itself, since let is inline.
                return
            }

            fragment.openEventList()
        }
    }

}
