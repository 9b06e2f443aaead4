/*
 * Checks PlayerActivityViewModel's camera list without a screen. loadCameras gets flags, the
 * opened camera's id, a shop name and the camera list. The test then reads cameraList,
 * selectedCamera, selectedIndices, isSingleCamera and isSecurityChecking from its LiveData.
 * Selection by pager position is tried with selectCameraByPosition.
 */
package com.milevo.toastcamui.player

import android.app.Application
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.player.model.toCameraInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player screen's camera pages: the camera it was opened for comes first, swiping moves the selection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerActivityViewModelTest {

    private fun camera(id: String) = CameraInfo(Camera(id = id, labelName = "Cam $id", timezone = "+09:00,Asia/Seoul").toCameraInfo())

    @Test
    fun openedCameraComesFirstAndSwipingMovesTheSelection() {
        val viewModel = PlayerActivityViewModel(RuntimeEnvironment.getApplication())
        // "b" is the opened camera among a, b and c, given in that order.
        viewModel.loadCameras(false, "b", false, false, false, null, "Shop",
            null, arrayListOf(camera("a"), camera("b"), camera("c")))

        // The opened camera is moved to the front and the others keep their order, giving b, a, c.
        assertEquals(listOf("b", "a", "c"), viewModel.cameraList.value!!.map { it.info.id })
        assertEquals("b", viewModel.selectedCamera.value!!.info.id)
        assertFalse(viewModel.isSingleCamera.value!!)

        // Position 2 in the reordered list is "c".
        viewModel.selectCameraByPosition(2)
        assertEquals("c", viewModel.selectedCamera.value!!.info.id)
        // After the selection, selectedIndices holds 0 and 2, while only entry 2 of cameraList is
        // marked selected.
        assertEquals(listOf(0, 2), viewModel.selectedIndices.value)
        assertTrue(viewModel.cameraList.value!![2].selected)
        assertFalse(viewModel.cameraList.value!![0].selected)
    }

    @Test
    fun securityFlowShowsOnlyOneCamera() {
        val viewModel = PlayerActivityViewModel(RuntimeEnvironment.getApplication())
        // The fifth argument is true here, and with it both isSingleCamera and isSecurityChecking
        // read true although two cameras are passed.
        viewModel.loadCameras(false, "a", false, false, true, null, null,
            null, arrayListOf(camera("a"), camera("b")))
        assertTrue(viewModel.isSingleCamera.value!!)
        assertTrue(viewModel.isSecurityChecking.value!!)
    }
}
