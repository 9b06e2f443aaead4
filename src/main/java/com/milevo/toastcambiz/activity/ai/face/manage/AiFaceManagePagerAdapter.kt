/*
 * Supplies the two pages of a tabbed pager: position 0 builds a new AiFaceManagePersonFragment
 * titled with the people string, and any other position builds an AiFaceManageGroupFragment titled
 * with the group string.
 */
package com.milevo.toastcambiz.activity.ai.face.manage

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.milevo.toastcambiz.R

class AiFaceManagePagerAdapter(
    private val resources: Resources,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment =
            if (position == 0) AiFaceManagePersonFragment() else AiFaceManageGroupFragment()

    override fun getPageTitle(position: Int): String {
        return resources.getString(
            if (position == 0) R.string.ai_face_mansge_title_people else R.string.ai_face_mansge_title_group
        )
    }

    /**
     * Fixed at two positions, 0 and 1, to match the two branches in getItem and getPageTitle.
     */
    override fun getCount(): Int = 2
}
