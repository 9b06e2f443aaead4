/*
 * Two-page ViewPager2 adapter for the person detail screen: position 0 holds the event fragment
 * and any other position holds the face fragment. getTabTitle uses the same split so each tab
 * label matches its page.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.milevo.toastcambiz.R

class AiFacePersonPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2
    override fun createFragment(position: Int): Fragment {
        // A new fragment is built on each call; FragmentStateAdapter saves and restores page state
        // itself.
        return when (position) {
            0 -> AiFacePersonDetailEventFragment()
            else -> AiFacePersonDetailFaceFragment()
        }
    }

    fun getTabTitle(position: Int): String {
        return when (position) {
            0 -> activity.resources.getString(R.string.msg_detail_event_move)
            else -> activity.resources.getString(R.string.p4kDtnQN_02294)
        }
    }
}
