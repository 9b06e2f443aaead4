/*
 * Offers two ways to install a camera, Bluetooth or barcode. Each opens PrepareCameraFragment with
 * the matching Type. getNextFragment returns null, so this screen itself names no default next
 * step and moves on only through the two row listeners.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.BaseInstallFragment

class CameraTypeSelectFragment : BaseInstallFragment() {
    private var layoutId: Int = LayoutIds.fragment_camera_type_select

    override fun getNextFragment(): BaseInstallFragment? {
        return null
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireView throws if no view exists. Inside onViewCreated it returns the view that was
        // just created.
        requireView().findViewById<LinearLayout>(ViewIds.ly_bluetooth).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                navigateTo(PrepareCameraFragment.newInstance(PrepareCameraFragment.Type.BLUETOOTH))
            }
        })
        requireView().findViewById<LinearLayout>(ViewIds.ly_barcode).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                navigateTo(PrepareCameraFragment.newInstance(PrepareCameraFragment.Type.BARCODE))
            }
        })
    }
}
