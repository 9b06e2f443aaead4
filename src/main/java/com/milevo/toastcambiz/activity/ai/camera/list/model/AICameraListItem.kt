/*
 * Wraps one AICameraList.Item as a list row model that is bound through
 * AICameraListItemViewHolder.
 */
package com.milevo.toastcambiz.activity.ai.camera.list.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.camera.list.viewholder.AICameraListItemViewHolder
import com.milevo.toastcambiz.api.model.AICameraList
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(AICameraListItemViewHolder::class)
@Keep
class AICameraListItem(var camera: AICameraList.Item) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AICameraListItem

        // Two rows count as the same row when their camera ids match, even if other camera fields
        // differ, and hashCode uses that same id.
        return this.camera.id == other.camera.id
    }

    override fun hashCode(): Int {
        return camera.id.hashCode()
    }
}
