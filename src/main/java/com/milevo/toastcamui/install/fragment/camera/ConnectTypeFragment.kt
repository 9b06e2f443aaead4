/*
 * Lets the user choose how a camera of a given generation connects: wired, Wi-Fi or LTE. The
 * generation arrives as a serializable argument and is passed on to whichever screen the chosen
 * button opens. getNextFragment names CameraGenerationSelectFragment.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.model.GenerationType
import com.milevo.toastcamui.install.fragment.model.NetworkType

class ConnectTypeFragment : BaseInstallFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(generationType: GenerationType): ConnectTypeFragment {
            val arguments = Bundle()
            arguments.putSerializable("generationType", generationType)
            return ConnectTypeFragment().apply { this.arguments = arguments }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_connect_type

    private val generationType: GenerationType by lazy { arguments!!.getSerializable("generationType") as GenerationType }

    override fun getNextFragment(): BaseInstallFragment {
        return CameraGenerationSelectFragment()
    }

    /**
     * Wire and LTE share the guide screen and differ only in the network type passed. A null view
     * or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.btn_wire -> navigateTo(ConnectGuideFragment.newInstance(generationType, NetworkType.WIRE))
            ViewIds.btn_wifi -> navigateTo(BarcodeWiFiListFragment.newInstance(generationType))
            ViewIds.btn_lte -> navigateTo(ConnectGuideFragment.newInstance(generationType, NetworkType.LTE))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hides the LTE button for generations without LTE. Its listener is still set below, but a
        // GONE view takes no clicks.
        if (!generationType.getHasLTE()) {
            view.findViewById<Button>(ViewIds.btn_lte).visibility = View.GONE;
        }

        view.findViewById<Button>(ViewIds.btn_wire).setOnClickListener(this)
        view.findViewById<Button>(ViewIds.btn_wifi).setOnClickListener(this)
        view.findViewById<Button>(ViewIds.btn_lte).setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
