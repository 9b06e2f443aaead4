/*
 * Pager adapter that builds one AiFacePoolFragment per stored Long id. setItemIds replaces the
 * ids, and because getItemPosition returns POSITION_NONE, notifyDataSetChanged recreates every
 * page.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class AiFacePoolPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val itemIds = mutableListOf<Long>()

    override fun getCount(): Int {
        return itemIds.size
    }

    override fun getItem(position: Int): Fragment = AiFacePoolFragment.newInstance(itemIds[position])

    override fun getItemPosition(item: Any): Int = POSITION_NONE

    /**
     * Returns -1 when the id is absent.
     */
    fun findPosition(id: Long): Int = itemIds.indexOf(id)

    fun getIdAt(position: Int): Long = itemIds[position]

    fun setItemIds(ids: List<Long>) {
        itemIds.clear()
        itemIds.addAll(ids)
        notifyDataSetChanged()
    }
}
