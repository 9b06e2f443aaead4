/*
 * Pairs a camera's Info record with per-list UI state: selection, a one-shot timestamp and a
 * thumbnail. Both classes implement Parcelable by hand. Each class's CREATOR must read fields in
 * exactly the order its writeToParcel writes them, and Info is written first inside CameraInfo.
 * Nullable values are encoded as a presence int followed by the value.
 */
package com.milevo.toastcamui.player.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.milevo.toastcamcore.net.model.CameraError
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.player.viewholder.CameraInfoViewHolder
import java.util.TimeZone

@DataBindingItemModel(CameraInfoViewHolder::class)
@Keep
class CameraInfo(
    val info: Info,
    var selected: Boolean = false,
    private var _timestamp: Long? = null,
    var thumbnail: String? = null
) : Parcelable {
    /**
     * Fixed at construction, so it reflects info.timezone as it was when this object was built.
     */
    val hasCameraConfigInfo: Boolean = info.timezone != null

    val timeZone: String
        get() {
            // Uses the second comma-separated part, so "A,B" yields "B". The device default zone
            // is used only when timezone is null.
            return info.timezone?.split(",")?.get(1) ?: TimeZone.getDefault().id
        }

    /**
     * Reading consumes the value: the first read returns it and clears the backing field, so every
     * later read returns null.
     */
    val timestamp: Long?
        get() = _timestamp.also { _timestamp = null }

    /**
     * Only info and selected count, so instances that differ just in timestamp or thumbnail are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CameraInfo

        if (info != other.info) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * Hashes the same two fields equals compares, which keeps hash-based collections consistent.
     */
    override fun hashCode(): Int {
        var result = info.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    /**
     * Reads the backing field rather than the getter, so logging does not consume the timestamp.
     */
    override fun toString(): String {
        return "CameraInfo(info=$info, selected=$selected, _timestamp=$_timestamp, thumbnail=$thumbnail)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Info is always written with flags 0, whatever flags were passed in. Like toString, this
     * reads _timestamp directly and leaves it set.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        info.writeToParcel(dest, 0)
        dest.writeInt(if (selected) 1 else 0)
        // Timestamp 5 is written as 1 then 5. A null timestamp is written as a single 0.
        _timestamp?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run { dest.writeInt(0) }
        dest.writeString(thumbnail)
    }

    /**
     * Reads in write order: Info, selected, timestamp flag and value, then thumbnail. Adding a
     * field means changing writeToParcel and this reader together.
     */
    companion object CREATOR : Parcelable.Creator<CameraInfo> {
        override fun createFromParcel(parcel: Parcel) = CameraInfo(
            Info.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CameraInfo>(size)
    }

    /**
     * Immutable camera attributes. The derived capability flags below combine the stored booleans.
     */
    class Info(
        val id: String,
        val labelName: String,
        val timezone: String?,
        val thumbnailPath: String,
        val cameraError: CameraError,
        val isCloudAvailable: Boolean,
        val cloudLimitTime: Long,
        val hasClipPermission: Boolean?,
        val hasConfigPermission: Boolean?,
        val isRecordingSupport: Boolean,
        val isShared: Boolean,
        val isDemo: Boolean,
        val isDvr: Boolean,
        val isAudioSupport: Boolean? = null,
        val isPeopleCountSupport: Boolean? = null,
        val isAlarmZoneCfgSupport: Boolean? = true
    ) : Parcelable {
        /**
         * Computed at construction. A null isAudioSupport counts as false, and shared, DVR or demo
         * cameras are always excluded.
         */
        val isAudioOnly: Boolean = isAudioSupport == true && !isShared && !isDvr && !isDemo

        /**
         * Computed on first access and cached afterwards.
         */
        val isFloatingPlaySupport: Boolean by lazy { isCloudAvailable && !isShared && !isDemo && !isDvr }

        /**
         * Recomputed on every read.
         */
        val isCloudOrDemo: Boolean
            get() = isDemo || isCloudAvailable

        /**
         * Compares every constructor field except thumbnailPath, so two records that differ only
         * in that path are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Info
            if (id != other.id) return false
            if (labelName != other.labelName) return false
            if (timezone != other.timezone) return false
            if (cameraError != other.cameraError) return false
            if (isCloudAvailable != other.isCloudAvailable) return false
            if (cloudLimitTime != other.cloudLimitTime) return false
            if (hasClipPermission != other.hasClipPermission) return false
            if (hasConfigPermission != other.hasConfigPermission) return false
            if (isRecordingSupport != other.isRecordingSupport) return false
            if (isShared != other.isShared) return false
            if (isDemo != other.isDemo) return false
            if (isDvr != other.isDvr) return false
            if (isAudioSupport != other.isAudioSupport) return false
            if (isPeopleCountSupport != other.isPeopleCountSupport) return false
            if (isAlarmZoneCfgSupport != other.isAlarmZoneCfgSupport) return false

            return true
        }

        /**
         * Covers the same fields as equals, with null nullable fields hashing to 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + labelName.hashCode()
            result = 31 * result + (timezone?.hashCode() ?: 0)
            result = 31 * result + cameraError.hashCode()
            result = 31 * result + isCloudAvailable.hashCode()
            result = 31 * result + cloudLimitTime.hashCode()
            result = 31 * result + (hasClipPermission?.hashCode() ?: 0)
            result = 31 * result + (hasConfigPermission?.hashCode() ?: 0)
            result = 31 * result + isRecordingSupport.hashCode()
            result = 31 * result + isShared.hashCode()
            result = 31 * result + isDemo.hashCode()
            result = 31 * result + isDvr.hashCode()
            result = 31 * result + (isAudioSupport?.hashCode() ?: 0)
            result = 31 * result + (isPeopleCountSupport?.hashCode() ?: 0)
            result = 31 * result + (isAlarmZoneCfgSupport?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Info(id='$id', labelName='$labelName', timezone=$timezone, thumbnailPath=$thumbnailPath, cameraError=$cameraError, isCloudAvailable=$isCloudAvailable, cloudLimitTime=$cloudLimitTime, hasClipPermission=$hasClipPermission, hasConfigPermission=$hasConfigPermission, isShared=$isShared, isDemo=$isDemo, isDvr=$isDvr, isAudioSupport=$isAudioSupport, isPeopleCountSupport=$isPeopleCountSupport, isAlarmZoneCfgSupport=$isAlarmZoneCfgSupport)"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order here is the wire format read back by CREATOR. cameraError goes through
         * writeParcelable, so reading it needs a class loader.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(labelName)
            dest.writeString(timezone)
            dest.writeString(thumbnailPath)
            dest.writeParcelable(cameraError, flags)
            dest.writeInt(if (isCloudAvailable) 1 else 0)
            dest.writeLong(cloudLimitTime)
            // Nullable Boolean encoding: null writes 0, true writes 1,1 and false writes 1,0. The
            // same scheme is used for the other nullable flags.
            hasClipPermission?.let {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } ?: run { dest.writeInt(0) }
            hasConfigPermission?.let {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } ?: run { dest.writeInt(0) }
            dest.writeInt(if (isRecordingSupport) 1 else 0)
            dest.writeInt(if (isShared) 1 else 0)
            dest.writeInt(if (isDemo) 1 else 0)
            dest.writeInt(if (isDvr) 1 else 0)
            isAudioSupport?.let {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } ?: run { dest.writeInt(0) }
            isPeopleCountSupport?.let {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } ?: run { dest.writeInt(0) }
            isAlarmZoneCfgSupport?.let {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } ?: run { dest.writeInt(0) }
        }

        /**
         * Fields written as plain strings are forced non-null with !! for the non-nullable
         * properties. Only timezone is read as nullable. Info's class loader is used to resolve
         * CameraError.
         */
        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel) = Info(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readParcelable<CameraError>(Info::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // hasClipPermission
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // hasConfigPermission
                parcel.readInt() != 0, // isRecordingSupport
                parcel.readInt() != 0, // isShared
                parcel.readInt() != 0, // isDemo
                parcel.readInt() != 0, // isDvr
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // isAudioSupport
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // isPeopleCountSupport
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null  // isAlarmZoneCfgSupport
            )

            override fun newArray(size: Int) = arrayOfNulls<Info>(size)
        }
    }
}
