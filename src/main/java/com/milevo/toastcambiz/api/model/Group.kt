/*
 * Models a camera group reply with nested sub-groups and cameras; every field is nullable. Each
 * group and sub-group carries a local selection flag that Jackson ignores. Camera keeps some raw
 * server strings in private fields and derives from them, once each, a full thumbnail URL, on/off
 * statuses, a CameraError and a DVR flag. Cloud availability is worked out again on every read.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.model.CameraError

/**
 * A camera group of group/myGroups and group/share/sharedGroups; shareId is set on shared groups.
 */
@Keep
data class Group(
    val groupId: String?,
    val groupName: String?,
    val groupPermission: Boolean?,
    val subgroupPermission: Boolean?,
    val shareCount: Int?,
    val depth: Int?,
    val shareId: String?,
    val regDate: Long?,
    val cameraIds: List<String>?,
    val cameras: List<Camera>?,
    val subGroups: List<SubGroup>?
) {
    /**
     * Declared in the body, so it takes no part in equals, hashCode, copy or toString.
     */
    @JsonIgnore
    var selected: Boolean = false

    /**
     * Without the JvmName renames, the Java setter of this property would clash with selected's
     * own setSelected.
     */
    var isSelected: Boolean
        @JsonIgnore @JvmName("isSelectedFlag") get() = selected
        @JsonIgnore @JvmName("setSelectedFlag") set(value) { selected = value }

    @Keep
    data class Camera(
        val id: String?,
        val serialNo: String?,
        val labelName: String?,
        @JsonProperty("thumbnailPath") private val _thumbnailPath: String?,
        val cloud: Boolean?,
        val isShared: Boolean?,
        val recorderType: String?,
        val recordType: String?,
        @JsonProperty("streamStatus") private val _streamStatus: String?,
        @JsonProperty("controlStatus") private val _controlStatus: String?,
        @JsonProperty("streamStatusConfig") private val _streamStatusConfig: String?,
        val serviceType: String?,
        val saveEndDate: Long?,
        val regDate: Long?
    ) {
        val thumbnailPath: String? by lazy {
            _thumbnailPath?.let { if (it.contains("http")) it else "https://$it" }
        }

        /**
         * On when the raw stream status is "on", or when recordType is "event" whatever the stream
         * status is.
         */
        val streamStatus: OnOff by lazy { OnOff.fromValue(_streamStatus == "on" || recordType == "event") }

        /**
         * Only "on", "CS" or "rds" count as on; any other value, null included, is off.
         */
        val controlStatus: OnOff by lazy { OnOff.fromValue(_controlStatus == "on" || _controlStatus == "CS" || _controlStatus == "rds") }

        val streamStatusConfig: OnOff by lazy { OnOff.fromValue(_streamStatusConfig == "on") }

        val cameraError: CameraError by lazy {
            CameraError(_controlStatus, recordType, recorderType, _streamStatus, _streamStatusConfig, saveEndDate)
        }

        /**
         * Matches "recorder" ignoring case; a null recorderType is false.
         */
        val isDvr: Boolean by lazy { recorderType?.equals("recorder", ignoreCase = true) ?: false }

        /**
         * A missing saveEndDate counts as never ending. For example, cloud true with an end date
         * already past gives false, and so does recordType "na".
         */
        val isCloudAvailable: Boolean
            get() = cloud == true && (saveEndDate ?: Long.MAX_VALUE) > System.currentTimeMillis() && recordType != "na"
    }

    @Keep
    data class SubGroup(
        val groupId: String?,
        val groupName: String?,
        val groupPermission: Boolean?,
        val shareCount: Int?,
        val depth: Int?,
        val readOnly: Int?,
        val cameraIds: List<String>?,
        val cameras: List<Camera>?
    ) {
        /**
         * Fills groupPermission with false, shareCount with 0 and cameraIds with null.
         */
        constructor(selected: Boolean, cameras: List<Camera>?, readOnly: Int, groupName: String, depth: Int, groupId: String) :
                this(groupId, groupName, false, 0, depth, readOnly, null, cameras) {
            // The property initializer runs in the primary constructor before this body, so the
            // value passed in is kept.
            this.selected = selected
        }

        @JsonIgnore
        var selected: Boolean = false

        /**
         * Renamed for the same setter clash as in Group.
         */
        var isSelected: Boolean
            @JsonIgnore @JvmName("isSelectedFlag") get() = selected
            @JsonIgnore @JvmName("setSelectedFlag") set(value) { selected = value }
    }
}
