/*
 * Turns one Group.SubGroup into a header row whose child list holds one SubGroupCamera per camera,
 * followed by blank cameras that fill out the last grid row. Fields are passed to GroupHeader with
 * !!, so a sub group that lacks an id, name, permission, share count or depth throws while the
 * header is being built.
 */
package com.milevo.toastcambiz.activity.main.group.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.viewholder.SubGroupHeaderViewHolder
import com.milevo.toastcambiz.api.model.Group
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(SubGroupHeaderViewHolder::class)
@Keep
data class SubGroupHeader(
    private val subGroup: Group.SubGroup,
    private val shardId: String?,
    private val spanCount: Int
) : GroupHeader(
    groupId = subGroup.groupId!!,
    name = subGroup.groupName!!,
    groupPermission = subGroup.groupPermission!!,
    false,
    shareCount = subGroup.shareCount!!,
    depth = subGroup.depth!!,
    shareId = shardId,
    cameras = subGroup.cameras,
    cameraIds = subGroup.cameraIds,
    child = mutableListOf<Depth>().apply {
        /**
         * A null camera list counts as no cameras, and padding then leaves the child list empty.
         */
        addAll(subGroup.cameras?.map {
            SubGroupCamera(subGroup.groupId, subGroup.groupName, it)
        } ?: emptyList())

        /**
         * For example, 5 cameras with spanCount 3 give 5 % 3 = 2, so one blank camera is appended
         * and the list holds 6 items.
         */
        CameraGridPadder.padWithBlankCameras(this, spanCount, subGroup.groupId, true)
    },
    selected = subGroup.selected
) {
    // Builds a header from an id alone, with no cameras and spanCount 0. The empty child list
    // fails the isNotEmpty check before the padder takes a modulo, so the zero span is never
    // divided by.
    constructor(
        subGroupId: String
    ) : this(
        Group.SubGroup(
            selected = false,
            cameras = emptyList(),
            readOnly = 0,
            groupName = "",
            depth = 0,
            groupId = subGroupId
        ),
        null,
        0
    )

    // Overrides the equality generated for the data class, so subGroup, shardId and spanCount are
    // not compared and GroupHeader decides equality.
    override fun equals(other: Any?) = super.equals(other)

    override fun hashCode() = super.hashCode()
}
