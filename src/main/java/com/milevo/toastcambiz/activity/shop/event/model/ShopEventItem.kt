/*
 * Wraps one ShopEventList row as a list item. Its lazy properties read rowData only on first
 * access. The caller sets groupHeader, isFirst and selected as layout flags.
 */
package com.milevo.toastcambiz.activity.shop.event.model

import android.text.Html

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.shop.event.viewholer.ShopEventItemViewHolder
import com.milevo.toastcambiz.api.model.ShopEventList
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopEventItemViewHolder::class)
@Keep
data class ShopEventItem(
    private val rowData: ShopEventList.Item,
    val groupHeader: Boolean,
    val isFirst: Boolean,
    val selected: Boolean
) {
    val eventId: String? by lazy { rowData.eventId }
    /**
     * The HTML in aosMessage is parsed into styled text once, on first read, and then cached.
     */
    val message: CharSequence by lazy { Html.fromHtml(rowData.aosMessage) }
    /**
     * Passing a Long to format treats it as epoch milliseconds, and the shared formatter renders
     * it as 24-hour time, for example 14:05.
     */
    val time: String by lazy { ShopEventTimeFormat.getTimeFormat().format(rowData.playStartTime) }
    val landingPage: String? by lazy { rowData.landingPage }
    val sourceType: String? by lazy { rowData.sourceType }
    val sourceId: String? by lazy { rowData.sourceId }
    val eventType: String? by lazy { rowData.eventType }
    val eventGroupId: String? by lazy { rowData.groupId }
    val cameraId: String? by lazy { rowData.cameraId }
    val playStartTime: Long by lazy { rowData.playStartTime }
    val playEndTime: Long by lazy { rowData.playEndTime }
}
