/*
 * Turns an API Group into a tree node for a grouped camera list. The secondary constructor builds
 * the child list from the group's cameras, a padding call and the group's subgroups. Lazy
 * properties derive CameraGroupData, ContentData and CameraInfo from the raw cameras the first
 * time they are read. Identity rests on groupId alone.
 */
package com.milevo.toastcambiz.activity.main.group.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.group.viewholder.GroupHeaderViewHolder
import com.milevo.toastcambiz.api.model.CameraMapper
import com.milevo.toastcambiz.api.model.Group
import com.milevo.toastcambiz.data.CameraGroupData
import com.milevo.toastcambiz.data.ContentData
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.player.model.CameraInfo

@DataBindingItemModel(GroupHeaderViewHolder::class)
@Keep
open class GroupHeader protected constructor(
    val groupId: String,
    val name: String,
    val groupPermission: Boolean,
    val subgroupPermission: Boolean,
    private val shareCount: Int,
    private val depth: Int,
    internal val shareId: String?,
    private val cameras: List<Group.Camera>?,
    val cameraIds: List<String>?,
    override val child: MutableList<Depth>,
    override val isLeaf: Boolean = false,
    override var selected: Boolean = false
) : Depth {

    val isShared: Boolean by lazy { shareId != null }

    /**
     * Built once, on first read. cameraIds is copied into a new ArrayList, and cameras are mapped
     * again rather than reusing cameraContentDatList. The last argument is true only for an
     * unshared group.
     */
    val cameraGroupData: CameraGroupData by lazy {
        CameraGroupData(
            shareCount,
            name,
            depth,
            groupId,
            null,
            cameraIds?.let { ArrayList(it) },
            0L,
            cameras?.map { CameraMapper.toContentData(it) },
            !isShared
        )
    }

    val cameraContentDatList: List<ContentData> by lazy {
        cameras?.map { CameraMapper.toContentData(it) } ?: listOf()
    }

    val cameraInfoList : List<CameraInfo> by lazy {
        cameras?.map { CameraMapper.toCameraInfo(it) } ?: listOf()
    }

    /**
     * Counts only the group's own cameras, so entries added to child by padding or by subgroups
     * don't change it; null cameras gives 0.
     */
    val cameraCounter: Int
        get() = cameras?.size ?: 0

    /**
     * Shallow copy: the new header holds the same child list, so adding or removing children
     * through either header changes both.
     */
    override fun clone(): GroupHeader {
        return GroupHeader(
            groupId,
            name,
            groupPermission,
            subgroupPermission,
            shareCount,
            depth,
            shareId,
            cameras,
            cameraIds,
            child,
            isLeaf,
            selected
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass with the same groupId is never equal; name,
        // permissions and selected are ignored.
        if (javaClass != other?.javaClass) return false

        other as GroupHeader

        if (groupId != other.groupId) return false

        return true
    }

    override fun hashCode(): Int {
        return groupId.hashCode()
    }

    /**
     * Throws NullPointerException when groupId, groupName, either permission or depth is null; a
     * missing shareCount becomes 0. The header itself is never a leaf.
     */
    constructor(group: Group, spanCount: Int) : this(
        group.groupId!!,
        group.groupName!!,
        group.groupPermission!!,
        group.subgroupPermission!!,
        group.shareCount ?: 0,
        group.depth!!,
        group.shareId,
        group.cameras,
        group.cameraIds,
        mutableListOf<Depth>().also { list ->
            val cameras = group.cameras?.map { GroupCamera(group.groupId, group.groupName, it) } ?: listOf()
            list += cameras

            // Runs after the cameras are added and before the subgroups, so at this point the list
            // holds only camera entries.
            CameraGridPadder.padWithBlankCameras(list, spanCount, group.groupId, false)

            val subgroups = group.subGroups?.map {
                SubGroupHeader(it, group.shareId, spanCount)
            } ?: listOf()
            list += subgroups
        },
        false,
        group.selected
    )

    /**
     * Recomputed on each read. For children whose isLeaf values are true, true, false, the result
     * is 1.
     */
    val subGroupCount: Int
        get() {
            var result = 0
            for (child in child) {
                if (!child.isLeaf) {
                    result += 1
                }
            }

            return result
        }

}
