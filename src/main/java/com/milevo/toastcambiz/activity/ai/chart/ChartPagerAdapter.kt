/*
 * Supplies one AIChartFragment per timestamp to a ViewPager, built from a list that setTimestamps
 * replaces wholesale.
 */
package com.milevo.toastcambiz.activity.ai.chart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class ChartPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {
    private val timestamps = ArrayList<Long>()

    override fun getItem(position: Int): Fragment = AIChartFragment.newInstance(timestamps[position])

    /**
     * Returning POSITION_NONE makes every existing page get recreated after notifyDataSetChanged.
     */
    override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE

    override fun getCount() = timestamps.size

    /**
     * Returns -1 when the timestamp is not in the list.
     */
    fun indexOfTimestamp(timestamp: Long) = timestamps.indexOf(timestamp)

    fun getTimestamp(position: Int) = timestamps[position]

    fun setTimestamps(timestamps: List<Long>) {
        this.timestamps.clear()
        this.timestamps.addAll(timestamps)
        notifyDataSetChanged()
    }
}
