/*
 * Shows the cabling guide for one camera generation and network type, then routes the user onward.
 * The factory stores both values as serializable arguments, and lazy properties cast them back on
 * first use. onViewCreated uses them to pick the guide picture and text, then wires the next
 * button. getNextFragment names ConnectTypeFragment for the same generation.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.model.GenerationType
import com.milevo.toastcamui.install.fragment.model.NetworkType

class ConnectGuideFragment : BaseInstallFragment() {

    companion object {
        @JvmStatic
        fun newInstance(generationType: GenerationType, networkType: NetworkType): ConnectGuideFragment {
            val arguments = Bundle()
            arguments.putSerializable("generationType", generationType)
            arguments.putSerializable("networkType", networkType)
            return ConnectGuideFragment().apply { this.arguments = arguments }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_connect_guide

    /**
     * Both properties throw if the arguments or keys are missing, or if a key holds another type.
     */
    private val generationType: GenerationType by lazy { arguments!!.getSerializable("generationType") as GenerationType }
    private val networkType: NetworkType by lazy { arguments!!.getSerializable("networkType") as NetworkType }

    override fun getNextFragment(): BaseInstallFragment {
        return ConnectTypeFragment.newInstance(generationType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LTE is checked first, so an LTE install on a generation that also has POE still shows
        // the LTE guide. Only the LTE branch sets a title; the other two keep the layout's own.
        // Example: networkType WIRE on a POE generation shows the POE picture and description.
        if (networkType == NetworkType.LTE) {
            view.findViewById<ImageView>(ViewIds.iv_guide).setImageResource(DrawableIds.img_connect_guide_lte)
            view.findViewById<TextView>(ViewIds.tv_title).setText(ToastCamResourceIds.connect_guide_lte_title)
            view.findViewById<TextView>(ViewIds.tv_description).setText(ToastCamResourceIds.connect_guide_lte_description)
        } else if (generationType.getHasPOE()) {
            view.findViewById<ImageView>(ViewIds.iv_guide).setImageResource(DrawableIds.img_connect_guide_poe)
            view.findViewById<TextView>(ViewIds.tv_description).setText(ToastCamResourceIds.connect_guide_poe_description)
        } else {
            view.findViewById<ImageView>(ViewIds.iv_guide).setImageResource(DrawableIds.img_connect_guide_wire)
            view.findViewById<TextView>(ViewIds.tv_description).setText(ToastCamResourceIds.connect_guide_wire_description)
        }

        view.findViewById<Button>(ViewIds.btn_next).setOnClickListener {
            val nextFragment: BaseInstallFragment
            if (networkType == NetworkType.LTE) {
                // Only LTE in Japan goes through the APN preset screen. Other LTE installs go
                // straight to the barcode step with both extra values null, and non-LTE installs
                // go to the wire-mode barcode screen.
                nextFragment = if (UserConfig.isJapanCountry(requireContext())) {
                    LteApnPresetFragment.newInstance(true, generationType, networkType)
                } else {
                    BarcodeFragment.newInstance(networkType, null, null)
                }
            } else {
                nextFragment = BarcodeWireModeFragment.newInstance(generationType)
            }
            navigateTo(nextFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
