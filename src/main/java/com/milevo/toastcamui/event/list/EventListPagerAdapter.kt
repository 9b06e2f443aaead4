/*
 * Supplies the pages of a pager that splits one camera's event list by hour. Each page is an
 * EventListFragment built from the constructor's camera settings, one hour index and a shared
 * filter time. updateItems sets which hour indexes are shown and the time used for pages built
 * afterwards. getCount, getItem and getPageTitle all read the same visibleIndexes list, so a
 * position maps to the same hour in all three.
 */
package com.milevo.toastcamui.event.list

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.ToastCamResourceIds

class EventListPagerAdapter(
    private val camera: Camera,
    private val shopId: String?,
    private val hasSound: Boolean,
    private val timeZone: String,
    resources: Resources,
    fragmentManager: FragmentManager): FragmentStatePagerAdapter(fragmentManager) {

    private var filterTime = 0L
    /**
     * Hour indexes in page order. Each value is both the hour passed to the fragment and an index
     * into titles, so it must lie in 0..23 or getPageTitle throws.
     */
    private val visibleIndexes = ArrayList<Int>()
    private val titles: List<String> = listOf(
        resources.getString(ToastCamResourceIds.filterTitle0),
        resources.getString(ToastCamResourceIds.filterTitle1),
        resources.getString(ToastCamResourceIds.filterTitle2),
        resources.getString(ToastCamResourceIds.filterTitle3),
        resources.getString(ToastCamResourceIds.filterTitle4),
        resources.getString(ToastCamResourceIds.filterTitle5),
        resources.getString(ToastCamResourceIds.filterTitle6),
        resources.getString(ToastCamResourceIds.filterTitle7),
        resources.getString(ToastCamResourceIds.filterTitle8),
        resources.getString(ToastCamResourceIds.filterTitle9),
        resources.getString(ToastCamResourceIds.filterTitle10),
        resources.getString(ToastCamResourceIds.filterTitle11),
        resources.getString(ToastCamResourceIds.filterTitle12),
        resources.getString(ToastCamResourceIds.filterTitle13),
        resources.getString(ToastCamResourceIds.filterTitle14),
        resources.getString(ToastCamResourceIds.filterTitle15),
        resources.getString(ToastCamResourceIds.filterTitle16),
        resources.getString(ToastCamResourceIds.filterTitle17),
        resources.getString(ToastCamResourceIds.filterTitle18),
        resources.getString(ToastCamResourceIds.filterTitle19),
        resources.getString(ToastCamResourceIds.filterTitle20),
        resources.getString(ToastCamResourceIds.filterTitle21),
        resources.getString(ToastCamResourceIds.filterTitle22),
        resources.getString(ToastCamResourceIds.filterTitle23)
    )

    override fun getCount() = visibleIndexes.size

    override fun getItem(position: Int) =
        EventListFragment.newInstance(
            camera = camera,
            hour = visibleIndexes[position],
            timestamp = filterTime,
            timeZone = timeZone,
            shopId = shopId,
            hasSound = hasSound
        )

    /**
     * Maps a page position back to its hour; for example, after updateItems(listOf(3, 7), t),
     * position 1 gives 7.
     */
    fun getVisibleIndex(position: Int) = visibleIndexes[position]

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[visibleIndexes[position]]
    }

    /**
     * Replaces the whole page list. Nothing here notifies the pager, so pages already created keep
     * their old hour and time until the adapter is refreshed.
     */
    fun updateItems(list: List<Int>, time: Long) {
        visibleIndexes.clear()
        visibleIndexes.addAll(list)
        filterTime = time
    }
}
