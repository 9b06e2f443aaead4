/*
 * Describes one camera in a group as a leaf list item bound to GroupCameraViewHolder, built from
 * an API Group.Camera plus the group's id and name. On/off state and an error message resource are
 * derived lazily from the camera error. Equality and hash use only the composite id.
 */
package com.milevo.toastcambiz.activity.main.group.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.group.viewholder.GroupCameraViewHolder
import com.milevo.toastcambiz.api.model.CameraMapper
import com.milevo.toastcambiz.api.model.Group
import com.milevo.toastcambiz.data.ContentData
import com.milevo.toastcamcore.net.model.CameraError
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(GroupCameraViewHolder::class)
open class GroupCamera private constructor(
        val id: String,
        val cameraId: String,
        val serialNo: String,
        val groupId: String,
        val groupName: String,
        val name: String,
        val thumbnail: String,
        val cameraError: CameraError,
        val contentData: ContentData,
        override val child: List<Depth>? = null,
        override val isLeaf: Boolean = true,
        override var selected: Boolean = false
) : Depth, CameraItem {

    /**
     * The id is group id plus camera id, e.g. "g1" and "c7" give "g1c7", so one camera in two
     * groups yields two distinct items; a null camera id, serial number or label name throws, and
     * a missing thumbnail becomes an empty string.
     */
    constructor(groupId: String, groupName: String, camera: Group.Camera) : this(
            groupId + camera.id!!,
            camera.id,
            camera.serialNo!!,
            groupId,
            groupName,
            camera.labelName!!,
            camera.thumbnailPath ?: "",
            camera.cameraError,
            CameraMapper.toContentData(camera)
    )

    val isOn by lazy { !cameraError.hasError }

    /**
     * Maps each error type to a message string resource id, and NONE gives null; like isOn, it is
     * computed once from the immutable cameraError.
     */
    val errorMessage by lazy {
        when (cameraError.type) {
            CameraError.Type.CAMERA_OFF -> R.string.msg_ipcam_off1
            CameraError.Type.RECORDING_DELAYED -> R.string.msg_ipcam_off2
            CameraError.Type.DISCONNECTED -> R.string.msg_ipcam_off3
            CameraError.Type.DVR_DISCONNECTED -> R.string.msg_ipcam_off5
            CameraError.Type.DVR_CAMERA_DISCONNECTED -> R.string.msg_ipcam_off6
            CameraError.Type.OVERDUE -> R.string.tcui_msg_ipcam_off6
            CameraError.Type.NONE -> null
        }
    }

    override fun clone(): GroupCamera {
        return GroupCamera(id, cameraId, serialNo, groupId, groupName, name, thumbnail, cameraError, contentData,
                child, isLeaf, selected)
    }

    /**
     * Requires the exact same runtime class, so a subclass of this open class never equals a plain
     * GroupCamera even with the same id.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (javaClass != other?.javaClass) {
            false
        } else {
            id == (other as GroupCamera).id
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
