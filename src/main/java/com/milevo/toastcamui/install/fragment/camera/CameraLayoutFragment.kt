/*
 * Shows the sample camera layout screen and moves the installer on to camera type selection when
 * the next button is tapped.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.BaseInstallFragment

class CameraLayoutFragment: BaseInstallFragment() {
    override fun getNextFragment(): BaseInstallFragment {
        return CameraTypeSelectFragment()
    }

    override fun getLayoutId() = LayoutIds.L_C_SAMPLE_LAYOUT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click creates a new CameraTypeSelectFragment, the same type getNextFragment returns,
        // so both routes lead to the same screen.
        requireView().findViewById<Button>(ViewIds.nextButton).setOnClickListener {
            navigateTo(CameraTypeSelectFragment())
        }
    }
}
