/*
 * Wraps one camera entry of the camera list for the data-binding adapter, which shows it with
 * CameraListItemViewHolder. It flags cameras that count people.
 */
package com.milevo.toastcambiz.activity.camera.list.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.camera.list.viewholder.CameraListItemViewHolder
import com.milevo.toastcambiz.api.model.CameraList
import com.milevo.toastcamui.adapter.DataBindingItemModel

/**
 * A camera row of the camera list; a people-count camera (AI type 1) also shows its counts.
 */
@DataBindingItemModel(CameraListItemViewHolder::class)
@Keep
class CameraListItem(item: CameraList.Item) {
    /**
     * Throws when the entry has no camera.
     */
    val camera: CameraList.Camera = item.camera!!
    val aiCountSummary = item.aiCountSummary
    val isPeopleCount: Boolean = camera.isAiSupport == 1 && camera.aiType == 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CameraListItem

        return camera == other.camera && aiCountSummary == other.aiCountSummary
    }

    /**
     * Only the camera id is hashed, so items with the same camera but different summaries hash
     * alike and are told apart by equals.
     */
    override fun hashCode(): Int {
        return camera.id.hashCode()
    }
}
