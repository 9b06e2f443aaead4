/*
 * Represents an empty camera slot as a leaf Depth item rendered by BlankCameraViewHolder, whose
 * equality and hash rest only on a private id.
 */
package com.milevo.toastcambiz.activity.main.group.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.viewholder.BlankCameraViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(BlankCameraViewHolder::class)
data class BlankCamera private constructor(
        val hasParent: Boolean,
        val groupId: String,
        private val id: String,
        override val child: List<Depth>? = null,
        override val isLeaf: Boolean = true,
        override var selected: Boolean = false
) : Depth, CameraItem {

    /**
     * The id appends the index to the group id, so groupId "g1" with index 3 gives "g13".
     */
    constructor(groupId: String, index: Int, hasParent: Boolean): this(hasParent, groupId, groupId + index)

    override fun clone(): BlankCamera {
        return copy()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is BlankCamera) id == other.id else false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
