/*
 * Supplies one fragment per setting tab, in tab order. The network tab gets a camera network
 * fragment bound to this hub's id and serial number. Every other tab gets the hub setting
 * fragment, built from the same config and editable flag.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.DeviceConfig
import com.milevo.toastcamcore.net.model.Network
import com.milevo.toastcamui.setting.SettingTab
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragment

/**
 * Passes BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment reaches the
 * resumed state.
 */
class IotHubSettingPagerAdapter(
        private val config: DeviceConfig.Config,
        private val editable: Boolean,
        private val tabs: List<SettingTab>,
        private val resources: Resources,
        fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = tabs.size

    override fun getItem(position: Int): Fragment {
        return if (tabs[position] == SettingTab.NETWORK)
            // Needs config.id and config.serialNo to be non-null, or opening the network tab
            // throws.
            CameraNetworkSettingFragment.newInstance(
                    config.id!!,
                    config.serialNo!!,
                    Network.NONE,
                    DeviceType.IOT_HUB
            )
        else
            IotHubSettingFragment.newInstance(config, editable)
    }

    /**
     * Each tab's title field is used as a string resource id.
     */
    override fun getPageTitle(position: Int) = resources.getString(tabs[position].title)
}
