/*
 * Holds the shared flag, update time and permission flag for the AI header row, with equality and
 * hash written out by hand over all three fields.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIHeaderViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopAIHeaderViewHolder::class)
@Keep
class ShopAIHeader (
        val isShared: Boolean,
        val updateDate: Long?,
        val hasConfigPermission: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShopAIHeader

        if (isShared != other.isShared) return false
        if (updateDate != other.updateDate) return false
        if (hasConfigPermission != other.hasConfigPermission) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme, with 0 for a null updateDate; e.g. isShared=true,
     * updateDate=null, hasConfigPermission=false gives (1231*31+0)*31+1237 = 1184228.
     */
    override fun hashCode(): Int {
        var result = isShared.hashCode()
        result = 31 * result + (updateDate?.hashCode() ?: 0)
        result = 31 * result + hasConfigPermission.hashCode()
        return result
    }

}
