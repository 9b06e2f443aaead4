/*
 * Page item keyed by id for PagerViewHolder; selected sits outside the constructor, so equality
 * ignores it.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.PagerViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(PagerViewHolder::class)
data class ShopPager(val id: Int) {
    var selected: Boolean = false
}
