/*
 * Supplies a ViewPager with one SensorChartsFragment per stored timestamp, and rebuilds every page
 * whenever setTimestamps replaces the list.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class SensorChartsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val timestamps = mutableListOf<Long>()

    override fun getCount(): Int {
        return timestamps.size
    }

    override fun getItem(position: Int): Fragment {
        return SensorChartsFragment.newInstance(timestamps[position])
    }

    /**
     * POSITION_NONE makes the pager drop all existing fragments on notifyDataSetChanged, so pages
     * are recreated from the new timestamps and never reused.
     */
    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * A position at or past the end, such as 3 with three timestamps, returns the current clock
     * time instead of throwing.
     */
    fun getTimestamp(position: Int): Long {
        return if (timestamps.size <= position) {
            System.currentTimeMillis()
        } else {
            timestamps[position]
        }
    }

    fun setTimestamps(list: List<Long>) {
        timestamps.clear()
        timestamps.addAll(list)
        notifyDataSetChanged()
    }

}
