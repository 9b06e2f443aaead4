package com.milevo.toastcambiz.activity.ai.face.person.detail.fragment

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pager with a single page showing the event list for the day of timestamp.
 */
class AiFacePersonEventListAdapter(
    private val timestamp: Long,
    activity: FragmentActivity,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): AiFacePersonDetailEventListFragment =
        AiFacePersonDetailEventListFragment.newInstance(timestamp)
}
