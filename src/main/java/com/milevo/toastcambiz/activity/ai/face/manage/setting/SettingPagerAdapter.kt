/*
 * Gives the settings pager two pages. Position 0 is the info fragment, titled with the
 * basic-settings string. Every other position gets the share fragment, titled with the share
 * string.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragment
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragment

/**
 * With this behavior only the visible page reaches the RESUMED state, and the off-screen page
 * stays STARTED.
 */
class SettingPagerAdapter(private val resources: Resources, fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter calls getItem only when no fragment is yet stored for a position,
        // so a new instance here does not replace one that already exists.
        return when (position) {
            0 -> AiFaceSettingInfoFragment()
            else -> AiFaceSettingShareFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position) {
            0 -> resources.getString(R.string.ai_setting_basic)
            else -> resources.getString(R.string.share)
        }
    }
}
