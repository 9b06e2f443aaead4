/*
 * One zone detail row for the event player list; at construction the HTML message is parsed into
 * styled text and the zone id is resolved to an icon.
 */
package com.milevo.toastcamui.event.player.model

import android.text.Html
import android.text.Spanned

import androidx.annotation.Keep

import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.event.player.viewholder.ZoneDetailItemViewHolder

@DataBindingItemModel(ZoneDetailItemViewHolder::class)
@Keep
data class ZoneDetailItem(val zoneId: String?, val tintColor: Int?, private val _message: String?) {
    val message: Spanned = Html.fromHtml(_message ?: "")
    val icon: Int? = ZoneIconResolver.iconFor(zoneId)
}
