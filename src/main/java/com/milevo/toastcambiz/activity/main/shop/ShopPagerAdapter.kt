/*
 * Supplies the shop pager's pages: one ShopDetailFragment per shop plus a trailing
 * ShopBlankFragment. Before setItems is called, it shows a single ShopChildFragment. setItems
 * swaps in a new list and forces every page to be rebuilt.
 */
package com.milevo.toastcambiz.activity.main.shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.milevo.toastcambiz.api.model.MainShop

class ShopPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val items = ArrayList<MainShop.Item>()

    // 최초엔 1개의 ShopChildFragment만 관리
    // setItems 호출 후엔 샵 개수만큼의 Fragment + ShopBlankFragment 관리
    private var loaded = false

    override fun getItem(position: Int): Fragment {
        return if (items.isEmpty())
            if (loaded)
                ShopBlankFragment()
            else
                ShopChildFragment()
        else if (getCount() == position + 1)
            ShopBlankFragment()
        else
            ShopDetailFragment.newInstance(items[position])
    }

    override fun getCount(): Int {
        return items.size + 1
    }

    /**
     * Returning POSITION_NONE makes the pager drop and recreate every fragment after
     * notifyDataSetChanged, so the initial ShopChildFragment is replaced once data arrives.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Returns -1 when no shop has that id.
     */
    fun indexOfShop(shopId: String): Int {
        items.forEachIndexed { i, item ->
            if (item.shopId == shopId)
                return i
        }
        return -1
    }

    fun shopIdAt(position: Int): String? {
        // The trailing blank page has no shop, so it yields null; with an empty list, the count is
        // 1 and position 0 gives null.
        return if (position < getCount() - 1)
            items[position].shopId
        else
            null
    }

    fun setItems(items: List<MainShop.Item>) {
        this.loaded = true

        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

}
