/*
 * Supplies one settings page per entry in tabs to a view pager. The NETWORK tab gets a camera
 * network settings fragment built from the device id and name. Every other tab gets a generic
 * camera settings fragment given that tab. Page titles come from each tab's string resource.
 */
package com.milevo.toastcamui.setting

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.Network
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragment
import com.milevo.toastcamui.setting.fragment.CameraSettingFragment

class SettingPagerAdapter(
    private val deviceId: String,
    private val deviceName: String?,
    private val tabs: List<SettingTab>,
    private val resources: Resources,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, 1) { // 1: only the current fragment is resumed

    override fun getCount() = tabs.size

    override fun getItem(position: Int): Fragment =
        if (tabs[position] == SettingTab.NETWORK) {
            CameraNetworkSettingFragment.newInstance(
                deviceId,
                deviceName!!,
                Network.NONE,
                DeviceType.CAMERA
            )
        } else {
            CameraSettingFragment.newInstance(tabs[position])
        }

    override fun getPageTitle(position: Int): String = resources.getString(tabs[position].title)
}
