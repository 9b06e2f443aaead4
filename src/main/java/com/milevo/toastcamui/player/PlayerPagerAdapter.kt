package com.milevo.toastcamui.player

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.s

class PlayerPagerAdapter(fragmentManager: FragmentManager
) : s(fragmentManager) {

    /**
     * Every index gets a fresh PlayerFragment built from null, null and false.
     */
    override fun q(i: Int): PlayerFragment {
        return PlayerFragment.newInstance(null, null, false)
    }

    /**
     * Always exactly one page.
     */
    override fun c(): Int {
        return 1
    }
}
