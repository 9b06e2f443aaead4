/*
 * Pager adapter that shows one PlayerFragment per CameraInfo and passes the same cameraId and
 * demoMode to every page; setCameras replaces the whole list and tells the pager to refresh.
 */
package com.milevo.toastcamui.player

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.milevo.toastcamui.player.model.CameraInfo

class CameraPagerAdapter(
        fragmentManager: FragmentManager,
        private val cameraId: String?,
        private val demoMode: Boolean) :
        FragmentStatePagerAdapter(fragmentManager) {

    private val cameraList = arrayListOf<CameraInfo>()

    /**
     * A new fragment is built each time the pager asks for a position.
     */
    override fun getItem(position: Int) = PlayerFragment.newInstance(cameraList[position], cameraId, demoMode)

    override fun getCount() = cameraList.size

    fun setCameras(cameras: List<CameraInfo>) {
        cameraList.clear()
        cameraList.addAll(cameras)
        notifyDataSetChanged()
    }

}
