/*
 * Holds the POS summary shown by ShopPosViewHolder along with time and date labels made when it is
 * set. setPosSummary writes the summary and all labels together; before it runs, loading is true.
 * Equality and hash use posSummary alone.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import android.content.Context
import android.text.format.DateUtils

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopPosViewHolder
import com.milevo.toastcambiz.api.model.PosSummary
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopPosViewHolder::class)
class ShopPos {

    var currentTime: String? = null
        private set
    var currentDate: String? = null
        private set
    /**
     * Index 0 is yesterday's label and index 1 the day before; both stay empty until setPosSummary
     * runs.
     */
    val passedDate = arrayOf("", "")

    var sales: Array<String> = arrayOf("", "", "")

    /**
     * Passing null to setPosSummary returns the item to loading.
     */
    val loading: Boolean
        get() = posSummary == null

    var posSummary: PosSummary? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShopPos

        if (posSummary != other.posSummary) return false

        return true
    }

    override fun hashCode(): Int {
        return posSummary?.hashCode() ?: 0
    }

    fun setPosSummary(context: Context, pos: PosSummary?) {
        posSummary = pos
        // One timestamp feeds every label, so time and dates stay consistent across midnight.
        val now = System.currentTimeMillis()
        currentTime = DateUtils.formatDateTime(context, now, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR)
        currentDate = DateUtils.formatDateTime(context, now, DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_WEEKDAY)

        val format = DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_WEEKDAY
        val yesterday = now - DateUtils.DAY_IN_MILLIS
        passedDate[0] = DateUtils.formatDateTime(context, yesterday, format)
        passedDate[1] = DateUtils.formatDateTime(context, yesterday - DateUtils.DAY_IN_MILLIS, format)
    }

    override fun toString(): String {
        return "ShopPos(posSummary=$posSummary)"
    }
}
