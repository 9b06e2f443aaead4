/*
 * Pages a single PlayerFragment created by newInstance(null, null, false), so the pager always
 * shows exactly one player.
 */
package com.milevo.toastcamui.player

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PlayerPagerAdapter(fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): PlayerFragment {
        return PlayerFragment.newInstance(null, null, false)
    }

    override fun getCount(): Int {
        return 1
    }
}
